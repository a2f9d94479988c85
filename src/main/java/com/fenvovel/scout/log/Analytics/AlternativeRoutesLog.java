/*
 * Analytics event holding an action, a route position and a route id, converted to and from a JSON
 * packet.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AlternativeRoutesLog extends LogEvent {

	public String action;
	public int routePosition;
	public String routeId;

	public AlternativeRoutesLog() {
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		action = jsonObject.has("action") ? jsonObject.getString("action") : null;
		// A missing route_position becomes -1. toJsonPacket always writes the int, so a field
		// never set goes out as 0, and one read from a packet without the key goes out as -1.
		routePosition = jsonObject.has("route_position") ? jsonObject.getInt("route_position") : -1;
		routeId = jsonObject.has("route_id") ? jsonObject.getString("route_id") : null;
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {

		JSONObject jsonObject = new JSONObject();

		jsonObject.put("action", action != null ? action : "");
		jsonObject.put("route_position", routePosition);
		jsonObject.put("route_id", routeId != null ? routeId : "");

		return jsonObject;
	}
}
