/*
 * Logs a splash screen action as a single string, written as "" when null. Reading an absent key
 * gives null, so a null does not survive a round trip.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class FtueSplashScreenLog extends LogEvent {
    public String action;
    public FtueSplashScreenLog(){

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jObj = new JSONObject();
        jObj.put("action", null == action ? "" : action);
        return jObj;
    }
}
