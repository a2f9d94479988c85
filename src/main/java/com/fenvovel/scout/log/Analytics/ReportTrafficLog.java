/*
 * Models a report-traffic log event and converts it to and from JSON. It mirrors the
 * navigation-issue event but carries display_screen in place of notes. action and display_screen
 * are always sent, and a null in either is replaced by "" in both the packet and the field.
 * description, nav_id and status go out only when non-empty, and distance and duration only when
 * non-null.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/*{
"action": ,
"display_screen": screen identifier
"description": description
"nav_id": the navigation ID
"duration": the duration
"distance": the distance
"status": status
}*/
public class ReportTrafficLog extends LogEvent {

    public String action;
    public String displayScreen;
    public String description;
    public String navId;
    /**
     * Boxed Doubles: null marks a key that was absent from the parsed packet, which lets
     * toJsonPacket skip it.
     */
    public Double duration;
    public Double distance;
    public String status;

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }

        if (packet.has("display_screen")) {
            this.displayScreen = packet.getString("display_screen");
        } else {
            this.displayScreen = null;
        }

        if (packet.has("description")) {
            this.description = packet.getString("description");
        } else {
            this.description = null;
        }

        if (packet.has("nav_id")) {
            this.navId = packet.getString("nav_id");
        } else {
            this.navId = null;
        }

        // A JSON null value passes has() but makes getDouble throw. Parsing then ends with
        // duration and status unchanged from before.
        if (packet.has("distance")) {
            this.distance = packet.getDouble("distance");
        } else {
            this.distance = null;
        }

        if (packet.has("duration")) {
            this.duration = packet.getDouble("duration");
        }else {
            this.duration = null;
        }
        if (packet.has("status")) {
            this.status = packet.getString("status");
        } else {
            this.status = null;
        }

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();
        if (action == null)
            action = "";
        packet.put("action", action);

        // Assigning "" keeps the field and the packet in step, so a second call sends the same
        // value.
        if (displayScreen == null)
            displayScreen = "";
        packet.put("display_screen", displayScreen);

        if (description != null && description.length() > 0)
            packet.put("description", description);

        if (navId != null && navId.length() > 0)
            packet.put("nav_id", navId);

        if (distance != null) {
            packet.put("distance", (double)distance);
        }

        // put receives an unboxed double. A NaN or infinite value makes it throw, and the
        // exception is not caught in this method.
        if (duration != null) {
            packet.put("duration", (double)duration);
        }

        if (status != null && status.length() > 0) {
            packet.put("status", status);
        }


        return packet;
    }
}
