/*
 * Records the map and navigation settings behind a user action as one action string plus ten
 * optional setting strings under snake_case keys. fromJsonPacket and toJsonPacket use the same key
 * names, so a packet written by one can be read by the other. The event reports itself under the
 * MAP_AND_NAV key and the MapAndNav name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains information about user's map attributes whether he made changes by enabling/disable some option
 */
public class MapAndNavLog extends UserLogEvent {

    public String action;
    public String trafficSetting;
    public String cameraSetting;
    public String satelliteSetting;
    public String region;
    public String units;
    public String mode;
    public String mapColor;
    public String mapStyle;
    public String backlight;
    public String laneAssist;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // Each absent key reads as null, so a packet that left out empty settings gives null
        // fields rather than empty strings.
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;

        trafficSetting = jsonObject.has("traffic_setting") ? jsonObject.getString("traffic_setting") : null;

        cameraSetting = jsonObject.has("camera_setting") ? jsonObject.getString("camera_setting") : null;

        satelliteSetting = jsonObject.has("satellite_setting") ? jsonObject.getString("satellite_setting") : null;

        region = jsonObject.has("region") ? jsonObject.getString("region") : null;

        units = jsonObject.has("units") ? jsonObject.getString("units") : null;

        mode = jsonObject.has("mode") ? jsonObject.getString("mode") : null;

        mapColor = jsonObject.has("map_color") ? jsonObject.getString("map_color") : null;

        mapStyle = jsonObject.has("map_style") ? jsonObject.getString("map_style") : null;

        backlight = jsonObject.has("backlight") ? jsonObject.getString("backlight") : null;

        laneAssist = jsonObject.has("lane_assist") ? jsonObject.getString("lane_assist") : null;
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        // A JSONException from put is caught and printed rather than thrown, and the object built
        // so far is returned.
        try {
            // Only action is always written, with null sent as an empty string; the field itself
            // is not changed.
            json.put("action", action == null ? "" : action);
            // Each setting is left out when it is null or empty, so a round trip turns an empty
            // setting into null: a trafficSetting of "" writes no traffic_setting key, and reading
            // that packet sets trafficSetting to null.
            if (trafficSetting != null && !trafficSetting.isEmpty()) json.put("traffic_setting", trafficSetting);
            if (cameraSetting != null && !cameraSetting.isEmpty()) json.put("camera_setting", cameraSetting);
            if (satelliteSetting != null && !satelliteSetting.isEmpty()) json.put("satellite_setting", satelliteSetting);
            if (region != null && !region.isEmpty()) json.put("region", region);
            if (units != null && !units.isEmpty()) json.put("units", units);
            if (mode != null && !mode.isEmpty()) json.put("mode", mode);
            if (mapColor != null && !mapColor.isEmpty()) json.put("map_color", mapColor);
            if (mapStyle != null && !mapStyle.isEmpty()) json.put("map_style", mapStyle);
            if (backlight != null && !backlight.isEmpty()) json.put("backlight", backlight);
            if (laneAssist != null && !laneAssist.isEmpty()) json.put("lane_assist", laneAssist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.MAP_AND_NAV.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.MapAndNav.name();
    }
}
