/*
 * Builds the request for listing items, filtered by item id and type, marker id and type, and
 * name, with a correlation id carried along. toJsonPacket always emits every key, using an empty
 * string for anything unset. The Parcel writer and constructor move the same fields by position
 * after the base request fields, with both enums carried as their names.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.OwnerType;
import app.model.type.TripEntityType;

import org.json.JSONException;
import org.json.JSONObject;

public class ListItemsRequest extends BaseUserRequest {
    public String itemId;
    public String correlationId;
    public TripEntityType itemType;
    public String markerId;
    public OwnerType markerType;
    public String name;


    public ListItemsRequest () {

    }

    @Override
    public JSONObject toJsonPacket () {
        try {
            JSONObject object = super.toJsonPacket();
            // Unset values are sent as "" rather than left out, so the receiver always gets all
            // six keys.
            object.put("item_id", itemId != null ? itemId : "");
            object.put("correlation_id", correlationId != null ? correlationId : "");
            object.put("item_type", itemType != null ? itemType.name() : "");
            object.put("marker_id", markerId != null ? markerId : "");
            object.put("marker_type", markerType != null ? markerType.name() : "");
            object.put("name", name != null ? name : "");
            return object;
        } catch (JSONException unable) {
            // sneakyThrow never returns normally. The throw keyword only lets the compiler see
            // that this branch ends, while the JSONException itself escapes unchecked.
            throw sneakyThrow(unable);
        }
    }

    public static final Parcelable.Creator<ListItemsRequest> CREATOR = new Parcelable.Creator<ListItemsRequest>() {
        @Override
        public ListItemsRequest createFromParcel(Parcel in) {
            return new ListItemsRequest(in);
        }

        @Override
        public ListItemsRequest[] newArray(int size) {
            return new ListItemsRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base request fields come first, in the order super(in) reads them. After them,
        // correlationId is written before itemId, matching the constructor. Swapping either side
        // would cross the two strings without any error.
        dest.writeParcelable(context, i);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);
        dest.writeString(correlationId);
        dest.writeString(itemId);
        // A null enum is written as "", and the constructor reads that back as "leave null". For
        // example, a null itemType becomes "" in the Parcel and stays null after reading.
        dest.writeString(itemType != null ? itemType.name() : "");
        dest.writeString(markerId);
        dest.writeString(markerType != null ? markerType.name() : "");
        dest.writeString(name);
    }

    public ListItemsRequest (Parcel in) {
        super (in);
        correlationId = in.readString();
        itemId = in.readString();
        String typeName = in.readString();
        // A non-empty name goes through valueOf, which throws IllegalArgumentException if the enum
        // has no constant with that name.
        if (!typeName.isEmpty()) {
            itemType = TripEntityType.valueOf(typeName);
        }
        markerId = in.readString();
        // typeName is reused for the marker type, which is read after markerId because that is the
        // order of the writes.
        typeName = in.readString();
        if (!typeName.isEmpty()) {
            markerType = OwnerType.valueOf(typeName);
        }
        name = in.readString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at runtime and the original exception is thrown
        // unchanged. The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
