package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

/**
 * Reports an action the user took on an entity.
 */
public class EntityActionReportingRequest extends EntityRequest {

    @SerializedName("entity_id")
    private String entityId;

    private String action;

    public String getEntityId() {
        return entityId;
    }

    public String getAction() {
        return action;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
