/*
 * Dispatches a parsed request by its "service" field: launchLocalApp and goBack are handled here
 * against the web view, and every other service goes to nativeHandler with the caller's callback
 * passed through unchanged. Each path returns a status JSON tagged with the request's serviceId.
 */
package app.webbridge;

import android.app.Activity;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeServiceRouter implements HtmlServiceProvider {

    public TnWebView webView = null;
    public NativeServiceHandler nativeHandler = null;

    public JSONObject handleRequest(JSONObject requestParams, NativeCallback nativeCallback) {

        int serviceID = 0;
        String serviceStr = null;

        try {
            // Without a handler even the built-in services fail.
            if (null == this.nativeHandler) {
                return AppUtils.buildStatusJson("fail", serviceID);
            }

            // serviceId is read first so later failures still report it; a missing serviceId
            // throws and yields a fail with id 0.
            serviceID = requestParams.getInt("serviceId");
            serviceStr = requestParams.getString("service");
            if (serviceStr == null) {
                return AppUtils.buildStatusJson("fail", serviceID);
            }

            if (serviceStr.equals("launchLocalApp")) {
                String urlStr = requestParams.getString("url");
                boolean success = false;
                if (urlStr != null && this.webView != null) {
                    // Success only means no ActivityNotFoundException was thrown.
                    success = this.webView.openExternalUrl(urlStr);
                }
                return success == true ? AppUtils.buildStatusJson("success", serviceID)
                        : AppUtils.buildStatusJson("fail", serviceID);
            } else if (serviceStr.equals("goBack")) {
                JSONObject result = null;
                if (this.webView == null) {
                    result = AppUtils.buildStatusJson("fail", serviceID);
                } else {
                    Activity activity = (Activity)this.webView.getContext();
                    if (activity != null) {
                        // The back press runs later on the UI thread, so the reply is async and
                        // the bridge sends nothing back.
                        activity.runOnUiThread(new BackPressRunnable(this));
                    }
                    result = AppUtils.buildStatusJson("async", serviceID);
                }
                return result;
            }

            return nativeHandler.handleRequest(requestParams, nativeCallback);

        } catch (JSONException e) {
            BrowserLog.error("Browser SDK", "Do Native Service error:" + e.toString());
        }
        return AppUtils.buildStatusJson("fail", serviceID);
    }

}
