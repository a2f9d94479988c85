package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.annotations.Required;
import com.fenvovel.entity.service.model.common.GeoPoint;

import java.util.List;

/**
 * One exit point. exitId is the only field marked required; entityId is optional.
 */
public class EntityExit {

    /**
     * An optional entity ID for the entity near exit points.
     */
    @SerializedName("entity_id")
    private String entityId;

    /**
     * Exit id.
     */
    @SerializedName("exit_id")
    @Required
    private String exitId;

    /**
     * Exit location.
     */
    @SerializedName("exit_location")
    private GeoPoint exitLocation;

    /**
     * Exit type.
     */
    @SerializedName("exit_type")
    private ExitType exitType;

    /**
     * A list of exit categories information.
     */
    @SerializedName(value = "exit_categories")
    private List<EntityExitCategory> exitCategories = null;

    /**
     * Gets the entity ID for the entity near exit points.
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * Gets the exit categories.
     */
    public List<EntityExitCategory> getExitCategories() {
        // Returns null until categories are set, because this list has no initial value.
        return exitCategories;
    }

    /**
     * Gets the exit ID.
     */
    public String getExitId() {
        return exitId;
    }

    /**
     * Gets the exit location.
     */
    public GeoPoint getExitLocation() {
        return exitLocation;
    }

    /**
     * Gets the exit type.
     */
    public ExitType getExitType() {
        return exitType;
    }

    /**
     * Sets the entity ID for the entity near exit points.
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Sets a list of exit category information.
     */
    public void setExitCategories(List<EntityExitCategory> exitCategories) {
        // Stores the list as given; passing null clears the categories.
        this.exitCategories = exitCategories;
    }

    /**
     * Sets the exit id.
     */
    public void setExitId(String exitId) {
        this.exitId = exitId;
    }

    /**
     * Sets the exit location.
     */
    public void setExitLocation(GeoPoint exitLocation) {
        this.exitLocation = exitLocation;
    }

    /**
     * Sets the exit type.
     */
    public void setExitType(ExitType exitType) {
        this.exitType = exitType;
    }

}
