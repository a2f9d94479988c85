/*
 * Carries one guidance update on top of the shared event fields: turn types, road names,
 * distances, remaining time and arrival state. writeToParcel and the Parcel constructor mirror
 * each other field by field after the base fields, and the static CREATOR calls that constructor.
 * A null turn type is encoded as an empty string and mapped back to null on read. Booleans travel
 * as ints, and any value above zero reads back as true.
 */
package com.fenvovel.scout.module.nav.navguidance.event;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.RouteTurnType;

import com.fenvovel.map.vo.LaneInfo;

import java.util.ArrayList;

/**
 * This class stores the guidance info details.
 */
public class NavGuidanceInfoEvent extends NavGuidanceEvent {
    public String currentStreetName;
    public RouteTurnType turnType;
    public int distanceToTurn;
    public int segmentLength;
    public ArrayList<LaneInfo> lanes;
    public int speedLimit;
    public String roadName;
    public String nextRoadName;
    public int remainingTime;
    public int remainingDistance;
    public boolean hasSpeedInfo;
    public int segmentCount;
    public int segmentNumber;
    public String signText;
    public RouteTurnType nextTurnType;
    public RouteTurnType secondaryTurnType;
    public Location currentLocation;
    public boolean hasArrived;
    public boolean isHighway;

    public boolean isArrival;
    public Location targetLocation;

    public long timestamp;

    /**
     * Fixes the type to info; the detail fields keep their defaults until the caller sets them.
     */
    public NavGuidanceInfoEvent(int routeIndex, int segmentIndex, int edgeIndex, int pointIndex) {
        super(EventType.info, routeIndex, segmentIndex, edgeIndex, pointIndex);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);

        dest.writeString(currentStreetName);
        // Null is written as an empty string rather than null, because the reader calls isEmpty on
        // the value it reads back.
        dest.writeString(turnType == null ? "" : turnType.name());
        dest.writeString(nextTurnType == null ? "" : nextTurnType.name());
        // lanes, speedLimit and hasSpeedInfo are never parcelled. A copy read from a Parcel has them
        // at null, 0 and false.
        dest.writeInt(distanceToTurn);
        dest.writeInt(segmentLength);
        dest.writeString(roadName);
        dest.writeString(nextRoadName);
        dest.writeInt(remainingTime);
        dest.writeInt(remainingDistance);
        dest.writeString(signText);
        dest.writeString(secondaryTurnType == null ? "" : secondaryTurnType.name());
        dest.writeInt(isHighway ? 1 : 0);
        dest.writeParcelable(currentLocation, i);
        dest.writeInt(hasArrived ? 1 : 0);
        // segmentNumber is written before segmentCount here and is read first in the constructor;
        // changing the order on one side only would swap the two values.
        dest.writeInt(segmentNumber);
        dest.writeInt(segmentCount);

        // The fields from timestamp onward come after segmentCount in the layout. The reader must
        // keep the same order.
        dest.writeLong(timestamp);

        dest.writeInt(isArrival ? 1 : 0);
        // targetLocation closes the layout, and the reader also reads it last.
        dest.writeParcelable(targetLocation, i);
    }

    public NavGuidanceInfoEvent(Parcel parcel) {
        super(parcel);

        currentStreetName = parcel.readString();
        String turnTypeStr = parcel.readString();
        // An empty string maps back to null; any other string must be a RouteTurnType constant
        // name, or valueOf throws IllegalArgumentException.
        turnType = turnTypeStr.isEmpty() ? null : RouteTurnType.valueOf(turnTypeStr);
        turnTypeStr = parcel.readString();
        nextTurnType = turnTypeStr.isEmpty() ? null : RouteTurnType.valueOf(turnTypeStr);
        distanceToTurn = parcel.readInt();
        segmentLength = parcel.readInt();
        roadName = parcel.readString();
        nextRoadName = parcel.readString();
        remainingTime = parcel.readInt();
        remainingDistance = parcel.readInt();
        signText = parcel.readString();
        turnTypeStr = parcel.readString();
        secondaryTurnType = turnTypeStr.isEmpty() ? null : RouteTurnType.valueOf(turnTypeStr);
        isHighway = parcel.readInt() > 0;
        currentLocation = parcel.readParcelable(Location.class.getClassLoader());
        hasArrived = parcel.readInt() > 0;
        segmentNumber = parcel.readInt();
        segmentCount = parcel.readInt();

        timestamp = parcel.readLong();

        isArrival = parcel.readInt() > 0;
        targetLocation = parcel.readParcelable(Location.class.getClassLoader());
    }

    /**
     * The creator is typed to the base class and newArray returns NavGuidanceEvent arrays, while
     * createFromParcel builds a NavGuidanceInfoEvent.
     */
    public static final Creator<NavGuidanceEvent> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NavGuidanceInfoEvent(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NavGuidanceEvent[size];
        }
    };
}
