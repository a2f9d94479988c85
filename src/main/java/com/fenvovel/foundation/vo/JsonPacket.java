package com.fenvovel.foundation.vo;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value object that is sent as JSON and passed in a Parcel.
 */
public interface JsonPacket extends Parcelable {
    JSONObject toJsonPacket() throws JSONException;
}
