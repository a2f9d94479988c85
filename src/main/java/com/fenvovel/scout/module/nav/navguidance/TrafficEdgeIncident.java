package com.fenvovel.scout.module.nav.navguidance;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.map.vo.TrafficIncident;

/**
 * distance is written after all TrafficIncident fields and read back in the same place, after
 * super(parcel). The superclass must read exactly what it writes.
 */
public class TrafficEdgeIncident extends TrafficIncident implements Parcelable {
    public static final Creator<TrafficEdgeIncident> CREATOR = new Creator<TrafficEdgeIncident>() {
        @Override
        public TrafficEdgeIncident createFromParcel(Parcel in) {
            return new TrafficEdgeIncident(in);
        }

        @Override
        public TrafficEdgeIncident[] newArray(int size) {
            return new TrafficEdgeIncident[size];
        }
    };

    public float distance;

    public TrafficEdgeIncident() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(distance);
    }

    public TrafficEdgeIncident(Parcel parcel) {
        super(parcel);
        distance = parcel.readFloat();
    }
}
