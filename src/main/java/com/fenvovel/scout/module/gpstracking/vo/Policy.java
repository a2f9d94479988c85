package com.fenvovel.scout.module.gpstracking.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * How locations are collected and uploaded in the device states listed in policyTypes.
 */
public class Policy implements Parcelable {

    public enum Provider {
        gps, passive
    }

    public boolean enabled;
    public Provider provider = Provider.passive;
    public boolean includePassive;
    public boolean ignoreSpeed;
    /** Slowest speed kept, in m/s. */
    public float minSpeed;
    /** Most points kept from a buffer per upload. */
    public int sampleCount;
    /** Seconds between uploads. */
    public int interval;
    public List<PolicyType> policyTypes;

    public Policy() {
    }

    public Policy(Parcel in) {
        enabled = in.readInt() != 0;
        provider = Provider.valueOf(in.readString());
        includePassive = in.readInt() != 0;
        ignoreSpeed = in.readInt() != 0;
        minSpeed = in.readFloat();
        sampleCount = in.readInt();
        interval = in.readInt();
        int count = in.readInt();
        if (count >= 0) {
            policyTypes = new ArrayList<PolicyType>();
            for (int i = 0; i < count; i++) {
                policyTypes.add(new PolicyType(in));
            }
        }
    }

    public void fromJson(JSONObject json) {
        enabled = json.optBoolean("enabled", false);
        provider = "gps".equals(json.optString("provider")) ? Provider.gps : Provider.passive;
        includePassive = json.optBoolean("includePassive", false);
        ignoreSpeed = json.optBoolean("ignoreSpeed", false);
        minSpeed = (float) json.optDouble("minSpeed", 0);
        sampleCount = json.optInt("sampleCount", 0);
        interval = json.optInt("interval", 0);
        JSONArray types = json.optJSONArray("policyTypes");
        if (types != null) {
            policyTypes = new ArrayList<PolicyType>();
            for (int i = 0; i < types.length(); i++) {
                PolicyType type = new PolicyType();
                type.fromJson(types.optJSONObject(i));
                policyTypes.add(type);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(provider.name());
        dest.writeInt(includePassive ? 1 : 0);
        dest.writeInt(ignoreSpeed ? 1 : 0);
        dest.writeFloat(minSpeed);
        dest.writeInt(sampleCount);
        dest.writeInt(interval);
        dest.writeInt(policyTypes == null ? -1 : policyTypes.size());
        if (policyTypes != null) {
            for (PolicyType type : policyTypes) {
                type.writeToParcel(dest, flags);
            }
        }
    }

    public static final Parcelable.Creator<Policy> CREATOR = new Parcelable.Creator<Policy>() {
        public Policy createFromParcel(Parcel source) {
            return new Policy(source);
        }

        public Policy[] newArray(int size) {
            return new Policy[size];
        }
    };
}
