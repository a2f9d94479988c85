package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <code>SharePlaceLog</code>
 * <p/>
 * Indicates that a place was shared.
 */
public class SharePlaceLog extends LogEvent {
    /**
     * The "action" attribute indicates the actual action that that SharePlaceLog
     * indicates.
     */
    public String action;

    /**
     * The "share_type" attribute indicates how the place was shared.
     * <p>
     * optional
     */
    public String shareType;

    /**
     * The "display_screen" attribute indicates the display screen where
     * the action takes place.
     */
    public String displayScreen;

    /**
     * The "entity_id" attribute represents the entity ID.
     */
    public String entityId;


    public String searchId;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {

        // Reading is left to LogEvent. None of the fields declared here are assigned in this
        // method, so they keep their current values.
        super.fromJsonPacket(json);
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        final JSONObject json = new JSONObject();

        // A null action, display screen or entity id is replaced by "" in the field itself. action
        // and display_screen are then sent as "". share_type and entity_id go out as JSON null
        // when empty.
        if (null == action) {
            action = "";
        }
        json.put("action", action);

        if (null != shareType && !shareType.isEmpty()) {
            json.put("share_type", shareType);
        } else {
            json.put("share_type", JSONObject.NULL);
        }

        if (null == displayScreen) {
            displayScreen = "";
        }
        json.put("display_screen", displayScreen);

        if (null == entityId) {
            entityId = "";
        }
        if (null != entityId && entityId.length() != 0) {
            if(entityId.contains("\n")) {
                entityId = entityId.replace("\n", "");
            }
            json.put("entity_id", entityId);
        } else {
            json.put("entity_id", JSONObject.NULL);
        }

        // search_id is left out when null or empty.
        if (null != searchId && searchId.length() > 0) {
            json.put("search_id", searchId);
        }

        return json;
    }
}
