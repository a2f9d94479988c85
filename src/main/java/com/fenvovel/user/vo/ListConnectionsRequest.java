/*
 * Builds the request for a user's connections by adding a user id to the fields inherited from
 * BaseUserRequest. The JSON form puts the id under user_id. The parcel form writes it after the
 * four inherited fields, which matches the Parcel constructor reading it once super(in) has
 * returned.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ListConnectionsRequest extends BaseUserRequest {

    public String userId;

    public ListConnectionsRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObj = super.toJsonPacket();
            // org.json removes the key when the value put is null, so a null userId leaves user_id
            // out.
            jsonObj.put("user_id", userId);
            return jsonObj;
        } catch (JSONException e) {
            // T is inferred as RuntimeException here, so the checked JSONException escapes without
            // a throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        dest.writeString(this.userId);
    }

    public static final Parcelable.Creator<ListConnectionsRequest> CREATOR = new Parcelable.Creator<ListConnectionsRequest>() {
        public ListConnectionsRequest createFromParcel(Parcel in) {
            return new ListConnectionsRequest(in);
        }

        public ListConnectionsRequest[] newArray(int size) {
            return new ListConnectionsRequest[size];
        }
    };

    public ListConnectionsRequest(Parcel in) {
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
