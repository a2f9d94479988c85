/*
 * Response to an action-reporting call, holding a status, a response time and optional debug data.
 * Status starts as a fresh ResponseStatus, so it is non-null until setStatus is called. Debug data
 * is created lazily on the first addDebugInfo call. Reference ids are not stored: the getter
 * always returns null and the setter discards its argument.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.ResponseStatus;

import java.util.HashMap;
import java.util.Map;

public class EntityActionReportingResponse implements EntityResponseBasic {

	@Required
	private ResponseStatus status = new ResponseStatus();

	@SerializedName("response_time")
	private long responseTime;

	@SerializedName("debug")
	private Map<String, Object> debugInfo = null;

	@Override
	public void addDebugInfo(String key, Object value) {
		// The map is created only on the first put. Until then getDebugInfo returns null, which
		// lets the debug key stay absent from the output. A repeated key overwrites the earlier
		// value.
		if (debugInfo == null) {
			debugInfo = new HashMap<>();
		}
		debugInfo.put(key, value);
	}

	@Override
	public Map<String, Object> getDebugInfo() {
		return debugInfo;
	}

	@Override
	public String getReferenceId() {
		// Always returns null, whatever was passed to setReferenceId.
		return null;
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
	public void setDebugInfo(Map<String, Object> debugInfo) {
		this.debugInfo = debugInfo;
	}

	@Override
	public void setReferenceId(String referenceId) {
	}

	@Override
	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}

	@Override
	public void setStatus(ResponseStatus status) {
		this.status = status;
	}
}
