package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.common.Address;
import com.fenvovel.entity.service.model.common.Category;
import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.common.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Place record. Most lists start empty, but brandIconIds starts null, so its getter may return
 * null where the others return an empty list.
 */
public class EntityPlace {

    /* place model */
    /**
     * The addresses of the place.
     */
    private List<Address> address = new ArrayList<Address>();

    /**
     * The alternative names of the place.
     */
    @SerializedName("alt_names")
    private List<String> altNames = new ArrayList<String>();

    /**
     * The brand icon ids.
     */
    @SerializedName("brand_icon_ids")
    private List<String> brandIconIds;

    /**
     * The brand ids.
     */
    @SerializedName("brand_ids")
    private List<String> brandIds = new ArrayList<String>();

    /**
     * The categories of the place.
     */
    private List<Category> category = new ArrayList<Category>();

    /**
     * The emails of the place.
     */
    private List<NameValue> email = new ArrayList<NameValue>();

    /**
     * The existence score of the place.
     */
    @SerializedName(value = "existence_score")
    private Double existenceScore;

    /**
     * The logo_urls of the place.
     */
    @SerializedName("logo_url")
    private List<NameValue> logoUrl = new ArrayList<NameValue>();

    /**
     * The name of the place.
     */
    private String name;

    /**
     * The legacy phone numbers of the place, for backward compatible.
     */
    @Deprecated
    private List<NameValue> phone = new ArrayList<NameValue>();

    /**
     * The phone numbers of the place. 
     */
    private List<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();

    /**
     * The rank of the place.
     */
    @SerializedName("place_rank")
    private Integer placeRank;

    /**
     * The source information of the place.
     */
    @SerializedName(value = "place_sources")
    private List<PlaceSource> placeSources = new ArrayList<PlaceSource>();

    /**
     * The pv_id of the place.
     */
    @SerializedName(value = "pv_id")
    private String pvId;

    /**
     * The websites of the place.
     */
    private List<NameValue> website = new ArrayList<NameValue>();

    /**
     * A null address is skipped, so this method never adds null.
     */
    public void addAddress(Address address) {
        if (address != null) {
            this.address.add(address);
        }
    }

    /**
     * Adds an alternative name
     */
    public void addAltName(String name) {
        // There is no null check here, so a null name goes into the list.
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
     * Adds a logo_url
     */
    public void addLogoUrl(NameValue logoUrl) {
        if (logoUrl != null) {
            this.logoUrl.add(logoUrl);
        }
    }

    /**
     * Adds a legacy phone number.
     */
    public void addPhone(NameValue phone) {
        // Adds to the legacy NameValue phones, kept for backward compatibility; structured numbers
        // go through addPhoneNumber.
        if (phone != null) {
            this.phone.add(phone);
        }
    }

    /**
     * Adds a phone number.
     */
    public void addPhoneNumber(PhoneNumber number) {
        // Unlike addPhone, this has no null check, so a null number is stored.
        this.phoneNumbers.add(number);
    }

    public void addWebsite(NameValue website) {
        if (website != null) {
            this.website.add(website);
        }
    }

    public List<Address> getAddress() {
        return address;
    }

    public List<String> getAltNames() {
        return altNames;
    }

    /**
     * May return null, as this field has no initial list.
     */
    public List<String> getBrandIconIds() {
        return brandIconIds;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<NameValue> getEmail() {
        return email;
    }

    /**
     * Null when no score was set.
     */
    public Double getExistenceScore() {
        return existenceScore;
    }

    public List<NameValue> getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Gets the legacy phone numbers, for backward compatible.
     */
    public List<NameValue> getPhone() {
        return phone;
    }

    /**
     * Gets the phone numbers
     */
    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * A boxed Integer, so null means no rank rather than 0.
     */
    public Integer getPlaceRank() {
        return placeRank;
    }

    public List<PlaceSource> getPlaceSources() {
        return placeSources;
    }

    /**
     * Gets the pvId.
     */
    public String getPvId() {
        return pvId;
    }

    public List<NameValue> getWebsite() {
        return website;
    }

    /**
     * Sets the addresses of the place.
     */
    public void setAddress(List<Address> address) {
        // The list setters store the given list itself. Passing null makes the matching add method
        // throw NullPointerException.
        this.address = address;
    }

    /**
     * Sets the alternative names of the place.
     */
    public void setAltNames(List<String> names) {
        this.altNames = names;
    }

    /**
     * Sets the brand icon ids.
     */
    public void setBrandIconIds(List<String> iconIds) {
        this.brandIconIds = iconIds;
    }

    /**
     * Sets the brand_ids
     */
    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    /**
     * Sets the categories of the place.
     */
    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /**
     * Sets the emails of the place.
     */
    public void setEmail(List<NameValue> email) {
        this.email = email;
    }

    /**
     * Sets the existence score of the place.
     */
    public void setExistenceScore(Double score) {
        this.existenceScore = score;
    }

    /**
     * Sets the logo_urls of the place.
     */
    public void setLogoUrl(List<NameValue> logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Sets the name of the place.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the legacy phone numbers of the place.
     */
    public void setPhone(List<NameValue> phone) {
        this.phone = phone;
    }

    /**
     * Sets the phone numbers of the place. 
     */
    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * Sets the rank of the place.
     */
    public void setPlaceRank(Integer rank) {
        this.placeRank = rank;
    }

    /**
     * Sets the source information of the place.
     */
    public void setPlaceSources(List<PlaceSource> sources) {
        this.placeSources = sources;
    }

    /**
     * Sets the pvId of the place.
     */
    public void setPvId(String pvId) {
        this.pvId = pvId;
    }

    /**
     * Sets the websites of the place.
     */
    public void setWebsite(List<NameValue> website) {
        this.website = website;
    }

}
