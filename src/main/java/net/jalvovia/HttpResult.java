/*
 * Mutable holder for one HTTP response's status, headers, gzip flag and body bytes.
 */
package net.jalvovia;

import java.util.HashMap;

public class HttpResult {
    public int statusCode;
    public byte[] body;
    public byte[] errorBody;
    public long contentLength;
    public HashMap<String, String> headers = new HashMap<String, String>();
    public boolean gzipped;
}
