/*
 * Performs single GET and POST requests with Apache HttpClient. Each call builds a fresh client
 * with the given timeout and retry count and shuts it down when the call ends. The caller's header
 * map is copied onto the request, and the gzip and JSON headers are added only when the caller
 * left them out. DefaultResponseHandler turns the response into a NetworkResponse inside execute.
 * IOExceptions escape unchecked through sneakyThrow, since the interface methods declare no
 * checked exceptions.
 */
package com.fenvovel.entity.bindings.android.cloud;

import com.fenvovel.entity.bindings.android.EntityServiceContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The default connection implementation.
 *
 */
public class DefaultCloudConnection implements CloudConnectionInterface
{

    /**
     * Convert the content.
     */
    private static HttpEntity convertContent(String postContent) throws UnsupportedEncodingException
    {
        HttpEntity content = null;
        content = new StringEntity(postContent, "UTF-8");
        return content;
    }

    @Override
    public NetworkResponse get(String serviceUrl, Map<String, String> requestVariables, EntityServiceContext context,
            int timeout, int numberOfRetry)
    {
        DefaultHttpClient client = null;

        try
        {
            // A new client per request means no connections are pooled between calls; the finally
            // block below shuts it down.
            client = getHttpClient(timeout, numberOfRetry);
            HttpGet method = null;

            method = new HttpGet(serviceUrl);

            if (requestVariables != null)
            {
                Set<String> keys = requestVariables.keySet();

                for (String key : keys)
                {
                    String value = requestVariables.get(key);
                    method.addHeader(key, value);
                }
            }

            // add header
            if (!method.containsHeader(ACCEPT_ENCODING))
            {
                // Checked after the caller's headers are copied, so a caller's own value wins and
                // is not sent twice.
                method.addHeader(ACCEPT_ENCODING, GZIP_ENCODING);
            }

            if (!method.containsHeader(CONTENT_TYPE))
            {
                method.addHeader(CONTENT_TYPE, APPLICATION_JSON);
            }

            // The handler reads the whole body inside execute, so the returned NetworkResponse
            // already holds complete data before the finally block shuts the client down.
            NetworkResponse rt = client.execute(method, new DefaultResponseHandler());

            return rt;
        }
        catch (IOException e)
        {
            // rethrown unchanged, without being declared
            throw sneakyThrow(e);
        }
        finally
        {
            // close client when everything finished.
            if (client != null)
            {
                try
                {
                    // Failures while shutting down are swallowed, so they cannot replace the
                    // response or an IOException already on its way out.
                    client.getConnectionManager().shutdown();
                }
                catch (Exception e)
                {
                    // ignore it.
                }
            }
        }
    }

    /**
     * @param timeout used for both the connection and the socket timeout
     * @param numberOfRetry retries on failure, none if not positive
     * @return a new client
     */
    public DefaultHttpClient getHttpClient(int timeout, int numberOfRetry)
    {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        // Example: timeout 5000 gives 5000 ms to connect and 5000 ms of allowed silence while
        // reading. With numberOfRetry 0 or less, the client keeps the retry handler that
        // DefaultHttpClient installs by default.
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        if (numberOfRetry > 0)
        {
            // The true flag also retries requests whose body was already sent.
            client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(numberOfRetry, true));
        }
        return client;
    }

    @Override
    public NetworkResponse post(String postData, String serviceUrl, Map<String, String> requestVariables,
            EntityServiceContext context, int timeout, int numberOfRetry)
    {
        DefaultHttpClient client = null;
        try
        {
            client = getHttpClient(timeout, numberOfRetry);
            HttpPost method = null;

            method = new HttpPost(serviceUrl);

            if (requestVariables != null)
            {
                Set<String> keys = requestVariables.keySet();

                for (String key : keys)
                {
                    String value = requestVariables.get(key);
                    method.addHeader(key, value);
                }
            }

            // add header
            if (!method.containsHeader(ACCEPT_ENCODING))
            {
                method.addHeader(ACCEPT_ENCODING, GZIP_ENCODING);
            }

            if (!method.containsHeader(CONTENT_TYPE))
            {
                method.addHeader(CONTENT_TYPE, APPLICATION_JSON);
            }

            // add the entity data body
            HttpEntity content = DefaultCloudConnection.convertContent(postData);
            // Because a Content-Type header is already on the request, HttpClient sends that
            // header instead of the text/plain type the StringEntity carries.
            method.setEntity(content);

            NetworkResponse rt = client.execute(method, new DefaultResponseHandler());
            return rt;
        }
        catch (IOException e)
        {
            // rethrown unchanged, without being declared
            throw sneakyThrow(e);
        }
        finally
        {
            // close the client.
            if (client != null)
            {
                try
                {
                    client.getConnectionManager().shutdown();
                }
                catch (Exception e)
                {
                    // ignore here.
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // exception leave without a throws clause. The RuntimeException return type lets callers
        // write "throw sneakyThrow(e)", so the branch visibly ends.
        throw (T) thrown;
    }

}
