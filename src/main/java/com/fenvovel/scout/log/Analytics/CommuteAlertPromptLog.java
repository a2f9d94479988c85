/*
 * Records a commute alert prompt as a single action string, read from and written to the "action"
 * key.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommuteAlertPromptLog extends LogEvent {
    public String action;

    public CommuteAlertPromptLog() {
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jObj = new JSONObject();
        // A null action is replaced on the field itself, so after serializing the object holds ""
        // rather than null.
        if (null == action) {
            action = "";
        }
        jObj.put("action", action);
        return jObj;
    }
}
