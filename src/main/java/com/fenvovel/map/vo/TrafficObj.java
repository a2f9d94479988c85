package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of a traffic polyline, or a marker on it: its position and the speed there in meters
 * per second.
 */
public class TrafficObj implements Parcelable {
    public double lat;
    public double lon;
    public double speed;

    public TrafficObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(lat);
        out.writeDouble(lon);
        out.writeDouble(speed);
    }

    public static final Parcelable.Creator<TrafficObj> CREATOR = new Parcelable.Creator<TrafficObj>() {
        public TrafficObj createFromParcel(Parcel source) {
            return new TrafficObj(source);
        }

        public TrafficObj[] newArray(int size) {
            return new TrafficObj[size];
        }
    };

    public TrafficObj(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        speed = in.readDouble();
    }
}
