/*
 * Stand-in for the natives of com.fenvovel.positionengine.jni.TxNavEngineJNI (library
 * "MapMatchingJNI", not available here), as a Robolectric shadow. setFix hands each fix to the
 * engine user set by setUser; the user's shadow matches it to its route and calls
 * gotNotification(), as the native engine does.
 */
package com.fenvovel.positionengine.standin;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.WeakHashMap;

@Implements(className = "com.fenvovel.positionengine.jni.TxNavEngineJNI", isInAndroidSdk = false)
public class ShadowTxNavEngineJNI
{
    /** Shadows of the engine users, by their real object (each registers in its initialize()). */
    static final Map<Object, ShadowTxNavEngineUserJNI> USERS = new WeakHashMap<>();

    String config = "{}";
    boolean started;
    boolean standby;
    int neMode;
    Object user;
    int userMode;

    @Implementation
    protected void Initialize(String json)
    {
        config = json;
    }

    @Implementation
    protected void FreeMemory()
    {
        user = null;
    }

    @Implementation
    protected void Start(boolean standby, int neMode)
    {
        this.started = true;
        this.standby = standby;
        this.neMode = neMode;
    }

    @Implementation
    protected void Stop()
    {
        started = false;
    }

    @Implementation
    protected int getneMode()
    {
        return neMode;
    }

    @Implementation
    protected void setUser(@ClassName("com.fenvovel.positionengine.jni.TxNavEngineUserJNI") Object user, int type)
    {
        this.user = user;
        this.userMode = type;
    }

    @Implementation
    protected void setFix(String json, boolean force)
    {
        Object u = user;
        if (!started || u == null)
        {
            return;
        }
        ShadowTxNavEngineUserJNI shadow = userShadow(u);
        if (shadow == null)
        {
            return;
        }
        try
        {
            shadow.onFix(new org.json.JSONObject(json), userMode);
        }
        catch (org.json.JSONException e)
        {
            // a fix that is no JSON is dropped, as the engine drops an unreadable fix
        }
    }

    private static ShadowTxNavEngineUserJNI userShadow(Object user)
    {
        synchronized (USERS)
        {
            return USERS.get(user);
        }
    }
}
