/*
 * Marker record that converts to and from JSON and a Parcel. JSON writing turns null strings and a
 * null type into empty strings, and readFromJson fills each absent key with null, 0 or false. The
 * Parcel form writes the type by name, with "" for none.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.OwnerType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class Marker implements JsonPacket {
    public String markerId;
    public OwnerType type;
    public String label;
    public long modifiedUtcTimestamp;
    public boolean deleted;


    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = new JSONObject();
        // A null id or label is sent as "" and readFromJson reads it back as "", not null; only
        // the type turns "" back into null.
        data.put("marker_id", this.markerId == null? "" : this.markerId);
        data.put("type", this.type == null? "" : this.type.name());
        data.put("label", this.label == null? "" : this.label);
        data.put("modified_utc_timestamp", this.modifiedUtcTimestamp);
        data.put("is_deleted", this.deleted);
        return data;
    }

    public void readFromJson(JSONObject data) throws JSONException {
        this.markerId = data.has("marker_id")? data.getString("marker_id") : null;
        // An exact OwnerType name is accepted and "" reads as no type; any other value throws
        // IllegalArgumentException.
        this.type = data.has("type") && !data.getString("type").isEmpty()? OwnerType.valueOf(data.getString("type")) : null;
        this.label = data.has("label") ? data.getString("label") : null;
        this.modifiedUtcTimestamp = data.has("modified_utc_timestamp") ? data.getLong("modified_utc_timestamp") : 0L;
        this.deleted = data.has("is_deleted") && data.getBoolean("is_deleted");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel order (id, label, type, timestamp, deleted) differs from the JSON order and
        // must match the Parcel constructor exactly.
        out.writeString(this.markerId);
        out.writeString(this.label);
        out.writeString(this.type == null? "" : this.type.name());
        out.writeLong(this.modifiedUtcTimestamp);
        // The flag goes as an int; the constructor treats any positive value as true, so 1 reads
        // back as true and 0 as false.
        out.writeInt(this.deleted? 1 : 0);
    }

    public Marker(Parcel in) {
        this.markerId = in.readString();
        this.label = in.readString();

        String typeString = in.readString();
        // An empty name means no type was set, so type stays null.
        if(!typeString.isEmpty()) {
            this.type = OwnerType.valueOf(typeString);
        }
        this.modifiedUtcTimestamp = in.readLong();

        this.deleted = in.readInt() > 0;
    }
    public Marker() {
        super();
    }

    public static final Parcelable.Creator<Marker > CREATOR
            = new Parcelable.Creator<Marker>() {
        @Override
        public Marker createFromParcel(Parcel in) {
            return new Marker(in);
        }

        @Override
        public Marker[] newArray(int size) {
            return new Marker[size];
        }
    };

}
