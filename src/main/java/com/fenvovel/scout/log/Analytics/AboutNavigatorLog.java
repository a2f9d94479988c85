/*
 * Analytics event carrying a single action string, reported under the ABOUT_NAVIGATOR key and the
 * AboutNavigator name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutNavigatorLog extends UserLogEvent {

  public String action;

  @Override
  public JSONObject toJsonPacket() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("action", action != null ? action : "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  @Override
  public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
    action = jsonObject.has("action") ? jsonObject.getString("action") : null;
  }

  @Override
  public String getAnalyticsKey() {
    return AnalyticsEvent.ABOUT_NAVIGATOR.name();
  }

  @Override
  public String getAnalyticsName() {
    return EventName.AboutNavigator.name();
  }
}
