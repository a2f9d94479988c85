/*
 * A single shared store for crash-monitoring data. It is created lazily through a holder class,
 * and its preferences store is fetched under the StoreManager lock. CrashKey names the keys it
 * uses.
 */
package app.datastore;

import storage.PrefsStore;

public class CrashStore extends ClearableStore {

    private CrashStore() {
    }

    public static class InstanceHolder {
        public static final CrashStore instance = new CrashStore();
    }

    @Override
    public PrefsStore getStore() {
        PrefsStore store;
        synchronized (StoreManager.INSTANCE) {
            store = StoreManager.INSTANCE.getStore(StoreManager.StoreId.crashMonitorStore);
        }
        return store;
    }

    public enum CrashKey {
        crashTimes, isExitAppNormal
    }
}
