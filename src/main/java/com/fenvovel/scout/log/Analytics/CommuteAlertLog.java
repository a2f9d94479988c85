/*
 * Carries one commute alert analytics record. fromJsonPacket fills the five public fields from a
 * JSON packet, toJsonPacket builds a fresh packet from them, and the two getters supply the
 * COMMUTE_ALERT key and the CommuteAlert name. Missing text fields read as null but are written as
 * empty strings, so a round trip turns null into "".
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommuteAlertLog extends UserLogEvent {
    public String action;
    public String entityId;
    public String type;
    public int numberOfIncidents;
    public double eta;

    public CommuteAlertLog(){

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        type = packet.has("type") ? packet.getString("type") : null;
        action = packet.has("action") ? packet.getString("action") : null;
        entityId = packet.has("entity_id") && !packet.isNull("entity_id") ? packet.getString("entity_id") : null;
        // An absent or JSON-null eta reads as 0, and toJsonPacket sends any eta that is not above
        // 0 as JSON null.
        eta = packet.has("eta") && !packet.isNull("eta") ? packet.getDouble("eta") : 0;
        numberOfIncidents = packet.has("number_of_incidents") ? packet.getInt("number_of_incidents") : 0;

    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.COMMUTE_ALERT.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.CommuteAlert.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("type", (null == type ? "" : type));
            root.put("action", (null == action ? "" : action));
            if (null == entityId ||entityId.length() == 0) {
                root.put("entity_id", JSONObject.NULL);
            } else {
                if (entityId.contains("\n")) {
                    // Stripping newlines reassigns the field, so after serializing, entityId
                    // itself holds the cleaned value.
                    entityId = entityId.replace("\n", "");
                }
                root.put("entity_id", entityId);
            }
            root.put("eta", (eta > 0 ? eta : JSONObject.NULL));
            // A negative count leaves the key out, and reading that packet then gives 0, so -1
            // comes back as 0.
            if (numberOfIncidents >= 0) {
                root.put("number_of_incidents", numberOfIncidents);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }
}
