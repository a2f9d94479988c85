package com.fenvovel.entity.service.model.v4;

/**
 * Number of results of one entity type.
 */
public class MetadataItemDescriptor {

    private String type;

    private int count;

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
