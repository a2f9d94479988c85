package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.UserAction;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search selection from the one box
 */
public class OpenOneBoxLog extends UserLogEvent {

    /**
     * Action taken by the user to search
     */
    public UserAction action;
    /**
     * Screen from which the search was triggered
     */
    public String displayScreen;

    public OpenOneBoxLog() {
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // A null packet leaves both fields as they were. An empty action reads as null. A present,
        // non-empty action must match a UserAction constant name exactly, or valueOf throws
        // IllegalArgumentException, which is not a JSONException.
        if (jsonObject != null) {
            action = jsonObject.has("action") && !jsonObject.getString("action").isEmpty()
                    ? UserAction.valueOf(jsonObject.getString("action")) : null;
            displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // A null action is sent as an empty string. Reading that back yields a null action.
        if (action != null) {
            json.put("action", action.toString());
        } else {
            json.put("action", "");
        }
        if (displayScreen == null) {
            displayScreen = "";
        }
        json.put("display_screen", displayScreen);
        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.OPEN_ONEBOX.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.OpenOnebox.name();
    }
}
