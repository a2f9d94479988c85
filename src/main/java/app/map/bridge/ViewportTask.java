package app.map.bridge;

import android.graphics.Rect;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class ViewportTask implements Runnable {
    public final GLMapSurfaceView view;
    public final double minX, minY, maxX, maxY;
    public final Rect bounds;
    public final boolean animate;

    public ViewportTask(GLMapSurfaceView view, double minX, double minY, double maxX, double maxY, Rect bounds, boolean animate) {
        this.view = view;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.bounds = bounds;
        this.animate = animate;
    }

    /**
     * Bounds are read when this runs: Rect(10, 20, 110, 220) gives the screen edges top 20,
     * right 110, bottom 220, left 10.
     */
    @Override
    public void run() {
        view.mapState.showRegion(maxX, minY, minX, maxY,
                bounds.top, bounds.right, bounds.bottom, bounds.left, animate);
    }
}
