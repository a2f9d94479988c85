/*
 * Bundles a notification: the target users as a JSON array, a delivery mode, and optional push and
 * pull payloads. toJsonPacket nests each payload's own JSON and skips null parts. The Parcel form
 * writes users as JSON text, then push data, pull data and the mode name, and the Parcel
 * constructor rebuilds them in that order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyData implements JsonPacket {

    public JSONArray users;
    /**
     * Defaults to push; the Parcel constructor replaces it with the parceled mode.
     */
    public NotifyMode mode = NotifyMode.push;
    public NotifyPushData pushData;
    public NotifyPullData pullData;

    public static enum NotifyMode {
        push,
        pull,
        push_pull;
    }

    public NotifyData() {
        this.users = new JSONArray();
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.users != null) {
            json.put("users", this.users);
        }
        if (this.pushData != null) {
            json.put("pushData", this.pushData.toJsonPacket());
        }
        if (this.mode != null) {
            json.put("mode", this.mode);
        }
        if (this.pullData != null) {
            json.put("pullData", this.pullData.toJsonPacket());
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
        // users and mode must be non-null here, since users is turned into text and mode into its
        // name.
        dest.writeString(this.users.toString());
        dest.writeParcelable(this.pushData, flags);
        dest.writeParcelable(this.pullData, flags);
        dest.writeString(this.mode.toString());
    }

    public static final Creator<NotifyData> CREATOR = new Creator<NotifyData>() {
        public NotifyData createFromParcel(Parcel in) {
            return new NotifyData(in);
        }

        public NotifyData[] newArray(int size) {
            return new NotifyData[size];
        }
    };

    public NotifyData(Parcel in) {
        try {
            // If the text does not parse, the exception is swallowed and users stays null, because
            // the empty array is set only by the no-arg constructor.
            this.users = new JSONArray(in.readString());
        } catch (JSONException e) {
        }
        this.pushData = (NotifyPushData) in.readParcelable(NotifyPushData.class.getClassLoader());
        this.pullData = (NotifyPullData) in.readParcelable(NotifyPullData.class.getClassLoader());
        // valueOf needs the exact constant name written by mode.toString(), such as push_pull.
        this.mode = NotifyMode.valueOf(in.readString());
    }
}
