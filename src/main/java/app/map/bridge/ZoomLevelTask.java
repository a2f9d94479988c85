package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Shows the turn arrow of the stored segment on the surface's map state.
 */
public class ZoomLevelTask implements Runnable {
    public final GLMapSurfaceView surface;
    public final int segmentIndex;

    public ZoomLevelTask(GLMapSurfaceView surface, int segmentIndex) {
        this.surface = surface;
        this.segmentIndex = segmentIndex;
    }

    public void run() {
        surface.mapState.showTurnArrow(this.segmentIndex);
    }
}
