package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.Period;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Open hours facet: the periods of the week, or open all day.
 */
public class FacetOpenHours {

    @SerializedName("display_text")
    private String displayText;

    @SerializedName("regular_open_hours")
    private List<Period> regularOpenHours;

    @SerializedName("open_24hours")
    private Boolean open24hours;

    public String getDisplayText() {
        return displayText;
    }

    public List<Period> getRegularOpenHours() {
        return regularOpenHours;
    }

    public Boolean getOpen24hours() {
        return open24hours;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setRegularOpenHours(List<Period> regularOpenHours) {
        this.regularOpenHours = regularOpenHours;
    }

    public void setOpen24hours(Boolean open24hours) {
        this.open24hours = open24hours;
    }
}
