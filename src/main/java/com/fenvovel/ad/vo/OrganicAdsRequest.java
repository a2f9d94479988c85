/*
 * Carries a list of string ids in a service request. Writing sends the inherited context and then
 * the ids. The Parcel constructor reads the base part through super(parcel) before reading the
 * ids.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.ArrayList;

public class OrganicAdsRequest extends BaseServiceRequest {
    public ArrayList<String> ids;

    public OrganicAdsRequest() {
        ids = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeStringList(this.ids);
    }

    public static final Parcelable.Creator<OrganicAdsRequest> CREATOR = new Parcelable.Creator<OrganicAdsRequest>()
    {
        @Override
        public OrganicAdsRequest createFromParcel(Parcel source) {
            return new OrganicAdsRequest(source);
        }

        @Override
        public OrganicAdsRequest[] newArray(int size) {
            return new OrganicAdsRequest[size];
        }
    };

    public OrganicAdsRequest(Parcel parcel) {
        super(parcel);
        ids = new ArrayList<>();
        // readStringList fills the list it is given, so ids is created first.
        parcel.readStringList(ids);
    }
}
