/*
 * Records one advertisement event (id, action, placement, time, optional position, display
 * duration and related ids) for reporting. It can be built empty, from a parcel, or from an
 * EventDraft that supplies the four core fields. toJsonPacket renders it for the service, and
 * writeToParcel with the Parcel constructor moves it between Android components field by field.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.types.ActionType;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent implements Parcelable, JsonPacket {
    public ServiceContext serviceContext;

    public String adId = "";

    public ActionType eventType = ActionType.unknown;

    public String detail = "";

    /**
     * The placement of advertisement.
     */
    public String placement = "";

    public Date time = new Date();

    public LatLon latLon;

    /**
     * The show time duration.
     */
    public double duration = 0.0f;

    /**
     * The event id.
     */
    public String eventId = "";

    /**
     * The visitor id.
     */
    public String visitorId = "";

    /**
     * The entity id.
     */
    public String entityId = "";

    public AdEvent() {
    }

    /**
     * Copies only the four draft fields. serviceContext stays null and must be set before
     * toJsonPacket is called.
     */
    public AdEvent(EventDraft eventDraft) {
        this.adId = eventDraft.adId;
        this.eventType = eventDraft.eventType;
        this.visitorId = eventDraft.visitorId;
        this.time = eventDraft.time;
    }

    @Override
    public JSONObject toJsonPacket()
            throws JSONException {
        JSONObject jo = new JSONObject();
        // serviceContext is serialized unconditionally, while latLon below is emitted only when
        // present.
        jo.put("serviceContext", serviceContext.toJsonPacket());
        jo.put("adId", adId);
        jo.put("event", eventType.name());
        jo.put("detail", detail);
        jo.put("placement", placement);
        // A fresh formatter per call avoids sharing a SimpleDateFormat across threads. Locale.US
        // keeps the digits ASCII. The pattern stops at seconds and ends in a numeric zone offset
        // such as -0800, so milliseconds are dropped.
        SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        jo.put("time", SDF.format(time));
            if (null != latLon) {
                jo.put("lat_lon", latLon.toJsonPacket());
            }
        jo.put("duration", duration);
        jo.put("eventId", eventId);
        jo.put("visitorId", visitorId);
        jo.put("entityId", entityId);
        return jo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor field for field.
        dest.writeParcelable(this.serviceContext, flags);
        dest.writeString(adId);
        dest.writeString(eventType.name());
        dest.writeString(detail);
        dest.writeString(placement);
        // Time travels as epoch milliseconds, so unlike the JSON form the parcel keeps millisecond
        // precision.
        dest.writeLong(time.getTime());
            // writeParcelable accepts null, so an absent latLon comes back as null on read.
            dest.writeParcelable(latLon, flags);
        dest.writeDouble(duration);
        dest.writeString(eventId);
        dest.writeString(visitorId);
        dest.writeString(entityId);
    }

    public static final Creator<AdEvent> CREATOR = new Creator<AdEvent>()
    {
        @Override
        public AdEvent createFromParcel(Parcel source) {
            return new AdEvent(source);
        }

        @Override
        public AdEvent[] newArray(int size) {
            return new AdEvent[size];
        }
    };

    /**
     * A field subset consumed by the copying constructor; every field starts with a non-null
     * default.
     */
    public static class EventDraft {
        public String adId = "";

        public ActionType eventType = ActionType.unknown;

        public String visitorId = "";

        public Date time = new Date();
    }

    public AdEvent(Parcel parcel) {
        this.serviceContext = parcel.readParcelable(ServiceContext.class.getClassLoader());
        this.adId = parcel.readString();
        // valueOf throws IllegalArgumentException for a name that is not an ActionType constant;
        // writing name() keeps the two sides aligned.
        this.eventType = ActionType.valueOf(parcel.readString());
        this.detail = parcel.readString();
        this.placement = parcel.readString();
        long t = parcel.readLong();
        this.time = new Date(t);
            this.latLon = parcel.readParcelable(LatLon.class.getClassLoader());
        this.duration = parcel.readDouble();
        this.eventId = parcel.readString();
        this.visitorId = parcel.readString();
        this.entityId = parcel.readString();
    }
}
