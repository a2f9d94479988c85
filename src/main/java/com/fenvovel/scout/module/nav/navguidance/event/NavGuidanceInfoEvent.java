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
    public String text;
    public RouteTurnType turnType;
    public int exitNumber;
    public int laneCount;
    public ArrayList<LaneInfo> lanes;
    public int hasLanes;
    public String roadName;
    public String nextRoadName;
    public int remainingDistance;
    public int remainingTime;
    public boolean hasSpeedInfo;
    public int alertCount;
    public int cameraCount;
    public String signText;
    public RouteTurnType nextTurnType;
    public RouteTurnType secondaryTurnType;
    public Location currentLocation;
    public boolean isTollRoad;
    public boolean isHighway;

    public boolean isArrival;
    public Location targetLocation;

    public long timestamp;

    /**
     * The event type is always info for this class.
     */
    public NavGuidanceInfoEvent(int routeIndex, int segmentIndex, int edgeIndex, int pointIndex) {
        super(EventType.info, routeIndex, segmentIndex, edgeIndex, pointIndex);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);

        dest.writeString(text);
        // A null turn type is written as an empty string, because name() cannot be called on null.
        // The reader maps the empty string back to null.
        dest.writeString(turnType == null ? "" : turnType.name());
        dest.writeString(nextTurnType == null ? "" : nextTurnType.name());
        // lanes, hasLanes and hasSpeedInfo are never parcelled. A copy read from a Parcel has them
        // at null, 0 and false.
        dest.writeInt(exitNumber);
        dest.writeInt(laneCount);
        dest.writeString(roadName);
        dest.writeString(nextRoadName);
        dest.writeInt(remainingDistance);
        dest.writeInt(remainingTime);
        dest.writeString(signText);
        dest.writeString(secondaryTurnType == null ? "" : secondaryTurnType.name());
        // Booleans are written as the ints 1 or 0. The reader treats any positive value as true.
        dest.writeInt(isHighway ? 1 : 0);
        dest.writeParcelable(currentLocation, i);
        dest.writeInt(isTollRoad ? 1 : 0);
        dest.writeInt(cameraCount);
        dest.writeInt(alertCount);

        // The fields from timestamp onward come after alertCount in the layout. The reader must
        // keep the same order.
        dest.writeLong(timestamp);

        dest.writeInt(isArrival ? 1 : 0);
        dest.writeParcelable(targetLocation, i);
    }

    public NavGuidanceInfoEvent(Parcel parcel) {
        super(parcel);

        text = parcel.readString();
        String turnTypeStr = parcel.readString();
        // An empty string means no turn type. Any other value must be a RouteTurnType constant
        // name, or valueOf throws.
        turnType = turnTypeStr.isEmpty() ? null : RouteTurnType.valueOf(turnTypeStr);
        turnTypeStr = parcel.readString();
        nextTurnType = turnTypeStr.isEmpty() ? null : RouteTurnType.valueOf(turnTypeStr);
        exitNumber = parcel.readInt();
        laneCount = parcel.readInt();
        roadName = parcel.readString();
        nextRoadName = parcel.readString();
        remainingDistance = parcel.readInt();
        remainingTime = parcel.readInt();
        signText = parcel.readString();
        turnTypeStr = parcel.readString();
        secondaryTurnType = turnTypeStr.isEmpty() ? null : RouteTurnType.valueOf(turnTypeStr);
        isHighway = parcel.readInt() > 0;
        currentLocation = parcel.readParcelable(Location.class.getClassLoader());
        isTollRoad = parcel.readInt() > 0;
        cameraCount = parcel.readInt();
        alertCount = parcel.readInt();

        timestamp = parcel.readLong();

        isArrival = parcel.readInt() > 0;
        targetLocation = parcel.readParcelable(Location.class.getClassLoader());
    }

    /**
     * Rebuilds an info event. The read order must mirror writeToParcel above.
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
