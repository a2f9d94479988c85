/*
 * Captures a latitude/longitude box, a screen Rect and an animate flag, and on run hands them to
 * the map state's showRegion.
 */
package app.map.bridge;

import android.graphics.Rect;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class ViewportTask implements Runnable {
    public final GLMapSurfaceView view;
    public final double south, west, north, east;
    public final Rect bounds;
    public final boolean animate;

    public ViewportTask(GLMapSurfaceView view, double south, double west, double north, double east, Rect bounds, boolean animate) {
        this.view = view;
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
        this.bounds = bounds;
        this.animate = animate;
    }

    /**
     * Bounds are read when this runs: Rect(10, 20, 110, 220) gives the screen edges top 20,
     * right 110, bottom 220, left 10.
     */
    @Override
    public void run() {
        // The constructor takes south before north, but this call passes north first, so
        // ViewportTask(v, 10, 20, 30, 40, ...) passes 30, 20, 10, 40.
        view.mapState.showRegion(north, west, south, east,
                bounds.top, bounds.right, bounds.bottom, bounds.left, animate);
    }
}
