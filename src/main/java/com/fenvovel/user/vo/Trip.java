/*
 * Describes one trip: endpoints as entity ids, start and end timestamps, distance in meters, a
 * category, notes, an optional mileage rate and a list of TripExpense items. toJsonPacket builds a
 * JSON object. writeToParcel and the Parcel constructor carry the same fields through a Parcel in
 * a fixed sequence that differs from the field declarations, so both sides must change together.
 * The no-argument constructor sets the string fields to "" and creates an empty expense list.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.TripCategory;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains trip information.
 */
public class Trip
        implements
        JsonPacket
{
    public String tripId;

    public long distanceTraveledInMeters;

    public String destEntityId;

    public String originEntityId;

    public TripCategory type;

    public String notes;

    public long endUtcTimestamp;

    public long startUtcTimestamp;

    public Currency mileageRate;

    public List<TripExpense> expenses;

    public Trip()
    {
        this.tripId = "";
        this.destEntityId = "";
        this.originEntityId = "";
        this.notes = "";
        this.expenses = new ArrayList<TripExpense>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject obj = new JSONObject();

        obj.put("trip_id", this.tripId);
        obj.put("distance_traveled_in_meters",
                this.distanceTraveledInMeters);
        obj.put("start_utc_timestamp", this.startUtcTimestamp);
        obj.put("dest_entity_id", this.destEntityId);
        obj.put("origin_entity_id", this.originEntityId);
        // type and mileage_rate are left out when null, and expenses when null or empty, while the
        // string fields are written as they are held.
        if (this.type != null) {
            obj.put("type", this.type.name());
        }
        obj.put("notes", this.notes);
        obj.put("end_utc_timestamp", this.endUtcTimestamp);
        if (this.mileageRate != null) {
            obj.put("mileage_rate", this.mileageRate.toJsonPacket());
        }
        if (this.expenses != null && !this.expenses.isEmpty()) {
            JSONArray array = new JSONArray();
            for (TripExpense expense : this.expenses) {
                array.put(expense.toJsonPacket());
            }
            obj.put("expenses", array);
        }

        return obj;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.tripId);
        out.writeLong(this.distanceTraveledInMeters);
        out.writeLong(this.startUtcTimestamp);
        out.writeString(this.destEntityId);
        out.writeString(this.originEntityId);
        // A null category is written as "" because the constructor treats an empty or
        // whitespace-only string as no category.
        out.writeString(this.type == null ? "" : this.type.name());
        out.writeString(this.notes);
        out.writeLong(this.endUtcTimestamp);
        // always written, since the reader always reads both
        out.writeParcelable(this.mileageRate, flags);
        out.writeTypedList(this.expenses);
    }

    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in)
        {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size)
        {
            return new Trip[size];
        }
    };

    @SuppressWarnings("unchecked")
    public Trip(Parcel in)
    {
        this.tripId = in.readString();
        this.distanceTraveledInMeters = in.readLong();
        this.startUtcTimestamp = in.readLong();
        this.destEntityId = in.readString();
        this.originEntityId = in.readString();
        String type = in.readString();
        // Only a blank string counts as missing, and the name itself is not trimmed, so a valid
        // name with surrounding spaces makes valueOf throw IllegalArgumentException.
        if (type != null && !type.trim().equals(""))
            this.type = TripCategory.valueOf(type);
        this.notes = in.readString();
        this.endUtcTimestamp = in.readLong();
        // readParcelable is given a class loader that can find Currency, and it returns null when
        // null was written, which restores an unset mileage rate.
        this.mileageRate = in.readParcelable(
                Currency.class.getClassLoader());
        // readTypedList fills an existing list, so one is created or emptied before the expenses
        // are read.
        if (this.expenses == null) {
            this.expenses = new ArrayList<TripExpense>();
        } else {
            this.expenses.clear();
        }
        in.readTypedList(this.expenses, TripExpense.CREATOR);
    }
}
