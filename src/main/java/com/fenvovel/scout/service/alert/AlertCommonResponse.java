/*
 * A service response that adds no fields to BaseServiceResponse. Its JSON is the base packet, and
 * its Parcel form is the four base fields that the base Parcel constructor reads back.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertCommonResponse extends BaseServiceResponse {

    public AlertCommonResponse() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        return super.toJsonPacket();
    }

    @Override
    public String toString() {
        try {
            // Calls the base packet directly, which here gives the same result as toJsonPacket; on
            // a JSONException it prints the trace and falls back to the base toString.
            return super.toJsonPacket().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super(in) reads these back, so this order must match what it expects, as
        // AlertSetupResponse relies on too. responseSource must be non-null here because name() is
        // called on it.
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
    }

    public AlertCommonResponse(Parcel in) {
        // All reading happens in the base constructor, in the order writeToParcel writes.
        super(in);
    }

    public static final Parcelable.Creator<AlertCommonResponse> CREATOR = new Parcelable.Creator<AlertCommonResponse>() {
        @Override
        public AlertCommonResponse createFromParcel(Parcel in) {
            return new AlertCommonResponse(in);
        }

        @Override
        public AlertCommonResponse[] newArray(int size) {
            return new AlertCommonResponse[size];
        }
    };
}
