/*
 * Returns a list of Marker objects from a service. toJsonPacket nests each marker's JSON under
 * "markers", and the Parcel writer and constructor move the base fields and then the markers as a
 * typed list rebuilt through Marker.CREATOR.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListMarkersResponse extends BaseServiceResponse {
    public ArrayList<Marker> markers;


    public ListMarkersResponse () {
        markers = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = super.toJsonPacket();
        // markers is dereferenced without a null check, and both constructors set it. An empty
        // list leaves out the "markers" key.
        if (!markers.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (Marker marker : markers) {
                jsonArray.put(marker.toJsonPacket());
            }
            object.put("markers", jsonArray);
        }
        return object;
    }

    public static final Parcelable.Creator<ListMarkersResponse> CREATOR = new Parcelable.Creator<ListMarkersResponse>() {
        @Override
        public ListMarkersResponse createFromParcel(Parcel in) {
            return new ListMarkersResponse(in);
        }

        @Override
        public ListMarkersResponse[] newArray(int size) {
            return new ListMarkersResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // These base fields are written in the order super(in) reads them, and the typed list must
        // come after them.
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeTypedList(markers);
    }

    public ListMarkersResponse (Parcel in) {
        super (in);
        markers = new ArrayList<>();
        // A fresh list is filled here, and each element is built by Marker.CREATOR from the bytes
        // its writeToParcel produced.
        in.readTypedList(markers, Marker.CREATOR);
    }
}
