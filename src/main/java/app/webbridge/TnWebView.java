/*
 * Web view that exposes a NativeServiceBridge to page script and tracks page state through its own
 * TnWebViewClient. Reloading the http(s) URL that is already loaded is skipped; instead a
 * WEBVIEW_READY status is queued in pendingEvents and the client turns it into a webPageReady
 * event on the page. pendingEvents is shared with the client and guarded by eventLock. Request
 * handling is wired in through setHtmlSdkServiceHandler, which wraps a handler in a
 * NativeServiceRouter.
 */
package app.webbridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class TnWebView extends WebView {

    public NativeServiceBridge bridge;

    public TnWebViewClient client;

    /**
     * Set by the client for a URL carrying hideerror=true and cleared when that URL finishes
     * loading.
     */
    public String hideErrorUrl = "";

    public List<WebViewStatus> pendingEvents = new ArrayList<WebViewStatus>();
    public final Object eventLock = new Object();

    public TnWebView(Context context) {
        super(context);
        initialize();
    }

    public final void initialize() {
        setVerticalScrollBarEnabled(false);

        // The client is assigned before setWebViewClient, so the override below finds it already
        // set and only passes it on.
        client = new TnWebViewClient(this);
        setWebViewClient(client);
        setWebChromeClient(new WebChromeClient());

        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        Context context = getContext();
        if (context != null) {
            webSettings.setAppCachePath(context.getFilesDir().getAbsolutePath());
            // 8 * 1024 * 1024 = 8,388,608 bytes (8 MiB) of application cache.
            webSettings.setAppCacheMaxSize( 8 * 1024 * 1024 );
            webSettings.setAppCacheEnabled(true);
        }

        if( this.bridge == null )
            this.bridge = new NativeServiceBridge(this);
        // Page script reaches the bridge as window.nativeServiceRequest, e.g.
        // nativeServiceRequest.execute(jsonString).
        addJavascriptInterface(this.bridge, "nativeServiceRequest");
    }

    /**
     * True only once the client has seen a load finish without error and url equals the view's
     * original URL.
     */
    public boolean isOriginalUrl(String url) {
        boolean result = false;
        if (this.client != null && this.client.pageLoaded) {
            String originalUrl = getOriginalUrl();
            result = (originalUrl != null && originalUrl.equals(url)) ? true : false;
        }
        return result;
    }

    /**
     * Returns false only on ActivityNotFoundException.
     */
    public boolean openExternalUrl(String urlStr) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(urlStr);
            intent.setData(data);
            Activity activity = (Activity) this.getContext();
            if (activity != null)
                activity.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            BrowserLog.error("Browser SDK", "Error loading external apps" + urlStr + ":" + anf.toString());
            return false;
        }

        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back-key down with history steps back and consumes the event, which BackPressRunnable
        // relies on; anything else goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && this.canGoBack()) {

            this.goBack();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }


    public String getHideErrorUrl() {
        return this.hideErrorUrl;
    }


    // redefined functions
    @Override
    public void loadDataWithBaseURL(String baseURL, String data, String mimeType, String encoding, String history) {
        // Same skip-and-signal-ready rule as loadUrl, keyed on the base URL.
        if (!isOriginalUrl(baseURL)) {
            super.loadDataWithBaseURL(baseURL, data, mimeType, encoding, history);
        } else {
            if (client != null) {
                synchronized (eventLock) {
                    pendingEvents.add(WebViewStatus.WEBVIEW_READY);
                }
                client.dispatchPendingEvents();
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // Only http(s) URLs are checked; javascript: URLs used for replies and page events have to
        // load every time, even when repeated.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (!isOriginalUrl(url)) {
                super.loadUrl(url);
            } else {
                if (client != null) {
                    synchronized (eventLock) {
                        pendingEvents.add(WebViewStatus.WEBVIEW_READY);
                    }
                    client.dispatchPendingEvents();
                }
            }
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Keeps this.client pointing at the latest TnWebViewClient, which isOriginalUrl and the
        // ready signal use; other client types are installed without updating the field.
        if (client instanceof TnWebViewClient && this.client != client) {
            this.client = (TnWebViewClient)client;
        }
        super.setWebViewClient(client);
    }

    // APIs
    public void setHTMLServiceProvider(HtmlServiceProvider provider) {
        this.bridge.setService(provider);
    }

    public void setHideErrorUrl(String url) {
        this.hideErrorUrl = url;
    }

    public void setHtmlSdkServiceHandler(NativeServiceHandler handler) {
        // A null handler is ignored, leaving the current provider in place.
        if (handler == null)
            return;

        NativeServiceRouter router = new NativeServiceRouter();
        router.nativeHandler = handler;
        router.webView = this;

        setHTMLServiceProvider(router);
    }

    public void setLogDelegate(LogDelegate delegate) {
        if (delegate != null ) {
            BrowserLog.delegate = delegate;
        }
    }

}
