/*
 * Analytics event holding a trigger and a caused-by string. When written to JSON, a null or empty
 * value becomes JSON null.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDeactivatedLog extends LogEvent {
	public enum DeactivationReason {
		CLOSE,
		BACKGROUND,
		CRASH,
		OTHER;
	}

	public String trigger;
	public String causedBy;

	public AppDeactivatedLog() {
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = new JSONObject();

		if(trigger == null || trigger.isEmpty()) {
			jsonObject.put("trigger", JSONObject.NULL);
		} else {
			jsonObject.put("trigger", trigger);
		}

		if(causedBy == null || causedBy.isEmpty()) {
			jsonObject.put("caused_by", JSONObject.NULL);
		} else {
			jsonObject.put("caused_by", causedBy);
		}

		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		super.fromJsonPacket(jsonObject);
	}
}
