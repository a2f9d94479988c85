package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message body of an alert channel, sent nested under "message_body". No caller sets a part of
 * it, so it goes out as an empty object.
 */
public class AlertMessageBody implements JsonPacket {

    public AlertMessageBody() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        return new JSONObject();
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
    }

    public AlertMessageBody(Parcel in) {
    }

    public static final Parcelable.Creator<AlertMessageBody> CREATOR = new Parcelable.Creator<AlertMessageBody>() {
        @Override
        public AlertMessageBody createFromParcel(Parcel in) {
            return new AlertMessageBody(in);
        }

        @Override
        public AlertMessageBody[] newArray(int size) {
            return new AlertMessageBody[size];
        }
    };
}
