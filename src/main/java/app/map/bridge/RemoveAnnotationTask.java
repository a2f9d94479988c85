package app.map.bridge;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Turns off a whole annotation layer by type; DisableAnnotationTask hides a single annotation
 * instead.
 */
public class RemoveAnnotationTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapAnnotation.LayerType annotation;

    public RemoveAnnotationTask(GLMapSurfaceView view, GLMapAnnotation.LayerType annotation) {
        this.view = view;
        this.annotation = annotation;
    }

    @Override
    public void run() {
        view.mapState.disableAnnotationLayer(annotation);
    }
}
