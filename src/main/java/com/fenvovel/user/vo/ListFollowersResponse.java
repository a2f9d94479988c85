/*
 * Returns a user's followers as user id strings, on top of the inherited service response fields.
 * The JSON carries them as a followers array. The parcel carries them as a string list written
 * after the inherited fields and read back after super(in).
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response to list followers request.
 */
public class ListFollowersResponse extends BaseServiceResponse {

    /**
     * The list of the current user's followers.
     */
    public ArrayList<String> followers = new ArrayList<String>();

    public ListFollowersResponse() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = super.toJsonPacket();
        // A null or empty list leaves out the followers key altogether.
        if (followers != null && !followers.isEmpty()) {
            JSONArray data  = new JSONArray();
            for (String userId : followers) {
                data.put(userId);
            }
            relRoot.put("followers", data);
        }
        return relRoot;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // A null list is written as a -1 length, so nothing is appended when it is read back.
        dest.writeStringList(followers);
    }

    public static final Parcelable.Creator<ListFollowersResponse> CREATOR = new Parcelable.Creator<ListFollowersResponse>() {
        public ListFollowersResponse createFromParcel(Parcel in) {
            return new ListFollowersResponse(in);
        }

        public ListFollowersResponse[] newArray(int size) {
            return new ListFollowersResponse[size];
        }
    };

    public ListFollowersResponse(Parcel in) {
        super(in);

        // The initializer has already supplied a list, and clearing it makes sure readStringList
        // fills it only with the parcel's ids.
        if(followers == null) {
            followers = new ArrayList<String>();
        } else {
            followers.clear();
        }
        in.readStringList(followers);
    }

}
