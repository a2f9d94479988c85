/*
 * Registers a push token with the notification backend and, on success, saves it locally.
 * GcmTokenListener starts it on a new thread with the token. run builds a register request from
 * the service context, user id, token and app id, posts it as JSON to the configured URL, and
 * writes the token into the gcm register preference store only when the response has a body.
 */
package gcm;

import app.config2.ApplicationIdConfig;
import app.context.ContextFactory;
import app.datastore.GcmStore;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.log.Level;
import app.notification.CloudUrlConfig;
import app.notification.NotificationHub;
import app.notification.NotificationLogger;
import app.util.AppUtils;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;
import notification.config.NotificationHolder;
import storage.PrefsStore;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.module.common.CarrierNotifyRegisterRequest;

import java.util.HashMap;
import java.util.Objects;

import org.apache.http.entity.StringEntity;

public final class GcmRegisterTask implements Runnable {
    public final GcmTokenListener listener;
    public final String registrationId;

    @Override
    public final void run() {
        // Throws NullPointerException when built without a listener, before any network work.
        Objects.requireNonNull(this.listener);
        // The notification holder is created on first use.
        if (NotificationHolder.instance == null) {
            NotificationHolder.instance = new NotificationHolder();
        }
        Objects.requireNonNull(NotificationHolder.instance);
        ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("NotificationService");
        CarrierNotifyRegisterRequest registrationRequest = new CarrierNotifyRegisterRequest(serviceContext,
                SessionStore.instance.getUserId(), this.registrationId, "",
                ApplicationIdConfig.instance.appId);
        int result;
        // The result stays 0 when no cloud config is loaded, so no request is sent and the token
        // is not saved.
        try {
            result = 0;
            HashMap<String, String> headers = new HashMap<>();
            headers.put("content-type", "application/json");
            CloudUrlConfig cloudUrlConfig = NotificationHub.Holder.instance.config;
            if (cloudUrlConfig != null) {
                String cloudUrl = cloudUrlConfig.getProperty("service.notification.cloud.register.url");
                NotificationLogger.log("start register request, url : " + cloudUrl);
                NotificationLogger.log("register request string : " + registrationRequest.toString());
                HttpResult httpResult = HttpRequester.instance.postWithContext(cloudUrl, headers,
                        registrationRequest.context, new StringEntity(registrationRequest.toString()));
                NotificationLogger.log("register response status: " + httpResult.statusCode + " , hasData : " + (httpResult.body != null));
                // Success is judged by a non-null body alone; the status code is only logged.
                if (httpResult.body != null) {
                    result = 1;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            NotificationLogger.log("register failed!");
            result = 0;
        }
        if (result != 0) {
            StoreManager storeManager = StoreManager.INSTANCE;
            StoreManager.StoreId storeId = StoreManager.StoreId.gcmRegisterStore;
            PrefsStore gcmRegisterStore;
            // Each store lookup is made while holding the shared StoreManager's lock; the put and
            // the commit both go through lookups for the same store id.
            synchronized (storeManager) {
                gcmRegisterStore = storeManager.getStore(storeId);
            }
            gcmRegisterStore.editor.putString(GcmStore.GcmKey.registerId.name(), this.registrationId);
            PrefsStore gcmRegisterStoreToCommit;
            synchronized (storeManager) {
                gcmRegisterStoreToCommit = storeManager.getStore(storeId);
            }
            gcmRegisterStoreToCommit.commit();
            AppUtils.logErrorEvent(Level.warn, GcmTokenListener.class, "GCM: TN backend register uscc.");
        } else {
            AppUtils.logErrorEvent(Level.warn, GcmTokenListener.class, "GCM: TN backend register failed!!!");
        }
    }

    public GcmRegisterTask(GcmTokenListener listener, String registrationId) {
        this.listener = listener;
        this.registrationId = registrationId;
    }
}
