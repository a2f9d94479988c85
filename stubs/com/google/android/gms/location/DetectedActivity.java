/*
 * Stand-in for Google Play services' com.google.android.gms.location.DetectedActivity (library not
 * served here): an activity type with the platform's type codes and a confidence of 0 to 100.
 */
package com.google.android.gms.location;

public class DetectedActivity {
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int TILTING = 5;

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
