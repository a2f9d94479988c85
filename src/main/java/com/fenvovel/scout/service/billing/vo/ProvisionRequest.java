package com.fenvovel.scout.service.billing.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONObject;

public class ProvisionRequest extends BaseServiceRequest{
	
	// No charge account is ever set on this request, so serializing it always fails.
	@Override
	public JSONObject toJsonPacket() {
		super.toJsonPacket();
		throw null;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(context, flags);
		parcel.writeString(null);
		parcel.writeString(null);
		parcel.writeString(null);
		parcel.writeLong(0L);
		// Throwing null raises NullPointerException, so parceling stops after the placeholder
		// values.
		throw null;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
}
