/*
 * Returns a list of Profile objects from a service. toJsonPacket puts each profile's JSON into an
 * array, and the Parcel writer and constructor carry the base fields and then the profiles as a
 * typed list rebuilt through Profile.CREATOR.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListProfilesResponse extends BaseServiceResponse {
    public ArrayList<Profile> profiles;

    public ListProfilesResponse () {
        profiles = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = super.toJsonPacket();
        // profiles must be non-null, which both constructors ensure. An empty list adds no array
        // key.
        if (!profiles.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (Profile profile : profiles) {
                jsonArray.put(profile.toJsonPacket());
            }
            // The array is stored under the singular key "profile", not under the field's plural
            // name.
            object.put("profile", jsonArray);
        }
        return object;
    }

    public static final Parcelable.Creator<ListProfilesResponse> CREATOR = new Parcelable.Creator<ListProfilesResponse>() {
        @Override
        public ListProfilesResponse createFromParcel(Parcel in) {
            return new ListProfilesResponse(in);
        }

        @Override
        public ListProfilesResponse[] newArray(int size) {
            return new ListProfilesResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields first, in the order super(in) reads them, followed by the typed list.
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeTypedList(profiles);
    }

    public ListProfilesResponse (Parcel in) {
        super (in);
        profiles = new ArrayList<>();
        // Each Profile is rebuilt by Profile.CREATOR, in the order writeTypedList wrote them.
        in.readTypedList(profiles, Profile.CREATOR);
    }
}
