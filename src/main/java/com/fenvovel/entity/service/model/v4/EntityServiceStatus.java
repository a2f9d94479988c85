package com.fenvovel.entity.service.model.v4;

/**
 * Status of an entity service call, with the code that a ResponseStatus carries.
 */
public enum EntityServiceStatus {
    SUCCESS("12200", "OK"),
    ENTITY_MOVED("12301", "Entity moved"),
    INVALID_REQUEST("12400", "Invalid request"),
    ENTITY_NOT_FOUND("12404", "Entity not found"),
    MOTHOD_NOT_SUPPORTED("12405", "Method not supported"),
    INTERNAL_SERVER_ERROR("12500", "Internal server error");

    private final String statusCode;

    private final String message;

    private EntityServiceStatus(String statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
