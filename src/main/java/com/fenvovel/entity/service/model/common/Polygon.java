package com.fenvovel.entity.service.model.common;

import java.util.List;

/**
 * An area given by its corner points.
 */
public class Polygon {

    private List<GeoPoint> points;

    public List<GeoPoint> getPoints() {
        return points;
    }

    public void setPoints(List<GeoPoint> points) {
        this.points = points;
    }
}
