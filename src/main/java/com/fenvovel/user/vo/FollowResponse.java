/*
 * Follow response that carries no fields beyond the base service response and only adds Parcel
 * support.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class FollowResponse extends BaseServiceResponse {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        // The response source is stored by its enum name, so responseSource must be non-null here.
        dest.writeString(this.responseSource.name());
    }

    public FollowResponse(Parcel in) {
        super(in);
    }

    public static final Creator<FollowResponse> CREATOR = new Creator<FollowResponse>() {
        @Override
        public FollowResponse createFromParcel(Parcel source) {
            return new FollowResponse(source);
        }

        @Override
        public FollowResponse[] newArray(int size) {
            return new FollowResponse[size];
        }
    };
    public FollowResponse() {
    }
}
