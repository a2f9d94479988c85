/*
 * Logs adding, deleting or cancelling a route stop, with the category, entity, navigation and
 * search ids involved. fromJsonPacket reads absent keys as null. toJsonPacket writes every key
 * except entity_id and turns null into "" on the fields themselves. It leaves entity_id out when
 * that field is null or empty.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class WaypointLog extends LogEvent {

    /**
     * action is a plain String, and nothing here ties it to these constants.
     */
    public enum WaypointAction {
        ADDSTOP,
        DELETESTOP,
        CANCEL
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        this.action = packet.has("action") ? packet.getString("action") : null;
        this.categoryId = packet.has("category_id") ? packet.getString("category_id") : null;
        this.category = packet.has("category") ? packet.getString("category") : null;
        this.entityId = packet.has("entity_id") ? packet.getString("entity_id") : null;
        this.navId = packet.has("nav_id") ? packet.getString("nav_id") : null;
        this.searchId = packet.has("search_id") ? packet.getString("search_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // Because of the field assignments below, action, categoryId, category, navId and searchId
        // hold "" rather than null after serialization.
        final JSONObject packet = new JSONObject();
        if (this.action == null) {
            this.action = "";
        }
        packet.put("action", this.action);
        if (this.categoryId == null) {
            this.categoryId = "";
        }
        packet.put("category_id", this.categoryId);
        if (this.category == null) {
            this.category = "";
        }
        packet.put("category", this.category);
        // Unlike the other ids, a null or empty entity id omits the key instead of sending ""; for
        // example, "a\nb" is stored and sent as "ab".
        if (this.entityId != null && this.entityId.length() > 0) {
            if (this.entityId.contains("\n")) {
                this.entityId = this.entityId.replace("\n", "");
            }
            packet.put("entity_id", this.entityId);
        }
        if (this.navId == null) {
            this.navId = "";
        }
        packet.put("nav_id", this.navId);
        if (this.searchId == null) {
            this.searchId = "";
        }
        packet.put("search_id", this.searchId);
        return packet;
    }


    /** Waypoint action. */
    public String action;

    /** Category Id */
    public String categoryId;

    /**
     * Category
     */
    public String category;

    /**
     * Entity Id; only sent when not empty, line breaks removed.
     */
    public String entityId;

    /**
     Nav Id
     */
    public String navId;

    /**
     Search Id
     */
    public String searchId;
}
