/*
 * Response carrying a password reset token on top of the base response fields, with JSON and
 * Parcel forms.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPasswordResetTokenResponse extends BaseServiceResponse{
    public String resetToken;

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jO = super.toJsonPacket();
        // A null token removes the key under org.json's put, so "reset_token" is absent.
        jO.put("reset_token", resetToken);
        return jO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // The token is written last, after the four base fields, matching the single readString
        // that follows super(in).
        dest.writeString(this.resetToken);
    }

    public GetPasswordResetTokenResponse(Parcel in) {
        super(in);
        this.resetToken = in.readString();
    }

    public static final Creator<GetPasswordResetTokenResponse> CREATOR = new Creator<GetPasswordResetTokenResponse>() {
        @Override
        public GetPasswordResetTokenResponse createFromParcel(Parcel source) {
            return new GetPasswordResetTokenResponse(source);
        }

        @Override
        public GetPasswordResetTokenResponse[] newArray(int size) {
            return new GetPasswordResetTokenResponse[size];
        }
    };
    public GetPasswordResetTokenResponse() {
    }
}
