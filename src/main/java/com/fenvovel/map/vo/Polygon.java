/*
 * Holds a list of integer indices and an optional Orientation value, parcelled in that order, with
 * the enum sent by name and an empty string for null.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.Orientation;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class Polygon implements JsonPacket {
    public ArrayList<Integer> indices;
    public Orientation shape;
    
    public Polygon() {
        this.indices = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(indices);
        dest.writeString(shape != null ? shape.name() : "");
    }

    public static final Parcelable.Creator<Polygon> CREATOR = new Parcelable.Creator<Polygon>() {
        public Polygon createFromParcel(Parcel source) {
            return new Polygon(source);
        }

        public Polygon[] newArray(int size) {
            return new Polygon[size];
        }
    };

    public Polygon(Parcel in) {
        // indices is created before readList because readList fills an existing list; both
        // constructors leave it non-null.
        this.indices = new ArrayList<>();
        in.readList(indices, Integer.class.getClassLoader());
        String tempShape = in.readString();
        // An empty or null name leaves shape null; any other string must match an Orientation
        // constant, or valueOf throws IllegalArgumentException.
        if (tempShape != null && !tempShape.isEmpty())
            shape = Orientation.valueOf(tempShape);
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }
}
