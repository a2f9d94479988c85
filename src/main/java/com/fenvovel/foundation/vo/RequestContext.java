package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request of a transaction: its id, name, time and time zone, and how it ended.
 */
public class RequestContext implements JsonPacket {
    public String requestId;
    public String requestName;
    public long requestTimestamp;
    public String requestTimeZone;
    public String traceId;
    public String code;
    public String status;
    public long endTime;

    public RequestContext() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("requestId", requestId);
        json.put("requestName", requestName);
        json.put("requestTimestamp", requestTimestamp);
        json.put("requestTimeZone", requestTimeZone);
        json.put("traceId", traceId);
        json.put("code", code);
        json.put("status", status);
        if (endTime != 0) {
            json.put("endTime", endTime);
        }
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
        out.writeString(requestId);
        out.writeString(requestName);
        out.writeLong(requestTimestamp);
        out.writeString(requestTimeZone);
        out.writeString(traceId);
        out.writeString(code);
        out.writeString(status);
        out.writeLong(endTime);
    }

    public static final Parcelable.Creator<RequestContext> CREATOR = new Parcelable.Creator<RequestContext>() {
        @Override
        public RequestContext createFromParcel(Parcel in) {
            return new RequestContext(in);
        }

        @Override
        public RequestContext[] newArray(int size) {
            return new RequestContext[size];
        }
    };

    public RequestContext(Parcel in) {
        requestId = in.readString();
        requestName = in.readString();
        requestTimestamp = in.readLong();
        requestTimeZone = in.readString();
        traceId = in.readString();
        code = in.readString();
        status = in.readString();
        endTime = in.readLong();
    }

}
