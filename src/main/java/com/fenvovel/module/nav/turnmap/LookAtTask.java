/*
 * Recenters the map view on the page's stored center and zoom on the controller's queue, then
 * updates the page's zoom buttons.
 */
package com.fenvovel.module.nav.turnmap;

import com.fenvovel.map.IMapEngine;
import com.fenvovel.map.MapEngineHolder;
import com.fenvovel.ui.citizen.map.MapController;

class LookAtTask implements Runnable {

	final TurnMapPage page;

	final MapController mapController;

	LookAtTask(TurnMapPage turnMapPage, MapController controller) {
		super();
		this.page = turnMapPage;
		this.mapController = controller;
	}

	@Override
	public void run() {
            IMapEngine map = MapEngineHolder.getInstance().getMapEngine();
            map.lookAt(mapController.getViewId(), page.centerLatitude, page.centerLongitude, 0.0f);
            map.setZoomLevel(mapController.getViewId(), page.zoomLevel);
            // Truncates rather than rounds, so 4.7 becomes 4, unlike the page's + .5 rounding.
            int m = (int) page.zoomLevel;
            page.updateDistanceButtons(m);
	}
}
