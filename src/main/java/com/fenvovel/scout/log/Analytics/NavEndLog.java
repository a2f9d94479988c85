/*
 * Logs the end of navigation with its cause, the distance and duration covered, and the route and
 * parent route ids, mapping them to and from JSON under snake_case keys. causedBy holds a plain
 * string, and the EndReason enum names three end states.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log for navigation end.
 */
public class NavEndLog extends LogEvent {
    public String causedBy;
    /**
     * The distance traveled since the start of navigation.
     */
    public double distance;
    /**
     * The duration traveled since the start of navigation.
     */
    public double duration;
    public String routeId;
    public String parentRouteId;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        causedBy = jsonObject.has("caused_by") ? jsonObject.getString("caused_by") : null;
        // A missing numeric key reads as 0, so an absent distance cannot be told apart from a real
        // zero distance.
        distance = jsonObject.has("distance") ? jsonObject.getDouble("distance") : 0;
        duration = jsonObject.has("duration") ? jsonObject.getDouble("duration") : 0;
        routeId = jsonObject.has("route_id") ? jsonObject.getString("route_id") : null;
        parentRouteId = jsonObject.has("parent_route_id") ? jsonObject.getString("parent_route_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Null string fields are set to empty strings in place before writing, so every string key
        // appears in the packet.
        if (causedBy == null) {
            causedBy = "";
        }
        json.put("caused_by", causedBy);
        // A NaN or infinite distance or duration makes put throw a JSONException, which propagates
        // to the caller.
        json.put("distance", distance);
        json.put("duration", duration);
        if (routeId == null) {
            routeId = "";
        }
        json.put("route_id", routeId);
        if (parentRouteId == null) {
            parentRouteId = "";
        }
        json.put("parent_route_id", parentRouteId);
        return json;
    }

    public enum EndReason {
        EXIT,
        ARRIVAL,
        STOP
    }
}
