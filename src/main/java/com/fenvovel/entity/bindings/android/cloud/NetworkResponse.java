/*
 * Public holder for one HTTP response, filled by DefaultResponseHandler; headers starts as an
 * empty map, other fields keep Java defaults.
 */
package com.fenvovel.entity.bindings.android.cloud;

import java.util.HashMap;

/**
 * The network response pojo.
 *
 */
public class NetworkResponse
{
    public HashMap<String, String> headers;

    public boolean isGZip;

    public int status;

    public byte[] data;

    public byte[] errorData;

    public long contentLength;


    public NetworkResponse()
    {
        headers = new HashMap<String, String>();
    }

}
