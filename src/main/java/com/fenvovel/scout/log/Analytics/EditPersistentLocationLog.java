/*
 * Logs an edit of a persistent location as action and type strings under EDIT_PERSISTENT_LOCATION,
 * and always writes both keys.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersistentLocationLog extends UserLogEvent {
    public String action;
    public String type;

    public EditPersistentLocationLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
        // Missing keys read as null, and serializing then writes "", so a null does not survive a
        // round trip.
        type = packet.has("type") ? packet.getString("type") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.EDIT_PERSISTENT_LOCATION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.EditPersistentLocation.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("action", null == action ? "" : action);
            root.put("type", null == type ? "" : type);
        } catch (JSONException e) {
            // A put failure is printed, and the partly built packet is still returned.
            e.printStackTrace();
        }

        return root;
    }
}
