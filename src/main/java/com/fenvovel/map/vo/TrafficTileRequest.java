/*
 * Service request naming one traffic tile, passed between Android components as a Parcelable.
 * writeToParcel puts the base context first and the tile id second. The Parcel constructor lets
 * the base constructor read its part and then reads tileId, in the same order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

public class TrafficTileRequest extends BaseServiceRequest {
	public TileId tileId;

	public TrafficTileRequest() {
	}

	/*
	 * 
	 * 
	 * Parcelable implementation
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(context, flags);
		dest.writeParcelable(tileId, flags);
	}

	public static final Parcelable.Creator<TrafficTileRequest> CREATOR = new Parcelable.Creator() {
		public TrafficTileRequest createFromParcel(Parcel in) {
			return new TrafficTileRequest(in);
		}

		public TrafficTileRequest[] newArray(int size) {
			return new TrafficTileRequest[size];
		}
	};

	public TrafficTileRequest(Parcel in) {
		super(in);
		tileId = in.readParcelable(TileId.class.getClassLoader());
	}
}
