package app.route.planning;

import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;

import java.util.Comparator;

/**
 * Class to support sorting of routes based on travel times
 */
public class RouteTimeComparator implements Comparator {
    public RouteTimeComparator(RouteRequestHandler model) {
    }

    /**
     * @return 1 if a takes more minutes than b, -1 if fewer; equal minutes are ordered by distance, 0 if that matches too
     */
    @Override
    public int compare(Object a, Object b) {
        // Any argument that is not a Route throws ClassCastException.
        Route ra = (Route) a;
        Route rb = (Route) b;
        // Integer division gives whole minutes. For example, totals of 125 and 170 both give 2, so
        // those routes are ordered by distance.
        int ma = (ra.routeInfo.travelTime + ra.routeInfo.trafficDelay) / 60;
        int mb = (rb.routeInfo.travelTime + rb.routeInfo.trafficDelay) / 60;
        if (ma == mb) {
            if (ra.routeInfo.distance == rb.routeInfo.distance) {
                return 0;
            } else return ra.routeInfo.distance > rb.routeInfo.distance ? 1 : -1;
        } else
            return ma > mb ? 1 : -1;
    }
}
