/*
 * Describes a commute alert setup event as an action plus the home-to-work and work-to-home
 * choices and their alert settings, all kept as strings. fromJsonPacket reads each key that is
 * present, and toJsonPacket writes all five keys every time, under the COMMUTE_ALERT_SETUP key and
 * the CommuteAlertSetup name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommuteAlertSetupLog extends UserLogEvent {
    public String action;
    public String homeToWork;
    public String homeToWorkAlert;
    public String workToHome;
    public String workToHomeAlert;

    public CommuteAlertSetupLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // Every field is reassigned on each read, so a key missing from this packet gives null and
        // never keeps a value from an earlier packet.
        action = packet.has("action") ? packet.getString("action") : null;
        homeToWork = packet.has("home_to_work") ? packet.getString("home_to_work") : null;
        homeToWorkAlert = packet.has("home_to_work_alert") ? packet.getString("home_to_work_alert") : null;
        workToHome = packet.has("work_to_home") ? packet.getString("work_to_home") : null;
        workToHomeAlert = packet.has("work_to_home_alert") ? packet.getString("work_to_home_alert") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.COMMUTE_ALERT_SETUP.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.CommuteAlertSetup.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {

            // Null fields become "", so every packet has all five keys, and an object read back
            // from it holds "" where the original held null.
            root.put("action", null == action ? "" : action);
            root.put("home_to_work", null == homeToWork ? "" : homeToWork);
            root.put("home_to_work_alert", null == homeToWorkAlert ? "" : homeToWorkAlert);
            root.put("work_to_home", null == workToHome ? "" : workToHome);
            root.put("work_to_home_alert", null == workToHomeAlert ? "" : workToHomeAlert);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
