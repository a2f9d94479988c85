package com.fenvovel.entity.service.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * A postal address with its coordinates. Every part is optional.
 */
public class Address {

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("house_number")
    private String houseNumber;

    private Street street;

    @SerializedName("cross_street")
    private Street crossStreet;

    @SerializedName("sub_street")
    private String subStreet;

    private String suite;

    private String city;

    private String county;

    private String state;

    @SerializedName("postal_code")
    private String postalCode;

    private String country;

    private String locality;

    @SerializedName("sub_locality")
    private String subLocality;

    @SerializedName("geo_coordinates")
    private GeoPoint geoCoordinates;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public Street getStreet() {
        return street;
    }

    public Street getCrossStreet() {
        return crossStreet;
    }

    public String getSubStreet() {
        return subStreet;
    }

    public String getSuite() {
        return suite;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public String getLocality() {
        return locality;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public GeoPoint getGeoCoordinates() {
        return geoCoordinates;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setStreet(Street street) {
        this.street = street;
    }

    public void setCrossStreet(Street crossStreet) {
        this.crossStreet = crossStreet;
    }

    public void setSubStreet(String subStreet) {
        this.subStreet = subStreet;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    public void setGeoCoordinates(GeoPoint geoCoordinates) {
        this.geoCoordinates = geoCoordinates;
    }
}
