/*
 * Session response carrying a list of name/value session attributes. It serialises to JSON and to
 * a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.NameValuePair;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSessionResponse extends BaseServiceResponse {
    public ArrayList<NameValuePair> sessionAttributes;

    public GetSessionResponse() {
        // Both constructors create the list. toJsonPacket calls isEmpty without a null check, so
        // it relies on the list being non-null.
        sessionAttributes = new ArrayList<NameValuePair>();
    }
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = super.toJsonPacket();
        // The "session_attributes" key appears only when at least one attribute exists. Two pairs
        // give an array of two objects.
        if (!sessionAttributes.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (NameValuePair nvp : sessionAttributes) {
                jsonArray.put(nvp.toJsonPacket());
            }
            json.put("session_attributes", jsonArray);
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // The typed list is written after the four base fields, matching the readTypedList in the
        // Parcel constructor.
        dest.writeTypedList(sessionAttributes);
    }

    public GetSessionResponse(Parcel in) {
        super(in);
        // No field initializer exists here, so the list must be created before readTypedList fills
        // it.
        this.sessionAttributes = new ArrayList<NameValuePair>();
        in.readTypedList(this.sessionAttributes, NameValuePair.CREATOR);
    }

    public static final Parcelable.Creator<GetSessionResponse> CREATOR = new Parcelable.Creator<GetSessionResponse>() {
        @Override
        public GetSessionResponse createFromParcel(Parcel source) {
            return new GetSessionResponse(source);
        }

        @Override
        public GetSessionResponse[] newArray(int size) {
            return new GetSessionResponse[size];
        }
    };

}
