package com.fenvovel.scout.module.gpstracking.vo;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A device state that a policy applies to; PolicyFinder matches it against the current
 * GpsTrackingState by equals.
 */
public class PolicyType extends GpsTrackingState {

    public PolicyType() {
    }

    public PolicyType(Parcel in) {
        super(in);
    }

    public void fromJson(JSONObject json) {
        enabled = json.optBoolean("enabled", true);
        screenOn = json.optBoolean("screenOn", true);
        charging = json.optBoolean("charging", false);
    }
}
