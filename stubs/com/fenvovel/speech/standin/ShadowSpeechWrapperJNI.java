/*
 * Stand-in for the native of com.fenvovel.speech.SpeechWrapperJNI (the offline speech
 * understanding library TnSpeechWrapperJNI, not available here), as a Robolectric shadow: the
 * sentence is understood by the same phrase table as the speech service stand-in.
 */
package com.fenvovel.speech.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.server.SpeechUnderstanding;

@Implements(className = "com.fenvovel.speech.SpeechWrapperJNI", isInAndroidSdk = false)
public class ShadowSpeechWrapperJNI {

    @Implementation
    protected String understandTextJNI(String text, String locale, String configPath, String context,
            String dynamicList, String site) {
        try {
            return SpeechUnderstanding.understand(text).toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("phrase table unreadable", e);
        }
    }
}
