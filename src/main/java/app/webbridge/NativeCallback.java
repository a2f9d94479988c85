package app.webbridge;

import org.json.JSONObject;

/**
 * What a native service answers through when it completes after returning "async":
 * NativeServiceBridge sends the response to the page.
 */
public interface NativeCallback {
    void callbackHandlerResponse(JSONObject jsonObject);
}
