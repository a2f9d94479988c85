/*
 * Response to a token refresh, carrying an optional TokenSet. readJson builds it from the
 * "token_set" object when present, toJsonPacket writes it back only when it is set, and the Parcel
 * form adds it after the base response fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenResponse extends BaseServiceResponse {
    public TokenSet tokenSet;

    @Override
    public void readJson(JSONObject data) throws JSONException {
        super.readJson(data);
        // Without "token_set" the field is left as it was, which is null for a new response; a
        // value under that key that is not an object makes getJSONObject throw JSONException.
        if(data.has("token_set")) {
            this.tokenSet = new TokenSet();
            this.tokenSet.fromJsonPacket(data.getJSONObject("token_set"));
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = super.toJsonPacket();
        if(this.tokenSet != null) {
            data.put("token_set", this.tokenSet.toJsonPacket());
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching what super(in) consumes, then the token set as a nested
        // Parcelable that may be null.
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());

        dest.writeParcelable(tokenSet, flags);
    }

    public RefreshTokenResponse(Parcel in) {
        super(in);
        this.tokenSet = in.readParcelable(TokenSet.class.getClassLoader());
    }
    public RefreshTokenResponse() {
        super();
    }

    public static final Parcelable.Creator<RefreshTokenResponse> CREATOR
            = new Parcelable.Creator<RefreshTokenResponse>() {
        @Override
        public RefreshTokenResponse createFromParcel(Parcel in) {
            return new RefreshTokenResponse(in);
        }

        @Override
        public RefreshTokenResponse[] newArray(int size) {
            return new RefreshTokenResponse[size];
        }
    };
}
