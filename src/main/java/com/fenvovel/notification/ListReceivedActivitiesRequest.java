/*
 * Request to list a user's received activities since a UTC timestamp, optionally asking for the
 * count only. The JSON form adds user_id, is_count_only and since_utc_timestamp to the base JSON.
 * The Parcel form follows the base context with user id, timestamp and count flag, and these are
 * read back in the same order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ListReceivedActivitiesRequest extends BaseServiceRequest {
    public String userId;
    public boolean countOnly;
    public long sinceUtcTimestamp;

    public ListReceivedActivitiesRequest() {
        this.userId = "";
        this.sinceUtcTimestamp = -1;
        this.countOnly = false;
    }

    public JSONObject toJsonPacket() {
        JSONObject json = super.toJsonPacket();
        try {
            json.put("user_id", this.userId);
            json.put("is_count_only", this.countOnly);
            // The timestamp is sent as a string, so -1 becomes "-1" rather than a JSON number.
            json.put("since_utc_timestamp", String.valueOf(this.sinceUtcTimestamp));
        } catch (JSONException je) {
        }
        return json;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.userId);
        dest.writeLong(this.sinceUtcTimestamp);
        // The boolean travels as an int: 1 for true, 0 for false.
        dest.writeInt(this.countOnly ? 1 : 0);
    }

    public static final Creator<ListReceivedActivitiesRequest> CREATOR = new Creator<ListReceivedActivitiesRequest>() {
        public ListReceivedActivitiesRequest createFromParcel(Parcel in) {
            return new ListReceivedActivitiesRequest(in);
        }

        public ListReceivedActivitiesRequest[] newArray(int size) {
            return new ListReceivedActivitiesRequest[size];
        }
    };

    public ListReceivedActivitiesRequest(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.sinceUtcTimestamp = in.readLong();
        // Any positive int counts as true, so a written 1 gives true and 0 gives false; a negative
        // value would also give false.
        if (in.readInt() > 0) {
            this.countOnly = true;
        } else {
            this.countOnly = false;
        }
    }
}
