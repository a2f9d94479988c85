/*
 * Logs an action a user takes on a persistent location, together with its type, converted to and
 * from JSON and reported under PERSISTENT_LOCATION.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event tracking what action a user performs with a persistent location
 */
public class PersistentLocationLog extends UserLogEvent {
    public String type;
    public String action;

    public PersistentLocationLog() {
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // Absent keys read as null.
        type = jsonObject.has("type") ? jsonObject.getString("type") : null;
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        try {
            // Both keys are always written, with null sent as an empty string, so a round trip
            // turns a null field into "".
            json.put("type", type == null ? "" : type);
            json.put("action", action != null ? action: "");
        } catch (JSONException e) {
            // The JSONException is printed and the object built so far is returned.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.PERSISTENT_LOCATION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PersistentLocation.name();
    }
}
