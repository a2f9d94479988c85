/*
 * Answer to a marker-exists query: a single exists flag is added to the base response in JSON. It
 * is read from JSON as false when the key is missing, and stored in a Parcel as one byte after the
 * base fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkerExistsResponse extends BaseServiceResponse {

    public boolean exists;


    @Override
    public void readJson(JSONObject json) throws JSONException {
        super.readJson(json);
        // A missing key gives false, so a response with no answer and one saying the marker does
        // not exist look the same to callers.
        this.exists = json.has("exists") ? json.getBoolean("exists") : false;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = super.toJsonPacket();
        data.put("exists", this.exists);
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());

        // Written as 1 or 0; the Parcel constructor treats any non-zero byte as true.
        dest.writeByte((byte) (this.exists ? 1 : 0));
    }


    public static final Parcelable.Creator<MarkerExistsResponse> CREATOR
            = new Parcelable.Creator<MarkerExistsResponse>() {
        @Override
        public MarkerExistsResponse createFromParcel(Parcel in) {
            return new MarkerExistsResponse(in);
        }

        @Override
        public MarkerExistsResponse[] newArray(int size) {
            return new MarkerExistsResponse[size];
        }
    };

    public MarkerExistsResponse() {
    }

    public MarkerExistsResponse(Parcel in) {
        super(in);
        this.exists = in.readByte() != 0;
    }
}
