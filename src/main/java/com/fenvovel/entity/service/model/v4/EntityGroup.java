package com.fenvovel.entity.service.model.v4;

import java.util.List;

/**
 * A named group of entities.
 */
public class EntityGroup {

    private String name;

    private List<Entity> results;

    public String getName() {
        return name;
    }

    public List<Entity> getResults() {
        return results;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResults(List<Entity> results) {
        this.results = results;
    }
}
