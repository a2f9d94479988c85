/*
 * Runnable that hands the stored matrix array and animate flag to the map state's setZoomValues
 * when run. The array is the same one passed in.
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class MatrixTask implements Runnable {
    public final GLMapSurfaceView view;
    public final double[] matrix;
    public final boolean animate;

    public MatrixTask(GLMapSurfaceView view, double[] matrix, boolean animate) {
        this.view = view;
        this.matrix = matrix;
        this.animate = animate;
    }

    @Override
    public void run() {
        view.mapState.setZoomValues(matrix, animate);
    }
}
