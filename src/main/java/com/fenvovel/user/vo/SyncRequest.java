/*
 * Asks for synchronization of one content scope since a given timestamp and carries itself across
 * a Parcel after the user-request fields it inherits. writeToParcel puts those inherited fields
 * first, and the Parcel constructor lets super(in) read them before it reads the type and the
 * timestamp.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.ContentScope;

public class SyncRequest
        extends BaseUserRequest
{
    /**
     * This property indicates the category for which synchronization is
     * performed.
     */
    public ContentScope type;

    /**
     * This property indicates the latest synchronization timestamp
     */
    public long latestSyncTimestamp;

    public SyncRequest()
    {}

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(this.context, flags);
        out.writeString(this.secureToken);
        out.writeString(this.applicationId);
        out.writeString(this.applicationSignature);

        // type must be set before parceling, because its name is written without a null check, and
        // the constructor passes it back through ContentScope.valueOf.
        out.writeString(this.type.name());
        out.writeLong(this.latestSyncTimestamp);
    }

    public static final Parcelable.Creator<SyncRequest> CREATOR = new Parcelable.Creator<SyncRequest>() {
        @Override
        public SyncRequest createFromParcel(Parcel in)
        {
            return new SyncRequest(in);
        }

        @Override
        public SyncRequest[] newArray(int size)
        {
            return new SyncRequest[size];
        }
    };

    @SuppressWarnings("unchecked")
    public SyncRequest(Parcel in)
    {
        super(in);
        this.type = ContentScope.valueOf(in.readString());
        this.latestSyncTimestamp = in.readLong();
    }
}
