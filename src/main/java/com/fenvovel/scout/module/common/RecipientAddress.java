/*
 * Holds one delivery address with its type and a notification id. It is serialised as JSON with
 * each non-null field, or as three strings in a parcel.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipientAddress implements JsonPacket {
    public enum AddressType { MOBILE_PUSH, SMS, EMAIL }
    public AddressType type;
    public String address;
    public String notificationId;

    {
        // SMS unless the caller sets another type.
        type = AddressType.SMS;
    }

    public JSONObject toJsonPacket() throws JSONException {
        // With the default type and address "a", the result is {"type":"SMS","address":"a"}.
        JSONObject json = new JSONObject();
        if (type != null)
            json.put("type", type.name());
        if (address != null)
            json.put("address", address);
        if (notificationId != null)
            json.put("notification_id", notificationId);
        return json;
    }

    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static final Parcelable.Creator<RecipientAddress> CREATOR = new Parcelable.Creator<RecipientAddress>() {
        public RecipientAddress createFromParcel(Parcel in) {
            return new RecipientAddress(in);
        }

        public RecipientAddress[] newArray(int size) {
            return new RecipientAddress[size];
        }
    };

    public RecipientAddress() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type must be non-null, because name() is called on it. valueOf in the constructor
        // accepts only MOBILE_PUSH, SMS or EMAIL, and the three strings are read back in this
        // order.
        dest.writeString(type.name());
        dest.writeString(address);
        dest.writeString(notificationId);
    }

    public RecipientAddress(Parcel source) {
        type = AddressType.valueOf(source.readString());
        address = source.readString();
        notificationId = source.readString();
    }
}
