/*
 * Adds speech settings to the base service config and maps the cloud recognition and audio
 * endpoint keys to fixed paths under the base SPEECH address.
 */
package app.speech.service;

import app.cache.db.ServiceConfig;
import tts.engine.DictionaryType;

import java.util.Arrays;
import java.util.HashMap;

public class SpeechConfig extends ServiceConfig {
    public final HashMap<String, String> endpoints = new HashMap<String, String>();
    public String voiceName;
    /**
     * Sized to the number of DictionaryType values, with one slot each.
     */
    public final String[] dictionaryPaths = new String[DictionaryType.values().length];
    public byte[] license;

    public SpeechConfig() {
        endpoints.put("service.speech.cloud.recognition.url", "/speech/v1/recognition");
        endpoints.put("service.speech.cloud.audio.url", "/speech/v1/audio");
    }

    /**
     * Array fields are compared by content with Arrays.equals, matching the Arrays.hashCode use in
     * hashCode so that equal configs hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof SpeechConfig))
            return false;
        SpeechConfig other = (SpeechConfig) obj;
        if (!endpoints.equals(other.endpoints))
            return false;
        if (voiceName == null) {
            if (other.voiceName != null)
                return false;
        } else if (!voiceName.equals(other.voiceName))
            return false;
        if (!Arrays.equals(dictionaryPaths, other.dictionaryPaths))
            return false;
        if (!Arrays.equals(license, other.license))
            return false;
        return true;
    }

    @Override
    public String getProperty(String key) {
        // Endpoint keys resolve to the SPEECH property plus the path: with SPEECH set to S, the
        // audio key gives S + "/speech/v1/audio". Other keys go to the base config. A null SPEECH
        // value yields the text "null" before the path.
        String pe = endpoints.get(key);
        if (pe == null)
            return super.getProperty(key);
        String url = super.getProperty("SPEECH");
        return url + pe;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + endpoints.hashCode();
        result = prime * result + (voiceName == null ? 0 : voiceName.hashCode());
        result = prime * result + Arrays.hashCode(dictionaryPaths);
        result = prime * result + Arrays.hashCode(license);
        return result;
    }
}
