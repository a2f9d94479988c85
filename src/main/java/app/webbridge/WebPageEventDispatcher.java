/*
 * Fires a named DOM event on the page's window for each WebPageEvent by loading a javascript: URL;
 * the load is posted to the view, so dispatch can be called off the UI thread.
 */
package app.webbridge;

public class WebPageEventDispatcher {

    public enum WebPageEvent {
        webPageReady,
        webPageShow,
        webPageHide,
        webPageUnload;
    }

    public TnWebView webView = null;

    public WebPageEventDispatcher(TnWebView view) {
        webView = view;
    }

    public void dispatch(WebPageEvent evt) {
        if (evt == null) return;

        // e.g. webPageReady reaches window listeners registered for 'webPageReady'.
        String javaScript = String.format("javascript:{var e=document.createEvent('HTMLEvents');e.initEvent('%s');window.dispatchEvent(e);}", evt.name());
        if (javaScript != null) {
            final String script = javaScript;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }
}
