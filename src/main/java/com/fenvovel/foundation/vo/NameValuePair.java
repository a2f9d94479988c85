/*
 * Stores one string name and one string value. It writes them as a JSON object with "name" and
 * "value" keys, as JSON text, or into an Android Parcel, which writes value before name and is
 * read back in that order.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object can store a string type name-value pair.
 *
 */
public class NameValuePair implements JsonPacket {
    public String value;
    public String name;

    public NameValuePair() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // A null name or value drops that key from the object.
        json.put("value", value);
        json.put("name", this.name);
        return json;
    }

    @Override
    public String toString() {
        // Returns the JSON text, or Object's default string if building it throws.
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
        out.writeString(value);
        out.writeString(name);
    }

    /**
     * Android calls this to rebuild NameValuePair instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<NameValuePair> CREATOR = new Parcelable.Creator<NameValuePair>() {
        @Override
        public NameValuePair createFromParcel(Parcel in) {
            return new NameValuePair(in);
        }

        @Override
        public NameValuePair[] newArray(int size) {
            return new NameValuePair[size];
        }
    };

    //---- Constructor for creating NameValuePair from parcelable object ----
    public NameValuePair(Parcel in) {
        // value comes before name, mirroring writeToParcel.
        value = in.readString();
        name = in.readString();
    }

}
