/*
 * Requests the follows list using only the fields inherited from BaseUserRequest, in the same
 * shape as the followers request. toJsonPacket returns the parent's JSON as it is. writeToParcel
 * writes the context, secure token, application id and signature, leaving super(in) to read them
 * back.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Represents the follows list request.
 */
public class ListFollowsRequest extends BaseUserRequest {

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

    public static final Parcelable.Creator<ListFollowsRequest> CREATOR = new Parcelable.Creator<ListFollowsRequest>() {
        public ListFollowsRequest createFromParcel(Parcel in) {
            return new ListFollowsRequest(in);
        }

        public ListFollowsRequest[] newArray(int size) {
            return new ListFollowsRequest[size];
        }
    };

    public ListFollowsRequest() {
        super();
    }

    public ListFollowsRequest(Parcel in) {
        super(in);
    }

}
