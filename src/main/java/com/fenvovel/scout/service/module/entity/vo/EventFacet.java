/*
 * Holds an event's kind, count and text, and moves them through a Parcel as two ints followed by a
 * string, read back in the same order. toString prints the result of toJsonPacket, which adds none
 * of these fields.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONObject;

/**
 * Event facet class - used to hold information / attributes related to an event entity.
 */
public class EventFacet implements JsonPacket {
	
	public int kind;
	public int count;
	public String text;
	
	public EventFacet() {} 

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
		// The order kind, count, text must stay identical in the Parcel constructor, because
		// parcel values carry no field names.
		dest.writeInt(this.kind);
		dest.writeInt(this.count);
		dest.writeString(this.text);
	}
	
	public static final Parcelable.Creator<EventFacet> CREATOR = new Parcelable.Creator<EventFacet>() {
		public EventFacet createFromParcel(Parcel source) {
			return new EventFacet(source);
		}

		public EventFacet[] newArray(int size) {
			return new EventFacet[size];
		}
	};

	/**
	 * Reads the values back in the order writeToParcel wrote them.
	 */
	public EventFacet(Parcel source) {
		this.kind = source.readInt();
		this.count = source.readInt();
		this.text = source.readString();
	}
}
