/*
 * Returns a list of Trip objects from a service. toJsonPacket nests each trip's JSON under "trips"
 * when there are any, and the Parcel writer and constructor move the base fields and then the
 * trips as a typed list rebuilt through Trip.CREATOR.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListTripResponse extends BaseServiceResponse {

    public List<Trip> trips;

    public ListTripResponse() {
        trips = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();
        // A null or empty list leaves out the "trips" key entirely.
        if (trips != null && ! trips.isEmpty()) {
            JSONArray tripArray = new JSONArray();
            for (Trip trip : trips) {
                tripArray.put(trip.toJsonPacket());
            }
            jsonObject.put("trips", tripArray);
        }
        return jsonObject;
    }

    public static final Parcelable.Creator<ListTripResponse> CREATOR = new Parcelable.Creator<ListTripResponse>() {
        @Override
        public ListTripResponse createFromParcel(Parcel in) {
            return new ListTripResponse(in);
        }

        @Override
        public ListTripResponse[] newArray(int size) {
            return new ListTripResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields must stay in the order super(in) reads them, ahead of the typed list.
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeTypedList(trips);
    }

    public ListTripResponse(Parcel in) {
        super(in);
        trips = new ArrayList<>();
        // Trip.CREATOR rebuilds each element in the order writeTypedList wrote them.
        in.readTypedList(trips, Trip.CREATOR);
    }
}
