package app.billing.subscription;

import android.app.Activity;
import android.content.Intent;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.InteractionType;
import app.billing.service.BillingService;
import app.billing.service.error.BillingErrorCode;
import app.billing.service.error.BillingException;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.SignInFeedback;
import app.dialog.request.SignInManager;
import app.dialog.request.TabCallbacks;
import app.log.Level;
import app.util.AppUtils;
import app.webbridge.NativeCallback;
import app.webview.bridge.NativeServiceBridge;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.scout.service.billing.vo.ChargeAccount;
import com.fenvovel.scout.service.billing.vo.PurchaseRequest;
import com.fenvovel.scout.service.billing.vo.PurchaseResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native service bridge and presenter of the upsell page. The page lists the offers, and a chosen
 * offer is confirmed, purchased through the billing service, synced and, for an anonymous user,
 * followed by adding a credential. Every step reports back to UpSellOptionsActivity.
 */
public class UpSellOptionsService extends NativeServiceBridge {

    /**
     * Kept so the page's choices can finish the activity and write its intent extras.
     */
    public Activity activity;

    public UpSellOptionsService(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public JSONObject handleRequest(JSONObject payload, NativeCallback callback) {
        int serviceId = 0;
        try {
            serviceId = payload.getInt("serviceId");

            String serviceType = payload.getString("service");
            AppUtils.logErrorEvent(Level.info, getClass(), "Native service request name: " + serviceType);
            NativeService nativeService = NativeService.valueOf(serviceType);
            String triggeredBy = getIntent().getStringExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name());

            switch (nativeService) {
                case getPurchaseOptions:
                    JSONObject data = buildOffersJson(SubscriptionManager2.getInstance().getAvailableOffers(false));
                    return AppUtils.buildResultJsonWithData("success", serviceId, data);
                case onPurchase:
                    // "data" carries the offer code of the chosen plan; its sku goes into the "offer"
                    // extra that the purchase step reads back.
                    String offerCode = payload.getString("data");
                    TnOffer selectedOffer = null;
                    for (TnOffer offer : SubscriptionManager2.getInstance().loadAvailableOffers()) {
                        if (offer.offerCode.equalsIgnoreCase(offerCode)) {
                            selectedOffer = offer;
                        }
                    }
                    if (selectedOffer == null) {
                        return AppUtils.buildStatusJson("fail", serviceId);
                    }
                    AnalyticsLogger.logOpenUpgrade(triggeredBy, InteractionType.SELECT.name(), null);
                    AppUtils.logAddToCartEvent(triggeredBy, InteractionType.SELECT.name());
                    activity.getIntent().putExtra("offer", selectedOffer.sku);
                    SessionStore.instance.setOfferCode(selectedOffer.sku);
                    UpSellOptionsActivity.canShowPurchaseProgress = true;
                    // The "confirmPurchase" answer starts the purchase step.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) activity).showDialogWithButtons("confirmPurchase", R.string.SubScriptionConfirm,
                                    new int[]{R.string.commonOk, R.string.commonCancel}, true);
                        }
                    });
                    return AppUtils.buildStatusJson("success", serviceId);
                case purchase_free:
                case onNoThanks:
                    // The user stays on the free offer.
                    AnalyticsLogger.logOpenUpgrade(triggeredBy, InteractionType.CANCEL.name(), null);
                    AppUtils.logAddToCartEvent(triggeredBy, InteractionType.CANCEL.name());
                    if (activity.getIntent().getBooleanExtra(UpSellOptionsActivity.ExtraKey.isFromSplash.name(), false)) {
                        DashboardFragmentActivity.launchFromActivity(activity);
                    }
                    activity.finish();
                    return AppUtils.buildStatusJson("success", serviceId);
                case exitApp:
                    ((BaseActivity) activity).exitApp(false);
                    return AppUtils.buildStatusJson("success", serviceId);
                default:
                    return super.handleRequest(payload, callback);
            }
        } catch (JSONException jex) {
            AppUtils.logErrorEventWithCause(Level.error, UpSellOptionsService.class, "Native service callback failed.", jex);
        }
        return AppUtils.buildStatusJson("fail", serviceId);
    }

    @Override
    public SignInFeedback executeRequest(String action) {
        SignInFeedback feedback = new SignInFeedback();

        UpSellOptionsActivity.UpSellAction postAction = UpSellOptionsActivity.UpSellAction.valueOf(action);
        switch (postAction) {
            case purchase:
                Intent intent = getIntent();
                String offer = intent.getStringExtra("offer");
                TnOffer tnOffer = null;
                if (offer != null && offer.length() > 0) {
                    tnOffer = SubscriptionManager2.getInstance().findOfferByName(offer);
                }
                if (tnOffer == null) {
                    ServiceStatus status = new ServiceStatus();
                    status.status = BillingErrorCode.InvalidOfferCode.value();
                    feedback.category = SignInFeedback.ServiceGroup.billing;
                    feedback.status = status;
                    break;
                }

                PurchaseRequest request = new PurchaseRequest();
                request.context = ContextFactory.instance.buildServiceContext("Purchase");
                request.sku = tnOffer.offerCode;
                request.chargeAccount = new ChargeAccount(ChargeAccount.AccountType.PTN,
                        SessionStore.instance.getPhoneNumber());
                request.paymentGateway = SubscriptionManager2.getInstance().getCarrierName();

                try {
                    PurchaseResponse response = BillingService.purchase(request);
                    if (response.status.status == BillingErrorCode.OK.value()) {
                        SessionStore.instance.setHasPurchased(Boolean.TRUE);
                        SessionStore.instance.putBoolean(SessionStore.SessionKey.k_isPurchaseSuccess.name(), Boolean.TRUE);
                        SessionStore.instance.setOfferCode(tnOffer.offerCode);
                        handler.navigateTo(UpSellOptionsActivity.UpSellAction.syncPurchase.name());
                    } else {
                        feedback.category = SignInFeedback.ServiceGroup.billing;
                        feedback.status = response.status;
                        feedback.message = response.status.message;
                    }
                } catch (BillingException bex) {
                    ServiceStatus status = new ServiceStatus();
                    status.status = BillingErrorCode.Timeout.value();
                    feedback.category = SignInFeedback.ServiceGroup.billing;
                    feedback.status = status;
                    feedback.message = getString(R.string.commonNetworkError);
                    AppUtils.logErrorEventWithCause(Level.debug, UpSellOptionsService.class, "Error when purchase via billing gateway", bex);
                }
                break;
            case syncPurchase:
                // The sync result replaces the whole feedback object.
                feedback = SubscriptionManager2.getInstance().syncSubscription();
                break;
            case addCredential:
                SignInManager.getInstance().signIn(feedback);
                break;
            case activityResult:
            case direction:
                break;
        }
        return feedback;
    }

    /**
     * The offers as the page lists them: code, description and price of each.
     */
    public final JSONObject buildOffersJson(ArrayList<TnOffer> offers) {
        JSONObject responseJson = new JSONObject();
        JSONArray offersJsonArray = new JSONArray();
        try {
            responseJson.put("isFreeTrial", SessionStore.instance.isFreeTrail());
            for (TnOffer offer : offers) {
                JSONObject offerJson = new JSONObject();
                offerJson.put("offer_code", offer.offerCode);
                offerJson.put("offer_name", offer.description);
                offerJson.put("offer_price", offer.price.value);
                offerJson.put("level", offer.level);
                offersJsonArray.put(offerJson);
            }
            responseJson.put("offers", offersJsonArray);
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, UpSellOptionsService.class, "build offers failed", e);
        }
        return responseJson;
    }
}
