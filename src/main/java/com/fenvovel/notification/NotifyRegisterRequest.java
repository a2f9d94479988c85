/*
 * Carries a notification registration request made of a user, a device and a nested application,
 * and turns it into a JSON object or an Android parcel. The JSON form leaves out null fields. The
 * parcel form writes all three fields in a fixed order, and the parcel-reading constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.fenvovel.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyRegisterRequest extends BaseServiceRequest {
    public String user;
    public String device;
    public NotifyApplication application;

    public NotifyRegisterRequest() {
        super();
    }

    public String getDevice() {
        return device;
    }

    public String getUser() {
        return user;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override

    @SneakyThrows(JSONException.class)
    public JSONObject toJsonPacket() {
        // Lombok's SneakyThrows lets a JSONException from put escape unchecked, so callers need no
        // try block. With all three fields null the result is an empty object.
        JSONObject json = new JSONObject();
        if (getUser() != null) {
            json.put("user", getUser());
        }
        if (getDevice() != null) {
            json.put("device", getDevice());
        }
        if (application != null) {
            json.put("application", application.toJsonPacket());
        }
        return json;
    }

    @Override
    public String toString() {
        // Any exception during serialization falls back to the inherited string form instead of
        // propagating.
        try {
            return this.toJsonPacket().toString();
        } catch (Exception ex) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the parcel constructor: user, device, then application. Reordering
        // either side would put values into the wrong fields.
        dest.writeString(getUser());
        dest.writeString(getDevice());
        dest.writeParcelable(application, flags);
    }

    public static final Parcelable.Creator<NotifyRegisterRequest> CREATOR = new Parcelable.Creator<NotifyRegisterRequest>() {

        public NotifyRegisterRequest createFromParcel(Parcel in) {
            return new NotifyRegisterRequest(in);
        }

        public NotifyRegisterRequest[] newArray(int size) {
            return new NotifyRegisterRequest[size];
        }
    };

    public NotifyRegisterRequest(Parcel dest) {
        setUser(dest.readString());
        setDevice(dest.readString());

        application = dest.readParcelable(
                NotifyApplication.class.getClassLoader());
    }

}
