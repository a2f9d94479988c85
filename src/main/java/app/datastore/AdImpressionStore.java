/*
 * Tracks which ads have had an impression, storing "ad-impression-<id>" keys as a set in a
 * SerializableStore shared through StoreManager. hasImpression reloads that set into the field,
 * recordImpression adds to the field and writes it back, and a modulo-5 counter decides when the
 * store is saved to disk.
 */
package app.datastore;

import app.context.ContextFactory;
import app.datastore.StoreManager.StoreId;
import storage.SerializableStore;
import app.types.ActionType;

import com.fenvovel.ad.vo.RichAdvertisement;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdImpressionStore extends AbstractStore
{
	public Set<String> impressions;
	public RotationCounter rotation;

	private AdImpressionStore()
	{
		super();
		rotation = new RotationCounter(5);
		impressions = new HashSet<>();
	}

	/**
	 * Uses the same lock as StoreManager's methods; the store is created on first use and the same
	 * object is returned afterwards.
	 */
	public SerializableStore getDomainLogStore()
	{
		SerializableStore store;
		synchronized (StoreManager.INSTANCE)
		{
			StoreId id = StoreId.domainLogStore;
			if ( ! StoreManager.storeMap.containsKey(id))
			{
				store = new SerializableStore(id.name(), ContextFactory.instance.getAppState().application);
				StoreManager.storeMap.put(id, store);
			} else
			{
				store = (SerializableStore) StoreManager.storeMap.get(id);
			}
		}
		return store;
	}

	public boolean hasImpression (ActionType type, RichAdvertisement advertisement)
	{
		impressions = (Set<String>) getDomainLogStore().value;
		// Only impression actions are checked; any other type, or a null store value, gives false.
		if (impressions != null && ActionType.impression == type)
		{
			String pk = "ad-impression-" + advertisement.id;
			return impressions.contains(pk);
		}
		return false;
	}

	public void recordImpression (ActionType type, RichAdvertisement advertisement)
	{
		if (ActionType.impression == type)
		{
			String pk = "ad-impression-" + advertisement.id;
			if (impressions == null)
			{
				impressions = new HashSet<>();
			}
			impressions.add(pk);
			getDomainLogStore().setValue(impressions);
			// With limit 5 the counter yields 1, 2, 3, 4, 0, so every fifth recorded impression
			// saves the store.
			int value = rotation.next();
			if (value == 0)
			{
				getDomainLogStore().save();
			}
		}
	}

	public class RotationCounter
	{
		public final int limit;
		public final AtomicInteger count;

		public RotationCounter(int limit)
		{
			this.count = new AtomicInteger(0);
			this.limit = limit;
		}

		public int next()
		{
			for (; ; )
			{
				int existing = this.count.get();
				// Retried by compare-and-set until no other thread changed count in between; 4
				// wraps to (4+1)%5 = 0.
				int next = (existing + 1) % limit;
				if (this.count.compareAndSet(existing, next))
				{
					return next;
				}
			}
		}
	}

	public static class InstanceHolder
	{
		public static final AdImpressionStore INSTANCE = new AdImpressionStore();
	}
}
