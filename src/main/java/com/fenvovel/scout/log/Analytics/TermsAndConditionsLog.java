/*
 * Carries the action and trigger of a terms-and-conditions event between fields and a JSON packet.
 * Absent keys read as null, and null fields are written as "", so both keys always appear in the
 * output.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsAndConditionsLog extends LogEvent {
    public String action;

    public String trigger;

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        this.action = packet.has("action") ? packet.getString("action") : null;
        this.trigger = packet.has("trigger") ? packet.getString("trigger") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put("action", action == null ? "" : action);
        packet.put("trigger", trigger == null ? "" : trigger);
        return packet;
    }
}
