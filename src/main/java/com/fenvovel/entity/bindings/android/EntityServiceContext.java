/*
 * Per-call context handed to every EntityService operation except version: a local time, an
 * untyped extra object and a deprecated mobility model, each null until its setter is called.
 */
package com.fenvovel.entity.bindings.android;

import com.fenvovel.entity.service.model.v4.MobilityModel;

import java.util.Date;

public class EntityServiceContext {
	
    @Deprecated
	private MobilityModel mobilityModel;

    private Date localTime;

    /**
     * Typed as Object, so the consumer must cast it to whatever type it expects.
     */
    private Object additionalContext;

    public Object getAdditionalContext() {
        return additionalContext;
    }

    public Date getLocalTime() {
        return localTime;
    }

    public MobilityModel getMobilityModel() {
        return mobilityModel;
    }

    public void setAdditionalContext(Object additionalContext) {
        this.additionalContext = additionalContext;
    }

    public void setLocalTime(Date localTime) {
        this.localTime = localTime;
    }

    public void setMobilityModel(MobilityModel mobilityModel) {
        this.mobilityModel = mobilityModel;
    }

}
