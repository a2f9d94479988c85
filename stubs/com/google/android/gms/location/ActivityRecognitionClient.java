/*
 * Stand-in for Google Play services' com.google.android.gms.location.ActivityRecognitionClient
 * (library not served here): keeps the PendingIntent that updates go to. With no motion sensors
 * behind it, it sends no updates itself; an ActivityRecognitionResult put on an intent to that
 * PendingIntent's service is read back as the platform's would be.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

public class ActivityRecognitionClient {
    public static PendingIntent requestedIntent;
    public static long requestedIntervalMillis;

    private final Context context;

    public ActivityRecognitionClient(Context context) {
        this.context = context;
    }

    public void requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        requestedIntervalMillis = detectionIntervalMillis;
        requestedIntent = callbackIntent;
    }

    public void removeActivityUpdates(PendingIntent callbackIntent) {
        if (requestedIntent != null && requestedIntent.equals(callbackIntent)) {
            requestedIntent = null;
        }
    }
}
