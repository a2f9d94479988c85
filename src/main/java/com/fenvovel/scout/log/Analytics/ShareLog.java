/*
 * Carries a share event, with trigger, share type, ids, ETA, distance, recipient count and
 * destination coordinates, and converts it to and from JSON. The numeric fields are boxed, so a
 * missing key reads as null and is left out on write, separate from a real 0. toJsonPacket writes
 * trigger and share_type as JSON null when empty and leaves out every other unset field.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareLog extends LogEvent {
    public String trigger;
    public String shareType;
    public String entityId;
    public Double eta;
    public Double distance;
    public Integer recipientCount;
    public String routeId;
    public Double destLat;
    public Double destLon;
    public String searchId;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        // trigger and share_type skip an explicit JSON null, while the other keys are read
        // whenever present.
        this.trigger = jsonObject.has("trigger") && !jsonObject.isNull("trigger") ? jsonObject.getString("trigger") : null;
        this.shareType = jsonObject.has("share_type") && !jsonObject.isNull("share_type") ? jsonObject.getString("share_type") : null;
        this.entityId = jsonObject.has("entity_id") ? jsonObject.getString("entity_id") : null;
        this.eta = jsonObject.has("eta") ? jsonObject.getDouble("eta") : null;
        this.distance = jsonObject.has("distance") ? jsonObject.getDouble("distance") : null;
        this.recipientCount = jsonObject.has("recipient_count") ? jsonObject.getInt("recipient_count") :null;
        this.routeId = jsonObject.has("route_id") ? jsonObject.getString("route_id") : null;
        this.destLat = jsonObject.has("dest_lat") ? jsonObject.getDouble("dest_lat") : null;
        this.destLon = jsonObject.has("dest_lon") ? jsonObject.getDouble("dest_lon") : null;
        this.searchId = jsonObject.has("search_id") ? jsonObject.getString("search_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // An empty or null trigger or share type is sent as JSON null, so these two keys are
        // always present.
        if (TextUtils.isEmpty(trigger)) {
            jsonObject.put("trigger", JSONObject.NULL);
        } else {
            jsonObject.put("trigger", trigger);
        }

        if (TextUtils.isEmpty(shareType)) {
            jsonObject.put("share_type", JSONObject.NULL);
        } else {
            jsonObject.put("share_type", shareType);
        }

        // entity_id is left out when null or empty, unlike ShareETALog and SharePlaceLog, which
        // send JSON null. Newlines are removed and the result is written back to the field, so
        // "x\ny" becomes "xy".
        if (null != entityId && entityId.length() > 0) {
            if(entityId.contains("\n")) {
                entityId = entityId.replace("\n", "");
            }
            jsonObject.put("entity_id", entityId);
        }

        if (null != eta) {
            jsonObject.put("eta", eta.doubleValue());
        }

        if (null != distance) {
            jsonObject.put("distance", distance.doubleValue());
        }

        if (null != recipientCount) {
            jsonObject.put("recipient_count", recipientCount.intValue());
        }

        if (null != routeId && routeId.length() > 0) {
            jsonObject.put("route_id", routeId);
        }

        // Latitude and longitude are checked separately, so a packet may carry one without the
        // other.
        if (null != destLat) {
            jsonObject.put("dest_lat", destLat.doubleValue());
        }

        if (null != destLon) {
            jsonObject.put("dest_lon", destLon.doubleValue());
        }

        if (null != searchId && searchId.length() > 0) {
            jsonObject.put("search_id", searchId);
        }
        return jsonObject;
    }
}
