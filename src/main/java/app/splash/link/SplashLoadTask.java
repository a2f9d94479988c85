/*
 * Loads startup data on a background thread while the splash screen shows, then hands control back
 * to the activity to move on. doInBackground calls initBackgroundData, which puts the legal URLs
 * on the activity's intent and prepares the database, locale, session, caches, categories,
 * subscription state, advertising id and paywall limits. It then waits so the splash lasts at
 * least one second unless fastLaunch is set, and runs the legacy data migration. It always returns
 * 1, so onPostExecute routes to the next screen.
 */
package app.splash.link;

import android.content.Intent;
import android.os.AsyncTask;

import app.util.AppUtils;

import app.cache.db.DatabaseInitializer;
import app.cache.db.UserServiceManager;
import app.config.legal.ExternalUrls;
import app.config4.LocaleHelper;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.SessionStore;
import app.datastore.UpgradeStore;
import app.dialog.request.SessionManager;
import app.dialog.request.SignInFeedback;
import app.dialog.request.SignInManager;
import app.log.Level;
import app.place.category.board.PoiBoardBuilder;
import app.services.CategoryLoader;
import app.services.OffersManager;
import app.billing.subscription.SubscriptionFlags;
import app.billing.subscription.SubscriptionManager2;
import app.userdata.UserDataStore;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fenvovel.scout.data.vo.offer.TnPaywall;
import com.fenvovel.scout.module.splash.SplashActivity;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashLoadTask extends AsyncTask {
    /**
     * Splash activity whose intent receives the URLs and whose context is used for loading;
     * onPostExecute also calls routeToNextScreen on it.
     */
    public SplashActivity activity;

    public SplashLoadTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Steps run in sequence; a throw from any step outside the guarded database and advertising-id
     * calls ends the method, and doInBackground catches it, so the later steps are skipped.
     */
    public final void initBackgroundData() {
        String urlTermsOfService = ExternalUrls.instance.termsUrl;
        // The URLs go on the activity's own intent, so later readers of that intent find them
        // under the IntentExtra names.
        this.activity.getIntent().putExtra(SplashActivity.IntentExtra.tocUrl.name(), urlTermsOfService);
        String urlPrivacyPolicy = ExternalUrls.instance.privacyUrl;
        this.activity.getIntent().putExtra(SplashActivity.IntentExtra.privacyUrl.name(), urlPrivacyPolicy);
        // A failed database init is logged and loading continues.
        try {
            ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        } catch (Throwable th) {
            AppUtils.logErrorEvent(Level.warn, SplashLoadTask.class, "init user service failed.");
        }
        LocaleHelper.applyLocale();
        SessionManager.instance.start();
        DashboardStore.Holder.INSTANCE.getLastLocationAddress();
        AddressCache.instance.getHomeEntity();
        CategoryLoader.instance.initCategoryPaths();
        CategoryLoader.instance.loadCategories(this.activity.getApplication(), CategoryLoader.CategoryType.all);
        CategoryLoader.instance.loadCategories(this.activity.getApplication(), CategoryLoader.CategoryType.dashboard);
        CategoryLoader.instance.loadCategories(this.activity.getApplication(), CategoryLoader.CategoryType.event);
        CategoryLoader.instance.loadCategories(this.activity.getApplication(), CategoryLoader.CategoryType.poi);
        PoiBoardBuilder.preloadPoiDrawables(this.activity);
        PoiBoardBuilder.preloadPoiDrawables(this.activity);
        SubscriptionManager2.getInstance().syncSubscription();
        SubscriptionManager2.getInstance().applyOfferSettings();
        // Premium users who are still anonymous get a sign-in attempt, and its feedback is
        // discarded.
        if (SubscriptionManager2.getInstance().isPremium() && SessionStore.instance.isAnonymousUser()) {
            SignInFeedback signInFeedback = new SignInFeedback();
            SignInManager.getInstance().signIn(signInFeedback);
        }
        try {
            // The advertising id is stored only when an info object comes back; the three checked
            // failures are logged and leave the stored value as it was.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.activity);
            if (advertisingIdInfo != null) {
                SessionStore.instance.putString(SessionStore.SessionKey.k_advertising_id.name(), advertisingIdInfo.getId());
            }
        } catch (IOException e) {
            AppUtils.logErrorEventWithCause(Level.warn, SplashLoadTask.class, "get Advertising Id failed", e);
        } catch (GooglePlayServicesNotAvailableException e2) {
            AppUtils.logErrorEventWithCause(Level.warn, SplashLoadTask.class, "get Advertising Id failed", e2);
        } catch (GooglePlayServicesRepairableException e3) {
            AppUtils.logErrorEventWithCause(Level.warn, SplashLoadTask.class, "get Advertising Id failed", e3);
        }
        SubscriptionFlags instance2 = SubscriptionFlags.getInstance();
        Objects.requireNonNull(instance2);
        // With no offers the flags keep their current values; a missing paywall_option makes
        // getJSONObject throw before any flag is assigned.
        JSONObject offers = OffersManager.instance.getOffers();
        TnPaywall tnPaywall = new TnPaywall();
        if (offers != null) {
            try {
                tnPaywall.fromJson(offers.getJSONObject("paywall_option"));
                instance2.mode = tnPaywall.navigationFreeTimes;
                instance2.level = tnPaywall.navigationSessionRestoreMinutes;
                instance2.mapTrafficFreeTrialHours = tnPaywall.trafficFreeHours;
                instance2.dsrTrialLimit = tnPaywall.dsrFreeTimes;
            } catch (JSONException e4) {
                AppUtils.logErrorEventWithCause(Level.warn, SubscriptionFlags.class, "retention offer option JSONException", e4);
            }
        }
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        boolean addressesLoaded;
        long sleepMillis;
        long startTime = System.currentTimeMillis();
        // fastLaunch defaults to false, so the minimum splash time applies unless the caller sets
        // it.
        boolean fastLaunch = this.activity.getIntent().getBooleanExtra(SplashActivity.IntentExtra.fastLaunch.name(), false);
        try {
            // Any failure while loading is logged, so the splash still finishes and routes on.
            initBackgroundData();
        } catch (Throwable th) {
            AppUtils.logErrorEventWithCause(Level.warn, SplashLoadTask.class, "load background data failed during splash task.", th);
        }
        if (!fastLaunch) {
            // Keep the splash screen visible for at least one second
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >= 1000) {
                sleepMillis = 0;
            } else {
                sleepMillis = 1000 - elapsed;
            }
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                AppUtils.logErrorEventWithCause(Level.warn, SplashLoadTask.class, "thread sleep failed during splash task.", e);
            }
        }
        // After a successful migration, the import flag is set only if both the favorite and the
        // recent addresses loaded as non-null.
        if (UpgradeStore.INSTANCE.migrateLegacyData(this.activity)) {
            UserDataStore.loadAddresses(this.activity);
            if (UserDataStore.favoriteAddress == null || UserDataStore.recentAddress == null) {
                addressesLoaded = false;
            } else {
                addressesLoaded = true;
            }
            if (addressesLoaded) {
                UpgradeStore.INSTANCE.setImportData(true);
            }
        }
        // The result is always 1, and onPostExecute checks for that value before routing.
        return 1;
    }

    @Override
    public void onPostExecute(Object obj) {
        if (((Integer) obj).intValue() == 1) {
            this.activity.routeToNextScreen();
        }
    }
}
