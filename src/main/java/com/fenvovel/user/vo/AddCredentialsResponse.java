/*
 * Carries the result of adding credentials: an optional TokenSet and three id strings, built from
 * JSON by readJson and written out by toJsonPacket or to a Parcel. readJson and toJsonPacket use
 * the same keys, so a response read from JSON and written again keeps its shape, except that
 * absent id keys come back as empty strings. The Parcel form appends the token set and ids after
 * the base response fields, in the order the Parcel constructor reads them.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**

 * User response to adding credentials.
**/

public class AddCredentialsResponse extends BaseServiceResponse {

    public TokenSet tokenSet;

    public String csrId;
    public String legacyUserId;
    public String userId;

    @Override
    public void readJson(JSONObject jsonObject) throws JSONException {
        super.readJson(jsonObject);

        // A token set is created only when its key is present, so tokenSet stays null for
        // responses that carry none.
        if (jsonObject.has("token_set")) {
            tokenSet = new TokenSet();
            tokenSet.fromJsonPacket(jsonObject.getJSONObject("token_set"));
        }

        // optString yields an empty string for a missing key, so after reading, the ids are never
        // null; for example, reading {} sets csrId to "".
        csrId = jsonObject.optString("csr_id");
        legacyUserId = jsonObject.optString("legacy_user_id");
        userId = jsonObject.optString("user_id");
    }

    public AddCredentialsResponse() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        if (tokenSet != null) {
            jsonObject.put("token_set", tokenSet.toJsonPacket());
        }
        jsonObject.put("csr_id", csrId);
        jsonObject.put("legacy_user_id", legacyUserId);
        jsonObject.put("user_id", userId);

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeLong(elapsedTime);
        out.writeString(metaData);
        out.writeString(responseSource.name());
        out.writeParcelable(tokenSet, flags);
        out.writeString(csrId);
        out.writeString(legacyUserId);
        out.writeString(userId);
    }

    /** Parcelable.Creator that instantiates AddCredentialsResponse objects. */
    public static final Parcelable.Creator<AddCredentialsResponse> CREATOR =
            new Parcelable.Creator() {
                public AddCredentialsResponse createFromParcel(Parcel in) {
                    return new AddCredentialsResponse(in);
                }

                public AddCredentialsResponse[] newArray(int size) {
                    return new AddCredentialsResponse[size];
                }
            };

    public AddCredentialsResponse(Parcel in) {
        super(in);

        this.tokenSet = in.readParcelable(TokenSet.class.getClassLoader());
        this.csrId = in.readString();
        this.legacyUserId = in.readString();
        this.userId = in.readString();
    }
}
