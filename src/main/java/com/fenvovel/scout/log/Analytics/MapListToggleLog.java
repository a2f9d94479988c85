/*
 * Logs a toggle between the map and list views with an action, a display, a search id and a
 * sponsored flag. The four values are read from and written to JSON under matching snake_case
 * keys, and the event is reported as MAP_LIST_TOGGLE.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map list view action toggle.
 */
public class MapListToggleLog extends UserLogEvent {
  public String action;
  public String display;
  public String searchId;
  public boolean sponsored;

  public MapListToggleLog() {
  }

  @Override
  public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
    action = jsonObject.has("action") ? jsonObject.getString("action") : null;

    display = jsonObject.has("display") ? jsonObject.getString("display") : null;

    searchId = jsonObject.has("search_id") ? jsonObject.getString("search_id") : null;

    // A missing is_sponsored key reads as false, the same as the field's default value.
    sponsored = jsonObject.has("is_sponsored") ? jsonObject.getBoolean("is_sponsored") : false;
  }

  @Override
  public JSONObject toJsonPacket() {
    JSONObject json = new JSONObject();
    try {
      // Every key is always written, with null strings sent as empty strings, so the packet has
      // the same shape whatever the field values are.
      json.put("action", action == null ? "" : action);
      json.put("display", display == null ? "" : display);
      json.put("is_sponsored", sponsored);
      json.put("search_id", searchId != null ? searchId : "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public String getAnalyticsKey() {
    return AnalyticsEvent.MAP_LIST_TOGGLE.name();
  }

  @Override
  public String getAnalyticsName() {
    return EventName.MapListToggle.name();
  }
}
