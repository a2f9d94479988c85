/*
 * Shows a purchase page in a WebView and reacts to the purchase, sync and credential actions that
 * the presenter reports back by UpSellAction name. The static launchers pass the caller's trigger
 * and flags about which screen opened the page, and onCreate reads these flags before loading
 * either a remote or a bundled page depending on a version comparison. handleUnknownRequest shows
 * a progress dialog when an action starts, handleFragmentEvent handles success and
 * onUnhandledDialogClick handles failure. A successful syncPurchase leads either to addCredential
 * or straight to showPurchaseResult. Dialog buttons come back through
 * onLocationSettingDialogButton, keyed by the dialog tag, and the static canShowPurchaseProgress
 * flag is shared by every instance.
 */
package com.fenvovel.scout.module.upsell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.util.AppUtils;

import app.model.type.LoginType;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.InteractionType;
import app.analytics.events.ResultStatus;
import app.config2.ApplicationIdConfig;
import app.config2.ResourceConfig;
import app.services.OffersManager;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInManager;
import app.dialog.request.TabCallbacks;
import app.billing.subscription.SubscriptionManager2;
import app.billing.subscription.UpSellOptionsService;
import app.billing.subscription.WebEventDispatcher;
import app.webview.bridge.NativeServiceBridge;
import app.webview.bridge.ScoutWebViewClient;
import app.log.Level;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.widget.HtmlSdkWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

public class UpSellOptionsActivity extends BaseActivity {
    /**
     * Set in onCreate; onDestroy compares its WebView with the one held by WebEventDispatcher.
     */
    public HtmlSdkWebViewContainer webContainer;
    /**
     * True when launched from SplashActivity; decides whether the dashboard is opened or the app
     * exits on leaving.
     */
    public boolean fromSplash = false;
    /**
     * True when launched from RoutePlanningActivity; a failed syncPurchase then finishes without
     * opening the dashboard.
     */
    public boolean fromRoutePlanning = false;

    /**
     * Handlers convert action strings with valueOf, so a name outside this enum throws
     * IllegalArgumentException; direction has no branch in any handler.
     */
    public enum UpSellAction {
        syncPurchase, // sync purchase
        activityResult,
        purchase,
        addCredential,   // login credential
        direction,
    }

    public enum ExtraKey {
        isFromSplash,
        isFromRoutePlanning;
    }

    /**
     * Static, so shared across instances; this class only clears it after showing the first
     * progress dialog, and while it stays false later requests show no progress dialog.
     */
    public static boolean canShowPurchaseProgress = true;
    /**
     * Copies the trigger from the caller's own intent (null if it has none) and derives each flag
     * with instanceof on the caller; always returns true.
     */
    public static boolean launchUpSell(Activity startActivity) {
        String triggerType = startActivity.getIntent().getStringExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name());
        Intent upSellPlans = new Intent();
        upSellPlans.setClass(startActivity, UpSellOptionsActivity.class);
        // This extra is a boolean, true only when the caller is a ProfileActivity.
        upSellPlans.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(),(startActivity instanceof ProfileActivity));
        upSellPlans.putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), triggerType);
        upSellPlans.putExtra(ExtraKey.isFromSplash.name(),startActivity instanceof SplashActivity);
        upSellPlans.putExtra(ExtraKey.isFromRoutePlanning.name(),startActivity instanceof RoutePlanningActivity);
        startActivity.startActivity(upSellPlans);
        return true;
    }

    /**
     * Puts the same extras as launchUpSell, but the caller receives the outcome in
     * onActivityResult with the given requestCode; always returns true.
     */
    public static boolean launchUpSellForResult(Activity startActivity, int requestCode) {
        String triggerType = startActivity.getIntent().getStringExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name());
        Intent upSellPlans = new Intent();
        upSellPlans.setClass(startActivity, UpSellOptionsActivity.class);
        upSellPlans.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(),(startActivity instanceof ProfileActivity));
        upSellPlans.putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), triggerType);
        upSellPlans.putExtra(ExtraKey.isFromSplash.name(),startActivity instanceof SplashActivity);
        upSellPlans.putExtra(ExtraKey.isFromRoutePlanning.name(),startActivity instanceof RoutePlanningActivity);

        startActivity.startActivityForResult(upSellPlans, requestCode);
        return true;
    }


    @Override
    public BasePresenter createPresenter() {
        // onCreate casts presenter back to UpSellOptionsService, so this return type must stay in
        // step with that cast.
        return new UpSellOptionsService(this);
    }

    public final String getPurchaseUrl(boolean fromRemote) {
        String upsellURL;
        if (fromRemote) {
            upsellURL = ResourceConfig.instance.getResource().buildUrl();
        } else {
            upsellURL = "file:///android_asset";
        }

        if (SessionStore.instance.getCurrentLocale().equalsIgnoreCase("en_US")) {
            upsellURL += "/app/purchase/android/htmlPurchase/purchase.html";
        } else if (SessionStore.instance.getCurrentLocale().equalsIgnoreCase("es_MX")) {
            upsellURL += "/app/purchase/android/htmlPurchase/purchase_mx.html";
        }
        return upsellURL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags default to false when the activity is started without the launchers.
        fromSplash = getIntent().getBooleanExtra(ExtraKey.isFromSplash.name(), false);
        fromRoutePlanning = getIntent().getBooleanExtra(ExtraKey.isFromRoutePlanning.name(), false);

        AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell load from local url:" + "Upsell isFromSplash" +
                "," + (fromSplash + ",isFromRouteplanning") + fromRoutePlanning);
        this.setContentView(R.layout.web_view_without_title);
        webContainer = (HtmlSdkWebViewContainer) findViewById(R.id.webViewId);
        // Registers this page's WebView with the shared dispatcher so events can be pushed into
        // it; onDestroy undoes this.
        WebEventDispatcher.getInstance().webView = webContainer.getWebView();
        // Turns off saving of form data and passwords, and turns off database storage, for the
        // purchase page.
        webContainer.getWebView().getSettings().setSaveFormData(false);
        webContainer.getWebView().getSettings().setSavePassword(false);
        webContainer.getWebView().getSettings().setDatabaseEnabled(false);
        webContainer.getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webContainer.getWebView().setVerticalScrollBarEnabled(true);
        webContainer.getWebView().setScrollbarFadingEnabled(false);
        // On a load error, the progress bar and the WebView are hidden and a dialog tagged
        // upsellNetworkError offers OK and Exit; onLocationSettingDialogButton handles the choice.
        webContainer.getWebView().setWebViewClient(new ScoutWebViewClient(webContainer, UpSellOptionsActivity.this) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                if (webContainer.getProgressBar() != null && webContainer.getProgressBar().getVisibility() == View.VISIBLE) {
                    webContainer.getProgressBar().setVisibility(View.GONE);
                }
                if (webContainer.getWebView() != null && webContainer.getWebView().getVisibility() == View.VISIBLE) {
                    webContainer.getWebView().setVisibility(View.GONE);
                }
                showDialogWithButtons("upsellNetworkError", R.string.commonNetworkException,
                        new int[]{R.string.commonOk,R.string.commonMenuExit},false);
            }
        });
        webContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Passing true also clears disk-cached files, so the page is fetched fresh.
        webContainer.getWebView().clearCache(true);
        // The presenter handles the calls that the page makes into native code.
        UpSellOptionsService upSellOptionsService = (UpSellOptionsService) presenter;
        webContainer.getWebView().setHtmlSdkServiceHandler(upSellOptionsService);


        // remoteUpsellVersion stays "" when there are no offers or the key is missing, because
        // getString throws JSONException for an absent key.
        JSONObject offer = OffersManager.instance.getOffers();
        String remoteUpsellVersion = "";
        if (offer != null) {
            try {
                remoteUpsellVersion = offer.getString("UpsellVersion");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String localUpsellVersion = ApplicationIdConfig.instance.upsellVersion;
        AppUtils.logErrorEvent(Level.debug, ContextFactory.class, "upsell remoteUpsellVersion:" + remoteUpsellVersion + ",localUpsellVersion:" + localUpsellVersion);
        String urlToUpsellURL;
        // Any mismatch loads the remote page. For example, local "3" against remote "4" goes
        // remote, and local "3" with no offers ("") also goes remote. Only the remote URL gets the
        // client info and viewport size appended.
        if (!localUpsellVersion.equalsIgnoreCase(remoteUpsellVersion)) {
            urlToUpsellURL = getPurchaseUrl(true);
            AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell load from remote url:" + urlToUpsellURL);
            urlToUpsellURL = NativeServiceBridge.appendClientInfo(urlToUpsellURL);
            urlToUpsellURL = NativeServiceBridge.appendViewportSize(urlToUpsellURL);
            webContainer.getWebView().loadUrl(urlToUpsellURL);
        } else {
            urlToUpsellURL = getPurchaseUrl(false);
            AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell load from local url:" + urlToUpsellURL);
            webContainer.getWebView().loadUrl(urlToUpsellURL);
        }

    }


    @Override
    public boolean hasPermission(String action) {
        // Grants only the purchase and syncPurchase actions; every other action name is refused.
        return (UpSellAction.purchase.name().equals(action) || UpSellAction.syncPurchase.name().equals(action))
                && !((Object) this instanceof AddressSetupActivity);
    }

    @Override
    public void onUnhandledClick(View view) {

    }

    @Override
    public void onLocationSettingDialogButton(String dialogTag, int which) {
        // With OK, a splash launch exits the app; otherwise the dashboard opens only when a secure
        // token exists, and with an empty token nothing further happens here.
        if ("upsellNetworkError".equals(dialogTag)) {
            if (which == Dialog.BUTTON_POSITIVE) {
                if(fromSplash){
                    exitApp(false);
                } else {
                    SessionStore.instance.getSecureToken();
                    if (SessionStore.instance.getSecureToken().length() > 0) {
                        // The application id is set before the dashboard is launched.
                        SessionStore.instance.setApplicationId(ApplicationIdConfig.instance.appId);
                        DashboardFragmentActivity.launchFromActivity(UpSellOptionsActivity.this);
                        finish();
                    }
                }
            } else if (which == Dialog.BUTTON_NEGATIVE) {
                exitApp(false);
            }
        } else if("confirmPurchase".equalsIgnoreCase(dialogTag)) {
            if (which == Dialog.BUTTON_POSITIVE) {
                navigateTo(UpSellOptionsActivity.UpSellAction.purchase.name());
            }
        } else if("purchaseSuccess".equalsIgnoreCase(dialogTag)) {
            // OK on the thank-you dialog reopens the dashboard for splash launches, then returns
            // RESULT_OK to the caller.
            if (which == Dialog.BUTTON_POSITIVE) {
                if(fromSplash) {
                    DashboardFragmentActivity.launchFromActivity(this);
                }
                this.setResult(Activity.RESULT_OK);
                finish();
            }
        }

    }

    /**
     * Failure path for an action; it dismisses the progress dialog but leaves
     * canShowPurchaseProgress false.
     */
    @Override
    public void onUnhandledDialogClick(String actionName) {
        UpSellAction action = UpSellAction.valueOf(actionName);
        switch (action) {
            case purchase:
                dialogHelper.dismissIfCurrent("purchase_progress");
                AppUtils.logSoftwareUpdate(false);
                 AnalyticsLogger.logOpenUpgrade(
                         getIntent().getStringExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name()),
                         InteractionType.ACCEPT.name(), ResultStatus.FAIL.name());
                AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell : purchase failed");
                break;
            // A failed sync closes the page, reopening the dashboard unless the user came from
            // route planning.
            case syncPurchase:
                dialogHelper.dismissIfCurrent("purchase_progress");
                if (!fromRoutePlanning) {
                    DashboardFragmentActivity.launchFromActivity(this);
                }
                finish();
                break;
            // The purchase result is shown whether adding the credential fails here or succeeds in
            // handleFragmentEvent.
            case addCredential:
                AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell : addCredential failed");
                dialogHelper.dismissIfCurrent("purchase_progress");
                showPurchaseResult();
                break;
        }
    }

    /**
     * Success path for an action reported by the presenter.
     */
    @Override
    public void handleFragmentEvent(String actionName) {
        UpSellAction action = UpSellAction.valueOf(actionName);
        switch (action) {
            case purchase:
                AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell : purchase successful");
                 AnalyticsLogger.logOpenUpgrade(
                         getIntent().getStringExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name()),
                         InteractionType.ACCEPT.name(), ResultStatus.SUCCESS.name());
                break;
            case addCredential:
                AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell : addCredential successful");
                // Stores the credentials built by SignInManager before showing the result.
                SessionStore.instance.saveUserCredentials(SignInManager.getInstance().buildCredentials());
                showPurchaseResult();
                break;
            case syncPurchase:
                AppUtils.logErrorEvent(Level.debug, getClass(), "Upsell : syncPurchase successful");
                AppUtils.logSoftwareUpdate(true);
                // This sets the activity result only; the toast in finish checks key_result_code
                // in the intent, which only onActivityResult writes.
                this.setResult(Activity.RESULT_OK);
                 AnalyticsLogger.logPlanUpgrade();
                // A premium user with anonymous credentials is routed to addCredential; null
                // credentials or any other type go straight to the result.
                if (SubscriptionManager2.getInstance().isPremium()
                        && SessionStore.instance.getUserCredentials() != null
                        && SessionStore.instance.getUserCredentials().credentialType == LoginType.ANONYMOUS) {
                    // an anonymous user is asked to add a credential first
                    navigateTo(UpSellOptionsActivity.UpSellAction.addCredential.name());
                } else {
                    showPurchaseResult();
                }
                break;
        }
    }

    /**
     * Runs when an action starts; the three purchase-related actions share one progress dialog
     * shown at most once while the static flag stays false, and the method always returns true.
     */
    @Override
    public boolean handleUnknownRequest(String actionName) {
        UpSellAction action = UpSellAction.valueOf(actionName);
        switch (action) {
            case addCredential :
            case syncPurchase :
            case purchase:
                if (canShowPurchaseProgress) {
                    showProgressDialog("purchase_progress", this.getString(R.string.purchasing), false);
                    canShowPurchaseProgress = false;
                }
                break;
            case activityResult:
                break;
        }
        return true;
    }

    /**
     * Stores the result in this activity's own intent so the presenter can read it when it handles
     * the activityResult action; finish later reads key_result_code from the same intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getIntent().putExtra("key_request_code", requestCode);
        getIntent().putExtra("key_intent", data);
        getIntent().putExtra("key_result_code", resultCode);
        navigateTo(UpSellAction.activityResult.name());
    }

    @Override
    public void onBackPressed() {
        // Logs the back interaction under the original trigger before leaving.
        String triggeredBy = this.getIntent().getStringExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name());
        AnalyticsLogger.logOpenUpgrade(triggeredBy, InteractionType.BACK.name(), null);
        AppUtils.logAddToCartEvent(triggeredBy, InteractionType.BACK.name());
        backPressed = true;
        // A splash launch has no screen beneath it, so the dashboard is started before this
        // activity finishes.
        if(fromSplash) {
            DashboardFragmentActivity.launchFromActivity(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Clears the dispatcher only if it still holds this page's WebView, so another instance's
        // registration is left in place.
        if (webContainer != null && WebEventDispatcher.getInstance().webView == webContainer.getWebView()) {
            WebEventDispatcher.getInstance().webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Shows the success toast only when a stored result code equals RESULT_OK; with no stored
        // code the default RESULT_CANCELED skips it.
        if (this.getIntent().getIntExtra("key_result_code", Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UpSellOptionsActivity.this, R.string.purchaseSuccessful, Toast.LENGTH_SHORT).show();
                }
            });
        }
        super.finish();
    }

    /**
     * With a purchase success page configured, this dismisses the progress dialog and moves to
     * PurchaseSucActivity with the splash flag. Otherwise it shows a thank-you dialog whose text
     * depends on the saved offer code.
     */
    public final void showPurchaseResult() {
        if (SessionStore.instance.usesPurchaseSuccessPage()) {
            dialogHelper.dismissIfCurrent("purchase_progress");
            // Writes fromSplash back into the intent so the forwarded extra matches the field.
            getIntent().putExtra(ExtraKey.isFromSplash.name(),fromSplash);
            Intent intent = BaseActivity.createIntent(UpSellOptionsActivity.this, PurchaseSucActivity.class);
            intent.putExtra(ExtraKey.isFromSplash.name(),getIntent().getBooleanExtra(ExtraKey.isFromSplash.name(),false));
            startActivity(intent);
            this.finish();
        } else {
            String offerCode = SessionStore.instance.getOfferCode();
            // With an empty offer code no dialog is shown and the activity stays open.
            if (!TextUtils.isEmpty(offerCode)) {
                TnOffer offer = SubscriptionManager2.getInstance().findOfferByName(offerCode);
                // Defaults to the generic message; month_promotion, month_purchase and day_pass
                // each pick their own text, matched case-insensitively.
                int message = R.string.purchaseSuccessful;
                if (offer.name.equalsIgnoreCase(SubscriptionManager2.OfferType.month_promotion.name())) {
                    message = R.string.monthPromotionSuccessfulDesc;
                } else if (offer.name.equalsIgnoreCase(SubscriptionManager2.OfferType.month_purchase.name())) {
                    message = R.string.monthPurchaseSuccessfulDesc;
                } else if (offer.name.equalsIgnoreCase(SubscriptionManager2.OfferType.day_pass.name())) {
                    message = R.string.dayPassSuccessfulDesc;
                }
                // Tagged purchaseSuccess so that OK is handled in onLocationSettingDialogButton,
                // which sets RESULT_OK and finishes.
                showDialog("purchaseSuccess", getString(R.string.ThankYouTitle), R.string.ThankYouTitle,
                        getString(message), message, new int[] {
                                R.string.commonOk
                                }, false);
            }
        }
    }
}
