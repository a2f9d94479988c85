/*
 * Response to an alert setup that adds the created alert's alertId to the base response. Its JSON
 * is the base packet plus alert_id when that is non-null. Its Parcel form is the base fields
 * followed by alertId.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertSetupResponse extends BaseServiceResponse {

    public String alertId;

    public AlertSetupResponse() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();
        if (alertId != null) {
            jsonObject.put("alert_id", alertId);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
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
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        // alertId comes after the four base fields because the constructor lets super(in) consume
        // those first.
        dest.writeString(alertId);
    }

    public AlertSetupResponse(Parcel in) {
        super(in);
        // Read last, matching writeToParcel; a null alertId round-trips as null and is then left
        // out of the JSON.
        alertId = in.readString();
    }

    public static final Parcelable.Creator<AlertSetupResponse> CREATOR = new Parcelable.Creator<AlertSetupResponse>() {
        @Override
        public AlertSetupResponse createFromParcel(Parcel in) {
            return new AlertSetupResponse(in);
        }

        @Override
        public AlertSetupResponse[] newArray(int size) {
            return new AlertSetupResponse[size];
        }
    };
}
