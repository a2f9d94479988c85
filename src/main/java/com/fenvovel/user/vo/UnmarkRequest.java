/*
 * Parcelable request naming an item to unmark by id, key and owner type. These values follow the
 * base request's parcel fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.OwnerType;

public class UnmarkRequest extends BaseUserRequest {

	public String itemId;

	public String itemKey;

    public OwnerType itemOwnerType;

	public UnmarkRequest() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(context, flags);
		dest.writeString(secureToken);
		dest.writeString(applicationId);
		dest.writeString(applicationSignature);
		dest.writeString(itemId);
		dest.writeString(itemKey);
		// A missing owner type is written as an empty string rather than null. The constructor
		// below turns that empty string back into a null field.
		dest.writeString(itemOwnerType == null ? "" : itemOwnerType.name());
	}

	public UnmarkRequest(final Parcel parcel) {
		super(parcel);
		itemId = parcel.readString();
		itemKey = parcel.readString();
		String markTypeName = parcel.readString();
		if (!markTypeName.isEmpty()) {
            // valueOf needs the exact constant name that name() wrote above.
            itemOwnerType = OwnerType.valueOf(markTypeName);
		}
	}

	// Parcelable
	public static final Parcelable.Creator<UnmarkRequest> CREATOR = new Parcelable.Creator<UnmarkRequest>() {
		public UnmarkRequest createFromParcel(Parcel in) {
			return new UnmarkRequest(in);
		}

		public UnmarkRequest[] newArray(int size) {
			return new UnmarkRequest[size];
		}
	};

}
