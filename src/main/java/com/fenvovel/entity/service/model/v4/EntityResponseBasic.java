package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.Map;

/**
 * What every entity service response carries: status, reference id, response time and debug
 * entries.
 */
public interface EntityResponseBasic {

    void addDebugInfo(String name, Object value);

    Map<String, Object> getDebugInfo();

    String getReferenceId();

    long getResponseTime();

    ResponseStatus getStatus();

    void setDebugInfo(Map<String, Object> debugInfo);

    void setReferenceId(String referenceId);

    void setResponseTime(long responseTime);

    void setStatus(ResponseStatus status);

}
