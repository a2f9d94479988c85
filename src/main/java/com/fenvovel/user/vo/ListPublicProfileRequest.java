/*
 * Builds the request for public profile data for a set of user ids, limited to a set of preference
 * keys. toJsonPacket sends each list as an array of strings, with the enum keys as their names,
 * and leaves out any list that is null or empty. Over a Parcel, the user ids travel as a string
 * list, while the preference keys are written by hand as a count followed by one name per key. The
 * constructor reads them back in that order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.PreferenceKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPublicProfileRequest extends BaseUserRequest {

    public ArrayList<String> userIds;
    public ArrayList<PreferenceKey> profileKeys;

    public ListPublicProfileRequest() {
        userIds = new ArrayList<>();
        profileKeys = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject object = super.toJsonPacket();
            // A null or empty user id list adds no "user_ids" key, rather than an empty array.
            if (null != userIds && !userIds.isEmpty()) {
                JSONArray userIdsArray = new JSONArray();
                for (String userId : userIds) {
                    userIdsArray.put(userId);
                }
                object.put("user_ids", userIdsArray);
            }
            if (null != profileKeys && !profileKeys.isEmpty()) {
                JSONArray profileKeysArray = new JSONArray();
                for (PreferenceKey profileKey : profileKeys) {
                    // Keys are sent by enum name; e.g. two keys become a JSON array of their two
                    // names.
                    profileKeysArray.put(profileKey.name());
                }
                object.put("profile_keys", profileKeysArray);
            }
            return object;
        } catch (JSONException unable) {
            throw sneakyThrow(unable);
        }
    }

    public static final Parcelable.Creator<ListPublicProfileRequest> CREATOR = new Parcelable.Creator<ListPublicProfileRequest>() {
        @Override
        public ListPublicProfileRequest createFromParcel(Parcel in) {
            return new ListPublicProfileRequest(in);
        }

        @Override
        public ListPublicProfileRequest[] newArray(int size) {
            return new ListPublicProfileRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeParcelable(context, i);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);

        // writeStringList also handles null, and readStringList in the constructor is its matching
        // read.
        dest.writeStringList(userIds);
        // A null or empty key list is written as a count of 0, so the constructor reads 0 and adds
        // nothing. Two keys are written as 2, then the two names.
        if (null != profileKeys && !profileKeys.isEmpty()) {
            dest.writeInt(profileKeys.size());
            for (int index = 0; index < profileKeys.size(); ++index) {
                dest.writeString(profileKeys.get(index).name());
            }
        } else {
            dest.writeInt(0);
        }
    }

    public ListPublicProfileRequest(Parcel in) {
        super(in);

        if (userIds == null) {
            userIds = new ArrayList<>();
        } else {
            userIds.clear();
        }
        in.readStringList(userIds);

        // The count is read before the list is prepared, because it is the next value in the
        // Parcel after the user id list.
        int size = in.readInt();
        if (profileKeys == null) {
            profileKeys = new ArrayList<>();
        } else {
            profileKeys.clear();
        }
        for (int i = 0; i < size; ++i) {
            // Each name goes back through valueOf, which throws IllegalArgumentException for a
            // name PreferenceKey doesn't have.
            profileKeys.add(PreferenceKey.valueOf(in.readString()));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
