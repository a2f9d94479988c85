/*
 * Holds the outcome of a service call: an application status code and message, an info link, the
 * HTTP status and headers from the network layer, and any error body as text. fromResponse fills
 * the network fields from an HttpResult. toJsonPacket renders everything with snake_case keys. The
 * Parcelable methods copy all six fields in a fixed order.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import net.jalvovia.HttpResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStatus implements JsonPacket, Parcelable
{

    public int status;

    public String message;

    public String infoLink;
    
    /**
     * Stays -1 until fromResponse copies in the HTTP status code.
     */
    public int networkStatus = -1;
    
    public String errorData;
    
    public HashMap<String,String> headers = new HashMap<String,String>();

    public ServiceStatus()
    {
    }

    /**
     * Sets only networkStatus, headers and errorData; status, message and infoLink are left for
     * the caller. Afterwards the headers field refers to the same map object as the response.
     * errorData keeps its previous value when the response has no error body.
     */
    public void fromResponse(HttpResult httpResponse)
    {
        networkStatus = httpResponse.statusCode;
        headers = httpResponse.headers;
        if(httpResponse.errorBody != null)
            errorData = new String(httpResponse.errorBody);
    }
    
    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("status", status);
        // org.json's put with a null value removes the key, so a null message, info link or error
        // body is simply absent from the output.
        json.put("message", message);
        json.put("info_link", infoLink);
        json.put("network_status", networkStatus);
        json.put("error_data", errorData);
        json.put("headers", new JSONObject(headers));
        return json;
    }

    @Override
    public String toString()
    {
        try
        {
            return toJsonPacket().toString();
        }
        catch (JSONException e)
        {
            return super.toString();
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(status);
        dest.writeString(message);
        dest.writeString(infoLink);
        dest.writeInt(networkStatus);
        dest.writeString(errorData);
        // The headers travel as a serialized HashMap; the constructor must read them last,
        // matching this order.
        dest.writeSerializable(headers);
    }

    public static final Parcelable.Creator<ServiceStatus> CREATOR = new Parcelable.Creator<ServiceStatus>()
    {
        @Override
        public ServiceStatus createFromParcel(Parcel source)
        {
            return new ServiceStatus(source);
        }

        @Override
        public ServiceStatus[] newArray(int size)
        {
            return new ServiceStatus[size];
        }
    };

    public ServiceStatus(Parcel src)
    {
        status = src.readInt();
        message = src.readString();
        infoLink = src.readString();
        networkStatus = src.readInt();
        errorData = src.readString();
        headers = (HashMap<String,String>)src.readSerializable();
    }
}
