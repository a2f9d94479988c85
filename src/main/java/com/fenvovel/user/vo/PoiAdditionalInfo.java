/*
 * Extra details about a point of interest: name, phone, id, free-text info, location and address.
 * toJsonPacket writes only the fields that are set, nesting location and address as their own
 * JSON, and toString prints that JSON. The Parcel pair writes and reads the same six fields in one
 * fixed order, with location and address as nested Parcelables.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiAdditionalInfo implements JsonPacket {

    public String name;
    public String phone;
    public String id;
    public String additionalInfo;
    public LatLon location;
    public Address address;

    @Override
    public JSONObject toJsonPacket() throws JSONException {

        JSONObject data = new JSONObject();
        // Each key is added only when its field is non-null, so an empty object {} results when
        // nothing is set.
        if(this.name != null) {
            data.put("poi_name", this.name);
        }
        if(this.phone != null) {
            data.put("poi_phone", this.phone);
        }
        if(this.id != null) {
            data.put("poi_id", this.id);
        }
        if(this.additionalInfo != null) {
            data.put("additional_info", this.additionalInfo);
        }
        if(this.location != null) {
            data.put("poi_location", this.location.toJsonPacket());
        }
        if(this.address != null) {
            data.put("poi_address", this.address.toJsonPacket());
        }

        return data;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, the default Object text is returned, so toString never
            // throws a JSONException.
            return super.toString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.id);
        dest.writeString(this.additionalInfo);
        // Nested values may be null: writeParcelable records the null and readParcelable returns
        // null for it, using LatLon's and Address's class loaders on the way back.
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.address, flags);
    }

    public PoiAdditionalInfo(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.id = in.readString();
        this.additionalInfo = in.readString();
        this.location = in.readParcelable(LatLon.class.getClassLoader());
        this.address = in.readParcelable(Address.class.getClassLoader());
    }

    public PoiAdditionalInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PoiAdditionalInfo> CREATOR
            = new Parcelable.Creator<PoiAdditionalInfo>() {
        @Override
        public PoiAdditionalInfo createFromParcel(Parcel in) {
            return new PoiAdditionalInfo(in);
        }

        @Override
        public PoiAdditionalInfo[] newArray(int size) {
            return new PoiAdditionalInfo[size];
        }
    };
}
