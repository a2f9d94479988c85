/*
 * Produces simulated fixes: either a fixed position, or motion along a route set through
 * LocationService.setMockRoute. Without a navigator, each fetch returns the current coordinates
 * stamped with the current time. With one, the first five fetches report no motion. Later fetches
 * report the current position with a bearing toward the next route coordinate and a chosen speed,
 * then advance the navigator so the next fetch reports the moved position. Any error drops the
 * navigator and falls back to the fixed position.
 */
package app.location.gps;

import android.location.Location;

import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;

/**
 * A LocationProvider implementation for creating mock location.
 * 
 */
public class RouteLocationProvider extends LocationProvider {

    public double initialLat;
    public double initialLon;
    public double currentLat;
    public double currentLon;

    // speed override; if 0 the edge speed or 25m/s is used
    public int speedOverride;
    /**
     * The object handed to the relay in the constructor; setMockPosition and resetMockLocation
     * update its coordinates.
     */
    public Location location;
    public RouteSimulator navigator;

    /**
     * Counts fetches made on a route before its end. setMockRoute resets it only when the route is
     * cleared.
     */
    public int stepCount;

    /**
     * Create a RouteLocationProvider instance.
     * 
     * @param parent LocationRelay
     * @param config application config
     */
    public RouteLocationProvider(LocationRelay parent, AppConfig config) {
        super(LocationService.ProviderType.alongRoute, parent);

        // The anchor must hold a comma between latitude and longitude. Without one, substring(0,
        // -1) throws and construction fails.
        String geoPoint = config.getProperty("location.default.anchor").trim();
        int split = geoPoint.indexOf(",");
        this.initialLat = Double.parseDouble(geoPoint.substring(0, split).trim());
        this.initialLon = Double.parseDouble(geoPoint.substring(split + 1).trim());
        this.currentLat = this.initialLat;
        this.currentLon = this.initialLon;

        this.location = new Location(this.type.name());
        this.location.setLatitude(this.currentLat);
        this.location.setLongitude(this.currentLon);
        this.location.setBearing(90);
        this.location.setTime(System.currentTimeMillis());
        // Gives the GPS relay a position before the first fetch, so getBestLocation has a fix
        // right after start.
        parent.lastLocation = this.location;
    }

    @Override
    public Location fetchLocation(int timeout) {
        Location loc = new Location(this.type.name());

        if (this.navigator == null) {
            loc.setLatitude(this.currentLat);
            loc.setLongitude(this.currentLon);
            loc.setTime(System.currentTimeMillis());
            return loc;
        }

        final long currentTime = System.currentTimeMillis();
        try {
            loc.setLatitude(this.currentLat);
            loc.setLongitude(this.currentLon);
            loc.setAccuracy(5f);
            loc.setTime(currentTime);

            // At the route end the fix keeps the last position with zero speed, and stepCount
            // stops growing.
            if (navigator.isAtRouteEnd()) {
                // arrived at destination.
                loc.setSpeed(0);
                loc.setBearing(0);
            } else {
                // stay still for the first steps
                if (this.stepCount < 5) {
                    // Example: on a fresh route, fetches with stepCount 0 to 4 stand still and the
                    // sixth fetch starts moving.
                    loc.setSpeed(0);
                    loc.setBearing(0);
                } else {
                    Edge edge = navigator.getCurrentEdge();
                    // A null edge gives 0 for this start coordinate.
                    double lat1 = edge == null ? 0 : edge.polyline.get(navigator.pointIndex).lat;

                    edge = navigator.getCurrentEdge();
                    double lon1 = edge == null ? 0 : edge.polyline.get(navigator.pointIndex).lon;

                    double lat2 = navigator.getNextCoordinate(true);
                    double lon2 = navigator.getNextCoordinate(false);

                    // Coordinates are scaled by 100000 and truncated, so 31.234567 is passed as
                    // 3123456.
                    int bearing =
                            GeoMath.computeBearing((int) (lat1 * 100000), (int) (lon1 * 100000),
                                    (int) (lat2 * 100000), (int) (lon2 * 100000));

                    loc.setLatitude(this.currentLat);
                    loc.setLongitude(this.currentLon);
                    float speed;
                    // Speed is the override when positive, else the edge's travel speed when
                    // positive, else 25.
                    if (this.speedOverride > 0) {
                        speed = this.speedOverride;
                    } else if (navigator.getCurrentEdge() != null && navigator.getCurrentEdge().travelSpeedInMps > 0) {
                        speed = (float) navigator.getCurrentEdge().travelSpeedInMps;
                    } else {
                        speed = 25f;
                    }
                    loc.setSpeed(speed);
                    loc.setBearing(bearing);
                    loc.setTime(currentTime);

                    /* move current location forward. */
                    // find the extra distance we should move
                    int distanceMoved =
                            (int) (speed * 73590 + (1 << 12)) >> 13;
                    // Example for speed 25: 25 * 73590 = 1839750, plus 4096 so the shift by 13
                    // rounds, gives 225. Dividing by 10 gives 22. The product fits an int
                    // up to speed 29181.
                    distanceMoved /= 10;

                    GuidanceSegment segment = navigator.getCurrentSegment();
                    // If there is no segment with edges, the offset isn't advanced, but the
                    // current coordinates are still copied from simulatedLocation.
                    boolean verified = segment != null && segment.edges.size() > 0;

                    if (verified) {
                        // The offset grows by distanceMoved, then normalizePosition and
                        // updateLocation run, in that order, before simulatedLocation is read.
                        navigator.pointOffset += distanceMoved;
                        navigator.normalizePosition();
                        navigator.updateLocation(navigator.route);
                    }
                    // The returned fix already holds the pre-move position, so the moved
                    // coordinates appear in the next fetch.
                    this.currentLat = navigator.simulatedLocation.getLatitude();
                    this.currentLon = navigator.simulatedLocation.getLongitude();
                }
                this.stepCount++;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // With navigator cleared, later fetches return the last coordinates unchanged. This
            // partly filled fix is still returned.
            this.navigator = null;
        }
        return loc;
    }
}
