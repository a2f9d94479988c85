/*
 * Builds the request for listing profiles whose key begins with a given prefix. JSON and Parcel
 * both carry the base request fields plus that one prefix string.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ListProfilesRequest extends BaseUserRequest {
    public String keyStartsWith;

    public ListProfilesRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject object = super.toJsonPacket();
            // A null prefix is sent as "", so the "key_starts_with" key is always present.
            object.put("key_starts_with", keyStartsWith != null ? keyStartsWith : "");
            return object;
        } catch (JSONException unable) {
            // sneakyThrow rethrows the JSONException unchecked; the throw keyword only satisfies
            // the compiler.
            throw sneakyThrow(unable);
        }
    }

    public static final Parcelable.Creator<ListProfilesRequest> CREATOR = new Parcelable.Creator<ListProfilesRequest>() {
        @Override
        public ListProfilesRequest createFromParcel(Parcel in) {
            return new ListProfilesRequest(in);
        }

        @Override
        public ListProfilesRequest[] newArray(int size) {
            return new ListProfilesRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields are written in the order super(in) reads them, and the prefix comes last to
        // match the constructor.
        dest.writeParcelable(context, i);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);
        dest.writeString(keyStartsWith);
    }

    public ListProfilesRequest (Parcel in) {
        super (in);
        keyStartsWith = in.readString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
