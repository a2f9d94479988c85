/*
 * Wraps a places-on-map event that holds a single action string, read from and written to JSON
 * with a null action sent as "". Its key and name are the name() strings of the PLACES_ON_MAP and
 * PlacesOnMap constants.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacesOnMapLog extends UserLogEvent {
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
        return AnalyticsEvent.PLACES_ON_MAP.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PlacesOnMap.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        // Any JSONException from put is printed, and the packet is returned as built so far.
        try {
            packet.put("action", action == null ? "" : action);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
