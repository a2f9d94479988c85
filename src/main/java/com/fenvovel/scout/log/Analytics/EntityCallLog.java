/*
 * Logs a call placed to an entity under ENTITY_CALL, with the action, distance, category,
 * sponsored flag and the entity, category and search ids. fromJsonPacket gives null, 0 or false
 * for missing keys. toJsonPacket always writes action, category and is_sponsored, and writes the
 * id keys only when they are non-empty.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityCallLog extends UserLogEvent {
    public String action;

    public double distance;

    public String category;
    public String categoryId;
    public boolean sponsored;
    public String entityId;
    public String searchId;

    public EntityCallLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
        category = packet.has("category") ? packet.getString("category") : null;
        sponsored = packet.has("is_sponsored") ? packet.getBoolean("is_sponsored") : false;
        // A missing distance reads as 0, and toJsonPacket writes that 0 back instead of leaving
        // the key out.
        distance = packet.has("distance") ? packet.getDouble("distance") : 0;

        entityId = packet.has("entity_id") ? packet.getString("entity_id") : null;
        categoryId = packet.has("category_id") ? packet.getString("category_id") : null;
        searchId = packet.has("search_id") ? packet.getString("search_id") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.ENTITY_CALL.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.EntityCall.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("action", null == action ? "" : action);
            // distance and is_sponsored are always written, even when they hold only defaults;
            // a NaN or infinite distance, which put rejects, is left out.
            if (!Double.isNaN(distance) && !Double.isInfinite(distance)) {
                root.put("distance", distance);
            }

            root.put("category", null == category ? "" : category);
            root.put("is_sponsored", sponsored);

            // TextUtils.isEmpty treats null and "" alike, so an empty id is left out of the packet
            // and reads back as null.
            if (!TextUtils.isEmpty(entityId)) {
                if (entityId.contains("\n")) {
                    // The newline strip reassigns entityId, so the object keeps the cleaned id
                    // after serializing.
                    entityId = entityId.replace("\n", "");
                }
                root.put("entity_id", entityId);
            }

            // categoryId and searchId get the same emptiness check, but they are sent unchanged,
            // with no newline removal.
            if (!TextUtils.isEmpty(categoryId)) {
                root.put("category_id", categoryId);
            }
            if (!TextUtils.isEmpty(searchId)) {
                root.put("search_id", searchId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
