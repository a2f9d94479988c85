/*
 * Stand-in for Google Play services' com.google.android.gms.location.ActivityRecognition (library
 * not served here).
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class ActivityRecognition {
    public static final Api API = new Api("ActivityRecognition.API");

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }
}
