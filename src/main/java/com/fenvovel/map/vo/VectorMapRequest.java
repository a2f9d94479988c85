/*
 * Service request for one map tile addressed by x, y and zoom, sent as a Parcelable. The base
 * context is written first, then tileX, tileY and zoom as plain ints. The Parcel constructor lets
 * the base constructor read its part and then reads the three ints in the same order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

public class VectorMapRequest extends BaseServiceRequest {
	
	public int tileX;
	public int tileY;
	public int zoom;
	
	public VectorMapRequest() {
	}

	/*
	 * 
	 * 
	 * Parcelable implementation
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(context, flags);
		dest.writeInt(this.tileX);
		dest.writeInt(this.tileY);
		dest.writeInt(this.zoom);
	}

	public static final Parcelable.Creator<VectorMapRequest> CREATOR = new Parcelable.Creator() {
		public VectorMapRequest createFromParcel(Parcel in) {
			return new VectorMapRequest(in);
		}

		public VectorMapRequest[] newArray(int size) {
			return new VectorMapRequest[size];
		}
	};

	public VectorMapRequest(Parcel in) {
		super(in);
		this.tileX = in.readInt();
		this.tileY = in.readInt();
		this.zoom = in.readInt();
	}
}
