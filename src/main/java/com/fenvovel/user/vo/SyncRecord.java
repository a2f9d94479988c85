package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One synchronized item, exchanged with the server as JSON and passed between components as a
 * Parcel.
 */
public class SyncRecord
        implements
        JsonPacket
{
    /**
     * This property indicates the sync id associated with the sync record.
     */
    public String syncId;

    /**
     * This property maintains the original id of the sync record. This is not
     * present when record originates from server.
     */
    public String originalId;

    /**
     * This property determines the effective JSON data associated with the sync
     * record.
     */
    public JSONObject data;

    /**
     * This property determines the last modified time stamp associated with the
     * sync record.
     */
    public long modifiedUtcTimestamp;

    /**
     * This property maintains the checksum of sync record data.
     */
    public String checksum;

    public SyncRecord()
    {}

    public void fromJsonPacket(JSONObject data) throws JSONException
    {
        // Missing keys leave the string fields null and the timestamp 0.
        this.syncId = data.has("sync_id") ? data.getString("sync_id") : null;

        this.originalId = data.has("original_id") ? data
                .getString("original_id") : null;

        // A "data" value that is not a JSON object, such as "", leaves data null.
        this.data = data.optJSONObject("data");

        this.modifiedUtcTimestamp = data.has(
                "modified_utc_timestamp") ? data
                        .getLong("modified_utc_timestamp") : 0;

        this.checksum = data.has("checksum") ? data.getString("checksum") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject data = new JSONObject();

        // Null strings are sent as "" so that every key is always present. After a round trip,
        // these fields come back as "" rather than null.
        data.put("sync_id", this.syncId != null ? this.syncId : "");
        data.put("original_id", this.originalId != null ? this.originalId : "");
        data.put("data", this.data != null ? this.data : "");
        data.put("modified_utc_timestamp", this.modifiedUtcTimestamp);
        data.put("checksum", this.checksum != null ? this.checksum : "");

        return data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.syncId);
        out.writeString(this.originalId);
        // A null data is written as "". The constructor fails to parse "" and leaves data null, so
        // null survives the round trip.
        out.writeString(this.data == null ? "" : this.data.toString());
        out.writeLong(this.modifiedUtcTimestamp);
        out.writeString(this.checksum);
    }

    public static final Parcelable.Creator<SyncRecord> CREATOR = new Parcelable.Creator<SyncRecord>() {
        @Override
        public SyncRecord createFromParcel(Parcel in)
        {
            return new SyncRecord(in);
        }

        @Override
        public SyncRecord[] newArray(int size)
        {
            return new SyncRecord[size];
        }
    };

    public SyncRecord(Parcel in)
    {
        this.syncId = in.readString();
        this.originalId = in.readString();

        // The string has already been consumed when parsing fails. The remaining fields therefore
        // still line up, and data stays null.
        try {
            this.data = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.modifiedUtcTimestamp = in.readLong();
        this.checksum = in.readString();
    }
}
