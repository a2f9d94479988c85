/*
 * Notification content for a channel other than push, such as phone or email, with a body, a
 * subject, a target value and a type. The type is carried as its string value in both the JSON and
 * Parcel forms and mapped back through fromString. JSON skips null text fields, while the Parcel
 * writes type, value, body and subject in that order.
 */
package com.fenvovel.notification;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyNonPushData implements JsonPacket {
    public String body;
    public String subject;
    public String value;
    /**
     * Starts as Unknown until a caller or the Parcel constructor sets it.
     */
    public NotifyNonPushType type = NotifyNonPushType.NotifyNonPushType_Unknown;

    public enum NotifyNonPushType {
        NotifyNonPushType_Phone("phone"),
        NotifyNonPushType_Email("email"),
        NotifyNonPushType_Unknown("");
        
        public String value;

        private NotifyNonPushType(String value) {
            this.value = value;
        }

        /**
         * Compares against each known value: phone gives Phone and email gives Email, while any
         * other string, such as fax, gives Unknown. A null argument would throw on equals.
         */
        public static NotifyNonPushType fromString(String value) {
            if (value.equals(NotifyNonPushType_Phone.getValue())) {
                return NotifyNonPushType_Phone;
            }
            if (value.equals(NotifyNonPushType_Email.getValue())) {
                return NotifyNonPushType_Email;
            }
            return NotifyNonPushType_Unknown;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the lowercase value rather than the constant name, so Phone prints as phone and
         * toString differs from name().
         */
        public String toString() {
            return getValue();
        }
    }

    public NotifyNonPushData() {
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", this.type.getValue());
        if (this.value != null) {
            json.put("value", this.value);
        }
        if (this.body != null) {
            json.put("body", this.body);
        }
        if (this.subject != null) {
            json.put("subject", this.subject);
        }
        return json;
    }

    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException je) {
            return super.toString();
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type.getValue());
        dest.writeString(this.value);
        dest.writeString(this.body);
        dest.writeString(this.subject);
    }

    public static final Creator<NotifyNonPushData> CREATOR = new Creator<NotifyNonPushData>() {
        public NotifyNonPushData createFromParcel(Parcel in) {
            return new NotifyNonPushData(in);
        }

        public NotifyNonPushData[] newArray(int size) {
            return new NotifyNonPushData[size];
        }
    };

    public NotifyNonPushData(Parcel in) {
        // Unknown round-trips, because its own value matches neither known type and so falls
        // through to Unknown.
        this.type = NotifyNonPushType.fromString(in.readString());
        this.value = in.readString();
        this.body = in.readString();
        this.subject = in.readString();
    }
}
