/*
 * Carries the reply to a set-my-contact call with no fields beyond BaseServiceResponse.
 * Construction and parceling go through the superclass, and CREATOR rebuilds an instance from a
 * parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

/**
 * Response of SetMyContact.
 *
 */
public class SetMyContactResponse extends BaseServiceResponse {

    public SetMyContactResponse() {
        super();
    }

    public SetMyContactResponse(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final Parcelable.Creator<SetMyContactResponse> CREATOR
    = new Parcelable.Creator<SetMyContactResponse>() {
        @Override
        public SetMyContactResponse createFromParcel(Parcel parcel) {
            return new SetMyContactResponse(parcel);
        }

        @Override
        public SetMyContactResponse[] newArray(int size) {
            return new SetMyContactResponse[size];
        }
    };

}
