package com.fenvovel.entity.bindings.android.micro.dsl;

import com.fenvovel.foundation.vo.LatLon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A search for the address at a location (reverse geocoding). toQuery gives the text that a
 * search request sends as its query: the EntitySearchQuery message of the entity search DSL as
 * JSON, e.g. {"rgc_search_query":{"location":{"lat":37.5,"lon":-122.1}}}.
 */
public class RGCSearchQuery {

    private LatLon latLon;

    public LatLon getLatLon() {
        return latLon;
    }

    public void setLatLon(LatLon latLon) {
        this.latLon = latLon;
    }

    public String toQuery() {
        try {
            JSONObject location = new JSONObject().put("lat", latLon.lat).put("lon", latLon.lon);
            JSONObject query = new JSONObject().put("location", location);
            return new JSONObject().put("rgc_search_query", query).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
