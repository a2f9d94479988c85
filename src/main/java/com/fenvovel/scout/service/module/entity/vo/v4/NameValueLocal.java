/*
 * Copies one SDK name-value pair into a Parcelable that can be passed between Android components.
 */
package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.common.NameValue;

/**
 * Name-value data for API v4.
 */
public class NameValueLocal implements Parcelable {
    /**
     * The Name.
     */
    public String name;
    /**
     * The Value.
     */
    public String value;

    /**
     * Instantiates a new Name value local.
     *
     * @param nvFromSDK the name value from sdk
     */
    public NameValueLocal(NameValue nvFromSDK) {
        // A null source leaves both fields null.
        if (null != nvFromSDK) {
            name = nvFromSDK.getName();
            value = nvFromSDK.getValue();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as empty strings, so after a trip through a Parcel a missing
        // name or value comes back as "" rather than null.
        dest.writeString(name == null ? "" : name);
        dest.writeString(value == null ? "" : value);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<NameValueLocal> CREATOR = new Parcelable.Creator() {
        public NameValueLocal createFromParcel(Parcel in) {
            return new NameValueLocal(in);
        }

        public NameValueLocal[] newArray(int size) {
            return new NameValueLocal[size];
        }
    };

    /**
     * Reads name then value, the same order writeToParcel uses.
     */
    public NameValueLocal(Parcel in) {
        name = in.readString();
        value = in.readString();
    }
}
