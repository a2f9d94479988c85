package com.fenvovel.scout.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.user.vo.Marker;

/**
 * A parcelable favourites folder: the user marker that names it and how many items it holds.
 */
public class FolderUserItem implements Parcelable {

    public Marker marker;

    public int itemCount;

    public FolderUserItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(marker, flags);
        dest.writeInt(itemCount);
    }

    private FolderUserItem(Parcel in) {
        this.marker = in.readParcelable(Marker.class.getClassLoader());
        this.itemCount = in.readInt();
    }

    public static final Creator<FolderUserItem> CREATOR = new Creator<FolderUserItem>() {

        @Override
        public FolderUserItem createFromParcel(Parcel source) {
            return new FolderUserItem(source);
        }

        @Override
        public FolderUserItem[] newArray(int size) {
            return new FolderUserItem[size];
        }
    };
}
