package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Fields common to every entity service request.
 */
public class EntityRequest {

    @SerializedName("user_id")
    private String userId;

    private String locale;

    /**
     * When true, the response carries timing entries in its debug info.
     */
    private boolean tndebug;

    /**
     * Sent as the x-tn-search-personalize header; on unless turned off.
     */
    @SerializedName("enable_personalization")
    private boolean enablePersonalization = true;

    @SerializedName("address_line")
    private AddressLine addressLine;

    @SerializedName("address_hidden_elements")
    private List<String> addressHiddenElement;

    public String getUserId() {
        return userId;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isTndebug() {
        return tndebug;
    }

    public boolean isEnablePersonalization() {
        return enablePersonalization;
    }

    public AddressLine getAddressLine() {
        return addressLine;
    }

    public List<String> getAddressHiddenElement() {
        return addressHiddenElement;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTndebug(boolean tndebug) {
        this.tndebug = tndebug;
    }

    public void setEnablePersonalization(boolean enablePersonalization) {
        this.enablePersonalization = enablePersonalization;
    }

    public void setAddressLine(AddressLine addressLine) {
        this.addressLine = addressLine;
    }

    public void setAddressHiddenElement(List<String> addressHiddenElement) {
        this.addressHiddenElement = addressHiddenElement;
    }
}
