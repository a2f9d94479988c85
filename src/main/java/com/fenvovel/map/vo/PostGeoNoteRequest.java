/*
 * Request type for posting geo notes that carries only the base request state; its JSON form is
 * whatever the base class produces.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONObject;

public class PostGeoNoteRequest extends BaseServiceRequest {
    public PostGeoNoteRequest() {}

    @Override
    public JSONObject toJsonPacket() {
        return super.toJsonPacket();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(context, flags);
        // A typed list follows the context in the parcel, and the Parcel constructor consumes it
        // with createTypedArrayList after super(in), so the read position stays in step with what
        // was written.
        out.writeTypedList(null);
    }

    public static final Parcelable.Creator<PostGeoNoteRequest> CREATOR = new Parcelable.Creator<PostGeoNoteRequest>() {
        public PostGeoNoteRequest createFromParcel(Parcel source) {
            return new PostGeoNoteRequest(source);
        }

        public PostGeoNoteRequest[] newArray(int size) {
            return new PostGeoNoteRequest[size];
        }
    };

    public PostGeoNoteRequest(Parcel in) {
        super(in);
        in.createTypedArrayList(GeoNote.CREATOR);
    }
}
