/*
 * Exposes the application-state preferences store obtained from StoreManager as a single lazily
 * created instance. AppStateKey names its run count, last build number and last client version
 * entries.
 */
package app.datastore;

import storage.PrefsStore;

public class AppStateStore extends ClearableStore {
	public enum AppStateKey {
	    runCount,
    	lastBuildNumber,
    	lastClientVersion
	}
  /** a helper class to delay the singleton creation */
    public static class AppStateStoreHolder {
        /**
         * The holder is initialized only on first access, so the instance is created then.
         */
        public static final AppStateStore instance = new AppStateStore();
    }
	private AppStateStore() {
		super();
	}
	
	@Override
	public PrefsStore getStore() {
		synchronized(StoreManager.INSTANCE) {
			return StoreManager.INSTANCE.getStore(StoreManager.StoreId.scoutApplicationStateStore);
		}
	}
}
