/*
 * Runnable that calls zoomToRegion from origin 0, 0, so a 1080 by 1920 task passes (0, 0, 1080,
 * 1920).
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class ViewSizeTask implements Runnable {
    public final GLMapSurfaceView view;
    public final int width, height;

    public ViewSizeTask(GLMapSurfaceView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        view.mapState.zoomToRegion(0, 0, width, height);
    }
}
