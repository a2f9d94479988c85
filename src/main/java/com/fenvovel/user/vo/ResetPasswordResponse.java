/*
 * Carries the reply to a password reset and adds no fields of its own. Both constructors defer
 * wholly to BaseServiceResponse, and CREATOR rebuilds an instance through the parcel constructor.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

/**
 * Response of ResetPassword.
 *
 */
public class ResetPasswordResponse extends BaseServiceResponse {

	public ResetPasswordResponse() {
		super();
	}

	public ResetPasswordResponse(Parcel parcel) {
		super(parcel);
	}

	public static final Parcelable.Creator<ResetPasswordResponse> CREATOR = new Parcelable.Creator<ResetPasswordResponse>() {
		@Override
		public ResetPasswordResponse createFromParcel(Parcel parcel) {
			return new ResetPasswordResponse(parcel);
		}

		@Override
		public ResetPasswordResponse[] newArray(int size) {
			return new ResetPasswordResponse[size];
		}
	};

}
