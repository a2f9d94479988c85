/*
 * Builds the context value objects attached to service requests and analytics logs, reading from a
 * shared AppState, the SessionStore singleton, Android system services and LocationService.
 * buildServiceContext assembles application, transaction, request, network, user, location and
 * device contexts by calling the individual builders. buildCachedServiceContext instead reuses the
 * user and device parts, and the transaction and location parts when present, from the context
 * stored in SearchSessionStore, and falls back to a full build when nothing is stored. AppState
 * must have its application set before the builders that read system services run. The visitor id
 * and MAC address are cached on the instance.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.AppUtils;

import app.location.gps.LocationService;
import app.log.Level;
import app.constants.NetworkType;
import app.config2.ApplicationIdConfig;
import app.datastore.SessionStore;
import app.datastore.SearchSessionStore;
import app.analytics.events.OfferType;
import app.analytics.events.Orientation;
import app.analytics.events.FeatureState;
import app.analytics.events.StorageMode;
import app.lifecycle2.AppLifecycle;
import callstate.CallStateMonitor;
import app.model.type.LoginType;

import app.util.StringUtils;

import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.ApplicationContext;
import com.fenvovel.foundation.vo.DeviceContext;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.LocationContext;
import com.fenvovel.foundation.vo.LogContext;
import com.fenvovel.foundation.vo.NetworkContext;
import com.fenvovel.foundation.vo.RequestContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.TransactionContext;
import com.fenvovel.foundation.vo.UserContext;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.user.vo.DeviceInfo;

import java.io.File;
import java.security.MessageDigest;
import java.util.UUID;

import org.json.JSONException;

/** Builds the application, log, device and service contexts.*/
public final class ContextFactory {
    public static String mapCopyright;
    /**
     * Last id produced by newRequestId; each buildLogContext call replaces it.
     */
    public String requestId;
    /**
     * Overwritten from SessionStore on every getVisitorId call, then regenerated and persisted
     * when the stored value is empty.
     */
    public String visitorId;
    /**
     * Filled from the Wi-Fi connection info the first time it is null or empty, then reused.
     */
    public String macAddress;
    /**
     * Created on demand by getAppState; callers populate its application and version fields.
     */
    public AppState appState;
    /**
     * Cache for getAppName; once non-empty it is returned without reading the package name again.
     */
    public String appSimpleName;
    /**
     * Shared instance; getAppName and buildLogContext reach the AppState through it rather than
     * through this, so they read the singleton's state.
     */
    public static ContextFactory instance = new ContextFactory();

    /**
     * Generates a random UUID string and keeps it in requestId, so the latest id stays readable
     * after the call.
     */
    public String newRequestId() {
        requestId = UUID.randomUUID().toString();
        return requestId;
    }

    /**
     * Gets application name. This name is got from calling getPackageName(). If package is detected,
     * the substring after the last "." is taken. Otherwise return "".*/
    public String getAppName() {
        if (appSimpleName != null && appSimpleName.length() != 0) {
            return appSimpleName;
        }
        // The application must already be set on the singleton's AppState, or getPackageName
        // throws NullPointerException.
        Application application = instance.getAppState().application;
        String packageName = application.getPackageName();
        int packageSeparator = packageName == null ? -1 : packageName.lastIndexOf('.');
        // Example: "com.example.maps" gives "maps". A package name without a dot returns "" and
        // leaves the cache empty, so the next call tries again.
        if (packageSeparator != -1) {
            appSimpleName = packageName.substring(packageSeparator + 1);
            return appSimpleName;
        } else {
            return "";
        }
    }

    /**
     * Builds "appId:seconds:hash", where hash is the lowercase hex MD5 of "appId:seconds:secret".
     * The secret is hashed but not appended to the result. Returns null if hashing throws.
     */
    public String buildSignatureToken() {
        String signTokenStr = null;
        String appId = ApplicationIdConfig.instance.appId;
        String sharedSecret = ApplicationIdConfig.instance.appSecret;
        try {
            // Unix time in seconds; the same value goes into both the hashed string and the
            // returned token.
            long timestamp = System.currentTimeMillis() / 1000;
            String tokenSourceString = appId + ":" + timestamp + ":" + sharedSecret;

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(tokenSourceString.getBytes("utf8"), 0, tokenSourceString.length());
            byte[] hash = digest.digest();

            StringBuilder hex = new StringBuilder();
            for (byte aHash : hash) {
                // Masking with 0xFF maps a signed byte to 0..255. For example, byte -1 gives "ff"
                // and byte 10 gives "a", which the check below pads to "0a", so every byte yields
                // exactly two hex digits.
                String hexString = Integer.toHexString(0x00FF & aHash);
                if (hexString.length() == 1) {
                    hex.append('0');
                }
                hex.append(hexString);
            }

            signTokenStr = appId + ":" + timestamp + ":" + hex.toString();
        } catch (Throwable e) {
            // Any failure, such as an unavailable digest algorithm or encoding, leaves
            // signTokenStr null.
            e.printStackTrace();
        }
        return signTokenStr;
    }

    /**
     * Signature and version are recomputed on every call, so each context carries a token with the
     * current timestamp. The version is prefix and suffix concatenated with no separator.
     */
    public final ApplicationContext buildApplicationContext() {
        ApplicationContext applicationContext = new ApplicationContext();
        applicationContext.applicationId = ApplicationIdConfig.instance.appId;
        applicationContext.applicationName = getAppName();

        applicationContext.applicationSignature = buildSignatureToken();
        applicationContext.applicationVersion = getVersionPrefix() + getVersionSuffix();
        return applicationContext;
    }

    /**
     * Get carrier name.
     *
     * @return Carrier name as reported by the OS.
     */
    public String getCarrierName() {
        // Operator name of the registered network from TelephonyManager; requires appState and its
        // application to be set.
        TelephonyManager telephonyManager = (TelephonyManager) appState.application
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    public enum ScoutDatabase {
        scoutUserServiceDatabase,
        scoutAppDatabase
    }

    /**
     * True only on API level Q or later, when SessionStore.isCarrierAtt reports true, and when the
     * night bits of the current configuration's uiMode equal UI_MODE_NIGHT_YES.
     */
    public boolean isDarkModeEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && SessionStore.instance.isCarrierAtt()
                && (getAppState().application.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }


    /**
     * Runtime permission check against the application context held in appState.
     */
    public boolean hasPermission(String permission) {
        return appState.application.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Combines the stored advertising id, the visitor id (which may be generated and persisted
     * here) and the Wi-Fi MAC address with fixed platform and build fields.
     */
    public DeviceInfo buildDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.advertisingId = SessionStore.instance.readString(SessionStore.SessionKey.k_advertising_id.name());
        deviceInfo.deviceUid = getVisitorId();
        String mac = "";
        // Without appState the MAC stays an empty string.
        if (appState != null) {
            WifiManager wifiManager = (WifiManager) appState.application.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.getConnectionInfo() != null) {
                // The MAC is read once and cached, so later calls reuse it even after the Wi-Fi
                // connection changes; a null result is reported as an empty string.
                if (macAddress == null || macAddress.isEmpty()) {
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                }
                mac = macAddress == null ? "" : macAddress;
            }
        }
        deviceInfo.macAddress = mac;

        deviceInfo.platform = "ANDROID";
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.model = Build.MODEL;

        return deviceInfo;
    }

    /**
     * Gets the app-specific external files directory, or a folder on the external storage
     * if that directory is not available.
     */
    public String getStorageDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable; in that case the
        // path falls back to a navdata folder at the root of external storage.
        Application application = appState.application;
        File result = application.getExternalFilesDir("");

        String path;
        if (result == null) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/navdata";
        } else {
            path = result.getAbsolutePath();
        }

        return path;
    }

    public String getVisitorId() {
        // Reads the stored id first. A null appState returns "" even when an id is stored,
        // although the field has already been overwritten.
        visitorId = SessionStore.instance.readString(SessionStore.SessionKey.k_visitorId.name());
        if (appState == null) {
            return "";
        } else if (!TextUtils.isEmpty(visitorId)) {
            return visitorId;
        } else {
            // ANDROID_ID is read through CallStateMonitor's application, not through appState.
            String uniqueId = StringUtils.newBuilder("")
                    .append(Settings.Secure.getString(CallStateMonitor.instance.application.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .toString();

            // The high 64 bits come from the hash of the ANDROID_ID string and the low 64 bits
            // from the hash of the current millisecond time string, so ids generated at different
            // moments on the same device usually differ.
            UUID uuid = new UUID(uniqueId.hashCode(), String.valueOf(System.currentTimeMillis()).hashCode());
            visitorId = uuid.toString();

            AppUtils.logEventAndCrashlytics(ContextFactory.class, "the device UID: %1$s", null, Level.debug, visitorId);
            // Persisting the id means later calls take the stored branch and return the same
            // value.
            SessionStore.instance.putString(SessionStore.SessionKey.k_visitorId.name(), visitorId);
            return visitorId;
        }
    }

    /**
     * Copies position, bearing and speed from LocationService's best fix; getBestLocation must
     * return a non-null Location or this throws.
     */
    public final LocationContext buildLocationContext() {
        Location location = LocationService.INSTANCE.getBestLocation();
        LocationContext locationContext = new LocationContext();
        locationContext.position = new LatLon();
        locationContext.position.lat = location.getLatitude();
        locationContext.position.lon = location.getLongitude();
        locationContext.heading = location.getBearing();
        locationContext.speed = location.getSpeed();
        return locationContext;
    }

    /**
     * Fills one analytics log record. Calling it also replaces requestId with the new log id and
     * may generate and persist a visitor id.
     */
    public LogContext buildLogContext() {
        LogContext logContext = new LogContext();
        logContext.utcTimestamp = System.currentTimeMillis();
        logContext.timeZone = getTimeZoneId();
        logContext.logId = newRequestId();
        logContext.regVid = getLoginToken();
        logContext.visitorId = getVisitorId();
        logContext.osVersion = Build.VERSION.RELEASE;
        logContext.osName = "Android";

        // connection type
        String networkType = app.analytics.events.NetworkType.OFFLINE.toString();
        // Starts as OFFLINE. A connected Wi-Fi network takes precedence, and otherwise a mobile
        // network that is merely available, not necessarily connected, counts as cellular.
        boolean isWifiConnected = false;
        ConnectivityManager connManager1 = (ConnectivityManager) getAppState().application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifiInfo = connManager1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifiInfo != null && mWifiInfo.isConnected()) {
            isWifiConnected = true;
        }

        if (isWifiConnected) {
            networkType = app.analytics.events.NetworkType.WIFI.toString();
        } else {
            boolean cellularOn = false;
            ConnectivityManager connManager = (ConnectivityManager) getAppState().application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null && mMobileNetworkInfo.isAvailable()) {
                cellularOn = true;
            }

            if (cellularOn) {
                TelephonyManager telephonyManager = (TelephonyManager) getAppState().application.getSystemService(Context.TELEPHONY_SERVICE);
                // Any radio type not matched below, such as NETWORK_TYPE_CDMA, stays
                // UNKNOWN_CELLULAR.
                networkType = app.analytics.events.NetworkType.UNKNOWN_CELLULAR.toString();
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = app.analytics.events.NetworkType.EDGE.toString();
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkType = app.analytics.events.NetworkType.GPRS.toString();
                        break;
                    case 13/*TelephonyManager.NETWORK_TYPE_LTE*/:
                        networkType = app.analytics.events.NetworkType.LTE.toString();
                        break;

                    // All of these radio types collapse into the single CELLULAR_3G value.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case 15/*TelephonyManager.NETWORK_TYPE_HSPAP*/:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkType = app.analytics.events.NetworkType.CELLULAR_3G.toString();
                        break;
                }
            }
        }

        logContext.connectionType = networkType;
        // Carrier comes from SessionStore here, unlike getCarrierName, which asks
        // TelephonyManager.
        logContext.carrier = SessionStore.instance.getCarrierName();


        logContext.appId = ApplicationIdConfig.instance.appId;
        // appVersion holds only the prefix and build only the suffix, whereas
        // buildApplicationContext joins them.
        logContext.appVersion = getVersionPrefix();
        logContext.build = getVersionSuffix();
        // Any orientation other than landscape, including undefined, is reported as PORTRAIT.
        logContext.deviceOrientation = ((instance.getAppState().application.getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) ?
                Orientation.LANDSCAPE.name() : Orientation.PORTRAIT.name();

        //get current offer from sessionstore
        TnSubscription subscription = SessionStore.instance.getCurrentSubscription();
        // Only offer levels 2000 and 3000 map to PROMO and PAID. Level 0, any other level, a
        // missing offer or a missing subscription all yield FREE.
        if (subscription != null) {
            TnOffer offer = subscription.offer;
            if (offer != null) {
                if (offer.level == 0) {
                    logContext.accountType = OfferType.FREE.name();
                } else if (offer.level == 2000) {
                    logContext.accountType = OfferType.PROMO.name();
                } else if (offer.level == 3000) {
                    logContext.accountType = OfferType.PAID.name();
                } else {
                    logContext.accountType = OfferType.FREE.name();
                }
            } else {
                logContext.accountType = OfferType.FREE.name();
            }
        } else {
            logContext.accountType = OfferType.FREE.name();
        }
        // loginType receives a LoginType name from getCarrierCode.
        logContext.loginType = getCarrierCode();
        logContext.deviceMake = Build.MANUFACTURER;
        logContext.deviceModel = Build.MODEL;
        LocationService locationService = LocationService.INSTANCE;

        // GPS state reflects whether LocationService reports the GPS provider available, not
        // whether a fix exists.
        logContext.gpsState = locationService.isProviderAvailable(LocationManager.GPS_PROVIDER) ? FeatureState.ENABLED.name() : FeatureState.DISABLED.name();

        logContext.mapSource = SessionStore.instance.getMapSource().toUpperCase();
        logContext.currentLat = locationService.getBestLocation().getLatitude();
        logContext.currentLon = locationService.getBestLocation().getLongitude();

        // The subscription is read again for the offer code; a missing subscription or offer
        // leaves offerCode unset.
        TnSubscription sub = SessionStore.instance.getCurrentSubscription();
        if (sub != null) {
            TnOffer offer = sub.offer;
            if (offer != null) {
                logContext.offerCode = offer.offerCode;
            }
        }

        // billingId is set only when it is nonzero and the user is not anonymous, i.e. logged in
        // with one of the two PTN login types that getCarrierCode recognizes.
        if (SessionStore.instance.getBillingId() != 0 && !getCarrierCode().equals(LoginType.ANONYMOUS.name())) {
            logContext.billingId = String.valueOf(SessionStore.instance.getBillingId());
        }
        logContext.appStatus = app.analytics.events.AppState.FOREGROUND.name();
        // The paused flag of the lifecycle holder switches the status from FOREGROUND to
        // BACKGROUND.
        if (AppLifecycle.InstanceHolder.instance.paused) {
            logContext.appStatus = app.analytics.events.AppState.BACKGROUND.name();
        }

        logContext.usageType = StorageMode.CLOUD.name();
        logContext.logVersion = "v2";
        return logContext;
    }


    /**
     * Returns the credential type's name only for the two PTN login types checked below; missing
     * credentials or any other credential type yield ANONYMOUS.
     */
    public final String getCarrierCode() {
        String loginTypeString = LoginType.ANONYMOUS.name();
        if (SessionStore.instance.getUserCredentials() != null) {
            LoginType currentCarrier = SessionStore.instance.getUserCredentials().credentialType;
            if (currentCarrier == LoginType.ATT_PTN) {
                loginTypeString = LoginType.ATT_PTN.name();
            } else if (currentCarrier == LoginType.USCC_PTN) {
                loginTypeString = LoginType.USCC_PTN.name();
            }
        }
        return loginTypeString;
    }

    /**
     * Uses TnConnectivityManager's availability flags: Offline with no network, otherwise Cellular
     * unless Wi-Fi is available. Radio types are not inspected, unlike in buildLogContext.
     */
    public NetworkContext buildNetworkContext(Application application) {
        NetworkContext networkContext = new NetworkContext();

        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
            networkContext.connectionType = NetworkType.Cellular;
            if (TnConnectivityManager.getInstance().isWifiAvailable()) {
                networkContext.connectionType = NetworkType.Wifi;
            }
        } else {
            networkContext.connectionType = NetworkType.Offline;
        }

        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        networkContext.mobileCarrier = telephonyManager.getNetworkOperatorName();

        return networkContext;
    }

    /**
     * Each call generates its own request id, independent of the requestId field and newRequestId.
     */
    public final RequestContext buildRequestContext(String traceId) {
        RequestContext context = new RequestContext();
        context.requestId = UUID.randomUUID().toString();
        context.traceId = traceId;
        context.requestTimestamp = System.currentTimeMillis();
        context.requestTimeZone = getTimeZoneId();
        return context;
    }

    /**
     * Takes the default zone of a Calendar. A null id or the bare "GMT" id becomes Europe/London,
     * so a device set to GMT reports Europe/London while "GMT+01:00" passes through unchanged.
     */
    public final String getTimeZoneId() {
        String timeZone = java.util.Calendar.getInstance(java.util.Locale.US).getTimeZone().getID();
        if (timeZone == null) {
            timeZone = "Europe/London";
        } else if (timeZone.length() == 3 && timeZone.equals("GMT")) {
            timeZone = "Europe/London";
        }
        return timeZone;
    }

    /**
     * Each call gets a fresh transaction id; traceId links it with the request context built for
     * the same trace.
     */
    public final TransactionContext buildTransactionContext(String traceId) {
        TransactionContext context = new TransactionContext();
        context.transactionId = UUID.randomUUID().toString();
        context.traceId = traceId;
        context.transactionTimestamp = System.currentTimeMillis();
        return context;
    }

    /**
     * Lazily creates an empty AppState; its application stays null until a caller sets it, so
     * builders that read system services need it set first.
     */
    public AppState getAppState() {
        if (appState == null) {
            appState = new AppState();
        }
        return appState;
    }

    /**
     * The stored user id serves both as UserContext.userId and as LogContext.regVid.
     */
    public String getLoginToken() {
        String loginToken = SessionStore.instance.getUserId();
        return loginToken;
    }

    public String getVersionPrefix() {
        return getAppState().versionPrefix;
    }

    public String getVersionSuffix() {
        return getAppState().versionSuffix;
    }


    /**
     * The stored secure token becomes UserContext.secureToken.
     */
    public String getAccountId() {
        String accountId = SessionStore.instance.getSecureToken();
        return accountId;
    }


    /**
     * Builds every part fresh, so each call yields new request and transaction ids, a new
     * signature token, the current location, and possibly a newly generated visitor id.
     */
    public ServiceContext buildServiceContext(String traceId) {
        ServiceContext context = new ServiceContext();
        context.applicationContext = buildApplicationContext();
        context.transactionContext = buildTransactionContext(traceId);
        context.requestContext = buildRequestContext(traceId);
        context.networkContext = buildNetworkContext(getAppState().application);

        String loginToken = getLoginToken();
        String accountId = getAccountId();
        UserContext userContext = new UserContext();
        userContext.secureToken = accountId;
        userContext.userId = loginToken;
        String visitorId = getVisitorId();
        userContext.instanceId = visitorId;
        context.userContext = userContext;
        context.locationContext = buildLocationContext();

        DeviceInfo deviceInfo = buildDeviceInfo();
        DeviceContext deviceContext = new DeviceContext();
        deviceContext.deviceUid = deviceInfo.deviceUid;
        // The device context's instanceId carries the advertising id, while the user context's
        // instanceId carries the visitor id.
        deviceContext.instanceId = deviceInfo.advertisingId;
        deviceContext.ptn = SessionStore.instance.getPhoneNumber();
        deviceContext.mobileOs = "ANDROID";
        context.deviceContext = deviceContext;
        return context;
    }


    /**
     * Reuses the stored search context's user and device parts, and its transaction and location
     * parts when present. The network and application parts are always rebuilt.
     */
    public ServiceContext buildCachedServiceContext(String traceId, boolean regenerateRequestContext) {
        ServiceContext previousSearchServiceContext = null;
        try {
            // A JSON failure is logged at debug level and treated as if no context were stored.
            previousSearchServiceContext = SearchSessionStore.SearchSessionStoreHolder.instance.getSearchServiceContext();
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.debug, ContextFactory.class, "Service service context retrieval from search Session failed", e);
        }

        // With nothing stored, the result is identical to a full buildServiceContext call.
        if (previousSearchServiceContext == null) {
            return buildServiceContext(traceId);
        }

        ServiceContext context = new ServiceContext();
        // same content as before
        context.networkContext = buildNetworkContext(getAppState().application);
        context.userContext = previousSearchServiceContext.userContext;
        context.deviceContext = previousSearchServiceContext.deviceContext;
        // same content as before
        if (previousSearchServiceContext.transactionContext != null) {
            context.transactionContext = previousSearchServiceContext.transactionContext;
        } else {
            context.transactionContext = buildTransactionContext(traceId);
        }
        // new instance
        context.applicationContext = buildApplicationContext();
        // new instance
        if (regenerateRequestContext) {
            context.requestContext = buildRequestContext(traceId);
        } else {
            context.requestContext = previousSearchServiceContext.requestContext;
        }

        // coming from cache
        if (previousSearchServiceContext.locationContext != null) {
            context.locationContext = previousSearchServiceContext.locationContext;
        } else {
            context.locationContext = buildLocationContext();
        }
        return context;
    }
}
