/*
 * Groups integer indices with two lists of TrafficObj entries, points and markers, and parcels the
 * three lists in that order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class Polyline implements JsonPacket {
    public ArrayList<Integer> indices;
    public ArrayList<TrafficObj> points;
    public ArrayList<TrafficObj> markers;
    
    public Polyline() {
        // All three lists are non-null after either constructor, so callers can add to them
        // without null checks.
        this.indices = new ArrayList<>();
        this.points = new ArrayList<>();
        this.markers = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(indices);
        // writeTypedList writes each TrafficObj without its class name, so the reader must pass
        // TrafficObj.CREATOR for exactly these two lists in the same order.
        out.writeTypedList(points);
        out.writeTypedList(markers);
    }

    public static final Parcelable.Creator<Polyline> CREATOR = new Parcelable.Creator<Polyline>() {
        public Polyline createFromParcel(Parcel source) {
            return new Polyline(source);
        }

        public Polyline[] newArray(int size) {
            return new Polyline[size];
        }
    };

    public Polyline(Parcel in) {
        indices = new ArrayList<>();
        points = new ArrayList<>();
        markers = new ArrayList<>();
        in.readList(indices, Integer.class.getClassLoader());
        in.readTypedList(points, TrafficObj.CREATOR);
        in.readTypedList(markers, TrafficObj.CREATOR);
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }
}
