/*
 * Tracks the application's started, enabled and paused flags and handles two lifecycle steps:
 * terminate logs a termination trace event and resets the flags, and restoreUser reloads the
 * current user and copies identifying details to the crash reporter.
 */
package app.lifecycle2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.analytics.event.EventData;
import app.analytics.events.ServiceEventLogger;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UserStore;
import app.log.Category;
import app.log.Level;
import app.log.Module;
import app.util.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.User;

import java.util.Objects;

import org.json.JSONObject;

public class AppLifecycle {

    public boolean started = false;
    public boolean enabled = true;
    public boolean paused = false;

    /**
     * Sends an ApplicationTerminated trace with an empty JSON payload, then sets the flags back to
     * their field initializer values: not started, enabled, not paused.
     */
    public void terminate() {
        ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("ApplicationTerminated");
        EventData.EventDataBuilder builder = new EventData.EventDataBuilder();
        builder.serviceContext = serviceContext;
        builder.payload = new JSONObject();
        EventData _event = builder.build();
        ServiceEventLogger.logEvent(Module.application, Category.trace, _event.payload, _event.serviceContext, "Scout");
        started = false;
        enabled = true;
        paused = false;
    }

    /**
     * Restores the current user from the cache, or from stored bytes on a cache miss, then copies
     * the user id and the session phone number to the crash reporter.
     */
    public void restoreUser() {

        UserStore userStore = UserStore.instance;
        User user;
        try {
            String namespace = userStore.getUserStore().storeName;
            UserStore.UserStoreId currentUser = UserStore.UserStoreId.currentUser;
            user = (User) userStore.get(namespace, currentUser.name());
            if (user == null) {
                // fall back to the persisted JSON and cache the parsed user
                byte[] bytes = userStore.getUserStore().readBytes(currentUser.name());
                if (bytes != null) {
                    user = new User();
                    user.fromJson(new JSONObject(new String(bytes, "utf-8")));
                    // Caching the parsed user under the same namespace and key means the next call
                    // finds it without reading bytes.
                    userStore.put(userStore.getUserStore().storeName, currentUser.name(), user);
                }
            }
        } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.debug, UserStore.class, "failed", e);
            // Any failure, such as JSON that does not parse, is logged at debug level and treated
            // as no user, so the user id is not set but the phone number step below still runs.
            user = null;
        }
        if (user != null && user.userId != null) {
            // store the user id in the crash reporter metadata
            FirebaseCrashlytics.getInstance().setUserId(user.userId);
        }

        // The phone number comes from the session store independently of the user and is sent only
        // when it is non-empty.
        String phone = SessionStore.instance.getPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            FirebaseCrashlytics.getInstance().setCustomKey("User PTN", phone);
        }
    }

    /**
     * The singleton is created when InstanceHolder is first initialized, on first access to its
     * instance field.
     */
    public static class InstanceHolder {
        public static AppLifecycle instance = new AppLifecycle();
    }
}
