/*
 * Describes a payment period as a numeric string plus a unit, read from and written to JSON under
 * value and unit and to a Parcel in that order. The unit travels as its enum name, and
 * TnOffer.addPayPeriod turns the pair into a calendar offset.
 */
package com.fenvovel.scout.data.vo.offer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class TnPayPeriod implements Parcelable, JsonPacket {
    public enum PayPeriodUnit {
        DAY,
        WEEK,
        MONTH,
        YEAR,
        SECOND,
        MINUTE,
        HOUR
    }

    public String value;
    public PayPeriodUnit unit;

    public TnPayPeriod() {

    }

    public void fromJson(JSONObject json) throws JSONException {
        this.value = json.getString("value");
        // valueOf is case-sensitive and throws IllegalArgumentException for any name outside
        // PayPeriodUnit, e.g. "day".
        this.unit = PayPeriodUnit.valueOf(json.getString("unit"));
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("value", value);
        json.put("unit", unit.name());
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        // unit must be non-null here, since name() is called on it.
        dest.writeString(unit.name());
    }

    private TnPayPeriod(Parcel in) {
        this.value = in.readString();
        this.unit = PayPeriodUnit.valueOf(in.readString());
    }

    public static final Parcelable.Creator<TnPayPeriod> CREATOR = new Parcelable.Creator<TnPayPeriod>() {

        @Override
        public TnPayPeriod createFromParcel(Parcel source) {
            return new TnPayPeriod(source);
        }

        @Override
        public TnPayPeriod[] newArray(int size) {
            return new TnPayPeriod[size];
        }

    };
}
