/*
 * Central registry that creates each persistent store once, keyed by StoreId, and hands the same
 * object back on later calls; it also owns the LRU cache that KeyValueStore subclasses share.
 * Stores are built lazily with the application context from ContextFactory. clearAll walks the
 * feature stores and singletons to wipe their data, then empties the cache.
 */
package app.datastore;

import app.context.ContextFactory;
import storage.KeyValueStore;
import storage.PersistentSortedMap;
import storage.PrefsStore;

import java.util.Comparator;
import java.util.HashMap;

public class StoreManager
{
	public static final StoreManager INSTANCE = new StoreManager();
	/**
	 * Static and shared by every caller; it holds stores of different types, so each StoreId must
	 * always map to the one type its getter casts to.
	 */
	public static final HashMap<StoreId, Object> storeMap = new HashMap<>(9);
	public androidx.collection.LruCache<String, Object> cache;

	public StoreManager()
	{
		super();
		// Holds at most 300 entries; the least recently used are evicted first, after which typed
		// getters reread the value from their store.
		cache = new androidx.collection.LruCache<>(300);
	}

	public synchronized PrefsStore getStore (StoreId storeId)
	{
		if ( ! storeMap.containsKey(storeId))
		{
			PrefsStore store = new PrefsStore(storeId.name(), ContextFactory.instance.getAppState().application);
			storeMap.put(storeId, store);
			return store;
		}

		return (PrefsStore) storeMap.get(storeId);
	}

	/**
	 * Not synchronized itself; the callers shown wrap it in synchronized (StoreManager.INSTANCE),
	 * the same lock getStore takes.
	 */
	public final <K,V> PersistentSortedMap<K,V> getSortedStore (StoreId storeId, Comparator<? super K> comparator)
	{
		if ( ! storeMap.containsKey(storeId))
		{
			PersistentSortedMap<K, V> store = new PersistentSortedMap<>(storeId.name(), ContextFactory.instance.getAppState().application, comparator);
			storeMap.put(storeId, store);
			return store;
		}

		return (PersistentSortedMap<K, V>) storeMap.get(storeId);
	}

	/**
	 * Each name is passed to the store's constructor as its name, so renaming a constant points to
	 * a different persisted store.
	 */
	public enum StoreId {
		openglConfigStore,
		helpCardStore,
		dashboardStore,
		homeworkStore,
		keywordsStore,
		userContextStore,
		userItemStore,
		browserSdkStore,
		userEntityStore,
		upgradeStore,
		mapDataOverviewStore,
		userProfileStore,
		userAccountStore,
		fileDownloaderStore,
		applinksStore,
		ttsStore,
		dwf_contacts,
		dwfSessionStore,
		secretSettingsStore,
		googlePlayRatingStore,
		domainLogStore,
		scoutApplicationStateStore,
		searchSessionStore,
		htmlCacheStore,
		searchwidgetStore,
		kontagentStore,
		gpsTrackingStore,
		conversionTrackingStore,
		crashMonitorStore,
		dataVersionStore,
		galbeRioStore,
		loggerStore,
		weekendEventStore,
		userStore,
		groupStore,
		chatSessionStore,
		messagesStore,
		peopleInvitationStore,
		meetUpStore,
		currentMeetUpStore,
		gcmRegisterStore,
		mileageConfigStore,
		commuteAlertStore,
		entertainment_preferences,
		logIDDao,
		oneboxKeywords
	}
	
	public void clearAll()
	{
		KeyValueStore userContextStore;
		// Same lock as getStore, so the userContextStore entry is created at most once.
		synchronized (INSTANCE)
		{
			if ( ! storeMap.containsKey(StoreId.userContextStore))
			{
				userContextStore = new KeyValueStore(DatabaseHelper.DatabaseHolder.INSTANCE, StoreId.userContextStore.name());
				storeMap.put(StoreId.userContextStore, userContextStore);
			} else
			{
				userContextStore = (KeyValueStore) storeMap.get(StoreId.userContextStore);
			}
		}
		userContextStore.clear();
		
		UserMarkerManager.instance.clearAll();
		UserSettings userSettings = UserSettings.INSTANCE;
		userSettings.cache.evictAll();
		userSettings.getStore().clear();
		SecretSettingsStore.instance.clearAll();
		HtmlCache.HtmlCacheHolder.instance.clearAll();
		DashboardStore.Holder.INSTANCE.clearAll();
		SearchSessionStore.SearchSessionStoreHolder.instance.clearAll();
		TtsStore.INSTANCE.clearAll();
		OpenGlConfigStore.INSTANCE.clearAll();
		AppStateStore.AppStateStoreHolder.instance.clearAll();
		SearchWidgetStore.instance.clearAll();
		RatingStore.Holder.INSTANCE.clearAll();
		GpsTrackingStore gpsTrackingStore = GpsTrackingStore.INSTANCE;
		gpsTrackingStore.getGpsTrackingCache().clear();
		gpsTrackingStore.getGpsTrackingCache().save();
		AddressCache.instance.clearAll();
		AdImpressionStore adImpressionStore = AdImpressionStore.InstanceHolder.INSTANCE;
		adImpressionStore.getDomainLogStore().clear();
		adImpressionStore.getDomainLogStore().save();
		InvitationStore.instance.clearAll();
		GcmStore.INSTANCE.clearAll();
		SessionPreferences.getInstance().clearAll();

		// Evicting the shared cache last drops values cached under any of the stores cleared
		// above.
		cache.evictAll();
	}

}
