/*
 * Logs the opening of an external link with an action and a type, reported as OPEN_EXTERNAL_LINK.
 * Empty values travel as a JSON null in both directions.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenExternalLinkLog extends UserLogEvent {
    public String action;
    public String type;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // The isNull check keeps an explicit JSON null from going through getString, so such a key
        // gives a null field.
        action = jsonObject.has("action") && !jsonObject.isNull("action") ? jsonObject.getString("action") : null;

        type = jsonObject.has("type") && !jsonObject.isNull("type") ? jsonObject.getString("type") : null;
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();

        try {
            // Null and empty values are both written as a JSON null, so both keys are always
            // present and a round trip turns "" into null.
            if (TextUtils.isEmpty(action)) {
                json.put("action", JSONObject.NULL);
            } else {
                json.put("action", action == null ? "" : action);
            }

            if (TextUtils.isEmpty(type)) {
                json.put("type", JSONObject.NULL);
            } else {
                json.put("type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.OPEN_EXTERNAL_LINK.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.OpenExternalLink.name();
    }
}
