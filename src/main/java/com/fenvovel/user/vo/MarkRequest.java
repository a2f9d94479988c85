/*
 * Request to mark an item with a marker: it adds the item, marker id and marker type to the base
 * request, in both its JSON form and its Parcel form. The JSON writer replaces each null with an
 * empty string. The Parcel pair writes an empty string when the marker type is null and reads an
 * empty string back as null.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.OwnerType;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkRequest extends BaseUserRequest {
    public Item item;
    public String markerId;
    public OwnerType markerType;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject data = super.toJsonPacket();
            // A null item is sent as an empty string rather than an object, so the "item" key is
            // always present.
            data.put("item", this.item == null? "" : this.item.toJsonPacket());
            data.put("marker_id", this.markerId == null? "" : this.markerId);
            data.put("marker_type", this.markerType == null? "" : this.markerType.name());
            return data;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);

        dest.writeParcelable(this.item, flags);
        dest.writeString(this.markerId);
        // The enum goes by name; a null type becomes "", which the constructor turns back into
        // null.
        dest.writeString(this.markerType == null? "" : this.markerType.name());
    }

    public MarkRequest(Parcel in) {
        super(in);
        this.item = in.readParcelable(Item.class.getClassLoader());

        this.markerId = in.readString();

        String markerTypeString = in.readString();
        // Only non-empty names are parsed; a name that is not an OwnerType constant makes valueOf
        // throw IllegalArgumentException.
        if(!markerTypeString.isEmpty()) {
            this.markerType = OwnerType.valueOf(markerTypeString);
        }
    }
    public MarkRequest() {
        super();
    }

    public static final Parcelable.Creator<MarkRequest> CREATOR
            = new Parcelable.Creator<MarkRequest>() {
        @Override
        public MarkRequest createFromParcel(Parcel in) {
            return new MarkRequest(in);
        }

        @Override
        public MarkRequest[] newArray(int size) {
            return new MarkRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
