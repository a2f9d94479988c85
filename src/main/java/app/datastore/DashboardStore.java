/*
 * Persists dashboard state such as last trip destinations, ETAs and update time as typed entries
 * in a sorted byte-valued store from StoreManager, and manages the navigation-suspended recents
 * list through UserMarkerManager. Each setter writes through the inherited typed helpers and then
 * calls save on the store, so every change is flushed on its own call. Trip destinations use two
 * keys, the destination before a detour and the detour itself, and getLastTripDest prefers the
 * detour. The shared instance is held in the nested Holder.
 */
package app.datastore;

import app.model.type.RecentItemType;
import com.fenvovel.scout.data.sort.StringComparator;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.Marker;
import storage.PersistentSortedMap;

import java.util.ArrayList;

public class DashboardStore extends TypedPreferenceStore
{
    public enum DashboardKey
    {
        lastLocationAddress,
        lastHomeEta,
        lastWorkEta,
        lastTemperature,
        lastWeatherCode,
        lastUpdateTime,
        lastTripDestBeforeDetour,           // final dest before detour
        lastTripEta,
        lastTripDetourDest,                 // the detour dest
        rateScoutClicked,
        shareScoutClicked,
        showMapDataVersionDialog,
        appLaunchTimes,
        widgetReminderHasShown,
        ignoreSetUpHomeWork,
        gasClicked,
        mapDownloadClick,
        lastUnitType
    }

    private DashboardStore()
    {

    }

    public static class Holder
    {
        /**
         * Lazy-holder singleton: the instance is built when Holder is first initialized, and the
         * private constructor keeps other classes from making more.
         */
        public static final DashboardStore INSTANCE = new DashboardStore();
    }

    /**
     * Drops the trip ETA and the pre-detour destination but keeps any detour destination, then
     * saves once after both removals.
     */
    public void clearTripEtaAndDest()
    {
        remove(DashboardKey.lastTripEta.name());
        remove(DashboardKey.lastTripDestBeforeDetour.name());
        getStore().save();
    }

    /**
     * Counterpart of clearTripEtaAndDest: drops the ETA and the detour but keeps the pre-detour
     * destination, so getLastTripDest falls back to it afterwards.
     */
    public void clearTripEtaAndDetour()
    {
        remove(DashboardKey.lastTripEta.name());
        remove(DashboardKey.lastTripDetourDest.name());
        getStore().save();
    }

    /**
     * Removes the suspended-navigation items one at a time, then drops the cached list for that
     * marker so later loads don't return the removed items.
     */
    public void clearSuspendedItems()
    {
        UserMarkerManager manager = UserMarkerManager.instance;
        Marker suspendedMarker = manager.createMarker(RecentItemType.NAVIGATION_SUSPENDED);
        // The sort order has no effect on the result, because every loaded item is removed.
        ArrayList<UserItem> items = manager.loadUserItems(suspendedMarker, UserItem.SortOrder.distance, false);
        for (UserItem item : items)
        {
            manager.removeUserItem(item.item.itemId, suspendedMarker.markerId, suspendedMarker.type);
        }
        manager.itemCache.remove(suspendedMarker.markerId);
    }


    public Entity getLastLocationAddress()
    {
        return getEntity(DashboardKey.lastLocationAddress.name());
    }

    public Entity getLastTripDestBeforeDetour()
    {
        return getEntity(DashboardKey.lastTripDestBeforeDetour.name());
    }

    public Entity getLastTripDetour()
    {
        return getEntity(DashboardKey.lastTripDetourDest.name());
    }

    /**
     * Returns the detour destination when one is stored; otherwise returns whatever
     * getLastTripDestBeforeDetour returns.
     */
    public Entity getLastTripDest()
    {
        Entity lastDetour = getLastTripDetour();
        if(null!=lastDetour)
        {
            return lastDetour;
        }
        return getLastTripDestBeforeDetour();
    }

    /**
     * Setting a new destination also removes the stored trip ETA, so an ETA saved for an earlier
     * destination is not paired with the new one.
     */
    public void setLastTripDestBeforeDetour(Entity entity)
    {
        setEntity(DashboardKey.lastTripDestBeforeDetour.name(),entity);
        remove(DashboardKey.lastTripEta.name());
        getStore().save();
    }

    public UserItem getFirstSuspendedItem()
    {
        UserMarkerManager manager = UserMarkerManager.instance;
        // Items are loaded in time order; the first one is returned, or null when the list is
        // empty.
        ArrayList<UserItem> items = manager.loadUserItemsFor(RecentItemType.NAVIGATION_SUSPENDED, UserItem.SortOrder.time, false);
        if (items.size() > 0)
        {
            return items.get(0);
        }
        return null;
    }

    public void saveNavigationEntity(Entity entity)
    {
        UserMarkerManager.instance.addItemTo(entity, null, RecentItemType.NAVIGATION_SUSPENDED);
    }

    /**
     * Locks the shared StoreManager so the store lookup is serialized with the other stores that
     * lock the same manager; a new StringComparator is passed on each call.
     */
    @Override
    public PersistentSortedMap<String, byte[]> getStore()
    {
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            return manager.getSortedStore(StoreManager.StoreId.dashboardStore, new StringComparator());
        }
    }

    public void setLastHomeEta(String lastHomeEta)
    {
        setString(DashboardKey.lastHomeEta.name(), lastHomeEta);
        getStore().save();
    }

    public void setLastWorkEta(String lastWorkEta)
    {
        setString(DashboardKey.lastWorkEta.name(), lastWorkEta);
        getStore().save();
    }

    public void setLastUpdateTime(long lastUpdateTime)
    {
        setLong(DashboardKey.lastUpdateTime.name(), lastUpdateTime);
        getStore().save();
    }
}
