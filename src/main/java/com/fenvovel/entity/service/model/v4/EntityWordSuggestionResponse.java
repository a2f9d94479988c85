package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.ResponseStatus;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Word suggestion response: words that complete the typed query.
 */
public class EntityWordSuggestionResponse implements EntityResponseBasic {

    private List<String> results;

    @SerializedName("debug")
    private Map<String, Object> debugInfo = null;

    @SerializedName("reference_id")
    private String referenceId;

    @SerializedName("response_time")
    private long responseTime;

    private ResponseStatus status = new ResponseStatus();

    public List<String> getResults() {
        return results;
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

    public void setResults(List<String> results) {
        this.results = results;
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
}
