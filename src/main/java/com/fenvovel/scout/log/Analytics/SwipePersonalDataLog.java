/*
 * Records a swipe on a recent or favorite item as a user log event: the constructor flag picks
 * which analytics key and name the event reports. fromJsonPacket fills the fields from a JSON
 * packet, and toJsonPacket writes them back out. toJsonPacket replaces null strings with "" on the
 * fields themselves, so after one call those fields are no longer null.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.ResultStatus;
import app.analytics.events.TouchAction;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SwipePersonalDataLog extends UserLogEvent {
    /**
     * Fixed at construction; true selects SWIPE_FAVORITE and SwipeFavorite, false selects
     * SWIPE_RECENT and SwipeRecent.
     */
    public boolean favorite = false;

    public TouchAction action;

    public String categoryId;

    public String category;

    public String entityId;

    public ResultStatus status;

    public SwipePersonalDataLog(boolean isSwipeFavorite) {
        favorite = isSwipeFavorite;
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet != null) {
            // An absent or empty action leaves null; any other string must match a TouchAction
            // constant name exactly, or valueOf throws IllegalArgumentException.
            this.action = packet.has("action") && !packet.getString("action").isEmpty() ? TouchAction.valueOf(packet.getString("action")) : null;
            this.categoryId = packet.has("category_id") ? packet.getString("category_id") : null;
            this.category = packet.has("category") ? packet.getString("category") : null;
            this.entityId = packet.has("entity_id") ? packet.getString("entity_id") : null;
            // The status string must match a ResultStatus constant name exactly, or valueOf throws
            // IllegalArgumentException.
            this.status = packet.has("status") ?  ResultStatus.valueOf(packet.getString("status")) : null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        String key = AnalyticsEvent.SWIPE_RECENT.name();
        if(favorite) {
            key = AnalyticsEvent.SWIPE_FAVORITE.name();
        }
        return key;
    }

    @Override
    public String getAnalyticsName() {
        String name = EventName.SwipeRecent.name();
        if(favorite) {
            name = EventName.SwipeFavorite.name();
        }
        return name;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject packet = new JSONObject();

        if (action != null) {
            packet.put("action", action.toString());
        } else {
            packet.put("action", "");
        }
        if (categoryId == null) {
            categoryId = "";
        }
        packet.put("category_id", categoryId);
        if(category == null) {
            category = "";
        }
        packet.put("category", category);
        if (entityId == null) {
            entityId = "";
        }
        // Line breaks are stripped from the field itself so the id is sent as one line; for
        // example, "ab\ncd" is stored and sent as "abcd".
        if (entityId.length() > 0) {
            if (entityId.contains("\n")) {
                entityId = entityId.replace("\n", "");
            }
        }
        packet.put("entity_id", entityId);
        // When status is null it is left out of the packet, not sent as "".
        if (status != null) {
            packet.put("status", status);
        }
        return packet;
    }
}
