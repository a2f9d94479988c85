/*
 * Holds a received commute alert for analytics under the COMMUTE_ALERT_RECEIVED key. It maps type,
 * entity id, ETA and incident count between public fields and a JSON packet, in the same shape as
 * CommuteAlertLog, but it writes eta without any check.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommuteAlertReceivedLog extends UserLogEvent {
    public String type;
    public String entityId;
    public double eta;
    public int numberOfIncidents;

    public CommuteAlertReceivedLog() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        type = packet.has("type") ? packet.getString("type") : null;
        // isNull is also true for a missing key, so an absent or null entity_id reads as null
        // without a separate has check.
        entityId = packet.isNull("entity_id") ? null : packet.getString("entity_id");
        eta = packet.has("eta") ? packet.getDouble("eta") : 0;
        numberOfIncidents = packet.has("number_of_incidents") ? packet.getInt("number_of_incidents") : 0;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.COMMUTE_ALERT_RECEIVED.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.CommuteAlertReceived.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {

            root.put("type", null == type ? "" : type);

            if (null == entityId || entityId.length() == 0) {
                root.put("entity_id", JSONObject.NULL);
            } else {
                if (entityId.contains("\n")) {
                    // The newline strip writes back into entityId, so it changes the object as
                    // well as the packet.
                    entityId = entityId.replace("\n", "");
                }
                root.put("entity_id", entityId);
            }
            // eta goes out as it is, so an unset 0 is sent as 0 rather than as null.
            root.put("eta", eta);
            if (numberOfIncidents >= 0) {
                root.put("number_of_incidents", numberOfIncidents);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
