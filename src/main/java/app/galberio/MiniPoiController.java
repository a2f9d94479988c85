/*
 * Drives the paged strip of search results shown over the map and keeps the map markers in step
 * with the entry in view. showSearchResults switches the map to result mode, rearranges the bars
 * and fills the pager adapter page by page through buildAnnotations. It then selects one entry and
 * scrolls the pager to it. The pager then calls back onPageSelected, which saves the index in the
 * activity intent, logs an impression and, when a swipe crosses into another result page, re-plots
 * that page through updateMapAnnotations before highlighting the marker. onPageScrollStateChanged
 * asks the activity for more results when the user rests twice on the last entry. State is shared
 * through intent extras (placeResultCurrentIndex, searchResultContainer) and the currentPage and
 * lastPage fields.
 */
package app.galberio;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.event.EntityEventType;
import app.analytics.events.AnalyticsLogger;
import app.config2.PlaceConfig;
import app.dialog.request.TabCallbacks;
import app.location.gps.LocationService;
import app.log.Level;
import app.search.results.SearchCoordinator;
import app.search.results.SearchResultsHandler;
import app.types.ActionType;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.galberio.GalbeRioMiniPoiPagerAdapter;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the pager's page listener in showSearchResults when the pager's adapter is first
 * created.
 */
public class MiniPoiController implements ViewPager.OnPageChangeListener {
    
    /**
     * Checked together with lastPage before onPageScrollStateChanged requests another batch of
     * results.
     */
    public boolean loadMoreEnabled = true;    
    /**
     * Pager position last handled by onPageSelected; comparing against it tells a backward swipe
     * from a forward one.
     */
    public int currentPage;
    /**
     * Position at the last idle scroll state. Loading more needs two idles on the same last
     * position, for example a release after trying to swipe past the end.
     */
    public int lastPage;    
    public boolean isSponsored = false;
    
    /**
     * Written by updateMapAnnotations. maxLongitude and minLongitude receive center latitude minus
     * and plus the latitude span, and maxLatitude and minLatitude receive center longitude minus
     * and plus the longitude span.
     */
    public double maxLongitude = 0.0;
    public double maxLatitude = 0.0;
    public double minLongitude = 0.0;
    public double minLatitude = 0.0;
    
    public GalbeRioActivity activity;
    
    public MiniPoiController(GalbeRioActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns with nothing changed on null or empty results. isNewSearch drops the adapter's
     * annotations and the saved index; otherwise the new page is appended and the index saved by
     * onPageSelected picks the selection.
     */
    public void showSearchResults(CommonSearchResultContainer searchResults, boolean isNewSearch) {
        if (searchResults == null || searchResults.isEmpty()) {
            return;
        }

        activity.mapPresenter.switchMapMode(GalbeRioActivity.MapMode.searchResult);
        // The results mode shows no container of its own; the searchProgress case shows it only for
        // an adapter that already holds annotations, which a new search's adapter never does.
        activity.findViewById(R.id.galbeRio0MiniPoiContainer).setVisibility(View.VISIBLE);
        // The bar rearrangement is skipped when the activity was opened for a parking search at
        // the destination.
        if (!activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isSearchParkingAtDest.name(), false)) {
            View waypointbar = activity.findViewById(R.id.galbeRio0WaypointBar);
            if (waypointbar.getVisibility() == View.VISIBLE) {
                waypointbar.setVisibility(View.GONE);
            }
            View resultbar = activity.findViewById(R.id.galbeRio0ResultBar);
            CategoryNode category =
                    activity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            // The result bar's title is set only when a category extra exists. A non-empty
            // categoryId shows the selected label (or an empty label if none was passed);
            // otherwise it shows the generic results title.
            if (category != null) {
                String categoryName = category.categoryId;
                TextView resultsfor = (TextView) resultbar.findViewById(R.id.resultsFor);
                if (!TextUtils.isEmpty(categoryName)) {
                   String label = activity.getIntent().getStringExtra(GalbeRioActivity.ExtraKeys.selectedCategoryLabel.name());
                    label = TextUtils.isEmpty(label) ? "" : label;
                    resultsfor.setText(activity.getString(R.string.navWaypointResultsFor, label));
                } else {
                    resultsfor.setText(activity.getString(R.string.navWaypointSearchResults));
                }
            }
            resultbar.setVisibility(View.VISIBLE);
            
            // Only the bottom bar that matches the current orientation is looked up and hidden.
            View bottombar =
                    activity.isPortrait() ? activity.findViewById(R.id.galbeRio0BottomBarPortrait) : activity
                            .findViewById(R.id.landScapeBottomBar);
            if (bottombar.getVisibility() == View.VISIBLE) {
                bottombar.setVisibility(View.GONE);
            }

            // move turn icons
            // here just adjust layout params

            View turnviews = activity.findViewById(R.id.galbeRio0TurnIconOutContainer);
            // Turn icons get full-size layout params whose top margin comes from a dimension
            // resource chosen by orientation.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (activity.isPortrait()) {
                params.setMargins(0,
                        activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTop), 0, 0);
            } else {
                params.setMargins(0,
                        activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0MapTitle0TurnsViewHeightLandscape),
                        0, 0);
            }
            turnviews.setLayoutParams(params);            
        }
        
        // init mini poi view pager adapter
        ViewPager miniPoiViewPager = (ViewPager) activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
        // The adapter is created and the listener attached only once. Later calls reuse it, so its
        // annotation list carries over between calls unless isNewSearch clears it.
        PagerAdapter adapter = miniPoiViewPager.getAdapter();
        if (adapter == null) {
            adapter = new GalbeRioMiniPoiPagerAdapter(activity);
            miniPoiViewPager.setAdapter(adapter);
            miniPoiViewPager.setOnPageChangeListener(this);
        }
        
        GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);         
        GalbeRioMiniPoiPagerAdapter poi = ((GalbeRioMiniPoiPagerAdapter) adapter);
        // The adapter is given the map's current colour before its contents change.
        poi.mapColor = mapView.getMapColor();
        poi.notifyDataSetChanged();
        ArrayList<CommonSearchResult> lastSearchResultList = searchResults.getMergedResults();
        ArrayList<GLMapEntityAnnotation> list = null;

        int totalPageCount = searchResults.pageCount;
        if (isNewSearch) {
            poi.annotations.clear();            
            activity.getIntent().removeExtra(GalbeRioActivity.ExtraKeys.placeResultCurrentIndex.name());
        }

        // With no saved index (new search or none selected yet), the selection defaults to
        // getPageEnd of the current page, or of page 0 when pageIndex is zero or negative.
        int currentIndex = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.placeResultCurrentIndex.name(), -1);
        int pageIndex = searchResults.pageIndex;
        int currentIndexPageEnd = pageIndex > 0 ? searchResults.getPageEnd(pageIndex) : searchResults.getPageEnd(0);
        if (currentIndex < 0) {
            currentIndex = currentIndexPageEnd;        
        }
        searchResults.setPageForPosition(currentIndex);
        // The page size comes from a config string; a missing or non-numeric value makes parseInt
        // throw NumberFormatException.
        int searchPageSize = Integer.parseInt(
                PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
        int pageStart = -1;
        boolean selectionHandled = false;
        // The first branch appends just the current page. It is taken when the adapter already
        // holds entries other than a lone load-more placeholder, or when pageCount is not
        // positive. The else branch rebuilds every page: for example, an empty adapter with
        // pageCount 3 builds pages 0, 1 and 2, and an adapter holding only the placeholder also
        // rebuilds everything.
        if ((poi.getCount() > 0 && (poi.getCount() != 1 || !poi.hasMoreAnnotation())) || totalPageCount <= 0) {
            pageStart = searchResults.getPageStart(searchResults.pageIndex);                
            list = buildAnnotations(pageStart, searchPageSize, lastSearchResultList);
            poi.annotations.addAll(list);                
        } else {// create annotations
            for (int page = 0; page < totalPageCount; ) {
                pageStart = searchResults.getPageStart(page);
                // The pre-increment advances the loop and makes pageEnd the start of the next
                // page; the last pass asks for getPageStart(totalPageCount).
                int pageEnd = searchResults.getPageStart(++page);
                list = buildAnnotations(pageStart, searchPageSize, lastSearchResultList);
                poi.annotations.addAll(list);                
                // The selection is handled in the page that contains currentIndex. For example,
                // with pageStart 10 and currentIndex 12, the entry at list index 2 is used.
                if (currentIndex >= pageStart && currentIndex < pageEnd) {
                    GLMapEntityAnnotation a = list.get(currentIndex - pageStart);
                    // An ad is not the selected entry when a result follows it; selection moves to that result.
                    if (a.isAd && currentIndex - pageStart + 1 < list.size()) {
                        currentIndex ++;
                    }
                    // a still holds the entry at the original index, so reportAnnotation gets that
                    // entry even when the selection moved past an ad.
                    list.get(currentIndex - pageStart).enabled = true;
                    updateMapAnnotations(list);
                    reportAnnotation(a);
                    selectionHandled = true;
                }
            }
        }

        // Drops any load-more placeholder left from onPageScrollStateChanged now that the
        // requested page is in the adapter.
        poi.removeMoreAnnotations();
        // An empty page while merged results exist means nothing new came back. For a parking
        // search at the destination, the user sees a zero-results toast and the map provider is
        // laid out again.
        if ((list != null) && (list.size() == 0) && (lastSearchResultList.size() > 0)) {
            if (activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isSearchParkingAtDest.name(), false)) {
               Toast.makeText(activity,
                        activity.getString(R.string.commonEntityServiceZeroResults), Toast.LENGTH_SHORT).show();
                activity.layoutMapProvider();
            }
        }
        
        // After the all-pages loop, pageStart and list refer to the last page built; a selection the
        // loop already handled is skipped.
        if (!selectionHandled && (currentIndex >= pageStart) && (list != null) && (list.size() > currentIndex - pageStart)) {
            // Uses the same ad skip as the loop: an ad followed by another entry on the page hands
            // the selection to that entry.
            GLMapEntityAnnotation a = list.get(currentIndex - pageStart);
            if (a.isAd && currentIndex - pageStart + 1 < list.size()) {
                currentIndex ++;
            }
            list.get(currentIndex - pageStart).enabled = true;
            updateMapAnnotations(list);
            reportAnnotation(a);
        }

        try {
            // Clearing and re-setting the adapter makes the pager rebuild its pages from the
            // changed list. Any Throwable here is logged instead of ending the method, so the
            // impression and scroll below still run.
            miniPoiViewPager.setAdapter(null);
            miniPoiViewPager.setAdapter(poi);
            poi.notifyDataSetChanged();
             } catch (Throwable e) {
            AppUtils.logErrorEventWithCause(Level.error, MiniPoiController.class, "setAdapter error", e);
        }

        // Logs an impression for currentIndex, which may already have moved past an ad.
        SearchResultsHandler.openResult(activity.getIntent(), currentIndex, EntityEventType.Impression,
                ActionType.impression, "MapView", lastSearchResultList);

        // Scrolls the pager to the selection; when the position changes, ViewPager reports it to
        // onPageSelected.
        miniPoiViewPager.setCurrentItem(currentIndex);    
    }
    
    /**
     * Builds annotations from index start onward. Only results with isOrganicAds() true count
     * toward size, and every other result is added without counting. For example, with size 2 and
     * results organic, sponsor, organic, organic, entries 0 to 2 are added and entry 3 is not. The
     * first entry is flagged hasExtra and the last hasDetails, and onPageSelected uses these flags
     * as page boundaries; a one-entry page has both flags. A start past the end gives an empty
     * list.
     */
    public ArrayList<GLMapEntityAnnotation> buildAnnotations(int start, int size, ArrayList<CommonSearchResult> results){
        ArrayList<GLMapEntityAnnotation> list = new ArrayList<GLMapEntityAnnotation>();
        int count = 0;
        for (int index = start; index < results.size() && count < size; index++) {
            CommonSearchResult r = results.get(index);
            // The field keeps the value for the last result processed.
            isSponsored = false;
            if (r.isOrganicAds()) {
                count++;
            } else if (r.isSponsorAd()) {
                // Only sponsor ads are built as sponsored annotations; organic ads and plain
                // results get false.
                isSponsored = true;
            }
            GLMapEntityAnnotation entityAnnotation =
                    new GLMapEntityAnnotation(activity, index, r, isSponsored);            
            list.add(entityAnnotation);            
        }
        if (!list.isEmpty()) {
            GLMapEntityAnnotation entityAnnotation = list.get(0);
            entityAnnotation.hasExtra = true;
            entityAnnotation = list.get(list.size() - 1);
            entityAnnotation.hasDetails = true;
        }
        return list;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
        View miniPoiContainer = activity.findViewById(R.id.galbeRio0MiniPoiContainer);
        if (state == ViewPager.SCROLL_STATE_IDLE && miniPoiContainer.getVisibility() == View.VISIBLE) {
            ViewPager miniPoiViewPager = (ViewPager)
                    activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
            GalbeRioMiniPoiPagerAdapter gLMapMiniPoiPagerAdapter = 
                    (GalbeRioMiniPoiPagerAdapter) miniPoiViewPager.getAdapter();
            
            // Returns while the load-more placeholder is in the adapter, so no second request
            // starts while one is shown. This return also leaves lastPage unchanged.
            if(gLMapMiniPoiPagerAdapter.hasMoreAnnotation()){
                return;
            }

            CommonSearchResultContainer searchResults =  activity.getIntent()
                    .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            if( searchResults == null){
                return;
            }

            int position = miniPoiViewPager.getCurrentItem(); 
            
            // Requires loading to be enabled, a second idle on the same position and that position
            // being the last merged result.
            if (loadMoreEnabled && position == lastPage && position == searchResults.getMergedResults().size() - 1) {

                CategoryNode category = activity.getIntent().getParcelableExtra(
                        TabCallbacks.ExtraKey.searchCategory.name());
                String category2 = activity.getIntent().getStringExtra(GalbeRioActivity.ExtraKeys.brandCode.name());

                // The number of results already held is both the offset for the next request and
                // the value checked against common.search.max.results.
                int currentStart = searchResults.getResultCount();

                // Also requires a category, more results on the server side, and an adapter that
                // holds exactly the merged results, with no placeholder or extra entries.
                if ((category != null) && searchResults.hasMore &&
                        (gLMapMiniPoiPagerAdapter.getCount() == searchResults.getMergedResults().size())
                        && (currentStart < Integer.parseInt(
                        PlaceConfig.instance.getCommonSearch().getProperty("common.search.max.results")))) {
                    
                    // When a search controller exists and the distance-to-destination extra is 0,
                    // category "600" never loads more.
                    if (activity.searchController != null &&
                            activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.distanceToDestination.name(), -1) == 0) {
                        if (category.categoryId != null && category.categoryId.equals("600")) {
                            return;
                        }
                    }

                    // Results from a common search never load more here.
                    if (activity.getIntent().getBooleanExtra("isCommonSearch", false)) {
                        return;
                    }

                    // After the request, a placeholder entry is appended and the pager animates to
                    // it. The next showSearchResults call removes the placeholder.
                    activity.searchNearbyAlongRoute(category, category2, currentStart);
                    gLMapMiniPoiPagerAdapter.annotations
                            .add(new GalbeRioMiniPoiPagerAdapter.GLMapMoreAnnotation(gLMapMiniPoiPagerAdapter.activity, -100));
                    gLMapMiniPoiPagerAdapter.notifyDataSetChanged();
                    miniPoiViewPager.setCurrentItem(gLMapMiniPoiPagerAdapter.getCount() - 1, true);
                }
            }

            lastPage = position;
        }
    }
    
    @Override
    public void onPageSelected(int position) {
        // Selections are ignored while the strip is hidden, so currentPage keeps its old value
        // then.
        View miniPoiContainer = activity.findViewById(R.id.galbeRio0MiniPoiContainer);
        if (miniPoiContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        // Saving the index lets the next non-new showSearchResults call restore this selection.
        activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.placeResultCurrentIndex.name(), position);
        CommonSearchResultContainer searchResults =
                activity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        searchResults.setPageForPosition(position);
        // The selected position can be the load-more placeholder past the merged results;
        // impressions are logged only for real results.
        if (position < searchResults.getMergedResults().size()) {
            SearchResultsHandler.openResult(activity.getIntent(), position, 
                    EntityEventType.Impression,
                    ActionType.impression, "MapView", searchResults.getMergedResults());
        }
        GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        View miniPoiViewPager = activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
        
        PagerAdapter poi = ((ViewPager) miniPoiViewPager).getAdapter();
        ArrayList<GLMapAnnotation> annotations =
                ((GalbeRioMiniPoiPagerAdapter) poi).annotations;
        GLMapAnnotation a = annotations.get(position);
        // A placeholder is not an entity annotation, so nothing is highlighted, but currentPage
        // still moves to it.
        if (a instanceof GLMapEntityAnnotation) {
            final GLMapEntityAnnotation gLMapEntityAnnotation = (GLMapEntityAnnotation) a;
            boolean mapMoved = false;

            // On a backward swipe onto a page's last entry (hasDetails), the loop walks back to
            // that page's first entry (hasExtra) and re-plots that page. For example, with pages
            // of 10, moving from 10 to 9 collects entries 0 to 9.
            if (position < currentPage) {
                if (gLMapEntityAnnotation.hasDetails && (position > 0)) {
                    List<GLMapEntityAnnotation> list = new ArrayList<GLMapEntityAnnotation>();
                    for (int index = position; index >= 0; index--) {
                        a = annotations.get(index);
                        if (a instanceof GLMapEntityAnnotation) {
                            list.add(0, (GLMapEntityAnnotation) a);
                            if (((GLMapEntityAnnotation) a).hasExtra) {
                                break;
                            }
                        }
                    }
                    mapMoved = updateMapAnnotations((ArrayList<GLMapEntityAnnotation>) list);
                }
                // The second argument is true when the marker set changed or the entry lies
                // outside the area isInView checks.
                mapView.highlightAnnotation(gLMapEntityAnnotation.zOrder,
                        mapMoved || !isInView(mapView, gLMapEntityAnnotation));
                // Pan-and-zoom replaces vehicle following; LocationResetTask.onPostExecute
                // switches back to followVehicle.
                mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
            } else if (position > currentPage) {
                if (gLMapEntityAnnotation.hasExtra && (position < annotations.size())) {
                    List<GLMapEntityAnnotation> list = new ArrayList<GLMapEntityAnnotation>();
                    for (int index = position; index < annotations.size(); index++) {
                        a = annotations.get(index);
                        if (a instanceof GLMapEntityAnnotation) {
                            list.add((GLMapEntityAnnotation) a);
                            if (((GLMapEntityAnnotation) a).hasDetails) {
                                break;
                            }
                        }
                    }
                    mapMoved = updateMapAnnotations((ArrayList<GLMapEntityAnnotation>) list);
                }
                mapView.highlightAnnotation(gLMapEntityAnnotation.zOrder,
                        mapMoved || !isInView(mapView, gLMapEntityAnnotation));
                mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
            }
        }
        
        // Also updated for a same-position callback, which takes neither branch.
        currentPage = position;

    }   


    /**
     * The rectangle spans the whole map view, with its top lowered by a dimension resource in
     * landscape; updateMapAnnotations passes it to fitBounds.
     */
    public final Rect getVisibleRect(GLMapSurfaceView mapView) {
        int top = 0;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            top = activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTopLandscape);
        }
        int left = 0;
        int right = mapView.getWidth();
        int bottom = mapView.getHeight();

        Rect bound = new Rect();
        bound.set(left, top, right, bottom);

        return bound;
    }
    
    /**
     * Converts the screen corners (0, 10) and (width, height) to lat/lon, treating index 0 as
     * latitude and index 1 as longitude. The entry counts as in view when its latitude lies
     * between the bottom and top values and its longitude between the left and right values. A
     * null or short result from either conversion gives false.
     */
    public final boolean isInView(GLMapSurfaceView mapView, GLMapEntityAnnotation annotation) {
        boolean isInView = false;
        double[] leftTopLatLon = mapView.screenToLatLon(0, 10);
        double[] rightBottomLatLon = mapView.screenToLatLon(mapView.getWidth(), mapView.getHeight());
        if ((leftTopLatLon != null) && (rightBottomLatLon != null)
                && (leftTopLatLon.length >= 2) && (rightBottomLatLon.length >= 2)) {
            if ((annotation.position.lat <= leftTopLatLon[0])
                    && (annotation.position.lat >= rightBottomLatLon[0])) {
                if ((annotation.position.lon >= leftTopLatLon[1])
                        && (annotation.position.lon <= rightBottomLatLon[1])) {
                    isInView = true;
                }
            }
        }
        return isInView;
    }
    
    /**
     * Logs a place-details event only when the intent carries a non-empty trigger point. The
     * search id is null for sponsor ads and the entity id as a string otherwise. The distance is
     * measured from the service's best location, and category fields fall back to empty strings.
     */
    public final void reportAnnotation(GLMapEntityAnnotation entityAnnotation) {

        final String triggerPoint =  activity.getIntent().getStringExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name());
        final boolean sponsored = entityAnnotation.searchResult.isSponsorAd();
        final String searchId = sponsored ? null : entityAnnotation.searchResult.getEntity().entityId + "";
        final String searchTerm = entityAnnotation.searchResult.iid;
        CategoryNode category = (CategoryNode) activity.getIntent().getParcelableExtra(
                TabCallbacks.ExtraKey.searchCategory.name());
        Location loc = LocationService.INSTANCE.getBestLocation();
        double diffDistance = AppUtils.distanceToLocation(entityAnnotation.position, loc);
        final String displayLabel = category != null ? category.displayLabel : "";
        final String categoryId = category != null ? category.categoryId : "";
        if (triggerPoint != null && !triggerPoint.isEmpty()) {
            AnalyticsLogger.logPlaceDetails(triggerPoint, searchId, searchTerm,
                    sponsored, displayLabel, categoryId, diffDistance);
        }
    }

    /**
     * The result is true when the map had no annotations or its first annotation's zOrder differs
     * from the new list's first; onPageSelected uses it to request a move when highlighting. Every
     * entity annotation on the map is removed, iterating over a copy so removal does not change
     * the list being walked. Each new annotation is passed to hideAnnotation.
     */
    public boolean updateMapAnnotations(ArrayList<GLMapEntityAnnotation> newAnnotations) {
        GLMapSurfaceView mapView = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        boolean mapMoved =
                mapView.getAnnotations() == null || mapView.getAnnotations().isEmpty()
                || (!newAnnotations.isEmpty()
                        && mapView.getAnnotations().get(0).zOrder != newAnnotations.get(0).zOrder);
        if (mapView.getAnnotations() != null) {
            ArrayList<GLMapAnnotation> annotationsCopy = new ArrayList<GLMapAnnotation>(mapView.getAnnotations());                
            for (GLMapAnnotation a : annotationsCopy) {
                if (a instanceof GLMapEntityAnnotation) {
                    mapView.removeAnnotation(a);
                }
            }
        }
        
        double latspan = 0.0;
        double lonspan = 0.0;
        LatLon centerPosition = null;      
        
        // Ads are left out of the bounds. The first non-ad entry's rooftop point becomes the
        // center, and each span is the largest absolute difference from it.
        for (GLMapEntityAnnotation annotation : newAnnotations) {
            mapView.hideAnnotation(annotation);
            if (annotation.isAd) {
                continue;
            }
            if (centerPosition == null) {
                centerPosition = annotation.searchResult.getEntity().rooftopGeocode;
            }               
            double span1 = Math.abs(centerPosition.lat - annotation.searchResult.getEntity().rooftopGeocode.lat);
            double span2 = Math.abs(centerPosition.lon - annotation.searchResult.getEntity().rooftopGeocode.lon);
            if (latspan < span1) {
                latspan = span1;
            }
            if (lonspan < span2) {
                lonspan = span2;
            }
        }
        
        // With no non-ad entries, the map is not refitted. Otherwise the box is the center plus or
        // minus each span. For example, entries at (40.0, -75.0) and (40.2, -74.9) give spans 0.2
        // and 0.1, so fitBounds receives 40.2, -75.1, 39.8, -74.9.
        if (centerPosition != null) {
            maxLongitude = centerPosition.lat - latspan;
            maxLatitude = centerPosition.lon - lonspan;
            minLongitude = centerPosition.lat + latspan;
            minLatitude = centerPosition.lon + lonspan;
            
            Rect rect = getVisibleRect(mapView);
            mapView.fitBounds(minLongitude, maxLatitude, maxLongitude, minLatitude, rect);
        }
    
        return mapMoved;
    }
    
}
