/*
 * Builds the request for listing markers, filtered by marker id, marker type and label.
 * toJsonPacket always sends all three keys, using "" for unset values. Over a Parcel, the base
 * request fields are followed by the id, the enum's name and the label, and the constructor reads
 * them back in that same order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.OwnerType;

import org.json.JSONException;
import org.json.JSONObject;

public class ListMarkersRequest extends BaseUserRequest {
    public String markerId;
    public OwnerType markerType;
    public String label;

    public ListMarkersRequest () {

    }

    @Override
    public JSONObject toJsonPacket () {
        try {
            JSONObject object = super.toJsonPacket();
            // Each unset value becomes "", so the keys are always present in the request.
            object.put("marker_id", markerId != null ? markerId : "");
            object.put("marker_type", markerType != null ? markerType.name() : "");
            object.put("label", label != null ? label : "");
            return object;
        } catch (JSONException unable) {
            // The throw only marks the branch as ending; sneakyThrow itself rethrows the
            // JSONException unchecked.
            throw sneakyThrow(unable);
        }
    }

    public static final Parcelable.Creator<ListMarkersRequest> CREATOR = new Parcelable.Creator<ListMarkersRequest>() {
        @Override
        public ListMarkersRequest createFromParcel(Parcel in) {
            return new ListMarkersRequest(in);
        }

        @Override
        public ListMarkersRequest[] newArray(int size) {
            return new ListMarkersRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The four base fields come first, in the order super(in) consumes them, and the subclass
        // fields follow.
        dest.writeParcelable(context, i);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);
        dest.writeString(markerId);
        // A null markerType is written as "", which the constructor turns back into null.
        dest.writeString(markerType != null ? markerType.name() : "");
        dest.writeString(label);
    }

    public ListMarkersRequest (Parcel in) {
        super (in);
        markerId = in.readString();
        String typeName = in.readString();
        // Only a non-empty name is passed to valueOf. A name that OwnerType lacks makes valueOf
        // throw IllegalArgumentException.
        if (!typeName.isEmpty()) {
            markerType = OwnerType.valueOf(typeName);
        }
        label = in.readString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
