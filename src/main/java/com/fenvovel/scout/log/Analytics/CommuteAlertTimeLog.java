/*
 * Logs a commute alert time event as an action string and a type string, reported under
 * COMMUTE_ALERT_TIME and CommuteAlertTime.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommuteAlertTimeLog extends UserLogEvent {
    public String action;
    public String type;

    public CommuteAlertTimeLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
        // Absent keys give null here, while toJsonPacket turns null into "", so both keys are
        // always present in the output.
        type = packet.has("type") ? packet.getString("type") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.COMMUTE_ALERT_TIME.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.CommuteAlertTime.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {

            root.put("action", null == action ? "" : action);
            root.put("type", null == type ? "" : type);

        } catch (JSONException e) {
            // A JSONException is only printed, and the packet built up to that point is still
            // returned.
            e.printStackTrace();
        }

        return root;
    }
}
