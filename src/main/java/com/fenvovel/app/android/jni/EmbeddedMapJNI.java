/*
 * Declares native map calls for vector tiles and directions; loadSoFile loads the native library
 * only if that path exists, and does nothing when it does not.
 */
package com.fenvovel.app.android.jni;

import java.io.File;

public class EmbeddedMapJNI {
    public native static boolean Initialize(String configPath, String dataPath);
    
    public native static int GetDataFormatVersion();
    
    public native static byte[] VectorTile(int param1, int param2, int param3);
    
    public native static byte[] Directions(byte[] requestBytes);
    
    public static void loadSoFile(String soFileName) {
        File file = new File(soFileName);
        if(file.exists()) {
            System.load(soFileName);
        }
    }
}
