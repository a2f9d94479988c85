package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

/**
 * Shows one annotation, and the visible flag makes repeat runs no-ops. The engine id comes from
 * annotation.annotationId.
 */
public class EnableAnnotationTask implements Runnable {
    public final GLMapSurfaceView view;
    public final GLMapAnnotation annotation;

    public EnableAnnotationTask(GLMapSurfaceView view, GLMapAnnotation annotation) {
        this.view = view;
        this.annotation = annotation;
    }

    @Override
    public void run() {
        if (annotation.visible) {
            return;
        }
        MapEngine mapState = view.mapState;
        long id = annotation.annotationId;
        GLEngineJNI engine = mapState.engine;
        if (engine == null) {
            // queued while no engine is attached
            mapState.pendingActions.add(new EnableAnnotationByIdTask(mapState, id));
        } else {
            engine.EnableAnnotation(id);
        }
        // Set even when queued, so a second run does not queue a duplicate.
        annotation.visible = true;
    }
}
