/*
 * Orders routes by whole minutes of travel time plus traffic delay, breaking ties by distance.
 */
package app.dashboard.action;

import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;

import java.util.Comparator;

/**
 * Sorts routes by total time in minutes, then by length.
 * 
 */
public class RouteComparator implements Comparator<Route> {

	public RouteComparator(DashboardRequestHandler handler) {

		// Empty constructor
	}

	@Override
	public int compare(Route route1, Route route2) {

		// Integer division truncates, so 150 and 170 seconds both count as 2 minutes and go to the
		// distance test. A shorter first distance then reaches the final return -1.
		int r1 = (route1.routeInfo.travelTime + route1.routeInfo.trafficDelay) / 60;
		int r2 = (route2.routeInfo.travelTime + route2.routeInfo.trafficDelay) / 60;
		if (r1 == r2) {
			if (route1.routeInfo.distance == route2.routeInfo.distance) {
				return 0;
			} else if (route1.routeInfo.distance > route2.routeInfo.distance) {
				return 1;
			}
		} else if (r1 > r2) {
			return 1;
		}

		return -1;
	}
}
