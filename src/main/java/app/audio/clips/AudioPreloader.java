/*
 * Reads two fixed clips from the app assets into a new list, clip 86 first and then clip 129. It
 * uses the same locale-based mp3hi path layout as AudioClipSource, and the locale is read again
 * for each clip.
 */
package app.audio.clips;

import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;

import com.fenvovel.core.media.TnAudioData;

import java.util.ArrayList;

/**
 * <code>AudioPreloader</code> loads audio clips for preloading.
 * 
 */
public class AudioPreloader {
    /**
     * Helper method to create the audio cache list.
     */
    public static ArrayList<TnAudioData> createPreloadList() {
        ArrayList<TnAudioData> clips = new ArrayList<TnAudioData>();
        TnAudioData audioData = new TnAudioData();
        audioData.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, 
                "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 86 + ".mp3hi");
        clips.add(audioData);

        // A new TnAudioData is needed here, because reusing the first object would make both list
        // slots point at the same data.
        audioData = new TnAudioData();
        audioData.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, 
                "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 129 + ".mp3hi");
        clips.add(audioData);

        return clips;
    }
}
