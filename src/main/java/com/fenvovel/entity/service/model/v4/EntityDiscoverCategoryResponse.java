package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response for category discovery. It has no result list and no add method for categories;
 * categories and metadata start null.
 */
public class EntityDiscoverCategoryResponse implements EntityResponseBasic {

    /**
     * The discovered categories.
     */
    private List<EntityCategory> categories;

    /**
     * The meta data of the request.
     */
    private Metadata metadata;

    /**
     * The debug_info of the object.
     */
    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    /**
     * The reference_id of the object.
     */
    @SerializedName("reference_id")
    @Required
    private String referenceId;

    /**
     * The response_time(ms) of the request.
     */
    @SerializedName("response_time")
    private long responseTime;

    /**
     * The status of the object
     */
    private ResponseStatus status = new ResponseStatus();

    /**
     * Add a debug_info entry.
     */
    @Override
    public void addDebugInfo(String key, Object value) {
        // The map is built lazily, so debugInfo stays null when nothing was added. A repeated key
        // overwrites its earlier value.
        if (debugInfo == null) {
            debugInfo = new HashMap<String, Object>();
        }
        debugInfo.put(key, value);
    }

    public List<EntityCategory> getCategories() {
        return categories;
    }

    /**
     * Gets the debug_info of the object.
     */
    @Override
    public Map<String, Object> getDebugInfo() {
        return debugInfo;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Gets the reference_id of the request.
     */
    @Override
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Gets the response_time(ms) of the request.
     */
    @Override
    public long getResponseTime() {
        return responseTime;
    }

    /**
     * Gets the status of the object.
     */
    @Override
    public ResponseStatus getStatus() {
        return status;
    }

    /**
     * Stores the given list as is, so getCategories returns null until this is called.
     */
    public void setCategories(List<EntityCategory> categories) {
        this.categories = categories;
    }

    /**
     * Sets the debug_info of the object.
     */
    @Override
    public void setDebugInfo(Map<String, Object> debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Sets the reference_id of the request.
     */
    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Sets the response_time(ms) of the request.
     */
    @Override
    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Sets the status of the object.
     */
    @Override
    public void setStatus(ResponseStatus status) {
        // status starts as a new ResponseStatus, so getStatus returns non-null unless null is set
        // here.
        this.status = status;
    }

}
