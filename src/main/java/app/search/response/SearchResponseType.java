/*
 * Kinds of search response. resolveResponseType checks for an empty response first, then for
 * suggestions, then for the entity type of the first result.
 */
package app.search.response;

import app.entity.model.EntityType;

import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.QuerySuggestion;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

public enum SearchResponseType {

	none,
	no_results,
	suggestion,
	poi,
	suggestion_address,
	address,
	
	results_exhausted;

	public static SearchResponseType resolveResponseType(int startIndex, EntitySearchResponse response) {
		SearchResponseType responseType = SearchResponseType.poi;

		// Both lists must be non-null and empty to count as nothing found. A first page
		// (startIndex 0) gives no_results, and a later page gives results_exhausted.
		if (response.results != null && response.results.size() == 0 && response.suggestions != null
				&& response.suggestions.size() == 0) {

			if (startIndex == 0) {
				responseType = SearchResponseType.no_results;
			} else {
				responseType = SearchResponseType.results_exhausted;
			}
		} else if (response.suggestions != null && !response.suggestions.isEmpty()) {
			// Suggestions take precedence over results, so a response with both is classed as
			// suggestion.
			responseType = SearchResponseType.suggestion;
		} else if (response.results != null && response.results.size() > 0) {
			Entity entity = response.results.get(0).entity;

			// Only the first result decides. An Address entity gives address, while a null entity,
			// another type, or null lists keep poi.
			if (null != entity) {
				if (entity.entityType == EntityType.Address) {
					responseType = SearchResponseType.address;
				}
			}
		}

		return responseType;
	}

}
