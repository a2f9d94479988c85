/*
 * Gathers one RegisterResponse per registered device into a single service response, serialised as
 * a JSON array or as a typed Parcel list. Both constructors start from a non-null list.
 * toJsonPacket adds each element's own packet in order, and writeToParcel places the list after
 * the base response fields, where the Parcel constructor reads it.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**

 * Response to a batch register call.
**/

public class BatchRegisterResponse extends BaseServiceResponse {

    public ArrayList<RegisterResponse> responses;

    public BatchRegisterResponse() {
        responses = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = super.toJsonPacket();

        // An empty batch produces no responses key, rather than an empty array.
        if (responses != null && !responses.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (RegisterResponse registerResponse : responses) {
                jsonArray.put(registerResponse.toJsonPacket());
            }
            jsonObject.put("responses", jsonArray);
        }

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeLong(elapsedTime);
        out.writeString(metaData);
        out.writeString(responseSource.name());
        out.writeTypedList(responses);
    }

    /** Parcelable.Creator that instantiates BatchRegisterResponse objects. */
    public static final Parcelable.Creator<BatchRegisterResponse> CREATOR =
            new Parcelable.Creator() {
                public BatchRegisterResponse createFromParcel(Parcel in) {
                    return new BatchRegisterResponse(in);
                }

                public BatchRegisterResponse[] newArray(int size) {
                    return new BatchRegisterResponse[size];
                }
            };

    public BatchRegisterResponse(Parcel in) {
        super(in);

        this.responses = new ArrayList<>();
        // RegisterResponse.CREATOR rebuilds each element, and the list keeps the order it was
        // written in.
        in.readTypedList(this.responses, RegisterResponse.CREATOR);
    }
}
