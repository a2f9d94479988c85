package account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.billing.subscription.SubscriptionManager2;
import app.billing.subscription.UpSellOptionsService;
import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.upsell.PurchaseSucActivity;
import com.fenvovel.scout.module.upsell.SubscriptionStatusActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upsell and subscriptions against the unpaid billing stand-in; only the test sets a paid plan. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void purchaseOnTheUpsellPageFailsAndTheUserStaysFree() throws Exception {
        StandInServer.start();
        SessionStore.instance.setPhoneNumber("4085551234");
        UpSellOptionsActivity upsell = Robolectric.buildActivity(UpSellOptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpSellOptionsActivity.class)).setup().get();
        UpSellOptionsService page = (UpSellOptionsService) upsell.presenter;

        // what the purchase page asks through the native bridge
        JSONObject options = page.handleRequest(new JSONObject("{\"serviceId\":1,\"service\":\"getPurchaseOptions\"}"), null);
        assertEquals("success", options.getString("status"));
        assertTrue(options.getJSONObject("data").getJSONArray("offers").length() >= 2);
        page.handleRequest(new JSONObject("{\"serviceId\":2,\"service\":\"onPurchase\",\"data\":\"scout_premium_month\"}"), null);
        settle(5);
        upsell.onLocationSettingDialogButton("confirmPurchase", DialogInterface.BUTTON_POSITIVE);
        settle(60);

        boolean purchaseSent = false;
        for (StandInServer.Request request : StandInServer.requests) {
            purchaseSent |= request.path.endsWith("/billing/v1/purchase") && request.bodyText().contains("scout_premium_month");
        }
        assertTrue(purchaseSent);
        assertFalse(SessionStore.instance.isPurchaseSuccess());
        assertFalse(SubscriptionManager2.getInstance().isPremium());
    }

    @Test
    public void aPaidPlanReachesTheThankYouAndStatusScreens() throws Exception {
        StandInServer.start();
        // the test, not the stand-in, makes the user paid
        JSONObject offers = new JSONObject(new String(readAsset("service/user/en_US/offers.json"), "UTF-8"));
        JSONObject premium = offers.getJSONArray("available_offers").getJSONObject(1);
        long now = System.currentTimeMillis();
        JSONObject subscription = new JSONObject()
                .put("subscribed_offer", premium)
                .put("start_time", now - 86400000L).put("end_time", now + 29 * 86400000L).put("update_time", now)
                .put("transaction", new JSONObject().put("transaction_id", "tx-1").put("sku", "scout_premium_month")
                        .put("status", "ACTIVE").put("start_time", now - 86400000L).put("end_time", now + 29 * 86400000L)
                        .put("update_time", now));
        SessionStore.instance.putLong("ActiveSubscriptionCount", 1L);
        SessionStore.instance.putString("ActiveSubscription0", subscription.toString());
        SessionStore.instance.setOfferCode("scout_premium_month");
        assertTrue(SubscriptionManager2.getInstance().isPremium());

        UpSellOptionsActivity upsell = Robolectric.buildActivity(UpSellOptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpSellOptionsActivity.class)).setup().get();
        upsell.showPurchaseResult();
        Intent next = shadowOf(upsell).getNextStartedActivity();
        assertEquals(PurchaseSucActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PurchaseSucActivity.class, next).setup();

        Activity status = Robolectric.buildActivity(SubscriptionStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscriptionStatusActivity.class)).setup().get();
        assertEquals("Scout Premium, 1 month", ((TextView) status.findViewById(R.id.subscription_desc)).getText().toString());
    }

    static byte[] readAsset(String path) throws Exception {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return in.readAllBytes();
        }
    }
}
