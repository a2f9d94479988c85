/*
 * Follow request: the base user request fields plus the id of the user to follow, serialised to
 * JSON or to a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowRequest extends BaseUserRequest {

    public String followUserId;

    @Override
    public JSONObject toJsonPacket() {
        try {
            // The base JSON is extended in place. If followUserId is null, org.json's put removes
            // the key, so it is absent rather than null.
            JSONObject jsonObject = super.toJsonPacket();
            jsonObject.put("follow_user_id", followUserId);
            return jsonObject;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. This lets
            // the method drop the checked JSONException from its signature.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four base fields are written before followUserId, which the constructor reads right
        // after super(in). This only round-trips while the base constructor reads exactly these
        // four values in this order.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        dest.writeString(this.followUserId);
    }

    public FollowRequest(Parcel in) {
        super(in);
        this.followUserId = in.readString();
    }

    public static final Creator<FollowRequest> CREATOR = new Creator<FollowRequest>() {
        @Override
        public FollowRequest createFromParcel(Parcel source) {
            return new FollowRequest(source);
        }

        @Override
        public FollowRequest[] newArray(int size) {
            return new FollowRequest[size];
        }
    };

    public FollowRequest() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
