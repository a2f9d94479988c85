package com.fenvovel.entity.service.model.v4;

/**
 * How the user moves (driving, walking...), once sent with each call.
 */
public class MobilityModel {

    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
