package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.TimeRange;

/**
 * Open Times data for API v4.
 */
public class OpenTimeLocal implements Parcelable {
    /**
     * The From.
     */
    public String from;
    /**
     * The To.
     */
    public String to;

    /**
     * Instantiates a new Open time local.
     *
     * @param timeRangeFromSDK the time range from sdk
     */
    public OpenTimeLocal(TimeRange timeRangeFromSDK) {
        // A null range leaves from and to null.
        if (null != timeRangeFromSDK) {
            from = timeRangeFromSDK.getFrom();
            to = timeRangeFromSDK.getTo();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are written as "", so a parcelled copy never holds null.
        dest.writeString(from == null ? "" : from);
        dest.writeString(to == null ? "" : to);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<OpenTimeLocal> CREATOR = new Parcelable.Creator() {
        public OpenTimeLocal createFromParcel(Parcel in) {
            return new OpenTimeLocal(in);
        }

        public OpenTimeLocal[] newArray(int size) {
            return new OpenTimeLocal[size];
        }
    };

    /**
     * Read order mirrors writeToParcel: from, then to.
     */
    public OpenTimeLocal(Parcel in) {
        from = in.readString();
        to = in.readString();
    }
}
