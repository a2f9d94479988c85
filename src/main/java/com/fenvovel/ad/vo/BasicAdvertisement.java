/*
 * Holds the descriptive fields of one advertisement: source, business identity, contact details,
 * location, media URLs, text and categories. toJsonPacket maps the fields to snake_case keys,
 * skipping the nested address and geocode when they are null. The parcel form writes every field
 * in a fixed order that the Parcel constructor reads back identically, with categories last.
 * toString reuses the JSON form.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.types.MediaType;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicAdvertisement implements Parcelable, JsonPacket {
    public String adSource;

    public Address address;

    public String businessName;

    public String clickUrl;

    public String description;

    /**
     * Initialized at declaration, which runs before the Parcel constructor body, so the JSON loop
     * and readStringList, which fills the list it is given, never see null.
     */
    public ArrayList<String> categories = new ArrayList<>();

    public String emailId;

    public LatLon geocode;

    public String id;

    public String label;

    public String logoUrl;

    public String mediaUrl;

    public String phoneNumber;

    public String summary;

    public String tagLine;

    public String entityId;

    public String trackingUrl;

    /**
     * toJsonPacket and writeToParcel both call name(), so type must stay non-null.
     */
    public MediaType type = MediaType.UNKNOWN;

    public String websiteUrl;

    @Override
    public JSONObject toJsonPacket()
            throws JSONException {
        JSONObject jo = new JSONObject();
        // With org.json, putting a null value removes the key, so any null string field is simply
        // absent from the output.
        jo.put("ad_source", adSource);
        // Nested objects are serialized through their own toJsonPacket, so they are written only
        // when present.
        if (null != address) {
            jo.put("address", address.toJsonPacket());
        }
        jo.put("business_name", businessName);
        jo.put("click_url", clickUrl);
        jo.put("description", description);
        JSONArray array = new JSONArray();
        for (String category : categories) {
            array.put(category);
        }
        // Categories go under the singular key "category" as an array; an empty list gives [].
        jo.put("category", array);
            jo.put("email_id", emailId);
        if (null != geocode) {
            jo.put("geocode", geocode.toJsonPacket());
        }
        jo.put("id", id);
        jo.put("label", label);
            jo.put("logo_url", logoUrl);
        jo.put("media_url", mediaUrl);
            jo.put("phone_number", phoneNumber);
        jo.put("summary", summary);
        jo.put("tag_line", tagLine);
        jo.put("tracking_url", trackingUrl);
        jo.put("type", type.name());
        jo.put("website_url", websiteUrl);

        return jo;
    }

    @Override
    public String toString() {
        // If building the JSON throws, the exception is swallowed and Object's default identity
        // string is returned instead.
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
                    }
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mediaUrl is written right after logoUrl, matching the Parcel constructor.
        dest.writeString(adSource);
        dest.writeParcelable(address, flags);
        dest.writeString(businessName);
        dest.writeString(clickUrl);
        dest.writeString(description);
        dest.writeString(emailId);
        dest.writeParcelable(geocode, flags);
        dest.writeString(id);
        dest.writeString(label);
            dest.writeString(logoUrl);
        dest.writeString(mediaUrl);
        dest.writeString(phoneNumber);
        dest.writeString(summary);
        dest.writeString(tagLine);
        dest.writeString(trackingUrl);
        dest.writeString(type.name());
        dest.writeString(websiteUrl);
        // Categories are the final item in both the write and read sequences.
        dest.writeStringList(categories);
    }

    public static final Creator<BasicAdvertisement> CREATOR = new Creator<BasicAdvertisement>()
    {
        @Override
        public BasicAdvertisement createFromParcel(Parcel source) {
            return new BasicAdvertisement(source);
        }

        @Override
        public BasicAdvertisement[] newArray(int size) {
            return new BasicAdvertisement[size];
        }
    };

    public BasicAdvertisement() {
    }

    public BasicAdvertisement(Parcel parcel) {
        adSource = parcel.readString();
        address = parcel.readParcelable(Address.class.getClassLoader());
        businessName = parcel.readString();
        clickUrl = parcel.readString();
        description = parcel.readString();
        emailId = parcel.readString();
        geocode = parcel.readParcelable(LatLon.class.getClassLoader());
        id = parcel.readString();
        label = parcel.readString();
            logoUrl = parcel.readString();
        mediaUrl = parcel.readString();
        phoneNumber = parcel.readString();
        summary = parcel.readString();
        tagLine = parcel.readString();
        trackingUrl = parcel.readString();
        // valueOf throws IllegalArgumentException if the stored name is not a MediaType constant.
        type = MediaType.valueOf(parcel.readString());
        websiteUrl = parcel.readString();
        parcel.readStringList(categories);
    }
}
