/*
 * Holds the inputs of an entity-detail lookup on top of what EntityRequest carries: the entity
 * ids, which are the only field here marked @Required, plus an optional context, date, detail
 * level and facet list. Each accessor reads or writes its field directly, with no checks or
 * copies.
 */
package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.annotations.Required;

import java.util.Date;
import java.util.List;

public class EntityDetailRequest extends EntityRequest {

    /**
     * the input context to get the entity detail
     */
    private String context;

    /**
     * the date
     */
    private Date date;

    /**
     * the detail level of entity
     */
    private EntityDetailLevel detailLevel;

    /**
     * the ids of entity
     */
    @Required
    private List<String> entityIds;

    /**
     * the facets
     */
    private List<String> facets;

    /**
     * whether include the child entities
     */
    private boolean includeChildEntities = true;

    public String getContext() {
        return context;
    }

    public Date getDate() {
        return date;
    }

    public EntityDetailLevel getDetailLevel() {
        return detailLevel;
    }

    /**
     * Returns the stored list itself, so later edits by the caller change this request too.
     */
    public List<String> getEntityIds() {
        return entityIds;
    }

    public List<String> getFacets() {
        return facets;
    }

    /**
     * A new request answers true, because the field starts as true, until
     * setIncludeChildEntities(false) is called.
     */
    public boolean isIncludeChildEntities() {
        return includeChildEntities;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDetailLevel(EntityDetailLevel detailLevel) {
        this.detailLevel = detailLevel;
    }

    public void setEntityIds(List<String> entityIds) {
        this.entityIds = entityIds;
    }

    public void setFacets(List<String> facets) {
        this.facets = facets;
    }

    public void setIncludeChildEntities(boolean includeChildEntities) {
        this.includeChildEntities = includeChildEntities;
    }

}
