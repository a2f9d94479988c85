/*
 * Analytics event recording an action plus seven setting strings for speed alerts, speed trap,
 * traffic, speed limit, lane assist and camera. It is reported under the ALERTS_WARNINGS key and
 * the AlertsWarnings name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertsWarningsLog extends UserLogEvent {
	public String action;
	public String visualSpeedAlert;
	public String audioSpeedAlert;
	public String speedTrap;
	public String trafficSetting;
	public String speedLimit;
	public String laneAssist;
	public String cameraSetting;

	public AlertsWarningsLog() {
	}

	@Override
	public JSONObject toJsonPacket() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("action", action != null ? action : "");
			if(visualSpeedAlert != null && !visualSpeedAlert.isEmpty()) {
				jsonObject.put("visual_speed_alert", visualSpeedAlert);
			}
			if(audioSpeedAlert != null && !audioSpeedAlert.isEmpty()) {
				jsonObject.put("audio_speed_alert", audioSpeedAlert);
			}
			if(speedTrap != null && !speedTrap.isEmpty()) {
				jsonObject.put("speed_trap", speedTrap);
			}
			if(trafficSetting != null && !trafficSetting.isEmpty()) {
				jsonObject.put("traffic_setting", trafficSetting);
			}
			if(speedLimit != null && !speedLimit.isEmpty()) {
				jsonObject.put("speed_limit", speedLimit);
			}
			if(laneAssist != null && !laneAssist.isEmpty()) {
				jsonObject.put("lane_assist", laneAssist);
			}
			if(cameraSetting != null && !cameraSetting.isEmpty()) {
				jsonObject.put("camera_setting", cameraSetting);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		// Any missing key becomes null. So a setting that was "" before toJsonPacket comes back
		// null after a round trip, while a null action comes back as "" because action is always
		// written.
		action = jsonObject.has("action") ? jsonObject.getString("action") : null;
		visualSpeedAlert = jsonObject.has("visual_speed_alert") ? jsonObject.getString("visual_speed_alert") : null;
		audioSpeedAlert = jsonObject.has("audio_speed_alert") ? jsonObject.getString("audio_speed_alert") : null;
		speedTrap = jsonObject.has("speed_trap") ? jsonObject.getString("speed_trap") : null;
		trafficSetting = jsonObject.has("traffic_setting") ? jsonObject.getString("traffic_setting") : null;
		speedLimit = jsonObject.has("speed_limit") ? jsonObject.getString("speed_limit") : null;
		laneAssist = jsonObject.has("lane_assist") ? jsonObject.getString("lane_assist") : null;
		cameraSetting = jsonObject.has("camera_setting") ? jsonObject.getString("camera_setting") : null;
	}

	@Override
	public String getAnalyticsKey() {
		return AnalyticsEvent.ALERTS_WARNINGS.name();
	}

	@Override
	public String getAnalyticsName() {
		return EventName.AlertsWarnings.name();
	}
}
