/*
 * Carries one action string for an analytics event, converting it to and from a JSON packet, and
 * reports itself under the MORE_FROM_CARRIER key and the MoreFromCarrier name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * More from Carrier metrics
 */
public class FusionLinkLog extends UserLogEvent {
  public String action;

  @Override
  public JSONObject toJsonPacket() {
    JSONObject json = new JSONObject();

    try {
      // A null action is written as an empty string, so the action key is present in every packet.
      json.put("action", action == null ? "" : action);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }

  @Override
  public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
    action = jsonObject.has("action") ? jsonObject.getString("action") : null;
  }

  @Override
  public String getAnalyticsKey() {
    return AnalyticsEvent.MORE_FROM_CARRIER.name();
  }

  @Override
  public String getAnalyticsName() {
    return EventName.MoreFromCarrier.name();
  }
}
