/*
 * Reports that the dashboard was shown, with the traffic, camera and satellite settings as strings
 * and an incident count, under DASHBOARD_DISPLAYED. Each packet has five keys, and toJsonPacket
 * sets one of them to a fixed value instead of taking it from a field.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDisplayedLog extends UserLogEvent {
    public String trafficSetting;
    public String cameraSetting;
    public String satelliteSetting;
    public int numberOfIncidents;

    public DashboardDisplayedLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        trafficSetting = packet.has("traffic_setting") ? packet.getString("traffic_setting") : null;
        cameraSetting = packet.has("camera_setting") ? packet.getString("camera_setting") : null;
        satelliteSetting = packet.has("satellite_setting") ? packet.getString("satellite_setting") : null;
        // number_of_recommendations is not read back, because no field holds it, and a missing
        // incident count reads as 0.
        numberOfIncidents = packet.has("number_of_incidents") ? packet.getInt("number_of_incidents") : 0;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.DASHBOARD_DISPLAYED.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.DashboardDisplayed.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("number_of_recommendations", 0); //always reported as 0
            root.put("traffic_setting", null == trafficSetting ? "" : trafficSetting);
            root.put("camera_setting", null == cameraSetting ? "" : cameraSetting);
            root.put("satellite_setting", null == satelliteSetting ? "" : satelliteSetting);
            // The count is written with no range check, so a negative value goes out unchanged,
            // whereas the commute alert records leave a negative count out.
            root.put("number_of_incidents", numberOfIncidents);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
