/*
 * Wraps a response holding one RichAdvertisement under the JSON key "ad" on top of the inherited
 * response fields. readJson fills the base part before the ad, and toJsonPacket mirrors that. The
 * parcel path writes the inherited fields and then the ad, and the Parcel constructor reads them
 * back in the same order.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDetailResponse extends BaseServiceResponse {
    public RichAdvertisement advertisement;

    public AdDetailResponse() {
        advertisement = new RichAdvertisement();
    }

    @Override
    public void readJson(JSONObject jo)
            throws JSONException {
        super.readJson(jo);
        // If "ad" is absent, the empty advertisement created by the constructor stays. Parsing
        // into a local object first means the field is replaced only after fromJsonPacket returns.
        if (jo.has("ad")) {
            JSONObject ad = jo.getJSONObject("ad");
            RichAdvertisement parsed = new RichAdvertisement();
            parsed.fromJsonPacket(ad);
            advertisement = parsed;
        }
    }

    @Override
    public JSONObject toJsonPacket()
            throws JSONException {
        JSONObject jo = super.toJsonPacket();

        if (null != advertisement) {
            jo.put("ad", advertisement.toJsonPacket());
        }

        return jo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is status, elapsed time, metadata, then the enum name of responseSource, which
        // must be non-null for name().
        parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        parcel.writeString(responseSource.name());

        if (null != advertisement) {
            advertisement.writeToParcel(parcel, flags);
        }
    }

    public static final Parcelable.Creator<AdDetailResponse> CREATOR = new Parcelable.Creator<AdDetailResponse>()
    {
        @Override
        public AdDetailResponse createFromParcel(Parcel source) {
            return new AdDetailResponse(source);
        }

        @Override
        public AdDetailResponse[] newArray(int size) {
            return new AdDetailResponse[size];
        }
    };

    /**
     * super(parcel) consumes the inherited fields first, so RichAdvertisement starts reading at
     * its own part of the parcel.
     */
    public AdDetailResponse(Parcel parcel) {
        super(parcel);
        this.advertisement = new RichAdvertisement(parcel);
    }
}
