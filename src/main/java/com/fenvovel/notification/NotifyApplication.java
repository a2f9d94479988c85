/*
 * Names the calling application by name and version for notification payloads. Its JSON form
 * includes name and version only when they are non-null and always adds os as android. The Parcel
 * form carries just name and version, in that order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyApplication implements JsonPacket {
    public String name;
    public String version;

    public NotifyApplication() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.name != null) {
            json.put("name", this.name);
        }
        if (this.version != null) {
            json.put("version", this.version);
        }
        // The os value is a constant, so it is added only in JSON and never parceled.
        json.put("os", "android");
        return json;
    }

    /**
     * Falls back to Object.toString if building the JSON fails.
     */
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
        dest.writeString(this.name);
        dest.writeString(this.version);
    }

    public static final Creator<NotifyApplication> CREATOR = new Creator<NotifyApplication>() {
        public NotifyApplication createFromParcel(Parcel in) {
            return new NotifyApplication(in);
        }

        public NotifyApplication[] newArray(int size) {
            return new NotifyApplication[size];
        }
    };

    public NotifyApplication(Parcel in) {
        this.name = in.readString();
        this.version = in.readString();
    }
}
