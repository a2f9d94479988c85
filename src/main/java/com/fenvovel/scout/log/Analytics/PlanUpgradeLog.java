/*
 * Models a subscription plan-upgrade analytics event and converts it to and from JSON.
 * fromJsonPacket sets absent strings to null and absent times and price to -1. toJsonPacket always
 * sends type, new_offer_code and start_time. It sends receipt_id, renewal_cycle and
 * sub_external_id only when non-empty, and price and expiry_time only when positive. The -1
 * defaults therefore drop price and expiry_time from the output but not start_time.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanUpgradeLog extends UserLogEvent {
    /*
    {
    "type": ,
    "new_offer_code": ,
    "receipt_id": ,
    "renewal_cycle": ,
    "start_time": "start time",
    "expiry_time": "expiry time",
    "price": "price",
    "sub_external_id": "subscription external id"
}
*/

    public String type;
    public String newOfferCode;
    public String receiptId;
    public String renewalCycle;
    /**
     * Parsed and written as a double. -1 marks a packet with no start_time and is still written
     * out.
     */
    public double startTime;
    public double expiryTime;
    public double price;
    public String subExternalId;


    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        if (packet.has("type")) {
            this.type = packet.getString("type");
        } else {
            this.type = null;
        }

        // A JSON null new_offer_code reads as Java null. This matches toJsonPacket, which writes
        // JSONObject.NULL for a null or empty code.
        if (packet.has("new_offer_code") && !packet.isNull("new_offer_code")) {
            this.newOfferCode = packet.getString("new_offer_code");
        } else {
            this.newOfferCode = null;
        }

        if (packet.has("receipt_id")) {
            this.receiptId = packet.getString("receipt_id");
        } else {
            this.receiptId = null;
        }

        if (packet.has("renewal_cycle")) {
            this.renewalCycle = packet.getString("renewal_cycle");
        } else {
            this.renewalCycle = null;
        }

        if (packet.has("sub_external_id")) {
            this.subExternalId = packet.getString("sub_external_id");
        } else {
            this.subExternalId = null;
        }

        if (packet.has("start_time")) {
            this.startTime = packet.getDouble("start_time");
        } else {
            this.startTime = -1;
        }

        if (packet.has("price")) {
            this.price = packet.getDouble("price");
        } else {
            this.price = -1;
        }

        if (packet.has("expiry_time")) {
            this.expiryTime = packet.getDouble("expiry_time");
        } else {
            this.expiryTime = -1;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.PLAN_UPGRADE.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.PlanUpgrade.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {

            packet.put("type", type == null ? "" : type);

            if (newOfferCode == null || newOfferCode.isEmpty()) {
                packet.put("new_offer_code", JSONObject.NULL);
            } else {
                packet.put("new_offer_code", newOfferCode);
            }

            // start_time has no guard: a -1 default goes out as -1.0, and a NaN or infinite value
            // makes put throw, which skips every later key.
            packet.put("start_time", startTime);

            if (receiptId != null && !receiptId.isEmpty()) {
                packet.put("receipt_id", receiptId);
            }

            // Strictly positive: a zero price is left out just like the -1 default, so both 0 and
            // an absent price read back as -1. expiry_time below follows the same rule.
            if (price > 0) {
                packet.put("price", price);
            }

            if (renewalCycle != null && !renewalCycle.isEmpty()) {
                packet.put("renewal_cycle", renewalCycle);
            }

            if (expiryTime > 0) {
                packet.put("expiry_time", expiryTime);
            }

            if (subExternalId != null && !subExternalId.isEmpty()) {
                packet.put("sub_external_id", subExternalId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packet;
    }
}
