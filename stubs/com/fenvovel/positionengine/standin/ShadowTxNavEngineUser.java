/*
 * Stand-in for the native position engine library "MapMatchingJNI" (not available here).
 * Robolectric shadow of com.fenvovel.positionengine.api.TxNavEngineUser: it replaces the class's
 * static initializer (System.loadLibrary("MapMatchingJNI")), so the class loads against the
 * stand-in engine (ShadowTxNavEngineJNI, ShadowTxNavEngineUserJNI) instead of the native library.
 * Register it (with the other two shadows) in the Robolectric config.
 */
package com.fenvovel.positionengine.standin;

import org.robolectric.annotation.Implements;

@Implements(className = "com.fenvovel.positionengine.api.TxNavEngineUser", isInAndroidSdk = false)
public class ShadowTxNavEngineUser
{
    /** In place of loading the native library: the stand-in engine needs no loading. */
    public static void __staticInitializer__()
    {
    }
}
