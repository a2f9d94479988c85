/*
 * Extracts paging tokens from a search response's action URLs and stores them on that same
 * response as a PaginationContext. Entries named next-page or prev-page, in any case, keep only
 * the text after "context=". Other entries are ignored.
 */
package com.fenvovel.entity.bindings.android.cloud.converter;

import com.fenvovel.entity.service.model.common.NameValue;
import com.fenvovel.entity.service.model.v4.EntitySearchResponse;
import com.fenvovel.entity.service.model.v4.PaginationContext;

public class SearchResponseConverter {

	private static final String CONTEXT = "context=";

	private static final String NEXT_PAGE = "next-page";

	private static final String PREV_PAGE = "prev-page";

	private static String parsePageContext(String url) {
		String context = null;
		int pos = url.indexOf(CONTEXT);
		// The test is pos > 0, not >= 0, so a value that begins with "context=" gives null. For
		// example "a?context=xyz" gives "xyz".
		if (pos > 0) {
			context = url.substring(pos + CONTEXT.length());
		}
		return context;
	}

	public static void setPaginationContext(EntitySearchResponse response) {
		if (response != null && response.getActionUrls() != null) {
			String prevPageContext = null, nextPageContext = null;
			// If a name appears more than once, the last matching entry wins.
			for (NameValue nv : response.getActionUrls()) {
				if (NEXT_PAGE.equalsIgnoreCase(nv.getName())) {
					nextPageContext = parsePageContext(nv.getValue());
				} else if (PREV_PAGE.equalsIgnoreCase(nv.getName())) {
					prevPageContext = parsePageContext(nv.getValue());
				}
			}
			// A context is attached only when at least one direction was found. Otherwise any
			// pagination context already on the response is left as it was.
			if (prevPageContext != null || nextPageContext != null) {
				PaginationContext context = new PaginationContext();
				context.setPrevPageContext(prevPageContext);
				context.setNextPageContext(nextPageContext);
				response.setPaginationContext(context);
			}
		}
	}
}
