package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.GeoPoint;

import java.util.List;

/**
 * Search for entities near exit points. categories and location are marked required, while exits
 * and radius may be null.
 */
public class EntityExitSearchRequest extends EntityRequest implements LocationAware {

    /**
     * The categories of the search request for entities near exit points.
     */
    @SerializedName(value = "categories")
    @Required
    private List<String> categories;

    /**
     * A list of exits of the vehicle.
     */
    @SerializedName(value = "exits")
    private List<EntityExit> exits;

    /**
     * The location of the search request.
     */
    @Required
    @SerializedName(value = "location")
    private GeoPoint location;

    /**
     * The radius of the search request (km).
     */
    @SerializedName(value = "radius")
    private Double radius;

    /**
     * Gets the categories of the search request for entities near exit points.
     */
    public List<String> getCategories() {
        return categories;
    }

    /**
     * Get the list of exits
     */
    public List<EntityExit> getExits() {
        return exits;
    }

    /**
     * Implement method in LocationAware interface
     */
    @Override
    public GeoPoint getLocation() {
        // Returns whatever setLocation stored, including null.
        return location;
    }

    /**
     * Gets the radius of the search request (km).
     */
    public Double getRadius() {
        // The radius is in kilometres; null means no radius was given.
        return radius;
    }

    /**
     * Sets the categories of the search request for entities near exit points.
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    /**
     * Set the list of exits
     */
    public void setExits(List<EntityExit> exits) {
        this.exits = exits;
    }

    /**
     * Sets the location of the search request.
     */
    public void setLocation(GeoPoint loc) {
        this.location = loc;
    }

    /**
     * Sets radius of the search request (km).
     */
    public void setRadius(Double radiusInKm) {
        this.radius = radiusInKm;
    }

}
