/*
 * Builds a sync request from the content scope, the time of the last sync, and two lists of
 * records, fresh and updated, on top of the BaseUserRequest fields. Unlike SaveTripRequest, it
 * always writes both arrays into the JSON, even when they are empty, and always includes type and
 * last_sync_timestamp. The parcel form writes the base fields, the scope name, the timestamp and
 * the two lists, and the parcel constructor reads them back in that order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.ContentScope;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sync request data.
 *
 */
public class SyncInput extends BaseUserRequest {

    public ContentScope type;

    public long lastSyncTimestamp;

    public ArrayList<SyncRecord> freshRecords;

    public ArrayList<SyncRecord> updatedRecords;

    public SyncInput() {
        super();

        freshRecords = new ArrayList<SyncRecord>();
        updatedRecords = new ArrayList<SyncRecord>();
    }

    public SyncInput(Parcel parcel) {
        super(parcel);

        // The scope travels as its enum name. Enum.valueOf throws if the stored name is null or is
        // not a ContentScope constant.
        type = ContentScope.valueOf(parcel.readString());
        lastSyncTimestamp = parcel.readLong();

        freshRecords = new ArrayList<SyncRecord>();
        // Fresh records are read before updated ones, the same order writeToParcel writes them.
        parcel.readTypedList(freshRecords, SyncRecord.CREATOR);

        updatedRecords = new ArrayList<SyncRecord>();
        parcel.readTypedList(updatedRecords, SyncRecord.CREATOR);
    }

    public static final Parcelable.Creator<SyncInput> CREATOR = new Parcelable.Creator<SyncInput>() {
        @Override
        public SyncInput createFromParcel(Parcel parcel) {
            return new SyncInput(parcel);
        }

        @Override
        public SyncInput[] newArray(int size) {
            return new SyncInput[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // type must be set before building the packet, since its name is read without a null
            // check.
            jsonObject.put("type", type.name());
            jsonObject.put("last_sync_timestamp", lastSyncTimestamp);

            // Both arrays are always present; with no fresh records, the packet carries
            // fresh_records as [].
            JSONArray freshRecordsJsonArray = new JSONArray();
            for (SyncRecord record : freshRecords) {
                freshRecordsJsonArray.put(record.toJsonPacket());
            }
            jsonObject.put("fresh_records", freshRecordsJsonArray);

            JSONArray updatedRecordsJsonArray = new JSONArray();
            for (SyncRecord record : updatedRecords) {
                updatedRecordsJsonArray.put(record.toJsonPacket());
            }
            jsonObject.put("updated_records", updatedRecordsJsonArray);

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

        parcel.writeString(type.name());
        parcel.writeLong(lastSyncTimestamp);
        parcel.writeTypedList(freshRecords);
        parcel.writeTypedList(updatedRecords);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
