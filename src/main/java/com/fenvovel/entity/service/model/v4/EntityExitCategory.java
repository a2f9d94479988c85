package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.common.Category;

/**
 * Pairs a category with the count of entities for it.
 */
public class EntityExitCategory {

    /**
     * The category.
     */
    @SerializedName("category")
    private Category category;

    /**
     * The number of entities for this category code.
     */
    @SerializedName("entity_count")
    private int entityCount;

    /**
     * Gets the category.
     */
    public Category getCategory() {
        return category;
    }

    /**
     * Gets the number of entities for this category code.
     */
    public int getEntityCount() {
        // A primitive int, so an unset count reads as 0 rather than null.
        return entityCount;
    }

    /**
     * Sets the category.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Sets the number of entities for this category code.
     */
    public void setEntityCount(int entityCount) {
        this.entityCount = entityCount;
    }

}
