/*
 * Holds one point feature on the map (node ids, ranks and timestamps lists, label and text fields,
 * two enum classifications and an optional Polyline) and moves it between processes through
 * Android's Parcel. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order, so any field added must be written and read at the same position in both. Enums travel as
 * their name strings, with an empty string standing in for null.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.FontType;
import app.route.guidance.PointType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class PointFeature implements JsonPacket {
    public ArrayList<Integer> nodeIds = new ArrayList<>();
    public PointType featureType;
    public String label;
    public String notes;
    public int priority;
    public String source;
    public ArrayList<Integer> ranks = new ArrayList<>();
    public FontType category;
    public Polyline polyline;
    public ArrayList<Long> timestamps = new ArrayList<>();
    public long timestamp;
    public String reference;
    
    public PointFeature() {}
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.nodeIds);
        // A null featureType is written as an empty string; the constructor turns an empty or null
        // string back into null rather than calling valueOf, which would throw on it.
        dest.writeString(featureType != null ? featureType.name() : "");
        dest.writeString(label);
        dest.writeString(notes);
        dest.writeInt(priority);
        dest.writeString(source);
        dest.writeList(ranks);
        dest.writeString(category != null ? category.name() : "");
        // writeParcelable records the polyline's class before its data, so the reader needs
        // Polyline's class loader, and a null polyline comes back as null.
        dest.writeParcelable(polyline, flags);
        dest.writeList(timestamps);
        dest.writeLong(timestamp);
        dest.writeString(reference);
    }

    public static final Parcelable.Creator<PointFeature> CREATOR = new Parcelable.Creator<PointFeature>() {
        public PointFeature createFromParcel(Parcel source) {
            return new PointFeature(source);
        }

        public PointFeature[] newArray(int size) {
            return new PointFeature[size];
        }
    };

    public PointFeature(Parcel in) {
        // The lists are created at field initialisation, so readList fills these existing lists
        // instead of replacing them.
        in.readList(nodeIds, Integer.class.getClassLoader());
        String tempFeatureType = in.readString();
        if (tempFeatureType != null && !tempFeatureType.isEmpty())
            featureType = PointType.valueOf(tempFeatureType);
        label = in.readString();
        notes = in.readString();
        priority = in.readInt();
        source = in.readString();
        in.readList(ranks, Integer.class.getClassLoader());
        String tempCategory = in.readString();
        if (tempCategory != null && !tempCategory.isEmpty())
            category = FontType.valueOf(tempCategory);
        polyline = in.readParcelable(Polyline.class.getClassLoader());
        in.readList(timestamps, Long.class.getClassLoader());
        timestamp = in.readLong();
        reference = in.readString();
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }
}
