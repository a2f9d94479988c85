package com.fenvovel.scout.log.Analytics;

import com.fenvovel.foundation.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <code>SpeechLog</code>
 * <p/>
 * Indicates a speech event.
 */
public class SpeechLog extends LogEvent {
    public enum SpeechTrigger {
        /**
         * that means Key Phrase is said
         */
        KEY_PHRASE,
        /**
         * that means press the button
         */
        BUTTON,

        ;
    }
    /**
     * The "trigger" attribute indicates what caused there to be speech. This is
     * not the same as what the user said.
     * <p>
     * mandatory
     */
    public String trigger;

    /**
     * The "recognized_command" attribute indicates what the user said.
     * <p>
     * optional
     */
    public String recognizedCommand;

    /**
     * The "vendor" attribute indicates the associated speech vendor that
     * produced the recognized_command result.
     * <p/>
     * mandatory
     */
    public String vendor;

    /**
     * The "status" attribute indicates the status of the speech event.
     */
    public String status;

    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {

        this.trigger = json.has("trigger") ? json.getString("trigger") : null;
        this.recognizedCommand = json.has("recognized_command") ? json.getString("recognized_command") : null;
        this.vendor = json.has("vendor") ? json.getString("vendor") : null;
        this.status = json.has("status") ? json.getString("status") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        final JSONObject json = new JSONObject();
        // A null trigger or vendor is replaced by "" in the field itself. recognized_command is
        // left out when null or empty.
        if (null == trigger) {
            trigger = "";
        }
        json.put("trigger", trigger);

        if (null != recognizedCommand && recognizedCommand.length() > 0) {
            json.put("recognized_command", recognizedCommand);
        }

        if (null == vendor) {
            vendor = "";
        }
        json.put("vendor", vendor);

        if (null == status) {
            status = null;
        }
        // Putting a null value removes the key, so status is absent when null and present
        // otherwise, even when empty.
        json.put("status", status);
        return json;
    }
}
