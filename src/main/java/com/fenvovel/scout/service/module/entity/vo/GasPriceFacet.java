/*
 * Wraps a list of GasPrice entries. It parcels them as a typed list, which is read back element by
 * element through GasPrice.CREATOR. toJsonPacket adds no keys.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Gas price facet class - used to hold a list of gas prices.
 */
public class GasPriceFacet implements JsonPacket {
	
	/**
	 * Initialised empty so a default-constructed facet still has a list for writeTypedList to
	 * write.
	 */
	public ArrayList<GasPrice> prices = new ArrayList<GasPrice>();
	
	public GasPriceFacet() {} 

	@Override
	public JSONObject toJsonPacket() {
		JSONObject json = new JSONObject();
		return json;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes the count and then each element through GasPrice.writeToParcel, so
		// every element needs a non-null priceType.
		dest.writeTypedList(this.prices);
	}
	
	public static final Parcelable.Creator<GasPriceFacet> CREATOR = new Parcelable.Creator<GasPriceFacet>() {
		public GasPriceFacet createFromParcel(Parcel source) {
			return new GasPriceFacet(source);
		}

		public GasPriceFacet[] newArray(int size) {
			return new GasPriceFacet[size];
		}
	};

	public GasPriceFacet(Parcel source) {
		// Assigns a new list before reading, so the result holds only the entries read from the
		// parcel.
		source.readTypedList(this.prices = new ArrayList<GasPrice>(), GasPrice.CREATOR);
	}
}
