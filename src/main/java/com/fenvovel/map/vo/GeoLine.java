/*
 * Holds a GeoJSON LineString: a type string that defaults to "LineString" and a list of positions,
 * each of which is a list of doubles. toJsonPacket turns it into JSON. writeToParcel and the
 * Parcel constructor carry it across a Parcel, writing and reading type and then coordinates in
 * the same order.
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
 * Describes a line as an array of coordinates. In GeoJSON the 'type' attribute for LineString
 * geometry objects is of type String and set to the value "LineString".
 */
@SuppressWarnings("All")
public class GeoLine implements JsonPacket {
    public String type;
    public ArrayList<ArrayList<Double>> coordinates;

    public GeoLine() {
        type = "LineString";
        coordinates = new ArrayList<ArrayList<Double>>();
    }

    /**
     * The type key appears only when type is non-null, and coordinates only when there is at least
     * one position. Each inner list becomes a nested array, so two positions give [[a,b],[c,d]].
     */
    @Override public JSONObject toJsonPacket() throws JSONException {
        JSONObject structArray = new JSONObject();

        if (type != null) {
            structArray.put("type", type);
        }

        if (!coordinates.isEmpty()) {
            JSONArray geoJson = new JSONArray();

            for (ArrayList<Double> d : coordinates) {
                JSONArray jsonArray = new JSONArray();
                for (Double coord : d) {
                    jsonArray.put(coord.doubleValue());
                }

                geoJson.put(jsonArray);
            }
            structArray.put("coordinates", geoJson);
        }

        return structArray;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeList(coordinates);
    }

    public static final Parcelable.Creator<GeoLine> CREATOR = new Parcelable.Creator<GeoLine>() {

        @Override public GeoLine createFromParcel(Parcel in) {
            return new GeoLine(in);
        }

        @Override public GeoLine[] newArray(int size) {
            return new GeoLine[size];
        }
    };

    /**
     * this() sets the defaults first and the values read replace them, so a type written as null
     * comes back null rather than "LineString".
     */
    public GeoLine(Parcel in) {
        this();

        type = in.readString();
        in.readList(coordinates, ArrayList.class.getClassLoader());
    }


}
