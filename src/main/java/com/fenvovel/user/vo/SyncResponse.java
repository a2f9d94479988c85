/*
 * Reports the time at which a synchronization was carried out, adding one long to the base service
 * response. The base fields are written first so that the Parcel constructor, which calls
 * super(in) first, reads syncTimestamp last.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class SyncResponse
        extends BaseServiceResponse
{
    /**
     * This property indicates the synchronization that has happened for this
     * request is performed at this sync date time
     */
    public long syncTimestamp;

    public SyncResponse()
    {}

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(this.status, flags);
        out.writeLong(this.elapsedTime);
        out.writeString(this.metaData);
        // responseSource is dereferenced for its name, so it must be non-null when the response is
        // parceled.
        out.writeString(this.responseSource.name());
        out.writeLong(this.syncTimestamp);
    }

    public static final Parcelable.Creator<SyncResponse> CREATOR = new Parcelable.Creator<SyncResponse>() {
        @Override
        public SyncResponse createFromParcel(Parcel in)
        {
            return new SyncResponse(in);
        }

        @Override
        public SyncResponse[] newArray(int size)
        {
            return new SyncResponse[size];
        }
    };

    @SuppressWarnings("unchecked")
    public SyncResponse(Parcel in)
    {
        super(in);
        this.syncTimestamp = in.readLong();
    }
}
