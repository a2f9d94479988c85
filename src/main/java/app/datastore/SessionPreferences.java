/*
 * Holds session identifiers in an in-memory table and mirrors each write into a preferences store
 * from StoreManager. getValue reads only the table, so it returns only values set in this process;
 * clearAll empties both the table and the store.
 */
package app.datastore;

import storage.PrefsStore;

import java.util.Hashtable;

public class SessionPreferences extends ClearableStore {
	public static SessionPreferences instance;
	
	/**
	 * Creates the instance on the first call and returns that same one on later calls.
	 */
	public static SessionPreferences getInstance() {
		if (instance == null) {
			instance  = new SessionPreferences();
		}
		return instance;
	}

	public Hashtable<String,String> values = new Hashtable<String,String>();
	
	@Override
	public void clearAll() {
		super.clearAll();
		values.clear();
	}

	@Override
	public PrefsStore getStore() {
		synchronized(StoreManager.INSTANCE) {
			return StoreManager.INSTANCE.getStore(StoreManager.StoreId.logIDDao);
		}
	}

    public String getValue( SessionKey key  ) {
    	return values.get( key.name() );
    }

    public void setValue( SessionKey key, String value ) {
    	// A null key or value is ignored, since Hashtable rejects nulls. Otherwise the value goes
    	// into the table, is put into the store's editor, and is committed.
    	if ( (key != null) && (value != null) ) {
    		values.put(key.name(), value);
    		getStore().editor.putString( key.name(), value );
    		getStore().commit();
    	}
    }	public static enum SessionKey
	{
    	ParentRouteID,
    	SearchID,
    	AutoSuggestionID,
    	SpeechID,
    	LastDriveType
	}
}
