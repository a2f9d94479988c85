/*
 * Builds the packet for feedback on an entity from public fields that the caller sets. Text fields
 * are sent only when non-empty, while action is always present and is_sponsored is always written.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityFeedbackLog extends LogEvent {
    public String action;
    public String description;
    public String notes;
    public String categoryId;
    public String category;
    public String entityId;
    /**
     * distance is a boxed Double so that null can mean no distance. Only a null leaves the key
     * out, and 0.0 is still sent.
     */
    public Double distance;
    public String searchId;
    public boolean sponsored;
    public String status;

    @Override
    public void fromJsonPacket(JSONObject packet) {

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject root = new JSONObject();

        // An empty or null action is sent as JSON null rather than "", unlike most of the other
        // records in this package.
        if (TextUtils.isEmpty(action)) {
            root.put("action", JSONObject.NULL);
        } else {
            root.put("action", action);
        }

        if (null != description && description.length() > 0) {
            root.put("description", description);
        }

        if (null != notes && notes.length() > 0) {
            root.put("notes", notes);
        }

        if (null != entityId && entityId.length() > 0) {
            if (entityId.contains("\n")) {
                // The newline strip reassigns the field before it is put into the packet.
                entityId = entityId.replace("\n", "");
            }
            root.put("entity_id", entityId);
        }

        if (null != distance) {
            root.put("distance", distance.doubleValue());
        }

        if (null != categoryId && categoryId.length() >0) {
            root.put("category_id", categoryId);
        }

        if (null != category && category.length() > 0) {
            root.put("category", category);
        }

        root.put("is_sponsored", sponsored);

        if (null != searchId && searchId.length() > 0) {
            root.put("search_id", searchId);
        }

        if (null != status && status.length() > 0) {
            root.put("status", status);
        }

        return root;
    }
}
