/*
 * Keeps a signed-in session's tokens current. handleSignInResponse stores tokens from a login and
 * arms a one-shot refresh timer; ensureValidSession checks the network and stored expiry and, when
 * the token is missing an expiry or close to it, calls the cloud refresh service, falling back to
 * signIn on two statuses. All state is static: started keeps scheduleRefresh inert until start()
 * runs, refreshTask holds the single pending timer that each scheduleRefresh cancels and replaces,
 * and refreshing lets only one refresh call proceed at a time. signIn logs anonymous users in
 * again and posts feedback as a toast, and clears stored tokens for other users.
 */
package app.dialog.request;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.analytics.event.EventRecord;
import app.analytics.events.ServiceEventLogger;
import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.config2.ApplicationIdConfig;
import app.constants.NetworkType;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.log.Level;
import app.log.Module;
import app.model.type.LoginType;
import app.model.type.ResponseCode;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.NetworkContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.user.vo.LoginRequest;
import com.fenvovel.user.vo.LoginResponse;
import com.fenvovel.user.vo.RefreshTokenRequest;
import com.fenvovel.user.vo.RefreshTokenResponse;
import com.fenvovel.user.vo.TokenSet;
import com.fenvovel.user.vo.UserCredentials;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SessionManager {
    /**
     * Created at class load, so the constructor's side effects (clearing the two FTUE flags and
     * replacing mainHandler) happen then; any further new SessionManager repeats them.
     */
    public static final SessionManager instance = new SessionManager();
    public static boolean started = false;
    public static Handler mainHandler;
    /**
     * One thread, so scheduled refresh tasks run one after another off the main thread.
     */
    public static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public static ScheduledFuture refreshTask = null;
    public static AtomicBoolean refreshing = new AtomicBoolean(false);


    public SessionManager() {
        SessionStore.instance.removeValue(SessionStore.SessionKey.k_showFTUE.name());
        SessionStore.instance.removeValue(SessionStore.SessionKey.k_FTUEInDisplay.name());
        // Bound to the main looper so toasts posted from the scheduler or a network thread are
        // shown on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void handleSignInResponse(LoginResponse response) {
        AppUtils.logEventAndCrashlytics(SessionManager.class, "sign in response status: %1$s, message: %2$s, full: %3$s",
                null, Level.debug, response.status.status, response.status.message, response.status);
        TokenSet tokenSet = response.tokenSet;
        // Tokens must be saved before scheduleRefresh, which reads the expiry back from the store
        // to compute its delay; a response without a tokenSet throws NullPointerException here.
        SessionStore.instance.saveTokens(tokenSet.secureToken, tokenSet.refreshToken, tokenSet.expiresInSeconds);
        scheduleRefresh();
        SessionStore.instance.setUserId(response.userId);

        // A null csrId leaves any previously stored value in place.
        if (response.csrId != null) {
            SessionStore.instance.setCsrId(response.csrId);
        }
    }

    /**
     * Returns true when there are no tokens yet, when the token is valid for more than 30 seconds,
     * or when a refresh succeeded; returns false offline, when another refresh is already running,
     * or when the refresh did not succeed.
     */
    public boolean ensureValidSession() {
        Application application = ContextFactory.instance.getAppState().application;
        NetworkContext context = new NetworkContext();
        // Wifi overrides Cellular, and neither is checked unless some network is available.
        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
            context.connectionType = NetworkType.Cellular;
            if (TnConnectivityManager.getInstance().isWifiAvailable()) {
                context.connectionType = NetworkType.Wifi;
            }
        } else {
            context.connectionType = NetworkType.Offline;
        }
        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        context.mobileCarrier = telephonyManager.getNetworkOperatorName();

        // Offline: no network call is made, and the timer is re-armed from the stored expiry while
        // that expiry is still ahead.
        if (context.connectionType == NetworkType.Offline) {
            if (SessionStore.instance.getTokenExpiryTime() > System.currentTimeMillis()) {
                scheduleRefresh();
            }
            return false;
        }

        boolean hasUserToken;
        // Locks the same object signIn locks while removing tokens, so both reads see the store
        // either before or after that removal.
        synchronized (SessionStore.instance) {
            hasUserToken = !TextUtils.isEmpty(SessionStore.instance.getRefreshToken()) || !TextUtils.isEmpty(SessionStore.instance.getSecureToken());
        }

        if (hasUserToken) {
            long tokenExpiredTime = SessionStore.instance.readLong(SessionStore.SessionKey.k_tokenExpiredTime.name());
            // refresh when no expiry time is stored or the token expires within 30 seconds
            if (!(tokenExpiredTime > 0 && (System.currentTimeMillis() + 30000) <= tokenExpiredTime)) {
                // A caller arriving while another refresh runs gets false at once instead of
                // waiting for that result.
                if (!refreshing.compareAndSet(false, true)) {
                    return false;
                }
                RefreshTokenRequest request = new RefreshTokenRequest();
                request.applicationId = ApplicationIdConfig.instance.appId;
                request.applicationSignature = ContextFactory.instance.buildSignatureToken();
                ServiceContext serviceContext = request.context = ContextFactory.instance.buildServiceContext("refreshToken");
                request.refreshToken = SessionStore.instance.getRefreshToken();
                // The secure token sent comes from the freshly built service context, while the
                // refresh token is read from the store.
                request.secureToken = serviceContext.userContext.secureToken;
                boolean retVal = false;
                try {
                    try {
                        RefreshTokenResponse response = ((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).refreshToken(request);
                        // Only status 13200 saves new tokens and yields true. 13401 or 13801 runs
                        // a full signIn on this thread and still yields false; 13805 posts a
                        // toast; 139000 is only logged; any other status falls through with false.
                        if (response.status.status == 13200) {
                            TokenSet tokenSet = response.tokenSet;
                            SessionStore.instance.saveTokens(tokenSet.secureToken, tokenSet.refreshToken, tokenSet.expiresInSeconds);
                            retVal = true;
                        } else if (response.status.status == 13401 || response.status.status == 13801) {
                            signIn();
                            retVal = false;
                        } else if (response.status.status == 13805) {
                            final Application toastApp = ContextFactory.instance.getAppState().application;
                            if (mainHandler != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(toastApp, R.string.commonApplicationAuthenticationError, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } else if (response.status.status == 139000) {
                            AppUtils.logErrorEvent(Level.debug, SessionManager.class, "Network error when refresh token");
                        }

                        // Re-arms the timer for every status while the expiry stored now is still
                        // ahead: the new one after success, the old one otherwise.
                        if (SessionStore.instance.getTokenExpiryTime() > System.currentTimeMillis()) {
                            scheduleRefresh();
                        }
                    } catch (UserException e) {
                        AppUtils.logErrorEventWithCause(Level.warn, SessionManager.class, "refreshToken failed", e);
                        retVal = false;
                    }

                    return retVal;
                } finally {
                    // Runs after the return value is fixed, so the flag taken above is released on
                    // every exit path, including exceptions.
                    refreshing.compareAndSet(true, false);
                }
            } else {
                //token available and no need to refresh
                return true;
            }
        } else {
            //no tokens to user yet
            return true;
        }
    }

    /**
     * Synchronized so that cancelling and replacing refreshTask cannot interleave between callers
     * and leave two timers pending.
     */
    public synchronized void scheduleRefresh() {
        if (!started) {
            return;
        }

        if (refreshTask != null) {
            // cancel(false) lets a refresh task that has already started run to completion.
            refreshTask.cancel(false);
        }
        // The task fires at the expiry itself, not 30 seconds before it; an expiry already passed
        // gives a negative delay, which the executor treats as zero and runs the task immediately.
        long expiredTime = SessionStore.instance.getTokenExpiryTime();

        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
        }

        try {
            refreshTask = scheduler.schedule(
                    new RefreshTokenTask(this),
                    expiredTime - System.currentTimeMillis(),
                    TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // A rejection because the scheduler was shut down is expected and stays silent; only
            // rejections from a live scheduler are logged.
            if (!scheduler.isShutdown()) {
                AppUtils.logErrorEventWithCause(Level.debug, getClass(), "Unexpected task schedule failure!", e);
            }
        }

    }

    /**
     * Requires stored credentials to be non-null. Only anonymous credentials are retried with a
     * login call; for any other type the session tokens are dropped instead.
     */
    public void signIn() {
        UserCredentials userCredentials = SessionStore.instance.getUserCredentials();
        if (LoginType.ANONYMOUS == userCredentials.credentialType) {
            SignInFeedback feedback = new SignInFeedback();
            Application application = ContextFactory.instance.getAppState().application;
            LoginRequest request = new LoginRequest();
            request.context = ContextFactory.instance.buildServiceContext("Authentication");
            request.applicationId = ApplicationIdConfig.instance.appId;
            request.applicationSignature = ContextFactory.instance.buildSignatureToken();
            request.credentials = SessionStore.instance.getUserCredentials();
            request.deviceInfo = ContextFactory.instance.buildDeviceInfo();

            try {
                LoginResponse response = ((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).login(request);
                if (response.status.status == ResponseCode.OK.value()) {
                    // Success goes through handleSignInResponse, which saves tokens and re-arms
                    // the refresh timer; feedback.message stays null, so no toast appears.
                    handleSignInResponse(response);
                } else if (response.status.status == ResponseCode.InvalidRequest.value()) {
                    feedback.message = application.getString(R.string.signinInvalidParamsError);
                } else if (response.status.status == ResponseCode.Forbidden.value()) {
                    feedback.message = application.getString(R.string.signinInvalidUserError);
                } else {
                    // For unlisted statuses the server message is copied only when present, so a
                    // failure without a message produces no toast.
                    feedback.category = SignInFeedback.ServiceGroup.user;
                    feedback.status = response.status;
                    if (response.status.message != null) {
                        feedback.message = response.status.message;
                    }
                }

                // A service event is sent for every response received, successful or not, but not
                // when the call threw.
                EventRecord.EventRecordBuilder eventRecordBuilder = new EventRecord.EventRecordBuilder();
                eventRecordBuilder.serviceContext = request.context;
                eventRecordBuilder.source = Module.users;
                eventRecordBuilder.statusCode = response.status.status;
                eventRecordBuilder.payload = new JSONObject();
                eventRecordBuilder.name = "SessionManagement";
                ServiceEventLogger.sendServiceEvent(eventRecordBuilder.build());
            } catch (UserException e) {
                AppUtils.logErrorEventWithCause(Level.warn, SessionManager.class, "buildSignInRequest", e);
                feedback.message = application.getString(R.string.commonNetworkException);
            }
            // The toast is posted even after success; ToastTask shows nothing when the message is
            // null.
            if (mainHandler != null) {
                mainHandler.post(new ToastTask(this, feedback, application));
            }
        } else {
            SessionStore sessionStore = SessionStore.instance;
            // The three keys are removed under the store lock so ensureValidSession cannot read
            // one token while the other is being cleared.
            synchronized (sessionStore) {
                sessionStore.removeValue(SessionStore.SessionKey.k_secureToken.name());
                sessionStore.removeValue(SessionStore.SessionKey.k_refreshToken.name());
                sessionStore.removeValue(SessionStore.SessionKey.k_tokenExpiredTime.name());
            }
            SessionStore.instance.putBoolean(SessionStore.SessionKey.k_showFTUE.name(), Boolean.TRUE);
        }
    }

    /**
     * Calling it again does nothing. It recreates the scheduler if it was shut down, and sets
     * started before scheduleRefresh, which otherwise returns without arming a timer.
     */
    synchronized public void start() {
        if (started)
            return;
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        started = true;
        scheduleRefresh();
    }
}
