/*
 * Records rating-prompt flags and launch counters in the googlePlayRatingStore preferences store.
 * Each setter puts one value through the store's editor and commits at once, so writes are not
 * batched. The single instance is held in the nested Holder, and the constructor is private.
 */
package app.datastore;

import storage.PrefsStore;

public class RatingStore extends ClearableStore
{
    public enum RatingKey
    {
        KEY_IS_PREVIOUS_RATED,
        KEY_IS_CURRENT_RATED,
        KEY_IS_LOVE_APP_IN_FEEDBACK,
        KEY_LAUNCH_TIMES,
        KEY_CRASH_TIMES,
        KEY_IS_LOST_GPS,
        KEY_MAYBE_LATER_CLICK_TIMES,
        KEY_NEW_LAUNCH_TIMES,
        KEY_LAST_LAUNCH_TIME
    }

    public static class Holder
    {
        public static final RatingStore INSTANCE = new RatingStore();
    }

    private RatingStore(){

    }

    @Override
    public PrefsStore getStore()
    {
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            return manager.getStore(StoreManager.StoreId.googlePlayRatingStore);
        }
    }

    public void setCurrentRated(boolean isCurrentRated)
    {
        getStore().editor.putBoolean(RatingKey.KEY_IS_CURRENT_RATED.name(), isCurrentRated);
        getStore().commit();
    }

    public void setPreviousRated(boolean isPreviousRated)
    {
        getStore().editor.putBoolean(RatingKey.KEY_IS_PREVIOUS_RATED.name(), isPreviousRated);
        getStore().commit();
    }

    public void setLoveAppInFeedback(boolean isLoveAppInFeedback)
    {
        getStore().editor.putBoolean(RatingKey.KEY_IS_LOVE_APP_IN_FEEDBACK.name(), isLoveAppInFeedback);
        getStore().commit();
    }

    public void setLostGps(boolean isLostGps)
    {
        getStore().editor.putBoolean(RatingKey.KEY_IS_LOST_GPS.name(), isLostGps);
        getStore().commit();
    }

    /**
     * Overwrites the stored counter with the given value; any incrementing has to happen in the
     * caller.
     */
    public void setNewLaunchTimes(int newLaunchTimes)
    {
        getStore().editor.putInt(RatingKey.KEY_NEW_LAUNCH_TIMES.name(), newLaunchTimes);
        getStore().commit();
    }
}
