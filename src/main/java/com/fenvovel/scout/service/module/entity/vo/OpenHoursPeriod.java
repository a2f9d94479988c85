/*
 * Holds one day-of-week number and that day's list of OpenHourDuration entries. It is parcelled as
 * the int followed by a typed list, which is read back through OpenHourDuration.CREATOR.
 * toJsonPacket writes none of these fields.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Open hours period class - used to hold id of a day of week and duration of open hours for a point of interest.
 */
public class OpenHoursPeriod implements JsonPacket {
	
	public int dayOfWeek;	
	/**
	 * Non-null from construction, so both writeTypedList and the in-place read in the Parcel
	 * constructor have a list to use.
	 */
	public ArrayList<OpenHourDuration> durations = new ArrayList<OpenHourDuration>();
	
	public OpenHoursPeriod() {} 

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
		 dest.writeInt(this.dayOfWeek);
		 // The typed list writes the count first; each duration then writes its open flag and its
		 // start and end times as strings.
		 dest.writeTypedList(this.durations);
	}
	
	public static final Parcelable.Creator<OpenHoursPeriod> CREATOR = new Parcelable.Creator<OpenHoursPeriod>() {
		public OpenHoursPeriod createFromParcel(Parcel source) {
			return new OpenHoursPeriod(source);
		}

		public OpenHoursPeriod[] newArray(int size) {
			return new OpenHoursPeriod[size];
		}
	};

	public OpenHoursPeriod(Parcel source) {		
		this.dayOfWeek = source.readInt();
		// Fills the initialiser's list in place rather than replacing it.
		source.readTypedList(this.durations, OpenHourDuration.CREATOR);
	}
}
