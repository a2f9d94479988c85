/*
 * Holds a rate-app log event (action, trigger, description) for the base log event type and
 * converts it to and from JSON. Every key is always written, with nulls sent as "", and
 * toJsonPacket lets a JSONException from put reach the caller.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class RateAppLog extends LogEvent {

    /*
    {
    "action": ,
    "trigger": ,
    "description":
}
*/

    public enum RateChoice {
        /**
         * action is a plain String, so nothing here ties it to these choices.
         */
        YES,
        LATER,
        NO,
        NEEDS_IMPROVEMENT,
        CLICK
    }

    public String action;
    public String trigger;
    public String description;


    @Override
    public void fromJsonPacket(JSONObject data) throws JSONException {
        //action
        if (data.has("action")) {
            this.action = data.getString("action");
        } else {
            this.action = null;
        }

        //trigger
        if (data.has("trigger")) {
            this.trigger = data.getString("trigger");
        } else {
            this.trigger = null;
        }

        //description
        if (data.has("description")) {
            this.description = data.getString("description");
        } else {
            // A missing description becomes "" rather than null, so it reads the same as an empty
            // one.
            this.description = "";
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();

        // Writing "" back into the field replaces a null action on the object itself, not only in
        // the packet.
        if (action == null)
            action = "";
        packet.put("action", action);

        packet.put("trigger", trigger == null ? "" : trigger);

        packet.put("description", description == null ? "" : description);

        return packet;
    }
}
