/*
 * Carries the reply to a trip save with no state beyond BaseServiceResponse. The parcel
 * constructor delegates entirely to the superclass, and CREATOR uses it to rebuild instances.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

/**
 * Response of SaveTrip
 *
 */
public class SaveTripResponse extends BaseServiceResponse {

    public SaveTripResponse() {
        super();
    }

    public SaveTripResponse(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final Parcelable.Creator<SaveTripResponse> CREATOR = new Parcelable.Creator<SaveTripResponse>() {
        @Override
        public SaveTripResponse createFromParcel(Parcel parcel) {
            return new SaveTripResponse(parcel);
        }

        @Override
        public SaveTripResponse[] newArray(int size) {
            return new SaveTripResponse[size];
        }
    };

}
