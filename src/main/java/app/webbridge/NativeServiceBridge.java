/*
 * Receives JSON requests from page script, routes them to the service provider, and writes each
 * reply back by loading a javascript:TN_GetResponse(...) URL on the activity's UI thread. execute
 * always passes its result to callbackHandlerResponse, which sends nothing for an async status.
 * goBack is a separate script entry that navigates without a reply. A null provider turns requests
 * into fail replies, and a null view drops replies.
 */
package app.webbridge;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeServiceBridge implements NativeCallback {
    // HTMLServiceProvider Interface object to receive request callback and execute request by native
    public HtmlServiceProvider webServiceProvider = null;

    public TnWebView webView = null;

    public NativeServiceBridge() {
        this(null);
    }

    public NativeServiceBridge(TnWebView webView) {
        this(webView, null);
    }

    public NativeServiceBridge(TnWebView webView, HtmlServiceProvider serviceProvider) {
        setTnWebView(webView);
        setService(serviceProvider);
    }

    @JavascriptInterface
    public void execute(String strJSONObject) {
        JSONObject jsonObject = null;
        if (this.webServiceProvider == null) {
            // no service provider assigned, so call would get status as fail
            this.callbackHandlerResponse(null);
            return;
        }

        try {
            jsonObject = new JSONObject(strJSONObject);
            jsonObject = ((NativeServiceRouter) this.webServiceProvider).handleRequest(jsonObject, this);
        }catch (Exception e) {
            jsonObject = null;
        }

        this.callbackHandlerResponse(jsonObject);
    }

    /**
     * Sends the response to the page on the webview's UI thread
     */
    public void callbackHandlerResponse(JSONObject jsonObject) {
        String status = "fail";
        if( jsonObject != null )
        {
            try {
                // A response without a status key is logged and treated as fail, but the object
                // itself is still sent.
                status = jsonObject.getString("status");
            } catch(JSONException e) {
                BrowserLog.error("Browser SDK", "Getting status error:" + e.toString());
            }
        }
        // An async status sends nothing now; the router's goBack service uses it because the back
        // press happens later on the UI thread.
        boolean isAsync = "async".equals(status);

        if( isAsync == true )
            return;

        // callback to activity UI Thread for service asynchronous handling execution
        if( this.webView != null ) {

            // Reached only with a view; without one the reply is dropped.
            if (jsonObject == null) {
                jsonObject = AppUtils.buildStatusJson("fail", 0);
            }

            final String javaScript = String
                    .format("javascript:TN_GetResponse(%s)",
                            jsonObject.toString());

            // loadUrl has to run on the UI thread, hence the hop through the hosting activity; the
            // cast requires the view's context to be an Activity.
            Activity activity = (Activity)this.webView.getContext();
            if (activity != null) {
                activity.runOnUiThread(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(javaScript);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void goBack() {
        if (this.webView != null) {
            final TnWebView view = this.webView;
            final Activity activity = (Activity)view.getContext();
            if (activity != null) {
                activity.runOnUiThread(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        if (view.canGoBack()) {
                            view.goBack();
                            return;
                        }
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                });
            }
        }
    }

    public void setService(HtmlServiceProvider provider) {
        this.webServiceProvider = provider;
    }

    public void setTnWebView(TnWebView webView) {
        this.webView = webView;
    }
}
