package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

/**
 * Open hour duration class - used to hold information on a point of interest's duration of open hours.
 */
public class OpenHourDuration implements JsonPacket {
	
	public String startTime;
	public String endTime;
	public boolean open;
	
	public OpenHourDuration() {} 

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
		// the flag is stored as the string "true" or "false"
		dest.writeString(this.open ? "true" : "false");
		dest.writeString(this.startTime);
		dest.writeString(this.endTime);
	}
	
	public static final Parcelable.Creator<OpenHourDuration> CREATOR = new Parcelable.Creator<OpenHourDuration>() {
		public OpenHourDuration createFromParcel(Parcel source) {
			return new OpenHourDuration(source);
		}

		public OpenHourDuration[] newArray(int size) {
			return new OpenHourDuration[size];
		}
	};

	/**
	 * The open flag is read first because it was written first; any text other than exactly "true"
	 * gives false, and a null string throws.
	 */
	public OpenHourDuration(Parcel source) {
		this.open = source.readString().equals("true");
		// The start and end times are read after the flag, in the order they were written.
		this.startTime = source.readString();
		this.endTime = source.readString();
	}
}
