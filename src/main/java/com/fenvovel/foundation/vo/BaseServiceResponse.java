/*
 * Shared base for service responses. It keeps a ServiceStatus, an elapsed time, metadata text and
 * a cloud-or-embedded source, and converts them to and from JSON and to and from an Android
 * Parcel. readJson fills the status field by field from a nested "status" object and leaves the
 * other fields unchanged when their keys are absent. toJsonPacket writes the fields back with
 * empty strings in place of nulls, and the Parcel constructor reads in the order writeToParcel
 * writes.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseServiceResponse implements JsonPacket {

    public ServiceStatus status;

    /// Time taken by service.
    public long elapsedTime = -1;

    /// Meta data returned by the service.
    public String metaData;

    /**
     * <p>
     * Whether the response was received from cloud or embedded server.
     * </p>
     */
    public enum ResponseSource {
        cloud, embedded
    }

    public ResponseSource responseSource;

    public BaseServiceResponse() {
        // These are the defaults, together with the elapsedTime initialiser of -1, that remain
        // when no JSON or Parcel data sets the fields.
        metaData = "";
        this.responseSource = ResponseSource.cloud;
    }

    public void readJson(JSONObject json) throws JSONException {
        // A status is created only when none exists, so an existing ServiceStatus is updated in
        // place and other references to it see the change.
        if (status == null) {
            status = new ServiceStatus();
        }
        if (json.has("status")) {
            JSONObject statusJson = json.getJSONObject("status");
            // Missing numeric entries become -1 and missing strings become null. For example,
            // {"status":{"message":"ok"}} gives status -1, networkStatus -1 and message "ok".
            status.status = statusJson.has("status") ? statusJson.getInt("status") : -1;
            status.message = statusJson.has("message") ? statusJson.getString("message") : null;
            status.infoLink = statusJson.has("info_link") ? statusJson.getString("info_link") : null;
            status.networkStatus = statusJson.has("network_status") ? statusJson.getInt("network_status") : -1;
            status.errorData = statusJson.has("error_data") ? statusJson.getString("error_data") : null;
            // The headers are replaced by a fresh map whenever a status object is present, even
            // one with no "headers" key, so old headers never carry over.
            status.headers = new HashMap<>();
            if (statusJson.has("headers")) {
                JSONObject headersJson = statusJson.getJSONObject("headers");
                Iterator<String> keys = headersJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each header value must be a JSON string; any other type throws
                    // ClassCastException out of readJson.
                    String value = (String) headersJson.get(key);
                    status.headers.put(key, value);
                }
            }
        }
        // These three keys are optional; when a key is absent, the current value of its field,
        // such as the constructor default, remains.
        if (json.has("elapsedTime")) {
            elapsedTime = json.getLong("elapsedTime");
        }
        if (json.has("metaData")) {
            metaData = json.getString("metaData");
        }
        if (json.has("responseSource")) {
            // valueOf accepts only "cloud" or "embedded"; any other text throws
            // IllegalArgumentException.
            responseSource = ResponseSource.valueOf(json.getString("responseSource"));
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (status != null) {
            json.put("status", status.toJsonPacket());
        }
        // elapsedTime is always written, including -1. metaData and responseSource are replaced by
        // "" when null, so both keys are always present.
        json.put("elapsedTime", elapsedTime);
        json.put("metaData", (metaData != null) ? metaData : "");
        json.put("responseSource", (responseSource != null) ? responseSource.name() : "");
        return json;
    }

    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // status may be null, and readParcelable in the Parcel constructor then returns null for
        // it.
        out.writeParcelable(status, flags);
        out.writeLong(elapsedTime);
        out.writeString(metaData);
        out.writeString(responseSource.name());
    }

    // !------------- Constructor for parcelable object ---------------- //
    public BaseServiceResponse(Parcel in) {
        status = in.readParcelable(ServiceStatus.class.getClassLoader());
        elapsedTime = in.readLong();
        metaData = in.readString();
        // Rebuilds the enum from the constant name that writeToParcel wrote.
        responseSource = ResponseSource.valueOf(in.readString());
    }
}
