/*
 * Key-value profile entry with a modification time that converts to JSON, from JSON and through a
 * Parcel. readFromJson sets absent keys to null or 0, and the Parcel form writes key, value and
 * timestamp in that order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile implements JsonPacket {
    public String key;
    public String value;
    public long modifiedUtcTimestamp;

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("key", this.key);
        // With org.json, putting a null value removes the key, so a null value is left out and
        // readFromJson reads it back as null.
        data.put("value", this.value);
        data.put("modified_utc_timestamp", this.modifiedUtcTimestamp);
        return data;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public void readFromJson(JSONObject data) throws JSONException {
        this.key = data.has("key") ? data.getString("key") : null;
        this.value = data.has("value") ? data.getString("value") : null;
        // A missing timestamp becomes 0; getLong also accepts a numeric string and throws
        // JSONException if the value is not a number.
        this.modifiedUtcTimestamp = data.has("modified_utc_timestamp")? data.getLong("modified_utc_timestamp") : 0L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order must match the Parcel constructor, which reads key, then value, then the
        // long.
        out.writeString(this.key);
        out.writeString(this.value);
        out.writeLong(this.modifiedUtcTimestamp);
    }

    public Profile(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.modifiedUtcTimestamp = in.readLong();
    }
    public Profile() {
        super();
    }

    public static final Parcelable.Creator<Profile> CREATOR
            = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

}
