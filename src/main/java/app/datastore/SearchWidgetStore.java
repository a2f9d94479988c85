/*
 * Returns the search widget's preferences store from StoreManager while holding the manager's
 * lock. A shared instance is created eagerly when the class loads.
 */
package app.datastore;

import storage.PrefsStore;

public class SearchWidgetStore extends ClearableStore {
	public SearchWidgetStore(){
		super();
	}
    public static SearchWidgetStore instance = new SearchWidgetStore();
	@Override
	public PrefsStore getStore() {
		synchronized( StoreManager.INSTANCE ) {
			return StoreManager.INSTANCE.getStore(StoreManager.StoreId.searchwidgetStore);
		}
	}
	
	
}
