/*
 * Carries the traffic segments of a traffic update after the shared event fields. Each segment
 * parcels its GuidanceSegment part first and then its own fields. On read, each one is rebuilt
 * through TrafficSegment.CREATOR.
 */
package com.fenvovel.scout.module.nav.navguidance.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.scout.module.nav.navguidance.TrafficSegment;

import java.util.ArrayList;

/**
 * Guidance event parcel that stores the traffic segments of a traffic update.
 */
public class NavTrafficUpdateEvent extends NavGuidanceEvent {
    public ArrayList<TrafficSegment> segments;

    public NavTrafficUpdateEvent(int routeIndex, int segmentIndex, int edgeIndex, int pointIndex) {
        super(EventType.trafficUpdate, routeIndex, segmentIndex, edgeIndex, pointIndex);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeTypedList(segments);
    }

    public NavTrafficUpdateEvent(Parcel parcel) {
        super(parcel);

        // The segments' cached incident lists are not parcelled, so each copy rebuilds them from
        // its trafficEdges on the first getIncidents call. A null segments list reads back as
        // null.
        segments = parcel.createTypedArrayList(TrafficSegment.CREATOR);
    }

    public static final Creator<NavTrafficUpdateEvent> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NavTrafficUpdateEvent(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NavTrafficUpdateEvent[size];
        }
    };

}
