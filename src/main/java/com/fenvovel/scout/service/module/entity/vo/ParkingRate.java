/*
 * Holds one parking rate: the rate as text, an integer duration and a Currency. The parcel stores
 * these in that order. The Parcel constructor reads them back in the same order, using Currency's
 * class loader for the nested object. toString prints toJsonPacket's object, which has no keys.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.Currency;
import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

/**
 * Parking rate class - used to hold information on the parking rate at a point of interest.
 */
public class ParkingRate implements JsonPacket {
	
	public String rate;
	public int duration;
	public Currency currency;
	
	public ParkingRate() {} 

	@Override
	public JSONObject toJsonPacket() {
		JSONObject json = new JSONObject();
		return json;
	}

	@Override
	public String toString() {
		JSONObject json = toJsonPacket();
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.rate);
		dest.writeInt(this.duration);
		// writeParcelable stores a null reference as null, so a missing currency survives the
		// round trip as null.
		dest.writeParcelable(this.currency, flags);
	}
	
	public static final Parcelable.Creator<ParkingRate> CREATOR = new Parcelable.Creator<ParkingRate>() {
		public ParkingRate createFromParcel(Parcel source) {
			return new ParkingRate(source);
		}

		public ParkingRate[] newArray(int size) {
			return new ParkingRate[size];
		}
	};

	public ParkingRate(Parcel source) {
		this.rate = source.readString();
		this.duration = source.readInt();
		// The cast narrows readParcelable's result to Currency, which is the type written in that
		// slot.
		this.currency = (Currency)source.readParcelable(Currency.class.getClassLoader());
	}
}
