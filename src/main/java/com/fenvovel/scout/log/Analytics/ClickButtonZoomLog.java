/*
 * Analytics event holding a display screen, a zoom level and a centroid latitude and longitude. It
 * converts to and from JSON under the CLICK_BUTTON_ZOOM key and the ClickButtonZoom name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickButtonZoomLog extends UserLogEvent {
	public String displayScreen;
	public float zoomLevel;
	public double centroidLat;
	public double centroidLon;

	public ClickButtonZoomLog() {
	}

	@Override
	public JSONObject toJsonPacket() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("display_screen", displayScreen != null ? displayScreen : "");
			jsonObject.put("zoom_level", zoomLevel);
			jsonObject.put("centroid_lat", centroidLat);
			jsonObject.put("centroid_lon", centroidLon);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
		// Missing numbers become -1, but toJsonPacket always writes all three, so -1 values are
		// sent as they are.
		zoomLevel = jsonObject.has("zoom_level") ? (float) jsonObject.getDouble("zoom_level") : -1;
		centroidLat = jsonObject.has("centroid_lat") ? jsonObject.getDouble("centroid_lat") : -1;
		centroidLon = jsonObject.has("centroid_lon") ? jsonObject.getDouble("centroid_lon") : -1;
	}

	@Override
	public String getAnalyticsKey() {
		return AnalyticsEvent.CLICK_BUTTON_ZOOM.name();
	}

	@Override
	public String getAnalyticsName() {
		return EventName.ClickButtonZoom.name();
	}
}
