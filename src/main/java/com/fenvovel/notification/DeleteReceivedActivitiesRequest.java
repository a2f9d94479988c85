/*
 * Request to delete a user's received activities, identified here only by user id. toJsonPacket
 * adds user_id to the base JSON. The Parcel form writes the base context, the user id and a null
 * string list, and the Parcel constructor reads them in that order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteReceivedActivitiesRequest extends BaseServiceRequest {
    public String userId = "";

    public DeleteReceivedActivitiesRequest() {
    }

    public JSONObject toJsonPacket() {
        JSONObject json = super.toJsonPacket();
        // A JSONException from put is swallowed, so the caller still gets the base JSON.
        try {
            json.put("user_id", this.userId);
            new JSONArray();
            // the activity id list is always null here
        } catch (JSONException je) {
        }
        return json;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.userId);
        dest.writeStringList(null);
    }

    public static final Creator<DeleteReceivedActivitiesRequest> CREATOR = new Creator<DeleteReceivedActivitiesRequest>() {
        public DeleteReceivedActivitiesRequest createFromParcel(Parcel in) {
            return new DeleteReceivedActivitiesRequest(in);
        }

        public DeleteReceivedActivitiesRequest[] newArray(int size) {
            return new DeleteReceivedActivitiesRequest[size];
        }
    };

    public DeleteReceivedActivitiesRequest(Parcel in) {
        super(in);
        this.userId = in.readString();
        // Reads past the list slot so the parcel position matches what writeToParcel wrote; the
        // result is not kept.
        in.createStringArrayList();
    }
}
