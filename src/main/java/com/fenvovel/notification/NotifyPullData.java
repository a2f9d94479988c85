/*
 * Pull notification details: a notification type, a correlation id and a user id. JSON includes
 * only the non-null fields. The Parcel writes the type as text followed by the two ids, and the
 * Parcel constructor reads them in that order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import app.notification.NotificationType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyPullData implements JsonPacket {
    public NotificationType type;
    public String correlationId;
    public String userId;

    public NotifyPullData() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.type != null) {
            json.put("type", this.type);
        }
        if (this.correlationId != null) {
            json.put("correlation_id", this.correlationId);
        }
        if (this.userId != null) {
            // The key here is userId, unlike the snake_case correlation_id above.
            json.put("userId", this.userId);
        }
        return json;
    }

    public String toString() {
        try {
            return this.toJsonPacket().toString();
        } catch (JSONException je) {
            return super.toString();
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // type must be non-null; its toString text is what NotificationType.fromString receives on
        // reading.
        dest.writeString(this.type.toString());
        dest.writeString(this.correlationId);
        dest.writeString(this.userId);
    }

    public static final Creator<NotifyPullData> CREATOR = new Creator<NotifyPullData>() {
        public NotifyPullData createFromParcel(Parcel in) {
            return new NotifyPullData(in);
        }

        public NotifyPullData[] newArray(int size) {
            return new NotifyPullData[size];
        }
    };

    public NotifyPullData(Parcel in) {
        this.type = NotificationType.fromString(in.readString());
        this.correlationId = in.readString();
        this.userId = in.readString();
    }
}
