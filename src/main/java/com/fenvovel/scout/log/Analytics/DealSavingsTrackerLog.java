/*
 * Carries a deal savings tracker event as two strings, action and savings_tracker. It extends
 * LogEvent directly and so has no analytics key or name getters.
 */
package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class DealSavingsTrackerLog extends LogEvent {
    public String action;
    public String savingsTracker;

    public DealSavingsTrackerLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
        savingsTracker = packet.has("savings_tracker") ? packet.getString("savings_tracker") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("action", null == action ? "" : action);
        root.put("savings_tracker", null == savingsTracker ? "" : savingsTracker);
        return root;
    }
}
