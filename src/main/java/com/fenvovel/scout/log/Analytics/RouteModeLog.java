/*
 * Holds a route-mode log event made of an action and a mode. Missing keys are read from JSON as
 * null, and both keys are always written, with null sent as "".
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteModeLog extends LogEvent {
/*
    {
	"action": ,
	"mode":
    }

*/

    public String action;
    public String mode;

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {

        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }

        if (packet.has("mode")) {
            this.mode = packet.getString("mode");
        } else {
            this.mode = null;
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();
        // A JSONException from put is not caught here and goes to the caller.
        packet.put("action", action == null ? "" : action);
        packet.put("mode", mode == null ? "" : mode);
        return packet;
    }
}
