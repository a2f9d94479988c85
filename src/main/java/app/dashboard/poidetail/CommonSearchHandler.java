/*
 * Bridge handler that passes requests starting with common to a SearchResultsHandler built for the
 * same activity. Every other request gets a freshly constructed SignInFeedback.
 */
package app.dashboard.poidetail;

import app.dialog.request.BaseActivity;
import app.dialog.request.SignInFeedback;
import app.search.results.SearchResultsHandler;
import app.webview.bridge.NativeServiceBridge;

import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;

public class CommonSearchHandler extends NativeServiceBridge {
	public SearchResultsHandler searcher;

	public CommonSearchHandler(
			final BaseActivity baseActivity,
			final CommonSearchResult commonSearchResult,
			final int searchedWithinId
	) {
		super(baseActivity);
		searcher = new SearchResultsHandler(baseActivity);
	}

	@Override
	public SignInFeedback executeRequest(final String input) {
		// The prefix check is case-sensitive, and input must be non-null.
		if (input.startsWith("common")) {
			return searcher.handleAction(input);
		} else {
			return new SignInFeedback();
		}
	}


}
