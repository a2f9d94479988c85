/*
 * Holds a gas grade type and action and writes both into a JSON packet under the action and type
 * keys.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the gas grade type.
 */
public class GasGradeLog extends LogEvent {

    /**
     * The gas grade type
     */
    public String type;
    /**
     * The gas grade action.
     */
    public String action;

    public GasGradeLog() {
    }


    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject rootJSON = new JSONObject();
        // A null action or type is replaced in place with an empty string before writing, so
        // serializing changes the object and both keys always appear.
        if (action == null) {
            action = "";
        }
        rootJSON.put("action", action);
        if (type == null) {
            type = "";
        }
        rootJSON.put("type", type);
        return rootJSON;
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) {

    }
}
