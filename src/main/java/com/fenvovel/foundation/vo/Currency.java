/*
 * Holds a numeric amount with its symbol. It converts them to a two-key JSON object, to JSON text
 * through toString, or to and from an Android Parcel, which writes the value before the symbol.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This object represents currency.
 */
public class Currency implements JsonPacket {
    public double value; /// value of Currency in units
    public String symbol; /// The symbol of Currency.


    public Currency() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Android's org.json rejects NaN and infinite doubles here with a JSONException.
        json.put("value", value);
        json.put("symbol", symbol);
        return json;
    }

    @Override
    public String toString() {
        try {
            // Builds the same two keys as toJsonPacket. If value is NaN or infinite, the put
            // throws and Object's default string is returned instead.
            JSONObject json = new JSONObject();
            json.put("value", value);
            json.put("symbol", symbol);
            return json.toString();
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
        out.writeDouble(value);
        out.writeString(symbol);
    }

    /**
     * Android uses this to unmarshal Currency; the constructor reads the double before the string,
     * matching writeToParcel.
     */
    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    //---- Constructor for creating Currency from parcelable object ----
    public Currency(Parcel in) {
        value = in.readDouble();
        symbol = in.readString();
    }

}
