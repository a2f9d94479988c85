/*
 * Runs named requests for a tab host in background loaders and turns each outcome into UI actions.
 * It also manages one alert dialog at a time. runAsyncRequest builds an AsyncTaskLoader that
 * checks authorization and runs either the built-in sync, upsell or logout work or the presenter's
 * own request. It then maps status codes to user messages. In deliverResult the result goes to the
 * host's showMessage or onAction, or it launches a screen or shows a toast. Loaders are tracked by
 * request name so they can be cancelled, and showAlertDialog records the shown dialog's tag so
 * that a request with the same name can close that dialog when it ends.
 */
package app.dialog.request;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import app.billing.service.error.BillingErrorCode;
import app.billing.subscription.SubscriptionManager2;
import app.cache.db.CloudUserService;
import app.cache.db.DatabaseInitializer;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.config2.ApplicationIdConfig;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.DatabaseHelper;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.entity.model.StatusCode;
import app.log.Level;
import app.model.type.ResponseCode;
import app.route.guidance.ResultCode;
import storage.KeyValueStore;
import app.types.ErrorCode;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.module.upsell.SubscriptionStatusActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.user.vo.LogoutRequest;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogManager {
    /**
     * Loaders in flight, keyed by request name. runAsyncRequest adds entries, and delivery,
     * cancellation or cancelTask removes them. Entries use the raw Loader type and are cast back
     * to AsyncTaskLoader when cancelled.
     */
    public HashMap<String, androidx.loader.content.Loader> pendingTasks = new HashMap<>();
    public TabCallbacks host;
    /**
     * Fragment tag of the dialog most recently shown by showAlertDialog. A finishing request
     * closes that dialog only when its name equals this value.
     */
    public String currentDialogId;

    public DialogManager(TabCallbacks host) {
        this.host = host;
    }

    /**
     * Cancels and forgets the loader registered under requestName, and ignores unknown names. The
     * cast holds because runAsyncRequest stores only AsyncTaskLoader instances.
     */
    public void cancelTask(String requestName) {
        if (pendingTasks.containsKey(requestName)) {
            androidx.loader.content.Loader task = pendingTasks.get(requestName);
            if (task != null) {
                ((androidx.loader.content.AsyncTaskLoader) task).cancelLoad();
            }
            // The key is removed even when its stored value was null, so a name never stays
            // registered after this call.
            pendingTasks.remove(requestName);
        }
    }

    /**
     * Does nothing while the activity is finishing or paused. Otherwise it looks up the fragment
     * tagged with currentDialogId and dismisses it only if it is resumed. currentDialogId itself
     * is left unchanged.
     */
    public void dismissCurrentDialog() {
        // The cast to BaseActivity is needed to read its paused flag, so the host activity must be
        // a BaseActivity here.
        if (host.getActivity().isFinishing() || ((BaseActivity) host.getActivity()).paused) {
            return;
        }
        androidx.fragment.app.DialogFragment old = (androidx.fragment.app.DialogFragment) host.getActivity().getSupportFragmentManager().findFragmentByTag(currentDialogId);
        if (old != null && old.isResumed()) {
            old.dismiss();
        }
    }

    /**
     * Closes the current dialog only when it was shown with a dialogId equal to this request name.
     * A null name or any other name returns at once.
     */
    public final void dismissIfCurrent(String requestName) {
        if (requestName == null || !requestName.equals(currentDialogId)) {
            return;
        }

        // Any Throwable from the dismissal is logged at warn level and swallowed, so a failed
        // dismissal never reaches the request callbacks that call this method.
        try {
            dismissCurrentDialog();
        }
        catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.warn, host.getClass(), "dismiss failed", e);
        }
    }

    /**
     * Starts one background request. The loader reports back through deliverResult, which then
     * calls the host's showMessage or onAction, launches a screen, or does nothing for sync
     * requests.
     */
    public void runAsyncRequest(final BasePresenter presenter, final String requestName) {
        // Passing setValue a null message works as an authorization check. It runs on the calling
        // thread before the loader starts, and the background work reads the captured result.
        final boolean authorized = host.setValue(requestName, null);
        // The activity is captured once, so the background loop below reads finishing and
        // configuration flags from this instance.
        final BaseActivity activity = (BaseActivity) host.getActivity();
        // The loader is built on the application context, started by forceLoad below, and tracked
        // only through pendingTasks under requestName.
        androidx.loader.content.AsyncTaskLoader<SignInFeedback> loader = new androidx.loader.content.AsyncTaskLoader<SignInFeedback>(activity.getApplication()) {

            // Set by onCanceled so that a result arriving after cancellation is dropped in
            // deliverResult instead of reaching the host.
            public AtomicBoolean cancelled = new AtomicBoolean(false);

            // Unauthorized requests yield feedback with visible=false and no message, which deliverResult()
            // routes to onAction. With a null presenter the result is null, which deliverResult() treats as
            // success.
            @Override
            public SignInFeedback loadInBackground() {
                SignInFeedback feedback = null;
                if (!authorized) {
                    feedback = new SignInFeedback();
                    feedback.visible = false;
                } else if (presenter != null) {

                    final String requestType = requestName;
                    // Every authorized request with a presenter first makes sure the session is
                    // valid, before the request-specific work below runs.
                    SessionManager.instance.ensureValidSession();

                    // Request names are matched against the SyncRequestType constant names. Four
                    // names have built-in handling, and any other name goes to
                    // presenter.executeRequest.
                    if (TabCallbacks.SyncRequestType.requestSyncPurchase.name().equals(requestType)) {
                        feedback= SubscriptionManager2.getInstance().syncSubscriptionIfNeeded();
                    }
                    else if (TabCallbacks.SyncRequestType.requestSyncUserInfo.name().equals(requestType)) {
                        // The user-info request reuses the presenter's rate-limited sync, so
                        // within ten minutes of the last sync it returns empty feedback.
                        feedback = presenter.syncUserInfo();
                    }
                    else if (TabCallbacks.SyncRequestType.requestCheckShowUpsell.name().equals(requestType)) {
                        // The upsell check does no background work. The decision is made in
                        // deliverResult from stored session values.
                        feedback = new SignInFeedback();
                    }
                    else if (TabCallbacks.SyncRequestType.requestLogout.name().equals(requestType)) {
                        presenter.syncUserInfo(); //sync changes  of marker/user settings etc to server
                        // The logout request is built from the current session tokens before the
                        // local stores are wiped below.
                        LogoutRequest logoutRequest = new LogoutRequest();
                        logoutRequest.context = ContextFactory.instance.buildServiceContext("Authentication");
                        logoutRequest.applicationId = ApplicationIdConfig.instance.appId;
                        logoutRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
                        logoutRequest.secureToken = SessionStore.instance.getSecureToken();
                        logoutRequest.refreshToken = SessionStore.instance.getRefreshToken();
                        try {
                            // A UserException from the logout call is logged at info level, and
                            // the local cleanup still runs, so logout always clears local data.
                            CloudUserService cloudUserService = (CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
                            int returnCode = cloudUserService.logout(logoutRequest).status.status;
                            if (ResponseCode.OK.value() != returnCode) {
                            }
                        } catch (UserException e) {
                            AppUtils.logErrorEventWithCause(Level.info, presenter.getClass(), "Logout failed.", e);
                        }

                        // Clears the address cache, markers, user settings cache and settings
                        // store before the user key-value store.
                        AddressCache.instance.clearAll();
                        UserMarkerManager.instance.clearAll();
                        UserSettings userSettings = UserSettings.INSTANCE;
                        userSettings.cache.evictAll();
                        userSettings.getStore().clear();

                        // look up or create the user store and clear it
                        StoreManager storeManager = StoreManager.INSTANCE;
                        KeyValueStore userStore;
                        // Locking the StoreManager instance keeps this check-then-put step atomic
                        // against any other block that locks the same instance.
                        synchronized (storeManager) {
                            HashMap stores = StoreManager.storeMap;
                            StoreManager.StoreId storeType = StoreManager.StoreId.userStore;
                            if (!stores.containsKey(storeType)) {
                                DatabaseHelper databaseHelper = DatabaseHelper.DatabaseHolder.INSTANCE;
                                userStore = new KeyValueStore(databaseHelper, storeType.name());
                                stores.put(storeType, userStore);
                            } else {
                                userStore = (KeyValueStore) stores.get(storeType);
                            }
                        }
                        userStore.clear();

                        // The phone number is read before the session store is wiped and written
                        // back afterward, so it is the one session value kept across logout.
                        Object phoneNumber = SessionStore.instance.getPhoneNumber();
                        SessionStore.instance.getStore().clear();
                        SessionStore.instance.setPhoneNumber((String) phoneNumber);

                        // After the wipe, k_showFTUE is stored again as true.
                        SessionStore.instance.putBoolean(SessionStore.SessionKey.k_showFTUE.name(), Boolean.TRUE);

                        // The StoreManager cache is evicted only after the stores behind it have
                        // been cleared.
                        storeManager.cache.evictAll();

                        // deleteDatabase returns true only when the database was removed. Both
                        // outcomes are just logged at info level and do not change the flow.
                        if(presenter.activity.deleteDatabase(ContextFactory.ScoutDatabase.scoutUserServiceDatabase.name()) == true) {
                            AppUtils.logErrorEvent(Level.info, presenter.getClass(), "Removed scoutUserServiceDatabase");
                        }
                        else {
                            AppUtils.logErrorEvent(Level.info, presenter.getClass(), "Fail to remove scoutUserServiceDatabase");
                        }

                        // The cloud service database is set up again after deletion. Any
                        // Throwable, including a failed cast, is logged at warn level and ignored.
                        try {
                            DatabaseInitializer cloudUserService = (DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
                            cloudUserService.initDatabase();
                        } catch (Throwable e) {
                            AppUtils.logErrorEvent(Level.warn, presenter.getClass(), "init map service failed.");
                        }

                        // Logout returns empty feedback with no status, so the status translation
                        // below adds no message.
                        feedback = new SignInFeedback();
                    }

                    else {
                        feedback = presenter.executeRequest(requestType);
                    }

                    //handle unified status
                    if (feedback.status != null && (feedback.message == null || feedback.message.isEmpty())) {
                        // A positive networkStatus is treated as an HTTP-level failure and takes
                        // priority. A value of zero or below falls through to the
                        // category-specific service status.
                        if (feedback.status.networkStatus > 0) {
                            switch (feedback.status.networkStatus) {
                                // For example, networkStatus 502 or 404 gets its own text, 401
                                // goes to session recovery, and any other positive value gets the
                                // generic network-error text.
                                case 502:
                                    feedback.message = presenter.getString(R.string.commonNetworkError502);
                                    break;
                                case 404:
                                    feedback.message = presenter.getString(R.string.commonNetworkError404);
                                    break;
                                // The 401 case sets no message. It only tries to restore the
                                // session, so the message stays null unless something else set it.
                                case 401: {
                                    SessionManager sessionManager = SessionManager.instance;

                                    // When the service status header equals this exact value, the
                                    // stored token expiry entry is removed and ensureValidSession
                                    // is called again.
                                    if ("18401".equals((String) feedback.status.headers.get("X-TN-Service-StatusCode"))) {
                                        SessionStore.instance.removeValue(SessionStore.SessionKey.k_tokenExpiredTime.name());
                                        sessionManager.ensureValidSession();
                                    } else {
                                        // code stays -1 when errorData exists but does not parse
                                        // as JSON with an integer status, and -1 never matches the
                                        // sign-in check below.
                                        int code = -1;
                                        if (feedback.status.errorData != null) {
                                            JSONObject jsonObject;
                                            try {
                                                jsonObject = new JSONObject(feedback.status.errorData);
                                                // getInt throws JSONException when "status" is
                                                // missing or not numeric, and that exception is
                                                // caught and logged at debug level.
                                                code = jsonObject.getInt("status");
                                            } catch (JSONException e) {
                                                AppUtils.logErrorEventWithCause(Level.debug, SessionManager.class, "Error when converting network error data to Json!", e);
                                            }
                                        } else {
                                            // Without errorData, the service status value itself
                                            // is compared.
                                            code = feedback.status.status;
                                        }

                                        // Only this exact code triggers a new signIn, and any
                                        // other code leaves the feedback unchanged.
                                        if (13401 == code){
                                            SessionManager.instance.signIn();
                                        }
                                    }
                                    break;
                                }

                                default:
                                    feedback.message = presenter.getString(R.string.commonNetworkError);
                                    break;
                            }
                        } else {
                            // Categories not listed here, and status values with no matching enum
                            // constant, leave the message null, except for map, which
                            // falls back below.
                            switch (feedback.category) {
                                case user:
                                    // For user errors, InvalidRequest gets the sign-in
                                    // invalid-parameters text. InternalError and every other
                                    // matched code share the network-exception text.
                                    ResponseCode userError = AppUtils.findEnumByValue(ResponseCode.class, feedback.status.status);
                                    if (userError != null) {
                                        switch (userError) {
                                            case InternalError:
                                                feedback.message = presenter.getString(R.string.commonNetworkException);
                                                break;
                                            case InvalidRequest:
                                                feedback.message = presenter.getString(R.string.signinInvalidParamsError);
                                                break;
                                            default:
                                                feedback.message = presenter.getString(R.string.commonNetworkException);
                                                break;
                                        }
                                    }
                                    break;
                                case entity:
                                    // For entity errors, UnknownEntity, InvalidRequest and
                                    // ZeroResults each get a dedicated text, and other matched
                                    // codes get the network-exception text.
                                    StatusCode mapError = AppUtils.findEnumByValue(StatusCode.class, feedback.status.status);
                                    if (mapError != null) {
                                        switch (mapError) {
                                            case UnknownEntity:
                                                feedback.message = presenter.getString(R.string.commonEntityServiceUnknownEntity);
                                                break;
                                            case InvalidRequest:
                                                feedback.message = presenter.getString(R.string.commonEntityServiceInvalidRequest);
                                                break;
                                            case ZeroResults:
                                                feedback.message = presenter.getString(R.string.commonEntityServiceZeroResults);
                                                break;
                                            default:
                                                feedback.message = presenter.getString(R.string.commonNetworkException);
                                                break;
                                        }
                                    }
                                    break;
                                case map:
                                    // For map errors, an unmatched status uses the server's own
                                    // status message, or the invalid-request text when that
                                    // message is null or empty.
                                    ResultCode entityError = AppUtils.findEnumByValue(ResultCode.class, feedback.status.status);
                                    if (entityError == null) {
                                        if (feedback.status.message == null || feedback.status.message.isEmpty()) {
                                            feedback.message = presenter.getString(R.string.commonEntityServiceInvalidRequest);
                                        } else {
                                            feedback.message = feedback.status.message;
                                        }
                                    } else {
                                        switch (entityError) {
                                            // UnknownError and ServiceNotFound share the
                                            // service-not-found text, and ServiceUnavailable uses
                                            // the route-not-found text.
                                            case UnknownError:
                                                feedback.message = presenter.getString(R.string.commonMapServiceServiceNotFound);
                                                break;
                                            case NoContent:
                                                feedback.message = presenter.getString(R.string.commonMapServiceNoContent);
                                                break;
                                            case BadRequest:
                                                feedback.message = presenter.getString(R.string.commonEntityServiceInvalidRequest);
                                                break;
                                            case ServiceNotFound:
                                                feedback.message = presenter.getString(R.string.commonMapServiceServiceNotFound);
                                                break;
                                            case ServiceUnavailable:
                                                feedback.message = presenter.getString(R.string.commonMapServiceServiceRouteNotFound);
                                                break;
                                            case RouteOdTooClose:
                                                feedback.message = presenter.getString(R.string.commonMapServiceServiceRouteOdTooClose);
                                                break;
                                            case PedestrianOnHighway:
                                                feedback.message = presenter.getString(R.string.commonMapServiceServicePedestrianOnHighway);
                                                break;
                                            default:
                                                feedback.message = presenter.getString(R.string.commonNetworkException);
                                                break;
                                        }
                                    }
                                    break;
                                case ads:
                                    // For ads errors, four codes get their own texts, and any
                                    // other matched code gets the network-exception text.
                                    ErrorCode adsError = AppUtils.findEnumByValue(ErrorCode.class, feedback.status.status);
                                    if (adsError != null) {
                                        switch (adsError) {
                                            case BadRequest:
                                                feedback.message = presenter.getString(R.string.commonAdsServiceBadRequest);
                                                break;
                                            case InternalError:
                                                feedback.message = presenter.getString(R.string.commonAdsServiceInternalError);
                                                break;
                                            case NotAuthorized:
                                                feedback.message = presenter.getString(R.string.commonAdsServiceNotAuthorized);
                                                break;
                                            case NotFound:
                                                feedback.message = presenter.getString(R.string.commonAdsServiceNotFound);
                                                break;
                                            default:
                                                feedback.message = presenter.getString(R.string.commonNetworkException);
                                                break;
                                        }
                                    }
                                    break;
                                case maitai:
                                    // Every maitai status gets the network-exception text,
                                    // whatever its value.
                                    feedback.message = presenter.getString(R.string.commonNetworkException);
                                    break;
                                case billing:
                                    // The billing codes OK, InvalidChargeAccount and
                                    // AccountNofFound leave the message null. Any other billing
                                    // status gets the network-exception text.
                                    if (feedback.status != null && feedback.status.status != BillingErrorCode.OK.value() && feedback.status.status != BillingErrorCode.InvalidChargeAccount.value() && feedback.status.status != BillingErrorCode.AccountNofFound.value()) {
                                        feedback.message = presenter.getString(R.string.commonNetworkException);
                                    }
                                    break;
                            }
                        }
                    }


                    // wait up to 3 seconds while the activity is finishing or changing configuration
                    boolean finishing = activity.isFinishing();
                    // Both flags are read once, before the loop. If either was set, the loop
                    // sleeps in 250 ms steps, about twelve of them, until 3000 ms have passed.
                    boolean configChanging = activity.isChangingConfigurations();
                    long startTime = System.currentTimeMillis();
                    while (finishing || configChanging) {
                        if (System.currentTimeMillis() - startTime >= 3000) {
                            break;
                        }
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            // An interrupt is logged at warn level, and the loop keeps going until
                            // the 3000 ms limit.
                            AppUtils.logErrorEventWithCause(Level.warn, this.getClass(), "postAsync failed.", e);
                        }
                    }
                }

                // Feedback is null only for an authorized request with a null presenter. For an
                // unauthorized request it is the invisible feedback built above.
                return feedback;
            }

            @Override
            public void deliverResult(SignInFeedback data) {
                // A cancelled loader only drops its pendingTasks entry, and the host gets no
                // callback.
                if (cancelled.get()) {
                    pendingTasks.remove(requestName);
                    return;
                }

                // The purchase and user-info sync requests produce no UI and go straight to
                // removing the pendingTasks entry.
                if (TabCallbacks.SyncRequestType.requestSyncPurchase.name().equals(requestName)) {
                    // nothing to show for sync requests
                } else if (TabCallbacks.SyncRequestType.requestSyncUserInfo.name().equals(requestName)) {
                } else if (TabCallbacks.SyncRequestType.requestCheckShowUpsell.name().equals(requestName)) {
                    Object secure = SessionStore.instance.getSecureToken();
                    TabCallbacks availableHost = host;
                    boolean imediateDisplay = false;
                    // Upsell is considered only when a secure token is stored, meaning the String
                    // has a length greater than zero.
                    if (((String) secure).length() > 0) {
                        boolean hasActiveSubscription = false;
                        boolean hasExpiredSubscription = false;
                        SessionStore sessionStore = SessionStore.instance;
                        if (sessionStore.getActiveSubscriptions() != null && sessionStore.getActiveSubscriptions().size() > 0) {
                            hasActiveSubscription = true;
                        }
                        if (sessionStore.getExpiredSubscriptions() != null && sessionStore.getExpiredSubscriptions().size() > 0) {
                            hasExpiredSubscription = true;
                        }
                        // Boolean.valueOf on a String is true only for "true", ignoring case, so
                        // missing flags count as false. The upsell is shown only if it was not
                        // shown yet, a purchase is recorded, there is no current subscription, and
                        // at least one active or expired subscription exists.
                        if (!Boolean.valueOf(Boolean.valueOf(sessionStore.readString(SessionStore.SessionKey.k_hasShownUpsell.name()))).booleanValue() && Boolean.valueOf(sessionStore.readString(SessionStore.SessionKey.k_hasPurchased.name())).booleanValue() && sessionStore.getCurrentSubscription() == null && (hasActiveSubscription || hasExpiredSubscription)) {
                            imediateDisplay = true;
                        }

                        if (imediateDisplay) {
                            // Splash, upsell-options and subscription-status hosts never launch
                            // the upsell. In those cases the shown flag also stays unset, so a
                            // later check can still show it.
                            if (!(availableHost instanceof SplashActivity)
                                    && !(availableHost instanceof UpSellOptionsActivity)
                                    && !(availableHost instanceof SubscriptionStatusActivity)) {
                                if (availableHost.getActivity() != null) {
                                    UpSellOptionsActivity.launchUpSell(availableHost.getActivity());
                                }
                                // The flag is saved as the string "true" to match the readString
                                // parsing above. It is set even when the host has no activity to
                                // launch from.
                                SessionStore.instance.putString(SessionStore.SessionKey.k_hasShownUpsell.name(), "" + true);
                            }
                        }
                    }
                } else if (TabCallbacks.SyncRequestType.requestLogout.name().equals(requestName)) {
                    // After logout, the host's activity is handed to
                    // SplashActivity.launchFastLaunch, whatever the feedback says.
                    SplashActivity.launchFastLaunch(host.getActivity());
                } else {
                    // For all other requests, the dialog shown under the same name is closed
                    // before the host is told the outcome.
                    dismissIfCurrent(requestName);

                    TabCallbacks availableHost = host;
                    if (availableHost != null) {
                        if (data != null){
                            // A message or visible=false counts as failure. For example, an
                            // unauthorized request gives visible false and no message, which calls
                            // onAction without a toast.
                            if (data.message != null || !data.visible) {
                                if (availableHost.hasPermission(requestName) && data.message != null) {
                                    // The toast is shown only when the host grants the request's
                                    // permission and a message exists. It uses the application
                                    // context rather than the host activity.
                                    Toast.makeText(ContextFactory.instance.getAppState().application, data.message, Toast.LENGTH_SHORT).show();
                                }
                                availableHost.onAction(requestName);
                            } else {
                                availableHost.showMessage(requestName);
                            }
                        } else {
                            // Null data, from a null presenter, is treated as success.
                            availableHost.showMessage(requestName);
                        }
                    }
                }

                // Every request type that is not cancelled reaches this line, so its entry is
                // always removed after delivery.
                pendingTasks.remove(requestName);
            }

            @Override
            public void onCanceled(SignInFeedback data) {
                // The entry is removed and the flag is set, so any later deliverResult call for
                // this loader returns early.
                pendingTasks.remove(requestName);
                cancelled.set(true);
            }
        };
        // The loader is registered before it starts so cancelTask can find it. A later request
        // with the same name overwrites this entry.
        pendingTasks.put(requestName, loader);
        // forceLoad runs loadInBackground off the main thread. AsyncTaskLoader then delivers the
        // result or the cancellation back on the main thread.
        loader.forceLoad();
    }

    /**
     * Replaces any current dialog with a new AlertDialogFragment that carries every display option
     * in its arguments. It records dialogId so that dismissIfCurrent(dialogId) can close it later.
     */
    public void showAlertDialog(String tag, String dialogId, Bitmap icon, String titleText, int titleId, String messageText, int messageId, int[] buttonText, boolean cancelable) {
        // The state check is repeated after dismissing, because dismissCurrentDialog returns
        // silently in the same finishing or paused states where no new dialog should be shown.
        dismissCurrentDialog();

        if (host.getActivity().isFinishing() || ((BaseActivity) host.getActivity()).paused) {
            return;
        }

        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle arguments = new Bundle();
        // Only the tag is optional. Every other argument is stored even when it is null or zero.
        if (tag != null) {
            arguments.putString(AlertDialogFragment.DialogArgument.tag.name(), tag);
        }
        arguments.putString(AlertDialogFragment.DialogArgument.dialogId.name(), dialogId);
        // The dialog type is stored as its enum ordinal, so the reader has to decode it with the
        // same DialogType order.
        arguments.putInt(AlertDialogFragment.DialogArgument.dialogType.name(), AlertDialogFragment.DialogType.alertDialog.ordinal());
        arguments.putString(AlertDialogFragment.DialogArgument.alertTitleText.name(), titleText);
        arguments.putInt(AlertDialogFragment.DialogArgument.alertTitle.name(), titleId);
        arguments.putString(AlertDialogFragment.DialogArgument.alertMessageText.name(), messageText);
        arguments.putInt(AlertDialogFragment.DialogArgument.alertMessage.name(), messageId);
        arguments.putParcelable(AlertDialogFragment.DialogArgument.alertIcon.name(), icon);
        arguments.putIntArray(AlertDialogFragment.DialogArgument.alertButtonText.name(), buttonText);
        dialog.setArguments(arguments);
        dialog.setCancelable(cancelable);

        // dialogId becomes the fragment tag that dismissCurrentDialog later uses to find the
        // dialog.
        dialog.show(host.getActivity().getSupportFragmentManager(), dialogId);

        // This is recorded only after show, so the early return above leaves the previous dialog
        // id in place.
        currentDialogId = dialogId;
    }
}
