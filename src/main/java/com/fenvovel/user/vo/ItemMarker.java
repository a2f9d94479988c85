/*
 * Records one marker on an item: its id, when it was applied and whether it has since been
 * removed. The three fields round-trip through JSON with parseJson and toJsonPacket. They also
 * round-trip through a parcel with writeToParcel and the Parcel constructor, which must read them
 * in the order they were written.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents item marker.
 */
public class ItemMarker implements JsonPacket {

    /**
     * Identifier of the marker.
     */
    public String markerId;

    /**
     * Timestamp when the mark has been applied.
     */
    public long markedUtcTimestamp;

    /**
     * If the marker was removed from the item.
     */
    public boolean removed;

    public ItemMarker() {
        super();
    }

    public void parseJson(JSONObject obj) throws JSONException {
        // Each absent key falls back to a default: a null id, a zero timestamp and not removed.
        markerId = obj.has("marker_id") ? obj.getString("marker_id") : null;
        markedUtcTimestamp = obj.has("marked_utc_timestamp") ? obj.getLong("marked_utc_timestamp") : 0;
        removed = obj.has("is_removed") ? obj.getBoolean("is_removed") : false;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = new JSONObject();
        // A null id is sent as an empty string, so parsing it back gives "" rather than null.
        relRoot.put("marker_id", markerId == null ? "" : markerId );
        relRoot.put("marked_utc_timestamp", markedUtcTimestamp);
        relRoot.put("is_removed", removed);

        return relRoot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(markerId);
        dest.writeLong(markedUtcTimestamp);
        // The flag is stored as 1 or 0, and the reader treats any positive int as true.
        dest.writeInt(removed ? 1 : 0);
    }

    public static final Creator<ItemMarker> CREATOR = new Creator<ItemMarker>() {
        public ItemMarker createFromParcel(Parcel in) {
            return new ItemMarker(in);
        }

        public ItemMarker[] newArray(int size) {
            return new ItemMarker[size];
        }
    };

    public ItemMarker(Parcel in) {
        markerId = in.readString();
        markedUtcTimestamp = in.readLong();
        removed = in.readInt() > 0;
    }

}
