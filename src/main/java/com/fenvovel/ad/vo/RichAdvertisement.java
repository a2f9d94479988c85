/*
 * Holds an advertisement with a list of facets on top of the fields inherited from
 * BasicAdvertisement, and moves it between JSON and an Android Parcel. fromJsonPacket reads a
 * nested "basic_ad" object field by field plus a top-level "facet" array, while toJsonPacket nests
 * super.toJsonPacket() under "basic_ad" beside the facets. The Parcel form is the superclass
 * fields followed by the facet list. SearchAdvertisement builds on both forms, wrapping the JSON
 * and appending to the Parcel.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.types.MediaType;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RichAdvertisement extends BasicAdvertisement {

    //================================================================================
    // Properties
    //================================================================================

    public ArrayList<Facet> facets;

    //================================================================================
    // Constructors
    //================================================================================

    public RichAdvertisement() {
        super();
        // The list is created here so fromJsonPacket and writeToParcel can use it without a null
        // check.
        this.facets = new ArrayList<Facet>();
    }

    //================================================================================
    // Json
    //================================================================================

    public void fromJsonPacket(JSONObject jsonPacket) throws JSONException {
        // A packet without "basic_ad" leaves every inherited field untouched; when it is present,
        // each scalar key it lacks sets its field to null, while address and geocode are replaced
        // only when their keys are present.
        if (jsonPacket.has("basic_ad")) {
            JSONObject basicAdObject = jsonPacket.getJSONObject("basic_ad");
            this.adSource = basicAdObject.has("ad_source") ? basicAdObject.getString("ad_source") : null;
            if (basicAdObject.has("address")) {
            	this.address = new Address();
            	this.address.readJson(basicAdObject.getJSONObject("address"));
            }
            this.businessName = basicAdObject.has("business_name") ? basicAdObject.getString("business_name") : null;
            this.clickUrl = basicAdObject.has("click_url") ? basicAdObject.getString("click_url") : null;
            this.description = basicAdObject.has("description") ? basicAdObject.getString("description") : null;
            if (basicAdObject.has("category")) {
                // Categories are appended to the existing list, so parsing a second packet into
                // the same object accumulates values; for ["food","cafe"] two entries are added.
                JSONArray categoryArray = basicAdObject.getJSONArray("category");
                for (int index = 0; index < categoryArray.length(); index++) {
                    final String value = categoryArray.getString(index);
                    this.categories.add(value);
                }
            }
            this.emailId = basicAdObject.has("email_id") ? basicAdObject.getString("email_id") : null;
            this.entityId = basicAdObject.has("entity_id") ? basicAdObject.getString("entity_id") : null;
            if (basicAdObject.has("geocode")) {
            	this.geocode = new LatLon();
            	this.geocode.readJson(basicAdObject.getJSONObject("geocode"));
            }
            this.id = basicAdObject.has("id") ? basicAdObject.getString("id") : null;
            this.label = basicAdObject.has("label") ? basicAdObject.getString("label") : null;
            this.logoUrl = basicAdObject.has("logo_url") ? basicAdObject.getString("logo_url") : null;
            this.mediaUrl = basicAdObject.has("media_url") ? basicAdObject.getString("media_url") : null;
            this.phoneNumber = basicAdObject.has("phone_number") ? basicAdObject.getString("phone_number") : null;
            this.summary = basicAdObject.has("summary") ? basicAdObject.getString("summary") : null;
            this.tagLine = basicAdObject.has("tag_line") ? basicAdObject.getString("tag_line") : null;
            this.trackingUrl = basicAdObject.has("tracking_url") ? basicAdObject.getString("tracking_url") : null;
            // An absent "type" falls back to MediaType.UNKNOWN; a present one must be a string
            // that MediaType.valueOf accepts.
            this.type = basicAdObject.has("type") ? MediaType.valueOf(basicAdObject.getString("type")) : MediaType.UNKNOWN;
            this.websiteUrl = basicAdObject.has("website_url") ? basicAdObject.getString("website_url") : null;
        }

        if (jsonPacket.has("facet")) {
            // Each element needs both "type" and "facet_data": getString throws JSONException if
            // either is missing, and facets parsed before that element stay in the list.
            JSONArray facetArray = jsonPacket.getJSONArray("facet");
            for (int index = 0; index < facetArray.length(); index++) {
                Facet item = new Facet();
                JSONObject itemObject = facetArray.getJSONObject(index);
                item.type = itemObject.getString("type");
                item.facetData = itemObject.getString("facet_data");
                this.facets.add(item);
            }
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // Nests the superclass JSON under "basic_ad" and always writes a "facet" array, empty when
        // there are no facets, so the top-level keys are the ones fromJsonPacket looks for.
        JSONObject result = new JSONObject();
        result.put("basic_ad", super.toJsonPacket());
        JSONArray facetArray = new JSONArray();
        for (Facet item : this.facets) {
            facetArray.put(item.toJsonPacket());
        }
        result.put("facet", facetArray);
        return result;
    }

    @Override
    public String toString() {
        // If serialization throws, this falls back to the superclass string, so toString itself
        // never throws a JSONException.
        try {
            return toJsonPacket().toString();
        } catch (JSONException exception) {
            return super.toString();
        }
    }

    //================================================================================
    // Parcelable
    //================================================================================


    public static final Parcelable.Creator<RichAdvertisement> CREATOR = new Parcelable.Creator<RichAdvertisement>() {

        @Override
        public RichAdvertisement createFromParcel(Parcel parcel) {
            return new RichAdvertisement(parcel);
        }

        @Override
        public RichAdvertisement[] newArray(int size) {
            return new RichAdvertisement[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The superclass fields go first and the facets last, mirroring the Parcel constructor;
        // SearchAdvertisement appends its own field after these.
        super.writeToParcel(parcel, flags);
        parcel.writeTypedList(this.facets);
    }

    public RichAdvertisement(Parcel parcel) {
        super(parcel);
        // No field initializer creates the list on this path, and readTypedList needs an existing
        // list to fill.
        this.facets = new ArrayList<Facet>();
        parcel.readTypedList(this.facets, Facet.CREATOR);
    }

}
