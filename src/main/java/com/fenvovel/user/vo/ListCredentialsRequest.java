/*
 * Builds the request to list the credentials owned by a given user, adding the user id to the
 * inherited BaseUserRequest fields. In JSON the id goes under user_id. In the parcel it is the
 * last write, and it is read back after super(in).
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents request to list user's credentials.
 */
public class ListCredentialsRequest extends BaseUserRequest {

    /**
     * User id who owns the credentials.
     */
    public String userId;

    public ListCredentialsRequest() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject relRoot;
        try {
            relRoot = super.toJsonPacket();
            // A null userId leaves user_id out, because org.json removes a key put with a null
            // value.
            relRoot.put("user_id", userId);
            return relRoot;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        // This must remain the last write, mirroring the single read in the Parcel constructor
        // after super(in).
        dest.writeString(this.userId);
    }

    public static final Parcelable.Creator<ListCredentialsRequest> CREATOR = new Parcelable.Creator<ListCredentialsRequest>() {
        public ListCredentialsRequest createFromParcel(Parcel in) {
            return new ListCredentialsRequest(in);
        }

        public ListCredentialsRequest[] newArray(int size) {
            return new ListCredentialsRequest[size];
        }
    };

    public ListCredentialsRequest(Parcel in) {
        super(in);
        userId = in.readString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
