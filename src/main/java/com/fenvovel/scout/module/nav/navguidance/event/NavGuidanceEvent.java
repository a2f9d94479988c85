/*
 * Holds the fields every guidance event shares, and writes and reads them as the first part of
 * each subclass's Parcel layout. Subclasses call super.writeToParcel before writing their own
 * fields and super(parcel) before reading theirs, so the base order and each subclass order must
 * stay in step. The type tag travels as its enum name and is restored by valueOf, which throws
 * IllegalArgumentException for a name that is not one of the three constants.
 */
package com.fenvovel.scout.module.nav.navguidance.event;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.map.vo.TrafficIncident;

/**
 * This class stores commonly used guidance event data shared by the info, voice
 * and traffic update events.
 */

public abstract class NavGuidanceEvent implements Parcelable {
    public enum EventType {
        info, voice, trafficUpdate
    }

    public EventType type;

    public int routeIndex;
    public int segmentIndex;
    public int edgeIndex;
    public int pointIndex;
    public Location location;
    public TrafficIncident startIncident;
    public TrafficIncident endIncident;
    public int incidentDistance;
    public int endIncidentDistance;

    public NavGuidanceEvent(EventType type, int routeIndex, int segmentIndex, int edgeIndex, int pointIndex) {
        this.type = type;
        this.routeIndex = routeIndex;
        this.segmentIndex = segmentIndex;
        this.edgeIndex = edgeIndex;
        this.pointIndex = pointIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // type must be set before parcelling, because its name is written here and the reader
        // turns it back into a constant with EventType.valueOf.
        dest.writeString(type.name());
        dest.writeInt(routeIndex);
        dest.writeInt(segmentIndex);
        dest.writeInt(edgeIndex);
        dest.writeInt(pointIndex);
        // A null location or incident is written as null and reads back as null.
        dest.writeParcelable(location, i);
        dest.writeParcelable(startIncident, i);
        dest.writeParcelable(endIncident, i);
        dest.writeInt(incidentDistance);
        dest.writeInt(endIncidentDistance);
    }

    public NavGuidanceEvent(Parcel parcel) {
        type = EventType.valueOf(parcel.readString());
        routeIndex = parcel.readInt();
        segmentIndex = parcel.readInt();
        edgeIndex = parcel.readInt();
        pointIndex = parcel.readInt();
        location = parcel.readParcelable(Location.class.getClassLoader());
        startIncident = parcel.readParcelable(TrafficIncident.class.getClassLoader());
        endIncident = parcel.readParcelable(TrafficIncident.class.getClassLoader());
        incidentDistance = parcel.readInt();
        endIncidentDistance = parcel.readInt();
    }
}
