package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

/**
 * Building-block tile request. The Parcel layout is the base-class part followed by zoom, x and y.
 */
public class BuildingBlockRequest extends BaseServiceRequest {
    public int zoom;
    public int x;
    public int y;

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or Parcelable#PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        // context goes first because super(in) runs before the int fields are read back.
        dest.writeParcelable(context, flags);
        dest.writeInt(zoom);
        dest.writeInt(x);
        dest.writeInt(y);
    }

    /*creator for interface Parcelable*/
    public static final Parcelable.Creator<BuildingBlockRequest> CREATOR = new Parcelable.Creator<BuildingBlockRequest>() {

        @Override public BuildingBlockRequest createFromParcel(Parcel source) {
            return new BuildingBlockRequest(source);
        }

        @Override public BuildingBlockRequest[] newArray(int size) {
            return new BuildingBlockRequest[size];
        }
    };

    /**
     * The read order must mirror writeToParcel exactly.
     */
    public BuildingBlockRequest(Parcel in) {
        super(in);
        zoom = in.readInt();
        x = in.readInt();
        y = in.readInt();
    }

    public BuildingBlockRequest() {

    }
}
