/*
 * Models a report-navigation-issue log event and maps it to and from JSON. distance and duration
 * are boxed Double fields, so a missing value is kept as null rather than a sentinel, and
 * toJsonPacket writes each one only when it is non-null. action is always sent. The other strings
 * are sent only when non-empty, so an empty one reads back as null after a round trip.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/*{
"action": ,
"description": description
"notes": notes
"nav_id": the navigation ID
"duration": the duration
"distance": the distance
"status": status
}*/
public class ReportNavIssueLog extends LogEvent {

    public String action;
    public String description;
    public String notes;
    public String navId;
    /**
     * Boxed so that null can mean absent; toJsonPacket unboxes only after its null check.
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

        if (packet.has("description")) {
            this.description = packet.getString("description");
        } else {
            this.description = null;
        }

        if (packet.has("notes")) {
            this.notes = packet.getString("notes");
        } else {
            this.notes = null;
        }

        if (packet.has("nav_id")) {
            this.navId = packet.getString("nav_id");
        } else {
            this.navId = null;
        }

        if (packet.has("distance")) {
            // A JSON null value passes has() but getDouble rejects it. The JSONException then
            // leaves fromJsonPacket with duration and status still holding their earlier values.
            this.distance = packet.getDouble("distance");
        }else {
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
        // A null action is replaced with "" on the object as well as in the packet. A
        // JSONException from put, for example for a NaN distance, is not caught here and reaches
        // the caller.
        if (action == null)
            action = "";
        packet.put("action", action);

        if (description != null && description.length() > 0)
            packet.put("description", description);

        if (notes != null && notes.length() > 0)
            packet.put("notes", notes);

        if (navId != null && navId.length() > 0)
            packet.put("nav_id", navId);

        if (distance != null) {
            packet.put("distance", (double) distance);
        }

        if (duration != null) {
            packet.put("duration", (double) duration);
        }

        if (status != null && status.length() > 0) {
            packet.put("status", status);
        }


        return packet;
    }

}
