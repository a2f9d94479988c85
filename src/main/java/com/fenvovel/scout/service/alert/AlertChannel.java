/*
 * Describes how an alert is delivered: a type, a message body and a notification type.
 * toJsonPacket emits message_body and notification_type keys, nests the body's own packet and
 * skips null fields. The Parcel layout is type, body, an empty list slot, then notificationType,
 * and the Parcel constructor reads it in that order.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertChannel implements JsonPacket {

    public String type;
    public AlertMessageBody messageBody;
    public String notificationType;

    public AlertChannel() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (type != null) {
            jsonObject.put("type", type);
        }
        if (messageBody != null) {
            jsonObject.put("message_body", messageBody.toJsonPacket());
        }
        if (notificationType != null) {
            jsonObject.put("notification_type", notificationType);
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
        // Falls back to Object.toString after printing the trace if building the JSON fails.
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(messageBody, flags);
        // Sits between the body and notificationType; moving or removing it would shift every
        // later read in the Parcel constructor.
        dest.writeStringList(null);
        dest.writeString(notificationType);
    }

    public AlertChannel(Parcel in) {
        type = in.readString();
        messageBody = in.readParcelable(AlertMessageBody.class.getClassLoader());
        // skip the (always empty) string list written in writeToParcel
        in.createStringArrayList();
        notificationType = in.readString();
    }

    public static final Parcelable.Creator<AlertChannel> CREATOR = new Parcelable.Creator<AlertChannel>() {
        @Override
        public AlertChannel createFromParcel(Parcel in) {
            return new AlertChannel(in);
        }

        @Override
        public AlertChannel[] newArray(int size) {
            return new AlertChannel[size];
        }
    };
}
