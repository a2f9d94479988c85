/*
 * Logs a register, login or credential-adding event under the USER_LOGIN key and the UserLogin
 * name. The credential type, credential key and login event are always written, with null turned
 * into "" on the fields themselves. The name, existing user id, status and cause are written only
 * when non-empty. fromJsonPacket reads absent credential fields as null but absent optional fields
 * as "", which toJsonPacket then omits.
 */
package com.fenvovel.scout.log.Analytics;

import android.text.TextUtils;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginLog extends UserLogEvent {

    /**
     * loginEvent is a plain String, and nothing here ties its value to these constants.
     */
    public enum LoginAction {
        REGISTER,
        LOGIN,
        ADD_CREDENTIALS
    }

    public String credentialType;
    public String credentialKey;
    public String loginEvent;

    public String firstName;
    public String lastName;
    public String existingUserId;
    public String status;
    public String causedBy;

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        this.credentialType = packet.has("credential_type") ? packet.getString("credential_type") : null;
        this.credentialKey = packet.has("credential_key") ? packet.getString("credential_key") : null;
        this.loginEvent = packet.has("login_event") ? packet.getString("login_event") : null;
        this.firstName = packet.has("first_name") ? packet.getString("first_name") : "";
        this.lastName = packet.has("last_name") ? packet.getString("last_name") : "";
        this.existingUserId = packet.has("existing_user_id") ? packet.getString("existing_user_id") : "";
        this.status = packet.has("status") ? packet.getString("status") : "";
        this.causedBy = packet.has("caused_by") ? packet.getString("caused_by") : "";
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.USER_LOGIN.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.UserLogin.name();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = new JSONObject();
        // Assigning "" to the field, not just to the packet value, means the object holds "" for
        // these three fields after serialization.
        if (credentialType == null) {
            credentialType = "";
        }
        object.put("credential_type", credentialType);
        if (credentialKey == null) {
            credentialKey = "";
        }
        object.put("credential_key", credentialKey);
        if (loginEvent == null) {
            loginEvent = "";
        }
        object.put("login_event", loginEvent);
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the key out.
        if (!TextUtils.isEmpty(firstName)) object.put("first_name", firstName);
        if (!TextUtils.isEmpty(lastName)) object.put("last_name", lastName);
        if (!TextUtils.isEmpty(existingUserId)) object.put("existing_user_id", existingUserId);
        if (!TextUtils.isEmpty(status)) object.put("status", status);
        if (!TextUtils.isEmpty(causedBy)) object.put("caused_by", causedBy);
        return object;
    }
}
