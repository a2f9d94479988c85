package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

/**
 * Rating facet: average rating and count from one source.
 */
public class FacetRating {

    private String source;

    @SerializedName("average_rating")
    private double averageRating;

    @SerializedName("total_count")
    private Integer totalCount;

    @SerializedName("rating_type")
    private String ratingType;

    private String url;

    public String getSource() {
        return source;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getRatingType() {
        return ratingType;
    }

    public String getUrl() {
        return url;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
