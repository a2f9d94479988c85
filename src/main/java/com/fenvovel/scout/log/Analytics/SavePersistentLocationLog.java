/*
 * Carries a save-persistent-location analytics event whose fields round-trip through a JSON
 * packet. fromJsonPacket reads each key when present. toJsonPacket writes the fields back with
 * per-field rules: entity_id becomes JSON null when empty, three strings default to "", and the
 * search id and people count are dropped when unset. toJsonPacket also strips newlines from both
 * entity ids and stores the stripped values back into the fields.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SavePersistentLocationLog extends UserLogEvent {
    public String /* entity_id */ entityId;
    public String /* type */ type;
    public String /* always_send_eta */ alwaysSendEta;
    public String /* status */ status;
    public String /* old_entity_id */ oldEntityId;
    public String /* search_id */ searchId;
    public int /* number_of_people */ numberOfPeople;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {
        // entity_id is also checked with isNull, so an explicit JSON null becomes a Java null
        // rather than being read as a string.
        entityId = json.has("entity_id") && !json.isNull("entity_id") ? json.getString("entity_id") : null;
        type = json.has("type") ? json.getString("type") : null;
        alwaysSendEta = json.has("always_send_eta") ? json.getString("always_send_eta") : null;
        status = json.has("status") ? json.getString("status") : null;
        oldEntityId = json.has("old_entity_id") ? json.getString("old_entity_id") : null;
        searchId = json.has("search_id") ? json.getString("search_id") : null;
        // An absent count reads as 0, which toJsonPacket treats as unset.
        numberOfPeople = json.has("number_of_people") ? json.getInt("number_of_people") : 0;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.SAVE_PERSISTENT_LOCATION.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.SavePersistentLocation.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject jsonObject = new JSONObject();
        try {

            // Null or empty entity ids are sent as JSON null, not "". Newlines are removed and the
            // cleaned value replaces the field, so calling toJsonPacket changes the object. For
            // example, "a\nb" becomes "ab".
            if (entityId == null || entityId.length() == 0) {
                jsonObject.put("entity_id", JSONObject.NULL);
            } else {
                if (entityId.contains("\n")) {
                    entityId = entityId.replace("\n", "");
                }
                jsonObject.put("entity_id", entityId);
            }
            jsonObject.put("type", type == null ? "" : type);
            jsonObject.put("always_send_eta", alwaysSendEta == null ? "" : alwaysSendEta);
            jsonObject.put("status", status == null ? "" : status);

            if(oldEntityId != null && !oldEntityId.isEmpty() && oldEntityId.contains("\n")){
                oldEntityId = oldEntityId.replace("\n", "");
            }
            // JSONObject.put with a null value removes the key, so a null oldEntityId leaves
            // old_entity_id out of the packet.
            jsonObject.put("old_entity_id", oldEntityId);

            if(searchId != null && !searchId.isEmpty()){
                jsonObject.put("search_id", searchId);
            }

            // Only positive counts are sent, so 0 or a negative count leaves the key out.
            if(numberOfPeople > 0){
                jsonObject.put("number_of_people", numberOfPeople);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
