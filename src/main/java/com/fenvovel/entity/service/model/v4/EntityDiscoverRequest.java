package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;
import java.util.List;

/**
 * Request to discover categories or brands around a location.
 */
public class EntityDiscoverRequest extends EntityRequest implements LocationAware {

    private GeoPoint location;

    private List<String> categories;

    private Double radius;

    private Integer limit;

    public GeoPoint getLocation() {
        return location;
    }

    public List<String> getCategories() {
        return categories;
    }

    public Double getRadius() {
        return radius;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
