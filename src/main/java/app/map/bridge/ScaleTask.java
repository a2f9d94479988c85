/*
 * Runnable that, when run, passes the stored render mode and declination unchanged to the map
 * state's setRenderingMode, reading view.mapState at that moment.
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class ScaleTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapSurfaceView.RenderMode renderMode;
    public final double declination;

    public ScaleTask(GLMapSurfaceView view, GLMapSurfaceView.RenderMode renderMode, double declination) {
        this.view = view;
        this.renderMode = renderMode;
        this.declination = declination;
    }

    @Override
    public void run() {
        view.mapState.setRenderingMode(renderMode, declination);
    }
}
