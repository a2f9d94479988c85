package com.fenvovel.entity.service.model.common;

/**
 * A phone number with its kind.
 */
public class PhoneNumber {

    private String type;

    private String number;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
