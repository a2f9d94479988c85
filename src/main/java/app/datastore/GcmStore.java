/*
 * Resolves the gcmRegisterStore preferences store from StoreManager under its lock; registerId is
 * the only key declared, and the rest of the behaviour is inherited from ClearableStore.
 */
package app.datastore;

import storage.PrefsStore;

public class GcmStore extends ClearableStore
{
    public enum GcmKey
    {
        registerId;
    }

    public GcmStore()
    {
    }

    public static GcmStore INSTANCE = new GcmStore();

    @Override
    public PrefsStore getStore()
    {
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            return manager.getStore(StoreManager.StoreId.gcmRegisterStore);
        }
    }
}
