/*
 * Captures the arguments of a route display call so it can run later as a Runnable. It passes the
 * route list, selected index, screen rectangle, view mode and animation flag unchanged to the
 * surface's map state.
 */
package app.map.bridge;

import android.graphics.Rect;

import com.fenvovel.map.engine.GLMapSurfaceView;

import java.util.ArrayList;

public class AnnotationDrawTask implements Runnable {
    public final GLMapSurfaceView surface;
    public final Rect rect;
    public final GLMapSurfaceView.RouteViewMode mode;
    public final ArrayList routes;
    public final int routeIndex;
    public final boolean animate;

    public AnnotationDrawTask(GLMapSurfaceView surface, ArrayList routes, int routeIndex, Rect rect, GLMapSurfaceView.RouteViewMode mode, boolean animate) {
        this.surface = surface;
        this.routes = routes;
        this.routeIndex = routeIndex;
        this.rect = rect;
        this.mode = mode;
        this.animate = animate;
    }

    /**
     * mapState is read when the task runs, not when it is built.
     */
    public void run() {
        surface.mapState.showRoutes(routes, routeIndex, rect, mode, animate);
    }
}
