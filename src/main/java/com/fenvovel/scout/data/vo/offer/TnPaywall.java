/*
 * Holds free-usage allowances for paywalled features, parsed from a JSON object keyed by
 * TnOffer.OfferFeature names such as NAVIGATION, MAP_TRAFFIC and DSR. fromJson reads nested rule
 * objects under those keys, while toJsonPacket writes a flat object of allowance values.
 */
package com.fenvovel.scout.data.vo.offer;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TnPaywall implements JsonPacket {
    /**
     * Navigation related
     */
    public int navigationFreeTimes;
    public int navigationSessionRestoreMinutes;
    /**
     * Map and traffic related
     */
    public int trafficFreeHours;
    /**
     * DSR related
     */
    public int dsrFreeTimes;

    public TnPaywall() {

    }

    public void fromJson(JSONObject json) throws JSONException {
        // A missing feature key leaves its fields untouched, which is 0 on a new instance; a
        // present rule with a missing inner key sets that field to 0.
        if (json.has(TnOffer.OfferFeature.NAVIGATION.name())) {
            JSONObject jsonRule = json.getJSONObject(TnOffer.OfferFeature.NAVIGATION.name());
            // e.g. {"NAVIGATION":{"navigation_free_times":3}} gives 3 free times and 0 restore
            // minutes.
            this.navigationFreeTimes = jsonRule.has("navigation_free_times") ? jsonRule.getInt("navigation_free_times")
                    : 0;
            this.navigationSessionRestoreMinutes = jsonRule.has("navigation_session_restore_minutes") ? jsonRule
                    .getInt("navigation_session_restore_minutes") : 0;
        }

        
        if (json.has(TnOffer.OfferFeature.MAP_TRAFFIC.name())) {
            JSONObject jsonRule = json.getJSONObject(TnOffer.OfferFeature.MAP_TRAFFIC.name());
            this.trafficFreeHours = jsonRule.has("traffic_free_hours") ? jsonRule.getInt("traffic_free_hours") : 0;
        }

        
        if (json.has(TnOffer.OfferFeature.DSR.name())) {
            JSONObject jsonRule = json.getJSONObject(TnOffer.OfferFeature.DSR.name());
            this.dsrFreeTimes = jsonRule.has("dsr_free_times") ? jsonRule.getInt("dsr_free_times") : 0;
        }
    }

    @Override
    public JSONObject toJsonPacket() {
        // JSONException is rethrown as RuntimeException, so callers get no checked exception from
        // this method.
        try {
            JSONObject json = new JSONObject();
            json.put("navigation_free_times", navigationFreeTimes);
            json.put("navigation_session_restore_minutes", navigationSessionRestoreMinutes);
            json.put("traffic_free_hours", trafficFreeHours);
            new JSONArray();
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
