package com.fenvovel.entity.bindings.android.cloud;

import com.fenvovel.entity.bindings.android.EntityServiceContext;

import java.util.Map;

/**
 * The connection abstraction.
 *
 */
public interface CloudConnectionInterface
{
    public static final String ACCEPT_ENCODING = "Accept-Encoding";

    public static final String CONTENT_ENCODING = "Content-Encoding";

    public static final String CONTENT_LENGTH = "Content-Length";

    public static final String GZIP_ENCODING = "gzip";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json";

    /**
     * Sends the content to the service url with a POST request.
     */
    public NetworkResponse post(String postContent, String serviceUrl, Map<String, String> requestVariables,
            EntityServiceContext context, int timeout, int numberOfRetry);

    /**
     * Sends a GET request to the service url.
     */
    public NetworkResponse get(String serviceUrl, Map<String, String> requestVariables, EntityServiceContext context,
            int timeout, int numberOfRetry);

}
