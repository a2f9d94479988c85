/*
 * Requests a replacement route from the device position to the entity's rooftop location. execute
 * fills a RouteRequest with the session's route options and travel style. When the driver is not
 * off route and is far enough along, it also adds the map edge ids of the rest of the current path
 * as preferred ids. On an Ok status the first returned route is kept in route and a deviation is
 * reported; otherwise route is null. A MapServiceException is retried once by re-running execute,
 * after which failed is set.
 */
package nav.jobs;

import android.location.Location;

import app.analytics.events.EventLogger;
import app.analytics.events.RouteAnalytics;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.context.ContextFactory;
import app.log.Level;
import app.galberio.NavSessionHelper;
import app.placemark.PlaceType;
import app.route.guidance.ResultCode;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.scout.log.Analytics.RouteLog;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

import org.json.JSONException;

// get new route when deviation happens.
public class RouteRequestJob extends Job {
    
    public Location location;
    
    public Entity entity;
    
    /**
     * Result of the job: the first route of an Ok response, or null for any other status; it also
     * stays null when every attempt throws.
     */
    public Route route;

    public int requestMode;
    
    /**
     * Set only when the retry also throws MapServiceException; any response that arrives leaves it
     * false.
     */
    public boolean failed;
    
    /**
     * Counts retries made by execute; one retry is allowed per job.
     */
    public int retryCount;

    public int distance;
    
    public Route currentRoute;
    
    /**
     * pathIndex, startIndex and startOffset locate the current position on currentRoute: the path,
     * the guidance segment in it, and the edge in that segment.
     */
    public int pathIndex;
    
    public boolean offRoute;
    
    public int startIndex;
    
    public int startOffset;

    /**
     * The route argument becomes currentRoute; the route field is reserved for the result.
     */
    public RouteRequestJob(Location location, Entity entity, int mode, int distance, int pathIndex,boolean offRoute,  Route route,int startIndex,int startOffset, PlaceType originType) {
        this.location = location;
        this.entity = entity;
        this.requestMode = mode;
        this.distance = distance;
        this.pathIndex = pathIndex;
        this.offRoute = offRoute;
        this.currentRoute = route;
        this.startIndex = startIndex;
        this.startOffset = startOffset;
    }

    @Override
    public void execute() {
        RouteRequest request = new RouteRequest();
        com.fenvovel.map.vo.Location origin = new com.fenvovel.map.vo.Location();
        LatLon originLatLon = new LatLon();
        originLatLon.lat = location.getLatitude();
        originLatLon.lon = location.getLongitude();
        origin.position = originLatLon;
        request.origin = origin;

        com.fenvovel.map.vo.Location destination = new com.fenvovel.map.vo.Location();
        destination.position = entity.rooftopGeocode;
        destination.address = entity.displayAddress;
        request.destination = destination;

        request.includeTolls = true;
        request.heading = 1;
        // requestMode is passed as the maximum number of alternatives.
        request.maxAlternatives = requestMode;
        request.includeHighways = true;
        request.includeFerries = true;
        request.allowUturns = true;
        if(location.hasBearing())
            request.speed = (int)location.getBearing();
        else
            request.speed = -1;

        request.accuracy = (int)location.getSpeed();

        if(request.waypoints != null){
            int wplength = request.waypoints.size();
            ArrayList<com.fenvovel.map.vo.Location> newwps = new ArrayList<com.fenvovel.map.vo.Location>(wplength);
            for(com.fenvovel.map.vo.Location wp:request.waypoints){
                if(wp.locationType != com.fenvovel.map.vo.Location.LocationType.AutoCalculatedWayPoint){
                    newwps.add(wp);
                }
            }
            request.waypoints = newwps;
        }
        RouteOption option = NavSessionHelper.getSessionRouteOptions();
        request.travelMode = NavSessionHelper.getSessionRouteStyle();
        request.routeOption = option;
        
        // The fraction of currentRoute's total distance that distance represents, e.g. 8000 of
        // 10000 gives 0.8.
        double rate = distance / (currentRoute.routeInfo.distance*1.0);
        
        // Preferred ids are used only when not off route, distance is at least 5000 and rate is at
        // least 0.8; 8000 of 10000 qualifies, while 4000 of 10000 or 8000 of 12000 (about 0.67) do
        // not.
        boolean isCanUseTraceId = !offRoute && distance >= 5000 && !(rate < 0.8);
        
        
        if (isCanUseTraceId ) {
            // pathIndex must be a valid index into currentRoute.paths, or get throws.
            final Path p = currentRoute.paths.get(pathIndex);
            ArrayList<String> preferIds = null;
            if (p != null && p.getSegments() != null) {
                preferIds = new ArrayList<String>();
                int segmentSize = p.getSegments().size();
                // collect the map edge ids after the current position
                for (int i = startIndex; i < segmentSize; ++i) {
                    GuidanceSegment s = p.getSegments().get(i);
                    boolean isFirst = i == startIndex;
                    // In the start segment, collection begins after the edge at startOffset, so
                    // that edge itself is left out; later segments start at edge 0.
                    int endIndex = isFirst ? startOffset + 1 : 0;
                    for (int j = endIndex; j < s.edges.size(); ++j) {
                        Edge edge = s.edges.get(j);
                        if (edge.mapEdgeIds != null) {
                            preferIds.addAll(edge.mapEdgeIds);
                        }
                    }
                }
            }

            // request.routeOption is the same object as option, so either branch replaces the
            // preferred ids on the option returned by the session helper.
            if (preferIds != null) {
                request.routeOption.preferIds = preferIds;
            } else {
                request.routeOption.preferIds = new ArrayList<String>();
            }
        }else{
            option.preferIds = new ArrayList<String>();
        }

        request.context = ContextFactory.instance.buildServiceContext("RouteCalculation");

        try {
            MapCacheManager manager = MapCacheManager.INSTANCE;
            MapCacheManager.MapMode mode = MapCacheManager.MapMode.hybrid;
            if (manager.serviceConfig == null) {
                throw new IllegalStateException("map service configuration is null, and please init().");
            }
            RouteResponse resp = (mode.ordinal() != 0 ? MapRouterFacade.INSTANCE : MapRouterFacade.INSTANCE).getRoute(request);
            int status = resp.status.status;
            // Only ResultCode.Ok keeps a route and reports the deviation; the request is logged
            // for every status that comes back.
            if(status == ResultCode.Ok.value()){
                this.route = resp.routes.get(0);
                reportDeviation(origin, destination, resp);
            }else{
                this.route = null;
            }
            EventLogger.logRouteRequest(request.context, status, origin, destination, entity, request.travelMode, resp, request.includeTraffic, "Deviation");
        } catch (MapServiceException e) {
            AppUtils.logErrorEventWithCause(Level.warn, RouteRequestJob.class, "MapRouteResourceRequestJob failed.", e);
            // The retry re-runs execute in full and builds a fresh request; retryCount is not
            // reset, so a second failure sets failed instead of retrying again.
            if(retryCount <1){
                retryCount++;
                execute();
            }else{
                failed = true;
            }
            
        }catch(JSONException e){
            // A JSONException is only logged: no retry, and failed stays false.
            AppUtils.logErrorEventWithCause(Level.warn, RouteRequestJob.class, "MapRouteResourceRequestJob", e);
        }
    }
    
    /**
     * Builds bare start and end entities that hold only the coordinates of origin and destination,
     * and logs the response as a user deviation event.
     */
    public final void reportDeviation(com.fenvovel.map.vo.Location origin,com.fenvovel.map.vo.Location destination, RouteResponse response){
        Entity start = new Entity();
        LatLon startLatlon = new LatLon();
        startLatlon.lat = origin.position.lat;
        startLatlon.lon = origin.position.lon;
        start.rooftopGeocode = startLatlon;
        
        Entity end = new Entity();
        LatLon endLatlon = new LatLon();
        endLatlon.lat = destination.position.lat;
        endLatlon.lon = destination.position.lon;
        end.rooftopGeocode = endLatlon;
        
        RouteAnalytics.logRouteDetails(start, end, response, RouteLog.RouteEventType.DEVIATION, null, "USER", null);
    }

}
