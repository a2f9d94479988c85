package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Hides one annotation, and the visible flag makes repeat runs no-ops. The engine id comes from
 * annotation.annotationId.
 */
public class DisableAnnotationTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapAnnotation annotation;

    public DisableAnnotationTask(GLMapSurfaceView view, GLMapAnnotation annotation) {
        this.view = view;
        this.annotation = annotation;
    }

    @Override
    public void run() {
        if (!annotation.visible) {
            return;
        }
        MapEngine mapState = view.mapState;
        long id = annotation.annotationId;
        GLEngineJNI engine = mapState.engine;
        if (engine == null) {
            // queued while no engine is attached
            mapState.pendingActions.add(new DisableAnnotationByIdTask(mapState, id));
        } else {
            engine.DisableAnnotation(id);
        }
        // Cleared even when queued, so a second run does not queue a duplicate.
        annotation.visible = false;
    }
}
