/*
 * Runnable that forwards a location, render mode, scale, viewport and animate flag to the map
 * state's applyCameraUpdate. Two fixed zeros and the view's current size are added to the call.
 */
package app.map.bridge;

import android.graphics.Rect;
import android.location.Location;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class ViewportLocationTask implements Runnable {
    public final GLMapSurfaceView view;
    public final Location location;
    public final GLMapSurfaceView.RenderMode renderMode;
    public final float scale;
    public final Rect viewport;
    public final boolean animate;

    public ViewportLocationTask(GLMapSurfaceView view, Location location, GLMapSurfaceView.RenderMode renderMode, float scale, Rect viewport, boolean animate) {
        this.view = view;
        this.location = location;
        this.renderMode = renderMode;
        this.scale = scale;
        this.viewport = viewport;
        this.animate = animate;
    }

    @Override
    public void run() {
        // Width and height are read from the view when this runs, not when the task is built, so a
        // resize in between is picked up.
        view.mapState.applyCameraUpdate(location, renderMode, scale,
                viewport, 0, 0,
                view.getWidth(), view.getHeight(), animate);
    }
}
