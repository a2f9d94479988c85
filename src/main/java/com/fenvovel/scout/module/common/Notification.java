/*
 * Holds one notification: a type, an id, a list of NotificationData entries, an optional
 * NotificationContext and an active flag. toJsonPacket nests the JSON of each data entry and of
 * the context. The parcel form nests them through their own CREATORs. active travels only in the
 * parcel.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification implements JsonPacket {
    public enum NotificationType { NEW_NOTIFICATION, DRIVE_TO, SHARE_ETA, SHARE_ENTITY, SOFTWARE_UPDATE, GROUP_ADD, GROUP_REMOVE, PEOPLE_ACCEPT, CHAT_MESSAGE_PENDING,
        MEETUP_INVITE, MEETUP_UPDATE, MEETUP_CANCEL, MEETUP_ACCEPT, MEETUP_REJECT, MEETUP_DRIVE, MEETUP_LEFT, MEETUP_ARRIVE, COMMUTE_ALERT
    }
    public NotificationType type;
    public boolean active;
    public NotificationContext context;

    public String id;
    public ArrayList<NotificationData> data;

    {
        // A new Notification starts as NEW_NOTIFICATION with an empty data list, which the parcel
        // constructor fills in place.
        type = NotificationType.NEW_NOTIFICATION;
        data = new ArrayList<NotificationData>();
    }

    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        if (type != null)
            json.put("type", type.name());
        if (id != null)
            json.put("id", id);
        // data is always written, as [] when it is empty, while type, id and context are left out
        // when null.
        JSONArray array = new JSONArray();
        for (NotificationData d : data)
            array.put(d.toJsonPacket());
        json.put("data", array);
        if (context != null)
            json.put("context", context.toJsonPacket());
        return json;
    }

    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public Notification() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type must be non-null here, because name() is called on it. The constructor reads the
        // fields in this same order, and valueOf rejects any name that is not in NotificationType.
        dest.writeString(type.name());
        dest.writeString(id);
        dest.writeTypedList(data);
        // always written, as null too, since the reader always reads it
        dest.writeParcelable(context, flags);
        // Written as 1 or 0, and read back as true for any positive value.
        dest.writeInt(active ? 1 : 0);
    }

    public Notification(Parcel source) {
        type = NotificationType.valueOf(source.readString());
        id = source.readString();
        source.readTypedList(data, NotificationData.CREATOR);
        context = (NotificationContext)source.readParcelable(NotificationContext.class.getClassLoader());
        active = source.readInt() > 0;
    }
}
