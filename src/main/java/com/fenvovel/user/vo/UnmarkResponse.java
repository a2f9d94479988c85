/*
 * Response to an unmark call that may carry the affected Item. toJsonPacket nests the item's own
 * JSON under one key, and the parcel form appends the item after the base response fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UnmarkResponse extends BaseServiceResponse{
	
	public Item unmarkedItem;
	
	public UnmarkResponse() {
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = super.toJsonPacket();
		// With no item, the key is left out rather than written as null.
		if (unmarkedItem != null) {
			jsonObject.put("unmarked_item",unmarkedItem.toJsonPacket());
		}
		
		return jsonObject;
	}

	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(status,flags);
		dest.writeLong(elapsedTime);
		dest.writeString(metaData);
		dest.writeString(responseSource.name());
		// writeParcelable accepts null, and readParcelable then returns null, so a response
		// without an item still round-trips.
		dest.writeParcelable(unmarkedItem, flags);
	}

	
	public UnmarkResponse(Parcel parcel) {
		super(parcel);
		unmarkedItem = parcel.readParcelable(Item.class.getClassLoader());
	}

	
	public static final Creator<UnmarkResponse> CREATOR = new Creator<UnmarkResponse>() {
		@Override
		public UnmarkResponse createFromParcel(Parcel source) {
			return new UnmarkResponse(source);
		}

		@Override
		public UnmarkResponse[] newArray(int size) {
			return new UnmarkResponse[size];
		}
	};

}
