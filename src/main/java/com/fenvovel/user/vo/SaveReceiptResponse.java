/*
 * Carries the reply to a receipt submission with no fields beyond BaseServiceResponse. Both
 * constructors pass straight to the superclass, and CREATOR rebuilds instances from a parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

/**
 * Response of SaveReceipt
 *
 */
public class SaveReceiptResponse extends BaseServiceResponse {

    public SaveReceiptResponse() {
        super();
    }

    public SaveReceiptResponse(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final Parcelable.Creator<SaveReceiptResponse> CREATOR = new Parcelable.Creator<SaveReceiptResponse>() {
        @Override
        public SaveReceiptResponse createFromParcel(Parcel parcel) {
            return new SaveReceiptResponse(parcel);
        }

        @Override
        public SaveReceiptResponse[] newArray(int size) {
            return new SaveReceiptResponse[size];
        }
    };

}
