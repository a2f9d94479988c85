/*
 * Request for a media storage location. It carries a file extension and an image format next to
 * the base user request fields, as JSON or as a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import app.model.type.ImageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMediaStorageURLRequest extends BaseUserRequest {

    public String fileExtension;
    public ImageFormat mediaType;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject json = super.toJsonPacket();
            // Null values are sent as empty strings rather than left out. A missing mediaType
            // yields "media_type": "".
            json.put("file_extension", fileExtension == null ? "" : fileExtension);
            json.put("media_type", mediaType == null ? "" : mediaType.name());
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * fileExtension is written as-is and may stay null. mediaType is written as its enum name, or
     * "" when null, so the reader always gets a non-null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        dest.writeString(fileExtension);
        dest.writeString(this.mediaType == null ? "" : this.mediaType.name());
    }

    public GetMediaStorageURLRequest(Parcel in) {
        super(in);
        this.fileExtension = in.readString();
        String mediaType = in.readString();
        // An empty string marks an unset media type and leaves the field null. Any other text must
        // be an exact ImageFormat constant name, or valueOf throws IllegalArgumentException.
        if (!mediaType.isEmpty()) {
            this.mediaType = ImageFormat.valueOf(mediaType);
        }
    }

    public static final Creator<GetMediaStorageURLRequest> CREATOR = new Creator<GetMediaStorageURLRequest>() {
        @Override
        public GetMediaStorageURLRequest createFromParcel(Parcel source) {
            return new GetMediaStorageURLRequest(source);
        }

        @Override
        public GetMediaStorageURLRequest[] newArray(int size) {
            return new GetMediaStorageURLRequest[size];
        }
    };

    public GetMediaStorageURLRequest() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
