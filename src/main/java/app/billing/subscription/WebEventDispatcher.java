package app.billing.subscription;

import app.webbridge.TnWebView;

import org.json.JSONObject;

/**
 * Sends named events with a JSON payload to the page of the upsell or retention screen. The screen
 * that opens last sets webView; with no web view the event is dropped.
 */
public class WebEventDispatcher {

    public static WebEventDispatcher instance = new WebEventDispatcher();

    public static WebEventDispatcher getInstance() {
        return instance;
    }

    public TnWebView webView = null;

    /**
     * The page receives a window event of the given name whose detail is the payload.
     */
    public void dispatchEvent(String eventName, JSONObject data) {
        final TnWebView view = webView;
        if (view == null || eventName == null) {
            return;
        }
        final String script = String.format("javascript:{var e=document.createEvent('CustomEvent');e.initCustomEvent('%s',false,false,%s);window.dispatchEvent(e);}",
                eventName, data == null ? "null" : data.toString());
        view.post(new Runnable() {
            @Override
            public void run() {
                view.loadUrl(script);
            }
        });
    }
}
