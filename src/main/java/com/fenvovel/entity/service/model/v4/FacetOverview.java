package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Overview facet: a summary of the place and its keywords.
 */
public class FacetOverview {

    private String source;

    private String summary;

    @SerializedName("html_attribution")
    private List<String> htmlAttribution;

    private String keywords;

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getHtmlAttribution() {
        return htmlAttribution;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setHtmlAttribution(List<String> htmlAttribution) {
        this.htmlAttribution = htmlAttribution;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
