package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.common.Address;
import com.fenvovel.entity.service.model.common.Category;
import com.fenvovel.entity.service.model.common.NameValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Event record. Its lists start empty and have no setters, so they are filled only by the add
 * methods or by changing the returned lists.
 */
public class EntityEvent {

    /* event model */
    /**
     * The addresses of the event.
     */
    private List<Address> address = new ArrayList<Address>();

    /**
     * The alternative names of the event.
     */
    @SerializedName("alt_names")
    private List<String> altNames = new ArrayList<String>();

    /**
     * The categories of the event.
     */
    private List<Category> category = new ArrayList<Category>();

    /**
     * The emails of the event.
     */
    private List<NameValue> email = new ArrayList<NameValue>();

    /**
     * The end time of the event.
     */
    @SerializedName("end_time")
    private Long endTime;

    /**
     * The name of the event.
     */
    private String name;

    /**
     * The place name of the event.
     */
    @SerializedName("place_name")
    private String placeName;

    /**
     * The phones of the event.
     */
    private List<NameValue> phone = new ArrayList<NameValue>();

    /**
     * The start time of the event.
     */
    @SerializedName("start_time")
    private Long startTime;

    /**
     * The websites of the event.
     */
    private List<NameValue> website = new ArrayList<NameValue>();

    /**
     * Adds an address
     */
    public void addAddress(Address address) {
        // A null address is dropped silently, so this method never puts null into the list.
        if (address != null) {
            this.address.add(address);
        }
    }

    /**
     * Adds an alternative name
     */
    public void addAltName(String name) {
        // Unlike the other add methods, this one has no null check, so a null name is stored.
        this.altNames.add(name);
    }

    /**
     * Adds a category
     */
    public void addCategory(Category category) {
        if (category != null) {
            this.category.add(category);
        }
    }

    /**
     * Adds an email
     */
    public void addEmail(NameValue email) {
        if (email != null) {
            this.email.add(email);
        }
    }

    /**
     * Adds a phone.
     */
    public void addPhone(NameValue phone) {
        if (phone != null) {
            this.phone.add(phone);
        }
    }

    /**
     * Adds a website
     */
    public void addWebsite(NameValue website) {
        if (website != null) {
            this.website.add(website);
        }
    }

    /**
     * Gets the addresses of the event
     */
    public List<Address> getAddress() {
        return address;
    }

    /**
     * Gets the alternative names of the event
     */
    public List<String> getAltNames() {
        return altNames;
    }

    /**
     * Gets the categories of the event.
     */
    public List<Category> getCategory() {
        return category;
    }

    /**
     * Gets the emails of the event
     */
    public List<NameValue> getEmail() {
        return email;
    }

    /**
     * Gets the end time of the event 
     */
    public Long getEndTime() {
        // A boxed Long, so null means not set. Nothing here checks it against startTime.
        return endTime;
    }

    /**
     * Gets the name of the event
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the phones of the event
     */
    public List<NameValue> getPhone() {
        return phone;
    }

    /**
     * Gets the place name of the event
     */
    public String getPlaceName() {
        return placeName;
    }

    /**
     * Gets the start time of the event
     */
    public Long getStartTime() {
        // A boxed Long; null means no start time was given.
        return startTime;
    }

    /**
     * Gets the websites of the event
     */
    public List<NameValue> getWebsite() {
        return website;
    }

    /**
     * Sets the end time of the event
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets the name of the event
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the place name of the event
     */
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Sets the start time of the event
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

}
