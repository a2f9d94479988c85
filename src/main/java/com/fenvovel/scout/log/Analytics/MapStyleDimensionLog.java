/*
 * Logs a change of map dimension with a display screen and an action, converting both to and from
 * JSON and reporting under MAP_STYLE_DIMENSION.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class MapStyleDimensionLog extends UserLogEvent {

  public String displayScreen;
  public String action;

  /**
   * Each constant stores its display label, and toString returns that label, so Type_3D prints as
   * 3D while name() still returns Type_3D.
   */
  public enum DimensionType {
    Type_2D("2D"),
    Type_3D("3D");

    DimensionType(String label) {
      this.label = label;
    }

    public final String label;

    @Override
    public String toString() {
      return label;
    }
  }

  @Override
  public JSONObject toJsonPacket() {
    JSONObject json = new JSONObject();

    try {
      // Both keys are always written, with null sent as an empty string.
      json.put("display_screen", displayScreen == null ? "" : displayScreen);
      json.put("action", action != null ? action : "");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  @Override
  public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
    displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
    action = jsonObject.has("action") ? jsonObject.getString("action") : null;
  }

  @Override
  public String getAnalyticsKey() {
    return AnalyticsEvent.MAP_STYLE_DIMENSION.name();
  }

  @Override
  public String getAnalyticsName() {
    return EventName.MapStyleDimension.name();
  }
}
