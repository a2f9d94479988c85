/*
 * Carries the traffic data for one route edge and moves it between processes as a Parcelable. The
 * data covers speeds, length, default time, delay, a start and end index, and the incidents on the
 * edge.
 */
package com.fenvovel.scout.module.nav.navguidance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * writeToParcel and the Parcel constructor must use the same field order: maxSpeed, averageSpeed,
 * lengthMeters, defaultTime, trafficDelay, startIndex, endIndex, incidents. This differs from the
 * declaration order of the fields.
 */
public class TrafficEdge implements Parcelable {
    /**
     * Rebuilds an instance through the Parcel constructor.
     */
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
    public double averageSpeed;
    public double maxSpeed;
    public double defaultTime;
    public double trafficDelay;
    public int lengthMeters;
    public int startIndex;
    public int endIndex;
    /**
     * Written with writeTypedList, which writes a null list as length -1; createTypedArrayList
     * reads that back as null. Elements are rebuilt with TrafficEdgeIncident.CREATOR.
     */
    public ArrayList<TrafficEdgeIncident> incidents;

    /**
     * Leaves the numbers at 0 and incidents null.
     */
    public TrafficEdge() {

    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(maxSpeed);
        dest.writeDouble(averageSpeed);
        dest.writeInt(lengthMeters);
        dest.writeDouble(defaultTime);
        dest.writeDouble(trafficDelay);
        dest.writeInt(startIndex);
        dest.writeInt(endIndex);
        dest.writeTypedList(incidents);
    }

    public TrafficEdge(Parcel in) {
        maxSpeed = in.readDouble();
        averageSpeed = in.readDouble();
        lengthMeters = in.readInt();
        defaultTime = in.readDouble();
        trafficDelay = in.readDouble();
        startIndex = in.readInt();
        endIndex = in.readInt();
        incidents = in.createTypedArrayList(TrafficEdgeIncident.CREATOR);
    }
}
