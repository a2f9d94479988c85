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

    public int sequence;
    public int distance;
    public int duration;
    public int speed;
    public Location location;
    public TrafficIncident startIncident;
    public TrafficIncident endIncident;
    public int incidentDistance;
    public int endIncidentDistance;

    public NavGuidanceEvent(EventType type, int sequence, int distance, int duration, int speed) {
        this.type = type;
        this.sequence = sequence;
        this.distance = distance;
        this.duration = duration;
        this.speed = speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // This write order is the parcel layout. The Parcel constructor reads the same sequence,
        // and subclasses append their own fields after it.
        dest.writeString(type.name());
        dest.writeInt(sequence);
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeInt(speed);
        // A null location or incident is written as a null marker and reads back as null.
        dest.writeParcelable(location, i);
        dest.writeParcelable(startIncident, i);
        dest.writeParcelable(endIncident, i);
        dest.writeInt(incidentDistance);
        dest.writeInt(endIncidentDistance);
    }

    public NavGuidanceEvent(Parcel parcel) {
        // valueOf throws IllegalArgumentException if the stored name matches no EventType
        // constant.
        type = EventType.valueOf(parcel.readString());
        sequence = parcel.readInt();
        distance = parcel.readInt();
        duration = parcel.readInt();
        speed = parcel.readInt();
        // A class loader is passed so the Parcelable's CREATOR can be found when reading.
        location = parcel.readParcelable(Location.class.getClassLoader());
        startIncident = parcel.readParcelable(TrafficIncident.class.getClassLoader());
        endIncident = parcel.readParcelable(TrafficIncident.class.getClassLoader());
        incidentDistance = parcel.readInt();
        endIncidentDistance = parcel.readInt();
    }
}
