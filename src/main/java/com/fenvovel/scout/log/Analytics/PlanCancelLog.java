/*
 * Models a plan-cancel analytics event with an action, a status and a cause, converting it to and
 * from JSON. action is always sent, as "" when null, while status and caused_by are sent only when
 * non-empty.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanCancelLog extends UserLogEvent {
    /*
    {
    "action": "CLICK, CONFIRM, BACK",
    "status": ,
    "caused_by":
}
*/
    public enum CancelAction {
        /**
         * The action field is a plain String, so nothing in this class limits it to these names.
         */
        CLICK,
        CONFIRM,
        BACK,
    }

    public String action;
    public String status;
    public String causedBy;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("action")) {
            this.action = packet.getString("action");
        } else {
            this.action = null;
        }

        if (packet.has("status")) {
            this.status = packet.getString("status");
        } else {
            this.status = null;
        }

        if (packet.has("caused_by")) {
            this.causedBy = packet.getString("caused_by");
        } else {
            this.causedBy = null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.PLAN_CANCEL.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PlanCancel.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {

            packet.put("action", action == null ? "" : action);

            // An empty status or caused_by is dropped, so after a round trip it reads back as
            // null, not "".
            if (status != null && !status.isEmpty()) {
                packet.put("status", status);
            }

            if (causedBy != null && !causedBy.isEmpty()) {
                packet.put("caused_by", causedBy);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
