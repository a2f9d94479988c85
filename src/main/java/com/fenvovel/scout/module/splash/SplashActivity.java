/*
 * Runs the splash and first-run sign-in flow. onCreate starts the bootstrap-config step through
 * navigateTo, and the resulting events come back as string keys. Success arrives in
 * handleFragmentEvent, failure dialogs in onUnhandledDialogClick, and progress in
 * handleUnknownRequest. Each key is a LoginStep name or, if it starts with "sync", a
 * DataImporter.ImportStep name. Login steps chain purchase status, sign-up, sign-in and then data
 * sync. Sync steps chain purchase status, receipt, sync res and profile, and the flow ends in the
 * upsell screen, a LaunchRouter target or the dashboard. The handlers share syncInProgress, the
 * static retryCount, loadTask and the SessionStore singleton.
 */
package com.fenvovel.scout.module.splash;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.InteractionType;
import app.analytics.events.LaunchSource;
import app.analytics.events.PermissionType;
import app.analytics.events.PromptChoice;
import app.analytics.events.TriggerScreen;
import app.analytics.events.FtueSplashAction;
import app.context.ContextFactory;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionStore;
import app.datastore.SessionStore.SessionKey;
import app.datastore.StoreManager;
import app.datastore.UserMarkerManager;
import app.config4.SequenceListener;
import app.config4.TouchGridListener;
import app.config4.TouchGridListener.GridZone;
import app.config2.ApplicationIdConfig;
import app.services.OffersManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.launch.LaunchRouter;
import app.address.validate.AddressValidateFragment;
import app.splash.link.PrivacyLinkSpan;
import app.splash.link.SplashHandler;
import app.splash.link.SplashLoadTask;
import app.splash.link.TocLinkSpan;
import app.billing.subscription.SubscriptionManager2;
import app.tts.sync.TtsDownloadManager;
import app.user.dataimport.DataImporter;
import callstate.CallStateMonitor;
import app.log.Level;
import app.cache.db.ServiceConfig;
import app.cache.db.UserServiceManager;
import app.model.type.LoginType;
import app.util.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.login.phonenumber.PhoneNumberActivity;
import com.fenvovel.scout.module.secretkeys.SecretKeysActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.user.vo.UserCredentials;

import java.util.Vector;

public class SplashActivity extends BaseActivity implements SequenceListener {

    /**
     * Toggled between onUnhandledDialogClick (sets it while hiding the loading views) and
     * handleUnknownRequest (clears it while showing them). It is also set before syncData in
     * routeToNextScreen and cleared by onBackPressed.
     */
    public boolean syncInProgress = false;

    /**
     * Bound to R.id.loginCircle in onCreate and null before that, which is why every use first
     * checks for null.
     */
    public ProgressBar loginProgressBar = null;

    /**
     * Shown and hidden together with loadingText and loadingView, and only after all three are
     * checked for null.
     */
    public ProgressBar loadingProgressBar = null;

    public TextView loadingText = null;

    public View loadingView = null;

    /**
     * Static, so every instance of this activity shares it. onCreate and a successful sign-in set
     * it to 0, and a failed sign-in allows exactly one anonymous sign-up retry while it is below
     * 1.
     */
    public static int retryCount;

    /**
     * Created in onCreate before the first navigateTo. routeToNextScreen and a successful sign-in
     * both call syncData on it.
     */
    public DataImporter syncHelper;

    /**
     * Constant names travel as strings through navigateTo and come back as keys to the handlers
     * below. Those handlers convert a key back with valueOf, which throws IllegalArgumentException
     * for a name with no constant.
     */
    public enum LoginStep {
        autoLogin,
        validateAddress,
        requestSignUp,
        requestSignIn,
        requestGoogleToken,
        requestSyncPurchaseStatus,
        requestBootstrapConfig,
        installShortcuts
    }

    /**
     * Only fastLaunch is read in this class, and it is used as an extra key through name().
     */
    public enum IntentExtra {
        fastLaunch,
        type,
        credentialSecret,
        needSyncResource,
        signupResponseCode,
        tocUrl,
        privacyUrl;
    }

    /**
     * The name of gpsLocationSetting serves both as a dialog id in onLocationSettingDialogButton
     * and as a message in onMessageCleared.
     */
    public enum SplashEvent {
        gpsLocationSetting;
    }

    /**
     * Stores ScoutApplication.splashShown under the key "fastLaunch" and starts this activity from
     * the caller. It returns true on every path.
     */
    public static boolean launchFastLaunch(Activity activity) {
        Intent i = BaseActivity.createIntent(activity, SplashActivity.class);
        i.putExtra(IntentExtra.fastLaunch.name(), ScoutApplication.splashShown);
        activity.startActivity(i);
        return true;
    }

    /**
     * Returns true when no credentials are stored. With anonymous credentials it also returns
     * true, but only if the secret-settings applicationId is blank and the stored id differs,
     * ignoring case, from ApplicationIdConfig. Example: anonymous, secret id "", stored "a1",
     * config "b2" gives true. Any non-anonymous credential gives false.
     */
    public static boolean isFirstLaunch() {
        UserCredentials userCredentials = SessionStore.instance.getUserCredentials();
        if (userCredentials != null) {
            if (userCredentials.credentialType == LoginType.ANONYMOUS) {
                String appIdFromSecretKeyFile = SecretSettingsStore.instance.getString("applicationId");
                String applicationId = SessionStore.instance.readString(SessionKey.k_applicationId.name());
                if (appIdFromSecretKeyFile.trim().length() == 0 && !ApplicationIdConfig.instance.appId.equalsIgnoreCase(applicationId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * SequenceListener callback. The TouchGridListener built in onCreate receives this activity as
     * its listener, and this callback opens SecretKeysActivity.
     */
    @Override
    public void onComplete() {
        startActivity(new Intent(this, SecretKeysActivity.class));
    }

    /**
     * Picks the screen after auto-login. Later launches go to the dashboard or to a data sync. A
     * first launch shows the terms panel with the continue and close controls, whose clicks land
     * in onUnhandledClick.
     */
    public void routeToNextScreen() {
        // Only when OffersManager has no user config does UserServiceManager receive the
        // application together with the config read again.
        if (OffersManager.instance.getUserConfig() == null) {
            UserServiceManager userServiceManager = UserServiceManager.instance;
            Application application = getApplication();
            ServiceConfig userConfig = OffersManager.instance.getUserConfig();
            userServiceManager.application = application;
            userServiceManager.config = userConfig;
        }

        View logoView = findViewById(R.id.logoId);
        View permissionGuide = findViewById(R.id.permissionGuide);
        // Marks the first-run screen as displayed on every call, before either branch runs.
        SessionStore.instance.putBoolean(SessionKey.k_FTUEInDisplay.name(), true);
        // When showFTUE is set, the stored credentials, tokens and last update time are removed
        // and the marker store is saved. This happens before isFirstLaunch and lastUpdateTime are
        // read below.
        if (SessionStore.instance.readBoolean(SessionKey.k_showFTUE.name())) {
            SessionStore.instance.removeValue(SessionKey.k_userCredentials.name());
            SessionStore.instance.readBoolean(SessionKey.k_userCredentials.name());
            SessionStore.instance.removeValue(SessionKey.k_secureToken.name());
            SessionStore.instance.removeValue(SessionKey.k_refreshToken.name());
            SessionStore.instance.removeValue(SessionKey.k_tokenExpiredTime.name());
            UserMarkerManager.instance.remove(UserMarkerManager.StoreKey.lastUpdateTime.name());
            UserMarkerManager.instance.getStore().save();
        }

        // Holds the negation of isFirstLaunch, so true here means a later launch; both branches
        // below are keyed on it.
        boolean firstLaunch = !isFirstLaunch();
        if (firstLaunch) { // subsequent launches
            // Both branches default the activation trigger to APP_ICON only when it is empty. Only
            // the later-launch branch also records the dashboard as the display screen.
            if (SessionStore.instance.getActivatedTrigger().isEmpty()) {
                SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.APP_ICON.name());
            }
            SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.DASHBOARD.name());
            AnalyticsLogger.logAppSettings();
            AnalyticsLogger.logAppActivated(AppActivatedLog.LaunchType.SUBSEQUENT);
        } else {
            if (SessionStore.instance.getActivatedTrigger().isEmpty()) {
                SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.APP_ICON.name());
            }
            AnalyticsLogger.logAppSettings();
            AnalyticsLogger.logAppActivated(AppActivatedLog.LaunchType.FTUE);
        }

        // On later launches, a positive lastUpdateTime means a sync has already finished, so the
        // app proceeds without syncing. handleFragmentEvent saves that time once the sync-res step
        // succeeds.
        if (firstLaunch) { // subsequent launches
            // data was synced before: go on directly, otherwise sync first
            if (UserMarkerManager.instance.getLong(UserMarkerManager.StoreKey.lastUpdateTime.name()).longValue() > 0L) {
                // LaunchRouter gets the first chance to route. Only when it returns false is the
                // dashboard opened and this and the other activities finished. The index sync
                // starts in both cases.
                if (!LaunchRouter.handleLaunch(SplashActivity.this)) {
                    DashboardFragmentActivity.launchFromActivity(this);
                    finishAllExcept(null);
                    finish();
                }
                TtsDownloadManager.INSTANCE.startIndexSync();
            } else {
                // Set before syncData so that handleUnknownRequest shows the loading views when
                // the first sync step reports progress.
                syncInProgress = true;
                syncHelper.syncData();
            }
            logoView.setVisibility(View.VISIBLE);
            permissionGuide.setVisibility(View.GONE);
        } else {
            // First launch: builds the terms line as description, terms link, the "and" string,
            // privacy link and a period, in that order.
            TextView tvTocAndPrivacy = (TextView) findViewById(R.id.tocAndPrivacy);
            tvTocAndPrivacy.setText(getResources().getString(R.string.tocDescription));
            tvTocAndPrivacy.setGravity(Gravity.CENTER);
            ((Button) findViewById(R.id.continueBtn)).setEnabled(true);

            SpannableString linkTocString = new SpannableString(
                    getResources().getString(R.string.profileTocLabel));
            // The span covers the whole label, from 0 to its length, so the entire label is
            // clickable.
            linkTocString.setSpan(new TocLinkSpan(this), 0,
                    this.getResources().getString(R.string.profileTocLabel).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString linkPrivacyString = new SpannableString(
                    getResources().getString(R.string.profilePrivacyLabel));
            linkPrivacyString.setSpan(new PrivacyLinkSpan(this), 0,
                    this.getResources().getString(R.string.profilePrivacyLabel).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The transparent highlight hides the tap highlight. LinkMovementMethod, set below, is
            // what delivers clicks to the spans.
            tvTocAndPrivacy.setHighlightColor(Color.TRANSPARENT);
            tvTocAndPrivacy.append(linkTocString);
            tvTocAndPrivacy.append(getResources().getString(R.string.andStr));
            tvTocAndPrivacy.append(linkPrivacyString);
            tvTocAndPrivacy.append(".");
            tvTocAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

            // Cleared here and again by the close button before the user starts the phone-number
            // step.
            SessionStore.instance.setSendingVerificationCode(false);
            findViewById(R.id.tocContainer).setVisibility(View.VISIBLE);
            // Each first-run action is logged twice, to AnalyticsLogger and as a Firebase "FTUE"
            // event with an "action" value. The close, submit and back handlers follow the same
            // pattern.
            AnalyticsLogger.logFtueSplashScreen(FtueSplashAction.CLICK.name());

            Bundle bundle = new Bundle();
            bundle.putString("action", "click");
            FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("FTUE", bundle);
            ((Button) findViewById(R.id.continueBtn)).setVisibility(View.VISIBLE);
            TextView tvClose = (TextView) findViewById(R.id.close);
            // Paint.setFlags replaces every paint flag with the underline flag alone;
            // resetLoadingState does the same.
            tvClose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvClose.setVisibility(View.VISIBLE);
            // The first run hides the logo and shows the permission guide, the reverse of the
            // later-launch branch.
            logoView.setVisibility(View.GONE);
            permissionGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaced with a new SplashLoadTask before every execute call in this class.
     */
    public SplashLoadTask loadTask;

    /**
     * Reverses the login-progress state set in handleUnknownRequest: it clears the tint, hides the
     * circle, re-enables the continue button and terms text, and shows the underlined close text.
     * It is called after a login step fails, and after a sync failure when the loading views are
     * not toggled off.
     */
    public final void resetLoadingState() {
        if (loginProgressBar != null) {
            loginProgressBar.getIndeterminateDrawable().setColorFilter(null);
            loginProgressBar.setVisibility(View.GONE);
        }
        ((Button) findViewById(R.id.continueBtn)).setEnabled(true);
        ((TextView) findViewById(R.id.tocAndPrivacy)).setEnabled(true);
        TextView tvClose = (TextView) findViewById(R.id.close);
        tvClose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvClose.setVisibility(View.VISIBLE);
    }

    /**
     * A number is valid only if it is non-blank and every character is a digit, except that index
     * 0 may be '+'. A valid number of at least 10 characters is trimmed to its last 10 and starts
     * the purchase-status step. Anything else opens PhoneNumberActivity.
     */
    public final void handlePhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            boolean validPhoneNum = true;
            if (phoneNumber == null || phoneNumber.trim().length() == 0) {
                validPhoneNum = false;
            } else {
                for (int i = 0; i < phoneNumber.length(); i++) {
                    char c = phoneNumber.charAt(i);
                    // Example: "+15551234567" passes because '+' sits at index 0, while
                    // "555-123-4567" fails at the first '-'.
                    if ((i != 0 || c != '+') && (c < '0' || c > '9')) {
                        validPhoneNum = false;
                        break;
                    }
                }
            }

            // Example: "+15551234567" has 12 characters, so substring(2) leaves "5551234567".
            if (validPhoneNum && phoneNumber.length() >= 10) {
                // keep the last 10 digits
                phoneNumber = phoneNumber
                        .substring(phoneNumber.length() - 10);
                SessionStore.instance.setPhoneNumber(phoneNumber);
                navigateTo(LoginStep.requestSyncPurchaseStatus.name());
                // The shortcut step is queued after purchase status unless the session records it
                // as skipped. The return prevents falling through to manual entry.
                if(!SessionStore.instance.isShortcutInstallSkipped()) {
                    navigateTo(LoginStep.installShortcuts.name());
                }
                return;
            }
        }

        // Request code 4 comes back to onActivityResult, which runs the same purchase-status and
        // shortcut steps with the entered number.
        Intent intent = BaseActivity.createIntent(this, PhoneNumberActivity.class);
        startActivityForResult(intent, 4);
    }

    /**
     * BaseActivity obtains its presenter here; SplashHandler is constructed on this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return new SplashHandler(this);
    }

    /**
     * Returns true when airplane mode is on, or when no SIM number is stored; in the second case
     * the current number is saved if it is non-empty. Otherwise it returns whether the stored
     * number equals the current one, ignoring case. Callers clear StoreManager when it returns
     * false. Example: stored "5551234567" and current "5559876543" gives false, and the store is
     * cleared.
     */
    public final boolean isSimNumberChanged() {
        CallStateMonitor callStateMonitor = CallStateMonitor.instance;
        if (Settings.System.getInt(callStateMonitor.application.getContentResolver(), "airplane_mode_on", 0) != 0) {
            return true;
        }
        String phoneNum = callStateMonitor.getPhoneNumber();
        String oldSimNumber = SessionStore.instance.readString(SessionKey.k_simNumber.name());
        if (oldSimNumber.length() == 0) {
            if (!TextUtils.isEmpty(phoneNum)) {
                SessionStore.instance.putString(SessionKey.k_simNumber.name(), phoneNum);
            }
            return true;
        } else {
            return oldSimNumber.equalsIgnoreCase(phoneNum);
        }
    }

    /**
     * BaseActivity callback for a permission that is already granted. Code 9003 reads the number
     * and goes through handlePhoneNumber. Code 9004 registers the call-state listener, clears the
     * store when isSimNumberChanged returns false, and runs the load task.
     */
    @Override
    public void handlePermissionGranted(int requestCode) {
        super.handlePermissionGranted(requestCode);

        if(requestCode == 9003) {
            String reuslt = CallStateMonitor.instance.getPhoneNumber();
            handlePhoneNumber(reuslt);
        } else if(requestCode == 9004) {
            ((TelephonyManager) CallStateMonitor.instance.application.getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(CallStateMonitor.instance, PhoneStateListener.LISTEN_CALL_STATE);
            loadTask = new SplashLoadTask(SplashActivity.this);
            if (!isSimNumberChanged()) {
                StoreManager.INSTANCE.clearAll();
            }
            loadTask.execute();
        }
    }

    /**
     * Handles the close and continue buttons from the first-run panel; other view ids fall through
     * with no action.
     */
    @Override
    public void onUnhandledClick(View v) {
        switch (v.getId()) {
            case R.id.close: {
                SessionStore.instance.setSendingVerificationCode(false);
                AnalyticsLogger.logFtueSplashScreen(FtueSplashAction.CLOSE.name());
                Bundle bundle = new Bundle();
                bundle.putString("action", "close");
                FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("FTUE", bundle);
                finish();
                break;
            }
            // Picks the phone number in priority order: the mock number from secret settings, then
            // the stored session number, then a permission request so the number can be read from
            // the device.
            case R.id.continueBtn: {
                AnalyticsLogger.logFtueSplashScreen(FtueSplashAction.SUBMIT.name());
                Bundle bundle = new Bundle();
                bundle.putString("action", "submit");
                FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("FTUE", bundle);
                String phoneNumber = SessionStore.instance.getPhoneNumber();
                // mock phone number from the secret settings
                String mockPtn = SecretSettingsStore.instance.getString("mockPtn");
                if (!TextUtils.isEmpty(mockPtn)) {
                    // A mock longer than 10 characters keeps its last 10. Example:
                    // "12345678901234" becomes "5678901234".
                    if (mockPtn.length() > 10) {
                        mockPtn = mockPtn.substring(mockPtn.length() - 10);
                    }
                    SessionStore.instance.setPhoneNumber(mockPtn);
                    phoneNumber = mockPtn;
                    handlePhoneNumber(phoneNumber);
                } else if (!phoneNumber.isEmpty()) {
                    SessionStore.instance.setPhoneNumber(phoneNumber);
                    handlePhoneNumber(phoneNumber);
                } else if (TextUtils.isEmpty("")) {
                    // The result arrives in onRequestPermissionsResult under code 9003. Only the
                    // first grant result, READ_PHONE_NUMBERS, is checked there.
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE}, 9003);
                    return;
                }
                break;
            }
        }
    }

    /**
     * Code 1 returns from the location settings opened in onLocationSettingDialogButton and reruns
     * the load task whatever the result. Codes 2 and 4 read the returned number only on RESULT_OK,
     * because data is dereferenced there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String phoneNumber = null;

        if (requestCode == 1) {
            loadTask = new SplashLoadTask(this);
            loadTask.execute();
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                phoneNumber = data.getStringExtra(TabCallbacks.ExtraKey.phoneNumber.name());
                SessionStore.instance.setPhoneNumber(phoneNumber);
                // Code 2 continues with auto-login. Its success lands in handleFragmentEvent,
                // which calls routeToNextScreen.
                navigateTo(LoginStep.autoLogin.name());
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                phoneNumber = data.getStringExtra(TabCallbacks.ExtraKey.phoneNumber.name());
                SessionStore.instance.setPhoneNumber(phoneNumber);
                navigateTo(LoginStep.requestSyncPurchaseStatus.name());
                if(!SessionStore.instance.isShortcutInstallSkipped()) {
                    navigateTo(LoginStep.installShortcuts.name());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Cleared so that a later sync progress event in handleUnknownRequest does not show the
        // loading views again.
        syncInProgress = false;

        AnalyticsLogger.logFtueSplashScreen(FtueSplashAction.BACK.name());
        Bundle bundle = new Bundle();
        bundle.putString("action", "back");
        FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("FTUE", bundle);
        super.onBackPressed();
    }

    /**
     * The layout must be set before the views are looked up. syncHelper must exist before
     * navigateTo starts the chain whose later steps call syncData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        loginProgressBar = ((ProgressBar) findViewById(R.id.loginCircle));

        loadingProgressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
        loadingText = (TextView) findViewById(R.id.loadingText);
        loadingView = findViewById(R.id.loadingId);

        // Four zones in order: middle-top twice, then right-top twice, passed to TouchGridListener
        // together with this SequenceListener.
        Vector<GridZone> gridZones = new Vector<GridZone>(4);
        gridZones.add(GridZone.MIDDLE_TOP);
        gridZones.add(GridZone.MIDDLE_TOP);
        gridZones.add(GridZone.RIGHT_TOP);
        gridZones.add(GridZone.RIGHT_TOP);
        TouchGridListener touchGridListener = new TouchGridListener(gridZones, this);
        findViewById(R.id.splashScreen).setOnTouchListener(touchGridListener);

        syncHelper = new DataImporter(this);

        // Resets the static counter shared by every instance, so each new splash screen allows a
        // fresh sign-in retry.
        retryCount = 0; // retry count

        // The only step onCreate starts. Its success in handleFragmentEvent either runs the load
        // task directly or first asks for READ_PHONE_STATE.
        navigateTo(LoginStep.requestBootstrapConfig.name());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //try to free image source
        ImageView imageView = (ImageView) findViewById(R.id.splashScreen);
        // Detaching the drawable callback and clearing the image and background releases the
        // splash view's references to its drawables.
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (null != drawable) {
                drawable.setCallback(null);
            }
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

        if (loginProgressBar != null) {
            loginProgressBar.getIndeterminateDrawable().setColorFilter(null);
        }
    }

    /**
     * Both codes log a POPUP prompt first, then ALLOW or DENY. An empty grantResults, as when the
     * request is cancelled, counts as denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 9003) {
            PromptChoice promptChoice;
            PermissionType permissionType = PermissionType.PHONE_CALLS;
            LaunchSource launchSource = LaunchSource.FTUE;
            TriggerScreen triggerScreen = TriggerScreen.FTUE;
            promptChoice = PromptChoice.POPUP;
            AnalyticsLogger.logAppPermissions(promptChoice, permissionType, launchSource, triggerScreen);

            // The call-state listener is registered only if CallStateMonitor has an application
            // and READ_PHONE_STATE is held; otherwise a warning is logged. The number is read and
            // handled either way.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallStateMonitor callStateMonitor = CallStateMonitor.instance;
                if (callStateMonitor.application != null
                        && ContextFactory.instance.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    ((TelephonyManager) callStateMonitor.application.getSystemService(Context.TELEPHONY_SERVICE))
                            .listen(callStateMonitor, PhoneStateListener.LISTEN_CALL_STATE);
                } else {
                    AppUtils.logErrorEvent(Level.warn, CallStateMonitor.class, "Please init application first");
                }
                String phoneNumber = callStateMonitor.getPhoneNumber();
                handlePhoneNumber(phoneNumber);
                promptChoice = PromptChoice.ALLOW;
                AnalyticsLogger.logAppPermissions(promptChoice, permissionType, launchSource, triggerScreen);
            } else {
                // On denial the user types the number in PhoneNumberActivity, with the result
                // returning under code 4.
                Intent intent = BaseActivity.createIntent(this, PhoneNumberActivity.class);
                startActivityForResult(intent, 4);
                promptChoice = PromptChoice.DENY;
                AnalyticsLogger.logAppPermissions(promptChoice, permissionType, launchSource, triggerScreen);
            }
        } else if (requestCode == 9004) {
            PromptChoice promptChoice;
            PermissionType permissionType = PermissionType.PHONE_CALLS;
            LaunchSource launchSource = LaunchSource.SPLASH;
            TriggerScreen triggerScreen = TriggerScreen.SPLASH;
            promptChoice = PromptChoice.POPUP;
            AnalyticsLogger.logAppPermissions(promptChoice, permissionType, launchSource, triggerScreen);

            // The load task runs whether the permission is granted or denied. Only the store
            // clearing and the call-state listening depend on the grant.
            loadTask = new SplashLoadTask(this);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((TelephonyManager) CallStateMonitor.instance.application.getSystemService(Context.TELEPHONY_SERVICE))
                        .listen(CallStateMonitor.instance, PhoneStateListener.LISTEN_CALL_STATE);
                if (!isSimNumberChanged()) {
                    StoreManager.INSTANCE.clearAll();
                }
                promptChoice = PromptChoice.ALLOW;
                AnalyticsLogger.logAppPermissions(promptChoice, permissionType, launchSource, triggerScreen);
            } else {
                promptChoice = PromptChoice.DENY;
                AnalyticsLogger.logAppPermissions(promptChoice, permissionType, launchSource, triggerScreen);
            }
            loadTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reruns the load task once the location-setting message is cleared; any other message is
     * ignored.
     */
    @Override
    public void onMessageCleared(String message) {
        if (message.equals(SplashEvent.gpsLocationSetting.name())) {
            loadTask = new SplashLoadTask(this);
            loadTask.execute();
        }
    }

    /**
     * Returns true only for the sign-up, sign-in and purchase-status steps, and only when this
     * instance is not an AddressSetupActivity. These are the same three steps that show the login
     * circle in handleUnknownRequest.
     */
    @Override
    public boolean hasPermission(String action) {
        return (LoginStep.requestSignUp.name().equals(action)
                || LoginStep.requestSignIn.name().equals(action)
                || LoginStep.requestSyncPurchaseStatus.name().equals(action))
                && !(((Object) SplashActivity.this) instanceof AddressSetupActivity);
    }

    /**
     * The GPS dialog opens the system location settings with request code 1, which reruns the load
     * task on return. A "validate_fail" dialog finishes the validate fragment, which is found by
     * tag and is null when absent.
     */
    @Override
    public void onLocationSettingDialogButton(String dialogId, int id) {
        if (SplashEvent.gpsLocationSetting.name().equals(dialogId)) {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1);
        } else {
            AddressValidateFragment validateFragment = (AddressValidateFragment) getSupportFragmentManager().findFragmentByTag("EntityValidateFragment");
            if (validateFragment != null && "validate_fail".equals(dialogId)) {
                validateFragment.finishWithEntity();
            }
        }
    }

    @Override
    public void onUnhandledDialogClick(String keyId) {
        try {
            // Failure handler. Keys starting with "sync" are sync steps and all others are login
            // steps. A key that names no constant makes valueOf throw, and the catch at the end
            // ignores it.
            if (keyId.startsWith("sync")) {
                switch (DataImporter.ImportStep.valueOf(keyId)) {
                    case syncRequestSyncRes:
                    case syncRequestSyncProfile:
                    case syncRequestPurchaseStatus:
                        // This works with handleUnknownRequest as a toggle. Here the loading views
                        // are hidden and syncInProgress is set to true. There, they are shown
                        // again only while syncInProgress is true, and the flag is cleared.
                        if (!syncInProgress && loadingProgressBar != null
                                && loadingProgressBar.getVisibility() == View.VISIBLE) {
                            if (loadingProgressBar != null && loadingText != null && loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                                loadingProgressBar.setVisibility(View.GONE);
                                loadingText.setVisibility(View.GONE);
                                syncInProgress = true;
                            }
                        } else {
                            resetLoadingState();
                        }
                        // Even after a sync failure the splash screen is left: non-premium users
                        // go to the upsell screen and this activity finishes. Premium users go to
                        // a LaunchRouter target or the dashboard, and the index sync starts.
                        if (!SubscriptionManager2.getInstance().isPremium()) {
                            Intent intent = getIntent();
                            intent.putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(),
                                    AppSection.FTUE.name());
                            AnalyticsLogger.logOpenUpgrade(AppSection.FTUE.name(),
                                    InteractionType.POPUP.name(), null);
                            AppUtils.logAddToCartEvent(AppSection.FTUE.name(), InteractionType.POPUP.name());
                            UpSellOptionsActivity.launchUpSell(this);
                            finish();
                            return;
                        }
                        if (!LaunchRouter.handleLaunch(SplashActivity.this)) {
                            DashboardFragmentActivity.launchFromActivity(this);
                            finish();
                            finishAllExcept(null);
                        }
                        TtsDownloadManager.INSTANCE.startIndexSync();
                        break;
                    // A failed receipt step is passed to handleFragmentEvent as if it succeeded,
                    // so the chain moves on to sync res.
                    case syncRequestReceipt:
                        handleFragmentEvent(keyId);
                        break;
                }
            } else {
                switch (LoginStep.valueOf(keyId)) {
                    case validateAddress: {
                        AddressValidateFragment validateFragment = (AddressValidateFragment) getSupportFragmentManager().findFragmentByTag("EntityValidateFragment");
                        // Hides the fragment's progress and shows its failure only when the
                        // fragment exists and the action parsed from the same key has ordinal 0.
                        if (validateFragment != null && AddressValidateFragment.ValidateAction.valueOf(keyId).ordinal() == 0) {
                            validateFragment.progressDialog.hide();
                            validateFragment.showValidateFailure();
                        }
                        break;
                    }
                    case autoLogin: {
                        exitApp(false);
                        break;
                    }
                    case requestSignUp: {
                        setResult(Activity.RESULT_CANCELED);
                        resetLoadingState();
                        break;
                    }
                    case requestSignIn:
                        SessionStore.instance.putBoolean(SessionKey.k_isLoginFail.name(), true);
                        // Example: the first failure sets retryCount to 1 and retries through
                        // requestSignUp, whose success leads back to sign-in. A second failure
                        // finds retryCount not below 1 and only resets the UI. A later sign-in
                        // success sets it back to 0.
                        if (retryCount < 1)  // fall back to an anonymous sign up once
                        {
                            retryCount++;
                            UserCredentials userCredentials = SessionStore.instance
                                    .getUserCredentials();
                            if (userCredentials == null) {
                                userCredentials = new UserCredentials();
                            }
                            userCredentials.credentialType = LoginType.ANONYMOUS;
                            navigateTo(LoginStep.requestSignUp.name());
                            break;
                        } else {
                            resetLoadingState();
                            break;
                        }
                    case requestSyncPurchaseStatus:
                        resetLoadingState();
                        break;
                }
            }
        } catch (Exception x) {
        }
    }

    /**
     * Success handler. Before navigating, each sync step records the next step as the current sync
     * action: purchase status, then receipt, then sync res, then profile. The profile step clears
     * the action to "" and leaves for upsell, a LaunchRouter target or the dashboard.
     */
    @Override
    public void handleFragmentEvent(String responseCode) {
        try {
            if (responseCode.startsWith("sync")) {
                switch (DataImporter.ImportStep.valueOf(responseCode)) {
                    case syncRequestReceipt:
                        SessionStore.instance.setSyncResCurrentAction(DataImporter.ImportStep.syncRequestSyncRes.name());
                        navigateTo(DataImporter.ImportStep.syncRequestSyncRes.name());
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "SyncRes : requestReceipt finished");
                        break;
                    case syncRequestSyncRes:
                        // Saving the current time here makes lastUpdateTime positive, so
                        // routeToNextScreen skips syncing on the next launch.
                        UserMarkerManager.instance.saveLastUpdateTime(System.currentTimeMillis());
                        SessionStore.instance.setSyncResCurrentAction(DataImporter.ImportStep.syncRequestSyncProfile.name());
                        navigateTo(DataImporter.ImportStep.syncRequestSyncProfile.name());
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "SyncRes : requestSyncRes finished");
                        break;
                    case syncRequestPurchaseStatus:
                        SessionStore.instance.setSyncResCurrentAction(DataImporter.ImportStep.syncRequestReceipt.name());
                        navigateTo(DataImporter.ImportStep.syncRequestReceipt.name());
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "SyncRes : upgradeData finished");
                        break;
                    case syncRequestSyncProfile:
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "SyncRes : requestSyncProfile finished");
                        SessionStore.instance.setSyncResCurrentAction("");
                        // Non-premium users go to the upsell screen and return before the index
                        // sync starts. Premium users go to a LaunchRouter target or the dashboard,
                        // and then the other activities are finished.
                        if (!SubscriptionManager2.getInstance().isPremium()) {
                            Intent intent = getIntent();
                            intent.putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(),
                                    AppSection.FTUE.name());
                            AnalyticsLogger.logOpenUpgrade(AppSection.FTUE.name(),
                                    InteractionType.POPUP.name(), null);
                            AppUtils.logAddToCartEvent(AppSection.FTUE.name(), InteractionType.POPUP.name());
                            UpSellOptionsActivity.launchUpSell(this);
                            finish();
                            return;
                        }
                        if (!LaunchRouter.handleLaunch(SplashActivity.this)) {
                            DashboardFragmentActivity.launchFromActivity(this);
                            finish();
                        }
                        TtsDownloadManager.INSTANCE.startIndexSync();
                        finish();
                        finishAllExcept(null);
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "SyncRes : requestSyncProfile " + " finished and go to dashboard");
                        break;
                }
            } else {
                // The login chain runs purchase status, then sign-up, then sign-in, then syncData.
                // Auto-login hands over to routeToNextScreen.
                switch (LoginStep.valueOf(responseCode)) {
                    case autoLogin:
                        routeToNextScreen();
                        break;
                    case requestBootstrapConfig:
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "Login :requestBootstrapConfig success");
                        // A first launch runs the load task at once. A later launch first asks for
                        // READ_PHONE_STATE under code 9004, whose result is handled in
                        // onRequestPermissionsResult or handlePermissionGranted.
                        if (isFirstLaunch()) {
                            loadTask = new SplashLoadTask(this);
                            loadTask.execute();
                        } else {
                            requestPermission(Manifest.permission.READ_PHONE_STATE, 9004);
                        }
                        break;
                    case requestSignUp:
                        navigateTo(LoginStep.requestSignIn.name());
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "Login : requestSignUp finished");
                        break;
                    case requestSignIn:
                        // A successful sign-in resets the retry budget and the login-failure flag,
                        // and hides the keyboard if a view holds focus, before the sync starts.
                        retryCount = 0; // clear retry count
                        SessionStore.instance.putBoolean(SessionKey.k_isLoginFail.name(), false);
                        View view = this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) this
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        AppUtils.logErrorEvent(Level.debug, getClass(),
                                "Login : requestSignIn finished");
                        syncHelper.syncData();
                        break;
                    case requestSyncPurchaseStatus:
                        navigateTo(LoginStep.requestSignUp.name());
                        break;
                }
            } // end else
        } catch (Exception ex) {
        }
    }

    /**
     * Progress handler; it returns true on every path that reaches the end. There is no catch
     * here, so a requestId that names no constant makes valueOf throw to the caller.
     */
    @Override
    public boolean handleUnknownRequest(String requestId) {
        if (requestId.startsWith("sync")) {
            switch (DataImporter.ImportStep.valueOf(requestId)) {
                case syncRequestReceipt:
                case syncRequestSyncRes:
                case syncRequestSyncProfile:
                case syncRequestPurchaseStatus:
                    // Shows the loading views only when syncInProgress is true and they are
                    // hidden, then clears the flag; together with onUnhandledDialogClick this
                    // forms the toggle.
                    if (syncInProgress && null != loadingProgressBar
                            && loadingProgressBar.getVisibility() != View.VISIBLE) {
                        if (loadingProgressBar != null && loadingText != null && loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                            loadingProgressBar.setVisibility(View.VISIBLE);
                            loadingText.setVisibility(View.VISIBLE);
                            syncInProgress = false;
                        }
                    }
                    break;
            }
        } else {
            switch (LoginStep.valueOf(requestId)) {
                case requestSignIn:
                case requestSignUp:
                case requestSyncPurchaseStatus:
                    // Runs only while the login circle is not visible, so repeated progress events
                    // don't reapply the tint. It tints the circle with the splash color using
                    // MULTIPLY, disables the continue button and terms text, and hides the close
                    // text while keeping its layout space. resetLoadingState reverses this.
                    if (!(null != loginProgressBar
                            && loginProgressBar.getVisibility() == View.VISIBLE)) {
                        if (loginProgressBar != null) {
                            loginProgressBar.getIndeterminateDrawable().setColorFilter(
                                    getResources().getColor(R.color.splashLoginCircle),
                                    PorterDuff.Mode.MULTIPLY);
                            loginProgressBar.setVisibility(View.VISIBLE);
                        }
                        ((Button) findViewById(R.id.continueBtn)).setEnabled(false);
                        ((TextView) findViewById(R.id.tocAndPrivacy)).setEnabled(false);
                        TextView tvClose = ((TextView) findViewById(R.id.close));
                        tvClose.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
        return true;
    }
}
