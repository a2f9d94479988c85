/*
 * Holds a GeoJSON Point as a type string, defaulting to "Point", and a flat list of doubles. It
 * converts to JSON and crosses a Parcel with type first and coordinates second.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a point as an array of coordinates. In GeoJSON the 'type' attribute for Point
 * geometry objects is of type String and set to the value "Point".
 */
@SuppressWarnings("All")
public class GeoPoint implements JsonPacket {
    public String type;
    public ArrayList<Double> coordinates;

    public GeoPoint() {
        type = "Point";
        coordinates = new ArrayList<Double>();
    }

    /**
     * Keys are skipped for a null type or an empty coordinate list, so a default point yields only
     * the type entry "Point".
     */
    @Override public JSONObject toJsonPacket() throws JSONException {
        JSONObject structArray = new JSONObject();

        if (type != null) {
            structArray.put("type", type);
        }

        if (!coordinates.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (Double d : coordinates) {
                jsonArray.put(d.doubleValue());
            }
            structArray.put("coordinates", jsonArray);
        }

        return structArray;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeList(coordinates);
    }

    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {

        @Override public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };

    /**
     * this() gives coordinates a list for readList to append into, and a type written as null
     * replaces the "Point" default.
     */
    public GeoPoint(Parcel in) {
        this();
        type = in.readString();
        in.readList(coordinates, Double.class.getClassLoader());
    }
}
