package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Metadata of a result list: how the query was read and how many results of each type came.
 */
public class Metadata {

    @SerializedName("query_resolution")
    private QueryResolution queryResolution;

    private List<MetadataItemDescriptor> items = new ArrayList<MetadataItemDescriptor>();

    public QueryResolution getQueryResolution() {
        return queryResolution;
    }

    public List<MetadataItemDescriptor> getItems() {
        return items;
    }

    public void setQueryResolution(QueryResolution queryResolution) {
        this.queryResolution = queryResolution;
    }

    public void setItems(List<MetadataItemDescriptor> items) {
        this.items = items;
    }

    public void addItem(MetadataItemDescriptor item) {
        this.items.add(item);
    }
}
