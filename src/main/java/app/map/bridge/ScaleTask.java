package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Applies a render mode and a double value to the map state when run, passing both unchanged.
 */
public class ScaleTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapSurfaceView.RenderMode pickable;
    public final double value;

    public ScaleTask(GLMapSurfaceView view, GLMapSurfaceView.RenderMode pickable, double value) {
        this.view = view;
        this.pickable = pickable;
        this.value = value;
    }

    @Override
    public void run() {
        view.mapState.setRenderingMode(pickable, value);
    }
}
