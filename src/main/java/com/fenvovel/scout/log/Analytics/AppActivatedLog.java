/*
 * Analytics event holding trigger, launch type and display screen strings, converted to and from a
 * JSON packet. The three nested enums are declared alongside, while the fields themselves are
 * plain strings.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivatedLog extends LogEvent {
	public enum ActivationSource {
		SHORTCUT,
		FACEBOOK,
		GPLUS,
		WIDGET,
		SMS,
		EMAIL,
		PUSH_NOTIFICATION,
		WHATS_APP,
		APP_ICON,
		BACKGROUND
	}

	public enum LaunchType {
		FTUE,
		SUBSEQUENT,
		FOREGROUND
	}

	public enum ActivatedScreen {
		DASHBOARD,
		PLACE_DETAILS,
		ROUTE,
		SRP,
		EXPLORE_CATEGORY,
		NAVIGATION,
		OTHER
	}

	public String trigger;
	// launch_type
	public String launchType;
	// display_screen
	public String displayScreen;

	public AppActivatedLog() {
	}

	@Override
	public JSONObject toJsonPacket() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(trigger == null) {
				trigger = "";
			}
			jsonObject.put("trigger", trigger);

			if(launchType == null) {
				launchType = "";
			}
			jsonObject.put("launch_type", launchType);

			if(displayScreen == null) {
				displayScreen = "";
			}

			jsonObject.put("display_screen", displayScreen);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		// A missing key becomes null. toJsonPacket always writes all three keys, so nulls sent
		// from there come back as "".
		trigger = jsonObject.has("trigger") ? jsonObject.getString("trigger") : null;
		launchType = jsonObject.has("launch_type") ? jsonObject.getString("launch_type") : null;
		displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
	}
}
