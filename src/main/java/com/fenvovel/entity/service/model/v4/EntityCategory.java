package com.fenvovel.entity.service.model.v4;

/**
 * A category found around a location, with its number of places.
 */
public class EntityCategory {

    private String id;

    private String name;

    private Integer count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
