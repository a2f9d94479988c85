/*
 * Runnable that, when run, turns off the stored annotation layer through the view's map state, the
 * reverse of AnnotationTask.
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class RemoveAnnotationTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapAnnotation.LayerType layer;

    public RemoveAnnotationTask(GLMapSurfaceView view, GLMapAnnotation.LayerType layer) {
        this.view = view;
        this.layer = layer;
    }

    @Override
    public void run() {
        view.mapState.disableAnnotationLayer(layer);
    }
}
