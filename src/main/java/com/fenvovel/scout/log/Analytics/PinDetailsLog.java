/*
 * Carries the fields of a pin-details analytics event and converts them to and from a flat JSON
 * object. fromJsonPacket sets every field, resetting absent keys to null, -1 or false so no value
 * from an earlier packet survives. toJsonPacket writes the fields back, with null strings sent as
 * "" and is_sponsored always present. getAnalyticsKey and getAnalyticsName give the event's
 * identity as the name() strings of constants.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PinDetailsLog extends UserLogEvent {
    /*
     {
      "action": ,
      "iid": ,
      "search_id": "search id"
      }*/

    public String action;
    public String iid;
    public String searchId;
    /**
     * Becomes -1 when the packet has no distance key; toJsonPacket still writes that -1, because
     * it is finite.
     */
    public double distance;
    public boolean sponsored;


    /**
     * Each key is read only when has() finds it. A value of the wrong type makes the getter throw,
     * and the JSONException leaves this method with the fields read before it already set.
     */
    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }

        if (packet.has("iid")) {
            this.iid = packet.getString("iid");
        } else {
            this.iid = null;
        }

        if (packet.has("search_id")) {
            this.searchId = packet.getString("search_id");
        } else {
            this.searchId = null;
        }

        if (packet.has("distance")) {
            this.distance = packet.getDouble("distance");
        } else {
            this.distance = -1;
        }

        if (packet.has("is_sponsored")) {
            this.sponsored = packet.getBoolean("is_sponsored");
        } else {
            this.sponsored = false;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.PIN_DETAILS.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PinDetails.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        // A JSONException from put is caught and printed, so the caller gets the keys added so far
        // instead of an exception.
        try {

            packet.put("action", action == null ? "" : action);

            packet.put("iid", iid == null ? "" : iid);

            packet.put("is_sponsored", sponsored);

            // put rejects a NaN or infinite double, so distance is written only when it is finite.
            if (!Double.isNaN(distance) && !Double.isInfinite(distance)) {
                packet.put("distance", distance);
            }

            packet.put("search_id", searchId == null ? "" : searchId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
