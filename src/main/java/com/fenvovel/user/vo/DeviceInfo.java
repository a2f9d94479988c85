package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device that signs up or logs in: its ids, platform, OS version and model. Null fields are
 * left out of the JSON.
 */
public class DeviceInfo implements JsonPacket {
    public String advertisingId;
    public String deviceUid;
    public String macAddress;
    public String platform;
    public String osVersion;
    public String model;

    public DeviceInfo() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("advertising_id", this.advertisingId);
        json.put("device_uid", this.deviceUid);
        json.put("mac_address", this.macAddress);
        json.put("platform", this.platform);
        json.put("os_version", this.osVersion);
        json.put("model", this.model);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.advertisingId);
        dest.writeString(this.deviceUid);
        dest.writeString(this.macAddress);
        dest.writeString(this.platform);
        dest.writeString(this.osVersion);
        dest.writeString(this.model);
    }

    public DeviceInfo(Parcel in) {
        this.advertisingId = in.readString();
        this.deviceUid = in.readString();
        this.macAddress = in.readString();
        this.platform = in.readString();
        this.osVersion = in.readString();
        this.model = in.readString();
    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
