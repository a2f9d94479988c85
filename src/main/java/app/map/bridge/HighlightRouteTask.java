/*
 * Runnable that asks the owner's native engine to highlight a route given by its string id, or
 * queues an equal task on pendingActions while the engine field is null.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;

public class HighlightRouteTask implements Runnable {
    public final MapEngine owner;
    public final String routeId;

    public HighlightRouteTask(MapEngine owner, String routeId) {
        this.owner = owner;
        this.routeId = routeId;
    }

    @Override
    public void run() {
        MapEngine bridge = owner;
        String route = routeId;
        GLEngineJNI engine = bridge.engine;
        if (engine == null) {
            bridge.pendingActions.add(new HighlightRouteTask(bridge, route));
        } else {
            // Unlike the annotation tasks, this call also passes the owner's viewHandle along with
            // the route id.
            engine.HighlightRoute(bridge.viewHandle, route);
        }
    }
}
