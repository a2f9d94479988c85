package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A show of a theater with its start times.
 */
public class Show {

    @SerializedName("show_name")
    private String showName;

    @SerializedName("show_time")
    private List<String> showTime;

    public String getShowName() {
        return showName;
    }

    public List<String> getShowTime() {
        return showTime;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowTime(List<String> showTime) {
        this.showTime = showTime;
    }
}
