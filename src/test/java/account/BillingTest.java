package account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.subscription.SubscriptionManager2;
import app.billing.subscription.UpSellOptionsService;
import app.datastore.SessionStore;
import app.placemark.PlaceType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.upsell.PurchaseSucActivity;
import com.fenvovel.scout.module.upsell.SubscriptionStatusActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.scout.service.billing.vo.GetSubscriptionResponse;
import com.fenvovel.scout.service.billing.vo.PaymentTransaction;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

    /** Presses "drive" in route planning; returns the screen that the press starts for a result. */
    static ShadowActivity.IntentForResult drive(RoutePlanningActivity planner) {
        AppStart.click(planner.findViewById(R.id.routePlanningDriveButton));
        return shadowOf(planner).getNextStartedActivityForResult();
    }

    @Test
    public void purchaseOnTheUpsellPageFailsAndTheUserStaysFree() throws Exception {
        StandInServer.start();
        SessionStore.instance.setPhoneNumber("4085551234");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Entity destination = new Entity();
        destination.name = "Market and 2nd";
        destination.rooftopGeocode = new LatLon();
        destination.rooftopGeocode.lat = 37.777;
        destination.rooftopGeocode.lon = -122.4125;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RoutePlanningActivity.launchWithResolvedDriveType(caller, destination, PlaceType.address);
        ActivityController<RoutePlanningActivity> planning = Robolectric.buildActivity(RoutePlanningActivity.class,
                shadowOf(caller).getNextStartedActivity()).create();
        // the GL thread's part once the window has a surface (Robolectric makes no EGL surface)
        GLMapSurfaceView map = planning.get().findViewById(R.id.commonMapSurfaceView);
        map.renderer.onSurfaceCreated(null, null);
        map.renderer.onSurfaceChanged(null, 720, 1280);
        RoutePlanningActivity planner = planning.start().postCreate(null).resume().visible().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.7650);
        fix.setLongitude(-122.4350);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        for (int i = 0; i < 300 && planner.getIntent().getParcelableArrayListExtra(RoutePlanningActivity.ExtraKey.routes.name()) == null; i++) {
            settle(2);
        }
        assertNotNull(planner.getIntent().getParcelableArrayListExtra(RoutePlanningActivity.ExtraKey.routes.name()));

        // a free user's drive opens the upsell instead of navigation
        ShadowActivity.IntentForResult next = drive(planner);
        assertEquals(UpSellOptionsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(3002, next.requestCode);
        UpSellOptionsActivity upsell = Robolectric.buildActivity(UpSellOptionsActivity.class, next.intent).setup().get();
        assertTrue(upsell.fromRoutePlanning);
        UpSellOptionsService page = (UpSellOptionsService) upsell.presenter;
        // the purchase page is what the web view loads
        String url = shadowOf((WebView) upsell.webContainer.getWebView()).getLastLoadedUrl();
        assertEquals("file:///android_asset/app/purchase/android/htmlPurchase/purchase.html", url);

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
        // the stand-in's refusal is what the user is told; the user stays free
        assertEquals("No payment method for scout_premium_month on this account", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionStore.instance.isPurchaseSuccess());
        assertFalse(SubscriptionManager2.getInstance().isPremium());

        // so the next drive offers the upsell again
        upsell.finish();
        next = drive(planner);
        assertEquals(UpSellOptionsActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void aPaidPlanReachesTheThankYouAndStatusScreens() throws Exception {
        StandInServer.start();
        SessionStore.instance.setPhoneNumber("4085551234");
        // the test, not the stand-in, makes the user paid: a billing answer with an active monthly plan
        long now = System.currentTimeMillis();
        GetSubscriptionResponse paid = new GetSubscriptionResponse();
        paid.subscriptions = new ArrayList<>();
        paid.subscriptions.add(new PaymentTransaction(new JSONObject().put("transaction_id", "tx-1")
                .put("sku", "scout_premium_month").put("status", "ACTIVE").put("start_time", now - 86400000L)
                .put("end_time", now + 29 * 86400000L).put("update_time", now)));
        SubscriptionManager2 subscriptions = SubscriptionManager2.getInstance();
        subscriptions.recordSubscriptions(subscriptions.loadAvailableOffers(), paid);
        subscriptions.applyOfferSettings();
        SessionStore.instance.setOfferCode("scout_premium_month");
        assertTrue(subscriptions.isPremium());

        UpSellOptionsActivity upsell = Robolectric.buildActivity(UpSellOptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpSellOptionsActivity.class)).setup().get();
        upsell.showPurchaseResult();
        Intent next = shadowOf(upsell).getNextStartedActivity();
        assertEquals(PurchaseSucActivity.class.getName(), next.getComponent().getClassName());
        Activity thanks = Robolectric.buildActivity(PurchaseSucActivity.class, next).setup().get();
        AppStart.click(thanks.findViewById(R.id.okeyBtn));
        assertTrue(thanks.isFinishing());

        // the profile's upgrade row now opens the status screen with that plan
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfile(caller, R.xml.profile, "Profile");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        PreferenceFragment rows = (PreferenceFragment) profile.getFragmentManager().findFragmentByTag("profileFragmentTag");
        Object upgrade = rows.findPreference(profile.getString(R.string.profileKeyUpgrade));
        ListView list = rows.getView().findViewById(android.R.id.list);
        int row = 0;
        while (list.getAdapter().getItem(row) != upgrade) {
            row++;
        }
        // the user scrolls to the row and taps it
        list.setSelection(row);
        settle(2);
        AppStart.clickRow(list, row);
        Intent statusIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(SubscriptionStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        SubscriptionStatusActivity status = Robolectric.buildActivity(SubscriptionStatusActivity.class, statusIntent).setup().get();
        assertEquals("Scout Premium, 1 month", ((TextView) status.findViewById(R.id.subscription_desc)).getText().toString());
        assertEquals("$4.99", ((TextView) status.findViewById(R.id.subscription_status)).getText().toString());

        // cancelling asks the billing service, which (unpaid stand-in) has no such product: the user is told
        AppStart.click(status.findViewById(R.id.cancel_button));
        status.onLocationSettingDialogButton("2131296401", DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 60 && !status.isFinishing(); i++) {
            settle(1);
        }
        assertTrue(status.isFinishing());
        assertEquals("No active subscription for scout_premium_month", ShadowToast.getTextOfLatestToast());
    }
}
