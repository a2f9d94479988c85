package com.fenvovel.entity.service.model.common;

/**
 * Opening time range of a day, as "HH:mm" texts.
 */
public class TimeRange {

    private String from;

    private String to;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
