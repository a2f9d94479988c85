package app.datastore;

import app.log.Level;
import app.util.AppUtils;
import com.fenvovel.scout.data.sort.StringComparator;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import storage.PersistentSortedMap;

/**
 * Singleton for last-trip and mute state, backed by the moving-map sorted store.
 */
public class TripStore extends TypedPreferenceStore {
    /**
     * The constant names are the store keys.
     */
    public static enum TripKey {
        lastTripOriginal, // the last original location of the trip.
        lastTripDestination, // the last end location of the trip.
        lastTripDistance, // the distance way the user has passed.
        onBoardMode, // whether the app is in On-Board mode.
        routeListAnimation,
        isMuted, // whether the App is muted.
        lastTripInvokeTime;
    }

    public static TripStore instance = new TripStore();

    public TripStore() {
        super();
    }

    @Override
    public PersistentSortedMap<String, byte[]> getStore() {
        synchronized (StoreManager.INSTANCE) {
            return StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.galbeRioStore,
                    new StringComparator());
        }
    }

    /**
     * Get last trip destination.
     */
    public Entity getLastTripDestination() {
        return getEntity(TripKey.lastTripDestination.name());
    }

    /**
     * Whether the app is in mute mode.
     */
    public boolean isMuted() {
        return getBoolean(TripKey.isMuted.name());
    }

    /**
     * Set last trip destination.
     */
    public void setLastTripDestination(Entity lastTripDestination) {
        // Null removes the stored destination instead of writing one.
        if (lastTripDestination == null) {
            remove(TripKey.lastTripDestination.name());
        } else {
            setEntity(TripKey.lastTripDestination.name(), lastTripDestination);
        }
        // Saves after every change.
        getStore().save();
    }

    /**
     * Sets last trip distance; -1 removes the stored value.
     */
    public void setLastTripDistance(int lastTripDistance) {
        try {
            // -1 is a sentinel that removes the entry rather than storing it.
            if (lastTripDistance == -1) {
                getStore().map.remove(TripKey.lastTripDistance.name());
            } else {
                // Stored as decimal text bytes, so 1500 becomes "1500".
                getStore().put(TripKey.lastTripDistance.name(), ("" + lastTripDistance).getBytes());
            }
        } catch (Exception ex) {
            // Failures are only logged at debug level, and the save below still runs.
            AppUtils.logErrorEventWithCause(Level.debug, TripStore.class, "failed", ex);
        }
        getStore().save();
    }

    /**
     * Set last trip original.
     */
    public void setLastTripOriginal(Entity lastTripOriginal) {
        if (lastTripOriginal == null) {
            remove(TripKey.lastTripOriginal.name());
        } else {
            setEntity(TripKey.lastTripOriginal.name(), lastTripOriginal);
        }
        getStore().save();
    }

    /**
     * Set mute.
     */
    public void setMuted(boolean isMuted) {
        // Saved at once, so the mute state persists on its own.
        setBoolean(TripKey.isMuted.name(), isMuted);
        getStore().save();
    }

    public boolean arrived;
}
