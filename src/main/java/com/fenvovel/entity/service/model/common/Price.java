package com.fenvovel.entity.service.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * A price, such as a gas price, with its currency, unit and time of last update.
 */
public class Price {

    private String label;

    private String description;

    private Double amount;

    private String currency;

    private String symbol;

    private String url;

    private String type;

    private String unit;

    @SerializedName("last_update_time")
    private long lastUpdateTime;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
