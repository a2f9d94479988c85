/*
 * Carries four string identifiers for the calling application and writes them to a JSON object
 * with camelCase keys or to an Android Parcel, which CREATOR and the Parcel constructor read back
 * in the order writeToParcel wrote them. It has no method that reads JSON back.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides application specific data to the API.
 */
public class ApplicationContext implements JsonPacket {
    public String applicationId; /// Application identifier.
    public String applicationName; /// Application name.
    public String applicationSignature; /// Application signature.
    public String applicationVersion; /// Application version.


    public ApplicationContext() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // put removes the key for a null value, so unset fields are absent from the object rather
        // than present as JSON null.
        JSONObject json = new JSONObject();
        json.put("applicationId", applicationId);
        json.put("applicationName", applicationName);
        json.put("applicationSignature", applicationSignature);
        json.put("applicationVersion", applicationVersion);
        return json;
    }

    @Override
    public String toString() {
        // Returns the JSON text, or Object's default string if building it throws JSONException.
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
        }
        return super.toString();
    }
    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(applicationId);
        out.writeString(applicationName);
        out.writeString(applicationSignature);
        out.writeString(applicationVersion);
    }

    public static final Parcelable.Creator<ApplicationContext> CREATOR = new Parcelable.Creator<ApplicationContext>() {
        @Override
        public ApplicationContext createFromParcel(Parcel in) {
            return new ApplicationContext(in);
        }

        @Override
        public ApplicationContext[] newArray(int size) {
            return new ApplicationContext[size];
        }
    };

    //---- Constructor for creating ApplicationContext from parcelable object ----
    public ApplicationContext(Parcel in) {
        // Reads id, name, signature and version, the same order writeToParcel uses, so each value
        // lands in its own field.
        applicationId = in.readString();
        applicationName = in.readString();
        applicationSignature = in.readString();
        applicationVersion = in.readString();
    }

}
