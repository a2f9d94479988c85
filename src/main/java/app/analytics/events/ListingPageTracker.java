/*
 * Holds one pending listing search (query, category, response and an active flag) in a
 * process-wide singleton. Callers set these fields and active before calling attachToActivity.
 * When active, attachToActivity tags the activity's intent by activity type, logs the visible
 * results through SearchAnalytics, then clears response, category and active. query is never
 * cleared here.
 */
package app.analytics.events;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.config2.PlaceConfig;
import app.dialog.request.TabCallbacks;
import app.search.results.SearchCoordinator;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;

import java.util.ArrayList;

public class ListingPageTracker {
    public boolean active = false;
    public CategoryNode category = null;
    public EntitySearchResponse searchResponse = null;
    public String query = "";

    private ListingPageTracker() {
    }

    public static class Holder {
        /**
         * The constructor is private, so this field is the only instance.
         */
        public static ListingPageTracker instance = new ListingPageTracker();
    }

    public void attachToActivity(Activity activity) {
        // The check and reset happen under the instance lock; loadResultsFromIntent is not
        // synchronized itself.
        synchronized (this) {
            if (active) {
                if (activity != null) {
                    if ((activity instanceof MapActivity)) {
                        // The extras are written before loadResultsFromIntent, which reads both
                        // from the same intent.
                        activity.getIntent().putExtra(SearchCoordinator.SearchExtraKey.requestForWhat.name(), OneboxActivity.ResultTarget.listForMap.name());
                    }
                    if ((activity instanceof OneboxActivity)) {
                        activity.getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), SearchTrigger.ONEBOX.name());
                    }
                    loadResultsFromIntent(activity.getIntent());
                }
                // State is reset even with a null activity, so that pending search is dropped
                // unlogged.
                this.searchResponse = null;
                this.active = false;
                this.category = null;
            }
        }
    }

    public final void loadResultsFromIntent(Intent intent) {

        String triggerPoint = intent.getStringExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name());
        String query = this.query;
        EntitySearchResponse searchResponse = this.searchResponse;
        CategoryNode category = this.category;
        // Nothing is logged unless query, trigger point, category and response are all present.
        if (!TextUtils.isEmpty(query) &&
                !TextUtils.isEmpty(triggerPoint) &&
                category != null &&
                searchResponse != null
                ) {
            CommonSearchResultContainer container = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            if (container == null) {
                return;
            }
            ArrayList<CommonSearchResult> results = container.getMergedResults();

            if (results != null && !results.isEmpty()) {
                int result_count = results.size();
                int total = 0;
                if(searchResponse.results != null) {
                    total = searchResponse.results.size();
                }
                ArrayList<SearchAdvertisement> adsResponse = container.getSponsorAds();
                if (adsResponse != null && ! adsResponse.isEmpty()) {
                    if (searchResponse.results != null) {
                        // account for one sponsored slot per result page
                        total += searchResponse.results.size()%Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"))==0 ?
                                searchResponse.results.size() / Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")) :
                                searchResponse.results.size() / Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"))+1;
                    }
                }

                // total counts response results plus one sponsored slot per page when ads exist.
                // Example: page size 10, 25 results, ads present: 25 % 10 = 5, so 25 / 10 + 1 = 3
                // and total = 28. With 30 merged results, pos = 28.
                int pos = total > result_count ? result_count : total;
                //build sub result list

                ArrayList<CommonSearchResult> sublist = new ArrayList<>();
                // The sublist holds the last pos merged entries; with 30 and 28 that is indices 2
                // through 29.
                int index = result_count - pos;
                while (index < result_count) {

                    sublist.add(results.get(index));
                    index++;
                }
                // valueOf throws IllegalArgumentException if the extra is not a SearchTrigger
                // constant name.
                SearchTrigger trigger = SearchTrigger.valueOf(triggerPoint);

                String zeroResultReason = null;
                if (searchResponse.queryResolution != null) {
                    zeroResultReason = searchResponse.queryResolution.queryType;
                }
                // Equals result_count minus pos, the merged-list index of the first logged result
                // (2 in the example).
                int index_numerator = result_count - sublist.size();
                // Only true when requestForWhat equals listForMap, the value attachToActivity sets
                // for MapActivity.
                boolean listForMap = true;
                String requestForWhat = intent.getStringExtra(SearchCoordinator.SearchExtraKey.requestForWhat.name());
                if (!TextUtils.isEmpty(requestForWhat) && requestForWhat.equals(OneboxActivity.ResultTarget.listForMap.name())) {
                    listForMap = true;
                } else {
                    listForMap = false;
                }
                // The page size is parsed again from the same config property used for the
                // sponsored-slot count.
                SearchAnalytics.logSearch(trigger, query, category, sublist, category.displayLabel, Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")), index_numerator, listForMap);
            }
        }
    }

}
