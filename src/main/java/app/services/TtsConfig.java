/*
 * Builds and caches the speech configuration. It combines the SPEECH host, a license read from the
 * sorted TTS store, a voice directory under app storage and an optional base dictionary path. Only
 * the first call reads these sources; later calls return the cached object.
 */
package app.services;

import android.text.TextUtils;

import app.config2.EnvironmentConfig;
import app.context.ContextFactory;
import app.datastore.StoreManager;
import app.datastore.TtsStore;
import app.speech.service.SpeechConfig;
import com.fenvovel.scout.data.sort.StringComparator;
import storage.PersistentSortedMap;
import tts.engine.DictionaryType;

public class TtsConfig {
    public static TtsConfig instance = new TtsConfig();
    public SpeechConfig config;

    public synchronized SpeechConfig getConfig() {
        if (config != null) {
            return config;
        }
        config = new SpeechConfig();

        config.put("SPEECH", EnvironmentConfig.instance.getHosts().getProperty("SPEECH"));
        PersistentSortedMap<String, byte[]> ttsStore;
        // Only fetching the store runs under the StoreManager lock; the license lookup below runs
        // outside it.
        synchronized (StoreManager.INSTANCE) {
            ttsStore = StoreManager.INSTANCE.
                    getSortedStore(StoreManager.StoreId.ttsStore, new StringComparator());
        }
        byte[] lic = ttsStore.lookup(TtsStore.TtsKey.license.name());
        if (lic != null) {
            // keep a private copy of the stored license
            byte[] licCopy = new byte[lic.length];
            System.arraycopy(lic, 0, licCopy, 0, lic.length);
            config.license = licCopy;
        }

        String path = ContextFactory.instance.getStorageDirectory()+"/tts/";
        // The path always ends with /tts/, so it is never empty and voiceName is always set.
        if (!TextUtils.isEmpty(path)) {
            config.voiceName = path;
        }
        String dictionary = TtsStore.INSTANCE.getString(TtsStore.TtsKey.dictionaryPath.name());
        if (!TextUtils.isEmpty(dictionary)) {
            // The BASE type is converted to its string form and back to find its ordinal, which
            // selects the slot in dictionaryPaths.
            config.dictionaryPaths[DictionaryType.fromString(DictionaryType.BASE.toString()).ordinal()] = dictionary;
        }
        return config;
    }
}
