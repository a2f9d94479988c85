/*
 * Base class for presenters that run named requests for a tab host. The constructor keeps the host
 * and casts its activity to BaseActivity. The accessors pass argument, tab, extra and string
 * lookups on to that host or activity. Subclasses handle their own request names in
 * executeRequest. syncUserInfo is shared: it refreshes user items, entities and profile at most
 * once per ten-minute window, and it reports any failure through the feedback message.
 */
package app.dialog.request;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;

import com.fenvovel.app.android.uscc.R;

/**
 * Base presenter bound to a TabCallbacks host and its activity.
 */
public abstract class BasePresenter {

    /**
     * Shared by all presenters and stored in epoch milliseconds. The value -1 makes the first sync
     * run, because any current time minus -1 is past the ten-minute window.
     */
    public static long lastSyncTime = -1;
    public TabCallbacks handler;
    public BaseActivity activity;

    public BasePresenter(TabCallbacks callbackHandler) {
        this.handler = callbackHandler;

        // The host's activity must be a BaseActivity, or this cast throws ClassCastException
        // during construction.
        this.activity =  (BaseActivity) callbackHandler.getActivity();
    }

    public Application getApplication(){
        return activity.getApplication();
    }

    public Bundle getArguments(){
        return handler.getArgs();
    }

    public TabCallbacks.TabType getStateArgument(){
        return handler.getSelectedTab();
    }

    @Deprecated
    public Intent getIntent(){
        return activity.getIntent();
    }

    public <T extends Parcelable> T getParcelable(String key){
        return activity.getParcelableExtra(key);
    }

    public String getString(int resId){
        return activity.getString(resId);
    }

    public String getFormattedString(int id, Object ... args){
        return activity.getString(id, args);
    }


    public abstract SignInFeedback executeRequest(String requestName);

    /**
     * When the last sync was under ten minutes ago, this returns empty feedback and does no
     * network work. For example, lastSyncTime five minutes ago skips every step below.
     */
    public SignInFeedback syncUserInfo() {
        SignInFeedback feedback = new SignInFeedback();

        SessionStore.instance.getSecureToken();

        // sync at most once every 10 minutes
        if (System.currentTimeMillis() - lastSyncTime > 10*60*1000) {

            // Entities sync only after user items sync successfully. If the item sync fails, the
            // network-exception message is set instead.
            if (UserMarkerManager.instance.syncUserItems(feedback)) {
                UserMarkerManager.instance.syncEntities(false);
            } else {
                feedback.message = getString(R.string.commonNetworkException);
            }

            // The profile sync runs whatever the item sync returned, and a failure in either one
            // leaves the same message.
            if (!UserSettings.INSTANCE.syncProfile(feedback)) {
                feedback.message = getString(R.string.commonNetworkException);
            }

            // The timestamp moves forward even when the syncs failed, so a failed attempt also
            // blocks retries for ten minutes.
            lastSyncTime = System.currentTimeMillis();
        }

        return feedback;
    }

    public void onViewCreated(){}

    public void onViewDestroyed(){}

    public void onResume(){}
}
