/*
 * Logs viewing a commute report under the VIEW_COMMUTE_REPORT key and the ViewCommuteReport name,
 * with type, action, entity id, ETA and incident count. Absent keys read as null strings or zero
 * numbers. On output, type and action default to "", an empty entity id becomes JSON null, and put
 * errors are printed instead of thrown.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewCommuteReportLog extends UserLogEvent {

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        this.type = packet.has("type") ? packet.getString("type") : null;
        this.action = packet.has("action") ? packet.getString("action") : null;
        this.entityId = packet.has("entity_id") && !packet.isNull("entity_id") ? packet.getString("entity_id") : null;
        // A missing or JSON-null eta reads as 0.0.
        this.eta = packet.has("eta") && !packet.isNull("eta") ? packet.getDouble("eta") : 0.0D;
        this.numberOfIncidents = packet.has("number_of_incidents") ? packet.getInt("number_of_incidents") : 0;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.VIEW_COMMUTE_REPORT.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.ViewCommuteReport.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {
            packet.put("type", this.type == null ? "" : this.type);
            packet.put("action", this.action == null ? "" : this.action);
            // Line breaks are removed from the field itself before it is written; for example,
            // "12\n34" is stored and sent as "1234".
            if (this.entityId != null && this.entityId.length() != 0) {
                if (this.entityId.contains("\n")) {
                    this.entityId = this.entityId.replace("\n", "");
                }
                packet.put("entity_id", this.entityId);
            } else {
                packet.put("entity_id", JSONObject.NULL);
            }
            // Only a positive eta is sent as a number; 0.0, which is also the read default, and
            // negative values become JSON null.
            packet.put("eta", this.eta > 0.0D ? this.eta : JSONObject.NULL);
            // A missing count reads as 0 and is still written; only a negative count set directly
            // leaves the key out.
            if (this.numberOfIncidents >= 0) {
                packet.put("number_of_incidents", this.numberOfIncidents);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packet;
    }


    /** Action the user took on the commute report. */
    public String action;
    /** Type of the item. */
    public String type;
    /** Entity id; line breaks are removed before sending. */
    public String entityId;
    /** Estimated time of arrival; sent as null when not positive. */
    public double eta;
    /** Number of traffic incidents. */
    public int numberOfIncidents;
}
