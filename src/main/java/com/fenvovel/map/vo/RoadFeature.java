/*
 * Describes a road feature (its polylines, three enum classifications, title, description, update
 * time and a list of FeatureName entries) and moves it across processes with Parcel. Enums are
 * written by name with an empty string for null, and the constructor restores every field in the
 * order it was written.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.RoadDirection;
import app.route.guidance.RoadStructureType;
import app.route.guidance.RouteType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class RoadFeature implements JsonPacket {
    public ArrayList<Polyline> polylines = new ArrayList<>();
    public RouteType featureType;
    public RoadStructureType accessType;
    public String title;
    public String description;
    public long updatedTime;
    public RoadDirection status;
    public ArrayList<FeatureName> names = new ArrayList<>();
    
    public RoadFeature() {}
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // polylines and names are written as typed lists, so the reader supplies Polyline.CREATOR
        // and FeatureName.CREATOR, and both lists must stay first and last in both methods.
        dest.writeTypedList(polylines);
        dest.writeString(featureType != null ? featureType.name() : "");
        dest.writeString(accessType != null ? accessType.name() : "");
        dest.writeString(title);
        dest.writeString(description);
        dest.writeLong(updatedTime);
        dest.writeString(status != null ? status.name() : "");
        dest.writeTypedList(names);
    }

    public static final Parcelable.Creator<RoadFeature> CREATOR = new Parcelable.Creator<RoadFeature>() {
        public RoadFeature createFromParcel(Parcel source) {
            return new RoadFeature(source);
        }

        public RoadFeature[] newArray(int size) {
            return new RoadFeature[size];
        }
    };

    public RoadFeature(Parcel in) {
        // The lists are field-initialised, so readTypedList fills them in place.
        in.readTypedList(polylines, Polyline.CREATOR);
        String tempFeatureType = in.readString();
        // Each enum string is mapped back only when it is non-empty; an unknown non-empty name
        // makes valueOf throw IllegalArgumentException and ends the whole read.
        if (tempFeatureType != null && !tempFeatureType.isEmpty())
            featureType = RouteType.valueOf(tempFeatureType);
        String tempAccessType = in.readString();
        if (tempAccessType != null && !tempAccessType.isEmpty())
            accessType = RoadStructureType.valueOf(tempAccessType);
        title = in.readString();
        description = in.readString();
        updatedTime = in.readLong();
        String tempStatus = in.readString();
        if (tempStatus != null && !tempStatus.isEmpty())
            status = RoadDirection.valueOf(tempStatus);
        in.readTypedList(names, FeatureName.CREATOR);
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }
}
