/*
 * Runnable that rebuilds the engine's route overlay from one inclusive range of segments, then
 * restores the pending turn arrow.
 */
package com.fenvovel.module;

import com.fenvovel.datatypes.route.Route;
import com.fenvovel.datatypes.route.RouteEdge;
import com.fenvovel.datatypes.route.RouteSegment;
import com.fenvovel.logger.Logger;
import com.fenvovel.map.IMapEngine;
import com.fenvovel.map.MapClientSupport;
import com.fenvovel.map.MapEngineHolder;
import com.fenvovel.ui.citizen.map.MapController;

final class RouteUpdateTask implements Runnable {

	final int startIndex;
	final int endIndex;
	final Route route;
	final MapController controller;

	RouteUpdateTask(int startIndex, int endIndex, Route route, MapController controller) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.route = route;
		this.controller = controller;
	}

	@Override
	public void run() {
		if (Logger.debugEnabled) {
			Logger.log(0, RouteMapUpdater.class.getName(), "start updating map engine");
		}

		IMapEngine engine = MapEngineHolder.getInstance().getMapEngine();
		MapClientSupport clientSupport = engine.getClientSupport();

		// The overlay is cleared before rebuilding, so an empty range such as 0 to -1 leaves the
		// map with no route.
		clientSupport.setRouteClear();
		clientSupport.setRouteNewRoute("default");

		for (int i = startIndex; i < endIndex + 1; i++) {
			RouteSegment segment = route.getSegment(i);
			// Null segments and edges are skipped, and the segments around them are still drawn.
			if (segment != null) {
				clientSupport.setRouteNewSegment();
				for (int j = 0; j < segment.getEdgeCount(); j++) {
					RouteEdge edge = segment.getEdge(j);

					if (edge != null) {
						clientSupport.setRouteNewEdge();

						for (int k = 0; k < edge.getPointCount(); k++) {
							// Point coordinates are divided by 100000 before being passed as lon
							// and lat.
							double lon = (double) edge.getPointX(k) / 100000;
							double lat = (double) edge.getPointY(k) / 100000;
							clientSupport.setRouteAddPoint(lon, lat, 0.0);
						}
					}
				}
			}
		}

		engine.notify(0);
		clientSupport.preloaderNotifyNewRoutes();

		// Clearing all arrows here removes any that do not match the new overlay.
		engine.disableAllTurnArrows(controller.getViewId());
		final int pendingTurn = RouteMapUpdater.pendingTurnIndex;
		// pendingTurnIndex must be cleared first, because scheduleTurnArrow skips an index equal
		// to it and would not re-post this arrow.
		RouteMapUpdater.pendingTurnIndex = Integer.MIN_VALUE;
		if (pendingTurn >= 0) {
			RouteMapUpdater.scheduleTurnArrow(pendingTurn, controller);
		}

		if (Logger.debugEnabled) {
			Logger.log(0, RouteMapUpdater.class.getName(), "end updating map engine");
		}
	}
}
