package com.fenvovel.entity.service.model.common;

/**
 * A category that a place belongs to.
 */
public class Category {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
