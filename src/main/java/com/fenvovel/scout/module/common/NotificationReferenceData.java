/*
 * Wraps a single id. It is serialised to JSON as an object with one optional key, or to a parcel
 * as one string.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReferenceData implements JsonPacket {
    public String id;

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();

        // A null id leaves the object empty as {}, while "r1" gives {"id":"r1"}.
        if (id != null)
            json.put("id", id);

        return json;
    }

    public String toString() {
        try {
            // Falls back to the default Object text only if building the JSON throws.
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static final Parcelable.Creator<NotificationReferenceData> CREATOR = new Parcelable.Creator<NotificationReferenceData>() {
        public NotificationReferenceData createFromParcel(Parcel in) {
            return new NotificationReferenceData(in);
        }

        public NotificationReferenceData[] newArray(int size) {
            return new NotificationReferenceData[size];
        }
    };

    public NotificationReferenceData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so a missing id
        // survives the round trip.
        dest.writeString(id);
    }

    public NotificationReferenceData(Parcel source) {
        id = source.readString();
    }
}
