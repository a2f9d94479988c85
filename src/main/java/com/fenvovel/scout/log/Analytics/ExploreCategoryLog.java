/*
 * Logs an explore category event under EXPLORE_CATEGORY as a UserAction plus category, category id
 * and display strings. The action travels as its constant name and is turned back into a
 * UserAction on read, and the string fields are sent only when non-empty.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.UserAction;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ExploreCategoryLog extends UserLogEvent {
    public UserAction action;
    public String category;
    public String categoryId;
    public String display;

    public ExploreCategoryLog(){

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // An empty action reads as null, and any other text must name a UserAction constant
        // exactly, or valueOf throws IllegalArgumentException.
        action = packet.has("action") && !packet.getString("action").isEmpty() ? UserAction.valueOf(packet.getString("action")) : null;
        category = packet.has("category") ? packet.getString("category") : null;
        categoryId = packet.has("category_id") ? packet.getString("category_id") : null;
        display = packet.has("display") ? packet.getString("display") : null ;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.EXPLORE_CATEGORY.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.ExploreCategory.name();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject root = new JSONObject();
        if (null != action) {
            // name() is used so that the text matches what valueOf expects when the packet is
            // read.
            root.put("action", action.name());
        } else {
            // A null action goes out as "", and reading that packet back gives a null action.
            root.put("action", "");
        }
        // Empty strings are left out, so reading back gives null rather than "" for these three
        // fields.
        if (null != categoryId && !categoryId.isEmpty()) {
            root.put("category_id", categoryId);
        }
        if (null != category && !category.isEmpty()) {
            root.put("category", category);
        }
        if (null != display && !display.isEmpty()) {
            root.put("display", display);
        }

        return root;
    }
}
