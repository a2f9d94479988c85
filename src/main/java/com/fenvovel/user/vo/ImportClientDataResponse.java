/*
 * Response to a client-data import with no fields of its own. It adds a JSON-based toString, a
 * Parcel constructor and its creator.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;

public class ImportClientDataResponse extends BaseServiceResponse {
    public ImportClientDataResponse() {

    }

    @Override
    public String toString() {
        try {
            // This uses the inherited toJsonPacket. If that throws JSONException, it falls back to
            // Object's default class-and-hash string.
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public ImportClientDataResponse(Parcel in) {
        // Reads only what the base response constructor reads from the Parcel.
        super(in);
    }

    public static final Creator<ImportClientDataResponse> CREATOR = new Creator<ImportClientDataResponse>() {
        @Override
        public ImportClientDataResponse createFromParcel(Parcel source) {
            return new ImportClientDataResponse(source);
        }

        @Override
        public ImportClientDataResponse[] newArray(int size) {
            return new ImportClientDataResponse[size];
        }
    };

}
