/*
 * Analytics event holding permission action, type, trigger and display screen strings, converted
 * to and from a JSON packet.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPermissionsLog extends LogEvent {
	public String action;
	public String type;
	public String trigger;
	public String displayScreen;

	public AppPermissionsLog(){}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		action = jsonObject.has("action") ? jsonObject.getString("action") : null;
		type = jsonObject.has("type") ? jsonObject.getString("type") : null;
		trigger = jsonObject.has("trigger") ? jsonObject.getString("trigger") : null;
		displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("action", action != null ? action : "");
		jsonObject.put("type", type != null ? type : "");
		jsonObject.put("trigger", trigger != null ? trigger : "");
		jsonObject.put("display_screen", displayScreen != null ? displayScreen : "");
		return jsonObject;
	}
}
