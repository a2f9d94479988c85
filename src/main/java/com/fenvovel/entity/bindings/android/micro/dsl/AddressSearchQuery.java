package com.fenvovel.entity.bindings.android.micro.dsl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A search for an address given as its two lines (street, then city/state/zip). toQuery gives the
 * text that a search request sends as its query: the EntitySearchQuery message of the entity
 * search DSL as JSON, e.g. {"address_search_query":{"line":[{"type":"first_line","text":"1 Main St"},
 * {"type":"second_line","text":"Springfield"}]}}. A missing line is left out.
 */
public class AddressSearchQuery {

    private String firstLine;

    private String secondLine;

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public String toQuery() {
        try {
            JSONArray lines = new JSONArray();
            if (firstLine != null) {
                lines.put(new JSONObject().put("type", "first_line").put("text", firstLine));
            }
            if (secondLine != null) {
                lines.put(new JSONObject().put("type", "second_line").put("text", secondLine));
            }
            JSONObject query = new JSONObject().put("line", lines);
            return new JSONObject().put("address_search_query", query).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
