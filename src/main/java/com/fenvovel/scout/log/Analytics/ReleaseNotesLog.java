/*
 * Carries a release-notes event made of one action string. The action is read from JSON as null
 * when the key is missing and written back as "" when null. Its key and name come from the
 * RELEASE_NOTES and ReleaseNotes constants.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseNotesLog extends UserLogEvent {

    public String action;

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.RELEASE_NOTES.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.ReleaseNotes.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        // A failed put is printed, not thrown, and the packet is returned as built.
        try {

            packet.put("action", action == null ? "" : action);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packet;
    }
}
