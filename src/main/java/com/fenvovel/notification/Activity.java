/*
 * One received activity, made of an id, a creation time and the pull data it carries, convertible
 * to JSON and to a Parcel. The Parcel form writes id, timestamp and pull data in that order, and
 * the Parcel constructor reads them in the same order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity implements JsonPacket {
    public String activityId;
    public long createdUtcTimestamp;
    public NotifyPullData pullData;

    public Activity() {
        // With these defaults toJsonPacket leaves out activity_id, since its length is zero, but
        // still sends created_utc_timestamp as the string -1.
        this.activityId = "";
        this.createdUtcTimestamp = -1;
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.activityId != null && this.activityId.length() > 0) {
            json.put("activity_id", this.activityId);
        }
        // The timestamp goes out as a string rather than a JSON number, so -1 becomes "-1".
        json.put("created_utc_timestamp", String.valueOf(this.createdUtcTimestamp));
        // pullData must be set before calling this, as it is dereferenced without a null check.
        json.put("pullData", this.pullData.toJsonPacket());
        return json;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeLong(this.createdUtcTimestamp);
        dest.writeParcelable(this.pullData, flags);
    }

    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    public Activity(Parcel in) {
        this.activityId = in.readString();
        this.createdUtcTimestamp = in.readLong();
        this.pullData = (NotifyPullData) in.readParcelable(NotifyPullData.class.getClassLoader());
    }
}
