/*
 * Creates native map engines after a one-time setup that registers the resource proxy and reads
 * the default engine configuration. Each engine gets a config file chosen by the ES2 flag and four
 * fixed base URLs.
 */
package app.map.bridge;

import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.app.android.jni.MapResourceProxyJNI;
import com.fenvovel.app.android.jni.TnMapClientSupportJNI;

public class NativeEngineFactory {
    public static NativeEngineFactory instance;
    public static long engineConfig;

    public static NativeEngineFactory getInstance() {
        if (instance == null) {
            MapResourceProxyJNI.SetMapResourceProxy(MapResourceProxy.instance);
            engineConfig = GLEngineJNI.GetDefaultEngineConfig();
            instance = new NativeEngineFactory();
        }

        return instance;
    }

    public GLEngineJNI createEngine(boolean useEs2, String resourcePath) {
        // The ES2 flag selects the JSON config name, and resourcePath is passed through unchanged.
        GLEngineJNI engine = GLEngineJNI.CreateMapEngine(engineConfig, useEs2 ? "es2_config.json" : "es1_config.json", resourcePath);
        TnMapClientSupportJNI clientSupport = engine.GetClientSupport();
        // These base URLs are the prefixes TileUpdateTask matches to route fetched data to the
        // matching native update call, so both places must stay in step.
        clientSupport.SetVectorDataBaseURL("http://service_tile.com");
        clientSupport.SetTrafficDataBaseURL("http://service_traffic.com");
        clientSupport.SetLandmarkDataBaseURL("http://service_landmark.com");
        clientSupport.SetAnnotationDataBaseURL("http://service_annotation.com");
        return engine;
    }
}
