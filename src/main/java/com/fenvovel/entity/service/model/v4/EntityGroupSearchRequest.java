package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;

/**
 * Request to search groups of entities.
 */
public class EntityGroupSearchRequest extends EntityRequest implements LocationAware {

    private String query;

    private GeoPoint location;

    public String getQuery() {
        return query;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }
}
