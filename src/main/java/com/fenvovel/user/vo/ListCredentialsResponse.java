/*
 * Wraps the service response for a user's credentials but sends no credential data. JSON gets a
 * null credentials value, and the parcel gets a null list after the inherited status, elapsed
 * time, metadata and response source.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response to list user's credentials.
 */
public class ListCredentialsResponse extends BaseServiceResponse {

    public ListCredentialsResponse() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = super.toJsonPacket();
        // The null value removes the key rather than writing a JSON null.
        relRoot.put("credentials", null);

        return relRoot;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // A null list is written as a length of -1, which leaves no UserCredentials for the reader
        // to build.
        dest.writeList(null);
    }

    public static final Parcelable.Creator<ListCredentialsResponse> CREATOR = new Parcelable.Creator<ListCredentialsResponse>() {
        public ListCredentialsResponse createFromParcel(Parcel in) {
            return new ListCredentialsResponse(in);
        }

        public ListCredentialsResponse[] newArray(int size) {
            return new ListCredentialsResponse[size];
        }
    };

    public ListCredentialsResponse(Parcel in) {
        super(in);
        // The credentials are read and discarded
        in.readTypedList(new ArrayList<UserCredentials>(), UserCredentials.CREATOR);
    }

}
