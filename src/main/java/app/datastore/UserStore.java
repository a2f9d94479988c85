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

    /**
     * Fills user from the copy stored under key, then gives it userId when that is known, and
     * caches it under key.
     */
    public void loadUser(String userId, String key, com.fenvovel.foundation.vo.User user) throws Exception {
        byte[] bytes = getUserStore().readBytes(key);
        if (bytes != null) {
            user.fromJson(new org.json.JSONObject(new String(bytes, "utf-8")));
        }
        if (userId != null) {
            user.userId = userId;
        }
        put(getUserStore().storeName, key, user);
    }
}
