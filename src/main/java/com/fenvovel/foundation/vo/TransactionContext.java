package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The transaction that a request belongs to: its id, name and start time.
 */
public class TransactionContext implements JsonPacket {
    public String transactionId;
    public String transactionName;
    public long transactionTimestamp;
    public String traceId;

    public TransactionContext() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("transactionId", transactionId);
        json.put("transactionName", transactionName);
        json.put("transactionTimestamp", transactionTimestamp);
        json.put("traceId", traceId);
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
        }
        return super.toString();
    }
    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(transactionId);
        out.writeString(transactionName);
        out.writeLong(transactionTimestamp);
        out.writeString(traceId);
    }

    public static final Parcelable.Creator<TransactionContext> CREATOR = new Parcelable.Creator<TransactionContext>() {
        @Override
        public TransactionContext createFromParcel(Parcel in) {
            return new TransactionContext(in);
        }

        @Override
        public TransactionContext[] newArray(int size) {
            return new TransactionContext[size];
        }
    };

    public TransactionContext(Parcel in) {
        transactionId = in.readString();
        transactionName = in.readString();
        transactionTimestamp = in.readLong();
        traceId = in.readString();
    }

}
