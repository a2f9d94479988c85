package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <code>StaticNavDirectionLog</code>
 * <p/>
 * Indicates a static navigation directions event.
 */
public class StaticNavDirectionLog extends LogEvent {
    /**
     * The "action" attribute indicates the navigation event.
     */
    public String action;

    /**
     * The "route_id" attribute indicates the id of the route that navigation is running against.
     * <p>
     * optional
     */
    public String routeId;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {
        action = json.has("action") ? json.getString("action") : null;
        routeId = json.has("route_id") ? json.getString("route_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        final JSONObject json = new JSONObject();

        // A null action removes the key rather than writing "" or JSON null, so the output can
        // lack action entirely.
        json.put("action", action);
        // route_id is left out when null or empty.
        if (!TextUtils.isEmpty(routeId)) {
            json.put("route_id", routeId);
        }

        return json;
    }
}
