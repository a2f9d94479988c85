package com.fenvovel.scout.module.nav.navguidance;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.map.vo.GuidanceSegment;

import java.util.ArrayList;

/**
 * This class stores certain guidance segment's traffic info.
 */
public class TrafficSegment extends GuidanceSegment implements Parcelable {
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
    public double lengthMeters;
    public double averageSpeed;
    public int speedLimit;
    public int pathSegmentIndex;
    public boolean closed;
    public ArrayList<TrafficEdge> trafficEdges;
    public ArrayList<TrafficEdgeIncident> incidents = null;

    public TrafficSegment() {
    }

    /**
     * Builds the list once from every edge's incidents and caches it, so later changes to trafficEdges
     * or to an edge's incidents are not reflected. Returns an empty list when no edge has
     * incidents.
     */
    public ArrayList<TrafficEdgeIncident> getIncidents() {
        if (incidents == null) {
            ArrayList<TrafficEdgeIncident> edgeIncidents = new ArrayList<TrafficEdgeIncident>();
            for (TrafficEdge edge : trafficEdges != null ? trafficEdges : new ArrayList<TrafficEdge>()) {
                if (edge.incidents.size() > 0) {
                    edgeIncidents.addAll(edge.incidents);
                }
            }

            incidents = edgeIncidents;
        }

        return incidents;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Parent fields go first. The Parcel constructor calls super(parcel) first to read them
        // back in the same order.
        super.writeToParcel(dest, i);

        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
        // averageSpeed is written before lengthMeters, which is not the order the fields are
        // declared in. The Parcel constructor must keep this exact write order.
        dest.writeDouble(averageSpeed);
        dest.writeDouble(lengthMeters);
        dest.writeInt(speedLimit);
        dest.writeInt(pathSegmentIndex);
        dest.writeTypedList(trafficEdges);
        // closed is stored as one byte and reads back as true only when the byte is 1.
        dest.writeByte((byte) (closed ? 1 : 0));
    }

    public TrafficSegment(Parcel parcel) {
        super(parcel);

        startLatitude = parcel.readDouble();
        startLongitude = parcel.readDouble();
        endLatitude = parcel.readDouble();
        endLongitude = parcel.readDouble();
        averageSpeed = parcel.readDouble();
        lengthMeters = parcel.readDouble();
        speedLimit = parcel.readInt();
        pathSegmentIndex = parcel.readInt();
        // A null trafficEdges list was written as -1 and reads back as null, not as an empty list.
        trafficEdges = parcel.createTypedArrayList(TrafficEdge.CREATOR);
        closed = (parcel.readByte() == 1);
    }

    public static final Creator<TrafficSegment> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TrafficSegment(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new TrafficSegment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
