package com.fenvovel.scout.service.dorriria.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

/**
 * Reply to a share-ETA post; it carries only the inherited status fields, which readJson fills.
 */
public class DorriRiaShareETAResponse extends BaseServiceResponse {

    public DorriRiaShareETAResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the BaseServiceResponse parcel constructor reads them.
        dest.writeParcelable(status, flags);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
    }

    public DorriRiaShareETAResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DorriRiaShareETAResponse> CREATOR = new Parcelable.Creator<DorriRiaShareETAResponse>() {

        @Override
        public DorriRiaShareETAResponse createFromParcel(Parcel parcel) {
            return new DorriRiaShareETAResponse(parcel);
        }

        @Override
        public DorriRiaShareETAResponse[] newArray(int size) {
            return new DorriRiaShareETAResponse[size];
        }
    };
}
