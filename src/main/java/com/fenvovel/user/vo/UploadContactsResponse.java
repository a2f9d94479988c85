/*
 * Response to the contacts upload, with no fields beyond the base response. Its JSON and parcel
 * forms both come straight from the base values.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONObject;

public class UploadContactsResponse extends BaseServiceResponse{

	public UploadContactsResponse() {
	}

	@Override
	public JSONObject toJsonPacket() {
		try {
			JSONObject jsonObject = super.toJsonPacket();
			// The base packet is returned as is. The try/catch only lets a checked exception from
			// the base pass through without a throws clause on this override.
			return jsonObject;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(status,flags);
		dest.writeLong(elapsedTime);
		dest.writeString(metaData);
		// responseSource is written by name(), so it must be non-null when the response is
		// parcelled.
		dest.writeString(responseSource.name());
	}

	public UploadContactsResponse(Parcel parcel) {
		super(parcel);
	}
	
	public static final Parcelable.Creator<UploadContactsResponse> CREATOR = new Parcelable.Creator<UploadContactsResponse>() {
        @Override
        public UploadContactsResponse createFromParcel(Parcel in) {
            return new UploadContactsResponse(in);
        }

        @Override
        public UploadContactsResponse[] newArray(int size) {
            return new UploadContactsResponse[size];
        }
	};

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
