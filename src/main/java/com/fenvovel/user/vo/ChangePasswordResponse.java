/*
 * Returns the optional TokenSet issued after a password change, adding it to the base response's
 * JSON and Parcel forms; the token set is written after the base response fields and read back
 * after super(in).
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**

 * Response to a change user password request.
**/

public class ChangePasswordResponse extends BaseServiceResponse {

    public TokenSet tokenSet;

    public ChangePasswordResponse() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        // No token_set key is written when the response carries no token set.
        if (tokenSet != null) {
            jsonObject.put("token_set", tokenSet.toJsonPacket());
        }

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeLong(elapsedTime);
        out.writeString(metaData);
        out.writeString(responseSource.name());
        // A null token set is written as a null parcelable, which readParcelable turns back into
        // null.
        out.writeParcelable(tokenSet, flags);
    }

    /** Parcelable.Creator that instantiates ChangePasswordResponse objects. */
    public static final Parcelable.Creator<ChangePasswordResponse> CREATOR =
            new Parcelable.Creator() {
                public ChangePasswordResponse createFromParcel(Parcel in) {
                    return new ChangePasswordResponse(in);
                }

                public ChangePasswordResponse[] newArray(int size) {
                    return new ChangePasswordResponse[size];
                }
            };

    public ChangePasswordResponse(Parcel in) {
        super(in);

        // TokenSet's class loader lets the nested parcelable be instantiated.
        this.tokenSet = in.readParcelable(TokenSet.class.getClassLoader());
    }
}
