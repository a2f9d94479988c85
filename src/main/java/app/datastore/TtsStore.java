/*
 * Typed preference store whose single INSTANCE uses the string-sorted map StoreManager keeps under
 * ttsStore; TtsKey lists the key names it stores.
 */
package app.datastore;

import app.datastore.StoreManager.StoreId;
import storage.PersistentSortedMap;

import com.fenvovel.scout.data.sort.StringComparator;

public class TtsStore extends TypedPreferenceStore
{
	public static TtsStore INSTANCE = new TtsStore();

	@Override
	public PersistentSortedMap<String, byte[]> getStore()
	{
		synchronized (StoreManager.INSTANCE)
		{
			return StoreManager.INSTANCE.getSortedStore(StoreId.ttsStore, new StringComparator());
		}
	}

	public enum TtsKey
	{
		version,
		license,
		dbPath,
		dictionaryPath,
		indexJson
	}
}
