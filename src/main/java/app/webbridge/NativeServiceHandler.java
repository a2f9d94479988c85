/*
 * Handles a page request that NativeServiceRouter does not serve itself, returning a JSON
 * response.
 */
package app.webbridge;

import org.json.JSONObject;

public interface NativeServiceHandler {
    JSONObject handleRequest(JSONObject request, NativeCallback nativeCallback);
}
