package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.common.Polygon;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Search request: a query around a location or along a route, or the context of a previous search.
 */
public class EntitySearchRequest extends EntityRequest implements LocationAware {

    private String query;

    private GeoPoint location;

    private List<GeoPoint> routes;

    private String bbox;

    private Polygon polygon;

    @SerializedName("brand_ids")
    private List<String> brandIds;

    @SerializedName("match_type")
    private MatchType matchType;

    private int radius;

    private List<String> categories;

    private int offset;

    private int limit;

    /**
     * The context of a previous search; set alone, it fetches that search's next page.
     */
    private String context;

    private Intent intent;

    private SortType sort;

    public String getQuery() {
        return query;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public List<GeoPoint> getRoutes() {
        return routes;
    }

    public String getBbox() {
        return bbox;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public int getRadius() {
        return radius;
    }

    public List<String> getCategories() {
        return categories;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public String getContext() {
        return context;
    }

    public Intent getIntent() {
        return intent;
    }

    public SortType getSort() {
        return sort;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setRoutes(List<GeoPoint> routes) {
        this.routes = routes;
    }

    public void setBbox(String bbox) {
        this.bbox = bbox;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setSort(SortType sort) {
        this.sort = sort;
    }
}
