/*
 * Holds a request that registers a device token for a user, with an optional earlier token and an
 * app id, and turns it into a JSON body or an Android parcel. toString is built on toJsonPacket.
 * writeToParcel must stay in step with the parcel constructor, which CREATOR calls. A
 * JSONException raised while building the JSON leaves toJsonPacket as an unchecked throw through
 * sneakyThrow, and toString turns it back into the default text.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.notification.NotifyRegisterRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierNotifyRegisterRequest extends NotifyRegisterRequest {

    public String userId;
    public String deviceToken;
    public String oldDeviceToken;
    public String appId;

    /**
     * Only this constructor sets the inherited context. The no-argument and parcel constructors
     * leave it as the superclass has it.
     */
    public CarrierNotifyRegisterRequest(ServiceContext context, String userId, String deviceToken, String oldDeviceToken, String appId) {
        this.context = context;
        this.userId = userId;
        this.deviceToken = deviceToken;
        this.oldDeviceToken = oldDeviceToken;
        this.appId = appId;
    }

    @Override
    public String getDevice() {
        return deviceToken;
    }

    @Override
    public String getUser() {
        return userId;
    }

    @Override
    public void setDevice(String device) {
        deviceToken = device;
    }

    @Override
    public void setUser(String user) {
        userId = user;
    }

    @Override
    public JSONObject toJsonPacket() {
        // A field is added only when it is non-null, so userId "u1" and deviceToken "t2" with the
        // rest null give {"user_id":"u1","device_token":"t2"}.
        JSONObject json = new JSONObject();
        try {
            if (userId != null) json.put("user_id", userId);
            if (deviceToken != null) json.put("device_token", deviceToken);
            if (oldDeviceToken != null) json.put("old_device_token", oldDeviceToken);
            if (appId != null) json.put("app_id", appId);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (Exception e) {
            // toJsonPacket passes a JSONException on without declaring it
            if (e instanceof JSONException) {
                return super.toString();
            }
            // Only unchecked exceptions can reach this rethrow, so it needs no throws clause.
            throw e;
        }
    }

    public static final Parcelable.Creator<CarrierNotifyRegisterRequest> CREATOR = new Parcelable.Creator<CarrierNotifyRegisterRequest>() {
        public CarrierNotifyRegisterRequest createFromParcel(Parcel in) {
            return new CarrierNotifyRegisterRequest(in);
        }

        public CarrierNotifyRegisterRequest[] newArray(int size) {
            return new CarrierNotifyRegisterRequest[size];
        }
    };

    public CarrierNotifyRegisterRequest() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are read back in this order, and reordering either side shifts every
        // field. context is not written to the parcel.
        dest.writeString(userId);
        dest.writeString(deviceToken);
        dest.writeString(oldDeviceToken);
        dest.writeString(appId);
    }

    public CarrierNotifyRegisterRequest(Parcel source) {
        userId = source.readString();
        deviceToken = source.readString();
        oldDeviceToken = source.readString();
        appId = source.readString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // checked exception is thrown unchanged. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e), so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
