/*
 * Hosts a web page offering a retention deal and drives cancel, revoke, purchase and sync requests
 * for it through the base activity's request flow. onCreate picks where the page loads from by
 * comparing the remote offers' UpsellVersion with the local one, and wires the web view to the
 * RetentionOfferService presenter and the shared WebEventDispatcher. Each request name is a
 * RetentionAction: handleUnknownRequest raises the progress dialog, handleFragmentEvent reacts to
 * outcomes it logs as successful, and onUnhandledDialogClick to those it logs as failed. The
 * static retryCount and purchaseInProgress fields, together with SessionStore's cancellation type
 * and revoke and purchase flags, decide whether a purchase is retried on a timer and when the
 * dialog is shown or dismissed.
 */
package com.fenvovel.scout.module.upsell;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.util.AppUtils;

import app.config2.ApplicationIdConfig;
import app.config2.ResourceConfig;
import app.services.OffersManager;
import app.datastore.SessionStore;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.InteractionType;
import app.analytics.events.ResultStatus;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInManager;
import app.context.ContextFactory;
import app.log.Level;
import app.webview.bridge.NativeServiceBridge;
import app.webview.bridge.ScoutWebViewClient;
import app.billing.subscription.RetentionOfferService;
import app.billing.subscription.SubscriptionManager2;
import app.billing.subscription.WebEventDispatcher;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.widget.HtmlSdkWebViewContainer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RetentionOfferActivity extends BaseActivity {
    /**
     * Counts scheduled purchase retries. Being static, it is shared by every instance and outlasts
     * the activity, and within this class it is only incremented, up to 4, by
     * onUnhandledDialogClick. hasPermission and the failure path both treat 4 as the last try.
     */
    public static int retryCount = 0;
    public HtmlSdkWebViewContainer webViewContainer;
    /**
     * Static guard that keeps handleUnknownRequest from showing the retention progress dialog a
     * second time; this class only ever sets it to true.
     */
    public static boolean purchaseInProgress = false;

    /**
     * Constant names double as request-type strings: every handler converts its string with
     * valueOf, which throws IllegalArgumentException for a name not listed here.
     */
    public enum RetentionAction {
        purchaseRetentionOffer,
        syncPurchase,
        cancelSubscription,
        revokeSubscription
    }

    ;

    // Requests the retention offer purchase again after the given delay in seconds
    public final void scheduleRetryPurchase(int delayTime) {
        AppUtils.logErrorEvent(Level.debug, getClass(), "Purcahse : retry delayTime" + delayTime);
        // A fresh single-thread scheduler is made per call. Shutting it down right after
        // scheduling still lets the delayed task run, because a ScheduledThreadPoolExecutor keeps
        // delayed tasks after shutdown by default, and the thread ends afterwards. The request is
        // issued from that pool thread, not the main thread.
        final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                navigateTo(RetentionAction.purchaseRetentionOffer.name());
                AppUtils.logErrorEvent(Level.debug, getClass(), "Purcahse : retry");
            }
        }, delayTime, TimeUnit.SECONDS);
        executor.shutdown();
    }

    @Override
    public BasePresenter createPresenter() {
        return new RetentionOfferService(this);
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        AnalyticsLogger.logOpenUpgrade(AppSection.RETENTION.name(), InteractionType.CANCEL.name(), null);
        AppUtils.logAddToCartEvent(AppSection.RETENTION.name(), InteractionType.CANCEL.name());
        // Until a revoke has succeeded, backing out counts as declining the offer: the
        // cancellation type is cleared, so later handlers no longer take the revoke retry path,
        // and the plain cancellation request is issued. After a successful revoke it just returns
        // to the dashboard.
        if (!SessionStore.instance.isRevokeSuccess()) {
            SessionStore.instance.clearCancellationType();
            navigateTo(RetentionAction.cancelSubscription.name());
        } else {
            DashboardFragmentActivity.launchFromActivity(this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_without_title);
        webViewContainer = (HtmlSdkWebViewContainer) findViewById(R.id.webViewId);

        // Publishes this web view on the process-wide dispatcher; onDestroy clears it only while
        // it still points here.
        WebEventDispatcher.getInstance().webView = webViewContainer.getWebView();
        // Stops the web view from storing form input, passwords and web database content for the
        // offer page.
        webViewContainer.getWebView().getSettings().setSaveFormData(false);
        webViewContainer.getWebView().getSettings().setSavePassword(false);
        webViewContainer.getWebView().getSettings().setDatabaseEnabled(false);
        webViewContainer.getWebView().setWebViewClient(new ScoutWebViewClient(webViewContainer, this) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load failure the spinner and the page are both hidden so only the dialog
                // remains. Its tag "upsellNetworkError" is what onLocationSettingDialogButton
                // matches to route the button choice.
                if (webViewContainer.getProgressBar() != null && webViewContainer.getProgressBar().getVisibility() == View.VISIBLE)
                    webViewContainer.getProgressBar().setVisibility(View.GONE);

                if (webViewContainer.getWebView() != null && webViewContainer.getWebView().getVisibility() == View.VISIBLE)
                    webViewContainer.getWebView().setVisibility(View.GONE);

                showDialogWithButtons("upsellNetworkError",
                        R.string.commonNetworkException,
                        new int[]{R.string.commonOk, R.string.commonMenuExit},
                        false);
            }
        });
        webViewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The cast matches the RetentionOfferService returned by createPresenter, which receives
        // the page's service calls.
        webViewContainer.getWebView().setHtmlSdkServiceHandler((RetentionOfferService) presenter);
        webViewContainer.getWebView().clearCache(true);

        // A missing offers object or a missing UpsellVersion key leaves remoteUpsellVersion empty,
        // so any non-empty local version differs from it and the page is fetched from the server.
        JSONObject jsnot = OffersManager.instance.getOffers();
        String remoteUpsellVersion = "";
        if (jsnot != null) {
            try {
                remoteUpsellVersion = jsnot.getString("UpsellVersion");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String localUpsellVersion = ApplicationIdConfig.instance.upsellVersion;
        AppUtils.logErrorEvent(Level.debug, ContextFactory.class, "upsell remoteUpsellVersion:" + remoteUpsellVersion + ",localUpsellVersion:" + localUpsellVersion);

        // Versions that differ in anything but case load the page from the server base URL; equal
        // versions use the copy bundled in assets. en_US picks retentionOffer.html and es_MX picks
        // retentionOffer_mx.html, while for any other locale the URL stays the bare base with no
        // page path.
        if (!localUpsellVersion.equalsIgnoreCase(remoteUpsellVersion)) {
            String url = ResourceConfig.instance.getResource().baseUrl;
            if (SessionStore.instance.getCurrentLocale().equalsIgnoreCase("en_US")) {
                url = url + "/app/purchase/android/retentionOffer/" + "retentionOffer.html";
            } else if (SessionStore.instance.getCurrentLocale().equalsIgnoreCase("es_MX")) {
                url = url + "/app/purchase/android/retentionOffer/" + "retentionOffer" + "_mx.html";
            }

            AppUtils.logErrorEvent(Level.debug, getClass(), "Retention load from remote url:" + url);
            // Only the remote URL gets client info and viewport size appended; the asset URL is
            // loaded exactly as built.
            url = NativeServiceBridge.appendClientInfo(url);
            url = NativeServiceBridge.appendViewportSize(url);

            webViewContainer.getWebView().loadUrl(url);
        } else {
            String url = "file:///android_asset";
            if (SessionStore.instance.getCurrentLocale().equalsIgnoreCase("en_US")) {
                url = url + "/app/purchase/android/retentionOffer/" + "retentionOffer.html";
            } else if (SessionStore.instance.getCurrentLocale().equalsIgnoreCase("es_MX")) {
                url = url + "/app/purchase/android/retentionOffer/" + "retentionOffer" + "_mx.html";
            }

            AppUtils.logErrorEvent(Level.debug, getClass(), "Retention load from local url:" + url);
            webViewContainer.getWebView().loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The identity check keeps a newer instance, which has already registered its own web
        // view, from being unhooked when this one is destroyed.
        if (webViewContainer != null && WebEventDispatcher.getInstance().webView == webViewContainer.getWebView()) {
            WebEventDispatcher.getInstance().webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean hasPermission(final String requestType) {
        // purchaseRetentionOffer is permitted only once retryCount has reached 4, so with a count
        // of 0 to 3 it is refused. The cancel, revoke and sync actions do not depend on the count.
        boolean hasPermission = RetentionAction.cancelSubscription.name().equals(requestType) ||
                RetentionAction.revokeSubscription.name().equals(requestType) ||
                (RetentionAction.purchaseRetentionOffer.name().equals(requestType) && retryCount == 4) ||
                RetentionAction.syncPurchase.name().equals(requestType);
        return hasPermission && !(((Object) this) instanceof AddressSetupActivity);
    }

    @Override
    public void onLocationSettingDialogButton(String switchActivityRequestAction, int which) {
        // Only the network-error dialog is handled here. The positive button resets the
        // application id to the configured one and returns to the dashboard, the negative button
        // exits the app, and any other button does nothing.
        if ("upsellNetworkError".equals(switchActivityRequestAction)) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                SessionStore.instance.setApplicationId(ApplicationIdConfig.instance.appId);
                DashboardFragmentActivity.launchFromActivity(this);
                finish();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                exitApp(false);
            }
        }
    }

    @Override
    public void onUnhandledDialogClick(String actionStr) {
        final RetentionAction action = RetentionAction.valueOf(actionStr);
        switch (action) {
            // A failed cancellation still closes the progress dialog and goes to the dashboard,
            // like the success path in handleFragmentEvent, but it does not set the cancel-success
            // flag.
            case cancelSubscription:
                AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : cancelSubscription failed");
                dialogHelper.dismissIfCurrent("cancellingSubscription_progress");
                DashboardFragmentActivity.launchFromActivity(this);
                finish();

                break;
            case syncPurchase:
                // The progress dialog is dismissed only when the revoke or purchase success flag
                // is set, the same flags handleUnknownRequest checks before showing it.
                if (SessionStore.instance.isRevokeSuccess() || SessionStore.instance.isPurchaseSuccess()) {
                    dialogHelper.dismissIfCurrent("retentionOffer_progress");
                }
                AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : syncPurchase failed");
                break;
            case revokeSubscription:
                dialogHelper.dismissIfCurrent("retentionOffer_progress");
                AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : revoke failed");
                break;
            case purchaseRetentionOffer:
                // Trace for a revoke: failures at retryCount 0, 1, 2 and 3 each schedule a new
                // purchase five seconds later and bump the count. The failure seen at 4 closes the
                // dialog and logs the accept as failed, and no further retry is scheduled because
                // the second test needs a count below 4.
                if (retryCount == 4) {
                    dialogHelper.dismissIfCurrent("retentionOffer_progress");
                    AppUtils.logSoftwareUpdate(false);
                    AnalyticsLogger.logOpenUpgrade(AppSection.RETENTION.name(), InteractionType.ACCEPT.name(), ResultStatus.FAIL.name());
                }

                if (SessionStore.instance.getCancellationType().equalsIgnoreCase(SubscriptionManager2.SubscriptionAction.revoke.name()) && retryCount < 4) {
                    scheduleRetryPurchase(5);
                    retryCount++;
                }

                AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : purchase failed");
                break;
            default:
                break;
        }
    }

    @Override
    public void onUnhandledClick(View v) {
    }

    @Override
    public void handleFragmentEvent(String actionStr) {
        final RetentionAction action = RetentionAction.valueOf(actionStr);
        switch (action) {
            // Records that a cancellation success is pending, closes the cancelling dialog and
            // moves to the dashboard.
            case cancelSubscription:
                AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : cancelSubscription successful");
                SessionStore.instance.setNeedShowCancelSuccess(true);
                dialogHelper.dismissIfCurrent("cancellingSubscription_progress");
                DashboardFragmentActivity.launchFromActivity(this);
                finish();
                break;
            case syncPurchase:
                // The cancellation type is still revoke only until a purchaseRetentionOffer
                // success clears it. Until then each successful sync schedules another purchase 26
                // seconds later and clears the cancel-success flag. After the type is cleared, the
                // next sync takes the else branch, saves credentials and finishes with RESULT_OK.
                if (SessionStore.instance.getCancellationType().equalsIgnoreCase(SubscriptionManager2.SubscriptionAction.revoke.name())) {
                    scheduleRetryPurchase(26);
                    SessionStore.instance.setNeedShowCancelSuccess(false);
                } else {
                    AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : syncPurchase successful");
                    SessionStore.instance.saveUserCredentials(SignInManager.getInstance().buildCredentials());
                    setResult(RESULT_OK);
                    // Upgrade analytics are logged only when the purchase-success flag is set; a
                    // plain sync still finishes with RESULT_OK.
                    if (SessionStore.instance.isPurchaseSuccess()) {
                        AnalyticsLogger.logPlanUpgrade();
                        AppUtils.logSoftwareUpdate(true);
                    }
                    DashboardFragmentActivity.launchFromActivity(this);
                    finish();
                }
                break;
            case purchaseRetentionOffer:
                AnalyticsLogger.logOpenUpgrade(AppSection.RETENTION.name(), InteractionType.ACCEPT.name(), ResultStatus.SUCCESS.name());
                AppUtils.logErrorEvent(Level.debug, getClass(), "Retention : purchase successful");
                SessionStore.instance.clearCancellationType();
                break;
            case revokeSubscription:
            default:
                break;
        }
    }

    @Override
    public boolean handleUnknownRequest(final String requestType) {
        // Runs as a request starts and reports it handled by returning true for every action.
        RetentionAction action = RetentionAction.valueOf(requestType);
        switch (action) {
            case cancelSubscription:
                showProgressDialog("cancellingSubscription_progress", getString(R.string.cancelling), false);
                break;
            case revokeSubscription:
                showProgressDialog("retentionOffer_progress", getString(R.string.purchaseRetentionOffer), false);
                purchaseInProgress = true;
                break;
            case purchaseRetentionOffer:
            case syncPurchase:
                // Once purchaseInProgress is true, no later purchase or sync call reopens the
                // dialog. Before that, the dialog is shown after a successful revoke only while
                // retryCount is 0, or at any count when the purchase-success flag is set.
                if ((!purchaseInProgress) && ((SessionStore.instance.isRevokeSuccess() && retryCount == 0) || SessionStore
                        .instance.isPurchaseSuccess())) {
                    showProgressDialog("retentionOffer_progress", getString(R.string.purchaseRetentionOffer), false);
                    purchaseInProgress = true;
                }
                break;
        }
        return true;
    }
}
