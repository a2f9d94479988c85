/*
 * Runnable that switches on one annotation by id in the owner's native engine. If the owner's
 * engine field is still null, it appends a new task with the same owner and id to pendingActions
 * instead.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;

public class EnableAnnotationByIdTask implements Runnable {
    public final MapEngine owner;
    public final long annotationId;

    public EnableAnnotationByIdTask(MapEngine owner, long annotationId) {
        this.owner = owner;
        this.annotationId = annotationId;
    }

    @Override
    public void run() {
        MapEngine bridge = owner;
        long id = annotationId;
        GLEngineJNI engine = bridge.engine;
        // While the engine is missing, a fresh copy is queued rather than this instance, and
        // nothing is sent to the engine.
        if (engine == null) {
            bridge.pendingActions.add(new EnableAnnotationByIdTask(bridge, id));
        } else {
            engine.EnableAnnotation(id);
        }
    }
}
