package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.ArrayList;

/**
 * Request for the current traffic of the roads with these traffic ids.
 */
public class TrafficIdsRequest extends BaseServiceRequest {
	public ArrayList<String> trafficIds = new ArrayList<String>();

	public TrafficIdsRequest() {
	}

	public void writeToParcel(Parcel dest, int flags) {
		// The base-class context first, then the ids, as the Parcel constructor reads them.
		dest.writeParcelable(context, flags);
		dest.writeStringList(trafficIds);
	}

	public static final Parcelable.Creator<TrafficIdsRequest> CREATOR = new Parcelable.Creator<TrafficIdsRequest>() {
		public TrafficIdsRequest createFromParcel(Parcel in) {
			return new TrafficIdsRequest(in);
		}

		public TrafficIdsRequest[] newArray(int size) {
			return new TrafficIdsRequest[size];
		}
	};

	public TrafficIdsRequest(Parcel in) {
		super(in);
		in.readStringList(trafficIds);
	}
}
