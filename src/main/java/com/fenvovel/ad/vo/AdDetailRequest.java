package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

/**
 * Request for the detail of one ad; AdsClient.detail puts adId into the URL path.
 */
public class AdDetailRequest extends BaseServiceRequest {
    public String adId;

    public AdDetailRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // context is written first because super(parcel) consumes it before adId is read.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.adId);
    }

    public static final Parcelable.Creator<AdDetailRequest> CREATOR = new Parcelable.Creator<AdDetailRequest>()
    {
        @Override
        public AdDetailRequest createFromParcel(Parcel source) {
            return new AdDetailRequest(source);
        }

        @Override
        public AdDetailRequest[] newArray(int size) {
            return new AdDetailRequest[size];
        }
    };

    public AdDetailRequest(Parcel parcel) {
        super(parcel);
        adId = parcel.readString();
    }
}
