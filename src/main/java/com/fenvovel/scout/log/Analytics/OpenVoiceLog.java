/*
 * Logs an audio toggle action with the screen it came from, converting both strings to and from
 * JSON under the action and display_screen keys.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event for tracking when the users toggles the audio option
 */
public class OpenVoiceLog extends LogEvent {

    public OpenVoiceLog() {
    }

    public String action;
    /**
     * The screen from which the toggle was made.
     */
    public String displayScreen;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // Absent keys read as null.
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;
        displayScreen = jsonObject.has("display_screen") ? jsonObject.getString("display_screen") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // Null fields are overwritten with empty strings before writing, so serializing changes
        // the object and both keys always appear.
        if (action == null) {
            action = "";
        }
        json.put("action", action);
        if (displayScreen == null) {
            displayScreen = "";
        }
        json.put("display_screen", displayScreen);
        return json;
    }
}
