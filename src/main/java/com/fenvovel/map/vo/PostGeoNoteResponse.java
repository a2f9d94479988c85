/*
 * Response type for posting geo notes. Its parcel layout is the base status, elapsed time,
 * metadata and response source, followed by a typed list.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PostGeoNoteResponse extends BaseServiceResponse {
    public PostGeoNoteResponse() {
        super();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        return super.toJsonPacket();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeLong(elapsedTime);
        out.writeString(metaData);
        // responseSource must be non-null here, since name() is called on it directly. super(in)
        // has to consume these four values in this order for the trailing list read in the
        // constructor to line up.
        out.writeString(responseSource.name());
        out.writeTypedList(null);
    }

    public static final Parcelable.Creator<PostGeoNoteResponse> CREATOR = new Parcelable.Creator<PostGeoNoteResponse>() {
        public PostGeoNoteResponse createFromParcel(Parcel source) {
            return new PostGeoNoteResponse(source);
        }

        public PostGeoNoteResponse[] newArray(int size) {
            return new PostGeoNoteResponse[size];
        }
    };

    public PostGeoNoteResponse(Parcel in) {
        super(in);
        in.createTypedArrayList(GeoNote.CREATOR);
    }
}
