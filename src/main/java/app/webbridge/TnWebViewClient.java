/*
 * Tracks each page load for TnWebView and relays progress to an ErrorPageLoader watchdog running
 * on its own thread, through that loader's lock, failingUrl, waitState and resetPending fields.
 * onPageStarted clears the load flags and wakes the watchdog, onReceivedError records the failing
 * URL for it, and onPageFinished marks the page loaded, releases the watchdog and flushes queued
 * page events to script. Non-web URL schemes are intercepted, with tel: links opening the dialer.
 */
package app.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class TnWebViewClient extends WebViewClient {

    public TnWebView webView = null;

    public ErrorPageLoader watchdog;
    public Thread watchdogThread;

    /**
     * True after a load finishes with no error reported since it started; TnWebView.isOriginalUrl
     * depends on it.
     */
    public boolean pageLoaded;

    public boolean hasError;

    public WebPageEventDispatcher dispatcher = null;

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        BrowserLog.info("Browser SDK", "onReceivedError: " + errorCode + " -- with description: " + description + " -- with Url: " + failingUrl);

        // Keeps the following onPageFinished from marking the page loaded.
        hasError = true;

        if (watchdog != null) {
            // Hands the failing URL to the watchdog thread and wakes it from its wait on the lock.
            synchronized (watchdog.lock) {
                watchdog.failingUrl = failingUrl;
                watchdog.waitState = 2;
                watchdog.lock.notify();
            }
        }
    }

    public TnWebViewClient(TnWebView webView) {
        this.webView = webView;
        watchdog = new ErrorPageLoader(this.webView, 20000);
        watchdogThread = new Thread(watchdog);
        watchdogThread.start();

        pageLoaded = false;
        hasError = false;

        dispatcher = new WebPageEventDispatcher(this.webView);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        BrowserLog.error("TnWebViewClient onReceivedSslError: ", error.toString());
        // Every SSL error cancels the load after it is logged.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true consumes the URL and false lets the view load it; tel: is consumed even
        // when no dialer exists, and other non-web schemes fall through to false.
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")) {

            if (webView != null && url.startsWith("tel:")) {
                Context context = webView.getContext();
                if (context != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException anf) {
                    BrowserLog.error("TNWebView", "Error dialing " + url + ": " + anf.toString());
                }

                }

                return true;
            }
        } else {
            // A hideerror=true query parameter, in any letter case, marks that exact URL until its
            // load finishes.
            String hideerror = Uri.parse(url).getQueryParameter("hideerror");
            if (hideerror != null && hideerror.equalsIgnoreCase("true")) {
                webView.setHideErrorUrl(url);
            }
        }

        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        BrowserLog.info("Browser SDK", "onPageStarted: " + url);

        // A new load starts unloaded and error-free, so isOriginalUrl stays false until it
        // finishes.
        pageLoaded = false;
        hasError = false;

        if (watchdog != null) {
            synchronized (watchdog.lock) {
                if (url != null) {
                    watchdog.failingUrl = url;
                }

                // resetPending is raised only while waitState is 1; the notify happens in every
                // case.
                if (watchdog.waitState == 1) {
                    watchdog.resetPending = true;
                }

                watchdog.lock.notify();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        BrowserLog.info("Browser SDK", "onPageFinished: " + url);

        if (!hasError) {
            pageLoaded = true;
        }

        if (watchdog != null) {
            synchronized (watchdog.lock) {
                // mark page loading done
                if (watchdog.failingUrl != null && url != null) {
                    // Clearing failingUrl keeps a later onPageFinished from notifying again until
                    // onPageStarted or onReceivedError sets it.
                    if (watchdog.waitState == 1) {
                        watchdog.resetPending = true;
                        watchdog.failingUrl = null;
                        watchdog.lock.notify();
                    }
                }
            }
        }

        // page with hideerror parameter finished, reset it
        if (url.equals(this.webView.getHideErrorUrl())) {
            // Ends the hideerror marking set in shouldOverrideUrlLoading.
            this.webView.setHideErrorUrl("");
        }

        // Flushes anything queued since the last flush.
        dispatchPendingEvents();
    }

    public void dispatchPendingEvents() {

        List<WebViewStatus> events = null;

        // Copy and clear under eventLock, then dispatch outside it, so statuses queued meanwhile
        // wait for the next flush instead of altering this loop.
        synchronized (this.webView.eventLock) {
            events = new ArrayList<WebViewStatus>(this.webView.pendingEvents);
            this.webView.pendingEvents.clear();
        }

        for (WebViewStatus status : events) {
            switch (status) {
                case WEBVIEW_SHOW:
                    dispatcher.dispatch(WebPageEventDispatcher.WebPageEvent.webPageShow);
                    break;

                case WEBVIEW_HIDE:
                    dispatcher.dispatch(WebPageEventDispatcher.WebPageEvent.webPageHide);
                    break;

                case WEBVIEW_READY:
                    dispatcher.dispatch(WebPageEventDispatcher.WebPageEvent.webPageReady);
                    break;

                // Statuses with no page event are dropped.
                default:
                    break;
            }
        }

    }

}
