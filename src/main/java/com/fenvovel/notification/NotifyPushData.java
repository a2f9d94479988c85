/*
 * Push notification content: alert text, sound, a badge count and an optional client payload.
 * toJsonPacket writes the payload under data and always writes badge. The Parcel form writes
 * alert, sound and badge, then the payload as JSON text, which the Parcel constructor parses back
 * into a new NotifyPushClientData.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import app.notification.NotificationType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyPushData implements JsonPacket {
    public String alert;
    public String sound;
    public int badge = 0;
    public NotifyPushClientData clientData;

    public NotifyPushData() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.alert != null) {
            json.put("alert", this.alert);
        }
        if (this.sound != null) {
            json.put("sound", this.sound);
        }
        json.put("badge", this.badge);
        if (this.clientData != null) {
            json.put("data", this.clientData.toJsonPacket());
        }
        return json;
    }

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
        dest.writeString(this.alert);
        dest.writeString(this.sound);
        dest.writeInt(this.badge);
        // clientData must be non-null; its toString produces the JSON text that is read back
        // below.
        dest.writeString(this.clientData.toString());
    }

    public static final Creator<NotifyPushData> CREATOR = new Creator<NotifyPushData>() {
        public NotifyPushData createFromParcel(Parcel in) {
            return new NotifyPushData(in);
        }

        public NotifyPushData[] newArray(int size) {
            return new NotifyPushData[size];
        }
    };

    public NotifyPushData(Parcel in) {
        this.alert = in.readString();
        this.sound = in.readString();
        this.badge = in.readInt();
        // If the text fails to parse, the exception is swallowed and clientData stays null.
        try {
            NotifyPushClientData clientData = new NotifyPushClientData();
            JSONObject obj = new JSONObject(in.readString());
            // A key missing from the text leaves its field null, so {"id":"a1"} gives a null type
            // and the id a1.
            clientData.type = obj.has("type") ? NotificationType.fromString(obj.getString("type")) : null;
            clientData.id = obj.has("id") ? obj.getString("id") : null;
            this.clientData = clientData;
        } catch (JSONException e) {
        }
    }
}
