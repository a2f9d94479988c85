package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.AreaType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Parcelable area record. Fields are written and read in the same fixed order: polygons, name,
 * type, label, version.
 */
public class AreaFeature implements JsonPacket {
    public ArrayList<Polygon> polygons = new ArrayList<>();
    public String name;
    public long version;
    public String label;
    public AreaType type;

    /**
     * describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or Parcelable#PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; reordering either side shifts every later
        // field.
        dest.writeTypedList(polygons);
        dest.writeString(name);
        // A null type is written as "" because the reader treats "" or null as "no type".
        dest.writeString(type == null ? "" : type.name());
        dest.writeString(label);
        dest.writeLong(version);
    }

    @Override public JSONObject toJsonPacket() {
        return null;
    }

    /*creator for interface Parcelable*/
    public static final Parcelable.Creator<AreaFeature> CREATOR = new Parcelable.Creator<AreaFeature>() {

        @Override public AreaFeature createFromParcel(Parcel source) {
            return new AreaFeature(source);
        }

        @Override public AreaFeature[] newArray(int size) {
            return new AreaFeature[size];
        }
    };

    public AreaFeature(Parcel in) {
        // Start from a fresh list so only the parceled polygons are kept.
        polygons = new ArrayList<>();
        in.readTypedList(polygons, Polygon.CREATOR);
        name = in.readString();

        //in case type is null or empty, don't initialize with AreaType.valueOf(), as this will throw IllegalArgumentException.
        String areaType = in.readString();
        if (areaType != null && !areaType.isEmpty()) {
            type = AreaType.valueOf(areaType);
        }

        label = in.readString();
        version = in.readLong();
    }

    public AreaFeature() {

    }
}
