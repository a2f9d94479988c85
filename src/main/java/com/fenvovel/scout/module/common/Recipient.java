/*
 * Holds who receives a notification: a send mode, a list of RecipientAddress entries and a
 * reference id string. toJsonPacket puts the addresses under send_to, each one from its own
 * toJsonPacket. The parcel form writes the two strings first and then the addresses through
 * RecipientAddress.CREATOR.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipient implements JsonPacket {
    public enum SendMode { SEND_FIRST, SEND_ALL }
    public SendMode scheme;
    public ArrayList<RecipientAddress> addresses;

    public String notificationDataRefId;

    {
        // SEND_FIRST by default, with an empty address list that the parcel constructor fills in
        // place.
        scheme = SendMode.SEND_FIRST;
        addresses = new ArrayList<RecipientAddress>();
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();

        if (scheme != null)
            json.put("scheme", scheme.name());
        if (notificationDataRefId != null)
            json.put("notification_data_ref_id", notificationDataRefId);

        // send_to is always written, as [] when there are no addresses.
        JSONArray array = new JSONArray();
        for (RecipientAddress a : addresses)
            array.put(a.toJsonPacket());
        json.put("send_to", array);

        return json;
    }

    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static final Parcelable.Creator<Recipient> CREATOR = new Parcelable.Creator<Recipient>() {
        public Recipient createFromParcel(Parcel in) {
            return new Recipient(in);
        }

        public Recipient[] newArray(int size) {
            return new Recipient[size];
        }
    };

    public Recipient() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // scheme must be non-null, because name() is called on it. The order of these three writes
        // must match the constructor's reads.
        dest.writeString(scheme.name());
        dest.writeString(notificationDataRefId);
        dest.writeTypedList(addresses);
    }

    public Recipient(Parcel source) {
        scheme = SendMode.valueOf(source.readString());
        notificationDataRefId = source.readString();
        source.readTypedList(addresses, RecipientAddress.CREATOR);
    }
}
