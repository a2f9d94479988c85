package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response listing entity groups. It does not implement EntityResponseWithResults and has no add
 * method for results.
 */
public class EntityGroupSearchResponse implements EntityResponseBasic {

    /**
     * The debug_info of the object.
     */
    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    /**
     * The request ID of the request.
     */
    @SerializedName("reference_id")
    @Required
    private String referenceId = null;

    /**
     * The response_time(ms) of the object.
     */
    @SerializedName("response_time")
    private long responseTime;

    /**
     * The result list of entity groups.
     */
    private List<EntityGroup> results = new ArrayList<EntityGroup>();

    /**
     * The status of the object
     */
    @Required
    private ResponseStatus status = new ResponseStatus();

    /**
     * Adds a debug info.
     */
    @Override
    public void addDebugInfo(String name, Object value) {
        // The map is created on first use; a repeated name replaces the earlier value.
        if (this.debugInfo == null) {
            this.debugInfo = new HashMap<String, Object>();
        }

        this.debugInfo.put(name, value);
    }

    /**
     * Gets the debug_info of the object.
     */
    @Override
    public Map<String, Object> getDebugInfo() {
        return debugInfo;
    }

    /**
     * Gets the request ID of the request.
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
     * Gets the result list of entity groups.
     */
    public List<EntityGroup> getResults() {
        return results;
    }

    /**
     * Gets the status of the object.
     */
    @Override
    public ResponseStatus getStatus() {
        return status;
    }

    /**
     * Sets the debug_info of the object.
     */
    @Override
    public void setDebugInfo(Map<String, Object> debugInfo) {
        this.debugInfo = debugInfo;
    }

    /**
     * Sets the request ID of the request.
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
        this.responseTime = responseTime;
    }

    /**
     * Sets the result list of entity groups.
     */
    public void setResults(List<EntityGroup> result) {
        // Stores the list as given, so getResults returns this same list, or null if null was
        // passed.
        this.results = result;
    }

    /**
     * Sets the status of the object
     */
    @Override
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

}
