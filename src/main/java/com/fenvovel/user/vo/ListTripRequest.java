/*
 * Builds the request for listing trips, identified by a list of trip keys. toJsonPacket sends the
 * keys as a "trip_keys" array only when there are any. The Parcel writer and constructor carry the
 * base request fields and then the keys as a string list.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListTripRequest extends BaseUserRequest {

    public List<String> tripKeys;

    public ListTripRequest() {
        tripKeys = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject object = super.toJsonPacket();
            // A null or empty key list adds no "trip_keys" key. For example, ["a","b"] becomes a
            // two-element array, while [] adds nothing.
            if (tripKeys != null && ! tripKeys.isEmpty()) {
                JSONArray tripkeyArray = new JSONArray();
                for (String tripkey : tripKeys) {
                    tripkeyArray.put(tripkey);
                }
                object.put("trip_keys", tripkeyArray);
            }
            return object;
        } catch (JSONException unable) {
            // sneakyThrow never returns; the JSONException leaves unchecked, and the throw only
            // marks the branch as ending for the compiler.
            throw sneakyThrow(unable);
        }
    }

    public static final Parcelable.Creator<ListTripRequest> CREATOR = new Parcelable.Creator<ListTripRequest>() {
        @Override
        public ListTripRequest createFromParcel(Parcel in) {
            return new ListTripRequest(in);
        }

        @Override
        public ListTripRequest[] newArray(int size) {
            return new ListTripRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields are written in the order super(in) reads them, and the key list is written
        // last.
        dest.writeParcelable(context, i);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);
        dest.writeStringList(tripKeys);
    }

    public ListTripRequest(Parcel in) {
        super(in);
        tripKeys = new ArrayList<>();
        // A new list is made first because readStringList fills a list it is given rather than
        // returning one.
        in.readStringList(tripKeys);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
