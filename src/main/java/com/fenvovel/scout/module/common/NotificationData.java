/*
 * Holds one named value of a notification together with its encoding type. It is serialised to
 * JSON with each non-null field, or to a parcel with both enums stored by name.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationData implements JsonPacket {
    public enum ValueType { UTF_8_TEXT, BASE_64, URI }
    public enum DataName { TITLE, MESSAGE, APP_DATA, NOTIFICATION_DATA }

    public DataName name;
    public String value;
    public ValueType valueType;

    {
        // These defaults make a bare entry a UTF-8 text message. With value "hi" it gives
        // {"name":"MESSAGE","value":"hi","value_type":"UTF_8_TEXT"}.
        name = DataName.MESSAGE;
        valueType = ValueType.UTF_8_TEXT;
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (name != null)
            json.put("name", name.name());
        if (value != null)
            json.put("value", value);
        if (valueType != null)
            json.put("value_type", valueType.name());
        return json;
    }

    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public NotificationData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name and valueType must be non-null, because name() is called on both. The constructor
        // reads these three strings in this order, and valueOf throws IllegalArgumentException on
        // a name that is not a constant.
        dest.writeString(name.name());
        dest.writeString(value);
        dest.writeString(valueType.name());
    }

    public NotificationData(Parcel source) {
        name = DataName.valueOf(source.readString());
        value = source.readString();
        valueType = ValueType.valueOf(source.readString());
    }
}
