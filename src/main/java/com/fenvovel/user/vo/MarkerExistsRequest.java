/*
 * Request asking whether a marker exists: it nests the marker's JSON under "marker" on top of the
 * base request, and carries the marker as a nested Parcelable after the base fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkerExistsRequest extends BaseUserRequest {

    public Marker marker;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject data = super.toJsonPacket();
            // marker must be set before this call; a null marker throws NullPointerException here,
            // and the JSONException catch does not handle it.
            data.put("marker", this.marker.toJsonPacket());
            return data;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, in the order super(in) consumes them in the Parcel constructor,
        // then the marker, which is read back with Marker's class loader.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);

        dest.writeParcelable(marker, flags);
    }

    public MarkerExistsRequest(Parcel in) {
        super(in);
        this.marker = in.readParcelable(Marker.class.getClassLoader());
    }
    public MarkerExistsRequest() {
        super();
    }

    public static final Parcelable.Creator<MarkerExistsRequest> CREATOR
            = new Parcelable.Creator<MarkerExistsRequest>() {
        @Override
        public MarkerExistsRequest createFromParcel(Parcel in) {
            return new MarkerExistsRequest(in);
        }

        @Override
        public MarkerExistsRequest[] newArray(int size) {
            return new MarkerExistsRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
