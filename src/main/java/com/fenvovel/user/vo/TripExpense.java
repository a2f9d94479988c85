/*
 * Holds one trip expense as a charge type and a Currency amount. toJsonPacket omits whichever of
 * the two is null. The parcel form writes the amount before the type name, with "" standing for a
 * null type.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.ChargeType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TripExpense contains information about trip expenses.
 */
public class TripExpense
        implements
        JsonPacket
{
    public ChargeType expenseType;

    public Currency amount;

    public TripExpense()
    {}

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject obj = new JSONObject();
        // An expense with neither value produces an empty JSON object.
        if (this.amount != null) {
            obj.put("amount", this.amount.toJsonPacket());
        }
        if (this.expenseType != null) {
            obj.put("expense_type", this.expenseType.name());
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
        // same order as the reader: amount first, then the expense type
        out.writeParcelable(this.amount, flags);
        out.writeString(this.expenseType == null ? "" : this.expenseType.name());
    }

    public static final Parcelable.Creator<TripExpense> CREATOR = new Parcelable.Creator<TripExpense>() {
        @Override
        public TripExpense createFromParcel(Parcel in)
        {
            return new TripExpense(in);
        }

        @Override
        public TripExpense[] newArray(int size)
        {
            return new TripExpense[size];
        }
    };

    @SuppressWarnings("unchecked")
    public TripExpense(Parcel in)
    {
        // readParcelable returns null when a null amount was written, and the Currency class
        // loader is passed so that the amount can be rebuilt.
        this.amount = in
                .readParcelable(Currency.class.getClassLoader());
        String type = in.readString();

        // An empty name leaves expenseType null, and any other name must match a ChargeType
        // constant, or valueOf throws IllegalArgumentException.
        if (type != null && !type.isEmpty())
            this.expenseType = ChargeType.valueOf(type);
    }
}
