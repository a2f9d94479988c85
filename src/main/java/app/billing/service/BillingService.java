/*
 * Sends cancel, get-subscription and purchase calls as JSON POSTs and turns each HTTP result into
 * a typed response that carries a ServiceStatus. Each call looks up its URL through getConfig,
 * which builds one shared BillingProperties on first use from a bundled properties asset and the
 * environment hosts. A non-empty body is read as JSON; otherwise the error body is tried. Failures
 * reach the caller as BillingException, except that getSubscription turns an IOException into a
 * timeout status.
 */
package app.billing.service;

import app.context.ContextFactory;
import app.config2.EnvironmentConfig;
import app.services.EntityServiceHolder;
import app.billing.service.error.BillingErrorCode;
import app.billing.service.error.BillingException;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;
import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.service.billing.vo.CancelRequest;
import com.fenvovel.scout.service.billing.vo.CancelResponse;
import com.fenvovel.scout.service.billing.vo.GetSubscriptionRequest;
import com.fenvovel.scout.service.billing.vo.GetSubscriptionResponse;
import com.fenvovel.scout.service.billing.vo.PurchaseRequest;
import com.fenvovel.scout.service.billing.vo.PurchaseResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class BillingService {

    /**
     * Posts the serialized request with the request's context and no explicit timeout, then builds
     * the response; the HTTP status code is copied before branching and again in the fallback
     * branch.
     */
    public static CancelResponse cancel(CancelRequest request) throws BillingException {
        // The start time feeds the elapsed time logged in finally on success and failure alike; a
        // start of 1000 ms and an end of 1250 ms log a cost of 250.
        long begin = System.currentTimeMillis();
        try {
            log(BillingService.class, Level.debug, "start cancel.");
            String addr = getConfig().getProperty("service.billing.cancel.url");
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");
            // Serialization runs before the POST, so a failure here is wrapped as BillingException
            // before any request is sent.
            StringEntity entity = new StringEntity(request.toRequestString());
            log(BillingService.class, Level.debug, "cancel url: " + addr);
            HttpResult response = HttpRequester.instance.postWithContext(addr, headers, request.context, entity);
            byte[] respData = response.body;
            CancelResponse cancelResponse = new CancelResponse();
            cancelResponse.status = new ServiceStatus();
            cancelResponse.status.networkStatus = response.statusCode;

            if (respData != null && respData.length > 0) {
                // A body that is not valid JSON throws here and is rethrown as BillingException,
                // unlike the error body below, which falls back to text.
                JSONObject json = new JSONObject(new String(respData));
                cancelResponse.readJson(json);
            } else {
                // Without a regular body, the error body is parsed, or kept as text if it is not JSON
                try {
                    // If errorBody is also null, readJson is never called and the response carries
                    // only the network status and headers.
                    if (response.errorBody != null) {
                        JSONObject json = new JSONObject(new String(response.errorBody));
                        cancelResponse.readJson(json);
                    }
                } catch (Throwable ex3) {
                    // An error body that is not JSON is kept as raw text in status.errorData.
                    cancelResponse.status.errorData = new String(response.errorBody);
                } finally {
                    // This finally runs only on the no-body path, so headers are copied there
                    // whether parsing succeeded or not; the body path does not copy headers.
                    cancelResponse.status.headers = response.headers;
                    cancelResponse.status.networkStatus = response.statusCode;
                }
            }
            return cancelResponse;
        } catch (Throwable ex) {
            // Any failure, including a null response from the requester, is wrapped with its
            // cause, and the elapsed time is still logged.
            throw new BillingException(ex);
        } finally {
            log(BillingService.class, Level.debug, "finish cancel request to cloud, and cost time is " + (System.currentTimeMillis() - begin));
        }
    }

    /**
     * Builds the configuration once and caches it in the shared holder; locking the holder means
     * concurrent first calls create and load it only once. The object is cached even if opening or
     * loading the asset throws, in which case only a warning is logged and later calls return that
     * same object without trying to load it again.
     */
    public static final BillingProperties getConfig() {
        EntityServiceHolder holder = EntityServiceHolder.instance;
        synchronized (holder) {
            if (holder.service == null) {
                holder.service = new BillingProperties();
                InputStream in = null;
                try {
                    in = ContextFactory.instance.getAppState().application.getAssets().open("service/billing/service.billing.config.properties");
                    holder.service.load(in);
                    // Reached only if the asset opened and loaded without throwing, so a failed
                    // load leaves parent unassigned.
                    holder.service.parent = EnvironmentConfig.instance.getHosts();
                } catch (Throwable ex) {
                    AppUtils.logErrorEvent(Level.warn, holder.getClass(), "init ads service failed.");
                } finally {
                    // The stream is closed whenever it was opened; a close failure is only logged
                    // and the cached configuration is still returned.
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException ioe) {
                        AppUtils.logErrorEventWithCause(Level.warn, holder.getClass(), "close input stream failed.", ioe);
                    }
                }
            }
            return holder.service;
        }
    }

    /**
     * Follows the same flow as cancel, but the HTTP status is copied only inside each branch, and
     * an IOException yields a response instead of an exception.
     */
    public static GetSubscriptionResponse getSubscription(GetSubscriptionRequest request) throws BillingException {
        long begin = System.currentTimeMillis();
        try {
            log(BillingService.class, Level.debug, "start getsubscription.");
            String addr = getConfig().getProperty("service.billing.getsubscription.url");
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");
            StringEntity entity = new StringEntity(request.toRequestString());
            log(BillingService.class, Level.debug, "getsubscription url: " + addr);
            HttpResult response = HttpRequester.instance.postWithContext(addr, headers, request.context, entity);
            byte[] respData = response.body;
            GetSubscriptionResponse getSubscriptionResponse = new GetSubscriptionResponse();
            getSubscriptionResponse.status = new ServiceStatus();
            if (respData != null && respData.length > 0) {
                getSubscriptionResponse.status.networkStatus = response.statusCode;
                JSONObject json = new JSONObject(new String(respData));
                getSubscriptionResponse.readJson(json);
            } else {
                try {
                    if (response.errorBody != null) {
                        JSONObject json = new JSONObject(new String(response.errorBody));
                        getSubscriptionResponse.readJson(json);
                    } 
                } catch (Throwable ex3) {
                    getSubscriptionResponse.status.errorData = new String(response.errorBody);
                } finally {
                    getSubscriptionResponse.status.headers = response.headers;
                    getSubscriptionResponse.status.networkStatus = response.statusCode;
                }
            }
            return getSubscriptionResponse;
        } catch (IOException ex2) {
            // I/O failures are reported as a timeout status instead of an exception
            GetSubscriptionResponse getSubscriptionResponse = new GetSubscriptionResponse();
            // Only status.status is set on this path; network status, headers and parsed fields
            // are left at their defaults.
            getSubscriptionResponse.status = new ServiceStatus();
            // IOException is caught before Throwable, so this path returns a response instead of
            // throwing; callers must check status.status.
            getSubscriptionResponse.status.status = BillingErrorCode.Timeout.value();
            return getSubscriptionResponse;
        } catch (Throwable ex) {
            throw new BillingException(ex);
        } finally {
            log(BillingService.class, Level.debug, "finish getsubscription request to cloud, and cost time is " + (System.currentTimeMillis() - begin));
        }

    }

    /**
     * Every entry goes to the users module and trace category; only the level, caller class name
     * and text differ between calls.
     */
    public static void log(Class<?> clazz, Level level, String content) {
        Logger.Holder.instance.log(Module.users, Category.trace, level, null, clazz.getName(), content);
    }

    /**
     * Follows the same flow as cancel but posts through the timeout variant with the fixed
     * arguments 40000 and 1.
     */
    public static PurchaseResponse purchase(PurchaseRequest request) throws BillingException {
        long begin = System.currentTimeMillis();
        try {
            log(BillingService.class, Level.debug, "start purchase.");
            String addr = getConfig().getProperty("service.billing.purchase.url");
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("content-type", "application/json");
            StringEntity entity = new StringEntity(request.toRequestString());
            log(BillingService.class, Level.debug, "purchase url: " + addr);
            HttpResult response = HttpRequester.instance.postWithContextTimeout(addr, headers, request.context, entity, 40000, 1);
            byte[] respData = response.body;
            PurchaseResponse purchaseResponse = new PurchaseResponse();
            purchaseResponse.status = new ServiceStatus();
            purchaseResponse.status.networkStatus = response.statusCode;
            if (respData != null && respData.length > 0) {
                JSONObject json = new JSONObject(new String(respData));
                purchaseResponse.readJson(json);
            } else {
                try {
                    if (response.errorBody != null) {
                        JSONObject json = new JSONObject(new String(response.errorBody));
                        purchaseResponse.readJson(json);
                    }
                } catch (Throwable ex3) {
                    purchaseResponse.status.errorData = new String(response.errorBody);
                } finally {
                    purchaseResponse.status.headers = response.headers;
                    purchaseResponse.status.networkStatus = response.statusCode;
                }
            }
            return purchaseResponse;
        } catch (Throwable ex) {
            // Unlike getSubscription, an IOException here is not turned into a timeout status;
            // every failure reaches the caller as BillingException.
            throw new BillingException(ex);
        } finally {
            log(BillingService.class, Level.debug, "finish purchase request to cloud, and cost time is " + (System.currentTimeMillis() - begin));
        }
    }
}
