/*
 * Holds a position with a heading and a speed. It writes them to JSON, nesting the position's own
 * JSON object, or into an Android Parcel, where the position is written as a nested Parcelable.
 * CREATOR and the Parcel constructor restore the fields in the order they were written.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationContext implements JsonPacket {
    public LatLon position;
    public double heading;
    public double speed;

    public LocationContext() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // position has to be set before this is called; heading and speed default to 0.0 and are
        // always written.
        json.put("position", position.toJsonPacket());
        json.put("heading", heading);
        json.put("speed", speed);
        return json;
    }

    @Override
    public String toString() {
        try {
            // Returns the JSON text, or Object's default string if building it throws
            // JSONException.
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
        out.writeParcelable(position, flags);
        out.writeDouble(heading);
        out.writeDouble(speed);
    }

    public static final Parcelable.Creator<LocationContext> CREATOR = new Parcelable.Creator<LocationContext>() {
        @Override
        public LocationContext createFromParcel(Parcel in) {
            return new LocationContext(in);
        }

        @Override
        public LocationContext[] newArray(int size) {
            return new LocationContext[size];
        }
    };

    //---- Constructor for creating LocationContext from parcelable object ----
    public LocationContext(Parcel in) {
        // LatLon's class loader lets the Parcel find that class, and a position written as null
        // comes back as null.
        position = in.readParcelable(LatLon.class.getClassLoader());
        heading = in.readDouble();
        speed = in.readDouble();
    }

}
