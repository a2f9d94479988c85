/*
 * Holds an offer price as two strings, defaulting to "0.00" and "$", written to JSON as value and
 * iso_code and to a Parcel in that same order.
 */
package com.fenvovel.scout.data.vo.offer;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferPrice implements JsonPacket {
    public String value = "0.00";
    public String isoCode = "$";

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("value", value);
        json.put("iso_code", isoCode);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(isoCode);
    }
}
