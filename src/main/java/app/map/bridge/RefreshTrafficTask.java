/*
 * Timer task that sends notification code 1 to the native engine for the renderer's view on each
 * run. It does nothing while no engine is attached.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import com.fenvovel.app.android.jni.GLEngineJNI;

import java.util.TimerTask;

public class RefreshTrafficTask extends TimerTask {
    public final GLRenderer renderer;

    public RefreshTrafficTask(GLRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        MapEngine bridge = this.renderer.engine;
        GLEngineJNI engine = bridge.engine;
        if (engine != null) {
            engine.Notify(bridge.viewHandle, 1);
        }

    }
}
