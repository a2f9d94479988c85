package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One deal of a place, as DealsFacet.fromJson reads it from the "deal_*" keys. start and end are
 * times in seconds; amount is in whole currency units.
 */
public class DealsDetail implements Parcelable
{
    public String id;
    public String name;
    public String desc;
    public String text;
    public String url;
    public int amount;
    public int start;
    public int end;
    public String imageSmall;
    public String imageMedium;
    public String imageLarge;

    public DealsDetail() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeInt(amount);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeString(imageSmall);
        dest.writeString(imageMedium);
        dest.writeString(imageLarge);
    }

    public static final Parcelable.Creator<DealsDetail> CREATOR = new Parcelable.Creator<DealsDetail>()
    {
        public DealsDetail createFromParcel(Parcel in) {
            return new DealsDetail(in);
        }

        public DealsDetail[] newArray(int size) {
            return new DealsDetail[size];
        }
    };

    public DealsDetail(Parcel in) {
        id = in.readString();
        name = in.readString();
        desc = in.readString();
        text = in.readString();
        url = in.readString();
        amount = in.readInt();
        start = in.readInt();
        end = in.readInt();
        imageSmall = in.readString();
        imageMedium = in.readString();
        imageLarge = in.readString();
    }
}
