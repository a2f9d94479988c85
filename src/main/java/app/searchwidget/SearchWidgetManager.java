/*
 * Sets up the services a home-screen search widget needs and keeps one updater per widget id. init
 * must run first: it stores the Application context and configures app state, the resource cache,
 * environment, location (only with a location permission), connectivity, search categories, and
 * the user and map services. saveLayout then fixes each widget's layout in a preferences store and
 * hands it to the per-widget state that getOrCreateState creates or rebinds under lock.
 * registerReceiver uses the stored context to listen for screen and configuration broadcasts.
 */
package app.searchwidget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.SparseArray;

import app.cache.db.ServiceConfig;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.config2.ApplicationIdConfig;
import app.config2.EnvironmentConfig;
import app.config2.LocationConfig;
import app.context.AppState;
import app.context.ContextFactory;
import app.datastore.SecretSettingsStore;
import app.datastore.StoreManager;
import app.entity.EntityConfigHolder;
import app.location.gps.LocationService;
import app.log.Level;
import app.resource.cache.ResourceManager;
import app.services.CategoryLoader;
import app.services.MapConfig;
import app.services.OffersManager;
import storage.PrefsStore;
import app.util.StringUtils;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.module.searchwidget.receiver.SearchWidgetReceiver;

import java.io.File;

/**
 * Search widget manager.
 */
public class SearchWidgetManager {

    /**
     * This is the single shared instance. Its context is null until init runs.
     */
    public static SearchWidgetManager instance = new SearchWidgetManager();

    /**
     * Application context saved by init; registerReceiver and the intent sender read it
     * afterwards.
     */
    public Context context;

    /**
     * Set on the first registerReceiver call and kept, so later calls skip registration.
     */
    public SearchWidgetReceiver receiver;

    /**
     * cache widget state
     */
    public SparseArray<SearchWidgetUpdater> widgetStates = new SparseArray<SearchWidgetUpdater>();

    /**
     * Guards widgetStates; every access to that map in this class happens inside synchronized
     * (lock).
     */
    public final Object lock = new Object();

    /**
     * Get state and bind layout type.
     */
    public final SearchWidgetUpdater getOrCreateState(int id, int layout) {

        synchronized (lock) {
            SearchWidgetUpdater widgetState = widgetStates.get(id);
            // The first request for an id creates and caches an updater. Later requests return
            // that same object and only rebind its layout, so a widget keeps its state across
            // layout changes.
            if (widgetState == null) {
                widgetState = new SearchWidgetUpdater(id, layout);
                widgetStates.put(id, widgetState);
            } else {
                widgetState.layoutId = layout;
            }
            return widgetState;
        }
    }

    public void init(final Context context) {
        this.context = context;

        AppState appInfo = ContextFactory.instance.getAppState();
        // The cast requires the passed context to be the Application itself; any other Context
        // type fails here with ClassCastException.
        final Application application = (Application)context;
        appInfo.application = application;
        appInfo.sessionKey = context.getPackageName();

        // res
        File file = context.getFilesDir();
        String appPath = null;
        // getFilesDir can yield null, so the path falls back to an empty string instead of passing
        // null into concat.
        if(file != null) {
            appPath = file.getAbsolutePath();
        } else {
            appPath = "";
        }

        String resCachePath = StringUtils.concat(appPath, "/res_cache");
        String versionName = ContextFactory.instance.getVersionPrefix() + "."
                             + ContextFactory.instance.getVersionSuffix();

        ResourceManager.INSTANCE.init(application, ContextFactory.instance.getAppName(), ApplicationIdConfig.instance.appId, versionName, resCachePath);

        EnvironmentConfig.instance.loadBootstrapEnv();

        // Either coarse or fine location permission is enough; with neither, the location service
        // is not initialized or started.
        boolean hasPermission = ContextFactory.instance.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                ContextFactory.instance.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);

        if (hasPermission) {
            // location service
            LocationService locationService = LocationService.INSTANCE;
            locationService.init(application, LocationConfig.instance.loadLocationConfig());

            String locationType = SecretSettingsStore.instance.getString("gpsConfig");
            // A stored gpsConfig value must match a ProviderType constant exactly, or valueOf
            // throws IllegalArgumentException. An empty or missing value starts the real provider
            // with no extra settings.
            if (!TextUtils.isEmpty(locationType)) {
                String tcpSpeed = SecretSettingsStore.instance.getString("alongRouteGpsSpeed");
                String host = SecretSettingsStore.instance.getString("MViewer_IP");
                String lat = SecretSettingsStore.instance.getString("LatOfDefaultLocation");
                String lon = SecretSettingsStore.instance.getString("LonOfDefaultLocation");
                locationService.start(LocationService.ProviderType.valueOf(locationType), tcpSpeed, host, lat, lon);
            } else {
                locationService.start(LocationService.ProviderType.real, null, null, null, null);
            }
        }

        TnConnectivityManager.getInstance().init(application);

        EntityConfigHolder.instance.entityProperties = CategoryLoader.instance.getSearchConfig();

        // User and map setup each sit in their own try block, so a RuntimeException in one is
        // logged as a warning and neither stops the other nor aborts init.
        try {
            UserServiceManager userService = UserServiceManager.instance;
            Application userApplication = (Application)context;
            ServiceConfig userConfig = OffersManager.instance.getUserConfig();
            userService.application = userApplication;
            userService.config = userConfig;
        } catch (RuntimeException ex) {
            AppUtils.logErrorEvent(Level.warn, SearchWidgetManager.class, "init user service failed.");
        }

        try {
            MapCacheManager.INSTANCE.serviceConfig = MapConfig.instance.getConfig();
        } catch (RuntimeException ex) {
            AppUtils.logErrorEvent(Level.warn, SearchWidgetManager.class, "init map service failed.");
        }
    }

    /**
     * Reads the layout stored under the widget id, with 0 when none is stored. The new layout is
     * written and committed only when that value is 0 or not one of the three widget layouts;
     * otherwise the stored one wins. Example: if half is stored and full is requested, the widget
     * stays half.
     */
    public final void saveLayout(int widgetId, int layout) {
        // save it.
        PrefsStore store;
        // Each store lookup runs under the StoreManager monitor; the reads and writes on the store
        // itself happen outside that lock.
        synchronized (StoreManager.INSTANCE) {
            store = StoreManager.INSTANCE.getStore(StoreManager.StoreId.searchwidgetStore);
        }
        int preLayout = store.readInt(widgetId + "", 0);
        if (preLayout == 0 || !(R.layout.searchwidget_full == preLayout
                            || R.layout.searchwidget_half == preLayout
                            || R.layout.searchwidget_mini_cat == preLayout)) {
            synchronized (StoreManager.INSTANCE) {
                store = StoreManager.INSTANCE.getStore(StoreManager.StoreId.searchwidgetStore);
            }
            String key = StringUtils.concat("", widgetId);
            store.editor.putInt(key, layout);
            synchronized (StoreManager.INSTANCE) {
                store = StoreManager.INSTANCE.getStore(StoreManager.StoreId.searchwidgetStore);
            }
            store.commit();
        } else {
            layout = preLayout;
        }
        getOrCreateState(widgetId, layout).updateWidget();
    }

    public final void registerReceiver() {
        // The non-null check registers the receiver only once. The context must already be set by
        // init.
        if (receiver == null) {
            receiver = new SearchWidgetReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
            // The permission argument limits which senders' broadcasts reach the receiver, and the
            // null handler makes onReceive run on the main thread.
            context.registerReceiver(receiver, intentFilter, "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
        }
    }
}
