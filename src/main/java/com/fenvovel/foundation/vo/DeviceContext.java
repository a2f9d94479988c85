/*
 * Holds four string identifiers for the device and the app instance, and writes them as a
 * camelCase JSON object or into an Android Parcel that CREATOR and the Parcel constructor read
 * back. The order of JSON keys has no effect, but the order of Parcel fields does.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceContext implements JsonPacket {
    public String instanceId;
    public String deviceUid;
    public String ptn;
    public String mobileOs;

    public DeviceContext() {

    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
        }
        return super.toString();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // The keys are put in a different order from the Parcel fields, and a null value drops its
        // key.
        JSONObject json = new JSONObject();
        json.put("deviceUid", deviceUid);
        json.put("instanceId", instanceId);
        json.put("ptn", ptn);
        json.put("mobileOs", mobileOs);
        return json;
    }

    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is instanceId, deviceUid, ptn, mobileOs, and the Parcel constructor reads
        // in the same sequence. Changing one order without the other would swap values without any
        // error.
        out.writeString(instanceId);
        out.writeString(deviceUid);
        out.writeString(ptn);
        out.writeString(mobileOs);
    }

    public static final Parcelable.Creator<DeviceContext> CREATOR = new Parcelable.Creator<DeviceContext>() {
        @Override
        public DeviceContext createFromParcel(Parcel in) {
            return new DeviceContext(in);
        }

        @Override
        public DeviceContext[] newArray(int size) {
            return new DeviceContext[size];
        }
    };

    //---- Constructor for creating DeviceContext from parcelable object ----
    public DeviceContext(Parcel in) {
        instanceId = in.readString();
        deviceUid = in.readString();
        ptn = in.readString();
        mobileOs = in.readString();
    }

}
