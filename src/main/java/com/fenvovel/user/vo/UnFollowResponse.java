/*
 * Parcelable response to the unfollow call, with no fields of its own. It writes and reads only
 * the base response values.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class UnFollowResponse extends BaseServiceResponse
{
    public UnFollowResponse()
    {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        // responseSource must be non-null when the response is parcelled, because its name() is
        // written.
        dest.writeString(responseSource.name());
    }

    public UnFollowResponse(Parcel parcel)
    {
        super(parcel);
    }

    public static final Creator<UnFollowResponse> CREATOR = new Creator<UnFollowResponse>()
    {
        public UnFollowResponse createFromParcel(Parcel in)
        {
            return new UnFollowResponse(in);
        }

        public UnFollowResponse[] newArray(int size)
        {
            return new UnFollowResponse[size];
        }
    };
}
