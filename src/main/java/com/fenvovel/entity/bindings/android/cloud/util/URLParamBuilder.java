package com.fenvovel.entity.bindings.android.cloud.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds a query string one parameter at a time. The first added parameter gets '?' and every
 * later one gets '&'.
 */
public class URLParamBuilder {

    private StringBuilder paramString = new StringBuilder();
    private int paramCount = 0;

    /**
     * Forms x/w url parameter name=value.
     *
     * @param name the parameter name
     * @param value the parameter value
     * @param urlEncoding whether the value is URL-encoded
     * @return the String representation of the url parameter; null if the
     * name is null or empty
     */
    private static String formUrlParameter(String name, Object value, boolean urlEncoding) {
        // Only the value is URL-encoded; the name is always added as given.
        if (name != null && name.trim().length() > 0) {
            try {
                String val = value == null ? "" : value.toString();
                // URLEncoder turns spaces into '+'. For example, "a b" becomes "a+b".
                return name + '=' + (urlEncoding ? URLEncoder.encode(val, "UTF-8") : val);
            } catch (UnsupportedEncodingException ex) {
            }
        }

        return null;
    }

    /**
     * Adds x/w url parameter name=paramValue to the param string.
     *
     * @param name the parameter name
     * @param value the parameter value
     */
    public void addUrlParameter(String name, Object value) {
        this.addUrlParameter(name, value, true /* encode */);
    }

    /**
     * Get URL query string by combining all added parameters, starting with "?"
     */
    public String getQueryString() {
        return paramString.toString();
    }

    /**
     * Adds x/w url parameter name=paramValue to the param string.
     *
     * @param name the parameter name
     * @param value the parameter value
     * @param urlEncoding if true - obtained URL parameter as urlEncoded
     */
    public void addUrlParameter(String name, Object value, boolean urlEncoding) {
        // Null values and values that are blank after trimming are skipped. They do not count
        // toward the '?' / '&' choice.
        if (value != null && value.toString().trim().length() > 0) {
            // paramCount goes up only when something is appended. For example, adding q="a b" and
            // then limit=10 gives "?q=a+b&limit=10".
            String separator = (++paramCount) == 1 ? "?" : "&";
            paramString.append(separator).append(formUrlParameter(name, value, urlEncoding));
        }
    }

    /**
     * Adds x/w url parameter name=paramValue to the param string.
     *
     * @param name the parameter name
     * @param value the parameter value
     * @param urlEncoding if true - obtained URL parameter as urlEncoded
     */
    public void addUrlParameter(String name, int value, boolean urlEncoding) {
        // Zero and negative values are skipped, so a count of 0 can never be sent.
        if (value > 0) {
            String separator = (++paramCount) == 1 ? "?" : "&";
            paramString.append(separator).append(formUrlParameter(name, value, urlEncoding));
        }
    }
}
