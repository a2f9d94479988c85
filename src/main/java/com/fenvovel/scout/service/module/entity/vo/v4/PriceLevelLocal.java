package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Price level of a place for API v4: the level and its display text (e.g. 2 and "$$").
 */
public class PriceLevelLocal implements Parcelable {
    /**
     * The Level.
     */
    public int level;
    /**
     * The Display text.
     */
    public String displayText;

    public PriceLevelLocal() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(displayText);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<PriceLevelLocal> CREATOR = new Parcelable.Creator<PriceLevelLocal>() {
        public PriceLevelLocal createFromParcel(Parcel in) {
            return new PriceLevelLocal(in);
        }

        public PriceLevelLocal[] newArray(int size) {
            return new PriceLevelLocal[size];
        }
    };

    /**
     * Read order mirrors writeToParcel: level, then display text.
     */
    public PriceLevelLocal(Parcel in) {
        level = in.readInt();
        displayText = in.readString();
    }
}
