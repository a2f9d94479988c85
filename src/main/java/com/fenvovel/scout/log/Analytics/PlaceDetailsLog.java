/*
 * Represents a place-details analytics event and converts it to and from JSON. fromJsonPacket sets
 * missing strings to null, distance to -1 and is_sponsored to false, and treats a JSON null
 * entity_id as absent. toJsonPacket always sends trigger, iid, is_sponsored and entity_id, the
 * last as JSON null when empty. distance, category_id, category and search_id are sent only when
 * they hold a value. A -1 distance read from a packet without one is therefore not sent back.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailsLog extends UserLogEvent {
    /*
     {
     "trigger":,
     "entity_id": ,
     "iid": ,
     "distance": DISTANCE,
     "category_id": "category id",
     "category": "category name",
     "is_sponsored": "true/false",
     "search_id": "search id"
     }*/

    public String trigger;
    public String entityId;
    public String iid;
    public double distance;
    public String categoryId;
    public String category;
    public boolean sponsored;
    public String searchId;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("trigger")) {
            this.trigger = packet.getString("trigger");
        } else {
            this.trigger = null;
        }

        // Only entity_id also checks isNull, so the JSON null that toJsonPacket writes for an
        // empty id reads back as Java null instead of going through getString.
        if (packet.has("entity_id") && !packet.isNull("entity_id")) {
            this.entityId = packet.getString("entity_id");
        } else {
            this.entityId = null;
        }

        if (packet.has("iid")) {
            this.iid = packet.getString("iid");
        } else {
            this.iid = null;
        }

        if (packet.has("distance")) {
            this.distance = packet.getDouble("distance");
        } else {
            this.distance = -1;
        }

        if (packet.has("category_id")) {
            this.categoryId = packet.getString("category_id");
        } else {
            this.categoryId = null;
        }

        if (packet.has("category")) {
            this.category = packet.getString("category");
        } else {
            this.category = null;
        }


        if (packet.has("is_sponsored")) {
            this.sponsored = packet.getBoolean("is_sponsored");
        } else {
            this.sponsored = false;
        }


        if (packet.has("search_id")) {
            this.searchId = packet.getString("search_id");
        } else {
            this.searchId = null;
        }

    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.PLACE_DETAILS.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PlaceDetails.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {

            packet.put("trigger", trigger == null ? "" : trigger);

            // TextUtils.isEmpty treats null and "" alike, so both go out as JSONObject.NULL, which
            // the isNull test in fromJsonPacket maps back to null.
            if (TextUtils.isEmpty(entityId)) {
                packet.put("entity_id", JSONObject.NULL);
            } else {
                // Line breaks are stripped and the cleaned id is stored back in the field, so this
                // call changes the object. For example, "ab\ncd" is both sent and kept as "abcd".
                if (entityId.contains("\n")) {
                    entityId = entityId.replace("\n", "");
                }
                packet.put("entity_id", entityId);
            }

            packet.put("iid", iid == null ? "" : iid);

            packet.put("is_sponsored", sponsored);

            // Zero is still sent; negative, NaN and infinite distances are left out.
            if (distance >= 0 && !Double.isInfinite(distance)) {
                packet.put("distance", distance);
            }

            // Empty strings are left out just like nulls, so a "" value becomes an absent key and
            // reads back as null on the next parse.
            if (categoryId != null && !categoryId.isEmpty()) {
                packet.put("category_id", categoryId);
            }

            if (category != null && !category.isEmpty()) {
                packet.put("category", category);
            }

            if (searchId != null && !searchId.isEmpty()) {
                packet.put("search_id", searchId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packet;
    }
}
