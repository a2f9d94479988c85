/*
 * Records a search event, with its trigger, ids, term, category data and an optional list of
 * result rows, and converts it to and from JSON. fromJsonPacket reads each key and builds a
 * SearchListLogItem for each element of srp_list. toJsonPacket reverses this, handing each row to
 * the item's own toJsonPacket. Some keys are always written as "" or 0 when unset (trigger,
 * transaction_id, search_id, display, impression_limit), while the rest are left out when null or
 * empty. The geocoding source travels under the key gecoding_source in both directions.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;
import app.analytics.events.SearchTrigger;

import com.fenvovel.scout.log.UserLogEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <code>SearchLog</code>
 * <p/>
 * Indicates that the user performed a search.
 */
public class SearchLog extends UserLogEvent {

    /**
     * Null when the packet had no trigger or an empty one.
     */
    public SearchTrigger trigger;

    public String transactionId;

    public String searchId;

    public String geocodingSource;

    /**
     * search term
     */
    public String term;

    /**
     * List of search results with additional information
     * <p>
     * optional
     */
    public List<SearchListLogItem> srpList;

    /**
     * Id of the parent log event.
     */
    public String parentLogId;

    public String autosuggestId;

    public String autosuggestIid;

    public String display;

    /**
     * Category Id for category search
     * <p>
     * optional
     */

    public String categoryId;

    /**
     * Category for category search
     * <p>
     * optional
     */

    public String category;

    /**
     * Subcategory for category search
     * <p>
     * optional
     */

    public String subcategory;

    /**
     * Zero when absent, and always written by toJsonPacket.
     */
    public int impressionLimit;

    /**
     * A null json is ignored; otherwise every field below is set. trigger must be empty or exactly
     * name a SearchTrigger constant, or valueOf throws IllegalArgumentException.
     */
    @Override
    public void fromJsonPacket(JSONObject json) throws JSONException {
        if (null != json) {
            trigger = json.has("trigger") && !json.getString("trigger").isEmpty()
                    ? SearchTrigger.valueOf(json.getString("trigger")) : null;
            transactionId = json.has("transaction_id") ? json.getString("transaction_id") : null;
            term = json.has("term") ? json.getString("term") : null;
            // srpList is replaced only when the key is present, and an empty array yields an empty
            // list, not null. Each element is cast to JSONObject, so an element that is not an
            // object throws ClassCastException.
            if (json.has("srp_list")) {
                final JSONArray jsonArray = json.getJSONArray("srp_list");
                List<SearchListLogItem> searchResultsList = new ArrayList<SearchListLogItem>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final SearchListLogItem item = new SearchListLogItem();
                        item.readFromJson((JSONObject) jsonArray.get(i));
                        searchResultsList.add(item);
                    }
                }
                srpList = searchResultsList;
            }
            parentLogId = json.has("parent_log_id") ? json.getString("parent_log_id") : null;
            autosuggestId = json.has("autosuggest_id") ? json.getString("autosuggest_id") : null;
            autosuggestIid = json.has("autosuggest_iid") ? json.getString("autosuggest_iid") : null;
            display = json.has("display") ? json.getString("display") : null;

            categoryId = json.has("category_id") ? json.getString("category_id") : null;
            category = json.has("category") ? json.getString("category") : null;
            subcategory = json.has("subcategory") ? json.getString("subcategory") : null;

            impressionLimit = json.has("impression_limit") ? json.getInt("impression_limit") : 0;
            // searchId and geocodingSource default to "" rather than null when absent.
            // toJsonPacket checks for both null and empty, so it treats the two cases alike.
            searchId = json.has("search_id") ? json.getString("search_id") : "";
            geocodingSource = json.has("gecoding_source") ? json.getString("gecoding_source") : "";
        }
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.SEARCH.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.Search.name();
    }

    /**
     * Shared test for toJsonPacket: null and "" give true, while " " gives false because blanks
     * are not trimmed.
     */
    public final boolean isNullOrEmpty(String s) {
        return (null == s || s.isEmpty());
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        final JSONObject json = new JSONObject();

        // The trigger is written by its enum constant name, so fromJsonPacket's valueOf can parse
        // it back. A null trigger becomes "", which fromJsonPacket maps back to null.
        if (null != trigger) {
            json.put("trigger", trigger.name());
        } else {
            json.put("trigger", "");
        }

        if (!isNullOrEmpty(transactionId)) {
            json.put("transaction_id", transactionId);
        } else {
            json.put("transaction_id", "");
        }

        if (!isNullOrEmpty(searchId)) {
            json.put("search_id", searchId);
        } else {
            json.put("search_id", "");
        }

        if (!isNullOrEmpty(geocodingSource)) {
            json.put("gecoding_source", geocodingSource);
        }
        if (!isNullOrEmpty(term)) {
            json.put("term", term);
        }

        // The list is written only when non-empty, so an empty list reads back as null. A
        // JSONException from any item propagates, because this method does not catch it.
        if (null != srpList && !srpList.isEmpty()) {
            JSONArray jsonArr = new JSONArray();
            for (final SearchListLogItem item : srpList) {
                jsonArr.put(item.toJsonPacket());
            }
            json.put("srp_list", jsonArr);
        }

        if (!isNullOrEmpty(parentLogId)) {
            json.put("parent_log_id", parentLogId);
        }

        if (!isNullOrEmpty(autosuggestId)) {
            json.put("autosuggest_id", autosuggestId);
        }

        if (!isNullOrEmpty(autosuggestIid)) {
            json.put("autosuggest_iid", autosuggestIid);
        }

        if (!isNullOrEmpty(display)) {
            json.put("display", display);
        } else {
            json.put("display", "");
        }

        if (!isNullOrEmpty(categoryId)) {
            json.put("category_id", categoryId);
        }

        if (!isNullOrEmpty(category)) {
            json.put("category", category);
        }

        if (!isNullOrEmpty(subcategory)) {
            json.put("subcategory", subcategory);
        }

        // impression_limit is always sent, as 0 when unset.
        json.put("impression_limit", impressionLimit);
        return json;
    }
}
