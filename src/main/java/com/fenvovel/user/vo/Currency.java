/*
 * Holds an amount, its display symbol and an optional ISO currency type, and converts them to JSON
 * and to and from a Parcel; the Parcel form writes the value, symbol and code in the order the
 * Parcel constructor reads them.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.CurrencyType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**

 * Defines a monetary value, its symbol and its ISO currency code.
 * 
**/

public class Currency implements JsonPacket {

    public double value;
    public String symbol;
    public CurrencyType isoCode;

	public Currency() {
	}
    
	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject object = new JSONObject();

		object.put("symbol", symbol);
		object.put("value", value);
		// A missing code leaves iso_code out of the JSON, while symbol and value are written every
		// time.
		if (isoCode != null) {
			object.put("iso_code", isoCode.name());
		}

		return object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeDouble(value);
		out.writeString(symbol);
		// For example, 12.5 with no code is parcelled as 12.5, the symbol and an empty string, and
		// reads back with isoCode null.
		out.writeString(isoCode == null ? "" : isoCode.name());
	}
	
	public Currency(Parcel parcel) {
		value = parcel.readDouble();
		
		symbol = parcel.readString();
		// An empty string stands for a missing ISO code.
		String s = parcel.readString();
		if (!s.isEmpty()) {
			isoCode = CurrencyType.valueOf(s);
		}
	}

	/** Parcelable.Creator that instantiates Currency objects. */
	public static final Parcelable.Creator<Currency> CREATOR =
		new Parcelable.Creator() {
			public Currency createFromParcel(Parcel in) {
				return new Currency(in);
			}
	
			public Currency[] newArray(int size) {
				return new Currency[size];
			}
	};
}
