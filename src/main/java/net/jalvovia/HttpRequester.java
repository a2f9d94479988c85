/*
 * Performs blocking HTTP GET and POST calls with Apache HttpClient and collects status, headers
 * and body bytes into an HttpResult. The plain and context convenience methods fill in a 20000 ms
 * timeout and one retry, the context variants first turn a ServiceContext into request headers,
 * and all of them end in executeGet or executePost. Those build a fresh client per call through
 * newHttpClient, read response headers before the body so the gzip flag is known, and shut the
 * client's connection manager down afterwards. The static instance is a shared default, and
 * listener only decides whether the connectivity check runs.
 */
package net.jalvovia;

import app.config.StreamUtil;
import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.ApplicationContext;
import com.fenvovel.foundation.vo.DeviceContext;
import com.fenvovel.foundation.vo.NetworkContext;
import com.fenvovel.foundation.vo.RequestContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.TransactionContext;
import com.fenvovel.foundation.vo.UserContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import lombok.SneakyThrows;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpRequester {
    /**
     * Only tested for null; when set, isNetworkAvailable defers to TnConnectivityManager and
     * nothing is called on the probe itself.
     */
    public NetworkProbe listener;
    /**
     * Shared default requester; apart from listener it keeps no per-request state, since each call
     * builds and closes its own client.
     */
    public static HttpRequester instance = new HttpRequester();
    /**
     * Uses a 20000 ms connect and read timeout and one retry with no request headers, so no
     * Accept-Encoding is sent on this path.
     */
    public HttpResult get(String url) {
        return getWithTimeout(url, 20000, 1);
    }
    public HttpResult getWithTimeout(String url, int timeout, int retries) {
        HashMap<String, String> headers = new HashMap<String, String>();
        return executeGet(url, headers, timeout, retries);
    }
    public HttpResult getWithContext(String url, ServiceContext context) {
        return getWithContextTimeout(url, context, 20000, 1);
    }

    /**
     * Starts from an empty map, so the sent headers are exactly Accept-Encoding plus whatever the
     * context's non-null parts supply.
     */
    public HttpResult getWithContextTimeout(String url, ServiceContext context,
                                            int timeout, int retries) {
        HashMap<String, String> headers = new HashMap<String, String>();
        addContextHeaders(headers, context);
        return executeGet(url, headers, timeout, retries);
    }
    /**
     * IOExceptions, including the one for an unavailable network, reach the caller undeclared
     * through SneakyThrows; a null headers map is accepted here and treated as empty.
     */
    @SneakyThrows
    public HttpResult executeGet(String url, HashMap<String, String> headers,
                                 int timeout, int retries) {
        HttpResult result = new HttpResult();
        DefaultHttpClient client = null;
        try {
            client = newHttpClient(timeout, retries, url.startsWith("https://"));
            if(client == null) {
                throw new IOException("Network connection is not available");
            }
            HttpGet request = new HttpGet(url);
            if (headers == null) {
                headers = new HashMap<String, String>();
            }
            if (headers.isEmpty() == false) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.setHeader(entry.getKey(), entry.getValue());
                }
            }
            HttpResponse response = client.execute(request);
            result.statusCode = response.getStatusLine().getStatusCode();
            log("get request response status: " + result.statusCode);
            // Headers must be read first because the gzipped flag they set decides how readBody
            // decodes either body.
            readResponseHeaders(response, result);
            if (result.statusCode == HttpStatus.SC_OK) {
                // For a 200 the entity is taken to be present; any other status leaves body null
                // and stores a present entity in errorBody.
                result.body = readBody(response.getEntity().getContent(),
                        result.gzipped);
            } else {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    result.errorBody = readBody(entity.getContent(),
                            result.gzipped);
                }
            }
            // contentLength comes from the Content-Length header, not from the bytes read, so it
            // stays 0 without that header and can differ from body.length for a gzipped reply.
            log("get request response length: " + result.contentLength);
        } finally {
            if (client != null) {
                // Each call owns its client, so shutting its manager closes the connections
                // whether the request returned normally or threw.
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }
    // Without a probe the network is assumed to be available.
    public boolean isNetworkAvailable() {
        if(listener!=null) {
            return TnConnectivityManager.getInstance().isNetworkAvailable();
        }
        return true;
    }
    public void log(String msg) {
        Logger.Holder.instance.log(Module.unknown, Category.trace, Level.debug, null,
                HttpRequester.class.getName(), msg);
    }

    /**
     * Returns null when the network check fails, after sleeping 2000 ms; an interrupt only ends
     * the sleep early and is logged, and null is still returned.
     */
    public DefaultHttpClient newHttpClient(int timeout, int retries,
                                           boolean ssl) {
        DefaultHttpClient httpClient = null;
        if (!isNetworkAvailable()) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                log("newHttpClient sleep failed..");
            }
            return null;
        }
        // For https, builds a thread-safe connection manager with http on port 80 and https on 443
        // using the default SSLSocketFactory, HTTP/1.1 and a UTF-8 content charset; any exception
        // in that setup falls back to a default client.
        if (ssl) {
            try {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                HttpParams params = new BasicHttpParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(params,"UTF-8");
                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sf, 443));
                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);
                httpClient  = new DefaultHttpClient(ccm, params);
            } catch (Exception e) {
                e.printStackTrace();
                httpClient = new DefaultHttpClient();
            }
        } else {
            httpClient = new DefaultHttpClient();
        }
        HttpParams params = httpClient.getParams();
        // timeout is in milliseconds and bounds both connecting and each single socket read, not
        // the whole transfer.
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        // With retries of 0 or less the client keeps its own default handler; otherwise a failed
        // request is retried up to retries times, even after it was fully sent.
        if (retries > 0) {
            httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(retries, true));
        }
        return httpClient;
    }
    /**
     * Same defaults as the plain get: 20000 ms timeout and one retry.
     */
    public HttpResult postWithContext(String url, HashMap<String, String> headers,
                                      ServiceContext context, HttpEntity entity) {
        return postWithContextTimeout(url, headers, context, entity, 20000, 1);
    }

    /**
     * headers must not be null here, because addContextHeaders writes into it before executePost's
     * null check runs; the caller's map is changed in place.
     */
    public HttpResult postWithContextTimeout(String url,
                                             HashMap<String, String> headers, ServiceContext context,
                                             HttpEntity entity, int timeout, int retries) {
        addContextHeaders(headers, context);
        return executePost(url, headers, entity, timeout, retries);
    }
    /**
     * Mirrors executeGet and also attaches the request entity when given; a null entity sends a
     * POST with no body.
     */
    @SneakyThrows
    public HttpResult executePost(String url,
                                  HashMap<String, String> headers, HttpEntity entity, int timeout,
                                  int retries) {
        HttpResult result = new HttpResult();
        DefaultHttpClient client = null;
        try {
            client = newHttpClient(timeout, retries, url.startsWith("https://"));
            if(client == null) {
                throw new IOException("Network connection is not available");
            }
            HttpPost request = new HttpPost(url);
            if (headers == null) {
                headers = new HashMap<String, String>();
            }
            if (headers.isEmpty() == false) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.setHeader(entry.getKey(), entry.getValue());
                }
            }
            if (entity != null) {
                request.setEntity(entity);
            }
            HttpResponse response = client.execute(request);
            result.statusCode = response.getStatusLine().getStatusCode();
            log("post request response status: " + result.statusCode);
            readResponseHeaders(response, result);
            if (result.statusCode == HttpStatus.SC_OK) {
                result.body = readBody(response.getEntity().getContent(),
                        result.gzipped);
            } else {
                HttpEntity responseEntity = response.getEntity();
                if (responseEntity != null) {
                    result.errorBody = readBody(responseEntity.getContent(),
                            result.gzipped);
                }
            }
            log("post request response length: " + result.contentLength);
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    /**
     * Copies every header into result.headers keyed by name, so for a repeated name such as
     * Set-Cookie only the last value is kept.
     */
    public void readResponseHeaders(HttpResponse response, HttpResult result) {
        Header[] respHeaders = response.getAllHeaders();
        if (respHeaders != null) {
            for (Header hdr : respHeaders) {
                result.headers.put(hdr.getName(), hdr.getValue());
            }
        }
        Header contentLen = response.getFirstHeader("Content-Length");
        if (contentLen != null && contentLen.getValue() != null
                && contentLen.getValue().length() > 0) {
            // A non-numeric Content-Length makes Long.parseLong throw NumberFormatException, which
            // escapes to the caller.
            result.contentLength = Long.parseLong(contentLen.getValue());
        }
        Header[] acceptEnc = response.getHeaders("Content-encoding");
        if (acceptEnc != null) {
            for (Header ce : acceptEnc) {
                // Only a value that is exactly gzip, ignoring case, sets the flag; a list such as
                // "gzip, br" leaves gzipped false.
                if ("Content-encoding".equalsIgnoreCase(ce.getName())
                        && "gzip".equalsIgnoreCase(ce.getValue())) {
                    result.gzipped = true;
                    break;
                }
            }
        }
    }

    /**
     * GZIPInputStream reads the gzip header when constructed and throws an IOException if the
     * stream does not hold gzip data.
     */
    public static byte[] readBody(InputStream input, boolean gzipped)
            throws IOException {
        if (gzipped) {
            return StreamUtil
                    .readAllBytes(new GZIPInputStream((input)));
        }
        return StreamUtil.readAllBytes(input);
    }

    /**
     * Accept-Encoding: gzip is added even for a null context; each non-null sub-context then adds
     * its group of X-TN headers, replacing any same-named entries already in the map.
     */
    public static void addContextHeaders(HashMap<String, String> headers,
                                         ServiceContext context) {
        headers.put("Accept-Encoding", "gzip");
        if (context == null)
            return;
        if (context.applicationContext != null) {
            headers.put("X-TN-AppSignature",
                    context.applicationContext.applicationSignature);
            headers.put("X-TN-AppId", context.applicationContext.applicationId);
            headers.put("X-TN-AppVersion", context.applicationContext.applicationVersion);
        }
        if (context.transactionContext != null) {
            headers.put("X-TN-TxId", context.transactionContext.transactionId);
            headers.put("X-TN-TxName",
                    context.transactionContext.transactionName);
            // Numeric fields are turned into text by string concatenation.
            headers.put("X-TN-TxTimestamp", ""
                    + context.transactionContext.transactionTimestamp);
        }
        if (context.userContext != null) {
            headers.put("X-TN-SecureToken", context.userContext.secureToken);
            headers.put("X-TN-InstanceId", context.userContext.instanceId);
            headers.put("X-TN-UserId", context.userContext.userId);
        }
        if (context.networkContext != null) {
            // connectionType must be non-null whenever networkContext is set, since toString is
            // called on it directly.
            headers.put("X-TN-ConnectionType",
                    context.networkContext.connectionType.toString());
            headers.put("X-TN-MobileCarrier",
                    context.networkContext.mobileCarrier);
        }
        if (context.deviceContext != null) {
            headers.put("X-TN-DeviceUid", context.deviceContext.deviceUid);
            headers.put("X-TN-MobileOS", context.deviceContext.mobileOs);
        }
        if (context.requestContext != null) {
            headers.put("X-TN-RequestId", context.requestContext.requestId);
            headers.put("X-TN-RequestName", context.requestContext.requestName);
            headers.put("X-TN-RequestTimestamp", ""
                    + context.requestContext.requestTimestamp);
            headers.put("X-TN-RequestTimezone", ""
                    + context.requestContext.requestTimeZone);
        }
        if (context.locationContext != null) {
            // Position must be non-null here and is sent as lat and lon joined by a comma, so 37.5
            // and -122.1 give "37.5,-122.1".
            headers.put("X-TN-Position",
                    context.locationContext.position.lat + ","
                            + context.locationContext.position.lon);
            headers.put("X-TN-Heading", ""+context.locationContext.heading);
            headers.put("X-TN-Speed", ""+context.locationContext.speed);
        }
    }
}
