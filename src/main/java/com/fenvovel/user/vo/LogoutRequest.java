/*
 * Builds the logout request: the base request's JSON gains the refresh token. The same fields
 * travel through a Parcel, base part first, so the request can be passed between Android
 * components.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutRequest extends BaseUserRequest {

    public String refreshToken;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject data = super.toJsonPacket();
            // A null refreshToken leaves the key out, since org.json's put removes a key whose
            // value is null.
            data.put("refresh_token", this.refreshToken);
            return data;
        } catch (JSONException e) {
            // sneakyThrow always throws; the surrounding throw only lets the method end without a
            // return.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written in the order the Parcel constructor's super(in) consumes
        // them, with refreshToken after them, where the constructor reads it.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);

        dest.writeString(this.refreshToken);
    }

    public LogoutRequest(Parcel in) {
        super(in);
        this.refreshToken = in.readString();
    }

    public LogoutRequest() {
        super();
    }

    public static final Parcelable.Creator<LogoutRequest> CREATOR
            = new Parcelable.Creator<LogoutRequest>() {
        @Override
        public LogoutRequest createFromParcel(Parcel in) {
            return new LogoutRequest(in);
        }

        @Override
        public LogoutRequest[] newArray(int size) {
            return new LogoutRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
