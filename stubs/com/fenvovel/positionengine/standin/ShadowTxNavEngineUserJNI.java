/*
 * Stand-in for the natives of com.fenvovel.positionengine.jni.TxNavEngineUserJNI (library
 * "MapMatchingJNI", not available here), as a Robolectric shadow. It holds the routes that
 * TxNavEngineUser.SetRoutes sends (the JSON that JsonConverter builds), and answers getIndicator
 * with the last match that ShadowTxNavEngineJNI computed for a fix, in the JSON that
 * NavigationStatus.parseJson reads.
 */
package com.fenvovel.positionengine.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.HashSet;
import java.util.Set;

@Implements(className = "com.fenvovel.positionengine.jni.TxNavEngineUserJNI", isInAndroidSdk = false)
public class ShadowTxNavEngineUserJNI
{
    @RealObject
    Object realObject;

    /** The routes of the last SetRoutes; null when cleared. */
    RouteMatcher matcher;
    /** The last indicator answered by getIndicator. */
    String indicator = "{}";
    /** The user mode that the engine set (bit 0x4: navigation). */
    int navMode;
    double predictTime;
    final Set<Long> tiles = new HashSet<>();

    @Implementation
    protected void initialize()
    {
        synchronized (ShadowTxNavEngineJNI.USERS)
        {
            ShadowTxNavEngineJNI.USERS.put(realObject, this);
        }
        matcher = null;
        indicator = "{}";
        tiles.clear();
    }

    @Implementation
    protected String getIndicator()
    {
        return indicator;
    }

    @Implementation
    protected void freeMemory()
    {
        matcher = null;
        tiles.clear();
    }

    @Implementation
    protected void setPredictTime(double time)
    {
        predictTime = time;
    }

    /** Map tiles are not needed for matching against the route: every tile counts as there. */
    @Implementation
    protected boolean IsTileExisted(long tileKey)
    {
        return true;
    }

    @Implementation
    protected boolean AddTile(String tileJson, boolean online)
    {
        try
        {
            tiles.add(new org.json.JSONObject(tileJson).optLong("tileId"));
            return true;
        }
        catch (org.json.JSONException e)
        {
            return false;
        }
    }

    @Implementation
    protected void ClearRouteData()
    {
        matcher = null;
    }

    @Implementation
    protected void SetRoutes(String allRoutes)
    {
        try
        {
            matcher = new RouteMatcher(new org.json.JSONObject(allRoutes));
        }
        catch (org.json.JSONException e)
        {
            matcher = null;
        }
    }

    /** Matches a fix (the JSON of TxNavEngine.setFix), keeps the indicator and notifies the user. */
    void onFix(org.json.JSONObject fix, int mode)
    {
        navMode = mode;
        indicator = RouteMatcher.indicator(matcher, fix, mode).toString();
        try
        {
            realObject.getClass().getMethod("gotNotification").invoke(realObject);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
