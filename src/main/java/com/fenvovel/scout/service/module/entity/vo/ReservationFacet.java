/*
 * Holds a reservation's source type, id and notes. It is parcelled as the enum name followed by
 * the two strings and rebuilt in the same order. toString prints toJsonPacket's object, which has
 * no keys.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.ReservationSource;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

/**
 * Reservation facet class - used to hold reservation information for entities.
 */
public class ReservationFacet implements JsonPacket {
	
	public ReservationSource type;
	public String reservationId;
	public String notes;
	
	public ReservationFacet() {} 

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
		// type must be set before parcelling, since name() on null throws NullPointerException.
		dest.writeString(this.type.name());
		dest.writeString(this.reservationId);
		dest.writeString(this.notes);
	}
	
	public static final Parcelable.Creator<ReservationFacet> CREATOR = new Parcelable.Creator<ReservationFacet>() {
		public ReservationFacet createFromParcel(Parcel source) {
			return new ReservationFacet(source);
		}

		public ReservationFacet[] newArray(int size) {
			return new ReservationFacet[size];
		}
	};

	public ReservationFacet(Parcel source) {
		// valueOf throws IllegalArgumentException if the string is not a ReservationSource
		// constant name.
		this.type = ReservationSource.valueOf(source.readString());
		this.reservationId = source.readString();
		this.notes = source.readString();
	}
}
