/*
 * Carries the user's token and identifiers for a service call, as one of the sections nested in
 * ServiceContext. Its JSON keys are the same camelCase names that ServiceContext.fromJsonPacket
 * reads back. The Parcelable methods copy the four strings in a fixed order.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserContext implements JsonPacket, Parcelable
{
    public String secureToken;

    public String userId;

    public String instanceId;

    public String geoSource;

    public UserContext()
    {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        // Null fields are dropped by put instead of being written as JSON null, and
        // ServiceContext's reader turns an absent key back into null.
        JSONObject json = new JSONObject();

        json.put("secureToken", secureToken);
        json.put("userId", userId);
        json.put("instanceId", instanceId);
        json.put("geoSource", geoSource);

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
        // The write order is secureToken, userId, instanceId, geoSource; the Parcel constructor
        // must read them in exactly this order.
        dest.writeString(secureToken);
        dest.writeString(userId);
        dest.writeString(instanceId);
        dest.writeString(geoSource);
    }
    
    public static final Parcelable.Creator<UserContext> CREATOR
    = new Parcelable.Creator<UserContext>() {
        @Override
        public UserContext createFromParcel(Parcel source) 
        {
            return new UserContext(source);
        }
        
        @Override
        public UserContext[] newArray(int size) 
        {
            return new UserContext[size];
        }
    };
    
    public UserContext(Parcel src)
    {
        secureToken = src.readString();
        userId = src.readString();
        instanceId = src.readString();
        geoSource = src.readString();
    }
}
