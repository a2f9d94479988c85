/*
 * Logout result with no fields of its own: the base response carries all the data, and CREATOR
 * rebuilds it from a Parcel through the base Parcel constructor.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class LogoutResponse extends BaseServiceResponse {

    public LogoutResponse(Parcel in) {
        super(in);
    }
    public LogoutResponse() {
        super();
    }

    public static final Parcelable.Creator<LogoutResponse> CREATOR
            = new Parcelable.Creator<LogoutResponse>() {
        @Override
        public LogoutResponse createFromParcel(Parcel in) {
            return new LogoutResponse(in);
        }

        @Override
        public LogoutResponse[] newArray(int size) {
            return new LogoutResponse[size];
        }
    };
}
