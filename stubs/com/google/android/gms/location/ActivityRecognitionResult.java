/*
 * Stand-in for Google Play services' com.google.android.gms.location.ActivityRecognitionResult
 * (library not served here): the most probable activity, carried on an intent as two int extras.
 */
package com.google.android.gms.location;

import android.content.Intent;

public class ActivityRecognitionResult {
    public static final String EXTRA_TYPE = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPE";
    public static final String EXTRA_CONFIDENCE = "com.google.android.gms.location.EXTRA_ACTIVITY_CONFIDENCE";

    private final DetectedActivity mostProbableActivity;

    public ActivityRecognitionResult(DetectedActivity mostProbableActivity) {
        this.mostProbableActivity = mostProbableActivity;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TYPE);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        return new ActivityRecognitionResult(new DetectedActivity(
                intent.getIntExtra(EXTRA_TYPE, DetectedActivity.UNKNOWN), intent.getIntExtra(EXTRA_CONFIDENCE, 0)));
    }

    /**
     * Puts this result on an intent, as Play services does before it fires the update intent.
     */
    public void putOn(Intent intent) {
        intent.putExtra(EXTRA_TYPE, mostProbableActivity.getType());
        intent.putExtra(EXTRA_CONFIDENCE, mostProbableActivity.getConfidence());
    }

    public DetectedActivity getMostProbableActivity() {
        return mostProbableActivity;
    }
}
