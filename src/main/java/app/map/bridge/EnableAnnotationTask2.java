package app.map.bridge;

import com.fenvovel.app.android.jni.GLEngineJNI;

public class EnableAnnotationTask2 implements Runnable {
    public final MapEngineBridge owner;
    public final long annotationId;

    public EnableAnnotationTask2(MapEngineBridge owner, long annotationId) {
        this.owner = owner;
        this.annotationId = annotationId;
    }

    @Override
    public void run() {
        MapEngineBridge bridge = owner;
        long id = annotationId;
        GLEngineJNI engine = bridge.engine;
        // Without an engine, a fresh copy is queued on pendingActions. Otherwise the annotation is
        // enabled immediately.
        if (engine == null) {
            bridge.pendingActions.add(new EnableAnnotationTask2(bridge, id));
        } else {
            engine.EnableAnnotation(id);
        }
    }
}
