/*
 * Wraps the service response for the connection list but adds no connection data of its own. It
 * puts a null connections value into the JSON and a null list into the parcel, after the inherited
 * fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response to list connection request.
 */
public class ListConnectionsResponse extends BaseServiceResponse {

    public ListConnectionsResponse() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = super.toJsonPacket();
        // Putting null removes the connections key, so the JSON holds only what the parent wrote.
        relRoot.put("connections", null);

        return relRoot;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // writeList(null) writes a length of -1, so readTypedList on the reading side adds no
        // entries.
        dest.writeList(null);
    }

    public static final Parcelable.Creator<ListConnectionsResponse> CREATOR = new Parcelable.Creator<ListConnectionsResponse>() {
        public ListConnectionsResponse createFromParcel(Parcel in) {
            return new ListConnectionsResponse(in);
        }

        public ListConnectionsResponse[] newArray(int size) {
            return new ListConnectionsResponse[size];
        }
    };

    public ListConnectionsResponse(Parcel in) {
        super(in);
        // The connections are read and discarded
        in.readTypedList(new ArrayList<Connection>(), Connection.CREATOR);
    }

}
