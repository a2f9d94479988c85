/*
 * Runnable that, when run, turns on the stored annotation layer through the view's map state. It
 * reads view.mapState only at that moment.
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class AnnotationTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapAnnotation.LayerType layer;

    public AnnotationTask(GLMapSurfaceView view, GLMapAnnotation.LayerType layer) {
        this.view = view;
        this.layer = layer;
    }

    @Override
    public void run() {
        view.mapState.enableAnnotationLayer(layer);
    }
}
