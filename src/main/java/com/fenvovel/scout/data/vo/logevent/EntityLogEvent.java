/*
 * Holds one analytics record about an entity event, filled from a Builder, and turns it into a
 * flat JSON object for logging. It cannot be parcelled: writeToParcel throws
 * UnsupportedOperationException.
 */
package com.fenvovel.scout.data.vo.logevent;

import android.os.Parcel;

import app.analytics.event.EntityEventType;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityLogEvent implements JsonPacket {
    
    public Entity entity;
    public EntityEventType eventType;
    public String source = "";
    public ServiceContext serviceContext;
    
    public String facetType = "";
    public int position;
    public String searchRequestId = "";
    public int pageNumber;
    
    /**
     * serviceContext, entity and eventType must be set before this call, since each is
     * dereferenced; userClicked is always written as false.
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("serviceContext", serviceContext.toJsonPacket());
        json.put("eventSource", source);
        json.put("entity", entity.toJsonPacket());
        json.put("entityEventType", eventType.name());
        json.put("facetType", facetType);
        json.put("entityPosition", position);
        json.put("searchRequestId", searchRequestId);
        json.put("userClicked", false);
        json.put("pageNumber", pageNumber);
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
     * Copies only the four builder fields, so source becomes null if the builder's is null;
     * facetType, position and searchRequestId keep their defaults and pageNumber starts at 1.
     */
    public EntityLogEvent(Builder builder) {
        this.entity = builder.entity;
        this.eventType = builder.eventType;
        this.source = builder.source;
        this.serviceContext = builder.serviceContext;
        pageNumber = 1;
    }

    /**
     * Plain field holder with no build method; pass it to the EntityLogEvent constructor.
     */
    public static class Builder {
        public Entity entity;
        public EntityEventType eventType;
        public String source;
        public ServiceContext serviceContext;

    }
}
