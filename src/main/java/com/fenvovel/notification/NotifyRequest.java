/*
 * Wraps notification data and the target application for sending, and converts them to JSON or to
 * an Android parcel. The JSON output includes only the non-null parts, and the parcel is written
 * and read as notifyData followed by application.
 */
package com.fenvovel.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyRequest extends BaseServiceRequest {

	public NotifyData notifyData;
	public NotifyApplication application;
	
	public NotifyRequest() {
		super();
	}

	@Override

	@SneakyThrows(JSONException.class)
	public JSONObject toJsonPacket() {
		// Nested objects are serialized through their own toJsonPacket, and a JSONException
		// surfaces unchecked through Lombok's SneakyThrows.
		JSONObject json = new JSONObject();

		if (notifyData != null) {
			json.put("notifyData", notifyData.toJsonPacket());
		}

		if (application != null) {
			json.put("application", application.toJsonPacket());
		}

		return json;
	}

	@Override
	public String toString() {
		try {
			return this.toJsonPacket().toString();
		} catch (Exception ex) {
			return super.toString();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must mirror the reads in the parcel constructor, since a parcel carries no
		// field names.
		dest.writeParcelable(notifyData, flags);
		dest.writeParcelable(application, flags);

	}

	public static final Parcelable.Creator<NotifyRequest> CREATOR = new Parcelable.Creator<NotifyRequest>() {

		public NotifyRequest createFromParcel(Parcel in) {
			return new NotifyRequest(in);
		}

		public NotifyRequest[] newArray(int size) {
			return new NotifyRequest[size];
		}
	};

	public NotifyRequest(Parcel dest) {
		
		// Each nested parcelable is read with its own class's loader so the concrete type can be
		// instantiated.
		notifyData = dest.readParcelable(NotifyData.class.getClassLoader());
		application = dest.readParcelable(NotifyApplication.class.getClassLoader());
	}
}
