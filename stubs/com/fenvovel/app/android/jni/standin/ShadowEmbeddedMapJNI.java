/*
 * Stand-in for the native embedded (offline) map library of EmbeddedMapJNI, which can't be had. A
 * Robolectric shadow of com.fenvovel.app.android.jni.EmbeddedMapJNI: no offline data is installed,
 * so Initialize answers false, there is no data format version and no tile or route comes back
 * (the app then uses the cloud map service).
 */
package com.fenvovel.app.android.jni.standin;

import com.fenvovel.app.android.jni.EmbeddedMapJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = EmbeddedMapJNI.class, isInAndroidSdk = false)
public class ShadowEmbeddedMapJNI {
    @Implementation
    protected static boolean Initialize(String configPath, String dataPath) {
        return false;
    }

    @Implementation
    protected static int GetDataFormatVersion() {
        return 0;
    }

    @Implementation
    protected static byte[] VectorTile(int param1, int param2, int param3) {
        return null;
    }

    @Implementation
    protected static byte[] Directions(byte[] requestBytes) {
        return null;
    }

    @Implementation
    protected static void loadSoFile(String soFileName) {
    }
}
