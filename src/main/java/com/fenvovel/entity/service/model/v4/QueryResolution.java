package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * How the service read a query: what is searched for and where.
 */
public class QueryResolution {

    @SerializedName("query_type")
    private String queryType;

    private String what;

    private String where;

    private List<String> category;

    @SerializedName("rewritten_query")
    private String rewrittenQuery;

    @SerializedName("search_location")
    private GeoPoint searchLocation;

    public String getQueryType() {
        return queryType;
    }

    public String getWhat() {
        return what;
    }

    public String getWhere() {
        return where;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getRewrittenQuery() {
        return rewrittenQuery;
    }

    public GeoPoint getSearchLocation() {
        return searchLocation;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setRewrittenQuery(String rewrittenQuery) {
        this.rewrittenQuery = rewrittenQuery;
    }

    public void setSearchLocation(GeoPoint searchLocation) {
        this.searchLocation = searchLocation;
    }
}
