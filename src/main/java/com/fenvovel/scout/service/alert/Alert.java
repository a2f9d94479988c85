/*
 * Holds an alert's on/off flag, its time of day as hour, minute and second strings, a local
 * timezone and a delivery channel. It converts these to JSON or to and from a Parcel. toJsonPacket
 * writes snake_case keys and nests the channel's own packet. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class Alert implements JsonPacket {

    public boolean enabled;
    public String hour;
    public String minute;
    public String second;
    public String localTimezone;
    public AlertChannel channel;

    public Alert() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // enabled is always written, and each other key appears only when its field is non-null,
        // so a new Alert yields {"enabled":false}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("enabled", enabled);
        if (hour != null) {
            jsonObject.put("hour", hour);
        }
        if (minute != null) {
            jsonObject.put("minute", minute);
        }
        if (second != null) {
            jsonObject.put("second", second);
        }
        if (localTimezone != null) {
            jsonObject.put("local_timezone", localTimezone);
        }
        if (channel != null) {
            jsonObject.put("channel", channel.toJsonPacket());
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the stack trace is printed and Object.toString is returned instead.
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(hour);
        dest.writeString(minute);
        dest.writeString(second);
        dest.writeString(localTimezone);
        // A null list fills this slot between localTimezone and channel; the constructor reads it
        // back and discards it.
        dest.writeStringList(null);
        dest.writeParcelable(channel, flags);
    }

    public Alert(Parcel in) {
        enabled = in.readByte() != 0;
        hour = in.readString();
        minute = in.readString();
        second = in.readString();
        localTimezone = in.readString();
        // skip the (always empty) string list written in writeToParcel
        in.createStringArrayList();
        channel = in.readParcelable(AlertChannel.class.getClassLoader());
    }

    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };
}
