package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response holding named filter values. Here referenceId carries no required mark, unlike in the
 * detail response.
 */
public class EntityDtsFilterResponse implements EntityResponseBasic {

    /**
     * The context of the response.
     */
    private String context;

    /**
     * The debug_info of the object.
     */
    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    /**
     * The filter name and values.
     */
    private List<NameValue> filters = new ArrayList<NameValue>();

    /**
     * The request ID of the request.
     */
    @SerializedName("reference_id")
    private String referenceId;

    /**
     * The response_time(ms) of the object.
     */
    @SerializedName("response_time")
    private long responseTime;

    /**
     * The status of the object
     */
    private ResponseStatus status = new ResponseStatus();

    /**
     * Adds a debug info.
     */
    @Override
    public void addDebugInfo(String name, Object value) {
        // The map is created on first use, so an unused debugInfo stays null. The same key
        // overwrites the earlier value.
        if (debugInfo == null) {
            debugInfo = new HashMap<String, Object>();
        }
        debugInfo.put(name, value);
    }

    /**
     * Adds a filter
     */
    public void addFilter(NameValue filter) {
        // filters starts as an empty list, so this works until setFilters stores null.
        this.filters.add(filter);
    }

    /**
     * Gets the context of the object.
     */
    public String getContext() {
        return context;
    }

    /**
     * Gets the debug_info of the object.
     */
    @Override
    public Map<String, Object> getDebugInfo() {
        return debugInfo;
    }

    /**
     * Gets the filter name and values.
     */
    public List<NameValue> getFilters() {
        return filters;
    }

    /**
     * Gets the request ID of the object.
     */
    @Override
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Gets the response_time(ms) of the object.
     */
    @Override
    public long getResponseTime() {
        return responseTime;
    }

    /**
     * Gets the status of the object
     */
    @Override
    public ResponseStatus getStatus() {
        return status;
    }

    /**
     * Sets the context of the object.
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Sets the debug_info of the object.
     */
    @Override
    public void setDebugInfo(Map<String, Object> debugInfo) {
        this.debugInfo = debugInfo;
    }

    /**
     * Sets the filter name and values.
     */
    public void setFilters(List<NameValue> filters) {
        // Replaces the list itself. A null here makes addFilter throw NullPointerException.
        this.filters = filters;
    }

    /**
     * Sets the request ID of the object.
     */
    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Sets the response_time(ms) of the object.
     */
    @Override
    public void setResponseTime(long responseTime) {
        // The value is in milliseconds, per the field's comment.
        this.responseTime = responseTime;

    }

    /**
     * Sets the status of the object
     */
    @Override
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }
}
