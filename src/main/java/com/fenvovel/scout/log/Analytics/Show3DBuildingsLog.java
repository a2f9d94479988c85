/*
 * Carries a 3D-buildings setting event as two strings, action and show_3d_buildings, that
 * round-trip through JSON. Absent keys read as null and null fields are written back as "", so
 * both keys are always present. Any JSONException from put propagates to the caller.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class Show3DBuildingsLog extends LogEvent {
    public String /* action */ action;
    public String /* show_3d_buildings */ show3dBuildings;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {
        action = json.has("action") ? json.getString("action") : null;
        show3dBuildings = json.has("show_3d_buildings") ? json.getString("show_3d_buildings") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", action == null ? "" : action);
        jsonObject.put("show_3d_buildings", show3dBuildings == null ? "" : show3dBuildings);
        return jsonObject;
    }
}
