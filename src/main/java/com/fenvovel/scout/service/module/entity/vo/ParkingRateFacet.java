/*
 * Wraps a list of ParkingRate entries. It parcels them as a typed list, which is rebuilt element
 * by element through ParkingRate.CREATOR. toJsonPacket adds no keys.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Parking rate facet class - used to hold information on parking rates at a point of interest.
 */
public class ParkingRateFacet implements JsonPacket {
	
	/**
	 * Initialised empty so a default-constructed facet can be parcelled as a zero-length list.
	 */
	public ArrayList<ParkingRate> rates = new ArrayList<ParkingRate>();
	
	public ParkingRateFacet() {} 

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
		// writeTypedList writes the count and then each rate through ParkingRate.writeToParcel.
		dest.writeTypedList(this.rates);
	}
	
	public static final Parcelable.Creator<ParkingRateFacet> CREATOR = new Parcelable.Creator<ParkingRateFacet>() {
		public ParkingRateFacet createFromParcel(Parcel source) {
			return new ParkingRateFacet(source);
		}

		public ParkingRateFacet[] newArray(int size) {
			return new ParkingRateFacet[size];
		}
	};

	public ParkingRateFacet(Parcel source) {
		// Replaces the list with a new one before reading, so only the entries from the parcel
		// remain.
		source.readTypedList(this.rates = new ArrayList<ParkingRate>(), ParkingRate.CREATOR);
	}
}
