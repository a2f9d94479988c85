/*
 * Holds one file's id, path and timestamp and carries them across Android process boundaries as a
 * Parcelable, rebuilt through CREATOR.
 */
package com.fenvovel.filesync.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

public class FileSyncBean implements JsonPacket {
    public static final Parcelable.Creator<FileSyncBean> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new FileSyncBean(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new FileSyncBean[size];
        }
    };
    /**
     * Starts at Long.MIN_VALUE so an unset timestamp differs from a real value such as zero.
     */
    public long timestamp = Long.MIN_VALUE;
    public String id;
    public String path;

    public FileSyncBean() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes id, path and timestamp in the order the Parcel constructor reads them, and
        // reordering either side shifts every field; subclass fields are not written.
        parcel.writeString(id);
        parcel.writeString(path);
        parcel.writeLong(timestamp);
    }

    public FileSyncBean(Parcel parcel) {
        id = parcel.readString();
        path = parcel.readString();
        timestamp = parcel.readLong();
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
