/*
 * Shared base for the app's screens: it tracks every live instance in a static list, routes
 * clicks, dialog callbacks and activity results to fragments or subclass hooks, and drives runtime
 * permission requests and the voice search (DSR) trial and upsell gate. Pausing and resuming also
 * pauses and resumes an embedded map's GL render thread through a wait-and-notify handshake, and
 * picks the map's day or night colours from the user setting, sunlight at the current location and
 * dark mode. The static exiting flag links exitApp, which finishes every tracked screen and later
 * kills the process, with onResume, which clears the flag and so stops a pending kill. Intent
 * extras written and read through the typed helpers are serialized on one lock.
 */
package app.dialog.request;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;


import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.InteractionType;
import app.billing.subscription.SubscriptionFlags;
import app.context.ContextFactory;
import app.core.activity.AppRuntime;
import app.dashboard.activity.ActivityRecognitionManager;
import app.datastore.DatabaseHelper;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.gpstracking.GpsTrackingManager;
import app.lifecycle2.ActivityTracker;
import app.lifecycle2.AppLifecycle;
import app.location.gps.LocationService;
import app.log.Level;
import app.util.AppUtils;
import app.map.bridge.GLRenderer;
import app.map.bridge.GLSurfaceHost;
import app.map.bridge.ShowViewTask;
import app.map.bridge.SunCalculator;

import com.google.android.material.snackbar.Snackbar;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.NavNotificationManager;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the presenter, click fallbacks and request handlers; the base class turns
 * TabCallbacks calls into those hooks.
 */
public abstract class BaseActivity extends app.lifecycle.BaseActivity implements TabCallbacks {

    /**
     * Every constructed instance is appended here and removed only in onDestroy, so the list is in
     * creation order and can still hold screens that are finishing but not yet destroyed.
     */
    public static ArrayList<BaseActivity> activityStack = new ArrayList<>();
    public BasePresenter presenter;
    public BroadcastReceiver localeReceiver;
    /**
     * Created in the constructor with this activity as host and used for alert, progress and
     * async-request handling.
     */
    public DialogManager dialogHelper;
    /**
     * Holds the location-permission snackbar so that back, onResume and a new permission request
     * can dismiss it; null when none is tracked.
     */
    public Snackbar snackbar = null;
    /**
     * Guards the typed put and get extra helpers so that concurrent callers don't interleave on
     * getIntent().
     */
    public final Object intentLock = new Object();

    public abstract void onUnhandledClick(View view);

    /**
     * Registration and presenter creation happen at construction time, before onCreate, so
     * createPresenter in a subclass must not rely on views or intent data.
     */
    public BaseActivity() {
        activityStack.add(this);

        dialogHelper = new DialogManager(this);
        presenter = createPresenter();
    }

    /**
     * Matches by exact class name, so a subclass of the given class is finished too;
     * DashboardFragmentActivity is always kept, and a null argument finishes every other tracked
     * screen.
     */
    public static void finishAllExcept(Class<? extends BaseActivity> activity)
    {
        for (final BaseActivity activityFound : activityStack) {
            if (activityFound != null
                    && !activityFound.getClass().getName().equals(DashboardFragmentActivity.class.getName())
                    && (null == activity || !activityFound.getClass().getName()
                            .equals(activity.getName()))) {

                activityFound.finish();
            }
        }
    }

    /**
     * finish() only schedules destruction; removal from activityStack waits for onDestroy, so the
     * list is not modified while it is iterated here.
     */
    public static void finishActivitiesOfClass(Class<? extends BaseActivity> activity) {
        for (final BaseActivity activityFound : activityStack) {
            if (activityFound.getClass().getName().equals(activity.getName()))
                activityFound.finish();
        }
    }

    /**
     * Gives an explicit intent with only the target component set; callers add extras and flags
     * themselves.
     */
    public static Intent createIntent(Context context, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        return intent;
    }

    public void putSerializableExtra(String name, Serializable value) {
        synchronized (intentLock) {
            getIntent().putExtra(name, value);
        }
    }

    public void putStringExtra(String name, String value) {
        synchronized (intentLock) {
            getIntent().putExtra(name, value);
        }
    }

    public void putBooleanExtra(String name, boolean value) {
        synchronized (intentLock) {
            getIntent().putExtra(name, value);
        }
    }

    public void putIntExtra(String name, int value) {
        synchronized (intentLock) {
            getIntent().putExtra(name, value);
        }
    }

    public void putLongExtra(String name, long value) {
        synchronized (intentLock) {
            getIntent().putExtra(name, value);
        }
    }

    public void putParcelableExtra(String name, Parcelable value) {
        synchronized (intentLock) {
            getIntent().putExtra(name, value);
        }
    }

    public void putParcelableArrayListExtra(String name, ArrayList<? extends Parcelable> value) {
        synchronized (intentLock) {
            getIntent().putParcelableArrayListExtra(name, value);
        }
    }

    /**
     * Only acts when the user setting is automatic; otherwise the fixed day or night choice set by
     * applyMapColorForSetting is left alone.
     */
    public void updateMapColorByLocation(GLMapSurfaceView mapView, Location location) {
        if (UserSettings.INSTANCE.getMapColor() != UserSettings.MapColor.automatic)
            return;

        boolean isDay = SunCalculator.isDaytimeAt(location);

        // Parsed as (current == day) != isDay, so the colour is switched only when it disagrees
        // with the sun: a night map at a daytime location gives false != true, which is true, and
        // day is applied.
        if (mapView.getMapColor() == GLMapSurfaceView.MapColor.day != isDay)
            applyMapColor(mapView, isDay ? GLMapSurfaceView.MapColor.day : GLMapSurfaceView.MapColor.night);
    }

    /**
     * Maps the setting by ordinal (0 automatic, 1 day, 2 night); in automatic mode it uses
     * LocationService's best location to decide between day and night.
     */
    public final void applyMapColorForSetting(GLMapSurfaceView mapView) {
        GLMapSurfaceView.MapColor mapColor = null;
        int colorSetting = UserSettings.INSTANCE.getMapColor().ordinal();
        switch (colorSetting) {
            case 0: // automatic
                Location location = LocationService.INSTANCE.getBestLocation();
                boolean isDay = SunCalculator.isDaytimeAt(location);
                mapColor = isDay ? GLMapSurfaceView.MapColor.day : GLMapSurfaceView.MapColor.night;
                break;
            case 1: // day
                mapColor = GLMapSurfaceView.MapColor.day;
                break;
            case 2: // night
                mapColor = GLMapSurfaceView.MapColor.night;
                break;
        }
        // Dark mode overrides every setting, so the map is always night while it is on.
        if (ContextFactory.instance.isDarkModeEnabled())
            mapColor = GLMapSurfaceView.MapColor.night;

        applyMapColor(mapView, mapColor);
    }

    /**
     * Returns early when the map already has the requested colour, so the overlay views below are
     * only restyled on an actual change.
     */
    public void applyMapColor(GLMapSurfaceView mapView, GLMapSurfaceView.MapColor mapColor) {
        if (null == mapView)
            return;
        if (mapView.getMapColor() == mapColor)
            return;
        // Switches on the enum ordinal, with 0 taken as day and 1 as night.
        switch (mapColor.ordinal()) {
            case 0: // day
                // With dark mode on, a day request still puts the surface itself into night
                // colours.
                if (ContextFactory.instance.isDarkModeEnabled())
                    mapView.setMapColor(GLMapSurfaceView.MapColor.night);
                else
                    mapView.setMapColor(GLMapSurfaceView.MapColor.day);

                View blankLayer = findViewById(R.id.commonMapSurfaceViewBlankLayer);
                TextView mapCopyright = (TextView) findViewById(R.id.commonMapCopyright);
                ImageView attIcon = (ImageView) findViewById(R.id.commonMapAttLogo);

                if (blankLayer != null)
                    blankLayer.setBackgroundResource(R.color.commonMapSurfaceViewBlankLayerDayForeground);

                View staticMapIcon = findViewById(R.id.staticMap0LocalIconContainer);
                if (staticMapIcon != null) {
                    TextView copyright = (TextView) staticMapIcon.findViewById(R.id.staticMap0IconCopyright);
                    if (copyright != null)
                        copyright.setTextColor(getResources().getColor(R.color.commonMapCopyrightDayForeground));
                }
                if (mapCopyright != null)
                    mapCopyright.setTextColor(getResources().getColor(R.color.commonMapCopyrightDayForeground));
                // The attribution logo is enabled for day and disabled for night.
                if (attIcon != null)
                    attIcon.setEnabled(true);
                break;
            case 1: // night
                mapView.setMapColor(GLMapSurfaceView.MapColor.night);
                View blankLayer2 = findViewById(R.id.commonMapSurfaceViewBlankLayer);
                TextView mapCopyright2 = (TextView) findViewById(R.id.commonMapCopyright);
                ImageView attIcon2 = (ImageView) findViewById(R.id.commonMapAttLogo);

                if (blankLayer2 != null)
                    blankLayer2.setBackgroundResource(R.color.commonMapSurfaceViewBlankLayerNightForeground);
                View staticMapIcon2 = findViewById(R.id.staticMap0LocalIconContainer);
                if (staticMapIcon2 != null) {
                    TextView copyright = (TextView) staticMapIcon2.findViewById(R.id.staticMap0IconCopyright);
                    if (copyright != null)
                        copyright.setTextColor(getResources().getColor(R.color.commonMapCopyrightNightForeground));
                }
                if (mapCopyright2 != null)
                    mapCopyright2.setTextColor(getResources().getColor(R.color.commonMapCopyrightNightForeground));
                if (attIcon2 != null)
                    attIcon2.setEnabled(false);
                break;
        }
    }

    public enum DialogKey {
        gpsLocationSetting
    }

    public enum ExtraKey {
        phoneNumber
    }

    /**
     * Static and volatile because exitApp sets it on the main thread and its background thread
     * polls it; onResume in any screen sets it back to false.
     */
    public static volatile boolean exiting;

    /**
     * The dialog id is DialogKey.gpsLocationSetting, which onLocationSettingDialogButton matches
     * to open the system location settings.
     */
    public void showGpsSettingDialog() {
        showDialogWithButtons(DialogKey.gpsLocationSetting.name(), R.string.commonGpsLocationSetting,
                new int[] { R.string.commonOk }, true);

    }

    public int getIntExtra(String name, int defaultValue) {
        synchronized (intentLock) {
            return getIntent().getIntExtra(name, defaultValue);
        }
    }

    public boolean getBooleanExtra(String name, boolean defaultValue) {
        synchronized (intentLock) {
            return getIntent().getBooleanExtra(name, defaultValue);
        }
    }

    public String getStringExtra(String name) {
        synchronized (intentLock) {
            return getIntent().getStringExtra(name);
        }
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayListExtra(String name) {
        synchronized (intentLock) {
            return getIntent().getParcelableArrayListExtra(name);
        }
    }

    public <T extends Parcelable> T getParcelableExtra(String name) {
        synchronized (intentLock) {
            return getIntent().getParcelableExtra(name);
        }
    }

    /**
     * Reads the intent's extras bundle directly, without taking intentLock.
     */
    @Override
    public Bundle getArgs() {
        return getIntent().getExtras();
    }

    @Override
    public boolean isReady() {
        // Depends on the paused flag kept by the parent class, so a screen counts as ready only
        // between resume and pause.
        return !paused;
    }

    @Override
    public androidx.fragment.app.FragmentActivity getActivity() {
        return this;
    }

    public abstract void handleFragmentEvent(String targetClassName);

    @Override
    public final void postFragmentEvent(String targetClassName) {
        handleFragmentEvent(targetClassName);
    }

    /**
     * Returns true for every screen except AddressSetupActivity, whatever permission is named.
     */
    @Override
    public boolean hasPermission(String permission) {
        return !(this instanceof AddressSetupActivity);
    }

    @Override
    public void onBaseHook() {
        super.onBaseHook();
    }

    public void onBeforePause() {
    }

    public void onAfterResume() {
    }

    /**
     * Each showDialog variant fills the unused title, icon and content with empty values and ends
     * in showDialogFull, which hands everything to dialogHelper.
     */
    public final void showSingleButtonDialog(String id, int message, int button, boolean cancelable) {
        showDialog(id, "", 0, "", message, new int[] { button }, cancelable);
    }

    public final void showDialogWithButtons(String id, int message, int[] buttons, boolean cancelable) {
        showDialog(id, "", 0, "", message, buttons, cancelable);
    }

    public final void showDialog(String id, String title, int iconId, String content, int message, int[] buttons,
            boolean cancelable) {
        showDialogFull(id, null, title, iconId, content, message, buttons, cancelable);
    }

    public final void showDialogWithMessage(String id, String message, int[] buttons, boolean cancelable) {
        showDialog(id, "", 0, message, 0, buttons, cancelable);
    }

    public final void showDialogFull(String id, Bitmap iconBitmap, String title, int iconId, String content, int message,
            int[] buttons, boolean cancelable) {
        dialogHelper.showAlertDialog(null, id, iconBitmap, title, iconId, content, message, buttons, cancelable);
    }

    /**
     * Any dialog already shown is dismissed first; the new one is skipped when the host is
     * finishing or paused, and then currentDialogId keeps its old value.
     */
    public final void showProgressDialog(String id, String message, boolean cancelable) {
        DialogManager helper = this.dialogHelper;
        helper.dismissCurrentDialog();
        // Only show the dialog while the hosting activity is alive and not paused
        if (!helper.host.getActivity().isFinishing() && !((BaseActivity) helper.host.getActivity()).paused) {
            AlertDialogFragment dialog = new AlertDialogFragment();
            Bundle args = new Bundle();
            args.putString(AlertDialogFragment.DialogArgument.dialogId.name(), id);
            // The dialog type travels as an ordinal so AlertDialogFragment can rebuild it from its
            // arguments after recreation.
            args.putInt(AlertDialogFragment.DialogArgument.dialogType.name(),
                    AlertDialogFragment.DialogType.progressDialog.ordinal());
            args.putString(AlertDialogFragment.DialogArgument.alertMessageText.name(), message);
            dialog.setArguments(args);
            dialog.setCancelable(cancelable);
            // The dialog id doubles as the fragment tag, so it can be looked up in the fragment
            // manager.
            dialog.show(helper.host.getActivity().getSupportFragmentManager(), id);
            helper.currentDialogId = id;
        }
    }

    @Override
    public final void onDismiss(String positiveButtonTitle) {
        dialogHelper.cancelTask(positiveButtonTitle);
        onMessageCleared(positiveButtonTitle);
    }

    /**
     * MapActivity and PlaceListActivity launch DsrActivity with 3000 and every other screen with
     * -1; when neither GPS nor network location is on, the GPS settings dialog is shown.
     */
    public final void startDsr() {
        if (this instanceof MapActivity) {
            if (isLocationEnabled())
                DsrActivity.launch(this, null, 3000);
            else
                showGpsSettingDialog();
        } else if (this instanceof PlaceListActivity) {
            if (isLocationEnabled())
                DsrActivity.launch(this, null, 3000);
            else
                showGpsSettingDialog();
        } else {
            if (isLocationEnabled())
                DsrActivity.launch(this, null, -1);
            else
                showGpsSettingDialog();
        }
    }

    public void setOneboxDsrEnabled(boolean enabled) {
        final TextView textView = (TextView) findViewById(R.id.commonOneboxTextView);
        final ImageView dsrButton = (ImageView) findViewById(R.id.commonOneboxDsrButton);
        if (textView != null && dsrButton != null) {
            // The voice button stays disabled unless voice search is allowed and the current
            // locale is exactly "en_US"; the hint text follows only the enabled flag.
            dsrButton.setEnabled(enabled && "en_US".equals(SessionStore.instance.getCurrentLocale()));
            textView.setHint(enabled ? R.string.oneboxSearchHint : R.string.oneboxSearchHintOffline);
        }
    }

    /**
     * Dismisses any visible location snackbar before prompting again; when the permission is
     * already granted it goes straight to handlePermissionGranted(9002), the same path a granted
     * result takes.
     */
    public void requestLocationPermission() {
        final boolean isLocationPermissionAllowed = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isLocationPermissionAllowed) {
            if (null != snackbar && snackbar.isShown()) {
                dismissSnackbar();
            }
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                    9002);
        } else {
            handlePermissionGranted(9002);
        }
    }

    /**
     * When the permission is already held the system dialog is skipped and handlePermissionGranted
     * runs at once with the same request code.
     */
    public void requestPermission(String permission, int requestCode) {
        boolean granted = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            requestPermissions(new String[] { permission }, requestCode);
        } else {
            handlePermissionGranted(requestCode);
        }
    }

    public final void dismissSnackbar() {
        if (null != snackbar) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Returns true only when a visible snackbar was dismissed, which lets back presses consume
     * that case.
     */
    public boolean dismissSnackbarIfShowing() {
        if (null != snackbar && snackbar.isShown()) {
            dismissSnackbar();
            return true;
        }
        return false;
    }

    public void onLocationReady() {
        ActivityTracker.initGps();
    }

    /**
     * Used when a permission was already held, and by onRequestPermissionsResult for 9007; codes
     * without a case here are ignored.
     */
    public void handlePermissionGranted(int requestCode) {
        switch (requestCode) {
            case 9002: // fine location
                onLocationReady();
                break;
            case 9005: // phone call
                // The number comes from the phoneNumber extra, which the caller must put on this
                // activity's intent before asking for the call permission.
                dialPhone(getIntent().getStringExtra(ExtraKey.phoneNumber.name()));
                break;
            case 9000: // voice search (DSR)
                checkDsrTrial();
                break;
            case 9007: // activity recognition
                new ActivityRecognitionManager(BaseActivity.this).startTracking();
                break;
            default:
                break;
        }

    }

    /**
     * The DSR offer flag decides first: allowed users start at once, users with expired
     * subscriptions always get the upsell, and the rest spend one trial use per start.
     */
    public void checkDsrTrial() {
        onBeforeDsr();

        final boolean isOfferAllowed = SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.DSR);
        if (!isOfferAllowed) {

            //Expired subscriptions
            if (SessionStore.instance.hasExpiredSubscriptions()) {
                // The openUpgradeTrigger extra on this activity's intent records that DSR opened
                // the upgrade flow.
                this.getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(),
                        AppSection.DSR.name());
                String category = AppSection.DSR.name();
                String action = InteractionType.CLICK.name();
                AnalyticsLogger.logOpenUpgrade(category, action, null);
                AppUtils.logAddToCartEvent(AppSection.DSR.name(), action);
                // Request code 8000 comes back through onActivityResult, where RESULT_OK starts
                // DSR.
                UpSellOptionsActivity.launchUpSellForResult(BaseActivity.this, 8000);
            } else {
                //Trial subscriptions
                // check the DSR trial time.
                SessionStore ss = SessionStore.instance;
                long dsrTrialCount = ss.readLong(SessionStore.SessionKey.k_dsrTrialTimes.name());
                SubscriptionFlags subscriptionFlags = SubscriptionFlags.getInstance();
                long dsrTrialLimit = subscriptionFlags.dsrTrialLimit;

                // With a limit of 3, a stored count of 2 is written back as 3 and DSR starts; at
                // the next attempt 3 < 3 fails and the upsell opens instead.
                if (dsrTrialCount < dsrTrialLimit) {
                    ss.putLong(SessionStore.SessionKey.k_dsrTrialTimes.name(), dsrTrialCount + 1);
                    startDsr();
                } else {
                    this.getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(),
                            AppSection.DSR.name());
                    String category = AppSection.DSR.name();
                    String action = InteractionType.CLICK.name();
                    AnalyticsLogger.logOpenUpgrade(category, action, null);
                    AppUtils.logAddToCartEvent(AppSection.DSR.name(), action);
                    UpSellOptionsActivity.launchUpSellForResult(BaseActivity.this, 8000);
                }
            }
        } else {
            startDsr();
        }
    }

    // Do something extra upon onboxDsrClicked
    public void onBeforeDsr() {
    }

    public abstract BasePresenter createPresenter();

    /**
     * Re-entry is blocked by the exiting flag; the screen moves to the back, every tracked
     * activity finishes and GPS tracking stops, and then a background thread closes the database,
     * ends the app lifecycle, clears the stack and kills the process.
     */
    public void exitApp(final boolean waitForExit) {
        if (exiting)
            return;

        exiting = true;

        try {
            // A failure here is logged as a warning so that shutdown continues.
            NavNotificationManager.getInstance().hideNotification(this);
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "exit nav notification when application exits: ", e);
        }
        moveTaskToBack(true);
        for (BaseActivity activity : activityStack) {
            activity.finish();
        }
        GpsTrackingManager.instance.stop();

        new Thread(new Runnable() {
            @Override
            public void run() {
                int state = DatabaseHelper.VERSION;
                DatabaseHelper.DatabaseHolder.INSTANCE.close();

                try {
                    AppLifecycle.InstanceHolder.instance.terminate();
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "Event reporting error when application exits: ", e);
                }

                try {
                    // activityStack is cleared on the UI thread, where onDestroy also removes
                    // entries.
                    BaseActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activityStack.clear();
                        }
                    });
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "exit", e);
                }

                long startTime = System.currentTimeMillis();
                try {
                    // With waitForExit false, the thread polls every 100 ms for up to 10000 ms,
                    // giving onResume the chance to clear exiting; with true it goes straight to
                    // the kill check.
                    while (!waitForExit && exiting) {
                        if ((System.currentTimeMillis() - startTime) < 10000) {
                            Thread.sleep(100);
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "exit sleep.. ", e);
                } finally {
                    // The process is killed only if no screen resumed and cleared exiting in the
                    // meantime.
                    if (exiting) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            }

        }).start();
    }

    /**
     * Returns the class name of the second-newest tracked instance, or null when fewer than two
     * are tracked.
     */
    public String getPreviousActivityName() {

        String s = null;

        if (activityStack.size() > 1) {
            s = activityStack.get(activityStack.size() - 2).getClass().getName();
        }

        return s;
    }

    /**
     * build an intent with full tag
     */
    public Intent buildFullTagIntent() {
        // The result holds only the fullTag extra, copied when present, so a fragment-started
        // request can carry its location path back to onActivityResult.
        Intent fragmentIntent = new Intent();
        if (null != getIntent()
                && getIntent().hasExtra(TabCallbacks.ExtraKey.fullTag.name())) {
            fragmentIntent.putExtra(TabCallbacks.ExtraKey.fullTag.name(), getIntent()
                    .getStringExtra(TabCallbacks.ExtraKey.fullTag.name()));
        }
        return fragmentIntent;
    }

    /**
     * A fragment could apply a "~"-separated path of class names, like
     * DashboardFragmentActivity~DashboardTabFragment~ToolboxTabFragment
     * 
     * @param className : see above
     * @return the fragment finally found.
     */
    public BaseFragment findFragmentByPath(String className) {
        // Splitting uses "~"; a string with no "~" gives one name and a single top-level lookup.
        Fragment fragment = null;
        String[] classNames = className.split("~");
        // The last name is looked up in the activity's fragment manager, then each earlier name in
        // the previous fragment's child manager: for "A~B~C" the order is C, then B inside C, then
        // A inside B.
        fragment = getSupportFragmentManager().findFragmentByTag(classNames[classNames.length - 1]);

        int fragmentLevel = classNames.length;
        for (int i = 1; i < fragmentLevel; i++) {
            fragment = fragment.getChildFragmentManager().findFragmentByTag(
                    classNames[classNames.length - i - 1]);
        }

        // A found fragment that is not a BaseFragment gives null, as does a name not found at the
        // final step.
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        else {
            return null;
        }
    }

    /**
     * The up arrow is enabled whenever an action bar exists; the title is replaced only for a
     * non-empty string.
     */
    public androidx.appcompat.app.ActionBar setupActionBar(String title) {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            if (!TextUtils.isEmpty(title))
                actionBar.setTitle(title);
        }

        return actionBar;
    }

    @Override
    public final void showMessage(String method) {
        handleFragmentEvent(method);
    }

    /**
     * Default routing for unclaimed dialog clicks and onAction; handleFragmentError is empty here,
     * so subclasses override either step.
     */
    public void onUnhandledDialogClick(String method) {
        handleFragmentError(method);
    }

    /**
     * A request ended in failure or with hidden feedback: onUnhandledDialogClick gets its name.
     */
    @Override
    public void onAction(String requestName) {
        onUnhandledDialogClick(requestName);
    }

    public void handleFragmentError(String requestName) {
    }

    @Override
    public TabCallbacks.TabType getSelectedTab() {
        // The tag extra is read as a Parcelable and cast to TabType.
        return (TabCallbacks.TabType) (Object) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.tag.name());
    }

    public abstract boolean handleUnknownRequest(String action);

    @Override
    public final void onClick(View v) {
        handleViewClick(v);
    }

    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * First, when the first-run flag is set but not yet on display, the fast splash launches and
     * this screen finishes; the key is still evaluated afterwards.
     */
    @Override
    public final boolean setValue(String key, String value) {
        if (SessionStore.instance.readBoolean(SessionStore.SessionKey.k_showFTUE.name())
                && !SessionStore.instance
                        .readBoolean(SessionStore.SessionKey.k_FTUEInDisplay.name())) {
            SplashActivity.launchFastLaunch(this);
            finish();
        }

        // The three sync request keys are acknowledged with true and nothing else; any other key
        // goes to handleUnknownRequest.
        if (TabCallbacks.SyncRequestType.requestSyncPurchase.name().equals(key)) {
            return true;
        }
        if (TabCallbacks.SyncRequestType.requestSyncUserInfo.name().equals(key)) {
            return true;
        }
        if (TabCallbacks.SyncRequestType.requestCheckShowUpsell.name().equals(key)) {
            return true;
        }
        return handleUnknownRequest(key);
    }

    /**
     * Added fragments with a true user-visible hint get the click first, in fragment manager
     * order, and the first to return true ends dispatch.
     */
    public boolean handleViewClick(View v) {
        List<Fragment> find = getSupportFragmentManager().getFragments();
        if (find != null)
            for (int i = 0; i < find.size(); i++) {
                Fragment f = find.get(i);
                if (f != null) {
                    if (f.isAdded() && f instanceof BaseFragment) {
                        BaseFragment base = (BaseFragment) f;
                        if (base.getUserVisibleHint() && base.dispatchClick(v)) {
                            return true;
                        }
                    }
                }
            }
        final int id = v.getId();
        switch (id) {
            // Unknown view ids fall to onUnhandledClick and return false.
            default:
                onUnhandledClick(v);
                return false;
            case R.id.commonOneboxTextView:
                // The onebox result target and request code depend on the host: 5000 for
                // MapActivity, 4000 for PlaceListActivity, and no result request elsewhere.
                if (this instanceof MapActivity)
                    OneboxActivity.launchOneboxForResult(this, null, 5000, OneboxActivity.ResultTarget.listForMap);
                else if (this instanceof PlaceListActivity)
                    OneboxActivity.launchOneboxForResult(this, null, 4000, OneboxActivity.ResultTarget.list);
                else
                    OneboxActivity.launchOneboxDefault(this, null);
                return true;
            case R.id.commonOneboxDsrButton:
                // Voice search needs RECORD_AUDIO; request code 9000 then reaches checkDsrTrial
                // either at once or after the user grants it.
                requestPermission(Manifest.permission.RECORD_AUDIO, 9000);
                return true;
        }
    }

    @Override
    public final void navigateTo(final String intent) {
        // The presenter is captured at call time, and runAsyncRequest always runs on the main
        // thread, posted there when called from another thread.
        final BasePresenter pt = this.presenter;
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            dialogHelper.runAsyncRequest(pt, intent);
        } else {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    dialogHelper.runAsyncRequest(pt, intent);
                }
            });
        }
    }

    public void onMessageCleared(String method) {

    }

    @Override
    public final void setCount(String key, int value) {
        onLocationSettingDialogButton(key, value);
    }

    public void onLocationSettingDialogButton(String method, int which) {
        if (DialogKey.gpsLocationSetting.name().equals(method)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fullTag extra in the result sends it to a nested fragment resolved the same way as in
        // findFragmentByPath; the activity's own handling runs only when no such fragment is
        // found.
        if (data != null && data.hasExtra(TabCallbacks.ExtraKey.fullTag.name())) {
            String[] classNames = data.getStringExtra(TabCallbacks.ExtraKey.fullTag.name()).split("~");
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(classNames[classNames.length - 1]);
            for (int i = 1; i < classNames.length; i++) {
                targetFragment = targetFragment.getChildFragmentManager().findFragmentByTag(
                        classNames[classNames.length - i - 1]);
            }
            // Only BaseFragment or BasePresenterFragment targets receive the result; otherwise handling
            // falls through to the activity.
            if (!(targetFragment instanceof BaseFragment) && !(targetFragment instanceof BasePresenterFragment)) {
                targetFragment = null;
            }
            if (null != targetFragment) {
                // Returning here skips the activity's own result handling, including the 2000 and
                // 8000 cases below.
                targetFragment.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2000) {
                hideKeyboard();
            } else if (requestCode == 8000) {
                startDsr();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With a snackbar showing, the first back press only dismisses it.
        if (dismissSnackbarIfShowing()) {
            return;
        }
        super.onBackPressed();
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The platform action bar title is found by its system id name and turned white when the
        // layout has it.
        TextView titleTextView = (TextView) findViewById(Resources.getSystem().getIdentifier("action_bar_title", "id", "android"));
        if (titleTextView != null) {
            titleTextView.setTextColor(Color.WHITE);
        }

        // Volume keys adjust the media stream on these screens.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Screen size is written to the shared app state on each creation.
        ContextFactory.instance.getAppState().heightPixels = getWindowManager().getDefaultDisplay().getHeight();
        ContextFactory.instance.getAppState().widthPixels = getWindowManager().getDefaultDisplay().getWidth();

        AppRuntime runtime = AppRuntime.instance;
        // One ActivityTracker is shared by all screens and made only by the first screen created.
        if (runtime.activityTracker == null) {
            runtime.activityTracker = new ActivityTracker();
        }

        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        if (mapView != null) {
            applyMapColorForSetting(mapView);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered from the application context, the same context onResume used to register
        // it.
        if (localeReceiver != null) {
            this.getApplicationContext().unregisterReceiver(localeReceiver);
        }

        super.onDestroy();
        // Removal follows super.onDestroy, so the instance stays tracked until the platform has
        // destroyed it.
        activityStack.remove(this);
        if (null != presenter) {
            presenter.onViewCreated();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Added fragments lose their visible hint before pausing, which stops handleViewClick from
        // sending them clicks while paused.
        List<Fragment> find = getSupportFragmentManager().getFragments();
        if (find != null)
            for (int i = 0; i < find.size(); i++) {
                Fragment f = find.get(i);
                if (f != null) {
                    if (f.isAdded()) {
                        f.setUserVisibleHint(false);
                    }
                }
            }
        onBeforePause();

        super.onPause();
        if (null != presenter) {
            presenter.onViewDestroyed();
        }

        // The map is found by a fixed id, so only layouts that contain it run the GL pause steps.
        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        if (mapView != null) {
            mapView.renderer.wakeBuild();
            GLSurfaceHost.GLThread glThread = mapView.glThread;
            if (glThread != null) {
                GLSurfaceHost.ThreadLock threadLock = GLSurfaceHost.threadLock;
                // Pause handshake: set requestPaused, wake the GL thread, then block this thread
                // until it reports paused or has exited.
                synchronized (threadLock) {
                    // ask the GL thread to pause and wait until it has
                    glThread.requestPaused = true;
                    threadLock.notifyAll();
                    while (!glThread.exited && !glThread.paused) {
                        try {
                            GLSurfaceHost.threadLock.wait();
                        } catch (InterruptedException e) {
                            // The interrupt flag is restored and the loop keeps waiting until the
                            // GL thread answers.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
            GLRenderer renderer = mapView.renderer;
            synchronized (renderer.lock) {
                // The renderer is marked paused and stops requesting frames, under its own lock.
                renderer.paused = true;
                renderer.needsRender = false;
                View blankLayer = renderer.surface.getRootView()
                        .findViewById(renderer.surface.getBlankLayerViewId());
                if (blankLayer != null) {
                    // The blank layer covers the map while paused; it is shown directly on the
                    // main thread and posted to the surface otherwise.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        blankLayer.setVisibility(View.VISIBLE);
                    } else {
                        renderer.surface.post(new ShowViewTask(renderer, blankLayer));
                    }
                }
                renderer.wakeBuild();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted prompt yields empty arrays, and returning here keeps the grantResults[0]
        // reads below in range.
        if (grantResults.length == 0) {
            // If user interaction was interrupted, the permission request is cancelled and you
            // receive empty arrays.
            return;
        }
        switch (requestCode) {
            case 9002: {
                // A denial shows an indefinite snackbar whose action opens app settings; it is
                // stored so that onResume can dismiss it and call onLocationReady once the
                // permission is present.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    View currentView = findViewById(android.R.id.content);
                    final String message = getString(R.string.oppenSettingsForLocationPermission);
                    final Snackbar mSnackbar = Snackbar.make(currentView, message, Snackbar.LENGTH_INDEFINITE);

                    // Now update the action text and listener
                    final String actionText = getString(R.string.profileSettingTitle);
                    final AppSettingsClickListener listener = new AppSettingsClickListener(this);
                    mSnackbar.setAction(actionText, listener);
                    snackbar = mSnackbar;

                    // Show the snackbar through the snackbar manager
                    mSnackbar.show();
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After location is granted, activity recognition is asked for on Android Q
                    // and later when missing; otherwise tracking starts through
                    // handlePermissionGranted(9007).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 9007);
                    } else {
                        handlePermissionGranted(9007);
                    }
                }
                // Runs after both grant and denial, so GPS setup starts either way.
                onLocationReady();
                break;
            }
            case 9000: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkDsrTrial();
                }
                break;
            }
            case 9005:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone(getIntent().getStringExtra(ExtraKey.phoneNumber.name()));
                }
                break;
            case 9007: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ActivityRecognitionManager(this).startTracking();
                }
                // On Android 13 and later the notification permission follows, with code 9008,
                // which has no case in this switch or in handlePermissionGranted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(Manifest.permission.POST_NOTIFICATIONS, 9008);
                }
                break;
            }
        }
    }

    /**
     * ACTION_CALL dials at once rather than opening the dialer, which is why callers ask for
     * permission 9005 first.
     */
    public void dialPhone(String tel) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + tel));
        startActivity(callIntent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Either coarse or fine location counts as allowed here.
        boolean isLocationPermissionAllowedNow = ContextFactory.instance
                .hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                || ContextFactory.instance
                .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        if (isLocationPermissionAllowedNow) {
            // A stored snackbar means location was denied earlier; finding it granted now, for
            // example after the snackbar's settings action, dismisses it and starts GPS setup.
            if (null != snackbar) {
                dismissSnackbar();
                onLocationReady();
            }
        }

        // Clearing the flag cancels a pending kill in exitApp's background wait.
        exiting = false;

        if (null != presenter) {
            presenter.onResume();
        }

        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        if (mapView != null) {
            mapView.renderer.wakeBuild();
            GLSurfaceHost.GLThread glThread = mapView.glThread;
            if (glThread != null) {
                GLSurfaceHost.ThreadLock threadLock = GLSurfaceHost.threadLock;
                // Resume handshake: clear the pause request, ask for a frame, then wait while the
                // GL thread is still paused and has not finished that frame or exited.
                synchronized (threadLock) {
                    // resume the GL thread and wait for its first frame
                    glThread.requestPaused = false;
                    glThread.requestRender = true;
                    glThread.renderComplete = false;
                    threadLock.notifyAll();
                    while (!glThread.exited && glThread.paused && !glThread.renderComplete) {
                        try {
                            GLSurfaceHost.threadLock.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
            GLRenderer renderer = mapView.renderer;
            synchronized (renderer.lock) {
                renderer.paused = false;
                // lastTime is reset so that time measured by the renderer leaves out the paused
                // span.
                renderer.lastTime = System.currentTimeMillis();
                renderer.lock.notifyAll();
                renderer.wakeBuild();
            }
            // Colours are reapplied since the setting, dark mode or time of day may have changed
            // while paused.
            applyMapColorForSetting(mapView);
        }

        onAfterResume();

        List<Fragment> find = getSupportFragmentManager().getFragments();
        if (find != null)
            for (int i = 0; i < find.size(); i++) {
                Fragment f = find.get(i);
                if (f != null) {
                    if (f.isAdded()) {
                        // Visible hints come back only after onAfterResume, so fragments receive
                        // clicks again from here on.
                        f.setUserVisibleHint(true);
                    }
                }
            }

        // Any earlier receiver is removed before a new one is made, since each resume registers
        // again.
        if (localeReceiver != null) {
            this.getApplicationContext().unregisterReceiver(localeReceiver);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);

        BaseActivity.this.localeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent intent) {
                String action = intent.getAction();
                // A locale change calls exitApp(true), which skips the wait loop and kills the
                // process as soon as its cleanup finishes.
                if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    exitApp(true);
                }
            }

        };

        // Registered on the application context with a required broadcast permission, so only
        // senders holding that permission reach this receiver.
        BaseActivity.this.getApplicationContext().registerReceiver(
                BaseActivity.this.localeReceiver, filter,
                "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
    }

}
