package com.fenvovel.speech;

/**
 * The native library loads once, on first use of the class. If it is missing, that first use
 * fails.
 */
public class SpeechWrapperJNI {
    static {
        System.loadLibrary("TnSpeechWrapperJNI");
    }

    public native String understandTextJNI(String param1, String param2, String param3, String param4, String param5, String param6);

    public String lastResult;
}
