/*
 * Carries a list of follow strings back from a service in two forms. toJsonPacket adds the list to
 * the base JSON as a "follows" array, and writeToParcel and the Parcel constructor carry the base
 * fields and then the list across a Parcel. The reads must match the writes position for position.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListFollowsResponse extends BaseServiceResponse {
    public ArrayList<String> follows;


    public ListFollowsResponse() {
        follows = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = super.toJsonPacket();
        // A null or empty list adds no "follows" key at all, so a JSON reader sees the same thing
        // for no follows and for an unset list.
        if (follows != null && !follows.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String follow : follows) {
                jsonArray.put(follow);
            }
            object.put("follows", jsonArray);
        }
        return object;
    }

    public static final Parcelable.Creator<ListFollowsResponse> CREATOR = new Parcelable.Creator<ListFollowsResponse>() {
        @Override
        public ListFollowsResponse createFromParcel(Parcel in) {
            return new ListFollowsResponse(in);
        }

        @Override
        public ListFollowsResponse[] newArray(int size) {
            return new ListFollowsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields go first, in the order super(in) reads them back, and the string list goes
        // last to match the constructor.
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeStringList(follows);
    }

    public ListFollowsResponse (Parcel in) {
        super (in);
        // readStringList fills an existing list instead of making one, so a list is created here
        // if absent and emptied if present.
        if (follows == null) {
            follows = new ArrayList<>();
        } else {
            follows.clear();
        }
        in.readStringList(follows);
    }
}
