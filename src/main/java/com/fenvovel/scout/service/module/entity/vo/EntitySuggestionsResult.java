/*
 * Pairs one query suggestion with a location, built either from a service Suggestion plus a
 * GeoPoint or from a Parcel. toJsonPacket nests the suggestion's JSON and the location's JSON
 * under "suggestion" and "suggestion_location", and toString prints that JSON. The parcel holds
 * the suggestion followed by the location, and the Parcel constructor reads them back in that
 * order.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;

import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.v4.Suggestion;
import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity suggestions result class - used to hold information about suggestions made for user search queries.
 */
public class EntitySuggestionsResult implements JsonPacket {
    public QuerySuggestion suggestion;
    public LatLon suggestionLocation;

    public EntitySuggestionsResult(){}

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Null members are left out of the object rather than written as JSON null.
        if (this.suggestion != null) {
            json.put("suggestion", this.suggestion.toJsonPacket());
        }
        if (this.suggestionLocation != null) {
            json.put("suggestion_location", this.suggestionLocation.toJsonPacket());
        }
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException jex) {
            // Falls back to Object's default string if building the JSON throws.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null reference as null, so a missing suggestion or location
        // comes back as null after the round trip.
        dest.writeParcelable(this.suggestion, flags);
        dest.writeParcelable(this.suggestionLocation, flags);
    }

    public EntitySuggestionsResult(Suggestion voEntity, GeoPoint geoPoint) {
        this.suggestion = new QuerySuggestion(voEntity);
        // geoPoint may be null when the response had no query-resolution metadata; the conversion
        // of that case is left to AppUtils.toLatLon.
        this.suggestionLocation = AppUtils.toLatLon(geoPoint);
    }

    public static final Parcelable.Creator<EntitySuggestionsResult> CREATOR = new Parcelable.Creator<EntitySuggestionsResult>() {
        public EntitySuggestionsResult createFromParcel(Parcel source) {
            return new EntitySuggestionsResult(source);
        }

        public EntitySuggestionsResult[] newArray(int size) {
            return new EntitySuggestionsResult[size];
        }
    };

    public EntitySuggestionsResult(Parcel source) {
        this.suggestion = source.readParcelable(QuerySuggestion.class.getClassLoader());
        this.suggestionLocation = source.readParcelable(LatLon.class.getClassLoader());
    }
}
