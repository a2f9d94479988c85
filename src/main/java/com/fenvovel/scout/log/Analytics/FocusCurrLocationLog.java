/*
 * Logs a focus on the current location under FOCUS_CURR_LOCATION, with the screen, the zoom level
 * and the map style.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusCurrLocationLog extends UserLogEvent {
    public String displayScreen;
    public float zoomLevel;
    public String mapStyle;

    public FocusCurrLocationLog(){

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        displayScreen = packet.has("display_screen") ? packet.getString("display_screen") : null;
        // getDouble keeps any fraction, and an absent zoom reads as -1.
        zoomLevel = packet.has("zoom_level") ? (float) packet.getDouble("zoom_level") : -1;
        // A missing map_style reads as "" instead of null, unlike display_screen.
        mapStyle = packet.has("map_style") ? packet.getString("map_style") : "";
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.FOCUS_CURR_LOCATION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.FocusCurrLocation.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("display_screen", null == displayScreen ? "" : displayScreen);
            // The zoom is written even when it holds the -1 default for a missing key.
            root.put("zoom_level", zoomLevel);
            // mapStyle is put as it is. org.json's put removes the key when given null, so a null
            // style leaves map_style out of the packet.
            root.put("map_style", mapStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
