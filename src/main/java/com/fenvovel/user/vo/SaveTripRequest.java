/*
 * Submits a batch of trips for the current user. Both constructors create the trips list, so it
 * exists right after construction, and the parcel constructor fills it with Trip.CREATOR after
 * super(parcel). The JSON packet holds a trips array only when the list has entries. The parcel
 * carries the base fields followed by the typed list.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SaveTrip request data.
 *
 */
public class SaveTripRequest extends BaseUserRequest {
    public List<Trip> trips;

    public SaveTripRequest() {
        super();

        trips = new ArrayList<Trip>();
    }

    public SaveTripRequest(Parcel parcel) {
        super(parcel);

        trips = new ArrayList<Trip>();
        // readTypedList fills an existing list, which is why the list is created first.
        parcel.readTypedList(trips, Trip.CREATOR);
    }

    public static final Parcelable.Creator<SaveTripRequest> CREATOR = new Parcelable.Creator<SaveTripRequest>() {
        @Override
        public SaveTripRequest createFromParcel(Parcel parcel) {
            return new SaveTripRequest(parcel);
        }

        @Override
        public SaveTripRequest[] newArray(int size) {
            return new SaveTripRequest[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // An empty list sends no trips key at all rather than an empty array.
            if (trips != null && !trips.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Trip trip : trips) {
                    array.put(trip.toJsonPacket());
                }
                jsonObject.put("trips", array);
            }

            return jsonObject;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(context, flags);

        parcel.writeString(secureToken);
        parcel.writeString(applicationId);
        parcel.writeString(applicationSignature);

        // The trip list comes last, matching the read after super(parcel).
        parcel.writeTypedList(trips);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
