package com.fenvovel.scout.module.gpstracking.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The GPS tracking policies, as read from app/gpstracking/gpstracking.policies.json.
 */
public class Policies implements Parcelable {
    public List<Policy> policies = new ArrayList<Policy>();

    public Policies() {
    }

    public Policies(Parcel in) {
        in.readTypedList(policies, Policy.CREATOR);
    }

    public void fromJson(JSONObject json) {
        policies = new ArrayList<Policy>();
        JSONArray array = json.optJSONArray("policies");
        for (int i = 0; array != null && i < array.length(); i++) {
            Policy policy = new Policy();
            policy.fromJson(array.optJSONObject(i));
            policies.add(policy);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(policies);
    }

    public static final Parcelable.Creator<Policies> CREATOR = new Parcelable.Creator<Policies>() {
        public Policies createFromParcel(Parcel source) {
            return new Policies(source);
        }

        public Policies[] newArray(int size) {
            return new Policies[size];
        }
    };
}
