/*
 * Bundles up to seven optional context sections (application, user, transaction, network, request,
 * location and device) that travel together with a service call. fromJsonPacket builds a section
 * only when its key is present in the incoming object. toJsonPacket writes back only the sections
 * that are non-null. The Parcelable methods carry every section across process boundaries as
 * nested parcelables. A section left null stays absent in both the JSON and the parcel form, so
 * callers must null-check each field before using it.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.constants.NetworkType;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceContext implements JsonPacket, Parcelable
{

    /**
     * Each public section is null until it is set directly, read from JSON or read from a parcel;
     * null means the section was not supplied.
     */
    public ApplicationContext applicationContext;

    public UserContext userContext;

    public TransactionContext transactionContext;

    public NetworkContext networkContext;

    public RequestContext requestContext;

    public LocationContext locationContext;
    
    public DeviceContext deviceContext;

    public ServiceContext()
    {
    }

    /**
     * Fills only the sections whose keys are present and leaves the others untouched, so on an
     * already populated instance the sections the JSON omits keep their earlier values. Each
     * present section replaces its field with a fresh object rather than merging into the old one.
     */
    public void fromJsonPacket(JSONObject json) throws JSONException
    {
        if (json.has("applicationContext"))
        {
            // Unlike the other sections, all four application keys are read with getString and no
            // has() guard. A missing key therefore throws JSONException and aborts the rest of the
            // parse.
            applicationContext = new ApplicationContext();
            JSONObject appObject = json.getJSONObject("applicationContext");
            applicationContext.applicationId = appObject.getString("applicationId");
            applicationContext.applicationName = appObject.getString("applicationName");
            applicationContext.applicationSignature = appObject.getString("applicationSignature");
            applicationContext.applicationVersion = appObject.getString("applicationVersion");
        }

        if (json.has("userContext"))
        {
            userContext = new UserContext();
            JSONObject userObject = json.getJSONObject("userContext");
            // Absent user keys become null, never an empty string.
            userContext.secureToken = userObject.has("secureToken") ? userObject.getString("secureToken") : null;
            userContext.userId = userObject.has("userId") ? userObject.getString("userId") : null;
            userContext.instanceId = userObject.has("instanceId") ? userObject.getString("instanceId") : null;
            userContext.geoSource = userObject.has("geoSource") ? userObject.getString("geoSource") : null;

        }

        if (json.has("transactionContext"))
        {
            transactionContext = new TransactionContext();
            JSONObject transactionObject = json.getJSONObject("transactionContext");
            transactionContext.transactionId = transactionObject.has("transactionId") ? transactionObject
                    .getString("transactionId") : null;
            transactionContext.transactionName = transactionObject.has("transactionName") ? transactionObject
                    .getString("transactionName") : null;
            // A missing timestamp becomes 0, which callers cannot tell apart from a real zero
            // value.
            transactionContext.transactionTimestamp = transactionObject.has("transactionTimestamp") ? transactionObject
                    .getLong("transactionTimestamp") : 0;
        }

        if (json.has("networkContext"))
        {
            networkContext = new NetworkContext();
            JSONObject networkObject = json.getJSONObject("networkContext");
            if (networkObject.has("connectionType"))
            {
                // Enum valueOf needs the exact constant name. An unrecognised or differently cased
                // string throws IllegalArgumentException, which is not a JSONException and so
                // passes out of this method as it is. Without the key, connectionType keeps
                // whatever the new NetworkContext starts with.
                networkContext.connectionType = NetworkType.valueOf(networkObject.getString("connectionType"));
            }
            networkContext.mobileCarrier = networkObject.has("mobileCarrier") ? networkObject
                    .getString("mobileCarrier") : null;
            networkContext.bandwidth = networkObject.has("bandwidth") ? networkObject.getString("bandwidth") : null;
            networkContext.ip = networkObject.has("ip") ? networkObject.getString("ip") : null;
        }

        if (json.has("requestContext"))
        {
            requestContext = new RequestContext();
            JSONObject requestObject = json.getJSONObject("requestContext");
            requestContext.requestId = requestObject.has("requestId") ? requestObject.getString("requestId") : null;
            requestContext.requestName = requestObject.has("requestName") ? requestObject.getString("requestName")
                    : null;
            requestContext.requestTimestamp = requestObject.has("requestTimestamp") ? requestObject
                    .getLong("requestTimestamp") : 0;
            requestContext.requestTimeZone = requestObject.has("requestTimeZone") ? requestObject
                    .getString("requestTimeZone") : null;
        }

        if (json.has("locationContext"))
        {
            locationContext = new LocationContext();
            JSONObject locationObject = json.getJSONObject("locationContext");
            if (locationObject.has("position"))
            {
                // The position is parsed by LatLon.readJson only when its key exists; otherwise it
                // stays as the new LocationContext leaves it.
                locationContext.position = new LatLon();
                locationContext.position.readJson(locationObject.getJSONObject("position"));
            }
            locationContext.heading = locationObject.has("heading") ? locationObject.getDouble("heading") : null;
            locationContext.speed = locationObject.has("speed") ? locationObject.getDouble("speed") : 0;
        }
        
        if (json.has("deviceContext"))
        {
            deviceContext = new DeviceContext();
            JSONObject contextObject = json.getJSONObject("deviceContext");
            // Missing device keys fall back to an empty string, not to null as in the other
            // sections.
            deviceContext.deviceUid = contextObject.has("deviceUid") ? contextObject.getString("deviceUid") : "";
            deviceContext.instanceId = contextObject.has("instanceId") ? contextObject.getString("instanceId") : "";
            deviceContext.ptn = contextObject.has("ptn") ? contextObject.getString("ptn") : "";
            deviceContext.mobileOs = contextObject.has("mobileOs") ? contextObject.getString("mobileOs") : "";
        }

    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        // Null sections are skipped rather than written as JSON null, so the output carries only
        // the section keys that fromJsonPacket finds with has(). The inner key names come from
        // each section's own toJsonPacket.
        JSONObject json = new JSONObject();
        if (applicationContext != null)
        {
            json.put("applicationContext", applicationContext.toJsonPacket());
        }
        if (userContext != null)
        {
            json.put("userContext", userContext.toJsonPacket());
        }
        if (transactionContext != null)
        {
            json.put("transactionContext", transactionContext.toJsonPacket());
        }
        if (networkContext != null)
        {
            json.put("networkContext", networkContext.toJsonPacket());
        }
        if (requestContext != null)
        {
            json.put("requestContext", requestContext.toJsonPacket());
        }
        if (locationContext != null)
        {
            json.put("locationContext", locationContext.toJsonPacket());
        }
        if (deviceContext != null)
        {
            json.put("deviceContext", deviceContext.toJsonPacket());
        }
        return json;
    }

    @Override
    public String toString()
    {
        // If serialising fails, this falls back to Object.toString, so a JSONException never
        // escapes toString.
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
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable records the class name before each section and a null marker for a null
        // one, so missing sections survive the trip. These seven writes must stay in the same
        // order as the reads in the Parcel constructor.
        dest.writeParcelable(applicationContext, flags);
        dest.writeParcelable(userContext, flags);
        dest.writeParcelable(transactionContext, flags);
        dest.writeParcelable(networkContext, flags);
        dest.writeParcelable(requestContext, flags);
        dest.writeParcelable(locationContext, flags);
        dest.writeParcelable(deviceContext, flags);

    }

    public static final Parcelable.Creator<ServiceContext> CREATOR = new Parcelable.Creator<ServiceContext>()
    {
        @Override
        public ServiceContext createFromParcel(Parcel source)
        {
            // Rebuilds the object through the Parcel constructor, which reads the sections back in
            // write order.
            return new ServiceContext(source);
        }

        @Override
        public ServiceContext[] newArray(int size)
        {
            return new ServiceContext[size];
        }
    };

    public ServiceContext(Parcel src)
    {
        // Each read passes the section's class loader so the recorded class can be found. Reading
        // in any order other than the one writeToParcel used would hand the wrong bytes to each
        // section.
        applicationContext = src.readParcelable(ApplicationContext.class.getClassLoader());
        userContext = src.readParcelable(UserContext.class.getClassLoader());
        transactionContext = src.readParcelable(TransactionContext.class.getClassLoader());
        networkContext = src.readParcelable(NetworkContext.class.getClassLoader());
        requestContext = src.readParcelable(RequestContext.class.getClassLoader());
        locationContext = src.readParcelable(LocationContext.class.getClassLoader());
        deviceContext = src.readParcelable(DeviceContext.class.getClassLoader());
    }
}
