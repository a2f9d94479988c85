/*
 * Analytics event holding a search term, an optional SuggestionType, an optional request id and a
 * list of SearchListLogItem entries. The list is serialized as a nested JSON array, and the event
 * is reported under the AUTOSUGGEST key and the Autosuggest name.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoSuggestLog extends UserLogEvent {

	public enum SuggestionType {
		DID_YOU_MEAN,
		DID_YOU_MEAN_ADDRESS,
		OTHER
	}

	public List<SearchListLogItem> suggestions = new ArrayList<>();
	public String term = "";
	public SuggestionType type = null;
	public String requestId;

	public AutoSuggestLog() {
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		if(type == null) {
			jsonObject.put("type", JSONObject.NULL);
		} else {
			jsonObject.put("type", type.name());
		}

		if(term == null) {
			term = "";
		}

		jsonObject.put("term", term);
		if(requestId != null) {
			jsonObject.put("request_id", requestId);
		}

		if(suggestions != null && !suggestions.isEmpty()) {
			JSONArray suggestionArray = new JSONArray();
			for(SearchListLogItem item : suggestions) {
				if(item != null) {
					suggestionArray.put(item.toJsonPacket());
				}
			}
			jsonObject.put("suggestion_list", suggestionArray);
		} else {
			jsonObject.put("suggestion_list", JSONObject.NULL);
		}

		return jsonObject;
	}

	@Override
	public void fromJsonPacket(JSONObject jsonObject) throws JSONException {
		if(jsonObject != null) {
			// Each field changes only if its key is present, and suggestions is replaced only by a
			// non-empty array, so an absent, null or empty list keeps the earlier entries. An
			// unknown type name throws IllegalArgumentException, and an array element that is not
			// an object throws ClassCastException.
			if(jsonObject.has("type")) {
				type = jsonObject.isNull("type") ? null : SuggestionType.valueOf(jsonObject.getString("type"));
			}

			if(jsonObject.has("term")) {
				String tempTerm = jsonObject.getString("term");
				if(tempTerm != null) {
					term = tempTerm;
				}
			}

			if(jsonObject.has("suggestion_list") && !jsonObject.isNull("suggestion_list")) {
				JSONArray jsonArray = jsonObject.getJSONArray("suggestion_list");
				if(jsonArray != null && jsonArray.length() > 0) {
					suggestions = new ArrayList<>();
					for(int i = 0; i < jsonArray.length(); i++) {
						JSONObject itemJson = (JSONObject)jsonArray.get(i);
						SearchListLogItem item = new SearchListLogItem();
						item.readFromJson(itemJson);
						suggestions.add(item);
					}
				}
			}
		}

	}

	@Override
	public String getAnalyticsKey() {
		return AnalyticsEvent.AUTOSUGGEST.name();
	}

	@Override
	public String getAnalyticsName() {
		return EventName.Autosuggest.name();
	}
}
