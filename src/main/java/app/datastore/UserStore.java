package app.datastore;

import java.util.HashMap;

/**
 * Place to store user related setting
 */
public class UserStore extends KeyValueStore {
    /**
     * Shared instance; the field is public and not final.
     */
    public static UserStore instance = new UserStore();

    public enum UserStoreId {
        currentUser;
    }

    // Returns the user store, creating and registering it on first use.
    public storage.KeyValueStore getUserStore() {
        storage.KeyValueStore store;
        // Uses the same lock as the other store accessors, so creating and registering the store
        // happens once even under concurrent first calls.
        synchronized (StoreManager.INSTANCE) {
            HashMap stores = StoreManager.storeMap;
            StoreManager.StoreId userStore = StoreManager.StoreId.userStore;
            if (!stores.containsKey(userStore)) {
                DatabaseHelper backend = DatabaseHelper.DatabaseHolder.INSTANCE;
                String storeName = userStore.name();
                store = new storage.KeyValueStore(backend, storeName);
                stores.put(userStore, store);
            } else {
                store = (storage.KeyValueStore) stores.get(userStore);
            }
        }
        return store;
    }
}
