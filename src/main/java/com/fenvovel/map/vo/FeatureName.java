package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name of a road feature in one language.
 */
public class FeatureName implements Parcelable {
    public String name;
    public String language;

    public FeatureName() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(language);
    }

    public static final Parcelable.Creator<FeatureName> CREATOR = new Parcelable.Creator<FeatureName>() {
        public FeatureName createFromParcel(Parcel source) {
            return new FeatureName(source);
        }

        public FeatureName[] newArray(int size) {
            return new FeatureName[size];
        }
    };

    public FeatureName(Parcel in) {
        name = in.readString();
        language = in.readString();
    }
}
