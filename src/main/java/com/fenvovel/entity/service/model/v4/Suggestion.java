package com.fenvovel.entity.service.model.v4;

/**
 * A suggestion: a query to run (type "query") or an entity (type "entity"), with the label to show.
 */
public class Suggestion {

    private String type;

    private String label;

    private String query;

    private Entity entity;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getQuery() {
        return query;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }
}
