/*
 * Wraps a single Marker for saving. The marker is serialized under the key marker next to the
 * BaseUserRequest fields, and it is parceled after the base fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SaveMarker API request data.
 *
 */
public class SaveMarkerRequest extends BaseUserRequest {

    public Marker marker;

    public SaveMarkerRequest() {
        super();
    }

    public SaveMarkerRequest(Parcel parcel) {
        super(parcel);

        marker = parcel.readParcelable(Marker.class.getClassLoader());
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // marker is dereferenced without a check, so it must be set before toJsonPacket is
            // called.
            jsonObject.put("marker", marker.toJsonPacket());

            return jsonObject;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static final Parcelable.Creator<SaveMarkerRequest> CREATOR = new Parcelable.Creator<SaveMarkerRequest>() {
        @Override
        public SaveMarkerRequest createFromParcel(Parcel parcel) {
            return new SaveMarkerRequest(parcel);
        }

        @Override
        public SaveMarkerRequest[] newArray(int size) {
            return new SaveMarkerRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(context, flags);

        parcel.writeString(secureToken);
        parcel.writeString(applicationId);
        parcel.writeString(applicationSignature);

        // Written last, matching the readParcelable after super(parcel), which uses Marker's class
        // loader.
        parcel.writeParcelable(marker, flags);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op and T is inferred as RuntimeException, so the
        // JSONException escapes unchanged without being declared. Returning RuntimeException lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }

}
