/*
 * Starts the whole process from initialize(). It records the package name and version in the
 * shared AppState and resets conversion tracking when the stored application id changes. It then
 * probes whether the native navigation engine class loads, creates crash-log and font directories
 * for native code, and passes configuration to a series of singleton services, where most failures
 * are logged and startup continues. Two static flags are shared with ScoutActivity, which uses
 * them to choose between the splash screen and an error dialog. Carrier detection and the
 * software-update check run last and compare against the version split done earlier.
 */
package com.fenvovel.scout.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import ads.AdsContext;
import ads.AdsException;
import app.analytics.events.AnalyticsLogger;
import app.lifecycle2.ApplicationInitializer;
import app.lifecycle2.LogFilter;
import app.config3.FoundationConfig;
import app.config2.ApplicationIdConfig;
import app.config2.BrandConfig;
import app.config2.EnvironmentConfig;
import app.config2.LocationConfig;
import app.services.AdsConfig;
import app.services.TrafficServiceHolder;
import app.services.CategoryLoader;
import app.services.MapConfig;
import app.services.RouteServiceHolder;
import app.services.OffersManager;
import app.services.TtsConfig;
import app.context.AppState;
import app.context.ContextFactory;
import app.datastore.AppStateStore;
import app.datastore.ConversionFlag;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.datastore.UpgradeStore;
import app.config4.LocaleHelper;
import app.alert.service.AlertProperties;
import app.entity.EntityConfigHolder;
import notification.config.NotificationProperties;
import app.log.Level;
import app.log.Logger;
import net.jalvovia.HttpRequester;
import app.resource.cache.ResourceManager;
import app.lifecycle.BaseApplication;
import callstate.CallStateMonitor;
import app.location.gps.LocationService;
import storage.PrefsStore;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.notification.NotificationHub;
import androidx.core.app.JobIntentService;
import com.fenvovel.scout.module.common.gcm.GcmRegisterService;
import app.speech.service.SpeechRuntime;
import app.cache.db.ServiceConfig;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.positionengine.api.TxNavEngineUser;
import com.fenvovel.scout.log.Analytics.SoftwareUpdateLog;

import app.util.AppUtils;

import java.io.File;
import java.util.Objects;

public class ScoutApplication extends BaseApplication
{
    /**
     * ScoutActivity sets this after it starts the splash, and reads it to finish repeated
     * brought-to-front launches at once.
     */
    public static boolean splashShown = false;

    /**
     * Starts true and is cleared only when the engine class probe in initialize() throws one of
     * the caught errors.
     */
    public static boolean libraryLoaded = true;

    @Override
    public void initialize()
    {
        Context appContext = getApplicationContext();
        if (appContext != null)
        {
            PackageManager pmgr = appContext.getPackageManager();

            if (pmgr != null)
            {
                try
                {
                    // The package name is later stored in AppState as the session key.
                    appName = appContext.getPackageName();

                    PackageInfo pi = pmgr.getPackageInfo(appContext.getPackageName(), 0);

                    if (pi != null)
                    {
                        // processName holds the package versionName, which is split into a prefix
                        // and a suffix further down.
                        processName = pi.versionName;
                    }
                }
                catch (Throwable t)
                {
                    // Any failure here is logged only, and appName and processName keep their
                    // earlier values.
                    AppUtils.logErrorEventWithCause(Level.error, getClass(), "retrieve application package info error", t);
                }
            }
        }

        // Enable Crashlytics data collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        AppState context = ContextFactory.instance.getAppState();
        context.application = this;

        // conversion tracking
        boolean tracked = UpgradeStore.INSTANCE.migrateLegacyData(getApplicationContext());
        // When the legacy migration reports nothing tracked, the flag is read from the conversion
        // tracking store and defaults to false.
        if (!tracked)
        {
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore trackingStore;
            // Only the store lookup is synchronized on StoreManager; reads, edits and commits
            // happen outside the lock.
            synchronized (storeManager)
            {
                trackingStore = storeManager.getStore(StoreManager.StoreId.conversionTrackingStore);
            }
            tracked = trackingStore.readBoolean(ConversionFlag.conversionTracked.name(), false);
        }
        if (tracked)
        {
            String tmpAppId = SessionStore.instance.readString(SessionStore.SessionKey.k_applicationId.name());
            String currentAppId = ApplicationIdConfig.instance.appId;
            // When the application id saved in the session differs from the current one, the
            // conversion flag is set back to false and committed.
            if (tmpAppId.compareTo(currentAppId) != 0)
            {
                StoreManager storeManager = StoreManager.INSTANCE;
                PrefsStore trackingStore;
                synchronized (storeManager)
                {
                    trackingStore = storeManager.getStore(StoreManager.StoreId.conversionTrackingStore);
                }
                trackingStore.editor.putBoolean(ConversionFlag.conversionTracked.name(), false);
                PrefsStore commitStore;
                synchronized (storeManager)
                {
                    commitStore = storeManager.getStore(StoreManager.StoreId.conversionTrackingStore);
                }
                commitStore.commit();
            }
        }

        // Splits the version at its last dot: "5.2.104" gives the prefix "5.2" and the suffix
        // "104", while "7" becomes the prefix and leaves the suffix unchanged.
        int idx = processName.lastIndexOf(".");
        if (idx != -1)
        {
            context.versionPrefix = processName.substring(0, idx);
            context.versionSuffix = processName.substring(idx + 1);
        }
        else
        {
            context.versionPrefix = processName;
        }

        context.sessionKey = appName;

        try
        {
            // Class.forName forces the engine class to load and run its static initializer; a
            // missing class, a failing initializer or an unlinked native library lands in one of
            // the three catches, and each clears libraryLoaded.
            AppUtils.logErrorEvent(Level.info, ScoutApplication.class, "init TxNavEngineUser" + String.valueOf(Class.forName(TxNavEngineUser.class.getName())));
        }
        catch (ExceptionInInitializerError e)
        {
            libraryLoaded = false;
        }
        catch (UnsatisfiedLinkError e)
        {
            libraryLoaded = false;
        }
        catch (ClassNotFoundException e)
        {
            libraryLoaded = false;
        }

        // prepare library environment
        File cacheDir = getCacheDir();
        // With no cache directory the base is empty, so each path starts at "/", as in
        // "/entity_crash_log/".
        String cacheStr = (cacheDir != null) ? cacheDir.getAbsolutePath() : "";

        // Each native component gets its own directory under the cache directory, created with any
        // missing parents, and its path, trailing slash included, is published as a system
        // property of the same name.
        String logPath = cacheStr + "/entity_crash_log/";
        File logFile = new File(logPath);
        if (!logFile.exists())
        {
            logFile.mkdirs();
        }
        System.setProperty("entity_crash_log", logPath);

        String mapmatchPath = cacheStr + "/mapmatching_crash_log/";
        File file = new File(mapmatchPath);
        if (!file.exists())
        {
            file.mkdirs();
        }
        System.setProperty("mapmatching_crash_log", mapmatchPath);

        String mapPath = cacheStr + "/mapservice_crash_log/";
        file = new File(mapPath);
        if (!file.exists())
        {
            file.mkdirs();
        }
        System.setProperty("mapservice_crash_log", mapPath);

        String glPath = cacheStr + "/openglengine_crash_log/";
        file = new File(glPath);
        if (!file.exists())
        {
            file.mkdirs();
        }
        System.setProperty("openglengine_crash_log", glPath);

        String fontPath = cacheStr + "/freetype_font_path/";
        file = new File(fontPath);
        if (!file.exists())
        {
            file.mkdirs();
        }
        System.setProperty("freetype_font_path", fontPath);

        // The locale is applied before the resource manager is initialized.
        LocaleHelper.applyLocale();

        // initialize resource manager
        File fileDir = getFilesDir();
        String resBasePath = ((fileDir != null) ? fileDir.getAbsolutePath() : "");

        // The resource cache lives under the files directory, unlike the crash logs, which live
        // under the cache directory.
        String resCachPath = resBasePath + "/res_cache";
        // Rebuilds the dotted version from its two parts, for example "5.2" + "." + "104".
        String appVersion =
                ContextFactory.instance.getVersionPrefix() + "."
                        + ContextFactory.instance.getVersionSuffix();
        ResourceManager.INSTANCE.init(this, ContextFactory.instance.getAppName(), ApplicationIdConfig
                .instance.appId, appVersion, resCachPath);

        EnvironmentConfig.instance.loadBootstrapEnv();
        LocationService.INSTANCE.init(this, LocationConfig.instance.loadLocationConfig());

        TnConnectivityManager.getInstance().init(this);
        CallStateMonitor.instance.application = this;

        // Any Throwable from logger setup is turned into a warning, so startup carries on without
        // configured logging.
        try
        {
            Logger.Holder.instance.configure(FoundationConfig.instance.getConfig(), new LogFilter());
            Logger.Holder.instance.start();
        }
        catch (Throwable t)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init log failed.");
        }

        EntityConfigHolder holder = EntityConfigHolder.instance;
        holder.entityProperties = CategoryLoader.instance.getSearchConfig();

        // Each service block below follows one pattern: give a singleton its configuration, and on
        // that service's checked exception log a warning and go on to the next block.
        try
        {
            // the catch below needs a reachable throw of the checked exception
            if (false)
            {
                throw (AdsException) null;
            }
            AdsContext.instance.properties = AdsConfig.instance.getConfig();
        }
        catch (AdsException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init ad service failed.");
        }

        try
        {
            if (false)
            {
                throw (MapServiceException) null;
            }
            // serviceConfig is assigned before init(this) is called.
            MapCacheManager.INSTANCE.serviceConfig = MapConfig.instance.getConfig();
            MapCacheManager.INSTANCE.init(this);
        }
        catch (MapServiceException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init map service failed.");
        }

        try
        {
            if (false)
            {
                throw (UserException) null;
            }
            UserServiceManager userServiceManager = UserServiceManager.instance;
            ServiceConfig userConfig = OffersManager.instance.getUserConfig();
            // The user service manager receives both this application and the user service
            // configuration from OffersManager.
            userServiceManager.application = this;
            userServiceManager.config = userConfig;
        }
        catch (UserException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init user service failed.");
        }

        try
        {
            if (false)
            {
                // The fully qualified name is needed because a class with the same simple name,
                // app.cloud.map.MapServiceException, is already imported.
                throw (app.speech.service.MapServiceException) null;
            }
            SpeechRuntime.instance.config = TtsConfig.instance.getConfig();
        }
        catch (app.speech.service.MapServiceException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init speech service failed.");
        }

        // notification service
        NotificationHub notificationHub = NotificationHub.Holder.instance;
        RouteServiceHolder notificationConfig = RouteServiceHolder.instance;
        NotificationProperties notificationProperties;
        // Under the holder's lock, the notification properties are created once and seeded with
        // the NOTIFICATION host from the environment hosts; an existing instance is reused, and
        // the hub receives whichever one results.
        synchronized (notificationConfig)
        {
            notificationProperties = notificationConfig.service;
            if (notificationProperties == null)
            {
                notificationConfig.service = new NotificationProperties();
                notificationConfig.service.put("NOTIFICATION", EnvironmentConfig.instance.getHosts().getProperty("NOTIFICATION"));
                notificationProperties = notificationConfig.service;
            }
        }
        notificationHub.config = notificationProperties;
        // register the push token with the notification service (GcmRegisterService -> GcmTokenListener)
        JobIntentService.enqueueWork(this, GcmRegisterService.class, 1, new Intent());

        // alert properties are created once
        TrafficServiceHolder alertConfig = TrafficServiceHolder.instance;
        synchronized (alertConfig)
        {
            // The new alert properties are seeded with the ALERT host; existing properties are
            // kept unchanged.
            if (alertConfig.service == null)
            {
                alertConfig.service = new AlertProperties();
                alertConfig.service.put("ALERT", EnvironmentConfig.instance.getHosts().getProperty("ALERT"));
            }
        }

        // The HTTP requester's listener is an ApplicationInitializer bound to this application.
        HttpRequester.instance.listener = new ApplicationInitializer(this);

        // The carrier name comes from the first source that yields a value: a non-empty brand
        // carrierName, then a non-empty billingType, then the network operator name read from
        // telephony.
        String carrierName = BrandConfig.instance.getBrandConfig().getProperty("carrierName");
        String billingType = SecretSettingsStore.instance.getString("billingType");

        if ((carrierName != null) && (carrierName.length() > 0))
        {
            SessionStore.instance.setCarrierName(carrierName);
        }
        else if (billingType.length() > 0)
        {
            SessionStore.instance.setCarrierName(billingType);
        }
        else
        {
            CallStateMonitor monitor = CallStateMonitor.instance;
            Objects.requireNonNull(monitor);
            String carrier = "";
            String operatorName = "";
            try
            {
                // "phone" is the value of Context.TELEPHONY_SERVICE, looked up through the
                // application held by CallStateMonitor.
                TelephonyManager telephonyManager = (TelephonyManager) monitor.application.getSystemService("phone");
                String model = Build.MODEL;
                // On emulator builds whose model is "sdk" or "google_sdk", the operator is left
                // empty and telephony is not queried.
                boolean emulator = Objects.equals(model, "sdk") || Objects.equals(model, "google_sdk");
                if (!emulator)
                {
                    operatorName = telephonyManager.getNetworkOperatorName();
                }
                else
                {
                    operatorName = "";
                }
                // operator names starting with "00000" are treated as unknown
                if (operatorName != null && !operatorName.startsWith("00000"))
                {
                    carrier = operatorName;
                }
            }
            catch (Exception e)
            {
                AppUtils.logErrorEventWithCause(Level.warn, CallStateMonitor.class, "getCarrierName failed", e);
                carrier = operatorName;
            }
            // An empty string is stored when no usable operator name was found.
            SessionStore.instance.setCarrierName(carrier);
        }

        // Log a software update when the stored client version or build number differs from the current one.
        AppStateStore appStore = AppStateStore.AppStateStoreHolder.instance;
        // Both values default to an empty string, so a store that has never recorded them does not
        // trigger the update event.
        String storedBuild = appStore.getStore().readString(AppStateStore.AppStateKey.lastBuildNumber.name(), "");
        String storedVersion = appStore.getStore().readString(AppStateStore.AppStateKey.lastClientVersion.name(), "");

        // For example, a stored version of "5.1" against a current "5.2", or a stored build of
        // "100" against a current "104", logs an update.
        if (((storedVersion != null) && !storedVersion.isEmpty() && !storedVersion.equals(context.versionPrefix)) ||
                ((storedBuild != null) && !storedBuild.isEmpty() && !storedBuild.equals(context.versionSuffix)))
        {
            String regVid = SessionStore.instance.getUserId();

            // Track Software update
            SoftwareUpdateLog entry = new SoftwareUpdateLog();
            // The current user id from the session store goes into the legacy field; mode and
            // additional info stay null.
            entry.legacyRegVid = regVid;
            entry.mode = null;
            entry.additionalInfo = null;
            AnalyticsLogger.logEvent(entry);

            // FireBase
            Bundle bundle = new Bundle();
            // The Firebase event carries the previous version and the new prefix, but not the
            // build numbers.
            bundle.putString("lastClientVersion", storedVersion);
            bundle.putString("upgradeToVersion", context.versionPrefix);
            FirebaseAnalytics.getInstance(BaseApplication.appContext).logEvent("SOFTWARE_UPDATE", bundle);
        }

        // The current suffix and prefix are written on every start, each with its own commit, so
        // the next launch compares against this run's version.
        appStore.getStore().editor.putString(AppStateStore.AppStateKey.lastBuildNumber.name(), context.versionSuffix);
        appStore.getStore().commit();

        appStore.getStore().editor.putString(AppStateStore.AppStateKey.lastClientVersion.name(), context.versionPrefix);
        appStore.getStore().commit();
    }
}
