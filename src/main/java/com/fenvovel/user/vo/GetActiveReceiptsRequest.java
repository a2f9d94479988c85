/*
 * Request for the active receipts of a device: the base user request fields plus a device
 * description, sent as JSON or through a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class GetActiveReceiptsRequest extends BaseUserRequest {
    /**
     * Must be set before toJsonPacket is called.
     */
    public DeviceInfo deviceInfo;

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject json = super.toJsonPacket();
            // deviceInfo's own toJsonPacket is called without a null check, so an unset device
            // makes this call fail.
            json.put("device_info",deviceInfo.toJsonPacket());
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields come first, in the order super(in) reads them, then the device.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        dest.writeParcelable(this.deviceInfo, flags);
    }

    public GetActiveReceiptsRequest(Parcel in) {
        super(in);
        // This matches the final writeParcelable in writeToParcel and uses DeviceInfo's loader to
        // locate its creator.
        this.deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
    }

    public static final Creator<GetActiveReceiptsRequest> CREATOR = new Creator<GetActiveReceiptsRequest>() {
        @Override
        public GetActiveReceiptsRequest createFromParcel(Parcel source) {
            return new GetActiveReceiptsRequest(source);
        }

        @Override
        public GetActiveReceiptsRequest[] newArray(int size) {
            return new GetActiveReceiptsRequest[size];
        }
    };

    public GetActiveReceiptsRequest() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
