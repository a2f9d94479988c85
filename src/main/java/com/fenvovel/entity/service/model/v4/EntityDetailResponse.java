package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response carrying detailed entities. results and status start non-null, while debugInfo stays
 * null until the first entry is added.
 */
public class EntityDetailResponse implements EntityResponseBasic, EntityResponseWithResults {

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
     * The result list of entities.
     */
    private List<Entity> results = new ArrayList<Entity>();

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
        // The map is created on first use, so a response with no debug entries keeps a null
        // debugInfo.
        if (this.debugInfo == null) {
            this.debugInfo = new HashMap<String, Object>();
        }

        // A repeated name replaces the earlier value, since a HashMap keeps one value per key.
        this.debugInfo.put(name, value);
    }

    /**
     * Adds a result object.
     */
    @Override
    public void addResult(Entity result) {
        // Throws NullPointerException if setResults stored null.
        this.results.add(result);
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
     * Gets the result list of entities.
     */
    @Override
    public List<Entity> getResults() {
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
     * Sets the result list of entities.
     */
    @Override
    public void setResults(List<Entity> results) {
        // Replaces the list wholesale. A null is stored as is, and a later addResult then fails.
        this.results = results;
    }

    /**
     * Sets the status of the object
     */
    @Override
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

}
