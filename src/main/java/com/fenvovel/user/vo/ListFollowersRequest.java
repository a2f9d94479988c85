/*
 * Asks for the current user's followers using only the fields inherited from BaseUserRequest, with
 * none added. toJsonPacket passes the parent's JSON through unchanged. writeToParcel writes the
 * context, secure token, application id and signature, and super(in) is left to read them back.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Represents the followers list request.
 */
public class ListFollowersRequest extends BaseUserRequest {

    @Override
    public JSONObject toJsonPacket() {
        return super.toJsonPacket();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
    }

    public static final Parcelable.Creator<ListFollowersRequest> CREATOR = new Parcelable.Creator<ListFollowersRequest>() {
        public ListFollowersRequest createFromParcel(Parcel in) {
            return new ListFollowersRequest(in);
        }

        public ListFollowersRequest[] newArray(int size) {
            return new ListFollowersRequest[size];
        }
    };

    public ListFollowersRequest() {
        super();
    }

    public ListFollowersRequest(Parcel in) {
        super(in);
    }

}
