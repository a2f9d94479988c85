/*
 * Holds a user id and optional non-push data for a notification, convertible to JSON and to an
 * Android parcel. Unlike the request types, toJsonPacket declares JSONException, so toString
 * catches it and falls back to the default object string.
 */
package com.fenvovel.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyUserData implements JsonPacket {

    public String userId;
    public NotifyNonPushData nonPushData;

    public NotifyUserData() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Null fields are left out rather than written as JSON null, so an empty instance yields
        // {}.
        if (userId != null) {
            jsonObject.put("userId", userId);
        }
        if (nonPushData != null) {
            jsonObject.put("nonPushData", nonPushData.toJsonPacket());
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        try {
            return this.toJsonPacket().toString();
        } catch (JSONException ex) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userId is written before nonPushData, the same order the parcel constructor reads them.
        dest.writeString(userId);
        dest.writeParcelable(nonPushData, flags);
    }

    public static final Parcelable.Creator<NotifyUserData> CREATOR = new Parcelable.Creator<NotifyUserData>() {

        public NotifyUserData createFromParcel(Parcel in) {
            return new NotifyUserData(in);
        }

        public NotifyUserData[] newArray(int size) {
            return new NotifyUserData[size];
        }
    };

    public NotifyUserData(Parcel dest) {
        userId = dest.readString();
        nonPushData = dest.readParcelable(NotifyNonPushData.class.getClassLoader());
    }
}
