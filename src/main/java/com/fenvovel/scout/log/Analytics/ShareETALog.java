/*
 * Carries a share-ETA event and converts it to and from JSON. Unlike the UserLogEvent classes, it
 * extends LogEvent and sets no analytics key or name here. toJsonPacket fills a null action and
 * shareType with "" in the fields themselves, so the object changes after serialization.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareETALog extends LogEvent {

    public String action;
    public String shareType;
    public Double eta;
    public String entityId;
    public String routeId;

    @Override
    public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
        this.action = jsonObject.has("action") ? jsonObject.getString("action") : null;
        this.shareType = jsonObject.has("share_type") ? jsonObject.getString("share_type") : null;
        // eta is boxed, so an absent key stays null and is then left out of the packet, which
        // keeps it distinct from an ETA of 0.
        this.eta = jsonObject.has("eta") ? jsonObject.getDouble("eta") : null;
        this.entityId = jsonObject.has("entity_id") && !jsonObject.isNull("entity_id") ? jsonObject.getString("entity_id") : null;
        this.routeId = jsonObject.has("route_id") ? jsonObject.getString("route_id") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (action == null) {
            action = "";
        }
        jsonObject.put("action", action);

        if (shareType == null) {
            shareType = "";
        }
        jsonObject.put("share_type", shareType);

        if (null != eta) {
            jsonObject.put("eta", eta.doubleValue());
        }

        // A null entityId is first set to "", so the check below only sees empty versus non-empty.
        // An empty id is written as JSON null, and a non-empty id has its newlines removed and
        // stored back.
        if (entityId == null) {
            entityId = "";
        }

        if (entityId != null && entityId.length() != 0) {
            if(entityId.contains("\n")) {
                entityId = entityId.replace("\n", "");
            }

            jsonObject.put("entity_id", entityId);
        } else {
            jsonObject.put("entity_id", JSONObject.NULL);
        }

        // route_id is left out when null or empty.
        if (!TextUtils.isEmpty(routeId)) {
            jsonObject.put("route_id", routeId);
        }

        return jsonObject;
    }
}
