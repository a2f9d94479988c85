/*
 * Holds refresh counts (total, success, failure), a time cost and home and work strings, and
 * writes them as a flat JSON object for logging; parcelling throws UnsupportedOperationException.
 */
package com.fenvovel.scout.data.vo.logevent;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.ServiceContext;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityRefreshLogEvent implements JsonPacket {
    
    public int total;
    public int success;
    public int failure;
    public long timecost;
    public String home = "";
    public String work = "";
    public ServiceContext serviceContext;
    
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        // serviceContext must be set, as it is dereferenced here.
        json.put("serviceContext", serviceContext.toJsonPacket());
        json.put("total", total);
        json.put("success", success);
        json.put("failure", failure);
        json.put("home", home);
        json.put("work", work);
        json.put("timecost", timecost);
        return json;
        
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Only serviceContext comes from the builder; counts and timecost start at zero and home and
     * work at empty strings until assigned directly.
     */
    public EntityRefreshLogEvent(Builder builder) {
        serviceContext = builder.serviceContext;
    }

    
    public static class Builder {
        
        public ServiceContext serviceContext;

    }
}
