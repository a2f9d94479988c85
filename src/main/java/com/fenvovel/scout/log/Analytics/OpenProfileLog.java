/*
 * Logs one action on the profile, writing it under the action key with null sent as an empty
 * string, and reading it back as null when the key is absent.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events performed on the profile
 */
public class OpenProfileLog extends LogEvent {
    public String action;

    public OpenProfileLog() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("action", action == null ? "" : action);

        return json;
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;
    }
}
