/*
 * Logs a mute or unmute action with a navigation id, reading both from JSON and writing them back
 * under the action and nav_id keys.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class MuteVoiceLog extends LogEvent {

    public String action;
    public String navId;

    public MuteVoiceLog() {
    }

    public enum MuteState {
        MUTE,
        UNMUTE
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;

        navId = jsonObject.has("nav_id") ? jsonObject.getString("nav_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // A null action or navId is replaced in place with an empty string, so after this call
        // neither field is null and later reads of the object see "".
        if (action == null) {
            action = "";
        }
        json.put("action", action);
        if (navId == null) {
            navId = "";
        }
        json.put("nav_id", navId);
        return json;
    }
}
