package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics event for a swipe on a detail view. The flag is a primitive, so it is always written;
 * the distance is written when it is finite.
 */
public class SwipeDetailLog extends UserLogEvent {
    public String action;
    public String size; // size of the component
    public String category; // places category
    public boolean isSponsored;
    public double distance; // distance to the destination
    public String entityId; // the entity Id of the search result
    public String categoryId; // the category Id of this POI
    public String navId;  // the navigation level id
    public String searchId;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {
        action = json.has("action") ? json.getString("action") : null;
        size = json.has("size") ? json.getString("size") : null;
        category = json.has("category") ? json.getString("category") : null;
        // An absent is_sponsored reads as false and an absent distance reads as 0, so a missing
        // value cannot be told from an explicit one afterwards.
        isSponsored = json.has("is_sponsored") ? json.getBoolean("is_sponsored") : false;
        distance = json.has("distance") ? json.getDouble("distance") : 0;
        entityId = json.has("entity_id") ? json.getString("entity_id") : null;
        categoryId = json.has("category_id") ? json.getString("category_id") : null;
        navId = json.has("nav_id") ? json.getString("nav_id") : null;
        searchId = json.has("search_id") ? json.getString("search_id") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.SWIPE_DETAIL.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.SwipeDetail.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action == null ? "" : action);
            jsonObject.put("size", size == null ? "" : size);
            // put rejects a NaN or infinite double, so distance is written only when it is finite.
            if (!Double.isNaN(distance) && !Double.isInfinite(distance)) {
                jsonObject.put("distance", distance);
            }
            jsonObject.put("category", category == null ? "" : category);
            jsonObject.put("is_sponsored", isSponsored);
            // Newlines are removed from the field itself. entity_id is always sent, with null as
            // "".
            if(entityId != null && !entityId.isEmpty() && entityId.contains("\n")) {
                entityId = entityId.replace("\n", "");
            }
            jsonObject.put("entity_id", entityId == null ? "" : entityId);

            // category_id, nav_id and search_id are sent only when non-empty.
            if(categoryId != null && !categoryId.isEmpty()){
                jsonObject.put("category_id", categoryId == null ? "" : categoryId);
            }

            if(navId != null && !navId.isEmpty()){
                jsonObject.put("nav_id", navId == null ? "" : navId);
            }

            if(searchId != null && !searchId.isEmpty()){
                jsonObject.put("search_id", searchId == null ? "" : searchId);
            }

        } catch (JSONException e) {
            // A JSONException is only printed. The object is returned with the keys put before the
            // failure.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
