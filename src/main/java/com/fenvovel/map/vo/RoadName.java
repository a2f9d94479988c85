/*
 * Holds a road's full and short Name. fillFromJson builds it from JSON, toJsonPacket turns it back
 * into JSON, and it is parcelled as two nullable Parcelables.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadName implements JsonPacket {   
    public Name name;
    public Name shortName;
    
    public RoadName() {}

    public void fillFromJson(JSONObject json) throws JSONException {
        // An absent key leaves the existing field as it was rather than clearing it. A present key
        // whose value is not an object makes getJSONObject throw JSONException.
        if (json.has("name")) {
            name = new Name();
            name.parseJson(json.getJSONObject("name"));
        }
        if (json.has("short_name")) {
            shortName = new Name();
            shortName.parseJson(json.getJSONObject("short_name"));
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Null names are left out, so a RoadName with neither name set yields an empty object,
        // which fillFromJson reads back without setting anything.
        if (name != null) {
            json.put("name", name.toJsonPacket());
        }
        if (shortName != null) {
            json.put("short_name", shortName.toJsonPacket());
        }

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(name, flags);
        dest.writeParcelable(shortName, flags);
    }

    public static final Parcelable.Creator<RoadName> CREATOR = new Parcelable.Creator<RoadName>() {
        public RoadName createFromParcel(Parcel source) {
            return new RoadName(source);
        }

        public RoadName[] newArray(int size) {
            return new RoadName[size];
        }
    };

    public RoadName(Parcel in) {
       name = in.readParcelable(Name.class.getClassLoader());
       shortName = in.readParcelable(Name.class.getClassLoader());
    }
}
