/*
 * Persists the current search's originator string and service context in a string-sorted store,
 * keeping the context as JSON text. Every setter and clear method changes the map and then calls
 * save, so changes reach storage immediately. The single instance is created lazily by its holder
 * class.
 */
package app.datastore;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.data.sort.StringComparator;

import org.json.JSONException;
import org.json.JSONObject;

import storage.PersistentSortedMap;

public class SearchSessionStore extends TypedPreferenceStore {
	public enum SearchKey
	{
		searchOriginator,
		searchServiceContext
	}
	
    /** a helper class to delay the singleton creation */
    public static class SearchSessionStoreHolder {
        public static final SearchSessionStore instance = new SearchSessionStore();
    }

	private SearchSessionStore() {
		super();
	}
	
	@Override
	public PersistentSortedMap<String, byte[]> getStore() {
		synchronized(StoreManager.INSTANCE) {
			return StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.searchSessionStore, new StringComparator());
		}
	}
	
	public String getSearchOriginator() {
		return getString( SearchKey.searchOriginator.name() );
	}

	public ServiceContext getSearchServiceContext() throws JSONException {
		String str = getString( SearchKey.searchServiceContext.name() );
		// An empty stored string means no context and yields null. Otherwise the text is parsed
		// into a fresh ServiceContext, and malformed JSON surfaces as JSONException.
		if ( str.length() > 0 ) {
			ServiceContext ctx = new ServiceContext();
			ctx.fromJsonPacket( new JSONObject(str) );
			return ctx;
		}
		return null;
	}
	
	public void clearSearchServiceContext() {
		remove( SearchKey.searchServiceContext.name() );
		getStore().save();
	}
	
	/**
	 * Both keys are removed before one save, so they disappear from storage together.
	 */
	public void clearSearch() {
		remove( SearchKey.searchOriginator.name() );
		remove( SearchKey.searchServiceContext.name() );
		getStore().save();
	}

	public void setSearchOriginator( String originator ) {
		setString( SearchKey.searchOriginator.name(), originator );
		getStore().save();
	}
	
	public void setSearchServiceContext( ServiceContext serviceContext ) throws JSONException {
		// serviceContext must be non-null. A JSONException from serialization is thrown before
		// anything is written.
		setString( SearchKey.searchServiceContext.name(), serviceContext.toJsonPacket().toString() );
		getStore().save();
	}
}
