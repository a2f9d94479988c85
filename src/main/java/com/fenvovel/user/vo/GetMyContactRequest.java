/*
 * Request for a user's contact list: the base user request fields plus a user id, as JSON or as a
 * Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyContactRequest extends BaseUserRequest {
    public String userId;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();
            // With a null userId, org.json's put removes the key, so "user_id" is absent.
            jsonObject.put("user_id", userId);
            return jsonObject;
        } catch (JSONException e) {
            // sneakyThrow never returns; throw only satisfies the compiler, and the JSONException
            // surfaces unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        // This is written after the four base fields, matching the readString right after
        // super(in).
        dest.writeString(userId);
    }

    public GetMyContactRequest(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    public static final Creator<GetMyContactRequest> CREATOR = new Creator<GetMyContactRequest>() {
        @Override
        public GetMyContactRequest createFromParcel(Parcel source) {
            return new GetMyContactRequest(source);
        }

        @Override
        public GetMyContactRequest[] newArray(int size) {
            return new GetMyContactRequest[size];
        }
    };
    public GetMyContactRequest() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
