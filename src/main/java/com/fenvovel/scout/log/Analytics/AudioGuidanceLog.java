/*
 * Analytics event holding an action and an audio mode type, reported under the AUDIO_GUIDANCE key
 * and the AudioGuidance name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioGuidanceLog extends UserLogEvent {

	public String action;
	public String audioModeType;
	public AudioGuidanceLog(){}


	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		action = jsonObject.has("action") ? jsonObject.getString("action") : null;
		audioModeType = jsonObject.has("audio_mode_type") ? jsonObject.getString("audio_mode_type") : null;
	}

	@Override
	public JSONObject toJsonPacket() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("action", action != null ? action : "");
			jsonObject.put("audio_mode_type", audioModeType != null ? audioModeType : "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String getAnalyticsKey() {
		return AnalyticsEvent.AUDIO_GUIDANCE.name();
	}

	@Override
	public String getAnalyticsName() {
		return EventName.AudioGuidance.name();
	}
}
