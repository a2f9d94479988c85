/*
 * Prepares the current activity's intent for a category search and starts it, then later shows the
 * matching progress dialog and broadcasts the finished results. putSearchExtras writes rank order,
 * page offset, query, category, route and anchor extras onto the activity's own intent, then
 * navigates with the commonRequestCategory action. showProgressDialog and broadcastResultContainer
 * read those same extras back, so they rely on putSearchExtras having run first on the same
 * activity. The result container lives in the intent and is reset at the start of each first page,
 * together with the shared ad impression set.
 */
package app.search.results;

import android.content.Intent;
import android.text.TextUtils;

import app.datastore.AdImpressionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.TabCallbacks;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.CommonSearchBroadcastHandler;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchCoordinator {
    /**
     * Actions travel as strings, so the constant names themselves are the values compared here and
     * passed to navigateTo.
     */
    public enum SearchAction {
        commonRequestCategory,
        commonRequestSponsorAds,
        commonRequestOrganicAds,
        commonRequestAddressValidation,
        commonRequestRecommendation,
        commonDrivingSearch,
        commonBrandSearch,
        commonBatchDetailRequest,
        commonGasRegularSearch,
        commonGasPlusSearch,
        commonGasPremiumSearch,
        commonGasDieselSearch;

        // Whether the given action is one of the common search actions
        static public boolean isCommonSearchActions(String action) {
            // Linear, case-sensitive match of the string against each constant's name; for example
            // "commonBrandSearch" returns true and "CommonBrandSearch" returns false.
            for (int i = 0; i < SearchAction.values().length; i++) {
                if (action.equals(SearchAction.values()[i].name())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Each constant's name() is used as an intent extra key, so renaming a constant changes the
     * key that readers of the intent must use.
     */
    public enum SearchExtraKey {
        commonSearchOffset,
        commonSearchProgressDialog,
        commonRewrittenQuery,
        broadcastSender,
        searchAnchorLocation,
        commonSearchResultList,
        searchRankBy,
        searchRoutePoints,
        contact,
        drivingSearchRequest,
        triggerPoint,
        searchTransactionId,
        requestForWhat,
        street,
        city
    }

    /**
     * The set of category IDs for which no rank order is put into the intent.
     */
    public static final List<String> distanceCategoryCodes = new ArrayList<String>();
    static {
        distanceCategoryCodes.add("2041");
        distanceCategoryCodes.add("221");
        distanceCategoryCodes.add("446");
        distanceCategoryCodes.add("595");
        distanceCategoryCodes.add("641");
        distanceCategoryCodes.add("904090");
        distanceCategoryCodes.add("181");
        distanceCategoryCodes.add("165");
        distanceCategoryCodes.add("163");
        distanceCategoryCodes.add("900163");
        distanceCategoryCodes.add("231");
        distanceCategoryCodes.add("240");
        distanceCategoryCodes.add("253");
        distanceCategoryCodes.add("261");
        distanceCategoryCodes.add("229");
        distanceCategoryCodes.add("232");
        distanceCategoryCodes.add("236");
        distanceCategoryCodes.add("241");
        distanceCategoryCodes.add("243");
        distanceCategoryCodes.add("269");
        distanceCategoryCodes.add("263");
        distanceCategoryCodes.add("254");
        distanceCategoryCodes.add("256");
        distanceCategoryCodes.add("257");
        distanceCategoryCodes.add("264");
        distanceCategoryCodes.add("267");
        distanceCategoryCodes.add("588");
    }
    /**
     * The set of category IDs used to discover a price based sort.
     */
    public static final List<String> priceCategoryCodes = new ArrayList<String>();
    static {
        priceCategoryCodes.add("50500");
        priceCategoryCodes.add("703");
        priceCategoryCodes.add("704");
        priceCategoryCodes.add("705");
        priceCategoryCodes.add("702");
    }
    /**
     * The activity is the only state; its intent carries all search parameters between calls.
     */
    public SearchCoordinator(BaseActivity activity){
        this.activity = activity;
    }

    public BaseActivity activity;

    /**
     * Same as putSearchExtras with no anchor entity.
     */
    public void startSearch(final CategoryNode categoryNode, final String rewritten,
                            final int offset, final boolean showProgressDialog, final ArrayList<LatLon> routePoints){
        putSearchExtras(categoryNode, rewritten, null,offset, showProgressDialog, routePoints);
    }

    public void putSearchExtras(final CategoryNode categoryNode, final String rewritten,
                                   final Entity anchorEntity,
                                   final int offset, final boolean showProgressDialog, final ArrayList<LatLon> routePoints) {
        // Extras are written onto the activity's existing intent rather than a new one, so values
        // from an earlier search stay unless overwritten here.
        Intent intent = activity.getIntent();
        // A rank order already on the intent wins; the category lists are consulted only when none
        // is set or it is empty.
        if(TextUtils.isEmpty(intent.getStringExtra(SearchExtraKey.searchRankBy.name()))) {
            boolean isDistanceSort = categoryNode != null;
            if (isDistanceSort) {
                isDistanceSort = this.distanceCategoryCodes.contains(categoryNode.categoryId);
            }
            boolean isPriceSort = categoryNode != null;
            if (isPriceSort) {
                isPriceSort = this.priceCategoryCodes.contains(categoryNode.categoryId);
            }
            // Outcome by category: one in priceCategoryCodes gives PRICE, one only in
            // distanceCategoryCodes leaves the rank unset, and any other category or a null
            // category gives DISTANCE.
            if (!isDistanceSort && !isPriceSort) {
                intent.putExtra(SearchExtraKey.searchRankBy.name(), "DISTANCE");
            } else if (isPriceSort) {
                intent.putExtra(SearchExtraKey.searchRankBy.name(), "PRICE");

            }
        }
        intent.putExtra(SearchExtraKey.commonSearchOffset.name(), offset);
        // Offset 0 marks a first page: the stored container is emptied in place and the impression
        // set cleared, or a new container is created when none exists yet. Later pages leave the
        // container as it is.
        if (offset == 0) {
            CommonSearchResultContainer resultContainer = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            if (resultContainer != null) {
                AdImpressionStore impressionStore = AdImpressionStore.InstanceHolder.INSTANCE;
                Set<String> impressions = impressionStore.impressions;
                if (impressions != null) {
                    impressions.clear();
                }
                // Saves the impression log store before the container is cleared.
                recordImpressionInfo();
                resultContainer.clear();
            } else {
                // first page, create a new container
                resultContainer = new CommonSearchResultContainer.Builder().build();
                intent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), resultContainer);
            }

        }

        if (rewritten != null) {
            intent.putExtra(SearchExtraKey.commonRewrittenQuery.name(), rewritten);
        }


        // Category, progress flag and route points are written on every call, even when null, so
        // they replace earlier values; the rewritten query and anchor are written only when
        // non-null, so earlier ones can persist.
        intent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), categoryNode);
        intent.putExtra(SearchExtraKey.commonSearchProgressDialog.name(), showProgressDialog);
        intent.putExtra(SearchExtraKey.searchRoutePoints.name(), routePoints);
        if (anchorEntity != null) {
            intent.putExtra(SearchExtraKey.searchAnchorLocation.name(), anchorEntity);
        }

        // Navigation happens after all extras are in place, since the handler of this action reads
        // them from the same intent.
        activity.navigateTo(SearchAction.commonRequestCategory.name());


    }

    private void recordImpressionInfo() {
        AdImpressionStore impressionStore = AdImpressionStore.InstanceHolder.INSTANCE;
        impressionStore.getDomainLogStore().save();
    }

    /**
     * Always returns true. SearchAction.valueOf throws IllegalArgumentException for a string that
     * is not a constant name; actions other than the two handled cases show no dialog.
     */
    public boolean showProgressDialog(String action) {
        Intent intent = activity.getIntent();
        switch (SearchAction.valueOf(action)) {
            case commonRequestAddressValidation:
                activity.showProgressDialog(action, activity.getString(R.string.addressValidating), true);
                break;
            case commonRequestCategory:
                // A missing flag defaults to showing the dialog, but no dialog appears when the
                // category extra is absent.
                boolean shouldShowProgressDialog = intent.getBooleanExtra(SearchExtraKey.commonSearchProgressDialog.name(), true);
                CategoryNode category = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());


                if (shouldShowProgressDialog && (category != null)) {
                    // A null or empty label falls back to the generic scouting message instead of
                    // the place-specific one.
                    if ((category.displayLabel == null) || (category.displayLabel.isEmpty())) {
                        activity.showProgressDialog(action, activity.getString(R.string.scouting), true);
                    } else {
                        activity.showProgressDialog(action, activity.getString(R.string.placeScouting,
                                category.displayLabel), true);
                    }

                }
                break;
        }
        return true;
    }

    /**
     * Sends the container stored on the activity's intent, which may be null, with the sender
     * activity's class name so receivers can tell where it came from; only receivers holding the
     * named permission get it.
     */
    public void broadcastResultContainer() {
        Intent broadCastIntent = new Intent();
        broadCastIntent.setAction("com.fenvovel.commonsearch.ads");
        Intent intent = activity.getIntent();
        CommonSearchResultContainer resultContainer = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        broadCastIntent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), resultContainer);
        broadCastIntent.putExtra(SearchExtraKey.broadcastSender.name(), activity.getClass().getName());

        // The handler's clear call runs before sendBroadcast, not after it.
        CommonSearchBroadcastHandler.clearCurrentCommonSearchResultContainer();
        activity.sendBroadcast(broadCastIntent, "com.fenvovel.app.android.BROADCAST_PERMISSION");
    }
}
