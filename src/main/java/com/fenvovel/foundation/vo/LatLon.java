/*
 * Holds a latitude and longitude as doubles and moves them between a JSON object with "lat" and
 * "lon" keys and an Android Parcel. readJson and toJsonPacket use the same keys, so their output
 * can be read back.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LatLon implements JsonPacket {
    public double lat;
    public double lon;

    public LatLon() {

    }

    public void readJson(JSONObject json) throws JSONException {
        // Both keys are required. getDouble throws JSONException when one is missing or not
        // numeric, and lat stays set if only lon fails. Numeric strings such as "12.5" are parsed.
        lat = json.getDouble("lat");
        lon = json.getDouble("lon");
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // NaN or infinite coordinates make put throw JSONException.
        json.put("lat", lat);
        json.put("lon", lon);
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
        }
        return super.toString();
    }
    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(lat);
        out.writeDouble(lon);
    }

    public static final Parcelable.Creator<LatLon> CREATOR = new Parcelable.Creator<LatLon>() {
        @Override
        public LatLon createFromParcel(Parcel in) {
            return new LatLon(in);
        }

        @Override
        public LatLon[] newArray(int size) {
            return new LatLon[size];
        }
    };

    //---- Constructor for creating LatLon from parcelable object ----
    public LatLon(Parcel in) {
        // lat is read before lon, as writeToParcel wrote them.
        lat = in.readDouble();
        lon = in.readDouble();
    }

}
