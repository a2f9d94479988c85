/*
 * Describes a place's open hours as a count, a 24-hour flag and a list of OpenHoursPeriod entries.
 * The parcel holds the count, then the flag as the string "true" or "false", then the typed period
 * list. Each period in turn parcels its own day and its durations.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Open hours facet class - used to hold information on open hours at a point of interest.
 */
public class OpenHoursFacet implements JsonPacket {
	
	public int count;	
	public boolean is24Hours;
	public ArrayList<OpenHoursPeriod> periods = new ArrayList<OpenHoursPeriod>();
	
	public OpenHoursFacet() {} 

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
		dest.writeInt(this.count);
		// Written as text; the reader compares against "true", so any other string restores false.
		dest.writeString(this.is24Hours? "true" : "false");
		dest.writeTypedList(this.periods);
	}
	
	public static final Parcelable.Creator<OpenHoursFacet> CREATOR = new Parcelable.Creator<OpenHoursFacet>() {
		public OpenHoursFacet createFromParcel(Parcel source) {
			return new OpenHoursFacet(source);
		}

		public OpenHoursFacet[] newArray(int size) {
			return new OpenHoursFacet[size];
		}
	};

	public OpenHoursFacet(Parcel source) {
		this.count = source.readInt();
		// equals is called on the string that was read, so a null string in this slot throws
		// NullPointerException.
		this.is24Hours = source.readString().equals("true");
		// Reads into the list created by the field initialiser, so the periods are appended to an
		// empty list.
		source.readTypedList(this.periods, OpenHoursPeriod.CREATOR);
	}
}
