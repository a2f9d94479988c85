package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;

/**
 * Request for suggestions that complete a typed query.
 */
public class EntitySuggestionRequest extends EntityRequest implements LocationAware {

    private String query;

    private GeoPoint location;

    private Integer limit;

    private SuggestionIntent intent;

    public String getQuery() {
        return query;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public Integer getLimit() {
        return limit;
    }

    public SuggestionIntent getIntent() {
        return intent;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setIntent(SuggestionIntent intent) {
        this.intent = intent;
    }
}
