package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Sets the render layer on the surface's map state to the stored level.
 */
public class ZoomLevelTask implements Runnable {
    public final GLMapSurfaceView surface;
    public final int level;

    public ZoomLevelTask(GLMapSurfaceView surface, int level) {
        this.surface = surface;
        this.level = level;
    }

    public void run() {
        surface.mapState.setRenderLayer(this.level);
    }
}
