/*
 * Highlights a route by id on the surface's native engine. When no engine is attached yet, it
 * queues the request in the pending list that GLRenderer flushes once the surface has been created
 * and sized.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class RouteHighlightTask implements Runnable {
    public final GLMapSurfaceView surface;
    public final String id;

    public RouteHighlightTask(GLMapSurfaceView surface, String id) {
        this.surface = surface;
        this.id = id;
    }

    public void run() {
        MapEngine mapState = surface.mapState;
        GLEngineJNI engine = mapState.engine;
        if (engine == null) {
            // No engine yet: run the highlight once the surface has been created
            mapState.pendingActions.add(new HighlightRouteTask(mapState, this.id));
        } else {
            engine.HighlightRoute(mapState.viewHandle, this.id);
        }
    }
}
