/*
 * Runnable that leaves only one turn arrow on the controller's view, clearing all arrows before
 * enabling the one for turnIndex.
 */
package com.fenvovel.module;

import com.fenvovel.map.IMapEngine;
import com.fenvovel.map.MapEngineHolder;
import com.fenvovel.ui.citizen.map.MapController;

final class TurnArrowTask implements Runnable {

	final MapController controller;
	final int turnIndex;

	TurnArrowTask(MapController controller, int turnIndex) {
		this.controller = controller;
		this.turnIndex = turnIndex;
	}

	@Override
	public void run() {
		long viewId = controller.getViewId();
		IMapEngine engine = MapEngineHolder.getInstance().getMapEngine();
		engine.disableAllTurnArrows(viewId);
		engine.enableTurnArrow(viewId, turnIndex);
	}
}
