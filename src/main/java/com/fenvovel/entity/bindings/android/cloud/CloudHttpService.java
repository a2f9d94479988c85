/*
 * Sends one signed request to the remote entity service and returns the body of a 200 response as
 * a string. callServiceGet and callServicePost both go through callService. It builds the api key,
 * a time-based signature, optional source headers, a personalization flag and JSON/gzip headers,
 * then hands them to the given connection with the config's retry count. Any exception along the
 * way, including a missing response, a non-200 status or a missing body, reaches the caller as an
 * EntityException with the general error status.
 */
package com.fenvovel.entity.bindings.android.cloud;

import com.fenvovel.entity.bindings.android.EntityException;
import com.fenvovel.entity.bindings.android.EntityServiceConfig;
import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.entity.bindings.android.commons.util.MD5;
import com.fenvovel.entity.service.model.v4.EntityRequest;

import java.util.HashMap;

import org.apache.http.HttpStatus;

/**
 * Calls the remote entity service over HTTP.
 */
public class CloudHttpService
{

    private static final String METHOD_GET = "get";

    private static final String METHOD_POST = "post";

    /**
     * Calls the service with the given method and returns the response body.
     */
    private static String callService(CloudConnectionInterface cci, String serviceURL, String data, String method,
            int timeout, EntityServiceConfig config, EntityRequest request, EntityServiceContext ctx)
            throws EntityException
    {
        try
        {
            // The signature is rebuilt on every call because it embeds the current time in
            // seconds.
            String api_key = config.getApiKey();
            // evaluate the signature
            String signature = generateApiSignature(api_key, config.getApiSecret());

            // set the headers
            HashMap<String, String> hmap = new HashMap<String, String>();
            hmap.put("x-tn-api_key", api_key);
            hmap.put("x-tn-api_signature", signature);
            if (isNotEmpty(config.getEntitySource()))
            {
                hmap.put("x-tn-entitysource", config.getEntitySource());
            }
            if (isNotEmpty(config.getGeoSource()))
            {
                hmap.put("x-tn-geosource", config.getGeoSource());
            }

            // With no request, personalization defaults to on; the flag is sent as "true" or
            // "false".
            boolean enablePersonalization = request == null || request.isEnablePersonalization();
            hmap.put("x-tn-search-personalize", String.valueOf(enablePersonalization));

            hmap.put(CloudConnectionInterface.ACCEPT_ENCODING, CloudConnectionInterface.GZIP_ENCODING);
            hmap.put(CloudConnectionInterface.CONTENT_TYPE, CloudConnectionInterface.APPLICATION_JSON);

            NetworkResponse result = null;
            // Only "post" and "get" are handled; any other method leaves result null and ends in
            // the no-response error.
            if (METHOD_POST.equals(method))
            {
                result = cci.post(data, serviceURL, hmap, ctx, timeout, config.getNumberOfRetry());
            }
            else if (METHOD_GET.equals(method))
            {
                result = cci.get(serviceURL, hmap, ctx, timeout, config.getNumberOfRetry());
            }

            if (result == null)
            {
                throw new RuntimeException("No response from remote service");
            }

            int status = result.status;
            // Only exactly 200 counts as success, so a 204 also fails here. For non-2xx statuses
            // DefaultResponseHandler stores the body in errorData, so it never reaches this
            // method's result.
            if (status != HttpStatus.SC_OK)
            {
                throw new RuntimeException("Remote service returned status '" + result.status + "'");
            }

            byte[] responseData = result.data;

            if (responseData == null)
            {
                throw new RuntimeException("No data in the reponse");
            }

            return new String(responseData);

        }
        catch (Exception e)
        {
            // The RuntimeExceptions thrown above are caught here too, so callers get an
            // EntityException for every failure.
            CloudHttpService.handleException(EntityException.STATUS_GENERAL_ERROR, e);
        }
        // handleException always throws. This return exists only because Java cannot see that a
        // void method never returns normally.
        return null;
    }

    /**
     * The method for 'GET'.
     * 
     * @param cci
     * @param serviceURL
     * @param timeout
     * @param config
     * @param request
     * @param ctx
     * @return the response body
     * @throws EntityException
     */
    public static String callServiceGet(CloudConnectionInterface cci, String serviceURL, int timeout,
            EntityServiceConfig config, EntityRequest request, EntityServiceContext ctx) throws EntityException
    {
        return callService(cci, serviceURL, null, METHOD_GET, timeout, config, request, ctx);
    }

    /**
     * The method for 'POST'.
     * 
     * @param cci
     * @param serviceURL
     * @param postContent
     * 
     * @return the response body
     * @throws EntityException
     */
    public static String callServicePost(CloudConnectionInterface cci, String serviceURL, String postContent,
            int timeout, EntityServiceConfig config, EntityRequest request, EntityServiceContext ctx)
            throws EntityException
    {
        return callService(cci, serviceURL, postContent, METHOD_POST, timeout, config, request, ctx);
    }

    /**
     * Builds "key:time:md5(key:time:secret)" with the time in seconds.
     */
    private static String generateApiSignature(String key, String privateKey)
    {
        // Example: key "k" at 100 seconds gives "k:100:" followed by the MD5 of "k:100:" plus the
        // secret.
        long time = System.currentTimeMillis() / 1000;
        String signature = key + ":" + time + ":" + MD5.generateMD5(key + ":" + time + ":" + privateKey);
        return signature;
    }

    /**
     * Wraps the error into an {@link EntityException} and throws it.
     */
    private static void handleException(String responseErrorCode, Throwable e) throws EntityException
    {

        // printStackTrace immediately
        e.printStackTrace();
        // The message names the exception class and its message, and the original exception is
        // kept as the cause.
        String message = "An errror occured in remote service call: " + e.getClass().getName() + ": "
                + e.getMessage();
        throw new EntityException(responseErrorCode, message, e);
    }

    private static boolean isNotEmpty(String value)
    {
        return value != null && !value.isEmpty();
    }
}
