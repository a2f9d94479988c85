/*
 * Logs an action on the navigation direction list together with a route id and a navigation id,
 * converting the three strings to and from JSON.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log for the navigation direction list.
 */
public class NavDirectionListLog extends LogEvent {
    public String action;
    public String routeId;
    public String navId;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;
        routeId = jsonObject.has("route_id") ? jsonObject.getString("route_id") : null;
        navId = jsonObject.has("nav_id") ? jsonObject.getString("nav_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Each null field is overwritten with an empty string before it is put, so serializing
        // changes the object and all three keys always appear in the packet.
        if (action == null) {
            action = "";
        }
        json.put("action", action);
        if (routeId == null) {
            routeId = "";
        }
        json.put("route_id", routeId);
        if (navId == null) {
            navId = "";
        }
        json.put("nav_id", navId);
        return json;
    }
}
