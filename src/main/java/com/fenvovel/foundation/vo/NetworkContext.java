/*
 * Describes the client's network as a NetworkType enum for the connection type plus carrier,
 * bandwidth and IP strings. toJsonPacket and writeToParcel both carry the enum as its constant
 * name. After CREATOR hands the Parcel to the Parcel constructor, valueOf turns that name back
 * into the constant.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.constants.NetworkType;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkContext implements JsonPacket {
    /**
     * Defaults to Cellular, so name() has a constant to write until a caller sets another type.
     */
    public NetworkType connectionType = NetworkType.Cellular;
    public String mobileCarrier;
    public String bandwidth;
    public String ip; ///IP address of the client.

    public NetworkContext() {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Only connectionType is certain to appear in the JSON; the other keys are left out when
        // their strings are null.
        json.put("connectionType", connectionType.name());
        json.put("mobileCarrier", mobileCarrier);
        json.put("bandwidth", bandwidth);
        json.put("ip", ip);
        return json;
    }

    @Override
    public String toString() {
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
        // Written first, so the Parcel constructor must also read it first.
        out.writeString(connectionType.name());
        out.writeString(mobileCarrier);
        out.writeString(bandwidth);
        out.writeString(ip);
    }

    public static final Parcelable.Creator<NetworkContext> CREATOR = new Parcelable.Creator<NetworkContext>() {
        @Override
        public NetworkContext createFromParcel(Parcel in) {
            return new NetworkContext(in);
        }

        @Override
        public NetworkContext[] newArray(int size) {
            return new NetworkContext[size];
        }
    };

    //---- Constructor for creating NetworkContext from parcelable object ----
    public NetworkContext(Parcel in) {
        // valueOf throws IllegalArgumentException if the string is not a NetworkType constant
        // name.
        connectionType = NetworkType.valueOf(in.readString());
        mobileCarrier = in.readString();
        bandwidth = in.readString();
        ip = in.readString();
    }

}
