package com.fenvovel.scout.module.gpstracking.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Device state that selects the GPS tracking policy: whether tracking is enabled (the app is in
 * the foreground), whether the screen is on and whether the battery is charging. Two states are equal
 * when all three flags are equal.
 */
public class GpsTrackingState implements Parcelable {
    public boolean enabled;
    public boolean screenOn = true;
    public boolean charging;

    public GpsTrackingState() {
    }

    public GpsTrackingState(Parcel in) {
        enabled = in.readInt() != 0;
        screenOn = in.readInt() != 0;
        charging = in.readInt() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GpsTrackingState)) {
            return false;
        }
        GpsTrackingState other = (GpsTrackingState) o;
        return enabled == other.enabled && screenOn == other.screenOn && charging == other.charging;
    }

    @Override
    public int hashCode() {
        return (enabled ? 4 : 0) + (screenOn ? 2 : 0) + (charging ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(screenOn ? 1 : 0);
        dest.writeInt(charging ? 1 : 0);
    }

    public static final Parcelable.Creator<GpsTrackingState> CREATOR = new Parcelable.Creator<GpsTrackingState>() {
        public GpsTrackingState createFromParcel(Parcel source) {
            return new GpsTrackingState(source);
        }

        public GpsTrackingState[] newArray(int size) {
            return new GpsTrackingState[size];
        }
    };
}
