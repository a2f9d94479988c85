/*
 * Logs viewing a suggestion under the VIEW_SUGGESTION key and the ViewSuggestion name, carrying
 * one UserAction that travels as its string form.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.UserAction;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewSuggestionLog extends UserLogEvent {
    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet != null) {
            // The action string must match a UserAction constant name exactly, or valueOf throws
            // IllegalArgumentException. A null packet leaves action unchanged.
            this.action = packet.has("action") ? UserAction.valueOf(packet.getString("action")) : null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.VIEW_SUGGESTION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.ViewSuggestion.name();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put("action", action.toString());
        return packet;
    }

    public UserAction action;
}
