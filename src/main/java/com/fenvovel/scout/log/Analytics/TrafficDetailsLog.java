/*
 * Logs a user action in the traffic details view under the TRAFFIC_DETAILS key and the
 * TrafficDetails name. fromJsonPacket reads four string fields and leaves null for missing keys.
 * toJsonPacket writes all four back, sending "" for null, so every key is present.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficDetailsLog extends UserLogEvent {
    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        this.action = packet.has("action") ? packet.getString("action") : null;
        this.type = packet.has("type") ? packet.getString("type") : null;
        this.description = packet.has("description") ? packet.getString("description") : null;
        this.displayScreen = packet.has("display_screen") ? packet.getString("display_screen") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.TRAFFIC_DETAILS.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.TrafficDetails.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        // Put errors are caught and printed here, so the caller gets a packet holding whatever
        // keys were added before the failure instead of an exception.
        try {
            // Unlike some other events here, the fields are not modified; "" is written only into
            // the packet.
            packet.put("action", this.action == null ? "" : this.action);
            packet.put("type", this.type == null ? "" : this.type);
            packet.put("description", this.description == null ? "" : this.description);
            packet.put("display_screen", this.displayScreen == null ? "" : this.displayScreen);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packet;
    }

    /** Action the user took in the traffic details. */
    public String action;

    /** Type of the item. */
    public String type;

    /**
     * Description of the item.
     */
    public String description;

    /**
     * Screen on which the details were shown.
     */
    public String displayScreen;
}
