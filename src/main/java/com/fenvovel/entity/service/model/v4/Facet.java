package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.common.Price;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The facets of an entity; each is null when the service sent none.
 */
public class Facet {

    private FacetOverview overview;

    @SerializedName("open_hours")
    private FacetOpenHours openHours;

    @SerializedName("gas_price")
    private List<Price> gasPrice;

    private FacetTheater theater;

    private List<FacetRating> rating;

    @SerializedName("extra_attributes")
    private List<NameValue> extraAttributes;

    private List<Edge> edges;

    private List<Review> reviews;

    public FacetOverview getOverview() {
        return overview;
    }

    public FacetOpenHours getOpenHours() {
        return openHours;
    }

    public List<Price> getGasPrice() {
        return gasPrice;
    }

    public FacetTheater getTheater() {
        return theater;
    }

    public List<FacetRating> getRating() {
        return rating;
    }

    public List<NameValue> getExtraAttributes() {
        return extraAttributes;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setOverview(FacetOverview overview) {
        this.overview = overview;
    }

    public void setOpenHours(FacetOpenHours openHours) {
        this.openHours = openHours;
    }

    public void setGasPrice(List<Price> gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setTheater(FacetTheater theater) {
        this.theater = theater;
    }

    public void setRating(List<FacetRating> rating) {
        this.rating = rating;
    }

    public void setExtraAttributes(List<NameValue> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }
}
