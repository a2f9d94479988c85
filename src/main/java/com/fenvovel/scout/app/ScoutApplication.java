package com.fenvovel.scout.app;

import android.content.Context;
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
import com.navigation.client.config.service.AlertConfig;
import app.services.CategoryLoader;
import app.services.MapConfig;
import com.navigation.client.config.service.NotificationConfig;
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
import app.log.Logger2;
import net.jalvovia.HttpRequester;
import app.resource.cache.ResourceManager;
import app.lifecycle.BaseApplication;
import callstate.CallStateMonitor;
import app.location.gps.LocationService;
import storage.PrefsStore;
import app.cloud.map.MapCacheException;
import app.cloud.map.MapCacheManager;
import app.notification.NotificationHub;
import app.speech.service.SpeechException;
import app.speech.service.SpeechRuntime;
import com.navigation.user.UserConfig;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.positionengine.api.TxNavEngineUser;
import com.fenvovel.scout.log.Analytics.SoftwareUpdateLog;

import app.util.AppUtils;

import java.io.File;
import java.util.Objects;

/**
 * Runs app-wide startup: version info, conversion tracking, native library check, crash log paths,
 * service configuration, carrier name and software update logging.
 */
public class ScoutApplication extends BaseApplication
{
    /**
     * Set once the splash has been launched; ScoutActivity reads it to close itself when the task
     * is brought back to front.
     */
    public static boolean splashShown = false;

    /**
     * Starts true and is cleared only when loading TxNavEngineUser fails; ScoutActivity then shows
     * an error dialog instead of the splash.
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
                    appName = appContext.getPackageName();

                    PackageInfo pi = pmgr.getPackageInfo(appContext.getPackageName(), 0);

                    if (pi != null)
                    {
                        // processName receives the version name, which is split into a prefix and
                        // a suffix below.
                        processName = pi.versionName;
                    }
                }
                catch (Throwable t)
                {
                    // Failure is only logged; initialization goes on with whatever values were set
                    // before it.
                    AppUtils.logErrorEventWithCause(Level.error, getClass(), "retrieve application package info error", t);
                }
            }
        }

        // Enable Crashlytics data collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        AppState context = ContextFactory.INSTANCE.getAppState();
        context.application = this;

        // conversion tracking
        boolean tracked = UpgradeStore.INSTANCE.migrateLegacyData(getApplicationContext());
        // When migration reports nothing, the stored flag decides, defaulting to false.
        if (!tracked)
        {
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore trackingStore;
            synchronized (storeManager)
            {
                trackingStore = storeManager.getTmpStore(StoreManager.StoreId.conversionTrackingStore);
            }
            tracked = trackingStore.readBoolean(ConversionFlag.conversionTracked.name(), false);
        }
        if (tracked)
        {
            String tmpAppId = SessionStore.INSTANCE.readString(SessionStore.SessionKey.k_applicationId.name());
            String currentAppId = ApplicationIdConfig.INSTANCE.appId;
            // A stored application id that differs from the current one clears the tracked flag.
            if (tmpAppId.compareTo(currentAppId) != 0)
            {
                StoreManager storeManager = StoreManager.INSTANCE;
                PrefsStore trackingStore;
                synchronized (storeManager)
                {
                    trackingStore = storeManager.getTmpStore(StoreManager.StoreId.conversionTrackingStore);
                }
                // The edit is written only by the commit below, on the same conversion tracking
                // store.
                trackingStore.editor.putBoolean(ConversionFlag.conversionTracked.name(), false);
                PrefsStore commitStore;
                synchronized (storeManager)
                {
                    commitStore = storeManager.getTmpStore(StoreManager.StoreId.conversionTrackingStore);
                }
                commitStore.commit();
            }
        }

        // Splits at the last dot: "2.1.0.1234" gives prefix "2.1.0" and suffix "1234"; without a
        // dot the whole name becomes the prefix and the suffix is left unchanged.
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
            // Class.forName runs the static initializer of TxNavEngineUser, so a failed class or
            // native library load surfaces here as one of the errors caught below.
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
        // With no cache directory the paths start at the root, such as "/entity_crash_log/".
        String cacheStr = (cacheDir != null) ? cacheDir.getAbsolutePath() : "";

        String logPath = cacheStr + "/entity_crash_log/";
        File logFile = new File(logPath);
        // The mkdirs result is not checked; the system property is set whether or not the
        // directory exists.
        if (!logFile.exists())
        {
            logFile.mkdirs();
        }
        // Each crash log directory is published under a system property of the same name.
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

        LocaleHelper.applyLocale();

        // initialize resource manager
        File fileDir = getFilesDir();
        String resBasePath = ((fileDir != null) ? fileDir.getAbsolutePath() : "");

        String resCachPath = resBasePath + "/res_cache";
        // Rebuilds the version string from the parts split above, joined by a dot.
        String appVersion =
                ContextFactory.INSTANCE.getVersionPrefix() + "."
                        + ContextFactory.INSTANCE.getVersionSuffix();
        ResourceManager.INSTANCE.init(this, ContextFactory.INSTANCE.getAppName(), ApplicationIdConfig
                .INSTANCE.appId, appVersion, resCachPath);

        EnvironmentConfig.INSTANCE.loadBootstrapEnv();
        LocationService.INSTANCE.init(this, LocationConfig.INSTANCE.loadLocationConfig());

        TnConnectivityManager.getInstance().init(this);
        CallStateMonitor.INSTANCE.context = this;

        try
        {
            Logger2.INSTANCE.configure(FoundationConfig.INSTANCE.getConfig(), new LogFilter());
            Logger2.INSTANCE.start();
        }
        catch (Throwable t)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init log failed.");
        }

        EntityConfigHolder holder = EntityConfigHolder.INSTANCE;
        holder.entityProperties = CategoryLoader.INSTANCE.getSearchConfig();

        try
        {
            // the catch below needs a reachable throw of the checked exception
            if (false)
            {
                throw (AdsException) null;
            }
            AdsContext.INSTANCE.properties = AdsConfig.INSTANCE.getConfig();
        }
        catch (AdsException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init ad service failed.");
        }

        try
        {
            if (false)
            {
                throw (MapCacheException) null;
            }
            MapCacheManager.INSTANCE.serviceConfig = MapConfig.INSTANCE.getConfig();
            MapCacheManager.INSTANCE.init(this);
        }
        catch (MapCacheException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init map service failed.");
        }

        try
        {
            if (false)
            {
                throw (UserException) null;
            }
            UserServiceManager userServiceManager = UserServiceManager.INSTANCE;
            UserConfig userConfig = OffersManager.INSTANCE.getUserConfig();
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
                throw (SpeechException) null;
            }
            SpeechRuntime.INSTANCE.config = TtsConfig.INSTANCE.getConfig();
        }
        catch (SpeechException e)
        {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init speech service failed.");
        }

        // notification service
        NotificationHub notificationHub = NotificationHub.Holder.INSTANCE;
        NotificationConfig notificationConfig = NotificationConfig.INSTANCE;
        NotificationProperties notificationProperties;
        // Created once under the config lock, so repeated initialization reuses the same
        // properties and their NOTIFICATION value.
        synchronized (notificationConfig)
        {
            notificationProperties = notificationConfig.properties;
            if (notificationProperties == null)
            {
                notificationConfig.properties = new NotificationProperties();
                notificationConfig.properties.put("NOTIFICATION", EnvironmentConfig.INSTANCE.getProperties().getProperty("NOTIFICATION"));
                notificationProperties = notificationConfig.properties;
            }
        }
        notificationHub.config = notificationProperties;

        // alert properties are created once
        AlertConfig alertConfig = AlertConfig.INSTANCE;
        // Only the ALERT value is copied from the environment properties, and only on first
        // creation.
        synchronized (alertConfig)
        {
            if (alertConfig.properties == null)
            {
                alertConfig.properties = new AlertProperties();
                alertConfig.properties.put("ALERT", EnvironmentConfig.INSTANCE.getProperties().getProperty("ALERT"));
            }
        }

        HttpRequester.INSTANCE.listener = new ApplicationInitializer(this);

        String carrierName = BrandConfig.INSTANCE.getBrandConfig().getProperty("carrierName");
        String billingType = SecretSettingsStore.INSTANCE.getValue("billingType");

        // Carrier name order: brand config first, then billingType, then the network operator
        // name.
        if ((carrierName != null) && (carrierName.length() > 0))
        {
            SessionStore.INSTANCE.setCarrierName(carrierName);
        }
        else if (billingType.length() > 0)
        {
            SessionStore.INSTANCE.setCarrierName(billingType);
        }
        else
        {
            CallStateMonitor monitor = CallStateMonitor.INSTANCE;
            Objects.requireNonNull(monitor);
            String carrier = "";
            String operatorName = "";
            try
            {
                TelephonyManager telephonyManager = (TelephonyManager) monitor.context.getSystemService("phone");
                String model = Build.MODEL;
                // Emulator builds skip the telephony query and keep an empty operator name.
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
                // On failure the carrier falls back to the operator name read so far, which stays
                // empty if the query itself threw.
                carrier = operatorName;
            }
            SessionStore.INSTANCE.setCarrierName(carrier);
        }

        // Log a software update when the stored client version or build number differs from the current one.
        AppStateStore appStore = AppStateStore.Holder.INSTANCE;
        String storedBuild = appStore.getStore().readString(AppStateStore.AppStateKey.lastBuildNumber.name(), "");
        String storedVersion = appStore.getStore().readString(AppStateStore.AppStateKey.lastClientVersion.name(), "");

        // An empty stored value means no earlier launch recorded it, so no update is logged; a
        // difference in either part triggers one event.
        if (((storedVersion != null) && !storedVersion.isEmpty() && !storedVersion.equals(context.versionPrefix)) ||
                ((storedBuild != null) && !storedBuild.isEmpty() && !storedBuild.equals(context.versionSuffix)))
        {
            String regVid = SessionStore.INSTANCE.getUserId();

            // Track Software update
            SoftwareUpdateLog entry = new SoftwareUpdateLog();
            entry.legacyRegVid = regVid;
            entry.mode = null;
            entry.additionalInfo = null;
            AnalyticsLogger.logEvent(entry);

            // FireBase
            Bundle bundle = new Bundle();
            // Firebase receives the old and new version prefixes; the build number is not sent.
            bundle.putString("lastClientVersion", storedVersion);
            bundle.putString("upgradeToVersion", context.versionPrefix);
            FirebaseAnalytics.getInstance(BaseApplication.appContext).logEvent("SOFTWARE_UPDATE", bundle);
        }

        // Stored after the comparison so the next launch compares against this version; each value
        // is committed on its own.
        appStore.getStore().editor.putString(AppStateStore.AppStateKey.lastBuildNumber.name(), context.versionSuffix);
        appStore.getStore().commit();

        appStore.getStore().editor.putString(AppStateStore.AppStateKey.lastClientVersion.name(), context.versionPrefix);
        appStore.getStore().commit();
    }
}
