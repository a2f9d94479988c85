/*
 * Logs a map attribute change as an action, a display screen and an optional type, converted to
 * and from JSON under the action, display_screen and type keys and reported as
 * MAP_ATTRIBUTES_SHORTCUT. The fields hold plain strings, and no code here reads the nested enums.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log to capture whenever any user changes the map attributes using the shortcuts
 */
public class MapAttributesShortcutLog extends UserLogEvent {

    public String action;
    public String displayScreen;
    public String type;

    public MapAttributesShortcutLog() {
    }

    public enum MapLayerType{
        TRAFFIC_INCIDENT_ALERT,
        TRAFFIC_CAMERA_ALERT,
        SATELLITE_MAP_VIEW
    }

    public enum ToggleState{
        EXPAND,
        COLLAPSE,
        ON,
        OFF
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;

        type = jsonObject.has("type") ? jsonObject.getString("type") : null;

        displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        try {
            // action and display_screen are always written, with null sent as an empty string.
            // type is written only when it is non-null, so an empty type still appears in the
            // packet.
            json.put("action", action == null ? "" : action);
            json.put("display_screen", displayScreen == null ? "" : displayScreen);
            if (type != null) {
                json.put("type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.MAP_ATTRIBUTES_SHORTCUT.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.MapAttributesShortcut.name();
    }
}
