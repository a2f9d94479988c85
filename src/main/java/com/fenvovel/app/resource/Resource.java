/*
 * Carries one named resource's bytes, with flags for compression, version and checksum, so it can
 * pass between Android components as a Parcelable. writeToParcel flattens the five fields, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.fenvovel.app.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class Resource implements Parcelable {
    public String name;
    public byte[] data;
    public boolean compressed;
    public String version;
    public String checksum;

    public Resource(String name, byte[] data, boolean compressed, String version, String checksum) {
        this.name = name;
        this.data = data;
        this.compressed = compressed;
        this.version = version;
        this.checksum = checksum;
    }

    public static final Creator<Resource> CREATOR = new Creator() {
        @Override
        public Resource createFromParcel(Parcel in) {
            return new Resource(in);
        }

        @Override
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByteArray(data);
        // The boolean travels as an int, 1 or 0, and reading treats any positive value as true.
        // The two sides stay in step only while their field order matches exactly.
        dest.writeInt(compressed ? 1 : 0);
        dest.writeString(version);
        dest.writeString(checksum);
    }

    public Resource(Parcel in) {
        name = in.readString();
        data = in.createByteArray();
        compressed = in.readInt() > 0;
        version = in.readString();
        checksum = in.readString();
    }
}
