/*
 * Holds a resize-detail analytics event and converts it to and from JSON. fromJsonPacket sets
 * absent strings to null, is_sponsored to false and distance to 0. toJsonPacket always sends
 * action, size, category and is_sponsored, and adds entity_id, category_id and search_id only when
 * non-empty. A packet parsed without distance is sent back with distance 0.0, because 0 passes the
 * finiteness check.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ResizeDetailLog extends UserLogEvent {
    /*
     {
        "action": ,
        "size": ,
        "distance": DISTANCE,
        "category": "category name",
        "is_sponsored": "true/false",
        "entity_id": ,
        "category_id": "category id",
        "search_id": "search id"
      }

    */
    public String action;
    public String size;
    public String category;
    public double distance;
    public boolean sponsored;
    public String entityId;
    public String categoryId;
    public String searchId;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }

        if (packet.has("size")) {
            this.size = packet.getString("size");
        } else {
            this.size = null;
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

        if (packet.has("distance")) {
            this.distance = packet.getDouble("distance");
        } else {
            // The default here is 0, where the pin- and place-details events use -1, so a missing
            // distance cannot be told apart from a real zero.
            this.distance = 0;
        }

        // There is no isNull check here, so a JSON null entity_id is not mapped to Java null the
        // way the place-details event maps it.
        if (packet.has("entity_id")) {
            this.entityId = packet.getString("entity_id");
        } else {
            this.entityId = null;
        }

        if (packet.has("category_id")) {
            this.categoryId = packet.getString("category_id");
        } else {
            this.categoryId = null;
        }

        if (packet.has("search_id")) {
            this.searchId = packet.getString("search_id");
        } else {
            this.searchId = null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.RESIZE_DETAIL.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.ResizeDetail.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        // A JSONException from any put is printed, and the partly built packet is returned.
        try {
            // action, size, category and is_sponsored are always present, and null strings become
            // "". distance is written when it is finite, since put rejects a NaN or infinite double.
            packet.put("action", this.action == null ? "" : this.action);

            packet.put("size", this.size == null ? "" : this.size);

            if (!Double.isNaN(this.distance) && !Double.isInfinite(this.distance)) {
                packet.put("distance", this.distance);
            }

            packet.put("category", this.category == null ? "" : this.category);

            packet.put("is_sponsored", this.sponsored);

            // Only a non-empty id is sent. Line breaks are removed and the stripped id is written
            // back to the field, so "12\n34" becomes "1234" in both the packet and the object.
            if (this.entityId != null && !this.entityId.isEmpty()) {
                if (this.entityId.contains("\n"))
                    this.entityId = this.entityId.replace("\n", "");

                packet.put("entity_id", this.entityId == null ? "" : this.entityId);
            }

            // Empty category_id and search_id are left out, so after a round trip they read back
            // as null.
            if (this.categoryId != null && !this.categoryId.isEmpty()) {
                packet.put("category_id", this.categoryId == null ? "" : this.categoryId);
            }

            if (this.searchId != null && !this.searchId.isEmpty()) {
                packet.put("search_id", this.searchId == null ? "" : this.searchId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packet;
    }
}
