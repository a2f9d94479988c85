/*
 * Holds the result of a login: a token set, a user id, a legacy user id and a CSR id. readJson
 * fills these from a JSON reply after the base fields are read, and the Parcel writer and
 * constructor carry the same values by position.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends BaseServiceResponse {

    public TokenSet tokenSet;
    public String userId;
    public String legacyUserId;
    public String csrId;

    public LoginResponse() {
    }

    @Override
    public void readJson(JSONObject json) throws JSONException {
        super.readJson(json);
        // tokenSet is replaced only when "token_set" is present. If it is absent, any earlier
        // value is left as it was.
        if (json.has("token_set")) {
            tokenSet = new TokenSet();
            tokenSet.fromJsonPacket(json.getJSONObject("token_set"));
        }
        // Unlike tokenSet, each id is reset to null when its key is missing, so reading a reply
        // clears ids that an earlier read may have set.
        userId = json.has("user_id")
                ? json.getString("user_id")
                : null;
        legacyUserId = json.has("legacy_user_id")
                ? json.getString("legacy_user_id")
                : null;
        csrId = json.has("csr_id")
                ? json.getString("csr_id")
                : null;
    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        // A null tokenSet is allowed here; writeParcelable records the null, and readParcelable in
        // the constructor returns null for it.
        dest.writeParcelable(tokenSet, i);
        dest.writeString(userId);
        dest.writeString(legacyUserId);
        dest.writeString(csrId);
    }

    public LoginResponse(Parcel in) {
        super(in);
        // The reads follow the write order exactly: token set, then user id, legacy user id and
        // CSR id.
        tokenSet = in.readParcelable(TokenSet.class.getClassLoader());
        userId = in.readString();
        legacyUserId = in.readString();
        csrId = in.readString();
    }

}
