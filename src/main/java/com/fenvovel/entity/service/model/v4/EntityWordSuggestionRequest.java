package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;

/**
 * Request for words that complete a typed query.
 */
public class EntityWordSuggestionRequest extends EntityRequest implements LocationAware {

    private String query;

    private GeoPoint location;

    private Integer limit;

    private SuggestionIntent intent;

    private String wtag;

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

    public String getWtag() {
        return wtag;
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

    public void setWtag(String wtag) {
        this.wtag = wtag;
    }
}
