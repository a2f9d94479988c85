/*
 * Checked exception for entity service failures that carries a string status code alongside the
 * usual message and cause. getStatus returns the code, and STATUS_GENERAL_ERROR is the code named
 * for general errors.
 */
package com.fenvovel.entity.bindings.android;

public class EntityException extends Exception {
    private String status;
    public static final String STATUS_GENERAL_ERROR = "12500";

    public EntityException(String status) {
        this.status = status;
    }

    public EntityException(String status, String detailMessage) {
        super(detailMessage);
        this.status = status;
    }

    public EntityException(String status, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
