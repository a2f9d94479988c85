/*
 * Pairs a type string with a facetData string and writes them to JSON, where facetData uses the
 * key "facet_data", or to an Android Parcel that is rebuilt through CREATOR.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Facet implements JsonPacket {

    public String type;
    public String facetData;

    public Facet() {

    }

    @Override
	public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // A null type or facetData removes its key, so a Facet with only type set yields
        // {"type":...}.
        json.put("type", type);
        json.put("facet_data", facetData);
        return json;
    }

    @Override
    public String toString() {
        // Returns the JSON text when it builds, otherwise Object's default string.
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
        out.writeString(type);
        out.writeString(facetData);
    }

    public static final Parcelable.Creator<Facet> CREATOR = new Parcelable.Creator<Facet>() {
        @Override
        public Facet createFromParcel(Parcel in) {
            return new Facet(in);
        }

        @Override
        public Facet[] newArray(int size) {
            return new Facet[size];
        }
    };

    //---- Constructor for creating Facet from parcelable object ----
    public Facet(Parcel in) {
        // Reads type and then facetData, matching the order of writeToParcel.
        type = in.readString();
        facetData = in.readString();
    }

}
