/*
 * Logs a map download event with an action, a region and a status, all strings, under
 * DOWNLOAD_MAP. The action key is always sent, and the other two are sent only when they have
 * text.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadMapLog extends UserLogEvent {
    public String action;
    public String region;
    public String status;

    public DownloadMapLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // Each field is reassigned on every read, so values from an earlier packet never linger.
        action = packet.has("action") ? packet.getString("action") : null;
        region = packet.has("region") ? packet.getString("region") : null;
        status = packet.has("status") ? packet.getString("status") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.DOWNLOAD_MAP.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.DownloadMap.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {

            // The action is always written, as "" when it is null.
            root.put("action", null == action ? "" : action);

            // region and status are left out when null or empty, so an object read back from the
            // packet has null for them, not "".
            if (null != region && !region.isEmpty()) {
                root.put("region", region);
            }

            if (null != status && !status.isEmpty()) {
                root.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
