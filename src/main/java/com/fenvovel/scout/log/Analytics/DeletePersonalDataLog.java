/*
 * Logs the deletion of a favorite or a recent item. The favorite flag passed to the constructor
 * picks both the analytics key and the name, while action, listed item count and result status
 * travel in the packet. The flag is not part of the packet, so it must be set when the object is
 * built.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.ResultStatus;
import app.analytics.events.TouchAction;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePersonalDataLog extends UserLogEvent {
    public TouchAction action;
    public int numberOfListedItems;
    public ResultStatus status;
    public boolean favorite = false;

    public DeletePersonalDataLog(boolean favorite){
        this.favorite = favorite;
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // A null packet leaves every field as it was.
        if (null != packet) {
            // An empty action reads as null, and any other text must match a TouchAction constant
            // name, or valueOf throws IllegalArgumentException.
            action = packet.has("action") && !packet.getString("action").isEmpty() ? TouchAction.valueOf(packet.getString("action")) : null;
            numberOfListedItems = packet.has("number_of_listed_items") ? packet.getInt("number_of_listed_items") : 0;
            // status has no empty check, so a "" status would also throw here; toJsonPacket never
            // produces one, because it leaves status out when the field is null.
            status = packet.has("status") ? ResultStatus.valueOf(packet.getString("status")) : null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        if (favorite) {
            return AnalyticsEvent.DELETE_FAVORITE.name();
        }
        return AnalyticsEvent.DELETE_RECENT.name();
    }

    @Override
    public String getAnalyticsName() {
        if (favorite) {
            return EventName.DeleteFavorite.name();
        }
        return EventName.DeleteRecent.name();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject root = new JSONObject();
        if (null != action) {
            root.put("action", action.toString());
        } else {
            root.put("action", "");
        }
        root.put("number_of_listed_items", numberOfListedItems);
        if (null != status) {
            root.put("status", status.toString());
        }

        return root;
    }
}
