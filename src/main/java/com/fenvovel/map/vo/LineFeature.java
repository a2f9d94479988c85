/*
 * Holds a line feature: a list of polylines with a label, a line type, a source and an update
 * time. Only the parcel form is implemented, with writeToParcel and the Parcel constructor using
 * the same field order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.LineType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class LineFeature implements JsonPacket {

    public ArrayList<Polyline> polylines = new ArrayList<>();

    public String label;

    public LineType featureType;

    public String source;

    public long updatedTime;

    public LineFeature() {
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(polylines);
        dest.writeString(label);
        // A null type is written as an empty string, since valueOf cannot take null on the read
        // side.
        dest.writeString(featureType == null ? "" : featureType.name());
        dest.writeString(source);
        dest.writeLong(updatedTime);
    }

    public LineFeature(Parcel in) {
        polylines = new ArrayList<>();
        in.readTypedList(polylines, Polyline.CREATOR);
        label = in.readString();
        String typeStr = in.readString();
        // An empty or null string leaves featureType null, which turns a null written by
        // writeToParcel back into null.
        if (typeStr != null && !typeStr.isEmpty()){
            featureType = LineType.valueOf(typeStr);
        }
        source = in.readString();
        updatedTime = in.readLong();
    }

    public static final Parcelable.Creator<LineFeature> CREATOR = new Parcelable.Creator<LineFeature>() {
        public LineFeature createFromParcel(Parcel source) {
            return new LineFeature(source);
        }

        public LineFeature[] newArray(int size) {
            return new LineFeature[size];
        }
    };
}
