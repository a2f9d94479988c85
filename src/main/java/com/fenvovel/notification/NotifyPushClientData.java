/*
 * Small client payload attached to a push: a notification type and an id. It is nested under data
 * in NotifyPushData's JSON. NotifyPushData parcels it as this JSON text and reads back the type
 * and id keys written by toJsonPacket here.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import app.notification.NotificationType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyPushClientData implements JsonPacket {
    public NotificationType type;
    public String id;

    public NotifyPushClientData() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.type != null) {
            json.put("type", this.type);
        }
        if (this.id != null) {
            json.put("id", this.id);
        }
        return json;
    }

    /**
     * Also used by NotifyPushData.writeToParcel, so a JSON failure here yields Object.toString
     * text that will not parse back.
     */
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException je) {
            return super.toString();
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Parceling requires a non-null type, whose toString text is read back with
        // NotificationType.fromString.
        dest.writeString(this.type.toString());
        dest.writeString(this.id);
    }

    public static final Creator<NotifyPushClientData> CREATOR = new Creator<NotifyPushClientData>() {
        public NotifyPushClientData createFromParcel(Parcel in) {
            return new NotifyPushClientData(in);
        }

        public NotifyPushClientData[] newArray(int size) {
            return new NotifyPushClientData[size];
        }
    };

    public NotifyPushClientData(Parcel in) {
        this.type = NotificationType.fromString(in.readString());
        this.id = in.readString();
    }
}
