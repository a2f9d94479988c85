/*
 * Holds a resume-route event made of an action and a route id, mapped to and from JSON. Both keys
 * are read as null when absent and always written, with null sent as "".
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeRouteLog extends UserLogEvent {
    /*
     {
     "action": ,
     "route_id":"route id"
     }
     */
    public String action;
    public String routeId;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }

        if (packet.has("route_id")) {
            this.routeId = packet.getString("route_id");
        } else {
            this.routeId = null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.RESUME_ROUTE.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.ResumeRoute.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {
            // Both keys are always in the packet, so a route id that was null comes back as "" on
            // the next parse rather than null.
            packet.put("action", action == null ? "" : action);
            packet.put("route_id", routeId == null ? "" : routeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
