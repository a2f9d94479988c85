/*
 * Holds the URL returned for a resolved short URL and moves it through a Parcel with the base
 * response fields. writeToParcel writes status, elapsed time, metadata and the response source
 * name, then url. The Parcel constructor reads url after super(in), so both sides must keep this
 * order.
 */
package com.fenvovel.scout.service.dorriria.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class DorriRiaResolveTinyUrlResponse extends BaseServiceResponse {

    public String url;

    public DorriRiaResolveTinyUrlResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        // The response source enum is parceled as its constant name, not its ordinal.
        dest.writeString(responseSource.name());
        dest.writeString(url);
    }

    public DorriRiaResolveTinyUrlResponse(Parcel in) {
        super(in);
        url = in.readString();
    }

    public static final Parcelable.Creator<DorriRiaResolveTinyUrlResponse> CREATOR = new Parcelable.Creator<DorriRiaResolveTinyUrlResponse>() {

        @Override
        public DorriRiaResolveTinyUrlResponse createFromParcel(Parcel parcel) {
            return new DorriRiaResolveTinyUrlResponse(parcel);
        }

        @Override
        public DorriRiaResolveTinyUrlResponse[] newArray(int size) {
            return new DorriRiaResolveTinyUrlResponse[size];
        }
    };
}
