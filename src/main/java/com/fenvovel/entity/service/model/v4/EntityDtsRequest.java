package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;
import com.google.gson.annotations.SerializedName;

/**
 * Driving search request: places of a category or brand ahead along a route.
 */
public class EntityDtsRequest extends EntityRequest implements LocationAware {

    private GeoPoint location;

    private String category;

    private String brand;

    private DtsRoute route;

    private int limit;

    private int offset;

    @SerializedName("request_id")
    private String requestId;

    public GeoPoint getLocation() {
        return location;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public DtsRoute getRoute() {
        return route;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setRoute(DtsRoute route) {
        this.route = route;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
