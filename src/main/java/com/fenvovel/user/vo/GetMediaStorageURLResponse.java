/*
 * Response giving read and write locations for stored media. It carries their id and the write
 * location's lifetime in seconds, serialised to JSON or to a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMediaStorageURLResponse extends BaseServiceResponse {

	public String readUrl;
	public String writeUrl;
	public String mediaId;
	/**
	 * A primitive, so it defaults to 0 when never set.
	 */
	public long writeUrlExpiresInSecs;

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = super.toJsonPacket();
		// The three strings are added only when non-null.
		if (readUrl != null) {
			jsonObject.put("read_url", readUrl);
		}
		if (writeUrl != null) {
			jsonObject.put("write_url", writeUrl);
		}
		if (mediaId != null) {
			jsonObject.put("media_id", mediaId);
		}
		// The expiry is always written, including the default 0.
		jsonObject.put("write_url_expires_in_secs", writeUrlExpiresInSecs);
		return jsonObject;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.status, flags);
		dest.writeLong(this.elapsedTime);
		dest.writeString(this.metaData);
		// The four base fields come first, then the three strings and the long, in the same order
		// the Parcel constructor reads them.
		dest.writeString(this.responseSource.name());
		dest.writeString(this.readUrl);
        dest.writeString(this.writeUrl);
        dest.writeString(this.mediaId);
        dest.writeLong(this.writeUrlExpiresInSecs);
	}

	public GetMediaStorageURLResponse(Parcel in) {
		super(in);
		this.readUrl = in.readString();
        this.writeUrl = in.readString();
        this.mediaId = in.readString();
        this.writeUrlExpiresInSecs = in.readLong();
	}

	public static final Creator<GetMediaStorageURLResponse> CREATOR = new Creator<GetMediaStorageURLResponse>() {
		@Override
		public GetMediaStorageURLResponse createFromParcel(Parcel source) {
			return new GetMediaStorageURLResponse(source);
		}

		@Override
		public GetMediaStorageURLResponse[] newArray(int size) {
			return new GetMediaStorageURLResponse[size];
		}
	};

	public GetMediaStorageURLResponse() {
	}
    
}
