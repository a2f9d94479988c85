/*
 * Runs the named steps of the splash sequence for a BaseActivity and returns a SignInFeedback that
 * carries any user-facing message or service status. executeRequest is the single entry point. A
 * step string starting with "sync" maps to a DataImporter.ImportStep and runs subscription sync,
 * item and profile sync, or the legacy data import. Every other string maps to a
 * SplashActivity.LoginStep and may reset stored data, register or log in against the cloud user
 * service, restore the user, load resources or broadcast launcher shortcuts. Steps share state
 * through singletons such as SessionStore, UpgradeStore, AppLinksStore and SubscriptionManager2
 * rather than through fields of this class.
 */
package app.splash.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import app.util.AppUtils;

import app.lifecycle2.AppLifecycle;
import app.analytics.event.EventRecord;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.RequestStatus;
import app.analytics.events.ServiceEventLogger;
import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.config2.ApplicationIdConfig;
import app.config2.ResourceConfig;
import app.context.ContextFactory;
import app.dataversion.DataVersionChecker;
import app.datastore.AppLinksStore;
import app.datastore.LegacyDatabaseHelper;
import app.datastore.SessionStore;
import app.datastore.UpgradeStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dialog.request.SignInManager;
import app.billing.subscription.SubscriptionManager2;
import app.links.shortcut.ShortcutInstaller;
import app.log.Level;
import app.log.Module;
import app.model.type.ResponseCode;
import app.userdata.UserDataStore;
import app.user.dataimport.DataImporter;

import app.util.StringUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.NameValuePair;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.log.Analytics.UserLoginLog;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.user.vo.DeviceInfo;
import com.fenvovel.user.vo.LoginRequest;
import com.fenvovel.user.vo.LoginResponse;
import com.fenvovel.user.vo.RegisterRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashHandler extends BasePresenter {
    /**
     * The same BaseActivity passed to the base constructor, kept here typed as a plain Activity.
     */
    public Activity activity2;
    /**
     * Importer bound to the same activity; the sync steps read its activity field for localized
     * strings and as the Context for the legacy import.
     */
    public DataImporter syncHelper;

    public SplashHandler(BaseActivity baseActivity) {
        super(baseActivity);
        this.activity2 = baseActivity;
        this.syncHelper = new DataImporter(baseActivity);
    }

    @Override
    public SignInFeedback executeRequest(String step) {
        SignInFeedback signInFeedback = new SignInFeedback();
        // The prefix alone picks the enum: any string beginning with "sync" must be an ImportStep
        // name, and every other string must be a LoginStep name.
        if (step.startsWith("sync")) {
            DataImporter dataImporter = this.syncHelper;
            Objects.requireNonNull(dataImporter);
            SignInFeedback syncFeedback = new SignInFeedback();
            // Start time for the debug logs; cases 0 to 2 log it before their work and log the
            // elapsed milliseconds after it.
            long startTime = System.currentTimeMillis();
            // Cases follow the enum's declaration order, so reordering ImportStep constants
            // changes which work each name triggers; an ordinal above 3 matches no case and
            // returns an empty syncFeedback.
            switch (DataImporter.ImportStep.valueOf(step).ordinal()) {
                case 0:
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + requestReceipt : " + startTime);
                    // The feedback from the subscription sync is discarded here; only the time it
                    // took is logged.
                    SubscriptionManager2.getInstance().syncSubscription();
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + requestReceipt cost : " + (System.currentTimeMillis() - startTime));
                    break;
                case 1:
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + requestSyncRes : " + startTime);
                    DataVersionChecker.getInstance().loadVersionData();
                    SignInFeedback itemsFeedback = new SignInFeedback();
                    // This result goes to a local feedback object. The method returns
                    // syncFeedback, which this step leaves unchanged.
                    if (!UserMarkerManager.instance.syncUserItems(itemsFeedback)) {
                        itemsFeedback.message = dataImporter.activity.getString(R.string.commonNetworkException);
                    }
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + requestSyncRes : " + (System.currentTimeMillis() - startTime));
                    break;
                case 2:
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + requestSyncProfile : " + startTime);
                    // The last-update time is saved before the profile sync, so it advances even
                    // when syncProfile fails.
                    UserMarkerManager.instance.saveLastUpdateTime(System.currentTimeMillis());
                    // A false return replaces any message with the generic network error, and that
                    // is what the caller receives for this step.
                    if (!UserSettings.INSTANCE.syncProfile(syncFeedback)) {
                        syncFeedback.message = dataImporter.activity.getString(R.string.commonNetworkException);
                    }
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + requestSyncProfile : " + (System.currentTimeMillis() - startTime));
                    break;
                case 3:
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + upgradeData : " + startTime);
                    // Only non-premium users get the translated legacy data imported; premium
                    // users go straight to copying the stored preferences below.
                    if (!SubscriptionManager2.getInstance().isPremium()) {
                        try {
                            Context context = dataImporter.activity;
                            // On a successful import, simple config is restored, the import flag
                            // cleared and the legacy data deleted, in that order; if importData
                            // returns false, the legacy data and the flag are left in place.
                            if (dataImporter.importData(UserDataStore.loadTranslatedData(context), 3)) {
                                UserDataStore.restoreSimpleConfig(context);
                                UpgradeStore.INSTANCE.setImportData(false);
                                UserDataStore.deleteLegacyUserData(context);
                            }
                        } catch (Throwable th) {
                            AppUtils.logErrorEventWithCause(Level.warn, DataImporter.class, "legacy translate data failed", th);
                        }
                    }
                    int databaseVersion = LegacyDatabaseHelper.VERSION;
                    // Static holder instance; the finally block closes it once the copy ends,
                    // whether or not any rows were read.
                    SQLiteOpenHelper instance = LegacyDatabaseHelper.DatabaseHelperHolder.instance;
                    try {
                        String tableName = "preference_data_" + UpgradeStore.INSTANCE.getString("key_region");
                        // Each row id is read, its blob fetched by that id and the id parsed as an
                        // int; a non-numeric id or any other exception ends the whole loop through
                        // the outer catch, and rows applied before it stay applied.
                        Iterator it = AppUtils.queryAllIds(instance.getReadableDatabase(), tableName).iterator();
                        while (it.hasNext()) {
                            String rowId = "" + it.next();
                            byte[] blob = AppUtils.queryBlobById(instance.getReadableDatabase(), tableName, rowId);
                            // Decoded with the platform default charset; rows nearer the first
                            // constant apply this whole string.
                            String value = new String(blob);
                            int numericId = Integer.parseInt(rowId);
                            // The row id is measured against two fixed constants, and min, the
                            // smaller distance, becomes the key given to isSpecialItem and
                            // applySetting. Example: id 303174170 gives abs 8 and abs2 2038004098,
                            // so min is 8 and the row falls on the first constant's side.
                            int abs = Math.abs(numericId - 303174162);
                            int abs2 = Math.abs(numericId - -1734829928);
                            int min = Math.min(abs, abs2);
                            // Settings nearer the second key are stored as a single byte value
                            if (min == abs2) {
                                if (UserDataStore.isSpecialItem(min)) {
                                    continue;
                                }
                                // Only the first byte is kept, written as a signed decimal, so the
                                // value lies between -128 and 127; an empty blob throws here and
                                // ends the loop.
                                value = "" + (int) blob[0];
                            }
                            // Rows nearer the first constant are applied only when isSpecialItem
                            // is true, the reverse of the rule above; with the example id, the row
                            // is applied only if isSpecialItem(8) holds, and then with the full
                            // decoded string.
                            if (min == abs && !UserDataStore.isSpecialItem(min)) {
                                continue;
                            }
                            UserDataStore.applySetting(min, value);
                        }
                    } catch (Throwable th) {
                        // Errors here are printed rather than logged, and the step still returns
                        // syncFeedback unchanged.
                        th.printStackTrace();
                    } finally {
                        if (instance != null) {
                            instance.close();
                        }
                    }
                    AppUtils.logErrorEvent(Level.debug, DataImporter.class, "Sync-Res + upgradeData : " + startTime);
                    break;
            }
            // Sync steps never touch signInFeedback; the result is syncFeedback, which only case 2
            // fills in.
            return syncFeedback;
        }
        // Login steps are also chosen by ordinal: 0 resets stored data, 2 registers, 3 logs in, 5
        // restores the user, 6 loads resources and 7 installs shortcuts; any other ordinal does
        // nothing and returns an empty feedback.
        int ordinal = SplashActivity.LoginStep.valueOf(step).ordinal();
        if (ordinal != 0) {
            // Default analytics message for registration and login; it is replaced by the server's
            // message only when a response arrives, so a UserException keeps NetworkError.
            String analyticsMessage = "NetworkError";
            if (ordinal == 2) {
                SignInManager signInManager = SignInManager.getInstance();
                Objects.requireNonNull(signInManager);
                RegisterRequest registerRequest = new RegisterRequest();
                // The same service context goes into the request and into the SessionManagement
                // event sent after the response.
                ServiceContext buildServiceContext = ContextFactory.instance.buildServiceContext("RegisterUser");
                registerRequest.context = buildServiceContext;
                registerRequest.applicationId = ApplicationIdConfig.instance.appId;
                registerRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
                DeviceInfo buildDeviceInfo = ContextFactory.instance.buildDeviceInfo();
                // Credentials come from SignInManager, and the same builder is called again when
                // they are saved after a success.
                registerRequest.credentials = signInManager.buildCredentials();
                registerRequest.deviceInfo = buildDeviceInfo;
                // A BILLING_ID entry is attached only for premium users who are not anonymous;
                // otherwise additionalInfo stays unset.
                if (SubscriptionManager2.getInstance().isPremium() && !SessionStore.instance.isAnonymousUser()) {
                    ArrayList<NameValuePair> arrayList = new ArrayList<>();
                    NameValuePair nameValuePair = new NameValuePair();
                    nameValuePair.name = "BILLING_ID";
                    nameValuePair.value = String.valueOf(SessionStore.instance.getBillingId());
                    arrayList.add(nameValuePair);
                    registerRequest.additionalInfo = arrayList;
                }
                // Starts as FAIL and becomes SUCCESS only for OK or UserAlreadyExist; it drives
                // both analytics calls after the request.
                String name = RequestStatus.FAIL.name();
                try {
                    BaseServiceResponse baseServiceResponse = ((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).registerUser(registerRequest);
                    ServiceStatus serviceStatus = baseServiceResponse.status;
                    int statusCode = serviceStatus.status;
                    Level level = Level.debug;
                    AppUtils.logEventAndCrashlytics(signInManager.getClass(), "sign up response status: %1$s, message: %2$s, full: %3$s", null, level, Integer.valueOf(serviceStatus.status), serviceStatus.message, serviceStatus);
                    String statusMessage = serviceStatus.message;
                    // OK saves the credentials and marks the login successful. InvalidRequest and
                    // Forbidden set localized messages. UserAlreadyExist counts as success and
                    // saves the credentials but leaves the login flag unset. Any other code copies
                    // the server status into the feedback.
                    if (statusCode == ResponseCode.OK.value()) {
                        SessionStore.instance.saveUserCredentials(signInManager.buildCredentials());
                        name = RequestStatus.SUCCESS.name();
                        SessionStore.instance.setLoginSuccessful(true);
                    } else if (statusCode == ResponseCode.InvalidRequest.value()) {
                        signInFeedback.message = signInManager.application.getString(R.string.signinInvalidParamsError);
                    } else if (statusCode == ResponseCode.Forbidden.value()) {
                        signInFeedback.message = signInManager.application.getString(R.string.signupSignatureError);
                    } else if (statusCode == ResponseCode.UserAlreadyExist.value()) {
                        name = RequestStatus.SUCCESS.name();
                        SessionStore.instance.saveUserCredentials(signInManager.buildCredentials());
                    } else {
                        SignInFeedback.ServiceGroup serviceGroup = SignInFeedback.ServiceGroup.user;
                        ServiceStatus serviceStatus2 = baseServiceResponse.status;
                        signInFeedback.category = serviceGroup;
                        signInFeedback.status = serviceStatus2;
                        String serverMessage = serviceStatus2.message;
                        // A null server message leaves signInFeedback.message unset, though
                        // category and status are still filled in.
                        if (serverMessage != null) {
                            signInFeedback.message = serverMessage;
                        }
                    }
                    // The service event is sent for every response code and carries the raw status
                    // code with an empty JSON payload; it is skipped only when registerUser
                    // throws.
                    EventRecord.EventRecordBuilder eventRecordBuilder = new EventRecord.EventRecordBuilder();
                    eventRecordBuilder.serviceContext = buildServiceContext;
                    eventRecordBuilder.source = Module.users;
                    eventRecordBuilder.statusCode = statusCode;
                    eventRecordBuilder.payload = new JSONObject();
                    eventRecordBuilder.name = "SessionManagement";
                    ServiceEventLogger.sendServiceEvent(eventRecordBuilder.build());
                    analyticsMessage = statusMessage;
                } catch (UserException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, SignInManager.class, "buildSignUpRequest", e);
                    signInFeedback.message = signInManager.application.getString(R.string.commonNetworkException);
                }
                // Analytics run after every outcome. Both calls share one try, so if logUserLogin
                // throws JSONException the Firebase sign_up event is skipped.
                try {
                    AnalyticsLogger.logUserLogin(UserLoginLog.LoginAction.REGISTER.name(), name, analyticsMessage);
                    Bundle bundle = new Bundle();
                    // True for both OK and UserAlreadyExist, since both set name to SUCCESS.
                    bundle.putBoolean("isSignUpSuccess", name.equals(RequestStatus.SUCCESS.name()));
                    FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("sign_up", bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (ordinal != 3) {
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        if (ordinal == 7) {
                            // The installer singleton is created here when absent; only its
                            // getShortcutName is used in the loop.
                            ShortcutInstaller shortcutInstaller = ShortcutInstaller.instance;
                            if (shortcutInstaller == null) {
                                ShortcutInstaller.instance = new ShortcutInstaller();
                            }
                            ShortcutInstaller shortcutInstaller2 = ShortcutInstaller.instance;
                            Objects.requireNonNull(shortcutInstaller2);
                            // shortcutIndex selects the shortcut: 0 drive, 1 maps, 2 places. Each branch
                            // first checks its own installed flag, so a shortcut is broadcast only
                            // while its flag is false. The three branches differ only in the flag
                            // they check and the value of shortcutIndex.
                            for (int shortcutIndex = 0; shortcutIndex < 3; shortcutIndex++) {
                                if (shortcutIndex == 0) {
                                    if (!AppLinksStore.INSTANCE.getBoolean(AppLinksStore.AppLinksKey.isNavShortcutInstalled.name())) {
                                        ContextFactory contextFactory = ContextFactory.instance;
                                        Context context = contextFactory.getAppState().application;
                                        Intent shortcutIntent = new Intent();
                                        // The target class is the shortcut package name plus a
                                        // suffix chosen by shortcutIndex; the empty suffix for
                                        // other indexes never applies because the loop stays
                                        // within 0 to 2.
                                        shortcutIntent.setClassName(context, StringUtils.newBuilder("com.fenvovel.scout.module.applinks.shortcut").append(shortcutIndex == 0 ? ".ShortcutDriveActivity" : shortcutIndex == 1 ? ".ShortcutMapsActivity" : shortcutIndex == 2 ? ".ShortcutPlacesActivity" : "").toString());
                                        shortcutIntent.setAction("android.intent.action.MAIN");
                                        shortcutIntent.addCategory("android.intent.category.DEFAULT");
                                        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        shortcutIntent.putExtra("duplicate", false);
                                        Intent installIntent = new Intent();
                                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
                                        installIntent.putExtra("android.intent.extra.shortcut.NAME", shortcutInstaller2.getShortcutName(shortcutIndex, context));
                                        // The icon stays null only for an index outside 0 to 2, so
                                        // every broadcast from this loop carries an icon.
                                        Intent.ShortcutIconResource shortcutIconResource = null;
                                        if (shortcutIndex == 0) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_drive);
                                        } else if (shortcutIndex == 1) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_map);
                                        } else if (shortcutIndex == 2) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_place);
                                        }
                                        if (shortcutIconResource != null) {
                                            installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", shortcutIconResource);
                                        }
                                        installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                                        installIntent.putExtra("duplicate", false);
                                        // The flag is set and saved right after the broadcast,
                                        // whether or not a launcher handles it, so a later run
                                        // skips this shortcut for as long as the flag stays true.
                                        context.sendBroadcast(installIntent);
                                        // Inside this branch shortcutIndex is 0, so only the first
                                        // case runs and isNavShortcutInstalled is the flag saved.
                                        if (shortcutIndex == 0) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isNavShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        } else if (shortcutIndex == 1) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isMapsShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        } else if (shortcutIndex == 2) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isPlacesShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        }
                                    }
                                } else if (shortcutIndex == 1) {
                                    if (!AppLinksStore.INSTANCE.getBoolean(AppLinksStore.AppLinksKey.isMapsShortcutInstalled.name())) {
                                        ContextFactory contextFactory = ContextFactory.instance;
                                        Context context = contextFactory.getAppState().application;
                                        Intent shortcutIntent = new Intent();
                                        shortcutIntent.setClassName(context, StringUtils.newBuilder("com.fenvovel.scout.module.applinks.shortcut").append(shortcutIndex == 0 ? ".ShortcutDriveActivity" : shortcutIndex == 1 ? ".ShortcutMapsActivity" : shortcutIndex == 2 ? ".ShortcutPlacesActivity" : "").toString());
                                        shortcutIntent.setAction("android.intent.action.MAIN");
                                        shortcutIntent.addCategory("android.intent.category.DEFAULT");
                                        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        shortcutIntent.putExtra("duplicate", false);
                                        Intent installIntent = new Intent();
                                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
                                        installIntent.putExtra("android.intent.extra.shortcut.NAME", shortcutInstaller2.getShortcutName(shortcutIndex, context));
                                        Intent.ShortcutIconResource shortcutIconResource = null;
                                        if (shortcutIndex == 0) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_drive);
                                        } else if (shortcutIndex == 1) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_map);
                                        } else if (shortcutIndex == 2) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_place);
                                        }
                                        if (shortcutIconResource != null) {
                                            installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", shortcutIconResource);
                                        }
                                        installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                                        installIntent.putExtra("duplicate", false);
                                        context.sendBroadcast(installIntent);
                                        if (shortcutIndex == 0) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isNavShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        } else if (shortcutIndex == 1) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isMapsShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        } else if (shortcutIndex == 2) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isPlacesShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        }
                                    }
                                } else if (shortcutIndex == 2) {
                                    if (!AppLinksStore.INSTANCE.getBoolean(AppLinksStore.AppLinksKey.isPlacesShortcutInstalled.name())) {
                                        ContextFactory contextFactory = ContextFactory.instance;
                                        Context context = contextFactory.getAppState().application;
                                        Intent shortcutIntent = new Intent();
                                        shortcutIntent.setClassName(context, StringUtils.newBuilder("com.fenvovel.scout.module.applinks.shortcut").append(shortcutIndex == 0 ? ".ShortcutDriveActivity" : shortcutIndex == 1 ? ".ShortcutMapsActivity" : shortcutIndex == 2 ? ".ShortcutPlacesActivity" : "").toString());
                                        shortcutIntent.setAction("android.intent.action.MAIN");
                                        shortcutIntent.addCategory("android.intent.category.DEFAULT");
                                        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        shortcutIntent.putExtra("duplicate", false);
                                        Intent installIntent = new Intent();
                                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
                                        installIntent.putExtra("android.intent.extra.shortcut.NAME", shortcutInstaller2.getShortcutName(shortcutIndex, context));
                                        Intent.ShortcutIconResource shortcutIconResource = null;
                                        if (shortcutIndex == 0) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_drive);
                                        } else if (shortcutIndex == 1) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_map);
                                        } else if (shortcutIndex == 2) {
                                            shortcutIconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon_place);
                                        }
                                        if (shortcutIconResource != null) {
                                            installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", shortcutIconResource);
                                        }
                                        installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                                        installIntent.putExtra("duplicate", false);
                                        context.sendBroadcast(installIntent);
                                        if (shortcutIndex == 0) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isNavShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        } else if (shortcutIndex == 1) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isMapsShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        } else if (shortcutIndex == 2) {
                                            AppLinksStore appLinksStore = AppLinksStore.INSTANCE;
                                            appLinksStore.setBoolean(AppLinksStore.AppLinksKey.isPlacesShortcutInstalled.name(), Boolean.TRUE);
                                            appLinksStore.getStore().save();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Ordinal 6 only triggers the resource load; its result is discarded and
                        // the feedback stays empty.
                        ResourceConfig.instance.getResource();
                    }
                } else {
                    // Ordinal 5 restores the user first, then returns the subscription sync's own
                    // feedback instead of the one built at the top.
                    AppLifecycle.InstanceHolder.instance.restoreUser();
                    signInFeedback = SubscriptionManager2.getInstance().syncSubscription();
                }
            } else {
                SignInManager signInManager2 = SignInManager.getInstance();
                Objects.requireNonNull(signInManager2);
                // The login request is built like the register request, but it uses the
                // Authentication context and always adds a NEED_BACKEND_DATA_MIGRATION session
                // attribute set to true.
                LoginRequest loginRequest = new LoginRequest();
                ServiceContext buildServiceContext2 = ContextFactory.instance.buildServiceContext("Authentication");
                loginRequest.context = buildServiceContext2;
                loginRequest.applicationId = ApplicationIdConfig.instance.appId;
                loginRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
                loginRequest.credentials = signInManager2.buildCredentials();
                loginRequest.deviceInfo = ContextFactory.instance.buildDeviceInfo();
                ArrayList<NameValuePair> arrayList2 = new ArrayList<>();
                NameValuePair nameValuePair2 = new NameValuePair();
                nameValuePair2.name = "NEED_BACKEND_DATA_MIGRATION";
                nameValuePair2.value = "true";
                arrayList2.add(nameValuePair2);
                loginRequest.sessionAttributes = arrayList2;
                // Same FAIL or SUCCESS marker as in registration, but only OK sets SUCCESS because
                // login has no UserAlreadyExist case.
                String name2 = RequestStatus.FAIL.name();
                try {
                    LoginResponse loginResponse = ((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).login(loginRequest);
                    int statusCode = loginResponse.status.status;
                    AppUtils.logErrorEvent(Level.debug, signInManager2.getClass(), StringUtils.newBuilder("LoginResponse status code:").append(statusCode).toString());
                    String statusMessage2 = loginResponse.status.message;
                    // On OK the login flag is set, then handleLoginResponse runs, and only after
                    // that are the credentials saved into signInFeedback.
                    if (statusCode == ResponseCode.OK.value()) {
                        name2 = RequestStatus.SUCCESS.name();
                        SessionStore.instance.setLoginSuccessful(true);
                        signInManager2.handleLoginResponse(loginResponse);
                        signInManager2.saveUserCredentials(signInFeedback);
                    } else if (statusCode == ResponseCode.InvalidRequest.value()) {
                        signInFeedback.message = signInManager2.application.getString(R.string.signinInvalidParamsError);
                    } else if (statusCode == ResponseCode.Forbidden.value()) {
                        signInFeedback.message = signInManager2.application.getString(R.string.signupSignatureError);
                    } else {
                        SignInFeedback.ServiceGroup serviceGroup2 = SignInFeedback.ServiceGroup.user;
                        ServiceStatus serviceStatus3 = loginResponse.status;
                        signInFeedback.category = serviceGroup2;
                        signInFeedback.status = serviceStatus3;
                        String serverMessage = serviceStatus3.message;
                        if (serverMessage != null) {
                            signInFeedback.message = serverMessage;
                        }
                    }
                    // As with registration, the event is sent for every response and skipped only
                    // on UserException.
                    EventRecord.EventRecordBuilder eventRecordBuilder2 = new EventRecord.EventRecordBuilder();
                    eventRecordBuilder2.serviceContext = buildServiceContext2;
                    eventRecordBuilder2.source = Module.users;
                    eventRecordBuilder2.statusCode = statusCode;
                    eventRecordBuilder2.payload = new JSONObject();
                    eventRecordBuilder2.name = "SessionManagement";
                    ServiceEventLogger.sendServiceEvent(eventRecordBuilder2.build());
                    analyticsMessage = statusMessage2;
                } catch (UserException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, SignInManager.class, "buildSignInRequest", e);
                    signInFeedback.message = signInManager2.application.getString(R.string.commonNetworkException);
                }
                // One try covers both calls, as in registration, so a JSONException from
                // logUserLogin also skips the Firebase login event.
                try {
                    AnalyticsLogger.logUserLogin(UserLoginLog.LoginAction.LOGIN.name(), name2, analyticsMessage);
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isLoginSuccess", name2.equals(RequestStatus.SUCCESS.name()));
                    FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("login", bundle2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Ordinal 0 clears stored credentials and sets the import flag to true; the sync
            // import step sets it back to false after a successful legacy import.
            UserDataStore.clearCredentials();
            UpgradeStore.INSTANCE.setImportData(true);
        }
        // Every login-style step except ordinal 5 returns the feedback built at the top, which is
        // empty unless a branch set a message or status.
        return signInFeedback;
    }
}
