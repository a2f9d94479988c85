/*
 * Declares one native text-understanding call whose library is loaded once, when the class first
 * initializes.
 */
package com.fenvovel.speech;

public class SpeechWrapperJNI {
    static {
        System.loadLibrary("TnSpeechWrapperJNI");
    }

    public native String understandTextJNI(String text, String locale, String configPath, String context, String dynamicList, String site);

    public String lastResult;
}
