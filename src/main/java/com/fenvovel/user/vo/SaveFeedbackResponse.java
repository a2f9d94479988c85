/*
 * Carries the reply to a feedback submission and takes all its state and parceling from
 * TranslateClientDataResponse. The parcel constructor hands the whole parcel to the superclass,
 * and CREATOR rebuilds instances through it.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response of SaveFeedback
 *
 */
public class SaveFeedbackResponse extends TranslateClientDataResponse {

    public SaveFeedbackResponse() {
    }

    public SaveFeedbackResponse(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<SaveFeedbackResponse> CREATOR = new Parcelable.Creator<SaveFeedbackResponse>() {
        @Override
        public SaveFeedbackResponse createFromParcel(Parcel parcel) {
            return new SaveFeedbackResponse(parcel);
        }

        @Override
        public SaveFeedbackResponse[] newArray(int size) {
            return new SaveFeedbackResponse[size];
        }
    };

}
