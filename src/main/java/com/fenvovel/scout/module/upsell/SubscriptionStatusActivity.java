/*
 * Shows the current subscription's plan, price and status and lets the user cancel it, possibly
 * diverting to the retention offer first. onCreate fills the views from SessionStore's current
 * subscription, and the cancel button opens a yes/no confirmation whose answer arrives in
 * onLocationSettingDialogButton. A confirmed cancel either launches RetentionOfferActivity, when
 * the carrier and offer rules allow it, or issues the cancelSubscription request, for which
 * handleUnknownRequest shows a progress dialog. handleFragmentEvent answers a successful sync with
 * a thank-you dialog whose dismissal finishes the activity, while onUnhandledDialogClick just
 * dismisses progress and finishes.
 */
package com.fenvovel.scout.module.upsell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppUtils;

import app.services.OffersManager;
import app.datastore.SessionStore;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.InteractionType;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.billing.subscription.SubscriptionManager2;
import app.billing.subscription.SubscriptionStatusService;
import app.log.Level;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnPayPeriod;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.log.Analytics.PlanCancelLog;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionStatusActivity extends BaseActivity {
    public enum SubscriptionAction {
        cancelSubscription,
        syncPurchase
    }

    ;
    /**
     * Earliest time, in epoch milliseconds, at which the retention offer may be proposed: the
     * subscription start adjusted by the configured minimum usage period. It stays 0 until
     * computed, and a JSON error leaves whatever value it already held.
     */
    public long retentionOfferTime;
    public static final int defaultCode = 0;

    @Override
    public BasePresenter createPresenter() {
        return new SubscriptionStatusService(this);
    }

    @Override
    public void onUnhandledClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            AnalyticsLogger.logPlanCancel(PlanCancelLog.CancelAction.CLICK.name(), null);
            // The numeric string is only a dialog tag. onLocationSettingDialogButton compares
            // against the same literal, so the two must change together.
            showDialogWithButtons("2131296401", R.string.SubScriptionConfirm, new int[]{R.string.commonYes, R.string.commonNo}, true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_status);
        // With no current subscription, the layout is left with its default contents.
        TnSubscription tnSubscription = SessionStore.instance.getCurrentSubscription();
        if (tnSubscription != null) {
            Button cancel_btn = (Button) findViewById(R.id.cancel_button);
            TextView desc = (TextView) findViewById(R.id.subscription_desc);
            TextView statusTV = (TextView) findViewById(R.id.subscription_status);

            TextView priceTV = (TextView) findViewById(R.id.subscription_price);
            TextView subsCriptionCamcel = (TextView) findViewById(R.id.subscriptionCancel_desc);

            if (desc != null) {
                desc.setText(R.string.ScoutPlusTitle);
                // Builds text like "3 months" from a pay period whose value is "3" and whose unit
                // name lowercases to "month"; a value of 1 drops the plural s. The value must
                // parse as an integer.
                TnPayPeriod payPeroid = tnSubscription.offer.payPeriod;
                if (payPeroid != null) {
                    int number = Integer.parseInt(payPeroid.value);
                    String time = payPeroid.unit.name().toLowerCase();
                    desc.setText(getString(R.string.ScoutPlusTitle, (number + " " + (number > 1 ? time + "s" : time))));
                }
            }

            try {
                String status = "";
                // With a receipt, the status comes from receipt_status inside the receipt JSON and
                // stays empty when that key is absent; without a receipt it is the transaction
                // status name. Only "ACTIVE" takes the first branch.
                if (tnSubscription.receipt != null) {
                    if (new JSONObject(tnSubscription.receipt.receiptData).has("receipt_status"))
                        status = new JSONObject(tnSubscription.receipt.receiptData).getString("receipt_status");
                } else status = tnSubscription.transaction.status.name();
                String iso = tnSubscription.offer.price.isoCode;
                String price = tnSubscription.offer.price.value;
                if (status != null && status.equals("ACTIVE")) {
                    priceTV.setVisibility(View.VISIBLE);

                    // A price that parses to zero, such as "0.00", shows the free label. Otherwise
                    // the ISO code is put directly in front of the price, with no space.
                    if (Float.parseFloat(price) == 0.0f)
                        statusTV.setText(R.string.ScoutforFree);
                    else statusTV.setText(iso + price);
                    // Only the two recurring charge types show the cancel button. Other types hide
                    // it as INVISIBLE, which keeps its space. The cancellation note follows the
                    // button only when isCarrierAtt is true.
                    if (tnSubscription.offer.paymentType == TnOffer.ChargeType.EXTERNAL_RECURRING_CHARGE || tnSubscription.offer
                            .paymentType == TnOffer.ChargeType.RECURRING_CHARGE) {
                        cancel_btn.setVisibility(View.VISIBLE);
                        if (SessionStore.instance.isCarrierAtt())
                            subsCriptionCamcel.setVisibility(View.VISIBLE);
                    } else {
                        cancel_btn.setVisibility(View.INVISIBLE);
                        if (SessionStore.instance.isCarrierAtt())
                            subsCriptionCamcel.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Any status other than ACTIVE shows the end date in month-day-year form with
                    // dashes, hides the cancel button and moves the price into the price line.
                    SimpleDateFormat s = new SimpleDateFormat("MM-dd-yyyy");
                    Date endDate = new Date(tnSubscription.endTime.longValue());
                    String expiredEndDate = s.format(endDate);
                    if (statusTV != null && tnSubscription.offer != null)
                        statusTV.setText(getString(R.string.SubscriptionDescription, expiredEndDate));
                    cancel_btn.setVisibility(View.INVISIBLE);
                    priceTV.setVisibility(View.VISIBLE);
                    priceTV.setText(getString(R.string.price, (iso + price)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean hasPermission(final String requestType) {
        // Only cancelSubscription is permitted; syncPurchase never is.
        boolean hasPermission = SubscriptionAction.cancelSubscription.name().equals(requestType);
        return hasPermission && !(((Object) this) instanceof AddressSetupActivity);

    }

    @Override
    public void onLocationSettingDialogButton(String switchActivityRequestAction, int which) {

        TnSubscription tnSubscription = SessionStore.instance.getCurrentSubscription();

        // Only the positive button of the cancel confirmation gets here. A negative answer, or any
        // tag other than "confirmDialog", falls through to the final branch and logs a BACK cancel
        // action.
        if (switchActivityRequestAction.equals("2131296401") && which == DialogInterface.BUTTON_POSITIVE) {
            //Upsell
            TnOffer offer = tnSubscription.offer;
            // Cancelling a subscription that is itself the retention offer records
            // k_isCanceledRetention, which blocks the retention offer below, now and on later
            // cancels.
            if (offer.name.equalsIgnoreCase(SubscriptionManager2.OfferType.retention_offer.name()))
                SessionStore.instance.putBoolean(SessionStore.SessionKey.k_isCanceledRetention.name(), true);

            //show dialog retention offer
            if (SessionStore.instance.isCarrierAtt() && !SessionStore.instance
                    .readBoolean(SessionStore.SessionKey.k_isCanceledRetention.name()) && !Boolean
                    .valueOf(SessionStore.instance.readString(SessionStore.SessionKey
                            .k_isRetentionOffer.name()))) {
                TnSubscription currentSubscription = SessionStore.instance.getCurrentSubscription();
                long purchaseTime = currentSubscription.startTime;
                long endTime = currentSubscription.endTime;

                JSONObject object = OffersManager.instance.getOffers();
                try {
                    JSONObject retentionOfferOption = object.getJSONObject("retention_offer_option");
                    TnPayPeriod minimumUsageToTakeOffer = new TnPayPeriod();
                    minimumUsageToTakeOffer.fromJson(retentionOfferOption
                            .getJSONObject("minimum_usage_time_to_take_offer"));

                    TnPayPeriod offerAvailableAfterCancel = new TnPayPeriod();
                    offerAvailableAfterCancel.fromJson(retentionOfferOption
                            .getJSONObject("offer_available_time_after_cancel"));

                    // retentionOfferTime becomes the start time after TnOffer.addPayPeriod applies
                    // the minimum usage period to it. The end-based value computed below does not
                    // feed any check here.
                    GregorianCalendar purchaseDate = new GregorianCalendar();
                    purchaseDate.setTimeInMillis(purchaseTime);
                    TnOffer.addPayPeriod(purchaseDate, minimumUsageToTakeOffer.unit, minimumUsageToTakeOffer.value);
                    retentionOfferTime = purchaseDate.getTimeInMillis();
                    GregorianCalendar endDate = new GregorianCalendar();
                    endDate.setTimeInMillis(endTime);
                    TnOffer.addPayPeriod(endDate, offerAvailableAfterCancel.unit, offerAvailableAfterCancel.value);
                    long offerTimeByEnd = endDate.getTimeInMillis();
                } catch (JSONException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "retention offer option JSONException", e);
                }

                String offerName = currentSubscription.offer.name;
                boolean retentionOfferAvailable = false;
                TnOffer currentOffer = SubscriptionManager2.getInstance().findOfferByName(offerName);
                // Only month_purchase and month_promotion offers qualify, and only once the
                // current time is past retentionOfferTime. An offer name that findOfferByName
                // cannot resolve never qualifies.
                if (currentOffer != null && currentOffer.name.equals("month_purchase") && System.currentTimeMillis() > retentionOfferTime)
                    retentionOfferAvailable = true;

                if (currentOffer != null && currentOffer.name.equals("month_promotion") && System.currentTimeMillis() > retentionOfferTime)
                    retentionOfferAvailable = true;

                if (retentionOfferAvailable) {
                    //show retention offer dialog
                    getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), AppSection.RETENTION.name());
                    AnalyticsLogger.logOpenUpgrade(AppSection.RETENTION.name(), InteractionType.POPUP.name(), null);
                    AppUtils.logAddToCartEvent(AppSection.RETENTION.name(), InteractionType.POPUP.name());
                    // Marks the offer as shown and clears the revoke-success flag, which
                    // RetentionOfferActivity reads in its back handling and progress-dialog
                    // checks. Returning here skips the cancel request.
                    SessionStore.instance.putString(SessionStore.SessionKey.k_isRetentionOffer.name(), "" + Boolean.TRUE);
                    SessionStore.instance.setRevokeSuccess(false);
                    Intent retentionOfferIntent = new Intent();
                    retentionOfferIntent.setClass(this, RetentionOfferActivity.class);
                    retentionOfferIntent.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), ((Object) this) instanceof ProfileActivity);
                    startActivity(retentionOfferIntent);
                    return;
                }
            }

            // Reached whenever the retention offer is not proposed.
            navigateTo(SubscriptionAction.cancelSubscription.name());
        } else if (switchActivityRequestAction.equals("confirmDialog")) {
            // The thank-you dialog from handleFragmentEvent uses this tag, so any of its buttons
            // closes the activity.
            finish();
        } else AnalyticsLogger.logPlanCancel(PlanCancelLog.CancelAction.BACK.name(), null);
    }

    @Override
    public void onUnhandledDialogClick(String actionStr) {
        // valueOf throws IllegalArgumentException for a name outside SubscriptionAction.
        final SubscriptionAction action = SubscriptionAction.valueOf(actionStr);
        switch (action) {
            case cancelSubscription:
            case syncPurchase:
                // Both actions end the same way: the "progressDialog" spinner is dismissed and the
                // activity closes.
                dialogHelper.dismissIfCurrent("progressDialog");
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void handleFragmentEvent(String actionStr) {
        final SubscriptionAction action = SubscriptionAction.valueOf(actionStr);
        switch (action) {
            case syncPurchase:
                // Both branches close the progress dialog and show the same thank-you dialog. The
                // retention branch also sets k_isCanceledRetention, so that plan is not offered
                // again. Nothing is shown when there is no subscription or its offer name is
                // empty.
                if (SessionStore.instance.getCurrentSubscription() != null) {
                    String offerName = SessionStore.instance.getCurrentSubscription().offer.name;
                    if (!TextUtils.isEmpty(offerName)) {
                        TnOffer offer = SubscriptionManager2.getInstance().findOfferByName(offerName);
                        if (!TextUtils.isEmpty(offer.name) && offer.name.equalsIgnoreCase("retention_offer")) {
                            dialogHelper.dismissIfCurrent("progressDialog");
                            SessionStore.instance.putBoolean(SessionStore.SessionKey.k_isCanceledRetention.name(), true);
                            showDialog("confirmDialog", getString(R.string.ThankYouTitle), R.string.ThankYouTitle, getString(R
                                    .string.SubScriptionSuccess), R.string.SubScriptionSuccess, new int[]{R.string.commonOk}, true);
                        } else {
                            //show normal messge
                            dialogHelper.dismissIfCurrent("progressDialog");
                            showDialog("confirmDialog", getString(R.string.ThankYouTitle), R.string.ThankYouTitle, getString(R
                                    .string.SubScriptionSuccess), R.string.SubScriptionSuccess, new int[]{R.string.commonOk}, true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleUnknownRequest(final String requestType) {
        SubscriptionAction action = SubscriptionAction.valueOf(requestType);
        switch (action) {
            case cancelSubscription:
                // Only cancellation gets a progress dialog, tagged "progressDialog" to match the
                // dismiss calls above. syncPurchase shows nothing, and true is returned either
                // way.
                showProgressDialog("progressDialog", getString(R.string.cancelling), false);
                break;
            case syncPurchase:
                break;
        }
        return true;
    }

}
