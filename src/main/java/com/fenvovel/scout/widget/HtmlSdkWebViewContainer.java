/*
 * Stacks a full-size SdkWebView under a centred square progress bar and hands out both through
 * getters. SdkWebView adds four behaviours on top of TnWebView. It logs an analytics event when an
 * external link to a Yelp or TripAdvisor address is opened. It switches the cache mode, and it
 * registers a JsCache object as the "TempCache" JavaScript interface when online. It also logs,
 * instead of throwing, any exception from a size change.
 */
package com.fenvovel.scout.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.util.AppUtils;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.ReviewProvider;
import app.analytics.events.UserAction;
import app.cache.JsCache;
import app.log.Level;
import app.webbridge.TnWebView;

import com.fenvovel.app.android.uscc.R;

/**
 *
 * a container shows a webview with a progress bar
 *
 */
public class HtmlSdkWebViewContainer extends FrameLayout {

    public ProgressBar progressBar;
    public SdkWebView webView;

    public HtmlSdkWebViewContainer(Context context, AttributeSet atts) {
        super(context, atts);

        webView = new SdkWebView(context);
        // Added first, so the progress bar added later is drawn on top of the page.
        addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        // The same dimension is used for width and height, making the bar square.
        int progressBarLargeWidth = context.getResources().getDimensionPixelSize(R.dimen.webViewProgressBarLargeWidth);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(progressBarLargeWidth,progressBarLargeWidth);
        params.gravity = Gravity.CENTER;
        addView(progressBar, params);
    }


    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public SdkWebView getWebView() {
        return webView;
    }

    public class SdkWebView extends TnWebView {

        public JsCache javascriptCache;

        public SdkWebView(Context context) {
            super(context);
        }

        @Override
        public boolean openExternalUrl(String url) {
            // The parent call runs first and its result is returned unchanged; the analytics log
            // is the only added effect.
            final boolean isOpenExternalUrl = super.openExternalUrl(url);
            if (!TextUtils.isEmpty(url)) {
                // Upper-casing makes the host match case-insensitive, so a link written as
                // Yelp.com in mixed case still counts.
                String temp = url.toUpperCase();
                if (temp.contains("YELP.COM")) {
                    AnalyticsLogger.logOpenExternalLink(UserAction.CLICK.name(), ReviewProvider.Yelp.name());
                } else if (temp.contains("TRIPADVISOR.COM")) {
                    AnalyticsLogger.logOpenExternalLink(UserAction.CLICK.name(), ReviewProvider.TripAdvisor.name());
                }
            }
            return isOpenExternalUrl;
        }


        /**
         * With the cache off every page is fetched from the network.
         */
        public void setCacheEnabled(boolean enabled) {
            getSettings().setCacheMode(enabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        }

        public void configureJavascriptInterface(boolean isOnline){
            setHorizontalScrollBarEnabled(false);
            // JavaScript returning data to application
            if(isOnline){
                // Repeat calls while online reuse the same JsCache after clearing it, and register
                // it again under the same name; offline, no interface is added.
                if(javascriptCache==null)
                    javascriptCache = new JsCache();
                else javascriptCache.clear();
                this.addJavascriptInterface(javascriptCache, "TempCache");
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int ow, int oh) {
            // An exception from the parent's resize handling is logged at error level and not
            // passed on.
            try {
                super.onSizeChanged(w, h, ow, oh);
            } catch (Exception e) {
                AppUtils.logErrorEventWithCause(Level.error, SdkWebView.class, "SDKWebView onSizeChanged exception:", e);
            }
        }
    }
}
