/*
 * Logs an action tied to the app language together with the language value, converted to and from
 * JSON and reported under OPEN_LANGUAGE.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event for tracking when the user changes the language of the app
 */
public class OpenLanguageLog extends UserLogEvent {
    public String action;
    public String language;


    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // A missing key reads as null.
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;
        language = jsonObject.has("language") ? jsonObject.getString("language") : null;
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        try {
            // Both keys are always written, with null sent as an empty string, so a round trip
            // turns a null field into "".
            json.put("action", action == null ? "" : action);
            json.put("language", language != null ? language : "");
        } catch (JSONException e) {
            // The JSONException is printed and not rethrown, so callers get the object built so
            // far instead of an exception.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.OPEN_LANGUAGE.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.OpenLanguage.name();
    }
}
