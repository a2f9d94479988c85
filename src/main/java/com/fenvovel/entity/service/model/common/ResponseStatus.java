package com.fenvovel.entity.service.model.common;

/**
 * Status of a service response: a numeric code as text and a message.
 */
public class ResponseStatus {

    /**
     * The status code, as the text of a number such as "12200".
     */
    private String code;

    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseStatus() {
    }

    public ResponseStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
