/*
 * Session request with no fields beyond the base user request. It adds only Parcel support.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSessionRequest extends BaseUserRequest {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the four base fields are written, in the order super(in) reads them back.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
    }

    public GetSessionRequest(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetSessionRequest> CREATOR = new Parcelable.Creator<GetSessionRequest>() {
        @Override
        public GetSessionRequest createFromParcel(Parcel source) {
            return new GetSessionRequest(source);
        }

        @Override
        public GetSessionRequest[] newArray(int size) {
            return new GetSessionRequest[size];
        }
    };

    public GetSessionRequest() {
    }

}
