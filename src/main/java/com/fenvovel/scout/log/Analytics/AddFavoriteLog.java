/*
 * Analytics event holding a LikeAction, a display screen, an entity id and an optional distance
 * and search id. It converts to and from JSON and is reported under the ADD_FAVORITE key and the
 * AddFavorite name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.LikeAction;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteLog extends UserLogEvent {

	public String searchId = null;
	public Double distance = null;
	public String entityId = "";
	public String displayScreen = "";
	public LikeAction action = LikeAction.LIKE;

	public AddFavoriteLog() {
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		if(action != null) {
			jsonObject.put("action", action.toString());
		} else {
			jsonObject.put("action", "");
		}
		if(displayScreen == null) {
			displayScreen = "";
		}
		jsonObject.put("display_screen", displayScreen);
		if(entityId != null && entityId.length() != 0) {
			if(entityId.contains("\n")) {
				entityId = entityId.replace("\n", "");
			}
			jsonObject.put("entity_id", entityId);
		} else {
			jsonObject.put("entity_id", JSONObject.NULL);
		}

		if(distance != null) {
            jsonObject.put("distance", distance);
		}
		// distance and search_id are left out entirely when unset or empty, rather than written as
		// JSON null.
		if(searchId != null && !searchId.isEmpty()) {
			jsonObject.put("search_id", searchId);
		}

		return jsonObject;
	}

	/**
	 * A null packet leaves every field unchanged. A missing or empty action falls back to LIKE and
	 * other missing keys become null. distance is read as text and parsed, so a non-numeric value
	 * throws NumberFormatException.
	 */
	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		if(jsonObject != null) {
			// LikeAction.valueOf throws IllegalArgumentException for any non-empty text that is
			// not the exact name of a constant.
			action = jsonObject.has("action") && !jsonObject.getString("action").isEmpty() ? LikeAction.valueOf(jsonObject.getString("action")) : LikeAction.LIKE;
			displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
			entityId = !jsonObject.isNull("entity_id") ? jsonObject.getString("entity_id") : null;
            distance = jsonObject.has("distance") ? Double.valueOf(jsonObject.getString("distance")) : null;
			searchId = jsonObject.has("search_id") ? jsonObject.getString("search_id") : null;
		}
	}

	@Override
	public String getAnalyticsKey() {
		return AnalyticsEvent.ADD_FAVORITE.name();
	}

	@Override
	public String getAnalyticsName() {
		return EventName.AddFavorite.name();
	}
}
