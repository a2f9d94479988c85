package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Theater facet: the shows of a day.
 */
public class FacetTheater {

    @SerializedName("show_date")
    private String showDate;

    private List<Show> show;

    public String getShowDate() {
        return showDate;
    }

    public List<Show> getShow() {
        return show;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setShow(List<Show> show) {
        this.show = show;
    }
}
