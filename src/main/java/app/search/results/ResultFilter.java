/*
 * Contract for a step that turns one result container into a filtered one.
 */
package app.search.results;

import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;

public interface ResultFilter {

    CommonSearchResultContainer filterResults(CommonSearchResultContainer resultContainer);
}
