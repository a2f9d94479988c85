/*
 * Declares native entity search and suggestion calls that take and return byte arrays;
 * loadEntitySoFile loads the native library only when that file exists, and otherwise does
 * nothing.
 */
package com.fenvovel.app.android.jni;

import java.io.File;

public class EmbeddedEntityJNI {
    public native static boolean Initialize(String configPath, String dataPath);
    
    public native static int GetDataFormatVersion();
    
    public native static byte[] Search(byte[] requestBytes);
    
    public native static byte[] Suggestion(byte[] requestBytes);
    
    public static void loadEntitySoFile(String soFileName) {
        File file = new File(soFileName);
        if(file.exists()) {
            System.load(soFileName);
        }
    }
}
