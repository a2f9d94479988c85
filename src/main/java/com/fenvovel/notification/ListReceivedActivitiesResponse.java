/*
 * Response listing received activities together with a separate count. toJsonPacket adds each
 * activity's JSON under activities when the list is non-empty and always adds count. The Parcel
 * form writes the base response fields, then the count, then the activity list, and the Parcel
 * constructor restores them in that order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListReceivedActivitiesResponse extends BaseServiceResponse {
    /**
     * Filled on its own, apart from activities, so it need not equal activities.size().
     */
    public int count;
    public ArrayList<Activity> activities = new ArrayList<Activity>();

    public ListReceivedActivitiesResponse() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = super.toJsonPacket();
        if (this.activities != null && !this.activities.isEmpty()) {
            JSONArray activitiesJSONs = new JSONArray();
            Iterator it = this.activities.iterator();
            while (it.hasNext()) {
                activitiesJSONs.put(((Activity) it.next()).toJsonPacket());
            }
            json.put("activities", activitiesJSONs);
        }
        json.put("count", this.count);
        return json;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // These four base fields come before count and the list, so super(in) in the Parcel
        // constructor must consume exactly them in this order.
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        dest.writeInt(this.count);
        if (this.activities != null) {
            dest.writeTypedList(this.activities);
        }
    }

    public static final Creator<ListReceivedActivitiesResponse> CREATOR = new Creator<ListReceivedActivitiesResponse>() {
        public ListReceivedActivitiesResponse createFromParcel(Parcel in) {
            return new ListReceivedActivitiesResponse(in);
        }

        public ListReceivedActivitiesResponse[] newArray(int size) {
            return new ListReceivedActivitiesResponse[size];
        }
    };

    public ListReceivedActivitiesResponse(Parcel in) {
        super(in);
        this.count = in.readInt();
        // readTypedList fills the list created by the field initializer, using Activity.CREATOR
        // for each entry.
        in.readTypedList(this.activities, Activity.CREATOR);
    }
}
