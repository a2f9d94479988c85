/*
 * Holds a route location: a coordinate, an address, a list of link ids and a location type. The
 * parcel form writes these four in order and the Parcel constructor reads them back in the same
 * order, storing the type by enum name.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONObject;

public class Location implements JsonPacket {

    public LatLon position;

    public Address address;

    public ArrayList<Long> linkIds = new ArrayList<>();

    public LocationType locationType = LocationType.Default;


    public Location() {
    }

    @Override
    public JSONObject toJsonPacket() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeParcelable(address, flags);
        dest.writeList(linkIds);
        // The type travels by name, so LocationType.valueOf on the read side needs the same
        // constant names.
        dest.writeString(locationType.name());
    }

    public Location(Parcel in) {
        position = in.readParcelable(LatLon.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
        in.readList(linkIds, Integer.class.getClassLoader());
        locationType = LocationType.valueOf(in.readString());
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Each type carries a fixed numeric code, here 1, 3, 4 and 5, returned by value() and separate
     * from the ordinal.
     */
    public enum LocationType {
        Default(1),
        AutoCalculatedWayPoint(3),
        UserInputWayPoint(4),
        POI(5);

        public int code;

        LocationType(int code) {
            this.code = code;
        }

        public int value() {
            return this.code;
        }
    }
}
