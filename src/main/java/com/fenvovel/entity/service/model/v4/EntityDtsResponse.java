package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response carrying entity and edge results side by side, plus a hasMore flag for paging. Both
 * result lists start empty and debugInfo starts null.
 */
public class EntityDtsResponse implements EntityResponseBasic {

    /**
     * The context of the response.
     */
    private String context;

    /**
     * The debug_info of the response.
     */
    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    /**
     * The response for edges.
     */
    @SerializedName("edge_results")
    private List<DtsEdgeResult> edgeResults = new ArrayList<DtsEdgeResult>();

    /**
     * The response for entities.
     */
    @SerializedName("entity_results")
    private List<Entity> entityResults = new ArrayList<Entity>();

    /**
     * whether there are more results or not, for pagination.
     */
    @SerializedName("has_more")
    private boolean hasMore;

    /**
     * The request ID of the request.
     */
    @SerializedName("reference_id")
    private String referenceId;

    /**
     * The response_time(ms) of the response.
     */
    @SerializedName("response_time")
    private long responseTime;

    /**
     * The status of the response.
     */
    private ResponseStatus status = new ResponseStatus();

    /**
     * add a debug info item.
     */
    @Override
    public void addDebugInfo(String name, Object value) {
        // The map is built lazily; a repeated name replaces the earlier value.
        if (debugInfo == null) {
            debugInfo = new HashMap<String, Object>();
        }
        debugInfo.put(name, value);
    }

    /**
     * add a edge result.
     */
    public void addEdgeResult(DtsEdgeResult edge) {
        // Throws NullPointerException if setEdgeResults stored null.
        this.edgeResults.add(edge);
    }

    /**
     * add a entity result.
     */
    public void addEntityResult(Entity entity) {
        // Throws NullPointerException if setEntityResults stored null.
        this.entityResults.add(entity);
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
     * Gets the response for edges.
     */
    public List<DtsEdgeResult> getEdgeResults() {
        return edgeResults;
    }

    /**
     * Gets the response for entities.
     */
    public List<Entity> getEntityResults() {
        return entityResults;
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
     * Gets whether there are more results or not, for pagination.
     */
    public boolean isHasMore() {
        // Defaults to false, so a response reports no further pages unless set.
        return hasMore;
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
     * Sets the response for edges.
     */
    public void setEdgeResults(List<DtsEdgeResult> edgeResults) {
        this.edgeResults = edgeResults;
    }

    /**
     * Sets the response for entities.
     */
    public void setEntityResults(List<Entity> entityResults) {
        this.entityResults = entityResults;
    }

    /**
     * Sets whether there are more results or not, for pagination.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Sets the request ID of the object.
     */
    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * You can also set the response_time(ms) of the object.
     */
    public void setResponseTime(int responseTime) {
        // This int overload widens to long and stores the same number. A call with an int argument
        // picks this method rather than the interface setter.
        this.responseTime = responseTime;
    }

    /**
     * Sets the status of the object
     */
    @Override
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    /**
     * Sets the response_time(ms) of the object.
     */
    @Override
    public void setResponseTime(long responseTime) {
        // Implements the interface setter. Values outside int range can be set only through this
        // overload.
        this.responseTime = responseTime;
    }

}
