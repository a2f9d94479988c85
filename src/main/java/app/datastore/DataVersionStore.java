/*
 * Exposes data-version entries kept in the dataVersionStore sorted map from StoreManager. Of its
 * five keys, only the map data version has a typed getter here, and it is read as a string. The
 * instance is a public static field created when the class loads.
 */
package app.datastore;

import com.fenvovel.scout.data.sort.StringComparator;
import storage.PersistentSortedMap;

public class DataVersionStore extends TypedPreferenceStore
{
    public enum DataVersionKey
    {
        mapDataVersion,
        mapRawVersion,
        entityDataVersion,
        entityRawVersion,
        entityGeoDataVersion
    }

    public static DataVersionStore INSTANCE = new DataVersionStore();

    public DataVersionStore()
    {

    }

    @Override
    public PersistentSortedMap<String, byte[]> getStore()
    {
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            return manager.getSortedStore(StoreManager.StoreId.dataVersionStore, new StringComparator());
        }
    }

    public String getMapDataVersion()
    {
        return getString(DataVersionKey.mapDataVersion.name());
    }
}
