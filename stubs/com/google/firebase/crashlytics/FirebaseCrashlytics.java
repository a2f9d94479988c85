package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
 * served here. Log lines, exceptions, the user id and custom keys are only written to the log.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded", throwable);
    }

    public void setUserId(String userId) {
        Log.d("FirebaseCrashlytics", "user " + userId);
    }

    public void setCustomKey(String key, String value) {
        Log.d("FirebaseCrashlytics", key + "=" + value);
    }
}
