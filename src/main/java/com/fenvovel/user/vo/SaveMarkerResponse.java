/*
 * Carries the saved marker returned by the service. Unlike the request types, its toJsonPacket
 * declares JSONException and adds saved_marker only when a marker is present. writeToParcel writes
 * the inherited status, elapsed time, metadata and response source by hand before the marker,
 * mirroring the parcel constructor.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response of SaveMarker
 *
 */
public class SaveMarkerResponse extends BaseServiceResponse {

    public Marker savedMarker;

    public SaveMarkerResponse() {
        super();
    }

    public SaveMarkerResponse(Parcel parcel) {
        super(parcel);

        savedMarker = parcel.readParcelable(Marker.class.getClassLoader());
    }

    public static final Parcelable.Creator<SaveMarkerResponse> CREATOR = new Parcelable.Creator<SaveMarkerResponse>() {
        @Override
        public SaveMarkerResponse createFromParcel(Parcel parcel) {
            return new SaveMarkerResponse(parcel);
        }

        @Override
        public SaveMarkerResponse[] newArray(int size) {
            return new SaveMarkerResponse[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        // A null savedMarker just leaves the key out.
        if (savedMarker != null) {
            jsonObject.put("saved_marker", savedMarker.toJsonPacket());
        }

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        // The enum is sent by name, so responseSource must be non-null here.
        parcel.writeString(responseSource.name());

        parcel.writeParcelable(savedMarker, flags);
    }

}
