/*
 * Caches recorded GPS tracking points as a Vector of byte arrays in a SerializableStore that is
 * created lazily and registered in StoreManager.storeMap under gpsTrackingStore. Reads check the
 * inherited key-value cache first and fall back to the store's value. Writes update both and then
 * save.
 */
package app.datastore;

import app.context.ContextFactory;
import storage.SerializableStore;

import java.util.HashMap;
import java.util.Vector;

public class GpsTrackingStore extends AbstractStore
{
    public enum GpsTrackingKey
    {
        k_trackingGps,
    }

    public static GpsTrackingStore INSTANCE = new GpsTrackingStore();

    public GpsTrackingStore()
    {
    }

    /**
     * Under the manager lock, creates and registers the store on first use; later calls, and any
     * other code reading storeMap, get the same instance.
     */
    public SerializableStore getGpsTrackingCache()
    {
        SerializableStore store = null;
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            HashMap storeMap = StoreManager.storeMap;
            StoreManager.StoreId gpsTrackingStore = StoreManager.StoreId.gpsTrackingStore;

            if (!storeMap.containsKey(gpsTrackingStore))
            {
                store = new SerializableStore(gpsTrackingStore.name(), ContextFactory.instance.getAppState().application);
                storeMap.put(gpsTrackingStore, store);
            }
            else
            {
                store = (SerializableStore) storeMap.get(gpsTrackingStore);
            }
        }
        return store;
    }

    public Vector<byte[]> getTrackingPoints()
    {
        // The unchecked casts rely on only a Vector<byte[]> ever being stored under this key and
        // in the store's value.
        Object o = get(getGpsTrackingCache().fileName, GpsTrackingKey.k_trackingGps.name());
        if (null == o)
        {
            return (Vector<byte[]>) getGpsTrackingCache().value;
        }
        return (Vector<byte[]>) o;
    }

    public void saveTrackingPoints(Vector<byte[]> value)
    {
        put(getGpsTrackingCache().fileName, GpsTrackingKey.k_trackingGps.name(), value);
        // Setting the store value as well as the cache entry lets a read after the cache loses its
        // entry still find the points.
        getGpsTrackingCache().setValue(value);
        getGpsTrackingCache().save();
    }
}
