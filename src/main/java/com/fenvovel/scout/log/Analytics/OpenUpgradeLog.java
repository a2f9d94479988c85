/*
 * Logs an upgrade flow event: an action, its trigger and display screen, plus an optional type,
 * offer code, status and cause. These are converted to and from JSON under snake_case keys and
 * reported as OPEN_UPGRADE.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event for tracking a user opening the upgrade feature
 */
public class OpenUpgradeLog extends UserLogEvent {
    public String action;
    public String trigger;
    public String displayScreen;
    public String type;
    public String newOfferCode;
    public String status;
    public String causedBy;

    public OpenUpgradeLog() {
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // Every absent key reads as null.
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;
        trigger = jsonObject.has("trigger") ? jsonObject.getString("trigger") : null;
        displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
        type = jsonObject.has("type") ? jsonObject.getString("type") : null;
        newOfferCode = jsonObject.has("new_offer_code") ? jsonObject.getString("new_offer_code") : null;
        status = jsonObject.has("status") ? jsonObject.getString("status") : null;
        causedBy = jsonObject.has("caused_by") ? jsonObject.getString("caused_by") : null;
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = new JSONObject();
        try {
            // The first three keys are always written, with null sent as an empty string, so a
            // round trip turns null into "" for those fields.
            json.put("action", action == null ? "" : action);
            json.put("trigger", trigger == null ? "" : trigger);
            json.put("display_screen", displayScreen == null ? "" : displayScreen);
            // The last four keys are written only when their values are non-empty, so a round trip
            // turns "" into null for them, the reverse of the first three.
            if (type != null && !type.isEmpty()) json.put("type", type);
            if (newOfferCode != null && !newOfferCode.isEmpty()) json.put("new_offer_code", newOfferCode);
            if (status != null && !status.isEmpty()) json.put("status", status);
            if (causedBy != null && !causedBy.isEmpty()) json.put("caused_by", causedBy);
        } catch (JSONException e) {
            // The JSONException is printed and not rethrown, and the returned packet may lack the
            // keys after the failing put.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.OPEN_UPGRADE.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.OpenUpgrade.name();
    }
}
