/*
 * Bridges requests from the retention offer web page to native billing, covering closing the page,
 * sending the offer list, choosing an offer and cancelling. handleRequest reads the JSON payload,
 * logs analytics, stores the chosen offer's sku in the activity intent and SessionStore, then
 * calls handler.navigateTo with a RetentionAction name. executeRequest switches on those same
 * RetentionAction names to run the purchase, revoke/cancel or sync call against BillingService.
 * Session flags such as the revoke-success and purchase-success markers, and the stored
 * cancellation type, decide which step comes next.
 */
package app.billing.subscription;

import android.app.Activity;
import android.content.Intent;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.EventLogger;
import app.analytics.events.InteractionType;
import app.billing.service.BillingService;
import app.billing.service.error.BillingErrorCode;
import app.billing.service.error.BillingException;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.SignInFeedback;
import app.log.Level;
import app.webbridge.NativeCallback;
import app.webview.bridge.NativeServiceBridge;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.module.upsell.RetentionOfferActivity;
import com.fenvovel.scout.service.billing.vo.CancelRequest;
import com.fenvovel.scout.service.billing.vo.ChargeAccount;
import com.fenvovel.scout.service.billing.vo.PaymentTransaction;
import com.fenvovel.scout.service.billing.vo.PurchaseRequest;
import com.fenvovel.scout.service.billing.vo.PurchaseResponse;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native service bridge for the retention offer page.
 */
public class RetentionOfferService extends NativeServiceBridge {

    /**
     * Held as a plain Activity so handleRequest can finish the page and write the chosen sku into
     * its intent.
     */
    public Activity activity;

    public RetentionOfferService(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns a status JSON echoing serviceId for every path except updateOffers, which returns
     * the offer data instead. NativeService.valueOf throws IllegalArgumentException for an unknown
     * name, and only JSONException is caught below.
     */
    @Override
    public JSONObject handleRequest(JSONObject payload, NativeCallback callback) {
        // Starts at 0 so the fallback return at the end can still echo a value if reading
        // serviceId throws.
        int serviceId = 0;
        try {
            serviceId = payload.getInt("serviceId");

            String serviceType = payload.getString("service");
            AppUtils.logErrorEvent(Level.info, getClass(), "Native service request name: " + serviceType);
            NativeService nativeService = NativeService.valueOf(serviceType);

            // Empty placeholder; only saveSelectedOffer gives it an offer code before the matching
            // loop below runs.
            TnOffer selectedOffer = new TnOffer();
            // Fetched before the switch because both updateOffers and the offer-matching loop
            // after the switch read it.
            ArrayList<TnOffer> list = SubscriptionManager2.getInstance().getAvailableOffers(true);

            switch (nativeService) {
                case navigatePage:
                    // Closes the page directly with no billing call.
                    activity.finish();
                    return AppUtils.buildStatusJson("success", serviceId);
                case updateOffers:
                    JSONObject data = buildOffersJson(list);
                    // Pushes the offers to the page as an "updateOptions" event and also returns
                    // the same object as the response data.
                    WebEventDispatcher.getInstance().dispatchEvent("updateOptions", data);
                    return AppUtils.buildResultJsonWithData("success", serviceId, data);
                case saveSelectedOffer:
                    // Without a "data" key no code is set and no analytics are logged, but the
                    // break still leads into the purchase flow after the switch.
                    if (payload.has("data")) {
                        selectedOffer.offerCode = payload.getString("data");
                        if (payload.has("feature")) {
                            payload.getString("feature");
                        }
                        AnalyticsLogger.logOpenUpgrade(AppSection.RETENTION.name(), InteractionType.SELECT.name(), null);
                        AppUtils.logAddToCartEvent(AppSection.RETENTION.name(), InteractionType.SELECT.name());
                    }
                    // Unlike the other cases, this one does not return, so execution continues
                    // into the offer matching, logging and navigation below.
                    break;
                case cancelSubscription:
                    AnalyticsLogger.logOpenUpgrade(AppSection.RETENTION.name(), InteractionType.CANCEL.name(), null);
                    AppUtils.logAddToCartEvent(AppSection.RETENTION.name(), InteractionType.CANCEL.name());

                    // Navigates to cancelSubscription only while no revoke has succeeded; the
                    // cancellation type is cleared first so executeRequest reads the cleared value
                    // from SessionStore.
                    if (!SessionStore.instance.isRevokeSuccess()) {
                        SessionStore.instance.clearCancellationType();
                        handler.navigateTo(RetentionOfferActivity.RetentionAction.cancelSubscription.name());
                    }
                    return AppUtils.buildStatusJson("success", serviceId);
            }

            // Log the purchase request for the selected offer
            try {
                // Compares codes ignoring case and does not stop at the first hit, so the last
                // matching offer wins. For example, data "ret50" against codes RET25 and RET50
                // selects the RET50 object. With no match the empty placeholder is kept.
                for (int i = 0; i < list.size(); i++) {
                    TnOffer offer = list.get(i);
                    if (offer.offerCode.equalsIgnoreCase(selectedOffer.offerCode)) {
                        selectedOffer = offer;
                    }
                }

                // Expiry is computed from the current time and logged with a null context, no
                // transaction id and 0 as the last argument.
                Date expiry = TnOffer.computeExpiry(selectedOffer, System.currentTimeMillis());
                EventLogger.logSubscriptionPurchase(null, selectedOffer.sku, null,
                        selectedOffer.offerCode, expiry.getTime(), 0);
            } catch (JSONException jsex) {
                AppUtils.logErrorEventWithCause(Level.debug, this.getClass(), "Error when send purchaseRequest log", jsex);
            }

            // The intent extra and the session keep the sku, while the purchase step later sends
            // the looked-up offer's offerCode as the request sku.
            activity.getIntent().putExtra("offer", selectedOffer.sku);
            SessionStore.instance.setOfferCode(selectedOffer.sku);

            // Resets the activity's static purchase state before a new navigation starts.
            RetentionOfferActivity.purchaseInProgress = false;
            RetentionOfferActivity.retryCount = 0;

            // An existing subscription is revoked first, with the cancellation type set to revoke.
            // Once a revoke has succeeded, the next step is a sync if a purchase already
            // succeeded, or the retention purchase otherwise.
            if (!SessionStore.instance.isRevokeSuccess()) {
                SessionStore.instance.putString(SessionStore.SessionKey.k_cancellationType.name(),
                        SubscriptionManager2.SubscriptionAction.revoke.name());
                handler.navigateTo(RetentionOfferActivity.RetentionAction.revokeSubscription.name());
            } else {
                if (SessionStore.instance.isPurchaseSuccess()) {
                    handler.navigateTo(RetentionOfferActivity.RetentionAction.syncPurchase.name());
                } else {
                    handler.navigateTo(RetentionOfferActivity.RetentionAction.purchaseRetentionOffer.name());
                }
            }

            return AppUtils.buildStatusJson("success", serviceId);

        } catch (JSONException jex) {
            AppUtils.logErrorEventWithCause(Level.error, RetentionOfferService.class, "Native service callback failed.", jex);
        }
        // Reached only after a JSONException. It still reports "success", with serviceId left at 0
        // if the exception came from reading it.
        return AppUtils.buildStatusJson("success", serviceId);
    }

    /**
     * Runs the billing step named by action and returns feedback. Success paths leave the new
     * SignInFeedback unfilled, except syncPurchase, which returns the manager's own result.
     */
    @Override
    public SignInFeedback executeRequest(String action) {
        SignInFeedback feedback = new SignInFeedback();

        RetentionOfferActivity.RetentionAction postAction = RetentionOfferActivity.RetentionAction.valueOf(action);
        switch (postAction) {
            case purchaseRetentionOffer:
                Intent intent = getIntent();

                // Reads the sku stored by handleRequest and resolves it to an offer through
                // findOfferByName. An empty or missing extra leaves tnOffer null.
                String offer = intent.getStringExtra("offer");
                TnOffer tnOffer = null;
                if (offer != null && offer.length() > 0) {
                    tnOffer = SubscriptionManager2.getInstance().findOfferByName(offer);
                }

                PurchaseRequest request = new PurchaseRequest();
                request.context = ContextFactory.instance.buildServiceContext("Purchase");
                // The request is built from the resolved offer's code, the session phone number as
                // a PTN charge account and the carrier name as the gateway.
                request.sku = tnOffer.offerCode;
                request.chargeAccount = new ChargeAccount(ChargeAccount.AccountType.PTN,
                        SessionStore.instance.getPhoneNumber());
                request.paymentGateway = SubscriptionManager2.getInstance().getCarrierName();

                Date expiry = TnOffer.computeExpiry(tnOffer, System.currentTimeMillis());

                try {
                    PurchaseResponse response = BillingService.purchase(request);
                    // Two status values are accepted as success: BillingErrorCode.OK and the
                    // literal 3112.
                    if (response.status.status == BillingErrorCode.OK.value() || response.status.status == 3112) {
                        try {
                            request.context.requestContext.code = "PurchaseSuccess";
                            PaymentTransaction tx = response.transaction;
                            if(tx != null) {
                                EventLogger.logSubscriptionPurchase(
                                        request.context, tnOffer.sku,
                                        tx.transactionId, tnOffer.offerCode, expiry.getTime(), 0);
                            }
                        } catch (JSONException jsex) {
                            AppUtils.logErrorEventWithCause(Level.debug, this.getClass(), "Error when send purchaseRequest log", jsex);
                        }
                        // Marks the purchase in SessionStore so that a later handleRequest pass
                        // picks syncPurchase over another purchase.
                        SessionStore.instance.setHasPurchased(Boolean.TRUE);
                        SessionStore.instance.putBoolean(SessionStore.SessionKey.k_isPurchaseSuccess.name(), Boolean.TRUE);
                        SessionStore.instance.setOfferCode(tnOffer.offerCode);

                        handler.navigateTo(RetentionOfferActivity.RetentionAction.syncPurchase.name());
                    } else {
                        try {
                            request.context.requestContext.code = "PurchaseFailure";
                            EventLogger.logSubscriptionPurchase(
                                    request.context, tnOffer.sku, null, tnOffer.offerCode, expiry.getTime(), 1);
                        } catch (JSONException jsex) {
                            AppUtils.logErrorEventWithCause(Level.debug, this.getClass(), "Error when send purchaseRequest log", jsex);
                        }
                        // Returns the gateway's own status and message to the caller; no
                        // navigation happens on failure.
                        feedback.category = SignInFeedback.ServiceGroup.billing;
                        feedback.status = response.status;
                        feedback.message = response.status.message;
                    }
                } catch (Exception bex) {
                    ServiceStatus status = new ServiceStatus();
                    // Any exception is caught here. BillingException maps to Timeout and anything
                    // else to GeneralInternalError, with no message set on the feedback.
                    if (bex instanceof BillingException) {
                        //A network error
                        status.status = BillingErrorCode.Timeout.value();
                    } else {
                        //An internal error
                        status.status = BillingErrorCode.GeneralInternalError.value();
                    }

                    feedback.category = SignInFeedback.ServiceGroup.billing;
                    feedback.status = status;

                    //Send failure event
                    request.context.requestContext.code = "PurchaseFailure";
                    // A failure event is logged with 1 as the last argument, the same value used
                    // for a non-success response.
                    try {
                        EventLogger.logSubscriptionPurchase(
                                request.context, tnOffer.sku, null, tnOffer.offerCode, expiry.getTime(), 1);
                    } catch (JSONException jsex) {
                        AppUtils.logErrorEventWithCause(Level.debug, RetentionOfferService.class, "Error when send purchaseFailure log", jsex);
                    }

                    AppUtils.logErrorEventWithCause(Level.debug, RetentionOfferService.class, "Error when purchase via billing gateway", bex);
                }
                break;
            // Revoke and cancel send the same request, built from the current subscription's offer
            // code and transaction id. Only the stored cancellation type tells them apart.
            case revokeSubscription:
            case cancelSubscription:
                TnSubscription subscription = SessionStore.instance.getCurrentSubscription();
                // This is the value handleRequest either set to revoke or cleared before
                // navigating.
                String cancellationType = SessionStore.instance.getCancellationType();
                CancelRequest cancelRequest = new CancelRequest();
                ServiceContext cancelContext = ContextFactory.instance.buildServiceContext("PurchaseCancelled");
                cancelRequest.context = cancelContext;
                cancelRequest.sku = subscription.offer.offerCode;
                cancelRequest.chargeAccount = new ChargeAccount(ChargeAccount.AccountType.PTN,
                        SessionStore.instance.getPhoneNumber());
                cancelRequest.paymentGateway = SubscriptionManager2.getInstance().getCarrierName();
                cancelRequest.transactionId = subscription.transaction.transactionId;
                cancelRequest.cancellationType = cancellationType;

                try {
                    BaseServiceResponse cancelResponse = BillingService.cancel(cancelRequest);
                    // Any status other than OK is passed back as feedback, and the revoke flag is
                    // left unchanged.
                    if (cancelResponse.status.status != BillingErrorCode.OK.value()) {
                        feedback.category = SignInFeedback.ServiceGroup.billing;
                        feedback.status = cancelResponse.status;
                        feedback.message = cancelResponse.status.message;
                    } else {
                        //Cancellation succeeded; remember whether it was a revoke.
                        if (cancellationType.equalsIgnoreCase(SubscriptionManager2.SubscriptionAction.revoke.name())) {
                            // Only a cancellation type equal to revoke, ignoring case, sets the
                            // flag. Any other successful cancel resets it to false.
                            SessionStore.instance.setRevokeSuccess(true);
                        } else {
                            SessionStore.instance.setRevokeSuccess(false);
                        }

                        // Navigation happens before the event log, so a logging failure does not
                        // stop the sync step.
                        handler.navigateTo(RetentionOfferActivity.RetentionAction.syncPurchase.name());

                        // Logs with the subscription's end time and 2 as the last argument. The
                        // offer code is stored inside this try, so a JSONException from the log
                        // skips storing it.
                        try {
                            EventLogger.logSubscriptionPurchase(
                                    cancelContext, subscription.offer.sku, subscription.transaction.transactionId,
                                    subscription.offer.offerCode, subscription.endTime, 2);

                            //Keep the cancelled subscription's offer code.
                            SessionStore.instance.setOfferCode(subscription.offer.offerCode);
                        } catch (JSONException jsex) {
                            AppUtils.logErrorEventWithCause(Level.error, this.getClass(),
                                    "cancelSubscription", jsex);
                        }
                    }
                } catch (BillingException bex) {
                    // Only BillingException is caught on this path and reported as Timeout with
                    // the common network error text.
                    ServiceStatus status = new ServiceStatus();

                    //A timeout exception
                    status.status = BillingErrorCode.Timeout.value();
                    feedback.category = SignInFeedback.ServiceGroup.billing;
                    feedback.status = status;
                    feedback.message = getString(R.string.commonNetworkError);
                }

                break;
            case syncPurchase:
                // Replaces the prepared feedback entirely with the subscription manager's sync
                // result.
                feedback = SubscriptionManager2.getInstance().syncSubscription();
                break;
        }

        return feedback;
    }

    /**
     * Builds {"isFreeTrial": false, "offers": [...]}, with each entry holding the code,
     * description and price value. An empty list gives an empty "offers" array.
     */
    public final JSONObject buildOffersJson(ArrayList<TnOffer> offers) {
        JSONObject responseJson = new JSONObject();
        JSONArray offersJsonArray = new JSONArray();
        try {
            responseJson.put("isFreeTrial", false);
            for (TnOffer offer : offers) {
                JSONObject offerJson = new JSONObject();
                offerJson.put("offer_code", offer.offerCode);
                offerJson.put("offer_name", offer.description);
                offerJson.put("offer_price", offer.price.value);

                offersJsonArray.put(offerJson);
            }
            responseJson.put("offers", offersJsonArray);
        } catch (JSONException e) {
            // On a JSONException the partly built object is still returned, possibly without the
            // "offers" key.
            e.printStackTrace();
        }
        return responseJson;
    }

}
