/*
 * Runnable that shows the map's default route region for a screen rectangle.
 */
package app.map.bridge;

import android.graphics.Rect;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class ViewportUpdateTask implements Runnable {
    public final GLMapSurfaceView surface;
    public final Rect rect;
    public final boolean animate;

    public ViewportUpdateTask(GLMapSurfaceView surface, Rect rect, boolean animate) {
        this.surface = surface;
        this.rect = rect;
        this.animate = animate;
    }

    public void run() {
        // Converts the rectangle to left, top, width and height; for example, Rect(10, 20, 110,
        // 220) becomes 10, 20, 100, 200.
        surface.mapState.showDefaultRouteRegion(this.rect.left, this.rect.top, this.rect.width(), this.rect.height(), this.animate);
    }
}
