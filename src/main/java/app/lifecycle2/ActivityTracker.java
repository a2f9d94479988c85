/*
 * Tracks the app's started activities through the lifecycle chain to decide when the app comes to
 * the foreground and when it goes to the background. dispatchStarted records the activity and, on
 * the first start of a foreground period, starts the launch counters, sync requests, session
 * refresh, GPS, logging, connectivity, the resource service and the guidance service.
 * dispatchStopped removes the activity and may log a deactivation. When no tracked activity is
 * left, it logs the pause, stops those services unless navigation is running, and sets firstLaunch
 * so the start-up work repeats on the next start. The methods share activityStack, firstLaunch,
 * lastForegroundTime and flags on AppLifecycle and GpsTrackingManager.
 */
package app.lifecycle2;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import app.analytics.event.EventData;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.CameraMode;
import app.analytics.events.ServiceEventLogger;
import app.context.ContextFactory;
import app.datastore.AppStateStore;
import app.datastore.CrashStore;
import app.datastore.RatingStore;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.dataversion.DataVersionChecker;
import app.dialog.request.BaseActivity;
import app.dialog.request.SessionManager;
import app.dialog.request.TabCallbacks;
import app.gpstracking.GpsTrackingManager;
import app.lifecycle.ActivityLifecycleChain;
import app.location.gps.LocationService;
import app.log.Category;
import app.log.Level;
import app.log.LogDispatcher;
import app.log.Logger;
import app.log.Module;
import app.nav.guidance.BindServiceTask;
import app.nav.guidance.UnbindServiceTask;
import app.resource.cache.ResourceManager;
import app.resource.cache.ResourceService;
import storage.PrefsStore;
import app.util.AppUtils;

import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.log.LogEvent;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.log.Analytics.AppDeactivatedLog;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.gpstracking.vo.GpsTrackingState;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.NavNotificationManager;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.category.PlaceCategoryActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker extends ActivityLifecycleChain {
    /**
     * Entries are keyed by Activity.toString(). A non-dialog start clears the list, so it normally
     * holds the current full-screen activity plus any dialog-themed activities started over it. An
     * empty list after a stop is what counts as going to background.
     */
    public List<ActivityEntry> activityStack = new ArrayList<>();
    /**
     * True until dispatchStarted has done its foreground start-up work. dispatchStopped sets it
     * back to true when the list empties, so the work runs again on each return from background.
     */
    public boolean firstLaunch = true;
    /**
     * The initial -1 makes the first five-minute comparison in dispatchStarted pass, so the first
     * logged-in start always sends the sync requests.
     */
    public long lastForegroundTime = -1;

    /**
     * Becomes the link after the chain's head, so every lifecycle event of a BaseActivity reaches
     * the tracker.
     */
    public ActivityTracker() {
        ActivityLifecycleChain.instance.next = this;
    }

    /**
     * Holds only the activity's toString() value, which dispatchStopped compares against to remove
     * the entry.
     */
    public static class ActivityEntry {
        public String activityName;

        public ActivityEntry(String packageName) {
            activityName = packageName;
        }
    }

    /**
     * Starts location only if coarse or fine location permission is held. A non-empty gpsConfig
     * secret setting selects the provider by enum name and passes the speed, viewer IP and default
     * latitude and longitude settings. Otherwise the real provider starts with no extras. valueOf
     * throws IllegalArgumentException if gpsConfig names no ProviderType.
     */
    public static void initGps() {
        final boolean foreground = ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (foreground) {
            final String gpsConfig = SecretSettingsStore.instance.getString("gpsConfig");
            if (!TextUtils.isEmpty(gpsConfig)) {
                final String alongRouteGpsSpeed = SecretSettingsStore.instance.getString("alongRouteGpsSpeed");
                final String ip = SecretSettingsStore.instance.getString("MViewer_IP");
                final String lat = SecretSettingsStore.instance.getString("LatOfDefaultLocation");
                final String lon = SecretSettingsStore.instance.getString("LonOfDefaultLocation");
                LocationService.INSTANCE.start(LocationService.ProviderType.valueOf(gpsConfig),
                        alongRouteGpsSpeed, ip, lat, lon);
            } else {
                LocationService.INSTANCE.start(LocationService.ProviderType.real,
                        null, null, null, null);
            }
        }
    }

    /**
     * Marks GPS tracking as foreground and re-enables it. The state is sent only when it changes
     * from disabled, so repeated restarts send nothing more.
     */
    @Override
    public void dispatchRestart(Activity activity) {
        GpsTrackingManager trackingManager = GpsTrackingManager.instance;
        trackingManager.inBackground = false;
        GpsTrackingState trackingState = trackingManager.trackingState;
        if (!trackingState.enabled) {
            trackingState.enabled = true;
            trackingManager.sendTrackingState();
        }
    }

    @Override
    public void dispatchCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void dispatchStarted(Activity activity) {
        int theme = 0;
        String themeName = null;
        // An activity without an explicit theme leaves theme at 0 and the entry-name lookup
        // throws. Either caught exception leaves themeName null, which is handled as a non-dialog
        // activity.
        try {
            theme = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme;
            themeName = activity.getResources().getResourceEntryName(theme);
        } catch (Resources.NotFoundException | PackageManager.NameNotFoundException e) {
        }
        ActivityTracker.ActivityEntry entry = new ActivityTracker.ActivityEntry(activity.toString());
        // A start whose theme entry name contains "dialog" is stacked on top instead of replacing
        // the list. For example, MapActivity followed by a dialog-themed activity gives two
        // entries, and stopping the dialog leaves one, so no background work runs.
        if (TextUtils.isEmpty(themeName) || !themeName.toLowerCase().contains("dialog")) {
            this.activityStack.clear();
        }
        activityStack.add(entry);

        // The instanceof checks are tried in order and the first match picks the reported scene;
        // an activity matching none of them reports OTHER.
        String activatedScene = AppActivatedLog.ActivatedScreen.OTHER.name();
        if (activity instanceof DashboardFragmentActivity) {
            activatedScene = AppActivatedLog.ActivatedScreen.DASHBOARD.name();
        } else if (activity instanceof PlaceCategoryActivity) {
            activatedScene = AppActivatedLog.ActivatedScreen.SRP.name();
        } else if (activity instanceof MapActivity) {
            activatedScene = AppActivatedLog.ActivatedScreen.PLACE_DETAILS.name();
        } else if (activity instanceof GalbeRioActivity) {
            activatedScene = AppActivatedLog.ActivatedScreen.NAVIGATION.name();
        } else if (activity instanceof PlaceListActivity) {
            activatedScene = AppActivatedLog.ActivatedScreen.EXPLORE_CATEGORY.name();
        } else if (activity instanceof RoutePlanningActivity) {
            activatedScene = AppActivatedLog.ActivatedScreen.ROUTE.name();
        }
        SessionStore.instance.setActivatedDisplayScreen(activatedScene);

        // Runs once per foreground period: firstLaunch is cleared at the end of this block and set
        // again only when dispatchStopped empties the list.
        if (firstLaunch) {
            // Unless SplashActivity reports a first launch, this start is recorded as an
            // activation from the background.
            if (!SplashActivity.isFirstLaunch()) {
                SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.BACKGROUND.name());
                AnalyticsLogger.logAppActivated(AppActivatedLog.LaunchType.FOREGROUND);
            }

            final boolean libraryLoaded = ScoutApplication.libraryLoaded;
            final RatingStore ratingStore = RatingStore.Holder.INSTANCE;
            final int launchTimes = ratingStore.getStore().readInt(RatingStore.RatingKey.KEY_NEW_LAUNCH_TIMES.name(), 0);
            final long lastLaunchTime = ratingStore.getStore().prefs.getLong(RatingStore.RatingKey.KEY_LAST_LAUNCH_TIME.name(), -1L);
            // The launch count goes up only when more than an hour (3,600,000 ms) has passed since
            // the stored last launch time; the -1 default always passes. Example: a launch 30
            // minutes after the last one leaves both the time and the count unchanged.
            if (System.currentTimeMillis() - lastLaunchTime > 60 * 60 * 1000) {
                final long now = System.currentTimeMillis();
                ratingStore.getStore().editor.putLong(RatingStore.RatingKey.KEY_LAST_LAUNCH_TIME.name(), now);
                ratingStore.getStore().commit();
                ratingStore.setNewLaunchTimes(launchTimes + 1);
            }

            final String userId = SessionStore.instance.getUserId();
            // Logged in means a non-empty user id; calling length() here requires getUserId to
            // return a non-null string.
            final boolean logined = SessionStore.instance.getUserId().length() > 0;
            boolean navigating = false;
            if (logined) {
                navigating = NavGuidanceService.instance.isNavigating();
                // The navigation notification is hidden only when no guidance session is running.
                if (!navigating) {
                    NavNotificationManager.getInstance().hideNotification(activity);
                }
                // Sync requests go out at most once per five minutes (300,000 ms) of foreground
                // starts, and only for a BaseActivity. The upsell check is skipped while
                // navigating.
                if (activity instanceof BaseActivity && System.currentTimeMillis() - lastForegroundTime > 5 * 60 * 1000) {
                    lastForegroundTime = System.currentTimeMillis();
                    final BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.navigateTo(TabCallbacks.SyncRequestType.requestSyncPurchase.name());
                    baseActivity.navigateTo(TabCallbacks.SyncRequestType.requestSyncUserInfo.name());
                    if (!navigating) {
                        baseActivity.navigateTo(TabCallbacks.SyncRequestType.requestCheckShowUpsell.name());
                    }
                    DataVersionChecker.getInstance().start(null);
                }
            }

            final SessionManager sessionManager = SessionManager.instance;
            // The session refresh, GPS, logger and connectivity started here are the ones
            // dispatchStopped stops when the list empties outside navigation.
            sessionManager.start();

            initGps();
            Logger.Holder.instance.start();
            TnConnectivityManager.getInstance().start();

            // The lock on ResourceManager.INSTANCE is the same one dispatchStopped takes, so the
            // running check and the start or stop cannot interleave between the two methods.
            synchronized (ResourceManager.INSTANCE) {
                ResourceService resourceService = ResourceService.instance;
                if (!resourceService.running) {
                    resourceService.start(5000L, 1800000L);
                    ResourceManager.INSTANCE.checkVersionFile();
                }
            }

            // Nav logging is on for debuggable builds, or when the navLogEnabled secret setting
            // equals "true" exactly, case included.
            final boolean debug = ContextFactory.instance.getAppState().isDebuggable()
                    || Boolean.TRUE.toString().equals(SecretSettingsStore.instance.getString("navLogEnabled"));
            // The guidance service is started and bound only when the native library has loaded.
            // Binding runs on its own thread so the lifecycle callback does not wait for it.
            // startForegroundService requires API 26 or later.
            if (ScoutApplication.libraryLoaded) {
                final NavGuidanceService instance = NavGuidanceService.instance;
                final Context applicationContext = activity.getApplicationContext();
                Intent intent = new Intent(applicationContext, NavGuidanceService.class);
                intent.putExtra(NavGuidanceService.NavLogExtra.enableNavLog.name(), debug);
                applicationContext.startForegroundService(intent);
                AppUtils.logErrorEvent(Level.debug, NavGuidanceService.class, "startForegroundService()");
                new Thread(new BindServiceTask(instance, applicationContext)).start();
            }
            // The bucket check is skipped during navigation and for an empty user id;
            // ActiveBucketTask runs it as an AsyncTask.
            if (!NavGuidanceService.instance.isNavigating()) {
                String userId2 = SessionStore.instance.getUserId();
                if (!userId2.isEmpty()) new ActiveBucketTask().execute(userId2);
            }

            this.firstLaunch = false;
        }

        AppLifecycle appLifecycle = AppLifecycle.InstanceHolder.instance;
        // Runs only while started is false. Nothing here resets it, so the launch events and
        // crash check happen once.
        if (!appLifecycle.started) {
            // enabled marks the first foreground after a launch, so the resumed block below skips
            // its ApplicationResumed event on this same start.
            appLifecycle.started = true;
            appLifecycle.enabled = true;
            ServiceContext launchedContext = ContextFactory.instance.buildServiceContext("ApplicationLaunched");
            EventData launchedEvent = new EventData.EventDataBuilder().setServiceContext(launchedContext)
                    .setName(launchedContext.transactionContext.transactionName).setPayload(new JSONObject()).build();
            ServiceEventLogger.logEvent(Module.application, Category.trace, launchedEvent.payload, launchedEvent.serviceContext, "Scout");
            // ApplicationLaunched is logged with an empty JSON payload before the user is
            // restored.
            appLifecycle.restoreUser();

            // Count a crash when the previous session did not exit normally
            CrashStore crashStore = CrashStore.InstanceHolder.instance;
            PrefsStore crashPrefs = crashStore.getStore();
            CrashStore.CrashKey isExitAppNormal = CrashStore.CrashKey.isExitAppNormal;
            // isExitAppNormal defaults to true when absent, so a first run counts no crash. It is
            // written false right after, so the next launch counts a crash unless something stores
            // true before then. A negative stored count is reset before adding one: -3 becomes 1.
            if (!crashPrefs.readBoolean(isExitAppNormal.name(), true)) {
                CrashStore.CrashKey crashTimes = CrashStore.CrashKey.crashTimes;
                int times = crashStore.getStore().readInt(crashTimes.name(), 0);
                int newTimes = (times < 0 ? 0 : times) + 1;
                crashStore.getStore().editor.putInt(crashTimes.name(), newTimes);
                crashStore.getStore().commit();
            }
            crashStore.getStore().editor.putBoolean(isExitAppNormal.name(), false);
            crashStore.getStore().commit();

            ServiceContext sessionContext = ContextFactory.instance.buildServiceContext("ApplicationSessionStarted");
            String homeCarrier = ContextFactory.instance.getCarrierCode();
            JSONObject sessionPayload = new JSONObject();
            try {
                sessionPayload.put("home_carrier", homeCarrier);
            } catch (JSONException e) {
                // If adding the carrier fails, the failure is logged and the session event is
                // still sent with whatever the payload holds.
                AppUtils.logErrorEventWithCause(Level.debug, AppLifecycle.class, "Error when creating activity launched log", e);
            }
            EventData sessionEvent = new EventData.EventDataBuilder().setServiceContext(sessionContext)
                    .setName(sessionContext.transactionContext.transactionName).setPayload(sessionPayload).build();
            ServiceEventLogger.logEvent(Module.application, Category.trace, sessionEvent.payload, sessionEvent.serviceContext, "Scout");
        }

        AppLifecycle lifecycle = AppLifecycle.InstanceHolder.instance;
        // Runs only when paused is set, as dispatchStopped does when the list empties. Each such
        // return raises the stored run count by one and reports it, e.g. stored 4 gives run_count
        // 5.
        if (lifecycle.paused) {
            lifecycle.paused = false;
            boolean justLaunched = lifecycle.enabled;
            JSONObject resumedPayload = new JSONObject();
            final StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore stateStore;
            // Each store use fetches the store again under the StoreManager lock; all three
            // lookups name the same store id.
            synchronized (storeManager) {
                stateStore = storeManager.getStore(StoreManager.StoreId.scoutApplicationStateStore);
            }
            AppStateStore.AppStateKey runCount = AppStateStore.AppStateKey.runCount;
            int count = stateStore.readInt(runCount.name(), 0) + 1;
            PrefsStore editStore;
            synchronized (storeManager) {
                editStore = storeManager.getStore(StoreManager.StoreId.scoutApplicationStateStore);
            }
            editStore.editor.putInt(runCount.name(), count);
            PrefsStore commitStore;
            synchronized (storeManager) {
                commitStore = storeManager.getStore(StoreManager.StoreId.scoutApplicationStateStore);
            }
            commitStore.commit();
            try {
                resumedPayload.put("run_count", count);
            } catch (JSONException e) {
                AppUtils.logErrorEventWithCause(Level.debug, AppLifecycle.class, "Error when creating activity resumed log", e);
            }
            // On the start that just ran the launch block, enabled is still true, so
            // ApplicationResumed is not logged, although the run count has already been raised.
            if (!justLaunched) {
                ServiceContext resumedContext = ContextFactory.instance.buildServiceContext("ApplicationResumed");
                EventData resumedEvent = new EventData.EventDataBuilder().setServiceContext(resumedContext)
                        .setName(resumedContext.transactionContext.transactionName).setPayload(resumedPayload).build();
                ServiceEventLogger.logEvent(Module.application, Category.trace, resumedEvent.payload, resumedEvent.serviceContext, "Scout");
            }
            // Cleared so that later returns from background do log ApplicationResumed.
            lifecycle.enabled = false;
        }
    }

    @Override
    public void dispatchResumed(Activity activity) {

    }

    @Override
    public void dispatchPaused(Activity activity) {

    }

    @Override
    public void dispatchSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void dispatchStopped(Activity activity) {
        // Walks backwards from the end and removes every entry matching the stopped activity,
        // duplicates included; an activity not in the list changes nothing.
        ListIterator<ActivityTracker.ActivityEntry> listIterator = this.activityStack.listIterator(this.activityStack.size());

        while (listIterator.hasPrevious()) {
            ActivityTracker.ActivityEntry entry = listIterator.previous();
            if (entry.activityName.equals(activity.toString())) {
                listIterator.remove();
            }
        }

        boolean isScout = false;
        // Only a top task whose package contains "com.fenvovel.app" counts as the app itself. A
        // null manager, an empty task list or any exception leaves isScout false, so a
        // deactivation reason is considered.
        ActivityManager manager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            try {
                String forgroundPackage = "";
                List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
                if (taskList != null && !taskList.isEmpty()) {
                    forgroundPackage = taskList.get(0).topActivity.getPackageName();
                }
                isScout = !TextUtils.isEmpty(forgroundPackage) && forgroundPackage.contains("com.fenvovel.app");
            } catch (Exception e) {
                isScout = false;
            }
        }
        // At most one reason is logged. A finishing activity is logged as a back-button
        // background, and a pending restart as a close, with the restart flag cleared. Any other
        // case is logged as a background unless the home key was pressed, which logs nothing here.
        if (!isScout) {
            ActivityLifecycleChain chain = ActivityLifecycleChain.instance;
            if (chain.finishing) {
                AnalyticsLogger.logAppDeactivated(AppDeactivatedLog.DeactivationReason.BACKGROUND, "Back Button");
            } else if (chain.restarting) {
                AnalyticsLogger.logAppDeactivated(AppDeactivatedLog.DeactivationReason.CLOSE, "Others");
                ActivityLifecycleChain.instance.restarting = false;
            } else if (!chain.homeKeyPressed) {
                AnalyticsLogger.logAppDeactivated(AppDeactivatedLog.DeactivationReason.BACKGROUND, "Others");
            }
        }

        // An empty list means no tracked activity is started, so the app is handled as gone to
        // background.
        if (this.activityStack.size() == 0) {
            String pkg = activity.getClass().getPackage().getName();
            boolean scout = pkg.contains("scout");
            boolean isWidget = scout && pkg.indexOf("searchwidget") >= 0;
            AppLifecycle lifecycle = AppLifecycle.InstanceHolder.instance;
            // paused makes ApplicationPaused log once per background period; dispatchStarted
            // clears it on the next return.
            if (!lifecycle.paused) {
                lifecycle.paused = true;
                boolean isScreenOn = ((PowerManager) ContextFactory.instance.getAppState().application.getSystemService(Context.POWER_SERVICE)).isScreenOn();
                ServiceContext pausedContext = ContextFactory.instance.buildServiceContext("ApplicationPaused");
                EventData pausedEvent = new EventData.EventDataBuilder().setServiceContext(pausedContext).setName(pausedContext.transactionContext.transactionName).build();
                ServiceEventLogger.logEvent(Module.application, Category.trace, pausedEvent.payload, pausedEvent.serviceContext, "Scout");
            }
            // Leaving the dashboard while its navigation flag is set resets the dashboard and ends
            // the follow-me session with a background camera mode.
            if (activity instanceof DashboardFragmentActivity && DashboardFragmentActivity.navigationActive) {
                ((DashboardFragmentActivity) activity).resetDashboardState();
                AnalyticsLogger.logFollowMeEnd(CameraMode.BACKGROUND.name());
            }

            boolean libraryLoaded = ScoutApplication.libraryLoaded;
            final SessionStore sessionStore = SessionStore.instance;
            // The background counter stops increasing at 6: a stored 5 becomes 6, and 6 stays 6.
            int slot = sessionStore.readInt(SessionStore.SessionKey.backToForeTimesValue.name());
            if (slot < 6) slot++;
            SessionStore.instance.putInt(SessionStore.SessionKey.backToForeTimesValue.name(), slot);

            boolean navigating = NavGuidanceService.instance.isNavigating();
            // While guidance is navigating, location, logging, connectivity, resources, the
            // guidance binding and session refresh keep running in background; otherwise each of
            // them is stopped below.
            if (!navigating) {
                LocationService.INSTANCE.stop();

                // Ask the log dispatcher to stop by queueing a final event
                Logger logger = Logger.Holder.instance;
                synchronized (logger) {
                    if (logger.enabled) {
                        LogDispatcher dispatcher = logger.dispatcher;
                        dispatcher.stopped = true;
                        LogEvent event = new LogEvent(Module.unknown, Category.trace, Level.debug, null,
                                "com.fenvovel.foundation");
                        try {
                            // put may block. If interrupted, the event may not be queued and the
                            // interrupt status is restored, but running is still set to false.
                            dispatcher.queue.put(event);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        logger.enabled = false;
                    }
                }

                TnConnectivityManager.getInstance().stop();
                // Takes the same lock as dispatchStarted so the running check and stop happen
                // together.
                synchronized (ResourceManager.INSTANCE) {
                    ResourceService resourceService = ResourceService.instance;
                    if (resourceService.running) {
                        resourceService.stop();
                    }
                }
                NavGuidanceService instance = NavGuidanceService.instance;
                final Context applicationContext = activity.getApplicationContext();
                // Unbinding runs on its own thread, matching the bind thread started in
                // dispatchStarted.
                new Thread(new UnbindServiceTask(instance, applicationContext)).start();

                // Under the SessionManager lock, the pending refresh is cancelled and the
                // scheduler is shut down, with both fields set to null. If the scheduler is
                // already null or shut down, only started is cleared.
                synchronized (SessionManager.instance) {
                    if (SessionManager.started) {
                        ScheduledExecutorService executor = SessionManager.scheduler;
                        if (executor != null && !executor.isShutdown()) {
                            ScheduledFuture future = SessionManager.refreshTask;
                            if (future != null) {
                                future.cancel(true);
                                SessionManager.refreshTask = null;
                            }
                            SessionManager.scheduler.shutdown();
                            SessionManager.scheduler = null;
                        }
                        SessionManager.started = false;
                    }
                }

                if (activity instanceof DsrActivity) {
                    ((DsrActivity) activity).cancelRecognition();
                }
            }

            // Reset so the next dispatchStarted runs the start-up work again. GPS tracking is
            // marked background and disabled, and the state is sent only when it was enabled.
            this.firstLaunch = true;
            GpsTrackingManager trackingManager = GpsTrackingManager.instance;
            trackingManager.inBackground = true;
            GpsTrackingState trackingState = trackingManager.trackingState;
            if (trackingState.enabled) {
                trackingState.enabled = false;
                trackingManager.sendTrackingState();
            }
        }
    }

    @Override
    public void dispatchRestoreInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void dispatchDestroyed(Activity activity) {

    }

}
