package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.common.ResponseStatus;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search response: the entities found, suggestions when the query was unclear, and paging links.
 */
public class EntitySearchResponse implements EntityResponseBasic, EntityResponseWithResults {

    private List<Entity> results = new ArrayList<Entity>();

    private List<Suggestion> suggestions;

    private Metadata metadata;

    /**
     * Links such as "next-page" whose context parameter fetches another page.
     */
    @SerializedName("action_urls")
    private List<NameValue> actionUrls;

    @SerializedName("pagination_context")
    private PaginationContext paginationContext;

    @SerializedName("has_more")
    private boolean hasMore;

    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    @SerializedName("reference_id")
    private String referenceId;

    @SerializedName("response_time")
    private long responseTime;

    private ResponseStatus status = new ResponseStatus();

    @Override
    public List<Entity> getResults() {
        return results;
    }

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<NameValue> getActionUrls() {
        return actionUrls;
    }

    public PaginationContext getPaginationContext() {
        return paginationContext;
    }

    @Override
    public Map<String, Object> getDebugInfo() {
        return debugInfo;
    }

    @Override
    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public long getResponseTime() {
        return responseTime;
    }

    @Override
    public ResponseStatus getStatus() {
        return status;
    }

    @Override
    public void setResults(List<Entity> results) {
        this.results = results;
    }

    public void setSuggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setActionUrls(List<NameValue> actionUrls) {
        this.actionUrls = actionUrls;
    }

    public void setPaginationContext(PaginationContext paginationContext) {
        this.paginationContext = paginationContext;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void setDebugInfo(Map<String, Object> debugInfo) {
        this.debugInfo = debugInfo;
    }

    @Override
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    @Override
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    @Override
    public void addDebugInfo(String name, Object value) {
        if (this.debugInfo == null) {
            this.debugInfo = new HashMap<String, Object>();
        }
        this.debugInfo.put(name, value);
    }

    @Override
    public void addResult(Entity result) {
        this.results.add(result);
    }

    public boolean hasMore() {
        return hasMore;
    }
}
