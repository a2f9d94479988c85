package com.fenvovel.scout.module.nav.navguidance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * writeToParcel and the Parcel constructor must use the same field order: latitude, longitude,
 * delay, speed, length, startIndex, endIndex, incidents. This differs from the declaration order
 * of the fields.
 */
public class TrafficEdge implements Parcelable {
    public static final Creator<TrafficEdge> CREATOR = new Creator<TrafficEdge>() {
        @Override
        public TrafficEdge createFromParcel(Parcel in) {
            return new TrafficEdge(in);
        }

        @Override
        public TrafficEdge[] newArray(int size) {
            return new TrafficEdge[size];
        }
    };
    public double longitude;
    public double latitude;
    public double speed;
    public double length;
    public int delay;
    public int startIndex;
    public int endIndex;
    public ArrayList<TrafficEdgeIncident> incidents;

    public TrafficEdge() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(delay);
        dest.writeDouble(speed);
        dest.writeDouble(length);
        dest.writeInt(startIndex);
        dest.writeInt(endIndex);
        // A null incidents list is written as a marker, and createTypedArrayList reads it back as
        // null, not as an empty list.
        dest.writeTypedList(incidents);
    }

    public TrafficEdge(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        delay = in.readInt();
        speed = in.readDouble();
        length = in.readDouble();
        startIndex = in.readInt();
        endIndex = in.readInt();
        incidents = in.createTypedArrayList(TrafficEdgeIncident.CREATOR);
    }
}
