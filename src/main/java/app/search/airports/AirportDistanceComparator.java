/*
 * A comparator that orders entities by straight distance in meters from the device's best known
 * location to each entity's rooftopGeocode, nearest first.
 */
package app.search.airports;

import app.util.AppUtils;

import app.location.gps.LocationService;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.Comparator;

public class AirportDistanceComparator implements Comparator<Entity>
{
    @Override
    public int compare(Entity object1, Entity object2)
    {
        // The location is fetched on every comparison, so a sort uses whatever position the
        // service reports at each call.
        LocationService lsLocationService = LocationService.INSTANCE;
        double startLat = lsLocationService.getBestLocation().getLatitude();
        double startLon = lsLocationService.getBestLocation().getLongitude();

        // calculate the distance from current location to the first location
        LatLon one = object1.rooftopGeocode;
        long result = AppUtils.distanceMeters(startLat, startLon, one.lat, one.lon);

        // calculate the distance from current location to the second location
        LatLon two = object2.rooftopGeocode;
        long another = AppUtils.distanceMeters(startLat, startLon, two.lat, two.lon);

        // compare two distances
        long comp = result - another;
        // The long difference is turned into -1, 0 or 1 rather than cast to int, so large
        // distances cannot overflow the result's sign.
        if (comp == 0)
        {
            return 0;
        }
        else if (comp > 0)
        {
            return 1;
        }
        else
        {
            return -1;
        }
    }
}
