/*
 * Wraps the secret-settings sorted store, whose keys are ordered as strings. putSecret writes a
 * string value and saves at once, so each call is persisted immediately.
 */
package app.datastore;

import com.fenvovel.scout.data.sort.StringComparator;
import storage.PersistentSortedMap;

public class SecretSettingsStore extends TypedPreferenceStore {
    public static SecretSettingsStore instance = new SecretSettingsStore();

    public SecretSettingsStore() {
        super();
    }

    @Override
    public PersistentSortedMap<String, byte[]> getStore() {
        synchronized (StoreManager.INSTANCE) {
            return StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.secretSettingsStore,
                    new StringComparator());
        }
    }

    public void putSecret(String key, String value) {
        setString(key, value);
        getStore().save();
    }
}
