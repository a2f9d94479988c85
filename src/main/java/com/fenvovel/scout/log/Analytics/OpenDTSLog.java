/*
 * Logs an action with an optional category id and category name plus a navigation id, converted to
 * and from JSON under snake_case keys.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenDTSLog extends LogEvent {
    public String action;
    public String categoryId;
    public String category;
    public String navId;

    public OpenDTSLog() {
    }

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        action = jsonObject.has("action") ? jsonObject.getString("action") : null;

        categoryId = jsonObject.has("category_id") ? jsonObject.getString("category_id") : null;

        category = jsonObject.has("category") ? jsonObject.getString("category") : null;

        navId = jsonObject.has("nav_id") ? jsonObject.getString("nav_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // action and nav_id are always written, with null values replaced in place by empty
        // strings.
        if (action == null) {
            action = "";
        }
        json.put("action", action);
        // category_id and category are left out when null or empty, so reading such a packet back
        // sets those fields to null.
        if (categoryId != null && categoryId.length() > 0) {
            json.put("category_id", categoryId);
        }
        if (category != null && category.length() > 0){
            json.put("category", category);
        }
        if (navId == null) {
            navId = "";
        }
        json.put("nav_id", navId);
        return json;
    }
}
