/*
 * Builds a login request from user credentials, device details and optional session name/value
 * attributes. toJsonPacket nests the credentials' and device's own JSON and adds the attributes
 * through BaseUserRequest.fromPairs. The Parcel writer and constructor move the base request
 * fields, the two nested parcelables and then the attribute list, in that fixed order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.NameValuePair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseUserRequest {
    public UserCredentials credentials;
    public DeviceInfo deviceInfo;
    /**
     * This initializer runs after super(in) returns, so the Parcel constructor always has an empty
     * list for readTypedList to fill.
     */
    public ArrayList<NameValuePair> sessionAttributes = new ArrayList<>();


    public LoginRequest () {
    }

    @Override
    public JSONObject toJsonPacket () {
        try {
            JSONObject object = super.toJsonPacket();
            // credentials and deviceInfo are both dereferenced here, so both must be set before
            // this is called.
            object.put("credentials", credentials.toJsonPacket());
            object.put("device_info", deviceInfo.toJsonPacket());
            // With no attributes, the "session_attributes" key is left out.
            if (!sessionAttributes.isEmpty()) {
                object.put("session_attributes", BaseUserRequest.fromPairs(sessionAttributes));
            }
            return object;
        } catch (JSONException ex) {
            throw sneakyThrow(ex);
        }
    }

    public static final Parcelable.Creator<LoginRequest> CREATOR = new Parcelable.Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel in) {
            return new LoginRequest(in);
        }

        @Override
        public LoginRequest[] newArray(int size) {
            return new LoginRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeParcelable(context, i);
        dest.writeString(secureToken);
        dest.writeString(applicationId);
        dest.writeString(applicationSignature);
        // Each nested object is written through its own writeToParcel, and the constructor reads
        // it back with that class's loader in the same order.
        dest.writeParcelable(credentials, i);
        dest.writeParcelable(deviceInfo, i);
        dest.writeTypedList(sessionAttributes);
    }

    public LoginRequest (Parcel in) {
        super (in);
        credentials = in.readParcelable(UserCredentials.class.getClassLoader());
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
        // This reads the attribute list last, matching writeTypedList, and NameValuePair.CREATOR
        // rebuilds each pair.
        in.readTypedList(sessionAttributes, NameValuePair.CREATOR);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
