/*
 * Thin layer over StoreManager's shared LRU cache, keying each entry by store name joined directly
 * to key, so store "a" with key "b" becomes "ab".
 */
package app.datastore;

import android.text.TextUtils;

public abstract class KeyValueStore
{
	public Object get (String storeName, String key)
	{
		return StoreManager.INSTANCE.cache.get(storeName + key);
	}

	public void put (String storeName, String key, Object value)
	{
		String cacheKey = storeName + key;
		// Null values and an empty combined key are never cached.
		if ( ! TextUtils.isEmpty(cacheKey) && value != null)
		{
			StoreManager.INSTANCE.cache.put(cacheKey, value);
		}
	}

	public void remove (String storeName, String key)
	{
		StoreManager.INSTANCE.cache.remove(storeName + key);
	}

}
