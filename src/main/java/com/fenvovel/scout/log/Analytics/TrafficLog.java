/*
 * Serializes a traffic event's trigger, flow and incident vendors, and incident count to and from
 * JSON. A vendor that is missing, JSON null or empty travels as JSON null, and the count travels
 * as a string rather than a number.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficLog extends LogEvent {

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        this.trigger = packet.has("trigger") ? packet.getString("trigger") : null;
        // isNull is checked so that a JSON null reads back as Java null rather than going through
        // getString.
        this.flowVendor = packet.has("flow_vendor") && !packet.isNull("flow_vendor") ? packet.getString("flow_vendor") : null;
        this.incidentVendor = packet.has("incident_vendor") && !packet.isNull("incident_vendor") ? packet.getString("incident_vendor") : null;
        // The count is parsed from a string, so "3" gives 3. A missing key gives 0, and text that
        // is not an integer makes Integer.valueOf throw NumberFormatException.
        if (packet.has("incident_count")) {
            this.incidentCount = Integer.valueOf(packet.getString("incident_count"));
        } else {
            this.incidentCount = 0;
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();
        // A null or empty trigger omits the key entirely, whereas the vendors below are sent as
        // JSON null.
        if (!TextUtils.isEmpty(trigger)) packet.put("trigger", trigger);
        if (TextUtils.isEmpty(flowVendor)) {
            packet.put("flow_vendor", JSONObject.NULL);
        } else {
            packet.put("flow_vendor", flowVendor);
        }
        if (TextUtils.isEmpty(incidentVendor)) {
            packet.put("incident_vendor", JSONObject.NULL);
        } else {
            packet.put("incident_vendor", incidentVendor);
        }
        // A null count omits the key; otherwise a count of 3 is written as "3", matching how
        // fromJsonPacket parses it.
        if (incidentCount != null) {
            packet.put("incident_count", String.valueOf(incidentCount));
        }
        return packet;
    }

    public String trigger;

    /** Flow vendor's name; sent as null when empty. */
    public String flowVendor;

    /** Incident vendor's name; sent as null when empty. */
    public String incidentVendor;

    /**
     * Number of incidents; sent as a string when set.
     */
    public Integer incidentCount;
}
