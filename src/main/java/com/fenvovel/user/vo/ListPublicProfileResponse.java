/*
 * Returns the public profiles that were asked for, as UserProfile objects. toJsonPacket nests each
 * profile's JSON under "profiles", and the Parcel writer and constructor carry the base fields and
 * then the profiles as a typed list rebuilt through UserProfile.CREATOR.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPublicProfileResponse extends BaseServiceResponse {

    public ArrayList<UserProfile> profiles;

    public ListPublicProfileResponse() {
        profiles = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = super.toJsonPacket();
        // A null or empty list leaves out the "profiles" key rather than sending an empty array.
        if (null != profiles && !profiles.isEmpty()) {
            JSONArray profilesArray = new JSONArray();
            for (UserProfile profile : profiles) {
                profilesArray.put(profile.toJsonPacket());
            }
            object.put("profiles", profilesArray);
        }
        return object;
    }

    public static final Parcelable.Creator<ListPublicProfileResponse> CREATOR = new Parcelable.Creator<ListPublicProfileResponse>() {
        @Override
        public ListPublicProfileResponse createFromParcel(Parcel in) {
            return new ListPublicProfileResponse(in);
        }

        @Override
        public ListPublicProfileResponse[] newArray(int size) {
            return new ListPublicProfileResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields are written in the order super(in) reads them, and the typed list must
        // follow them.
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeTypedList(profiles);
    }

    public ListPublicProfileResponse(Parcel in) {
        super(in);
        profiles = new ArrayList<>();
        // UserProfile.CREATOR rebuilds each element from what its own writeToParcel wrote, in list
        // order.
        in.readTypedList(profiles, UserProfile.CREATOR);
    }
}
