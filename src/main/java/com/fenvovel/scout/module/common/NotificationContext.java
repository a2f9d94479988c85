/*
 * Carries how a notification is shown: sound, ticker, two image URIs, a priority and a target
 * platform. The JSON holds only the four string fields, each one when it is non-null. The parcel
 * carries all six fields, priority first.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationContext implements JsonPacket {
    public String sound;
    public String ticker;
    public int priority;
    public Platform platform;
    public String imageUri;
    public String backgroundImageUri;

    public enum Platform { IOS, ANDROID, WIN_PHONE_TOAST, WIN_PHONE_TILE, WIN_PHONE_RAW }

    {
        // ANDROID by default, so writeToParcel can call name() on an instance whose platform the
        // caller never set.
        platform = Platform.ANDROID;
    }

    public JSONObject toJsonPacket() throws JSONException {
        // A context with only ticker "hi" gives {"ticker":"hi"}. priority and platform never
        // appear here.
        JSONObject json = new JSONObject();
        if (sound != null)
            json.put("sound", sound);
        if (ticker != null)
            json.put("ticker", ticker);
        if (imageUri != null)
            json.put("image_uri", imageUri);
        if (backgroundImageUri != null)
            json.put("background_image_uri", backgroundImageUri);
        return json;
    }

    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static final Parcelable.Creator<NotificationContext> CREATOR = new Parcelable.Creator<NotificationContext>() {
        public NotificationContext createFromParcel(Parcel in) {
            return new NotificationContext(in);
        }

        public NotificationContext[] newArray(int size) {
            return new NotificationContext[size];
        }
    };

    public NotificationContext() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priority);
        dest.writeString(sound);
        dest.writeString(ticker);
        // platform is written by name and restored with valueOf, so it must be non-null. Renaming
        // a Platform constant changes which parcels can be read.
        dest.writeString(platform.name());
        dest.writeString(imageUri);
        dest.writeString(backgroundImageUri);
    }

    public NotificationContext(Parcel source) {
        // Reads the fields in the exact order writeToParcel writes them.
        priority = source.readInt();
        sound = source.readString();
        ticker = source.readString();
        platform = Platform.valueOf(source.readString());
        imageUri = source.readString();
        backgroundImageUri = source.readString();
    }
}
