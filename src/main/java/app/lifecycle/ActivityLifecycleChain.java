/*
 * Passes activity lifecycle events along a singly linked chain that starts at the shared instance.
 * Each dispatch method logs the activity class and the event name at debug level, then forwards
 * the same arguments to next if one is set. The chain also holds flags that other code reads and
 * writes, and BaseActivity drives it from its own lifecycle overrides.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import app.log.Level;
import app.util.AppUtils;

/**
 * Chain of activity lifecycle callbacks.
 */
public class ActivityLifecycleChain
{
    /**
     * Shared head of the chain that BaseActivity dispatches into; any further links hang off next.
     */
    public static ActivityLifecycleChain instance = new ActivityLifecycleChain();

    /**
     * Next link to forward each event to; when it is null the chain ends here and the event is
     * only logged.
     */
    public ActivityLifecycleChain next;
    /**
     * Set by BaseActivity.onStop from its back-press flag just before dispatchStopped, so links
     * can read it during the stop event.
     */
    public boolean finishing = false;//当前activity是否finishing
    //是否按了home键
    public boolean homeKeyPressed = false;
    public boolean restarting = false;

    /**
     * @Description: 创建
     */
    public void dispatchCreated(Activity activity, Bundle savedInstanceState)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onCreated");
        // The flag is cleared before forwarding, so later links see false while handling creation.
        homeKeyPressed = false;
        if(next != null)
            next.dispatchCreated(activity, savedInstanceState);
    }

    public void dispatchDestroyed(Activity activity)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onDestroyed");
        if(next != null)
            next.dispatchDestroyed(activity);
    }

    public void dispatchPaused(Activity activity)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onPaused");
        if(next != null)
            next.dispatchPaused(activity);
    }

    public void dispatchRestart(Activity activity)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onRestart");
        if(next != null)
            next.dispatchRestart(activity);
    }

    public void dispatchRestoreInstanceState(Activity activity, Bundle savedInstanceState)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onRestoreInstanceState");
        if(next != null)
            next.dispatchRestoreInstanceState(activity, savedInstanceState);
    }

    public void dispatchResumed(Activity activity)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onResumed");
        // Like create and start, a resume clears the home-key flag that the home-key receiver
        // sets, before the event is forwarded.
        homeKeyPressed = false;
        if(next != null)
            next.dispatchResumed(activity);
    }

    public void dispatchSaveInstanceState(Activity activity, Bundle outState)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onSaveInstanceState");
        if(next != null)
            next.dispatchSaveInstanceState(activity, outState);
    }

    public void dispatchStarted(Activity activity)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onStarted");
        // The flag is cleared again here; the home-key broadcast arrives while the activity is in
        // the foreground, so a later start or resume undoes it.
        homeKeyPressed = false;
        if(next != null)
            next.dispatchStarted(activity);
    }

    public void dispatchStopped(Activity activity)
    {
        AppUtils.logErrorEvent(Level.debug, getClass(), activity.getClass() + ": onStopped");
        if(next != null)
            next.dispatchStopped(activity);
    }
}
