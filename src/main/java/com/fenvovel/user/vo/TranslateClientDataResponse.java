/*
 * Returns the results of a translation request as a list of TranslatedData items on top of the
 * base service response. readJson reads the base fields and then each element of
 * "translated_data", and toJsonPacket writes the same key. The Parcel writer and constructor carry
 * the list after the base fields. readJson skips the "" placeholders that
 * TranslatedData.toJsonPacket writes for an absent payload or type, so those fields come back
 * null.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.SyncDataType;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateClientDataResponse
        extends BaseServiceResponse
{
    /**
     * This property indicates the set of translated data.
     */
    public List<TranslatedData> translatedData;

    public TranslateClientDataResponse()
    {
        this.translatedData = new ArrayList<>();
    }

    /**
     * Builds response object the provided application/json format.
     *
     * @param data
     *            {@link JSONObject} instance.
     */
    @Override
    public void readJson(JSONObject data) throws JSONException
    {
        super.readJson(data);
        // Each element is appended, so items already in the list are kept, and the loop variables
        // are declared once and reused for each element.
        if (data.has("translated_data")) {
            JSONArray arr = data.getJSONArray("translated_data");
            TranslatedData file;
            JSONObject obj;
            String value;
            for (int i = 0; i < arr.length(); i++) {
                file = new TranslatedData();

                obj = arr.getJSONObject(i);

                // getString returns the text of any value, so this test only rejects a missing key
                // or an empty string. getJSONObject still throws if the value is non-empty text
                // that is not an object.
                if (obj.has("json_data") && !(value = obj.getString(
                        "json_data")).isEmpty()) {
                    file.jsonData = obj.getJSONObject("json_data");
                }

                // A missing is_success key counts as false.
                file.isSuccess = obj.has("is_success") ? obj.getBoolean(
                        "is_success") : false;

                if (obj.has("type") && !(value = obj.getString("type"))
                        .isEmpty()) {
                    // A non-empty name must match a SyncDataType constant, or valueOf throws
                    // IllegalArgumentException.
                    file.type = SyncDataType.valueOf(value);
                }

                this.translatedData.add(file);
            }
        }
    }

    /**
     * Builds the JSON representation of this response.
     *
     * @return data
     *             the JSON representation of this response.
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject data = super.toJsonPacket();

        // An empty list is left out of the JSON rather than written as an empty array, and
        // readJson reads a missing key as no items.
        if (!this.translatedData.isEmpty()) {
            JSONArray arr = new JSONArray();
            for (TranslatedData file : this.translatedData)
                arr.put(file.toJsonPacket());
            data.put("translated_data", arr);
        }

        return data;
    }

    @Override
    public String toString()
    {
        String encoded = null;

        try {
            encoded = toJsonPacket().toString();
        } catch (JSONException e) {
            encoded = super.toString();
        }

        return encoded;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(this.status, flags);
        out.writeLong(this.elapsedTime);
        out.writeString(this.metaData);
        out.writeString(this.responseSource.name());
        out.writeTypedList(this.translatedData);
    }

    public static final Parcelable.Creator<TranslateClientDataResponse> CREATOR = new Parcelable.Creator<TranslateClientDataResponse>() {
        @Override
        public TranslateClientDataResponse createFromParcel(Parcel in)
        {
            return new TranslateClientDataResponse(in);
        }

        @Override
        public TranslateClientDataResponse[] newArray(int size)
        {
            return new TranslateClientDataResponse[size];
        }
    };

    public TranslateClientDataResponse(Parcel in)
    {
        super(in);
        // readTypedList needs an existing list, and this constructor does not run the no-argument
        // one, so the list is created here.
        this.translatedData = new ArrayList<>();
        in.readTypedList(this.translatedData, TranslatedData.CREATOR);
    }
}
