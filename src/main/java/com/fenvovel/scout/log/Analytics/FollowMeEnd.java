/*
 * Marks the end of a follow-me session with a trigger and the same follow_me_start_id key that
 * FollowMeStart uses, both as optional strings that are sent only when non-empty.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowMeEnd extends LogEvent {
    public String trigger;
    public String followMeStartId;

    public FollowMeEnd() {

    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // Fields are assigned only when their key is present, so reading into a reused object
        // keeps any earlier value for a missing key.
        if (packet.has("follow_me_start_id")) followMeStartId = packet.getString("follow_me_start_id");
        if (packet.has("trigger")) trigger = packet.getString("trigger");
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject root = new JSONObject();
        if (!TextUtils.isEmpty(followMeStartId)) {
            root.put("follow_me_start_id", followMeStartId);
        }
        if (!TextUtils.isEmpty(trigger)) {
            root.put("trigger", trigger);
        }
        return root;
    }
}
