/*
 * Pairs a translated JSON payload with a success flag and a SyncDataType. In both the JSON form
 * and the parcel form, a null payload or type is written as "", and the Parcel constructor turns
 * "" back into null. toString returns the JSON text and falls back to the default Object text on
 * JSONException.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.SyncDataType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslatedData
        implements
        JsonPacket
{
    public JSONObject jsonData;

    public boolean isSuccess;

    /**
     * This property maintains the reference of the sync data type.
     */
    public SyncDataType type;

    public TranslatedData()
    {}

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject data = new JSONObject();

        data.put("json_data", this.jsonData != null ? this.jsonData : "");
        data.put("is_success", this.isSuccess);
        data.put("type", this.type != null ? this.type.name() : "");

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
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.jsonData == null ? "" : this.jsonData.toString());
        // The flag goes out as 1 or 0, and the constructor treats any value above 0 as true.
        out.writeInt(this.isSuccess ? 1 : 0);
        out.writeString(this.type != null ? this.type.name() : "");
    }

    public static final Parcelable.Creator<TranslatedData> CREATOR = new Parcelable.Creator<TranslatedData>() {
        @Override
        public TranslatedData createFromParcel(Parcel in)
        {
            return new TranslatedData(in);
        }

        @Override
        public TranslatedData[] newArray(int size)
        {
            return new TranslatedData[size];
        }
    };

    public TranslatedData(Parcel in)
    {
        String encoded = in.readString();
        // An empty string marks a missing payload, and text that fails to parse is ignored, which
        // also leaves jsonData null.
        if (!encoded.isEmpty()) {
            try {
                this.jsonData = new JSONObject(encoded);
            } catch (Exception e) {
                // malformed data leaves jsonData unset
            }
        }

        this.isSuccess = (in.readInt() > 0);

        encoded = in.readString();
        if (!encoded.isEmpty()) {
            // Any non-empty name that is not a SyncDataType constant makes valueOf throw
            // IllegalArgumentException.
            this.type = SyncDataType.valueOf(encoded);
        }
    }
}
