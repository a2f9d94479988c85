/*
 * Sends one profile key/value pair to save, plus a boolean flag. The JSON packet holds key and
 * value beside the base fields. The parcel carries all three after the base fields, in the order
 * the parcel constructor reads them.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SaveProfile API request data.
 *
 */
public class SaveProfileRequest extends BaseUserRequest {

    public String key;

    public String value;

    public boolean flag;

    public SaveProfileRequest() {
        super();
    }

    public SaveProfileRequest(Parcel parcel) {
        super(parcel);

        key = parcel.readString();
        value = parcel.readString();
        // The flag travels as an int, 1 for true and 0 for false; any positive value reads back as
        // true.
        flag = parcel.readInt() > 0;
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // Under org.json a null value removes the key, so a null key or value is simply absent
            // from the packet.
            jsonObject.put("key", key);
            jsonObject.put("value", value);

            return jsonObject;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public static final Parcelable.Creator<SaveProfileRequest> CREATOR = new Parcelable.Creator<SaveProfileRequest>() {
        @Override
        public SaveProfileRequest createFromParcel(Parcel parcel) {
            return new SaveProfileRequest(parcel);
        }

        @Override
        public SaveProfileRequest[] newArray(int size) {
            return new SaveProfileRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(context, flags);

        parcel.writeString(secureToken);
        parcel.writeString(applicationId);
        parcel.writeString(applicationSignature);

        parcel.writeString(key);
        parcel.writeString(value);
        // flag is kept only in the parcel; toJsonPacket does not add it.
        parcel.writeInt(flag ? 1 : 0);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
