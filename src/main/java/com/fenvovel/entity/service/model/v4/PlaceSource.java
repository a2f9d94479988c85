package com.fenvovel.entity.service.model.v4;

/**
 * Where the data of a place came from: the source name and its id there.
 */
public class PlaceSource {

    private String source;

    private String id;

    public String getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setId(String id) {
        this.id = id;
    }
}
