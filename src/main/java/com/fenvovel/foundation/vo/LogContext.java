/*
 * Collects logging fields about the device, app, account, location and map, and flattens them into
 * one JSON object with snake_case keys. Each string field is written even when unset, as an empty
 * string, and the two coordinates are written as numbers. Buckets are added as an array, and
 * free-form name-value pairs are merged in last as top-level keys.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogContext implements JsonPacket {

    public long utcTimestamp;
    public String timeZone;
    public String logId;
    public String adId;
    public String regVid;
    public String visitorId;
    public String osVersion;
    public String osName;
    public String connectionType;
    public String carrier;
    public String appId;
    public String appVersion;
    public String build;
    public String deviceOrientation;
    public String accountType;
    public String loginType;
    public String deviceMake;
    public String deviceModel;

    public String gpsState;
    public String mapSource;
    public double currentLat;	
    public double currentLon;
    public String offerCode;
    public String billingId;
    public String appStatus;

    public String usageType;

    public String logVersion;
    public String manufacturerId;
    public String carId;
    public String autoMaker;
    public String deviceId;

    public String mapVersion;
    /**
     * Starts empty, so toJsonPacket can call isEmpty on the pairs list without a null check.
     */
    public ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
    public ArrayList<String> buckets = new ArrayList<String>();

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("utc_timestamp", utcTimestamp);
        // Null strings become "" rather than being left out, so every key from time_zone to
        // map_version is always present.
        json.put("time_zone", timeZone==null?"":timeZone);
        json.put("log_id", logId==null?"":logId);

        json.put("ad_id", adId==null?"":adId);
        json.put("reg_vid", regVid==null?"":regVid);
        json.put("visitor_id", visitorId==null?"":visitorId);

        json.put("os_version", osVersion==null?"":osVersion);
        json.put("os_name", osName==null?"":osName);
        json.put("connection_type", connectionType==null?"":connectionType);

        json.put("carrier", carrier==null?"":carrier);
        json.put("app_id", appId==null?"":appId);
        json.put("app_version", appVersion==null?"":appVersion);

        json.put("build", build==null?"":build);
        json.put("device_orientation", deviceOrientation==null?"":deviceOrientation);
        json.put("account_type", accountType==null?"":accountType);

        json.put("login_type", loginType==null?"":loginType);
        json.put("device_make", deviceMake==null?"":deviceMake);
        json.put("device_model", deviceModel==null?"":deviceModel);

        json.put("gps_state", gpsState==null?"":gpsState);
        json.put("map_source", mapSource==null?"":mapSource);

        // Unset coordinates are written as 0.0. NaN or infinity throws JSONException out of this
        // method, because these puts sit outside the inner try.
        json.put("current_lat", currentLat);
        json.put("current_lon", currentLon);
        json.put("offer_code", offerCode==null?"":offerCode);
        json.put("billing_id", billingId==null?"":billingId);
        json.put("app_status", appStatus==null?"":appStatus);

        json.put("usage_type", usageType==null?"":usageType);

        json.put("log_version", logVersion==null?"":logVersion);

        json.put("manufacturer_id", manufacturerId==null?"":manufacturerId);
        json.put("car_id", carId==null?"":carId);
        json.put("auto_maker", autoMaker==null?"":autoMaker);
        json.put("device_id", deviceId==null?"":deviceId);

        json.put("map_version", mapVersion==null?"":mapVersion);

        // Added as "bucket" only when the list is non-null and non-empty. For example, ["a","b"]
        // gives "bucket":["a","b"], while an empty list adds no key.
        if ((null != buckets) && (buckets.size() > 0)) {
            JSONArray jArray = new JSONArray();
            for (int i = 0; i < buckets.size(); i++) {
                jArray.put(buckets.get(i));
            }
            json.put("bucket", jArray);
        }

        if (!nameValuePairs.isEmpty()) {
            try {
                // Pairs are put after the fixed keys, so a pair named "carrier" replaces the
                // carrier value, and the later of two pairs with the same name wins. A null value
                // removes that key, while a null name with a non-null value throws, which stops
                // the loop at that pair and keeps the pairs already added.
                for (NameValuePair nvp : nameValuePairs) {
                    json.put(nvp.name, nvp.value);
                }
            } catch (JSONException e) {
                // The exception is only printed, so the partly filled object is still returned.
                e.printStackTrace();
            }
        }

        return json;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

    }

}
