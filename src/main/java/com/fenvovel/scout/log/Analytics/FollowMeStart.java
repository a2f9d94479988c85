/*
 * Marks the start of a follow-me session by its start id, which the packet carries only when
 * non-empty.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowMeStart extends LogEvent {
    public String followMeStartId;
    public FollowMeStart() {
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // A missing key leaves followMeStartId unchanged rather than resetting it to null.
        if (packet.has("follow_me_start_id")) followMeStartId = packet.getString("follow_me_start_id");
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject root = new JSONObject();
        if (!TextUtils.isEmpty(followMeStartId)) {
            root.put("follow_me_start_id", followMeStartId);
        }
        return root;
    }
}
