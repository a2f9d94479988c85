/*
 * Represents the reply to an event submission, which carries only the inherited response fields.
 * readJson and toJsonPacket just delegate to the base class. The parcel path writes those fields
 * directly, and the Parcel constructor reads them back through super(parcel).
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventResponse extends BaseServiceResponse {
    public AdEventResponse() {
    }

    @Override
    public void readJson(JSONObject jo)
            throws JSONException {
        super.readJson(jo);
    }

    @Override
    public JSONObject toJsonPacket()
            throws JSONException {
        JSONObject jo = super.toJsonPacket();

        return jo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is status, elapsed time, metadata, then the enum name of the source;
        // responseSource must be non-null here.
        parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        parcel.writeString(responseSource.name());
    }

    public static final Parcelable.Creator<AdEventResponse> CREATOR = new Parcelable.Creator<AdEventResponse>()
    {
        @Override
        public AdEventResponse createFromParcel(Parcel source) {
            return new AdEventResponse(source);
        }

        @Override
        public AdEventResponse[] newArray(int size) {
            return new AdEventResponse[size];
        }
    };

    public AdEventResponse(Parcel parcel) {
        super(parcel);
    }
}
