/*
 * Supplies the HTML cache's persistent sorted map, with string-ordered keys, from StoreManager.
 * The private constructor means the only instance is the one created lazily by the holder.
 */
package app.datastore;

import com.fenvovel.scout.data.sort.StringComparator;
import storage.PersistentSortedMap;

public class HtmlCache extends TypedPreferenceStore {
	private HtmlCache(){
		super();
	}
	  public static class HtmlCacheHolder {
		    public static final HtmlCache instance = new HtmlCache();
		}
	
	@Override
	public PersistentSortedMap<String, byte[]> getStore() {
		synchronized( StoreManager.INSTANCE ) {
			return StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.htmlCacheStore, new StringComparator() );
		}
	}
}
