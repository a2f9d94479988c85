package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

/**
 * Contexts that fetch the previous and the next page of a search.
 */
public class PaginationContext {

    @SerializedName("prev_page_context")
    private String prevPageContext;

    @SerializedName("next_page_context")
    private String nextPageContext;

    public String getPrevPageContext() {
        return prevPageContext;
    }

    public String getNextPageContext() {
        return nextPageContext;
    }

    public void setPrevPageContext(String prevPageContext) {
        this.prevPageContext = prevPageContext;
    }

    public void setNextPageContext(String nextPageContext) {
        this.nextPageContext = nextPageContext;
    }
}
