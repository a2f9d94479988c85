package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response listing exits. exits and status start non-null, debugInfo starts null, and referenceId
 * is marked required.
 */
public class EntityExitSearchResponse implements EntityResponseBasic, EntityResponseWithDebugInfo {

    /**
     * The debug_info of the object.
     */
    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    /**
     * A list of exits of the vehicle.
     */
    @SerializedName(value = "exits")
    private List<EntityExit> exits = new ArrayList<EntityExit>();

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
     * The status of the object
     */
    @Required
    private ResponseStatus status = new ResponseStatus();

    /**
     * Adds a debug info.
     */
    @Override
    public void addDebugInfo(String name, Object value) {
        // The map is created lazily, so debugInfo stays null until the first entry. A repeated
        // name overwrites the earlier value.
        if (debugInfo == null) {
            debugInfo = new HashMap<String, Object>();
        }
        debugInfo.put(name, value);
    }

    /**
     * Gets the debug_info of the object.
     */
    @Override
    public Map<String, Object> getDebugInfo() {
        return debugInfo;
    }

    /**
     * Gets the exit list.
     */
    public List<EntityExit> getExits() {
        return exits;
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
     * Gets the status of the object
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
     * Sets the exits.
     */
    public void setExits(List<EntityExit> exits) {
        // A null is stored as is, so getExits can then return null despite the empty default.
        this.exits = exits;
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
     * Sets the status of the object
     */
    @Override
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

}
