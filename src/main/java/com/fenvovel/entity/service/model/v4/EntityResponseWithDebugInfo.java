package com.fenvovel.entity.service.model.v4;

import java.util.Map;

/**
 * A response that carries debug entries (sent as "debug") when the request asked for them.
 */
public interface EntityResponseWithDebugInfo {

    void addDebugInfo(String name, Object value);

    Map<String, Object> getDebugInfo();

    void setDebugInfo(Map<String, Object> debugInfo);

}
