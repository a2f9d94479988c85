package com.fenvovel.app.android.jni;

import java.io.File;

public class EmbeddedEntityJNI {
    public native static boolean Initialize(String param1, String param2);
    
    public native static int GetDataFormatVersion();
    
    public native static byte[] Search(byte[] param1);
    
    public native static byte[] Suggestion(byte[] param1);
    
    /**
     * Loads the library only if the file exists. Otherwise nothing is loaded, and calls to the
     * native methods throw UnsatisfiedLinkError.
     */
    public static void loadEntitySoFile(String soFileName) {
        File file = new File(soFileName);
        if(file.exists()) {
            System.load(soFileName);
        }
    }
}
