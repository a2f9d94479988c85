package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;

/**
 * Request for the filters (categories, brands) that a driving search along a route can use.
 */
public class EntityDtsFilterRequest extends EntityRequest implements LocationAware {

    private GeoPoint location;

    private DtsRoute route;

    public GeoPoint getLocation() {
        return location;
    }

    public DtsRoute getRoute() {
        return route;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setRoute(DtsRoute route) {
        this.route = route;
    }
}
