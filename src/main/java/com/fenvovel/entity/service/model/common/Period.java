package com.fenvovel.entity.service.model.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Opening times of one day of the week.
 */
public class Period {

    private String day;

    @SerializedName("open_times")
    private List<TimeRange> openTimes;

    public String getDay() {
        return day;
    }

    public List<TimeRange> getOpenTimes() {
        return openTimes;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setOpenTimes(List<TimeRange> openTimes) {
        this.openTimes = openTimes;
    }
}
