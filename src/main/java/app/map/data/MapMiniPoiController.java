/*
 * Drives the mini POI pager that sits in a sliding panel under a map surface, and keeps its pages,
 * the map's entity annotations, the camera framing and the analytics events in step.
 * showSearchResults turns a search result container into GLMapEntityAnnotation objects page by
 * page and hands them to the pager adapter. onMiniPoiPageChanged then reframes the map around the
 * page of the newly visible item and calls showAnnotationDetails, which asks the activity for
 * detail, ETA or weather data. Map engine callbacks share the touch and zoom fields to tell pans
 * from zooms for logging, and they handle taps on traffic items and POI pins. Much of the shared
 * state is kept in the activity's intent extras.
 */
package app.map.data;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.types.ActionType;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.DetailLevel;
import app.analytics.events.ExpandState;
import app.analytics.events.GestureAction;
import app.analytics.events.ListingPageTracker;
import app.analytics.events.MapStyle;
import app.analytics.events.ScreenName;
import app.analytics.events.SearchTrigger;
import app.analytics.events.UserAction;
import app.config3.MapEngineConfig;
import app.config2.PlaceConfig;
import app.datastore.UserSettings;
import app.datastore.PoiHintCounter;
import app.datastore.SessionPreferences;
import app.datastore.StoreManager;
import app.analytics.event.EntityEventType;
import notification.config.NotificationParamKey;
import app.search.results.SearchCoordinator;
import app.search.results.SearchResultsHandler;
import app.dialog.request.TabCallbacks;
import app.map.bridge.MapRenderListener;
import app.map.bridge.PickableResult;
import app.map.bridge.TextTask;
import app.location.gps.LocationService;
import storage.PrefsStore;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.ResizeDetailLog;
import com.fenvovel.scout.log.Analytics.SwipeDetailLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.map.MapMiniPoiPagerAdapter;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.FilterViewPager;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;
import com.fenvovel.scout.widget.map.GLMapCurrentLocAnnotation;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import java.util.ArrayList;

/**
 * Class for handling things related to mini poi station
 *
 */
public class MapMiniPoiController implements MapRenderListener, FilterViewPager.OnPageSelectedListener {
    /**
     * Dash board pager
     */
    public FilterViewPager miniPoiPager;
    /**
     * Dash board pager container
     */
    public RelativeLayout miniPoiContainer;

    /**
     * Source of every view lookup, intent extra, resource and UI-thread post made here.
     */
    public MapActivity mapActivity;

    /**
     * Zoom level at the end of the last completed gesture, or the value onTilt last reported; move
     * events compare against it to detect a zoom.
     */
    public float lastZoomLevel;
    /**
     * Set by any move event and cleared on click or cancel; it decides whether a pan is logged and
     * whether onTilt logs a pinch or a double tap.
     */
    public boolean touchMoved = false;
    /**
     * Screen name sent with every pan, zoom and traffic analytics event from this controller.
     */
    public String entryPoint = ScreenName.PLACE_DETAILS.name();
    /**
     * Scratch flag that createAnnotations resets for each result before passing it to the marker
     * constructor.
     */
    public boolean isSponsorResult = false;

    /**
     * Latched true during a gesture once the zoom level differs from lastZoomLevel, so that
     * gesture is not logged as a pan.
     */
    public boolean zoomChanged = false;
    /**
     * Set by onTilt so that the next click or cancel keeps the zoom level onTilt stored instead of
     * reading it back from the surface.
     */
    public boolean zoomByUser = false;
    /**
     * Stays true until the first click or cancel, so no zoom change is detected before
     * lastZoomLevel has been refreshed by a finished gesture.
     */
    public boolean firstTouch = true;

    /**
     * Pager position shown last; it starts at -1, so the first page change always counts as a
     * forward move (LEFT gesture).
     */
    public int currentIndex = -1;
    public int savedPendingCount;

    /**
     * Whether the panel was last seen expanded, so that an ANCHORED state can be logged as a
     * collapse (coming from expanded) or an expand (coming from collapsed).
     */
    public boolean wasExpanded = false;

    public MapMiniPoiController(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
        // If the surface view is not found, lastZoomLevel keeps its default of 0 until the first
        // gesture or tilt updates it.
        final GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
        if (mapSurfaceView != null) {
            lastZoomLevel = mapSurfaceView.getZoomLevel();
        }

    }

    /**
     * show search results to the mini poi panel
     *
     * @param commonSearchResultContainer the results to show
     * @param index                       the index of the poi item shall be opened
     * @param addToExisting               - if true - the mini poi adapter is cleared first
     */
    public void showSearchResults(final CommonSearchResultContainer commonSearchResultContainer, int index, boolean addToExisting) {
        // Nothing is looked up or changed for a missing or empty container, so the pager fields
        // keep their earlier values.
        if (commonSearchResultContainer == null || commonSearchResultContainer.isEmpty()) {
            return;
        }
        // The pager and container are looked up again on each call; showAnnotationDetails and
        // onMiniPoiPageChanged treat a non-null miniPoiPager as the sign that results were shown.
        miniPoiPager = (FilterViewPager) mapActivity.findViewById(R.id.staticMap0MiniPoiViewPager);
        this.miniPoiContainer = (RelativeLayout) mapActivity.findViewById(R.id.staticMap0MiniPoiContainer);

        // Touches on the surrounding container are forwarded to the pager, so a swipe that starts
        // outside the pager still turns its pages.
        miniPoiContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return miniPoiPager.dispatchTouchEvent(event);
            }
        });

        // With addToExisting the activity clears the adapter before any annotations are built.
        if (addToExisting) {
            mapActivity.clearMiniPoiAdapter();
        }

        // The adapter is created only once; this controller registers as the page listener at the
        // same moment, so the listener is never registered twice.
        MapMiniPoiPagerAdapter adapter = (MapMiniPoiPagerAdapter) miniPoiPager.getAdapter();
        if (adapter == null) {
            adapter = new MapMiniPoiPagerAdapter(mapActivity);
            miniPoiPager.setAdapter(adapter);
            miniPoiPager.setOnPageChangeListener(this);
         }

        // Merged list of organic results and ads; positions in this list are the indices used by
        // the pager, the intent extras and createAnnotations.
        ArrayList<CommonSearchResult> searchResults = commonSearchResultContainer.getMergedResults();

        int pageCount = commonSearchResultContainer.pageCount;
        int paggeStartPos = 0;
        // The index saved in the intent wins; when it is absent (-1), the position comes from
        // getPageEnd of the container's page (page 0 when pageIndex is zero or negative).
        int currPosition = mapActivity.getIntent().getIntExtra(MapActivity.ExtraKey.placeResultCurrentIndex.name(), -1);
        paggeStartPos = commonSearchResultContainer.pageIndex <= 0 ? commonSearchResultContainer.getPageEnd(0) :
                commonSearchResultContainer.getPageEnd(commonSearchResultContainer.pageIndex);

        if (currPosition < 0) {
            currPosition = paggeStartPos;
        }
        // Moves the container's pageIndex to the page holding currPosition; the current-page
        // bounds computed further down depend on this.
        commonSearchResultContainer.setPageForPosition(currPosition);

        // A caller index of zero or below means no explicit choice, so the saved or page-derived
        // position is used.
        if (index <= 0) {
            index = currPosition;
        }

        // First build: each page from 0 to pageCount - 1 is turned into markers starting at its
        // getPageStart position and appended, so adapter order follows page order.
        if (adapter.annotations.size() <= 0 && pageCount > 0) {
            int pageStartPos;
            // initialize it first
            for (int i = 0; i < pageCount; i++) {
                pageStartPos = commonSearchResultContainer.getPageStart(i);
                // The page size is parsed from a configuration string, so a missing or non-numeric
                // property throws NumberFormatException here.
                ArrayList<GLMapEntityAnnotation> annotations = createAnnotations(pageStartPos, Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")), searchResults);
                adapter.annotations.addAll(annotations);
            }
        } else {
            // from a pending call, need to merge newly came result
            if (adapter.hasMoreAnnotation()) {
                // The placeholder for further results is dropped first, so new pages follow
                // straight after the last real annotation.
                adapter.removeMoreAnnotations();
            }

            int loadedResult = 0;
            int pageSize = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
            // When the container holds sponsor ads, each page spans the organic page size plus the
            // configured ads per page; for example 10 + 2 gives 12.
            int searchResultSize = commonSearchResultContainer.hasSponsorAds() ? pageSize + Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.sponsor.ads.per.page")) : pageSize;
            loadedResult = searchResults.size();
            // New pages are counted only from results not yet shown. For example, 40 merged
            // results against 24 annotations passes 16 results at size 12 to pageCountFor.
            int newPageCount = CommonSearchResultContainer.pageCountFor(loadedResult - adapter.annotations.size(), searchResultSize);
            // Only the trailing newPageCount pages are built; for example pageCount 4 with
            // newPageCount 2 builds pages 2 and 3.
            int newPageStartIndex = pageCount - newPageCount;

            int pageStartPos;
            for (int i = newPageStartIndex; i < pageCount; i++) {
                pageStartPos = commonSearchResultContainer.getPageStart(i);
                ArrayList<GLMapEntityAnnotation> annotations = createAnnotations(pageStartPos, Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")), searchResults);
                adapter.annotations.addAll(annotations);
            }
        }
        // Bounds of the container's current page: its start, and its length taken as the distance
        // to the next page's start.
        int pageStartPos = commonSearchResultContainer.getPageStart(commonSearchResultContainer.pageIndex);
        int resultIndexInPage = commonSearchResultContainer.getPageStart(commonSearchResultContainer.pageIndex + 1) - pageStartPos;
        // Framing and logging happen only when index lies inside the current page. For example,
        // with starts 10 and 20, index 13 qualifies and becomes item 3 of the page.
        if (index >= pageStartPos && index - pageStartPos < resultIndexInPage && pageStartPos < searchResults.size()) {
            int pageSize = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
            // A separate marker list for this page is built for framing only; the adapter's own
            // annotations are left untouched.
            ArrayList<GLMapEntityAnnotation> currPageMarkers = createAnnotations(pageStartPos, pageSize, searchResults);

            int currentPageIndex = index - pageStartPos;
            GLMapEntityAnnotation targetAnnotation = currPageMarkers.get(currentPageIndex);
            // The chosen marker is enabled before the map is framed around the page.
            targetAnnotation.enabled = true;
            // Replaces the entity annotations on the surface with this page's markers and moves
            // the camera to them.
            zoomToAnnotations(currPageMarkers, targetAnnotation);
            ListingPageTracker.Holder.instance.attachToActivity(mapActivity);
            String trigger = mapActivity.getIntent().getStringExtra(MapActivity.ExtraKey.placeDetailsTrigger.name());
            // No place-details event is logged while a search is still pending for a ONEBOX
            // trigger.
            if (!(mapActivity.isSearchPending && SearchTrigger.ONEBOX.name().equals(trigger))) {
                // For an ad the logged value is null; otherwise it is the entity id as text.
                String entityType = targetAnnotation.isAd ? null : targetAnnotation.searchResult.getEntity().entityId + "";
                String searchResultId = targetAnnotation.searchResult.iid;
                CategoryNode category = (CategoryNode) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());

                Location location = LocationService.INSTANCE.getBestLocation();
                double distanceTo = AppUtils.distanceToLocation(targetAnnotation.position, location);
                // A missing category is logged as empty id and label rather than skipped.
                String categoryId = category == null ? "" : category.categoryId;
                String categoryName = category == null ? "" : category.displayLabel;
                // Only calls carrying a non-empty trigger extra produce a place-details event.
                if (trigger != null && !trigger.isEmpty()) {
                    AnalyticsLogger.logPlaceDetails(trigger, entityType, searchResultId, targetAnnotation.isAd, categoryName, categoryId, distanceTo);
                }

            }
        }
        // The adapter is notified before setCurrentItem, so the pager knows about newly added
        // pages when it moves to index.
        adapter.notifyDataSetChanged();
        // Records an impression for the result at index in the merged list.
        SearchResultsHandler.openResult(mapActivity.getIntent(),
                index,
                EntityEventType.Impression,
                ActionType.impression,
                "MapView",
                searchResults);

        miniPoiPager.setCurrentItem(index);
        // The saved index is consumed under the activity's intentLock, so a later call falls back
        // to the page-derived position instead of reusing it.
        synchronized (mapActivity.intentLock) {
            mapActivity.getIntent().removeExtra(MapActivity.ExtraKey.placeResultCurrentIndex.name());
        }
        // Remembered so that the next onMiniPoiPageChanged can tell a forward move from a backward
        // one.
        this.currentIndex = index;
    }


    /**
     * compute the visible rect in map surface view
     */
    public final Rect computeVisibleRect(GLMapSurfaceView mapSurfaceView) {
        // Starts with the full surface height; only a visible, collapsed panel shortens it.
        int mapBottom = mapSurfaceView.getHeight();
        SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
        if (dragViewContainer != null) {
            int staticMap0MiniPoiContainerCollapsedHeight = mapActivity.getResources().getDimensionPixelSize(R.dimen.staticMap0MiniPoiContainerCollapsedHeight);
            if (!dragViewContainer.isPanelVisible()) {
                mapBottom = mapSurfaceView.getHeight();
            } else if (SlidingUpPanelLayout.SlideState.COLLAPSED.equals(dragViewContainer.getSlideState())) {
                // For example, a 1200px surface with a 300px collapsed panel gives a visible rect
                // of width by 900; expanded or anchored panels leave the full height.
                mapBottom = mapSurfaceView.getHeight() - staticMap0MiniPoiContainerCollapsedHeight;
            }
        }
        // left alignment, so left = 0
        Rect visibleRect = new Rect(0, 0, mapSurfaceView.getWidth(), mapBottom);
        return visibleRect;
    }

    public ArrayList<GLMapEntityAnnotation> getMiniPoiAnnotations() {
        // Returns a new list holding only the entity annotations from the adapter; it is empty
        // when no adapter exists yet.
        ArrayList<GLMapEntityAnnotation> markers = new ArrayList<GLMapEntityAnnotation>();
        FilterViewPager viewpager = (FilterViewPager) mapActivity.findViewById(R.id.staticMap0MiniPoiViewPager);
        MapMiniPoiPagerAdapter adapter = (MapMiniPoiPagerAdapter) viewpager.getAdapter();
        if (adapter != null && adapter.annotations != null) {
            for (GLMapAnnotation marker : adapter.annotations) {
                if (marker instanceof GLMapEntityAnnotation) {
                    markers.add((GLMapEntityAnnotation) marker);
                }
            }
        }

        return markers;
    }

    /**
     * get current showing annotation
     */
    public GLMapEntityAnnotation getCurrentAnnotation() {
        FilterViewPager viewpager = (FilterViewPager) mapActivity.findViewById(R.id.staticMap0MiniPoiViewPager);
        MapMiniPoiPagerAdapter adapter = (MapMiniPoiPagerAdapter) viewpager.getAdapter();
        // Null when there is no adapter or annotation list, when the pager position is past the
        // end of the list, or when the item there is not an entity annotation.
        if (adapter == null || adapter.annotations == null
                || adapter.annotations.size() <= viewpager.getCurrentItem()) {
            return null;
        }
        GLMapAnnotation annotation = adapter.annotations.get(viewpager.getCurrentItem());
        if (annotation instanceof GLMapEntityAnnotation) {
            return (GLMapEntityAnnotation) annotation;
        }

        return null;
    }

    /**
     * get current entity
     */
    public Entity getCurrentEntity() {
        GLMapEntityAnnotation annotation = getCurrentAnnotation();
        // Each link in the annotation, search result and entity chain is checked, so a caller gets
        // null rather than an exception.
        if (annotation != null && annotation.searchResult != null && annotation.searchResult.getEntity() != null) {
            return annotation.searchResult.getEntity();
        }

        return null;
    }

    public String styleForRenderMode(GLMapSurfaceView.RenderMode renderMode) {
        // Heading-up variants map to the same style as their base mode; any render mode not listed
        // yields the empty string.
        String mapStyle = "";
        if (renderMode == GLMapSurfaceView.RenderMode.m3d
                || renderMode == GLMapSurfaceView.RenderMode.m3dHeadingUp) {
            mapStyle = MapStyle.MAP_STYLE_3D.toString();
        } else if (renderMode == GLMapSurfaceView.RenderMode.m2d
                || renderMode == GLMapSurfaceView.RenderMode.m2dHeadingUp) {
            mapStyle = MapStyle.MAP_STYLE_2D.toString();
        } else if (renderMode == GLMapSurfaceView.RenderMode.m2dNorthUp) {
            mapStyle = MapStyle.MAP_STYLE_2D_NORTH.toString();
        }

        return mapStyle;
    }

    /**
     * Map engine touch callback. It updates the pan and zoom tracking fields on every event, then
     * handles a click on a traffic item or on a POI pin. It returns true only for click events.
     */
    @Override
    public boolean onAnnotationTap(final GLMapAnnotation.TouchEvent touchEvent, PickableResult pickableResult, final GLMapAnnotation poiAnnotation) {
        final GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
        if (touchEvent == GLMapAnnotation.TouchEvent.move) {
            touchMoved = true;

            float currZoomLevel = mapSurfaceView.getZoomLevel();
            // The zoom change is latched once per gesture and never before the first completed
            // gesture.
            if (!firstTouch && lastZoomLevel != currZoomLevel && !zoomChanged) {
                zoomChanged = true;
            }
        } else if (touchEvent == GLMapAnnotation.TouchEvent.cancel || touchEvent == GLMapAnnotation.TouchEvent.click) {
            GLMapSurfaceView mapSurfaceView2 = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
            // A pan is logged only when the finger moved and the zoom stayed the same; for
            // example, a one-finger drag gives touchMoved true and zoomChanged false.
            if (touchMoved && !zoomChanged && mapSurfaceView2 != null) {
                Location location = LocationService.INSTANCE.getBestLocation();
                LatLon loc = new LatLon();
                loc.lat = location.getLatitude();
                loc.lon = location.getLongitude();
                AnalyticsLogger.logPanMap(entryPoint, mapSurfaceView2.getZoomLevel(), loc, styleForRenderMode(mapSurfaceView2.getMapRenderMode()));
            }

            touchMoved = false;
            zoomChanged = false;
            // If onTilt already reported a zoom during this gesture, its value is kept; otherwise
            // the surface's current level becomes the baseline. All gesture flags are then reset
            // for the next touch.
            if (!zoomByUser) {
                lastZoomLevel = mapSurfaceView2.getZoomLevel();
            }
            zoomByUser = false;
            firstTouch = false;
        }

        // A finger down switches the surface to pan-and-zoom and refreshes the static map icon on
        // the UI thread.
        if (touchEvent == GLMapAnnotation.TouchEvent.down) {
            mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
            mapActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mapActivity.updateStaticMapIcon(true);
                }
            });
        }

        if (pickableResult != null) {
            // only a click on the picked result is handled
            if (touchEvent != GLMapAnnotation.TouchEvent.click) {
                return false;
            }
            final boolean isIncident;
            int title = 0;
            // Only speed traps, speed cameras and traffic cameras are treated as non-incidents;
            // any other type, including null, counts as an incident.
            if ("SPEED TRAP".equalsIgnoreCase(pickableResult.getIncidentType()) || "SPEED CAMERA".equalsIgnoreCase(pickableResult.getIncidentType())) {
                title = R.string.mapTrafficSpeedTrapTitle;
                isIncident = false;
            } else if ("TRAFFIC CAMERA".equalsIgnoreCase(pickableResult.getIncidentType())) {
                title = R.string.mapTrafficCameraTitle;
                isIncident = false;
            } else {
                title = R.string.mapTrafficIncidentTitle;
                isIncident = true;
            }
            // For example, message "Accident" with cross streets "Main St & 1st" becomes
            // "Accident\nMain St & 1st"; a blank message gets no newline.
            String message = pickableResult.getMessage();
            if (message == null) {
                message = "";
            }
            if (!message.trim().isEmpty()) {
                message += "\n";
            }
            if (pickableResult.getCrossStreets() != null) {
                message += pickableResult.getCrossStreets();
            }

            Bitmap trafficIcon = MapEngineConfig.instance.getTrafficIcon(pickableResult.getIncidentType());
            // Only incidents store their type and text in the intent and send a traffic-details
            // event.
            if (isIncident) {
                mapActivity.getIntent().putExtra(NotificationParamKey.incidentType.name(), pickableResult.getIncidentType());
                mapActivity.getIntent().putExtra(NotificationParamKey.trafficMessage.name(), message);
                AnalyticsLogger.logTrafficDetails(UserAction.CLICK.name(), pickableResult.getIncidentType(), message, entryPoint);
            }
            // Incidents are tagged "trafficDetail" for the bubble; cameras and speed traps pass an
            // empty type.
            final String bubbleType = isIncident ? "trafficDetail" : "";
            final String bubbleMessage = message;
            final int titleId = title;
            mapActivity.runOnUiThread(new IncidentInfoRunnable(this, bubbleType, trafficIcon, titleId, bubbleMessage));
        } else {
            if (touchEvent != GLMapAnnotation.TouchEvent.click) {
                return false;
            }
            // Taps on the current-location marker are excluded from the POI handling.
            if (poiAnnotation != null && !(poiAnnotation instanceof GLMapCurrentLocAnnotation)) {
                // need to show a notification on the UI that user shall swipe up to show the item details
                StoreManager storeManager = StoreManager.INSTANCE;
                StoreManager.StoreId storeType = StoreManager.StoreId.entertainment_preferences;
                PrefsStore tvStore;
                // The store is fetched under the StoreManager lock; the tap counter reads as 0
                // when it was never written.
                synchronized (storeManager) {
                    tvStore = storeManager.getStore(storeType);
                }
                int count = tvStore.readInt(PoiHintCounter.tap_poi_annotation_times.name(), 0);

                // The counter stops at 3. Taps read 0, 1 and 2, write 1, 2 and 3, and later taps
                // leave 3 unchanged.
                if (count <= 2) {
                    count++;
                    synchronized (storeManager) {
                        tvStore = storeManager.getStore(storeType);
                    }
                    tvStore.editor.putInt(PoiHintCounter.tap_poi_annotation_times.name(), count);
                    synchronized (storeManager) {
                        tvStore = storeManager.getStore(storeType);
                    }
                    tvStore.commit();
                }

                // Because of the counter, the swipe instruction can appear only on the second POI
                // tap, and only when the intent extra is absent or true.
                final boolean showSwipeInstruction = mapActivity.getIntent().getBooleanExtra(
                        MapActivity.ExtraKey.isDisplaySwipePoiInstruction.name(), true) && count == 2;

                // show map data holder
                mapActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The panel's visibility is sampled before it is shown, so a tap that
                        // first reveals the panel never opens the result.
                        SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
                        boolean visible = dragViewContainer.isPanelVisible();
                        if (!visible) {
                            ensureLayoutShown();
                        }

                        if (poiAnnotation instanceof GLMapEntityAnnotation) {
                            String mixedSearchId = mapActivity.getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                            Location location = LocationService.INSTANCE.getBestLocation();
                            int distance = AppUtils.distanceToLocation(poiAnnotation.position, location);
                            CommonSearchResult sr = ((GLMapEntityAnnotation) poiAnnotation).searchResult;
                            String entityId = sr.iid;
                            sr.getEntity();
                            AnalyticsLogger.logPinDetails(UserAction.CLICK.name(), entityId, distance, mapActivity.isSearchPending);

                            FilterViewPager vp = (FilterViewPager) mapActivity.findViewById(R.id.staticMap0MiniPoiViewPager);
                            MapMiniPoiPagerAdapter adpt = (MapMiniPoiPagerAdapter) vp.getAdapter();
                            ArrayList<GLMapAnnotation> as = adpt.annotations;

                            // The pager page is found by matching zOrder; pos stays -1 when no
                            // annotation in the adapter matches.
                            int pos = -1;
                            for (int i = 0; i < as.size(); i++) {
                                if (as.get(i).zOrder == poiAnnotation.zOrder) {
                                    pos = i;
                                    break;
                                }
                            }
                            // A tap on a pin that is not the current page, is disabled, was hidden
                            // or is tapped while offline only moves the pager to that pin without
                            // animation. A second tap on the current, enabled pin with the panel
                            // visible and the device online opens the result.
                            if (vp.getCurrentItem() != pos || !poiAnnotation.enabled || !visible || !TnConnectivityManager.getInstance().isNetworkAvailable()) {
                                vp.setCurrentPage(pos, false);

                            } else {
                                // The full result container comes from the intent; the click is
                                // recorded for the pin's zOrder before the map is relaunched with
                                // the same search.
                                CommonSearchResultContainer commonResultContainer = (CommonSearchResultContainer) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                                ArrayList<CommonSearchResult> allSearchResults = commonResultContainer.getMergedResults();

                                //handle the search result click event
                                SearchResultsHandler.openResult(mapActivity.getIntent(),
                                        poiAnnotation.zOrder,
                                        EntityEventType.Detail,
                                        ActionType.click,
                                        "MapView",
                                        allSearchResults);

                                CategoryNode currentCategory = (CategoryNode) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                                MapActivity.launchMapWithSearch(mapActivity, currentCategory, null, mixedSearchId, poiAnnotation.zOrder, commonResultContainer, true, 1, false);
                            }
                        }

                        // Instruction mode locks map interaction, shows the instruction overlay,
                        // makes the photo container unclickable and disables panel sliding.
                        if (showSwipeInstruction) {
                            MapActivity context = mapActivity;
                            context.panelMode = MapActivity.PanelMode.swipe;
                            View miniPoiInstruction = context.findViewById(R.id.miniPoiInstruction);
                            View titlePart = context.findViewById(R.id.poiInstructionTitlePart);
                            View mapPart = context.findViewById(R.id.poiInstructionMapPart);
                            GLMapSurfaceView mapView = (GLMapSurfaceView) context.findViewById(R.id.commonMapSurfaceView);
                            mapView.setInteractionLocked(true);
                            ImageButton gotButton = (ImageButton) context.findViewById(R.id.gotButton);
                            ImageView pullUpGuestureAnimation = (ImageView) context.findViewById(R.id.poiInstructionPullUpGesture);
                            ImageView swipeUpGesture = (ImageView) context.findViewById(R.id.poiInstructionSwipeGesture);

                            miniPoiInstruction.setVisibility(View.VISIBLE);
                            titlePart.setVisibility(View.VISIBLE);
                            mapPart.setVisibility(View.VISIBLE);

                            // panelMode was set to swipe just above, so the swipe case is the one
                            // taken.
                            switch (mapActivity.panelMode) {
                                case swipe:
                                    gotButton.setImageResource(R.drawable.poi_instruction_swipe_button);
                                    pullUpGuestureAnimation.setVisibility(View.GONE);
                                    swipeUpGesture.setVisibility(View.VISIBLE);
                                    break;

                            }
                            View photoContainer = context.findViewById(R.id.placeDetail0Drive);
                            if (photoContainer != null) {
                                photoContainer.setClickable(false);
                            }
                            context.slidingPanel.setSlidingEnabled(false);
                        }
                        return;
                    }
                });
            } else if (mapSurfaceView.getHighlightAnnotationId() == Integer.MAX_VALUE) {
                // A click that hits no POI pin (or only the location marker) restores the
                // collapsed layout only when the surface reports Integer.MAX_VALUE as the
                // highlight id.
                mapActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restoreMapLayout();
                    }
                });
            }
        }

        return true;
    }

    /**
     * Builds markers from pageStartIndex onward until perPageSize results for which isOrganicAds()
     * is true have been taken. Other results are included without using up the quota, so a page
     * can return more markers than perPageSize.
     */
    public ArrayList<GLMapEntityAnnotation> createAnnotations(int pageStartIndex, int perPageSize, ArrayList<CommonSearchResult> searchResults) {
        ArrayList<GLMapEntityAnnotation> markers = new ArrayList<GLMapEntityAnnotation>();
        int pageCount = 0;
        // For example, perPageSize 2 over organic, sponsor, organic, organic gives three markers
        // (indices 0 to 2), because the sponsor result does not count.
        for (int index = pageStartIndex; index < searchResults.size() && pageCount < perPageSize; index++) {
            CommonSearchResult result = searchResults.get(index);
            // for non-ad pageCount will increment one
            isSponsorResult = false;
            if (!result.isOrganicAds()) {
                if (result.isSponsorAd()) {
                    isSponsorResult = true;

                }
            } else {
                pageCount++;
            }

            // Each marker carries its absolute position in the merged list, not its position
            // within the page.
            GLMapEntityAnnotation mapMarker = new GLMapEntityAnnotation(
                    mapActivity,
                    index,
                    result,
                    isSponsorResult);
            markers.add(mapMarker);
        }
        // The first marker is flagged hasExtra and the last hasDetails; onMiniPoiPageChanged uses
        // them as the start and end of a page. A single-marker page gets both flags.
        if (markers.isEmpty() == false) {
            markers.get(0).hasExtra = true;
            markers.get(markers.size() - 1).hasDetails = true;
        }

        return markers;
    }

    /**
     * show annotation Details
     *
     * @param targetAnnotation the annotation whose details are shown
     */
    public void showAnnotationDetails(GLMapEntityAnnotation targetAnnotation) {
        // Null input is ignored.
        if (targetAnnotation == null) {
            return;
        }

        // Nothing happens until showSearchResults has set the pager.
        if (miniPoiPager != null) {
            // The annotation is stored in the intent so that the activity's navigateTo actions can
            // read it.
            mapActivity.putParcelableExtra(MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name(), targetAnnotation);
            // The entity checks use the pager's current item through getCurrentEntity, not the
            // annotation passed in.
            Entity targetEntity = getCurrentEntity();
            if (targetEntity != null) {
                // An inactive entity outside the sponsored categories always leads to poiDetail;
                // when it is a sponsor ad and the device is online, adsDetail is requested first.
                if (!targetEntity.active && !isSponsoredCategory()) {
                    if (!targetAnnotation.searchResult.isSponsorAd() || !TnConnectivityManager.getInstance().isNetworkAvailable()) {
                    } else {
                        mapActivity.navigateTo(MapActivity.MapAction.adsDetail.name());
                    }
                    mapActivity.navigateTo(MapActivity.MapAction.poiDetail.name());
                }

                // Ratings: a disabled entity goes to reviewRatings when online; otherwise the
                // rating loading flag follows enabled.
                if (!targetEntity.enabled && TnConnectivityManager.getInstance().isNetworkAvailable()) {
                    mapActivity.navigateTo(MapActivity.MapAction.reviewRatings.name());
                } else if (targetEntity.enabled) {
                    mapActivity.setPoiRatingLoading(true);
                } else {
                    mapActivity.setPoiRatingLoading(false);
                }
            }

            boolean fetchGeoCode = false;
            // A do-while(false) block that can be left early: an existing address or a missing
            // entity leaves fetchGeoCode false.
            do {
                if (targetAnnotation.address != null) {
                    break;
                }

                Entity entity = getCurrentEntity();
                if (entity == null) {
                    break;
                }
                Location location = LocationService.INSTANCE.getBestLocation();
                int distanceToCity = AppUtils.distanceToLocation(entity.rooftopGeocode, location);
                // An ETA is requested only for distances over 750 and under 1000 miles converted
                // to meters; for example, 5000 gives true and 500 gives false.
                fetchGeoCode = distanceToCity > 750 && distanceToCity < AppUtils.milesToMeters(1000.0);
            } while (false);

            // Known or out-of-range distances only refresh the drive text; a needed fetch is
            // skipped entirely while offline.
            if (!fetchGeoCode) {
                mapActivity.updateDriveText();
            } else {
                if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
                    mapActivity.putParcelableExtra(MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name(), targetAnnotation);
                    mapActivity.navigateTo(MapActivity.MapAction.requestETA.name());
                }
            }

            do {
                // Weather is requested when the weatherCode or temperature is missing and the device is
                // online, and the view is updated only when both are present. When data is missing
                // and the device is offline, nothing happens.
                if (targetAnnotation.weatherCode == null || targetAnnotation.temperature == null) {
                    if (TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager.getInstance().isNetworkAvailable()) {
                        mapActivity.putParcelableExtra(MapActivity.ExtraKey.placeResultCurrentIndexAnnotation.name(), targetAnnotation);
                        mapActivity.navigateTo(MapActivity.MapAction.requestWeather.name());
                    }
                    break;
                }
                mapActivity.updateWeatherInfo();
            } while (false);


        }
    }

    /**
     * restore map layout to collapsed state
     */
    public void restoreMapLayout() {
        // A visible expanded or anchored panel is collapsed and the current pin stays highlighted;
        // a visible panel in any other state has its child hidden and the map offset reset.
        SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
        if (dragViewContainer.isPanelVisible()) {
            GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
            if (dragViewContainer.getSlideState() == SlidingUpPanelLayout.SlideState.EXPANDED || dragViewContainer.getSlideState() == SlidingUpPanelLayout.SlideState.ANCHORED) {
                GLMapAnnotation currMarker = getCurrentAnnotation();
                if (currMarker != null) {
                    // The current marker is highlighted again before collapsing, so the map keeps
                    // showing the selected pin.
                    mapSurfaceView.highlightAnnotation(currMarker.zOrder, true);
                }

                dragViewContainer.collapsePanel();
            } else {
                View miniPoiContainer = dragViewContainer.panelChild;
                if (miniPoiContainer != null) {
                    miniPoiContainer.setVisibility(View.GONE);
                    // The layout is requested after hiding the child, so the panel re-measures
                    // without it.
                    dragViewContainer.requestLayout();
                }
                mapSurfaceView.setMapViewVerticalOffset(0);
            }
        }

        // Whatever the panel state, the logo and provider views are made visible again and given
        // the standard bottom margin.
        View localIconContainer = mapActivity.findViewById(R.id.staticMap0LocalIconContainer);
        localIconContainer.setVisibility(View.VISIBLE);
        localIconContainer.setPadding(
                localIconContainer.getPaddingLeft(),
                localIconContainer.getPaddingTop(),
                localIconContainer.getPaddingRight(),
                mapActivity.getResources().getDimensionPixelOffset(R.dimen.commonMapScoutLogoLayoutMarign)
        );

        View mapProviderLayout = mapActivity.findViewById(R.id.commonMapProvider);
        mapProviderLayout.setVisibility(View.VISIBLE);
        mapProviderLayout.setPadding(
                mapProviderLayout.getPaddingLeft(),
                mapProviderLayout.getPaddingTop(),
                mapProviderLayout.getPaddingRight(),
                mapActivity.getResources().getDimensionPixelOffset(R.dimen.commonMapScoutLogoLayoutMarign)
        );
    }

    /**
     * the current category is one of the sponsor ads category
     */
    public boolean isSponsoredCategory() {
        // False when the intent carries no category; otherwise the category id must be one of the
        // search coordinator's price category codes.
        CategoryNode location = (CategoryNode) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        return location != null && SearchCoordinator.priceCategoryCodes.contains(location.categoryId);
    }

    /**
     * log a resize of the detail panel for the current annotation
     */
    public void logResizeDetail() {
        // No event is sent when the panel layout, the current annotation or the category is
        // missing.
        SlidingUpPanelLayout dragViewContainer = (SlidingUpPanelLayout) mapActivity.findViewById(R.id.sliding_layout);
        if (dragViewContainer == null) {
            return;
        }
        GLMapEntityAnnotation currAnnotation = getCurrentAnnotation();
        if (currAnnotation != null) {
            Location location = LocationService.INSTANCE.getBestLocation();
            CategoryNode category = (CategoryNode) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            Entity targetEntity = null;
            double distance = AppUtils.distanceToLocation(currAnnotation.position, location);

            if (category == null) {
                return;
            }
            String expandState = null;
            String detailLevel = null;
            // Through wasExpanded, a move from EXPANDED to ANCHORED logs COLLAPSE and a move from
            // COLLAPSED to ANCHORED logs EXPAND. After ANCHORED, wasExpanded is true, so a
            // repeated ANCHORED logs COLLAPSE. Other states leave both values null.
            switch (dragViewContainer.getSlideState()) {

                case EXPANDED:
                    wasExpanded = true;
                    expandState = ExpandState.EXPAND.name();
                    detailLevel = DetailLevel.FULL.name();
                    break;
                case COLLAPSED:
                    wasExpanded = false;
                    expandState = ExpandState.COLLAPSE.name();
                    detailLevel = DetailLevel.SMALL.name();
                    break;
                case ANCHORED:
                    expandState = wasExpanded ? ExpandState.COLLAPSE.name() : ExpandState.EXPAND.name();
                    wasExpanded = true;
                    detailLevel = DetailLevel.MID.name();
                    break;
            }
            if (currAnnotation.searchResult != null) {
                targetEntity = currAnnotation.searchResult.getEntity();
            }

            boolean isAd = currAnnotation.isAd;
            ResizeDetailLog log = new ResizeDetailLog();
            log.action = expandState;
            log.size = detailLevel;
            // meters to miles
            log.distance = distance * 0.000621371192;
            log.category = category.displayLabel;
            log.sponsored = isAd;
            // The entity id is null when the annotation has no search result or entity.
            log.entityId = targetEntity != null ? targetEntity.entityId : null;
            log.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
            AnalyticsLogger.logEvent(log);
        }
    }

    public void fitMapToAnnotations(ArrayList<GLMapEntityAnnotation> markers, GLMapEntityAnnotation currentAnnotation) {
        // Nothing moves when there is no current annotation or it has no position.
        if (currentAnnotation == null || currentAnnotation.position == null) {
            return;
        }
        final GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
        LatLon currPoint = currentAnnotation.position;
        // Bounds are fitted only for two or more markers; with null or a single marker the map
        // just moves to the current point.
        if (markers != null && markers.size() > 1) {

            double latDiffMax = 0.0;
            double lonDiffMax = 0.0;
            double latDiff;
            double lonDiff;

            for (GLMapEntityAnnotation marker : markers) {

                // Ads and markers without a search result or rooftop geocode do not widen the box.
                if (marker.searchResult == null || marker.isAd || marker.searchResult.getEntity().rooftopGeocode == null) {
                    continue;
                }
                latDiff = Math.abs(currPoint.lat - marker.searchResult.getEntity().rooftopGeocode.lat);
                lonDiff = Math.abs(currPoint.lon - marker.searchResult.getEntity().rooftopGeocode.lon);
                if (latDiffMax < latDiff) latDiffMax = latDiff;
                if (lonDiffMax < lonDiff) lonDiffMax = lonDiff;
            }

            if (currPoint != null) {
                // Box symmetric about the current point. For example, current (10, 20) with
                // markers at (10.2, 19.9) and (9.9, 20.3) gives lat spread 0.2 and lon spread 0.3,
                // so the fit spans 9.8 to 10.2 and 19.7 to 20.3.
                mapSurfaceView.fitBounds(
                        currPoint.lat + latDiffMax,
                        currPoint.lon - lonDiffMax,
                        currPoint.lat - latDiffMax,
                        currPoint.lon + lonDiffMax,
                        computeVisibleRect(mapSurfaceView));

            }

        }
        // The move to the current point follows any fit, so the selected place ends up in the
        // centre.
        mapSurfaceView.moveTo(currPoint, 0);
    }

    @Override
    public void onGesture(GLMapSurfaceView.MapGesture mapGesture) {
    }

    @Override
    public void onScale(double v) {

    }

    /**
     * The reported value is used as a zoom level. It is logged as a pinch when a move happened in
     * the current gesture, otherwise as a double tap, and then stored as the new baseline.
     */
    @Override
    public void onTilt(float v) {
        mapActivity.runOnUiThread(new MapRefreshRunnable(this, false, v));
        Location location = LocationService.INSTANCE.getBestLocation();
        LatLon loc = new LatLon();
        loc.lat = location.getLatitude();
        loc.lon = location.getLongitude();

        if (!touchMoved) {
            AnalyticsLogger.logDoubleTapZoom(entryPoint, v, loc);
        } else {
            AnalyticsLogger.logPinchZoom(entryPoint, v, loc);
        }

        lastZoomLevel = v;
        // Tells the next click or cancel in onAnnotationTap to keep this zoom level.
        zoomByUser = true;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onRenderState(GLMapSurfaceView.RenderStage state) {
        // On render creation the traffic layers follow the user's traffic setting, and the camera
        // centres on the device location only when the intent holds no search results to frame.
        if (state == GLMapSurfaceView.RenderStage.createRender) {
            GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
            boolean showTraffic = UserSettings.INSTANCE.isTrafficLayerOn();
            mapSurfaceView.setLayerVisibility(showTraffic, showTraffic, false, false, false);

            Location location = LocationService.INSTANCE.getBestLocation();
            CommonSearchResultContainer searchResultContainer = (CommonSearchResultContainer) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            if (searchResultContainer == null || searchResultContainer.getMergedResults() == null) {
                LatLon loc = new LatLon();
                loc.lat = location.getLatitude();
                loc.lon = location.getLongitude();
                mapSurfaceView.moveTo(loc, 0.5F);
            }

            mapSurfaceView.setMultiTouchMode(GLMapSurfaceView.MultiTouchMode.panAndZoom);
            // Map view configuration is loaded on the render thread before engine defaults and the
            // vehicle sprite are applied.
            mapSurfaceView.runOnRenderThread(new TextTask(mapSurfaceView, "config_map_view.json"));
            mapSurfaceView.applyEngineDefaults();
            mapSurfaceView.applyVehicleMode(GLMapSurfaceView.VehicleMode.sprite, true);

        } else if (state == GLMapSurfaceView.RenderStage.resizeRender) {
            // A resize changes the map height, so the logo padding is recomputed on the UI thread.
            mapActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePanelPadding();
                }
            });
        } else if (state == GLMapSurfaceView.RenderStage.startRender) {
            mapActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When rendering starts, a collapsed panel frames every mini POI marker around
                    // the current one; any other state frames only the current annotation.
                    SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
                    if (dragViewContainer != null) {

                        if (dragViewContainer.getSlideState() != SlidingUpPanelLayout.SlideState.COLLAPSED) {
                            fitMapToAnnotations(null, getCurrentAnnotation());
                        } else {
                            fitMapToAnnotations(getMiniPoiAnnotations(), getCurrentAnnotation());
                        }
                    }
                    SlidingUpPanelLayout vdc = mapActivity.findViewById(R.id.sliding_layout);
                    boolean displayExpandPoiInstruction = mapActivity.getIntent().getBooleanExtra(MapActivity.ExtraKey.isDisplayExpandPoiInstruction.name(), true);
                    if (displayExpandPoiInstruction && SlidingUpPanelLayout.SlideState.COLLAPSED.equals(vdc.getSlideState())) {

                    }
                }
            });
        }
    }

    /**
     * Clears the surface's entity annotations, then frames the given markers. It returns null when
     * no non-ad marker has a position, or when the panel is not anchored and only one marker was
     * given.
     */
    public MapBounds zoomToAnnotations(ArrayList<GLMapEntityAnnotation> markers, GLMapEntityAnnotation selectedMarker) {
        final GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
        ArrayList<GLMapAnnotation> annotations = mapSurfaceView.getAnnotations();
        if (annotations != null) {
            // The surface's list is copied before removal, so removing annotations does not
            // disturb the loop.
            ArrayList<GLMapAnnotation> copiedAnnotation = new ArrayList<GLMapAnnotation>(annotations);
            for (GLMapAnnotation existing : copiedAnnotation) {
                if (existing instanceof GLMapEntityAnnotation) {
                    mapSurfaceView.removeAnnotation(existing);
                }
            }
        }

        mapSurfaceView.getZoomLevel();
        double latDiffMax = 0.0;
        double lonDiffMax = 0.0;
        LatLon currPoint = null;
        // hideAnnotation is called for every marker that has a search result, ads included; only
        // non-ad markers feed the spread.
        for (GLMapEntityAnnotation annotation : markers) {
            if (annotation.searchResult == null) {
                continue;
            }
            mapSurfaceView.hideAnnotation(annotation);

            if (annotation.isAd) { // ignore ad
                continue;
            }

            // The first non-ad marker's geocode becomes the reference point, and spreads are
            // measured from it.
            if (currPoint == null) {
                currPoint = annotation.searchResult.getEntity().rooftopGeocode;
            }
            // accumulate diff
            if (annotation.searchResult.getEntity().rooftopGeocode == null) {
                continue;
            }
            double latDiff = Math.abs(currPoint.lat - annotation.searchResult.getEntity().rooftopGeocode.lat);
            double lonDiff = Math.abs(currPoint.lon - annotation.searchResult.getEntity().rooftopGeocode.lon);
            if (latDiffMax < latDiff) latDiffMax = latDiff;
            if (lonDiffMax < lonDiff) lonDiffMax = lonDiff;
        }

        MapBounds mapBounds = null;

        if (currPoint != null) {
            Location location = LocationService.INSTANCE.getBestLocation();

            SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
            // With an anchored panel the box collapses to the selected marker's point, the marker
            // is centred, and the static map icon is updated when that point differs from the
            // device location.
            if (dragViewContainer.getSlideState() == SlidingUpPanelLayout.SlideState.ANCHORED) {
                LatLon center = selectedMarker.position;
                double northLat = center.lat;
                double southLat = center.lat;
                double eastLon = center.lon;
                double westLon = center.lon;

                Rect visibleRect = computeVisibleRect(mapSurfaceView);
                mapSurfaceView.fitBounds(northLat, eastLon, southLat, westLon, visibleRect);
                mapBounds = new MapBounds(northLat, eastLon, southLat, westLon);

                if (center.lat != location.getLatitude() || center.lon != location.getLongitude()) {
                    mapActivity.updateStaticMapIcon(true);
                }
                // make sure its center
                mapSurfaceView.centerOn(selectedMarker.position);
            } else {

                // For more than one marker, the box spans the largest spreads on each side of the
                // reference point.
                if (markers.size() > 1) {
                    double northLat = currPoint.lat + latDiffMax;
                    double southLat = currPoint.lat - latDiffMax;
                    double eastLon = currPoint.lon + lonDiffMax;
                    double westLon = currPoint.lon - lonDiffMax;

                    mapSurfaceView.fitBounds(northLat, westLon, southLat, eastLon, computeVisibleRect(mapSurfaceView));
                    mapBounds = new MapBounds(southLat, westLon, northLat, eastLon);
                }
                mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);

                // The camera then moves to the first marker, or to the second when the first is an
                // ad, updating the static icon if that point is not the device location.
                if (markers.size() > 0) {
                    GLMapEntityAnnotation firstMarker = markers.get(0);
                    if (firstMarker == null) {
                        return mapBounds;
                    }

                    boolean isAd = firstMarker.isAd;
                    if (!isAd) {
                        currPoint = markers.get(0).searchResult.getEntity().rooftopGeocode;

                        if (currPoint.lat != location.getLatitude() || currPoint.lon != location.getLongitude()) {
                            mapActivity.updateStaticMapIcon(true);
                        }
                        mapSurfaceView.moveTo(currPoint, 0.5F);
                    } else if (markers.get(1) != null) {
                        currPoint = markers.get(1).searchResult.getEntity().rooftopGeocode;

                        if (currPoint.lat != location.getLatitude() || currPoint.lon != location.getLongitude()) {
                            mapActivity.updateStaticMapIcon(true);
                        }
                        mapSurfaceView.moveTo(currPoint, 0.5F);
                    }
                }

            }
        }

        return mapBounds;
    }

    /**
     * @param visiblePage the page now shown in the mini poi pager
     */
    public void onMiniPoiPageChanged(int visiblePage) {
        // Page changes are ignored while the panel is hidden.
        SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
        if (!dragViewContainer.isPanelVisible()) {
            return;
        }

        // The visible page is saved as the current index and the container's page is moved to it;
        // an impression is logged only for positions inside the merged results.
        mapActivity.putIntExtra(MapActivity.ExtraKey.placeResultCurrentIndex.name(), visiblePage);

        CommonSearchResultContainer resultContainer = (CommonSearchResultContainer) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        resultContainer.setPageForPosition(visiblePage);

        if (visiblePage < resultContainer.getMergedResults().size()) {
            SearchResultsHandler.openResult(mapActivity.getIntent(),
                    visiblePage,
                    EntityEventType.Impression,
                    ActionType.impression,
                    "MapView",
                    resultContainer.getMergedResults());
        }


        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) mapActivity.findViewById(R.id.commonMapSurfaceView);
        FilterViewPager vp = (FilterViewPager) mapActivity.findViewById(R.id.staticMap0MiniPoiViewPager);
        MapMiniPoiPagerAdapter adapter = (MapMiniPoiPagerAdapter) vp.getAdapter();
        // A missing adapter is replaced by a new one with no annotations, so the method returns at
        // the size check below.
        if (adapter == null) {
            adapter = new MapMiniPoiPagerAdapter(mapActivity);
        }
        // also determine the annotations shall be shown on map
        ArrayList<GLMapAnnotation> annotations = adapter.annotations;
        if (annotations.size() <= 0) {
            return;
        }

        final GLMapAnnotation resultMarker = annotations.get(visiblePage);
        if (!(resultMarker instanceof GLMapEntityAnnotation)) {
            return;
        }

        GLMapEntityAnnotation targetAnnotation = (GLMapEntityAnnotation) resultMarker;
        boolean zoomedToPage = false;
        // Backward move. When the target is the last marker of its page (hasDetails) and not
        // position 0, markers are collected back to that page's hasExtra marker and framed. For
        // example, from 6 to 5 on a page 3..5 this yields [3, 4, 5].
        if (visiblePage < currentIndex) {
            if (targetAnnotation.hasDetails && visiblePage > 0) {
                ArrayList<GLMapEntityAnnotation> pageMarkers = new ArrayList<GLMapEntityAnnotation>();
                for (int i = visiblePage; i >= 0; i--) {
                    GLMapAnnotation curr = annotations.get(i);
                    if (curr instanceof GLMapEntityAnnotation) {
                        // Inserting at the front keeps the collected markers in ascending order.
                        pageMarkers.add(0, (GLMapEntityAnnotation) curr);
                        if (((GLMapEntityAnnotation) curr).hasExtra) {
                            break;
                        }
                    }

                }

                MapBounds bounds = zoomToAnnotations(pageMarkers, targetAnnotation);
                if (bounds != null) {
                    mapSurfaceView.highlightAnnotation(targetAnnotation.zOrder, true);
                    zoomedToPage = true;
                }

            }
            // When no page framing happened, only the target is highlighted and the static icon
            // refreshed.
            if (!zoomedToPage) {
                mapSurfaceView.highlightAnnotation(targetAnnotation.zOrder, true);
                mapActivity.updateStaticMapIcon(true);
            }
            mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);

            // An anchored panel then recentres the map on the target alone.
            if (dragViewContainer.getSlideState() == SlidingUpPanelLayout.SlideState.ANCHORED) {
                fitMapToAnnotations(null, targetAnnotation);
            }
        } else if (visiblePage > currentIndex) {
            // Forward move. When the target opens a page (hasExtra), markers are collected up to
            // that page's hasDetails marker; for example, from 2 to 3 on a page 3..5 gives [3, 4,
            // 5].
            if (targetAnnotation.hasExtra && visiblePage < annotations.size()) {
                ArrayList<GLMapEntityAnnotation> pageMarkers = new ArrayList<GLMapEntityAnnotation>();
                for (int i = visiblePage; i < annotations.size(); i++) {
                    GLMapAnnotation curr = annotations.get(i);
                    if (curr instanceof GLMapEntityAnnotation) {
                        pageMarkers.add((GLMapEntityAnnotation) curr);
                        if (((GLMapEntityAnnotation) curr).hasDetails) {
                            break;
                        }
                    }
                }
                MapBounds bounds = zoomToAnnotations(pageMarkers, targetAnnotation);
                if (bounds != null) {
                    mapSurfaceView.highlightAnnotation(targetAnnotation.zOrder, true);
                    zoomedToPage = true;
                }
            }
            if (!zoomedToPage) {
                mapSurfaceView.highlightAnnotation(targetAnnotation.zOrder, true);
                mapActivity.updateStaticMapIcon(true);
            }
            mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);

            if (dragViewContainer.getSlideState() == SlidingUpPanelLayout.SlideState.ANCHORED) {
                fitMapToAnnotations(null, targetAnnotation);
            }

        }
        // Moving to a lower index logs RIGHT, to a higher one LEFT, and the same index CLICK.
        String gesture_action = null;
        if (currentIndex > visiblePage) {
            gesture_action = GestureAction.RIGHT.name();
        } else if (currentIndex < visiblePage) {
            gesture_action = GestureAction.LEFT.name();
        } else {
            gesture_action = GestureAction.CLICK.name();
        }

        // Stored here so that the next page change compares against this page.
        currentIndex = visiblePage;

        String detail_level = null;
        switch (dragViewContainer.getSlideState()) {
            case EXPANDED:
                detail_level = DetailLevel.FULL.name();
                break;
            case COLLAPSED:
                detail_level = DetailLevel.SMALL.name();
                break;
            case ANCHORED:
                detail_level = DetailLevel.MID.name();
                break;
        }

        Entity entity = getCurrentEntity();
        boolean isAd = targetAnnotation.isAd;
        String entityId = entity != null ? entity.entityId : null;
        FilterViewPager pager = miniPoiPager;
        if (pager != null) {
            // Distance is taken from the pager's current item, which the adapter returns as a
            // PlaceDetailFragment; the swipe event is sent only when a category is known.
            PlaceDetailFragment page = (PlaceDetailFragment) ((MapMiniPoiPagerAdapter) pager.getAdapter()).getItem(miniPoiPager.getCurrentItem());
            Location location = LocationService.INSTANCE.getBestLocation();
            CategoryNode category = (CategoryNode) mapActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            double distance = AppUtils.distanceToLocation(page.annotation.position, location);
            if (category != null) {
                String categoryLabel = category.displayLabel;
                SwipeDetailLog log = new SwipeDetailLog();
                log.action = gesture_action;
                log.size = detail_level;
                // meters to miles
                log.distance = distance * 0.000621371192;
                log.category = categoryLabel;
                log.isSponsored = isAd;
                log.entityId = entityId;
                log.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
                AnalyticsLogger.logEvent(log);
            }
        }

        // Detail, ETA and weather requests run after the map and logging updates.
        showAnnotationDetails(targetAnnotation);
    }

    /**
     * update adapter panel status
     *
     * @param state the new slide state of the panel
     */
    public void updateAdapterSlideState(SlidingUpPanelLayout.SlideState state) {
        FilterViewPager vp = (FilterViewPager) mapActivity.findViewById(R.id.staticMap0MiniPoiViewPager);
        MapMiniPoiPagerAdapter adapter = (MapMiniPoiPagerAdapter) vp.getAdapter();
        // update panel state only for mini poi items
        if (adapter != null) {
            // A missing adapter, a null state or an unchanged state leaves the pager alone; only a
            // real change triggers notifyDataSetChanged.
            if (state == null || adapter.panelState.equals(state)) {
                return;
            }
            adapter.panelState = state;

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * show the sliding panel if hidden and update the logo padding
     */
    public void ensureLayoutShown() {
        // A hidden panel is flagged for first layout before being shown; padding is recomputed in
        // both cases.
        SlidingUpPanelLayout dragViewContainer = mapActivity.findViewById(R.id.sliding_layout);
        if (!dragViewContainer.isPanelVisible()) {
            dragViewContainer.setFirstLayout(true);
            dragViewContainer.showPanel();
        }
        updatePanelPadding();
    }

    /**
     * update bottom padding for logo text view
     */
    public void updatePanelPadding() {
        View staticMap0LocalIconContainer = mapActivity.findViewById(R.id.staticMap0LocalIconContainer);
        View mapProviderLayout = mapActivity.findViewById(R.id.commonMapProvider);
        SlidingUpPanelLayout dragViewContainer = (SlidingUpPanelLayout) mapActivity.findViewById(R.id.sliding_layout);
        // Without all three views nothing changes.
        if (staticMap0LocalIconContainer == null || dragViewContainer == null
                || mapProviderLayout == null) {
            return;
        }

        int newpadding;
        //may be the wrong place to set the visibility
        if (!SlidingUpPanelLayout.SlideState.EXPANDED.equals(dragViewContainer.getSlideState())) {
            staticMap0LocalIconContainer.setVisibility(View.VISIBLE);
            newpadding = 0;
            mapProviderLayout.setVisibility(View.VISIBLE);
        } else {
            staticMap0LocalIconContainer.setVisibility(View.GONE);
            mapProviderLayout.setVisibility(View.GONE);
            newpadding = 0;
        }

        // Only a visible, collapsed panel lifts the logos; for example, a collapsed height of
        // 300px gives a 300px bottom padding, and every other state gives 0.
        if (dragViewContainer.isPanelVisible() && SlidingUpPanelLayout.SlideState.COLLAPSED.equals(dragViewContainer.getSlideState())) {
            newpadding = mapActivity.getResources().getDimensionPixelOffset(R.dimen.staticMap0MiniPoiContainerCollapsedHeight);
        }

        staticMap0LocalIconContainer.setPadding(
                staticMap0LocalIconContainer.getPaddingLeft(),
                staticMap0LocalIconContainer.getPaddingTop(),
                staticMap0LocalIconContainer.getPaddingRight(),
                newpadding);

        mapProviderLayout.setPadding(
                mapProviderLayout.getPaddingLeft(),
                mapProviderLayout.getPaddingTop(),
                mapProviderLayout.getPaddingRight(),
                newpadding);
    }

    /**
     * Value returned by zoomToAnnotations; the constructor keeps none of its four coordinates, so
     * callers here test only whether a result is null.
     */
    public static class MapBounds {
        public MapBounds(double southLat, double westLon, double northLat, double eastLon) {
        }
    }
}
