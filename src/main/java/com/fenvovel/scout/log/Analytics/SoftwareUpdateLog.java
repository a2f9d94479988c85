/*
 * Carries a software-update analytics event with a legacy_reg_vid string, a nested JSON object of
 * extra data and a mode. It maps them to and from JSON under the SOFTWARE_UPDATE and
 * SoftwareUpdate constants. legacy_reg_vid is always written, as "" when null, while
 * additional_info and mode are left out when unset.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SoftwareUpdateLog extends UserLogEvent {

    public String /* legacy_reg_vid */ legacyRegVid;
    public JSONObject /* additional_info */ additionalInfo;
    public String /* mode */ mode;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {

        legacyRegVid = json.has("legacy_reg_vid") ? json.getString("legacy_reg_vid") : null;
        // A value under additional_info that is not a JSON object makes getJSONObject throw a
        // JSONException.
        additionalInfo = json.has("additional_info") ? json.getJSONObject("additional_info") : null;
        mode = json.has("mode") ? json.getString("mode") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.SOFTWARE_UPDATE.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.SoftwareUpdate.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("legacy_reg_vid", legacyRegVid == null? "" : legacyRegVid);

            if(additionalInfo != null) {
                jsonObject.put("additional_info", additionalInfo);
            }

            // mode is sent only when non-empty, so both "" and null leave the key out.
            if(mode != null && !mode.isEmpty()) {
                jsonObject.put("mode", mode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
