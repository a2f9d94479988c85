/*
 * Runnable that switches off one annotation by id in the owner's native engine. If the owner's
 * engine field is still null, it appends a new task with the same owner and id to the owner's
 * pendingActions instead.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;

public class DisableAnnotationByIdTask implements Runnable {
    public final MapEngine owner;
    public final long annotationId;

    public DisableAnnotationByIdTask(MapEngine owner, long annotationId) {
        this.owner = owner;
        this.annotationId = annotationId;
    }

    @Override
    public void run() {
        MapEngine bridge = owner;
        long id = annotationId;
        GLEngineJNI engine = bridge.engine;
        // The engine is read once into a local, so the null check and the call below use the same
        // reference.
        if (engine == null) {
            bridge.pendingActions.add(new DisableAnnotationByIdTask(bridge, id));
        } else {
            engine.DisableAnnotation(id);
        }
    }
}
