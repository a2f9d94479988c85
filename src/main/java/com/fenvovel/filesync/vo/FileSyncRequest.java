/*
 * Groups file sync beans under one request id and carries them as a Parcelable, with the list and
 * the id written and read in the same order.
 */
package com.fenvovel.filesync.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FileSyncRequest implements JsonPacket {
    public static final Parcelable.Creator<FileSyncRequest> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new FileSyncRequest(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new FileSyncRequest[size];
        }
    };
    public List<FileSyncBean> beans;
    public String requestId;

    /**
     * Starts with an empty list so callers can add beans without a null check.
     */
    public FileSyncRequest() {
        beans = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(beans);
        parcel.writeString(requestId);
    }

    public FileSyncRequest(Parcel parcel) {
        // Reads into a fresh list; the FileSyncBean class loader lets readList find each element's
        // CREATOR, so the elements must have been written with writeList as above.
        parcel.readList(beans = new ArrayList(), FileSyncBean.class.getClassLoader());
        requestId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }
}
