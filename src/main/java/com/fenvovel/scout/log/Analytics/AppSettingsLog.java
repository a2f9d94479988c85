/*
 * Analytics event capturing fifteen app settings as strings, ranging from traffic and camera
 * display through region, language and units to speed alerts and gas type. toJsonPacket writes
 * every key and fromJsonPacket reads each one back. It is reported under the APP_SETTINGS key and
 * the AppSettings name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSettingsLog extends UserLogEvent {

	/**
	 * Each field name is identical to its snake_case JSON key. Renaming a setting therefore means
	 * changing both its put call and its get call in the two methods below.
	 */
	public String traffic_setting;
	public String camera_setting;
	public String satellite_setting;
	public String region;
	public String language;
	public String units;
	public String mode;
	public String map_color;
	public String map_style;
	public String backlight;
	public String lane_assist;
	public String visual_speed_alert;
	public String audio_speed_alert;
	public String speed_trap;
	public String gas_type;

	public AppSettingsLog() {
	}

	@Override
	public JSONObject toJsonPacket() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("traffic_setting", traffic_setting != null ? traffic_setting : "");
			jsonObject.put("camera_setting", camera_setting != null ? camera_setting : "");
			jsonObject.put("satellite_setting", satellite_setting != null ? satellite_setting : "");
			jsonObject.put("region", region != null ? region : "");
			jsonObject.put("language", language != null ? language : "");
			jsonObject.put("units", units != null ? units : "");
			jsonObject.put("mode", mode != null ? mode : "");
			jsonObject.put("map_color", map_color != null ? map_color : "");
			jsonObject.put("map_style", map_style != null ? map_style : "");
			jsonObject.put("backlight", backlight != null ? backlight : "");
			jsonObject.put("lane_assist", lane_assist != null ? lane_assist : "");
			jsonObject.put("visual_speed_alert", visual_speed_alert != null ? visual_speed_alert : "");
			jsonObject.put("audio_speed_alert", audio_speed_alert != null ? audio_speed_alert : "");
			jsonObject.put("speed_trap", speed_trap != null ? speed_trap : "");
			jsonObject.put("gas_type", gas_type != null ? gas_type : "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		// Missing keys become null. Because toJsonPacket always writes all keys, a round trip
		// turns null into "": a null gas_type is sent as "" and read back as "", not null.
		traffic_setting = jsonObject.has("traffic_setting") ? jsonObject.getString("traffic_setting") : null;
		camera_setting = jsonObject.has("camera_setting") ? jsonObject.getString("camera_setting") : null;
		satellite_setting = jsonObject.has("satellite_setting") ? jsonObject.getString("satellite_setting") : null;
		region = jsonObject.has("region") ? jsonObject.getString("region") : null;
		language = jsonObject.has("language") ? jsonObject.getString("language") : null;
		units = jsonObject.has("units") ? jsonObject.getString("units") : null;
		mode = jsonObject.has("mode") ? jsonObject.getString("mode") : null;
		map_color = jsonObject.has("map_color") ? jsonObject.getString("map_color") : null;
		map_style = jsonObject.has("map_style") ? jsonObject.getString("map_style") : null;
		backlight = jsonObject.has("backlight") ? jsonObject.getString("backlight") : null;
		lane_assist = jsonObject.has("lane_assist") ? jsonObject.getString("lane_assist") : null;
		visual_speed_alert = jsonObject.has("visual_speed_alert") ? jsonObject.getString("visual_speed_alert") : null;
		audio_speed_alert = jsonObject.has("audio_speed_alert") ? jsonObject.getString("audio_speed_alert") : null;
		speed_trap = jsonObject.has("speed_trap") ? jsonObject.getString("speed_trap") : null;
		gas_type = jsonObject.has("gas_type") ? jsonObject.getString("gas_type") : null;
	}

	@Override
	public String getAnalyticsKey() {
		return AnalyticsEvent.APP_SETTINGS.name();
	}

	@Override
	public String getAnalyticsName() {
		return EventName.AppSettings.name();
	}
}
