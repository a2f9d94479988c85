/*
 * Signs the device in by sending an add-credentials request to the cloud user service, then stores
 * the returned tokens, user id and credentials in the session store and schedules a token refresh.
 * signIn builds the request from buildCredentials and maps the response status onto the caller's
 * SignInFeedback. It then syncs and saves the current user, and logs a service event and a login
 * analytics entry. The signingIn flag is set by signIn, read by buildCredentials and cleared by
 * handleAddCredentialsResponse. handleLoginResponse stores a login response the same way and, when
 * the user id changes, refreshes the active bucket in the background. signIn and
 * saveUserCredentials read the static application, which only getInstance sets.
 */
package app.dialog.request;

import android.app.Application;
import android.os.AsyncTask;

import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.util.AppUtils;
import app.cache.db.UserServiceManager;
import app.model.type.LoginType;
import app.model.type.ResponseCode;
import app.log.Level;
import app.log.Module;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.RequestStatus;
import app.analytics.events.ServiceEventLogger;
import app.config2.ApplicationIdConfig;
import app.config2.ResourceConfig;
import app.context.ContextFactory;
import app.analytics.event.EventRecord;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.datastore.UserStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.foundation.vo.User;
import com.fenvovel.scout.log.Analytics.UserLoginLog;
import com.fenvovel.user.vo.AddCredentialsRequest;
import com.fenvovel.user.vo.AddCredentialsResponse;
import com.fenvovel.user.vo.LoginResponse;
import com.fenvovel.user.vo.TokenSet;
import com.fenvovel.user.vo.UserCredentials;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInManager {

    /**
     * Created lazily by getInstance and null until then.
     */
    public static SignInManager instance = null;
    /**
     * Used to look up string resources; set only when getInstance creates the singleton.
     */
    public static Application application = null;
    /**
     * Random id made on the first buildCredentials call and reused for the life of this instance;
     * it is the anonymous key and always the credential secret.
     */
    public String deviceId = null;
    /**
     * True from the start of signIn until handleAddCredentialsResponse clears it; while true,
     * buildCredentials lets an anonymous premium user use a phone-number credential.
     */
    public boolean signingIn = false;

    public static SignInManager getInstance() {
        if (instance == null) {
            instance = new SignInManager();
            application = ContextFactory.instance.getAppState().application;
        }
        return instance;
    }

    /**
     * Results reach the caller only through feedback: the three known error codes set a localized
     * message, other failures copy the raw status, and success leaves the message alone unless the
     * profile sync fails.
     */
    public void signIn(final SignInFeedback feedback) {

        this.signingIn = true;

        // Starts as FAIL, so any path that never sees an OK status, including a caught exception,
        // is logged to analytics as a failed login.
        String status = RequestStatus.FAIL.name();
        String errorMessage = "";

        AddCredentialsRequest addCredentialsRequest;
        ServiceContext serviceContext;

        try {
            addCredentialsRequest = new AddCredentialsRequest();

            addCredentialsRequest.applicationId = ApplicationIdConfig.instance.appId;
            addCredentialsRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
            addCredentialsRequest.credentials = buildCredentials();

            final String serviceName = "AddCredential";
            serviceContext = ContextFactory.instance.buildServiceContext(serviceName);
            addCredentialsRequest.context = serviceContext;

            addCredentialsRequest.secureToken = SessionStore.instance.getSecureToken();

            final AddCredentialsResponse response = ((CloudUserService) UserServiceManager
                    .instance.getService(UserServiceManager.ServiceType.cloud)).addCredentials(addCredentialsRequest);

            final ServiceStatus serviceStatus = response.status;
            final int statusCode = serviceStatus.status;
            errorMessage = serviceStatus.message;
            // OK marks the login successful and stores tokens, ids and credentials through
            // handleAddCredentialsResponse; Forbidden and NotFound share the invalid-user message.
            if (statusCode == ResponseCode.OK.value()) {
                status = RequestStatus.SUCCESS.name();
                SessionStore.instance.setLoginSuccessful(true);
                handleAddCredentialsResponse(response);
            } else if (statusCode == ResponseCode.InvalidRequest.value()) {
                feedback.message = application.getString(R.string.signinInvalidParamsError);
            } else if (statusCode == ResponseCode.Forbidden.value()) {
                feedback.message = application.getString(R.string.signinInvalidUserError);
            } else if (statusCode == ResponseCode.NotFound.value()) {
                feedback.message = application.getString(R.string.signinInvalidUserError);
            } else {
                // Any other status copies the whole ServiceStatus into feedback, tags it as a
                // user-service failure, and uses its message only when one is present.
                String message = "";
                ServiceStatus s = response.status;
                feedback.category = SignInFeedback.ServiceGroup.user;
                feedback.status = s;
                if (s.message != null) {
                    message = s.message;
                    feedback.message = message;
                }
            }

            // Runs after every status, not only OK, so the profile sync and the current-user save
            // also happen when adding credentials failed.
            saveUserCredentials(feedback);


            // The event payload records the credential type and key.
            JSONObject credentialJson = new JSONObject();
            UserCredentials credentials = addCredentialsRequest.credentials;
            credentialJson.put("type", credentials.credentialType.name());
            credentialJson.put("key", credentials.key);
            // the secret is never written to the event log
            credentialJson.put("secret", "***");


            EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
            builder.serviceContext = serviceContext;
            builder.source = Module.users;
            // The event carries the service status code.
            builder.statusCode = statusCode;
            builder.payload = credentialJson;
            builder.name = "SessionManagement";

            EventRecord event = builder.build();
            ServiceEventLogger.sendServiceEvent(event);
        } catch (UserException ue) {
            AppUtils.logErrorEventWithCause(Level.warn, SignInManager.class, "buildAddCredentialRequest", ue);
            feedback.message = application.getString(R.string.commonNetworkException);
            errorMessage = "NetworkError";
        } catch (JSONException je) {
            AppUtils.logErrorEventWithCause(Level.warn, SignInManager.class, "buildAddCredentialRequest", je);
        }

        // Separate try, so the analytics entry is written after success and after either caught
        // exception, with status and errorMessage as the block above left them.
        try {
            AnalyticsLogger.logUserLogin(UserLoginLog.LoginAction.ADD_CREDENTIALS.name(), status, errorMessage);
        } catch (JSONException je) {
            AppUtils.logErrorEventWithCause(Level.warn, SignInManager.class, "buildAddCredentialRequest", je);
        }
    }

    /**
     * A failed profile sync only puts a network-error message into feedback. The user is still
     * loaded under the session's user id and written back as UTF-8 JSON. Any error in that step is
     * logged at debug level and swallowed.
     */
    public final void saveUserCredentials(SignInFeedback feedback) {
        if (!UserSettings.INSTANCE.syncProfile(feedback)) {
            feedback.message = application.getString(R.string.commonNetworkException);
        }
        final User user = new User();
        UserStore store = UserStore.instance;
        try {
            String uid = SessionStore.instance.getUserId();
            store.loadUser(uid, UserStore.UserStoreId.currentUser.name(),
                    user);
            store.getUserStore().writeBytes(UserStore.UserStoreId.currentUser.name(), user.toJsonPacket().toString().getBytes("utf-8"));
        } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.debug, UserStore.class, "failed", e);
        }
    }

    /**
     * Default result: type ANONYMOUS, with both key and secret set to the device id. Example: a
     * non-premium user with device id "d1" gets ANONYMOUS, key "d1", secret "d1".
     */
    public UserCredentials buildCredentials() {
        final UserCredentials credentials = new UserCredentials();
        LoginType loginType = LoginType.ANONYMOUS;
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        String key = deviceId;

        if (app.billing.subscription.SubscriptionManager2.getInstance().isPremium()) {
            // && binds tighter than ||, so this reads (signing in and anonymous) or no recorded
            // login failure.
            if ((signingIn && SessionStore.instance.isAnonymousUser() || !SessionStore.instance.readBoolean(SessionStore.SessionKey.k_isLoginFail.name()))) {


                String carrierName = SessionStore.instance.getCarrierName();
                // A carrier name matching neither value leaves the type ANONYMOUS.
                if ("ATT".equalsIgnoreCase(carrierName)) {
                    loginType = LoginType.ATT_PTN;
                } else if ("USCC".equalsIgnoreCase(carrierName)) {
                    loginType = LoginType.USCC_PTN;
                }

                // The key becomes the stored phone number even when the type stayed ANONYMOUS.
                key = SessionStore.instance.getPhoneNumber();
            }
        }
        credentials.credentialType = loginType;
        credentials.key = key;
        // The secret is always the device id, whatever key was chosen.
        credentials.secret = deviceId;
        return credentials;
    }

    /**
     * Credentials are rebuilt here before signingIn is cleared, so the signing-in branch of
     * buildCredentials still applies. Then tokens and the application id are saved, refresh is
     * scheduled, and the user id is stored, plus the legacy and CSR ids when present.
     */
    public final void handleAddCredentialsResponse(AddCredentialsResponse response) {
        ServiceStatus status = response.status;
        AppUtils.logEventAndCrashlytics(SignInManager.class, "sign in response status: %1$s, message: %2$s, full: %3$s", null, Level.debug, status.status, status.message, status);
        final UserCredentials user = buildCredentials();

        // save key & secret in session store
        SessionStore.instance.saveUserCredentials(user);

        signingIn = false;

        TokenSet tokens = response.tokenSet;
        SessionStore.instance.setApplicationId(ApplicationIdConfig.instance.appId);
        SessionStore.instance.saveTokens(tokens.secureToken, tokens.refreshToken, tokens
                .expiresInSeconds);

        SessionManager.instance.scheduleRefresh();

        SessionStore.instance.setUserId(response.userId);

        String legacyUserId = response.legacyUserId;
        if (legacyUserId != null) {
            SessionStore.instance.putString(SessionStore.SessionKey.k_legacyUserId.name(),
                    legacyUserId);
        }

        String csrId = response.csrId;
        if (csrId != null) {
            SessionStore.instance.setCsrId(csrId);
        }

        // Both last-update times are reset to -1, so no earlier sync time carries over to the
        // newly stored user.
        UserMarkerManager.instance.saveLastUpdateTime(-1L);
        UserSettings.INSTANCE.setLastSyncTime(-1L);
    }

    /**
     * Stores a login response like handleAddCredentialsResponse, but leaves signingIn and the sync
     * times untouched and finishes by clearing the stored user-data credentials.
     */
    public final void handleLoginResponse(LoginResponse response) {
        ServiceStatus status = response.status;
        AppUtils.logEventAndCrashlytics(SignInManager.class, "sign in response status: %1$s, message: %2$s, full: %3$s", null, Level.debug, status.status, status.message, status);
        final UserCredentials user = buildCredentials();

        // save key & secret in session store
        SessionStore.instance.saveUserCredentials(user);

        TokenSet tokens = response.tokenSet;
        SessionStore.instance.setApplicationId(ApplicationIdConfig.instance.appId);
        SessionStore.instance.saveTokens(tokens.secureToken, tokens.refreshToken, tokens.expiresInSeconds);

        SessionManager.instance.scheduleRefresh();

        // Read before setUserId below, so the comparison is against the previous user.
        String oldUserId = SessionStore.instance.getUserId();
        final String newUserId = response.userId;
        if (!oldUserId.equals(newUserId)) {
            // The bucket lookup runs on a background AsyncTask that setUserId does not wait for. A
            // non-empty bucket that differs, ignoring case, from the stored active bucket is
            // saved, and the cached resource config is set to null.
            AsyncTask task = new AsyncTask() {
                @Override
                public Object doInBackground(Object[] params) {
                    String[] userIds = (String[]) params;
                    String bucket = AppUtils.fetchBucketName(userIds[0], ApplicationIdConfig.instance.appId);
                    if (bucket != null && !bucket.isEmpty()) {
                        if (!bucket.equalsIgnoreCase(SessionStore.instance.readString(SessionStore.SessionKey.k_activeBucket.name()))) {
                            SessionStore.instance.putString(SessionStore.SessionKey.k_activeBucket.name(), bucket);
                            ResourceConfig.instance.resource = null;
                        }
                    }
                    return null;
                }
            };
            // The array arrives in doInBackground as params, so userIds[0] is the new user id.
            task.execute(new String[]{newUserId});
        }
        SessionStore.instance.setUserId(response.userId);

        String legacyUserId = response.legacyUserId;
        if (legacyUserId != null) {
            SessionStore.instance.putString(SessionStore.SessionKey.k_legacyUserId.name(),
                    legacyUserId);
        }

        String csrId = response.csrId;
        if (csrId != null) {
            SessionStore.instance.setCsrId(csrId);
        }

        app.userdata.UserDataStore.clearCredentials();
    }

}
