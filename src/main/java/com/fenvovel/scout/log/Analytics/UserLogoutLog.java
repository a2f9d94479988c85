/*
 * Logs a logout under the USER_LOGOUT key and the UserLogout name, carrying the credential key and
 * type plus optional first and last names. The nested CredentialType enum maps strings to its
 * three constants without regard to case and falls back to Anonymous. toJsonPacket always writes
 * both credential keys, with null as "", and writes the names only when non-empty.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogoutLog extends UserLogEvent {

    /**
     * Defaults to "", but fromJsonPacket sets it to null when the key is absent; toJsonPacket
     * turns that null back into "".
     */
    public String credentialKey = "";
    public String credentialType = "";
    public String firstName;
    public String lastName;

    public enum CredentialType {

        Anonymous("ANONYMOUS"),
        AttPtn("ATT_PTN"),
        UsccPtn("USCC_PTN");

        CredentialType(String value) {
            this.value = value;
        }

        /**
         * Compares against each value string ignoring case, so "anonymous" returns Anonymous. Null
         * or an unmatched string also returns Anonymous, so this never returns null.
         */
        public static CredentialType fromString(String text) {
            if (text != null) {
                for (CredentialType b : CredentialType.values()) {
                    if (text.equalsIgnoreCase(b.value)) {
                        return b;
                    }
                }
            }
            return Anonymous;
        }

        /**
         * Returns the value string rather than the constant name, so Anonymous prints as
         * "ANONYMOUS".
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value;
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // A null packet leaves every field unchanged, so the "" defaults survive.
        if (packet != null) {
            this.credentialKey = packet.has("credential_key") ? packet.getString("credential_key") : null;
            this.credentialType = packet.has("credential_type") ? packet.getString("credential_type") : null;
            this.firstName = packet.has("first_name") ? packet.getString("first_name") : null;
            this.lastName = packet.has("last_name") ? packet.getString("last_name") : null;
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.USER_LOGOUT.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.UserLogout.name();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = new JSONObject();
        if (credentialType == null) {
            credentialType = "";
        }
        object.put("credential_type", credentialType);
        if (credentialKey == null) {
            credentialKey = "";
        }
        object.put("credential_key", credentialKey);

        if (firstName != null && !firstName.isEmpty()) object.put("first_name", firstName);
        if (lastName != null && !lastName.isEmpty()) object.put("last_name", lastName);
        return object;
    }

}
