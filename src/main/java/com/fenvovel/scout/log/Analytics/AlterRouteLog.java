/*
 * Analytics event holding an action, a route id and a nav id, each written as JSON null when empty
 * and read back as null. It extends LogEvent directly, so it supplies no analytics key or name.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AlterRouteLog extends LogEvent {
	public enum RouteChangeType {
		SWIPE,
		DETOUR,
		CANCEL
	}

	public String action;
	public String routeId;
	public String navId;

	public AlterRouteLog() {
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = new JSONObject();

		if(TextUtils.isEmpty(action)) {
			jsonObject.put("action", JSONObject.NULL);
		} else {
			jsonObject.put("action", action);
		}
		if(TextUtils.isEmpty(routeId)) {
			jsonObject.put("route_id", JSONObject.NULL);
		} else {
			jsonObject.put("route_id", routeId);
		}
		if(TextUtils.isEmpty(navId)) {
			jsonObject.put("nav_id", JSONObject.NULL);
		} else {
			jsonObject.put("nav_id", navId);
		}

		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {

		// isNull is true both for a missing key and for JSON null, so either yields null. An empty
		// string therefore does not survive a round trip.
		action = !jsonObject.isNull("action") ? jsonObject.getString("action") : null;
		routeId = !jsonObject.isNull("route_id") ? jsonObject.getString("route_id") : null;
		navId = !jsonObject.isNull("nav_id") ? jsonObject.getString("nav_id") : null;
	}
}
