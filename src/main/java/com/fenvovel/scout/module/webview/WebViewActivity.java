/*
 * Shows a title and either a web page or inline markup in a WebView container, and handles back
 * presses and fragment events for it. Callers start it through one of the two static launch
 * methods. These pack their arguments into intent extras keyed by IntentExtra names and record the
 * caller in the static launchingActivity field. onCreate reads those extras to set orientation,
 * action bar, layer type, cache, user agent, DOM storage and zoom, then loads the content.
 * onBackPressed logs analytics chosen by the title string and by launchingActivity, and
 * handleFragmentEvent maps an ActionType name to route planning, sharing or finishing.
 */
package com.fenvovel.scout.module.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.webbridge.NativeServiceHandler;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.ButtonAction;
import app.analytics.events.TermsEntryPoint;
import app.analytics.events.TapAction;
import app.analytics.events.UserAction;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.placemark.PlaceType;
import app.webview.bridge.NativeServiceBridge;
import app.webview.bridge.ScoutWebViewClient;
import app.util.StringUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.FusionLinkLog;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.HtmlSdkWebViewContainer;

public class WebViewActivity extends BaseActivity {

    /**
     * Starts the screen for plain content and always returns true. userAgent must be non-null
     * because length() is called on it. An empty string leaves the userAgent extra out, so
     * onCreate keeps the WebView's default agent. The sourceActivityType extra is true only when
     * the caller is a ProfileActivity or a SplashActivity.
     */
    public static boolean launchWithUserAgent(final Activity sourceActivity, final String title, final String contents, String userAgent, final boolean enableCache) {
        Intent intent = createIntent(sourceActivity, WebViewActivity.class);
        intent.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(),
                (sourceActivity instanceof ProfileActivity || sourceActivity instanceof SplashActivity));
        intent.putExtra(IntentExtra.enableCache.name(), enableCache);
        intent.putExtra(IntentExtra.title.name(), title);
        intent.putExtra(IntentExtra.content.name(), contents);

        if (userAgent.length() > 0) {
            intent.putExtra(IntentExtra.userAgent.name(), userAgent);
        }

        launchingActivity = sourceActivity;
        sourceActivity.startActivity(intent);
        return true;
    }

    /**
     * Starts the screen for a URL tied to a search result entity and always returns true. Unlike
     * launchWithUserAgent, it sets no user agent and no sourceActivityType extra, so onCreate
     * keeps the default agent.
     */
    public static boolean launchWithEntity(final Activity sourceActivity, final String title, final String url, final Entity entity,
                                           final LatLon anchorStop, final String searchTerm, final CategoryNode searchCategory,
                                           final int pageIndex, final String searchId, final boolean enableCache) {

        Intent intent = createIntent(sourceActivity, WebViewActivity.class);
        intent.putExtra(IntentExtra.title.name(), title);
        intent.putExtra(IntentExtra.content.name(), url);
        intent.putExtra(IntentExtra.feedbackEntity.name(), entity);
        // The casts select the Parcelable overload of putExtra; a null value passes the cast and
        // is stored as null.
        intent.putExtra(IntentExtra.anchorStop.name(), (Parcelable) anchorStop);
        intent.putExtra(IntentExtra.searchTerm.name(), searchTerm);
        intent.putExtra(IntentExtra.searchCategory.name(), (Parcelable) searchCategory);
        intent.putExtra(IntentExtra.pageIndex.name(), pageIndex);
        intent.putExtra(IntentExtra.searchId.name(), searchId);
        intent.putExtra(IntentExtra.enableCache.name(), enableCache);

        launchingActivity = sourceActivity;
        sourceActivity.startActivity(intent);

        return true;
    }

    /**
     * Static, so it holds the caller of whichever launch method ran last, not necessarily the
     * caller of this instance; onBackPressed uses it to pick the terms entry point.
     */
    public static Activity launchingActivity;

    /**
     * Intent extra keys of WebViewActivity.
     */
    public static enum IntentExtra {

        /**
         * Each constant's name() is used as the extra key, so renaming a constant changes the key
         * for both the launch methods and onCreate.
         */
        title, // 要显示的title文字

        content, // 要显示的html /text

        userAgent, // 要在webview上追加的userAgent

        feedbackEntity,

        anchorStop,

        searchTerm,

        searchCategory,

        phoneNum,

        portraitOnly, // 是否竖屏显示， boolean,

        pageIndex,

        searchId,

        isSwitchOffDomStorage, // boolean

        isSponsor,

        enableCache; // boolean
    }

    /**
     * handleFragmentEvent converts the request string with valueOf, so each constant name must
     * match the incoming string exactly, including case.
     */
    public static enum ActionType {
        drive, share, exit;
    }


    /**
     * Assigned in onCreate from R.id.webViewId and null before that, which is why onPause and
     * onResume check it.
     */
    public HtmlSdkWebViewContainer webViewContainer;

    @Override
    public BasePresenter createPresenter() {
        return new NativeServiceBridge(this); // Associate WebViewActivity with its presenter.
    }

    @Override
    public boolean handleUnknownRequest(String requestData) {
        // Returns true for every request and ignores its content.
        return true;
    }

    @Override
    public void onBackPressed() {
        // report feedback title event for Map activity
        String title = getIntent().getStringExtra(IntentExtra.title.name());
        // Feedback back presses are logged only when the previous activity's name contains one of
        // the two screen names; a null name or any other screen logs nothing.
        if ("Feedback".equals(title)) {
            final String parentActivity = getPreviousActivityName();
            if (parentActivity != null) {
                if (parentActivity.contains("DashboardFragmentActivity")) {
                    AnalyticsLogger.logAppFeedback(TapAction.BACK);
                } else if (parentActivity.contains("MapActivity")) {
                    AnalyticsLogger.logEntityFeedback(TapAction.BACK, false);
                }
            }
        }

        // Titles are compared to localized string resources ignoring case, so these checks follow
        // the device language. The terms entry point is FTUE only when the last launcher recorded
        // in launchingActivity was a SplashActivity, and PROFILE otherwise.
        if (getResources().getString(R.string.profileTocLabel).equalsIgnoreCase(title)) {
            String entryPoint = TermsEntryPoint.PROFILE.name();
            if (launchingActivity instanceof SplashActivity) {
                entryPoint = TermsEntryPoint.FTUE.name();
            }
            AnalyticsLogger.logTermsAndConditions(ButtonAction.BACK.name(), entryPoint);
        }
        if (getResources().getString(R.string.profileFusionLabel).equalsIgnoreCase(title)) {
            String action = UserAction.BACK.name();
            FusionLinkLog log = new FusionLinkLog();
            log.action = action;
            AnalyticsLogger.logEvent(log);
        }

        // Analytics are logged before the default back handling runs.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked only when portraitOnly is present and true; neither launch method
        // sets it.
        if (getIntent().getBooleanExtra(IntentExtra.portraitOnly.name(), false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.web_view);

        String title = getIntent().getStringExtra(IntentExtra.title.name());
        // A null title skips action bar setup, and equalsIgnoreCase below returns false for null,
        // so such a page gets the software layer.
        if (title != null) {
            setupActionBar(title);
        }

        // Get the containing HTMLSDKWebView.
        webViewContainer = findViewById(R.id.webViewId);

        // The privacy page renders with a hardware layer, all other pages with a software layer.
        if (getResources().getString(R.string.profilePrivacyLabel).equalsIgnoreCase(title)) {
            webViewContainer.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webViewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Set the web view client of the container.
        webViewContainer.getWebView().setWebViewClient(new ScoutWebViewClient(webViewContainer, this));
        webViewContainer.getWebView().setTag(true);

        // The presenter handles the HtmlSdk service requests.
        webViewContainer.getWebView().setHtmlSdkServiceHandler((NativeServiceHandler) presenter);

        // Set WebView cache enable with default true
        boolean enableCache = getIntent().getBooleanExtra(IntentExtra.enableCache.name(), true);
        // A missing extra means caching is on; both launch methods always pass an explicit value.
        webViewContainer.getWebView().setCacheEnabled(enableCache);

        // Append user agent
        if (getIntent().hasExtra(WebViewActivity.IntentExtra.userAgent.name())) {
            // The extra is appended with no separator. For a default agent ending in
            // "Safari/537.36" and an extra of " Extra/1", the result ends in "Safari/537.36
            // Extra/1", so any space must be part of the extra.
            final String newUserAgent = StringUtils.newBuilder(
                    webViewContainer.getWebView().getSettings().getUserAgentString()).append(getIntent().getStringExtra(WebViewActivity.IntentExtra.userAgent.name())).toString();
            webViewContainer.getWebView().getSettings().setUserAgentString(newUserAgent);
        }

        //load view contents
        String contents = getIntent().getStringExtra(IntentExtra.content.name());
        if (contents != null) {

            if(contents.startsWith("http://") || contents.startsWith("https://")) {
                webViewContainer.getWebView().loadUrl(contents);
            } else {
                // Inline content gets an empty base URL and history URL, with the MIME type and
                // encoding taken from string resources.
                webViewContainer.getWebView().loadDataWithBaseURL("", contents, getResources().getString(R.string.profile0mimeType), getResources().getString(R.string.profile0encoding), "");
            }

        }

        // DOM storage is turned off only when the flag is present and true; otherwise the
        // WebView's existing setting is left alone.
        if (getIntent().hasExtra(IntentExtra.isSwitchOffDomStorage.name()) && getIntent().getBooleanExtra(IntentExtra.isSwitchOffDomStorage.name(), false)) {
            webViewContainer.getWebView().getSettings().setDomStorageEnabled(false);
        }

        // A wide viewport with overview mode fits the page width to the screen; pinch zoom is
        // enabled while the on-screen zoom buttons stay hidden.
        webViewContainer.getWebView().getSettings().setUseWideViewPort(true);
        webViewContainer.getWebView().getSettings().setLoadWithOverviewMode(true);
        webViewContainer.getWebView().getSettings().setDisplayZoomControls(false);
        webViewContainer.getWebView().getSettings().setSupportZoom(true);
        webViewContainer.getWebView().getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onPause() {
        // whenever the activity is paused, also pause the WebView
        if (webViewContainer != null) {
            // The WebView is paused before super.onPause and resumed after super.onResume,
            // mirroring the lifecycle order.
            webViewContainer.getWebView().onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webViewContainer != null) {
            webViewContainer.getWebView().onResume();
        }
    }

    @Override
    public void onUnhandledClick(View v) {

    }

    @Override
    public void handleFragmentEvent(String requestJsonString) {
        // valueOf throws IllegalArgumentException for any string that is not exactly drive, share
        // or exit, and NullPointerException for null.
        ActionType action = ActionType.valueOf(requestJsonString);
        switch (action) {
            case drive:
                // Reads the entity from this activity's intent under the TabCallbacks entity key.
                // resumedTrip is cleared before route planning starts with the address place type.
                Entity entity = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                RoutePlanningActivity.resumedTrip = false;
                RoutePlanningActivity.launchWithResolvedDriveType(this, entity, PlaceType.address);
                break;

            case share:
                Entity entityShare = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                ShareMainListActivity.startShare(this, entityShare);
                break;

            case exit:
                finish();
                break;
        }
    }
}
