/*
 * Carries a route-option analytics event as a set of string fields that round-trip through a JSON
 * packet. fromJsonPacket fills every field from its snake_case key, and toJsonPacket rebuilds a
 * packet from those fields. The getAnalyticsKey and getAnalyticsName overrides tie the event to
 * the ROUTE_OPTION and RouteOption constants.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteOptionLog extends UserLogEvent {
    public enum OptionScope {
        PROFILE,
        ROUTE,

        ;
    }

    /**
     * Every setting is kept as a string, so values such as the avoid flags travel in whatever text
     * form the packet carried.
     */
    public String /* action */ action;
    public String /* display_screen */ displayScreen;
    public String /* mode */ mode;
    public String /* avoid_highway */ avoidHighway;
    public String /* avoid_tolls */ avoidTolls;
    public String /* avoid_ferries */ avoidFerries;
    public String /* avoid_carpool_lanes */ avoidCarpoolLanes;
    public String /* voice_directions */ voiceDirections;
    public String /* voice_traffic */ voiceTraffic;
    public String /* traffic_setting */ trafficSetting;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {

        // Each key is read only when present, so a partial packet leaves the missing fields null
        // instead of throwing a JSONException.
        action = json.has("action") ? json.getString("action") : null;
        displayScreen = json.has("display_screen") ? json.getString("display_screen") : null;
        mode = json.has("mode") ? json.getString("mode") : null;
        avoidHighway = json.has("avoid_highway") ? json.getString("avoid_highway") : null;
        avoidTolls = json.has("avoid_tolls") ? json.getString("avoid_tolls") : null;
        avoidFerries = json.has("avoid_ferries") ? json.getString("avoid_ferries") : null;
        avoidCarpoolLanes = json.has("avoid_carpool_lanes") ? json.getString("avoid_carpool_lanes") : null;
        voiceDirections = json.has("voice_directions") ? json.getString("voice_directions") : null;
        voiceTraffic = json.has("voice_traffic") ? json.getString("voice_traffic") : null;
        trafficSetting = json.has("traffic_setting") ? json.getString("traffic_setting") : null;
    }

    @Override
    public String getAnalyticsKey() {
        // The key is the enum constant's name, the literal text ROUTE_OPTION.
        return AnalyticsEvent.ROUTE_OPTION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.RouteOption.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject jsonObject = new JSONObject();
        try {
            // action and display_screen are always written, with null turned into an empty string,
            // so every packet carries both keys.
            jsonObject.put("action", action == null ? "" : action);
            jsonObject.put("display_screen", displayScreen == null ? "" : displayScreen);

            // The remaining settings are optional. A null or empty value leaves the key out, so
            // reading the packet back yields null for it, not an empty string. For example, mode
            // "" is written as no key and read back as null.
            if (mode != null && !mode.isEmpty()) {
                jsonObject.put("mode", mode);
            }

            if (avoidHighway != null && !avoidHighway.isEmpty()) {
                jsonObject.put("avoid_highway", avoidHighway);
            }

            if (avoidTolls != null && !avoidTolls.isEmpty()) {
                jsonObject.put("avoid_tolls", avoidTolls);
            }

            if (avoidFerries != null && !avoidFerries.isEmpty()) {
                jsonObject.put("avoid_ferries", avoidFerries);
            }

            if (avoidCarpoolLanes != null && !avoidCarpoolLanes.isEmpty()) {
                jsonObject.put("avoid_carpool_lanes", avoidCarpoolLanes);
            }

            if (voiceDirections != null && !voiceDirections.isEmpty()) {
                jsonObject.put("voice_directions", voiceDirections);
            }

            if (voiceTraffic != null && !voiceTraffic.isEmpty()) {
                jsonObject.put("voice_traffic", voiceTraffic);
            }

            if (trafficSetting != null && !trafficSetting.isEmpty()) {
                jsonObject.put("traffic_setting", trafficSetting);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
