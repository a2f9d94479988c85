/*
 * Carries a set-persistent-location analytics event with three string fields, action, type and
 * trigger, that round-trip through JSON. Absent keys read as null, and null fields are written as
 * "", so every packet has all three keys.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPersistentLocationLog extends UserLogEvent {
    public String /* action */ action;
    public String /* type */ type;
    public String /* trigger */ trigger;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {
        action = json.has("action") ? json.getString("action") : null;
        type = json.has("type") ? json.getString("type") : null;
        trigger = json.has("trigger") ? json.getString("trigger") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.SET_PERSISTENT_LOCATION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.SetPersistentLocation.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action == null ? "" : action);
            jsonObject.put("type", type == null ? "" : type);
            jsonObject.put("trigger", trigger == null ? "" : trigger);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
