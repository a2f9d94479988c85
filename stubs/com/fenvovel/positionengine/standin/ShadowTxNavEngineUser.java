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
    /** Set when the class has been initialised against the stand-in engine. */
    public static volatile boolean libraryLoaded;

    public static void __staticInitializer__()
    {
        libraryLoaded = true;
    }
}
