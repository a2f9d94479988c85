/*
 * Carries the result of a synchronization for one content scope: the scope, the newest sync
 * timestamp, and two lists of SyncRecord objects for records inserted and updated on the server.
 * readJson fills it from a JSON object after the base class has read its own part, and
 * toJsonPacket builds the reverse form. writeToParcel and the Parcel constructor move the same
 * data across a Parcel with the base fields first, since the constructor calls super(in) before
 * reading anything of its own.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.ContentScope;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncOutput
        extends BaseServiceResponse
{
    /**
     * This property indicates the category for which synchronization is
     * performed.
     */
    public ContentScope type;

    /**
     * This property indicates the latest synchronization timestamp.
     */
    public long latestSyncTimestamp;

    /**
     * This set of sync records is inserted on server after last client
     * synchronization
     */
    public ArrayList<SyncRecord> insertedRecords = new ArrayList<>();

    /**
     * This set of sync records is updated on server after last client
     * synchronization
     */
    public ArrayList<SyncRecord> updatedRecords = new ArrayList<>();

    public SyncOutput()
    {}

    @Override
    public void readJson(JSONObject data) throws JSONException
    {
        super.readJson(data);

        // A missing "type" key yields null, and a name that is present must match a ContentScope
        // constant or valueOf throws IllegalArgumentException.
        this.type = data.has("type") ? ContentScope.valueOf(data
                .getString("type")) : null;

        // The timestamp defaults to 0 when the key is absent.
        this.latestSyncTimestamp = data
                .has("latest_sync_timestamp") ? data
                        .getLong("latest_sync_timestamp") : 0;

        // Each element becomes a new SyncRecord through fromJsonPacket and is appended, so records
        // already in the list stay and calling readJson twice accumulates both sets.
        if (data.has("inserted_records")) {
            JSONArray arr = data.getJSONArray("inserted_records");
            for (int i = 0; i < arr.length(); i++) {
                SyncRecord rec = new SyncRecord();
                rec.fromJsonPacket(arr.getJSONObject(i));
                this.insertedRecords.add(rec);
            }
        }

        if (data.has("updated_records")) {
            JSONArray arr = data.getJSONArray("updated_records");
            for (int i = 0; i < arr.length(); i++) {
                SyncRecord rec = new SyncRecord();
                rec.fromJsonPacket(arr.getJSONObject(i));
                this.updatedRecords.add(rec);
            }
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject obj = super.toJsonPacket();

        // A null type omits the key, which readJson reads back as null.
        obj.put("type", this.type != null ? this.type.name() : null);
        obj.put("latest_sync_timestamp", this.latestSyncTimestamp);

        // Empty lists are omitted rather than sent as [], and readJson treats a missing key as no
        // records, so an empty list round-trips as empty.
        if (!this.insertedRecords.isEmpty()) {
            JSONArray arr = new JSONArray();
            for (SyncRecord rec : this.insertedRecords)
                arr.put(rec.toJsonPacket());
            obj.put("inserted_records", arr);
        }
        if (!this.updatedRecords.isEmpty()) {
            JSONArray arr = new JSONArray();
            for (SyncRecord rec : this.updatedRecords)
                arr.put(rec.toJsonPacket());
            obj.put("updated_records", arr);
        }

        return obj;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel out, int flags)
    {
        // Base response fields go first because the constructor hands the parcel to super(in)
        // before reading type, and responseSource is dereferenced for its name, so it must be set.
        out.writeParcelable(this.status, flags);
        out.writeLong(this.elapsedTime);
        out.writeString(this.metaData);
        out.writeString(this.responseSource.name());

        // A null type is written as a null string, which the constructor reads back as null.
        out.writeString(this.type != null ? this.type.name() : null);
        out.writeLong(this.latestSyncTimestamp);
        // writeTypedList flattens each SyncRecord with its own writeToParcel, and the constructor
        // rebuilds them through SyncRecord.CREATOR.
        out.writeTypedList(this.insertedRecords);
        out.writeTypedList(this.updatedRecords);
    }

    public static final Parcelable.Creator<SyncOutput> CREATOR = new Parcelable.Creator<SyncOutput>() {
        @Override
        public SyncOutput createFromParcel(Parcel in)
        {
            return new SyncOutput(in);
        }

        @Override
        public SyncOutput[] newArray(int size)
        {
            return new SyncOutput[size];
        }
    };

    @SuppressWarnings("unchecked")
    public SyncOutput(Parcel in)
    {
        super(in);
        String typeName = in.readString();
        this.type = typeName != null ? ContentScope.valueOf(typeName) : null;
        this.latestSyncTimestamp = in.readLong();
        // readTypedList fills the lists created by the field initializers, which run before this
        // constructor body.
        in.readTypedList(this.insertedRecords, SyncRecord.CREATOR);
        in.readTypedList(this.updatedRecords, SyncRecord.CREATOR);
    }
}
