/*
 * Logs a map gesture with the display screen, zoom level, centroid coordinates and map style,
 * converted to and from JSON and reported as PAN_MAP.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * interaction done on the map. ex pinch, pan, zoom
 */
public class PanMapLog extends UserLogEvent {

  public String displayScreen;
  public float zoomLevel;
  public double centroidLat;
  public double centroidLon;
  public String mapStyle;

  public PanMapLog() {
  }

  @Override
  public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
    displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;

    // Missing numeric keys read as -1 rather than 0. zoom_level is read as a double and narrowed
    // to a float, so 12.3456789 becomes about 12.345679.
    zoomLevel = jsonObject.has("zoom_level") ? (float) jsonObject.getDouble("zoom_level") : -1;

    centroidLat = jsonObject.has("centroid_lat") ? jsonObject.getDouble("centroid_lat") : -1;

    centroidLon = jsonObject.has("centroid_lon") ? jsonObject.getDouble("centroid_lon") : -1;

    // A missing map_style reads as an empty string rather than as null.
    mapStyle = jsonObject.has("map_style") ? jsonObject.getString("map_style") : "";
  }

  @Override
  public JSONObject toJsonPacket() {
    JSONObject json = new JSONObject();
    try {
      json.put("display_screen", displayScreen == null ? "" : displayScreen);
      json.put("zoom_level", zoomLevel);
      json.put("centroid_lat", centroidLat);
      json.put("centroid_lon", centroidLon);
      // Putting a null mapStyle removes the key, so map_style is absent from the packet when the
      // field is null.
      json.put("map_style", mapStyle);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public String getAnalyticsKey() {
    return AnalyticsEvent.PAN_MAP.name();
  }

  @Override
  public String getAnalyticsName() {
    return EventName.PanMap.name();
  }
}
