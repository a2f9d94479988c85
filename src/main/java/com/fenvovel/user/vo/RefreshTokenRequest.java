package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refresh request: the base user request fields plus the refresh token to trade for a new token
 * set. CloudUserService sends the values as query parameters.
 */
public class RefreshTokenRequest extends BaseUserRequest {

    public String refreshToken;

    public RefreshTokenRequest() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject data = super.toJsonPacket();
        try {
            data.put("refresh_token", this.refreshToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.refreshToken);
    }

    public RefreshTokenRequest(Parcel in) {
        super(in);
        this.refreshToken = in.readString();
    }

    public static final Parcelable.Creator<RefreshTokenRequest> CREATOR
            = new Parcelable.Creator<RefreshTokenRequest>() {
        @Override
        public RefreshTokenRequest createFromParcel(Parcel in) {
            return new RefreshTokenRequest(in);
        }

        @Override
        public RefreshTokenRequest[] newArray(int size) {
            return new RefreshTokenRequest[size];
        }
    };
}
