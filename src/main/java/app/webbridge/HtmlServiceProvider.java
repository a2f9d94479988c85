package app.webbridge;

import org.json.JSONObject;

/**
 * Receives the page's native service requests from NativeServiceBridge; NativeServiceRouter is the
 * provider that TnWebView installs.
 */
public interface HtmlServiceProvider {
    JSONObject handleRequest(JSONObject requestParams, NativeCallback nativeCallback);
}
