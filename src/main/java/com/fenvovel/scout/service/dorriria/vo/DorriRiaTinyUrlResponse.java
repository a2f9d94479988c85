/*
 * Holds the short URL produced for a request and carries it through a Parcel. writeToParcel emits
 * the base status, elapsed time, metadata and response source name before tinyUrl. The Parcel
 * constructor reads tinyUrl only after super(in), so the two must stay in step.
 */
package com.fenvovel.scout.service.dorriria.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class DorriRiaTinyUrlResponse extends BaseServiceResponse {

    public String tinyUrl;

    public DorriRiaTinyUrlResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeString(tinyUrl);
    }

    public DorriRiaTinyUrlResponse(Parcel in) {
        super(in);
        tinyUrl = in.readString();
    }

    public static final Parcelable.Creator<DorriRiaTinyUrlResponse> CREATOR = new Parcelable.Creator<DorriRiaTinyUrlResponse>() {

        @Override
        public DorriRiaTinyUrlResponse createFromParcel(Parcel parcel) {
            return new DorriRiaTinyUrlResponse(parcel);
        }

        @Override
        public DorriRiaTinyUrlResponse[] newArray(int size) {
            return new DorriRiaTinyUrlResponse[size];
        }
    };
}
