/*
 * Orders routes by travelTime plus trafficDelay divided by 60, and breaks ties by distance,
 * shorter first.
 */
package app.map.data;

import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;

import java.util.Comparator;

public class RouteComparator implements Comparator{

    public RouteComparator(MapDataLoader argOwner){
    }

    public int compare(Object routeObj1, Object routeObj2){
        // Arguments that are not Route objects throw ClassCastException.
        Route route1 = ( Route )routeObj1;
        Route route2 = ( Route )routeObj2;

        RouteInfo info1 = route1.routeInfo;
        RouteInfo info2 = route2.routeInfo;
        // Integer division drops the remainder, so totals of 3,610 and 3,650 both give 60 and fall
        // through to the distance check.
        int distance1 = ( info1.travelTime + info1.trafficDelay ) / 60;
        int distance2 = ( info2.travelTime + info2.trafficDelay ) / 60;
        if ( distance1 == distance2 ) {
            if ( info1.distance == info2.distance ) {
                return 0;
            } else if ( info1.distance > info2.distance ) {
                return 1;
            } else {
                return -1;
            }
        } else if ( distance1 > distance2 ) {
            return 1;
        } else {
            return -1;
        }
    }

} ;
