package app.billing.subscription;

import app.billing.service.BillingService;
import app.billing.service.error.BillingErrorCode;
import app.billing.service.error.BillingException;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.module.upsell.SubscriptionStatusActivity;
import com.fenvovel.scout.service.billing.vo.CancelRequest;
import com.fenvovel.scout.service.billing.vo.ChargeAccount;

/**
 * Presenter of the subscription status screen: cancels the current subscription through the
 * billing service, then syncs the subscriptions so the screen shows what the service now holds.
 */
public class SubscriptionStatusService extends BasePresenter {

    public SubscriptionStatusService(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest(String action) {
        SignInFeedback feedback = new SignInFeedback();

        SubscriptionStatusActivity.SubscriptionAction postAction = SubscriptionStatusActivity.SubscriptionAction.valueOf(action);
        switch (postAction) {
            case cancelSubscription:
                TnSubscription subscription = SessionStore.instance.getCurrentSubscription();
                CancelRequest cancelRequest = new CancelRequest();
                ServiceContext cancelContext = ContextFactory.instance.buildServiceContext("PurchaseCancelled");
                cancelRequest.context = cancelContext;
                cancelRequest.sku = subscription.offer.offerCode;
                cancelRequest.chargeAccount = new ChargeAccount(ChargeAccount.AccountType.PTN,
                        SessionStore.instance.getPhoneNumber());
                cancelRequest.paymentGateway = SubscriptionManager2.getInstance().getCarrierName();
                cancelRequest.transactionId = subscription.transaction == null ? null : subscription.transaction.transactionId;
                cancelRequest.cancellationType = SessionStore.instance.getCancellationType();

                try {
                    BaseServiceResponse cancelResponse = BillingService.cancel(cancelRequest);
                    if (cancelResponse.status.status != BillingErrorCode.OK.value()) {
                        feedback.category = SignInFeedback.ServiceGroup.billing;
                        feedback.status = cancelResponse.status;
                        feedback.message = cancelResponse.status.message;
                    } else {
                        handler.navigateTo(SubscriptionStatusActivity.SubscriptionAction.syncPurchase.name());
                    }
                } catch (BillingException bex) {
                    ServiceStatus status = new ServiceStatus();
                    status.status = BillingErrorCode.Timeout.value();
                    feedback.category = SignInFeedback.ServiceGroup.billing;
                    feedback.status = status;
                    feedback.message = getString(R.string.commonNetworkError);
                    AppUtils.logErrorEventWithCause(Level.debug, SubscriptionStatusService.class, "cancelSubscription failed", bex);
                }
                break;
            case syncPurchase:
                // The sync result replaces the whole feedback object.
                feedback = SubscriptionManager2.getInstance().syncSubscription();
                break;
        }
        return feedback;
    }
}
