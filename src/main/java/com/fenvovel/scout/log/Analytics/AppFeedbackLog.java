/*
 * Analytics event holding a feedback action and an optional description, notes, followup and
 * status, written as a JSON packet.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFeedbackLog extends LogEvent {

	public String action;
	public String description;
	public String notes;
	public String followup;
	public String status;

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		if(action == null) {
			action = "";
		}
		jsonObject.put("action", action);
		if(description != null && description.length() > 0) {
			jsonObject.put("description", description);
		}

		if(notes != null && notes.length() > 0) {
			jsonObject.put("notes", notes);
		}

		if(followup != null && followup.length() > 0) {
			jsonObject.put("followup", followup);
		}

		if(status != null && status.length() > 0) {
			jsonObject.put("status", status);
		}

		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) {

	}
}
