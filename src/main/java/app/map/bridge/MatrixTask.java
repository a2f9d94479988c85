package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Passes the array itself to setZoomValues, so changes made to it before run are seen.
 */
public class MatrixTask implements Runnable {
    public final GLMapSurfaceView view;
    public final double[] matrix;
    public final boolean enabled;

    public MatrixTask(GLMapSurfaceView view, double[] matrix, boolean enabled) {
        this.view = view;
        this.matrix = matrix;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        view.mapState.setZoomValues(matrix, enabled);
    }
}
