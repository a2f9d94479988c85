/*
 * Keeps the user's home and work places, backed by user-marker items and memoized in an in-memory
 * table keyed by AddressType name. Getters check the table first; on a miss they load marked items
 * of that type in time order, take the first one, and cache its entity. Setters unmark all
 * existing items of the type, add the new one, and then update the table. clearAll empties both
 * the persistent store (through the superclass) and the table.
 */
package app.datastore;

import android.text.TextUtils;

import app.model.type.RecentItemType;
import app.util.AppUtils;
import com.fenvovel.scout.data.sort.StringComparator;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import storage.PersistentSortedMap;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class AddressCache extends TypedPreferenceStore {
	public enum AddressType
	{
		 homeAddress,
		 workAddress
	}
	
	public AddressCache(){
		super();
	}
	/**
	 * Created eagerly when the class loads. The public constructor still allows other instances.
	 */
	public static AddressCache instance = new AddressCache();
	
	@Override
	public PersistentSortedMap<String, byte[]> getStore() {
		// Holding the manager's lock serializes this lookup with the other stores that synchronize
		// on it.
		synchronized(StoreManager.INSTANCE) {
			return StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.homeworkStore, new StringComparator());
		}
	}
	
	/**
	 * Hashtable rejects null values, which is why each put here is guarded by a null check.
	 */
	public Hashtable<String,Entity>	entities = new Hashtable<String,Entity>();
	
	@Override
	public void clearAll() {
		super.clearAll();
		
		entities.clear();
	}
	
	public Entity getHomeEntity() {
		Entity entity = getCachedHomeEntity();
		if ( entity == null ) {
			// If there are no items, or the first item has no entity, null is returned and nothing
			// is cached. A later call will therefore query the marker manager again.
			ArrayList<UserItem> items = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.HOME, UserItem.SortOrder.time, false);
			if ( items.size() > 0 ) {
				entity = items.get(0).getEntity();
				if ( entity != null ) {
					entities.put( AddressType.homeAddress.name(), entity );
				}
			}
		}
		return entity;
	}
	
	public Entity getCachedHomeEntity() {
		if ( entities.get(AddressType.homeAddress.name()) != null ) {
			return entities.get(AddressType.homeAddress.name());
		}
		return null;
	}
	


	public Entity getWorkEntity() {
		Entity entity = getCachedWorkEntity();
		if ( entity == null ) {
			ArrayList<UserItem> items = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.WORK, UserItem.SortOrder.time, false);
			if ( items.size() > 0 ) {
				entity = items.get(0).getEntity();
				if ( entity != null ) {
					entities.put( AddressType.workAddress.name(), entity );
				}
			}
		}
		return entity;
	}
	
	public Entity getCachedWorkEntity() {
		if ( entities.get(AddressType.workAddress.name()) != null ) {
			return entities.get(AddressType.workAddress.name());
		}
		return null;
	}

	public void setHomeEntity( Entity entity ) {
		 // Unmarks every existing home item first, so afterwards only the new one is marked as
		 // home.
		 ArrayList<UserItem> items = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.HOME, UserItem.SortOrder.time, false);
		 Iterator<UserItem> itr = items.iterator();
		 while ( itr.hasNext() ) {
			 UserMarkerManager.instance.unmarkItem(itr.next(), RecentItemType.HOME);
		 }
		// The entity must be non-null. The note falls back to the street when the name is null or
		// empty; for example, an entity with an empty name is noted by its street.
		String value = entity.name;
		if(TextUtils.isEmpty(value)) {
			value = AppUtils.getEntityStreet(entity);
		}
		UserMarkerManager.instance.addItemWithNote(entity,RecentItemType.HOME,value);
		// Updating the cache last lets the next getHomeEntity return this entity without
		// reloading.
		entities.put( AddressType.homeAddress.name(), entity );
	}

	public void setWorkEntity( Entity entity ) {
		 ArrayList<UserItem> items = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.WORK, UserItem.SortOrder.time, false);
		 Iterator<UserItem> itr = items.iterator();
		 while ( itr.hasNext() ) {
			 UserMarkerManager.instance.unmarkItem(itr.next(), RecentItemType.WORK);
		 }
		 String value = entity.name;
			if(TextUtils.isEmpty(value)) {
				value = AppUtils.getEntityStreet(entity);
			}
		 UserMarkerManager.instance.addItemWithNote(entity,RecentItemType.WORK,value);
		entities.put( AddressType.workAddress.name(), entity );
	}

}
