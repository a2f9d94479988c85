/*
 * Shows search results as annotations on a GL map, with a pager of mini POI pages in a sliding
 * panel over it. All of the static launch helpers call launchMapWithSearch, which copies the
 * results, category, request id and analytics labels into the intent. onCreate then builds the
 * map, pager, controller and coordinator and requests loadData. Finished requests come back as
 * string tags through handleFragmentEvent and onUnhandledDialogClick. Tags starting with "common"
 * go to SearchCoordinator handling, and every other tag is parsed as a MapAction. The controller,
 * pager and sliding panel are shared by these handlers, and most pager work first checks that the
 * adapter exists and that the current page's fragment is attached.
 */
package com.fenvovel.scout.module.map;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.SearchTrigger;
import app.analytics.events.ScreenName;
import app.analytics.events.UserAction;
import app.analytics.events.ViewMode;
import app.config2.PlaceConfig;
import app.context.ContextFactory;
import app.datastore.PoiHintCounter;
import app.datastore.RatingStore;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.dialog.request.BaseActivity;
import app.util.AppUtils;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.config.legal.MapInfo;
import app.map.data.BitmapLoadListener;
import app.map.data.BitmapLoadListenerAlt;
import app.map.data.ExpandPanelTask;
import app.map.data.MapDataLoader;
import app.map.data.MapMiniPoiController;
import app.map.data.MapRefreshRunnable;
import map.resource.job.BlankResourceJob;
import app.map.data.PlaceDetailFragment;
import notification.config.NotificationParamKey;
import app.search.results.ResultFilter;
import app.search.results.SearchCoordinator;
import app.search.results.SearchResultUtils;
import app.webview.bridge.NativeServiceBridge;
import app.log.Level;
import app.location.gps.LocationService;
import app.location.listener.StateListener;
import storage.PrefsStore;
import com.fenvovel.ad.vo.RichAdvertisement;
import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.MapStyleDimensionLog;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.common.search.CommonSearchBroadcastHandler;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.category.PlaceCategoryActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;
import com.fenvovel.scout.service.module.entity.vo.DealsDetail;
import com.fenvovel.scout.service.module.entity.vo.DealsFacet;
import com.fenvovel.scout.service.module.entity.vo.DescriptionFacet;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.MenuFacet;
import com.fenvovel.scout.widget.FilterViewPager;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map screen for search results, with mini POI pages in a sliding panel over the map. Its state
 * lives in extras of its own intent, read with the get*Extra getters and written with put*Extra, so
 * launchers and handlers must use the same keys.
 */
public class MapActivity extends BaseActivity implements StateListener,
        ResultFilter, SlidingUpPanelLayout.PanelSlideListener {
    public static final int defaultFlag = 0;
    /**
     * Created in onCreate and used by nearly every handler. It is the map's listener and does the
     * showing of results, fitting of the map and panel padding, so methods that touch it assume
     * onCreate has already run.
     */
    public MapMiniPoiController mapController;
    /**
     * Set in onCreate. updateStaticMapIcon returns early while it is null, and its selected state
     * follows whether the location icon is blinking.
     */
    public View currentLocationButton = null;
    /**
     * Holds one PlaceDetailFragment per result. Helpers look up the current page through
     * instantiateItem and return early when the pager or its adapter is null. clearMiniPoiAdapter
     * detaches the adapter before a new result set is shown.
     */
    public FilterViewPager miniPoiPager = null;
    /**
     * Set by onResume and by providerDisabled when location is off. It is consumed by the next
     * updateVehicleLocation that carries a location, which zooms to the default level and
     * recenters once.
     */
    public boolean needsInitialZoom = false;
    /**
     * Records whether the location icon is already blinking. updateStaticMapIcon uses it to choose
     * the fade direction and the repeat count of the next animation.
     */
    public boolean isCurrentBlinking;
    /**
     * Created in onCreate with this activity as its slide listener, so the onPanel callbacks below
     * react to its state changes.
     */
    public SlidingUpPanelLayout slidingPanel = null;
    /**
     * Registered in onResume and unregistered and nulled in onPause, in both cases only while the
     * listenForAdsBroadcast extra is true.
     */
    public BroadcastReceiver adsReceiver;
    /**
     * Handles the "common" tags: it shows their progress dialogs and rebroadcasts the result
     * container.
     */
    public SearchCoordinator actionHandler;
    /**
     * Starts as Undefined, which differs from both real states. The first onStateChanged call
     * therefore always counts as a change and sets the onebox and DSR enabled state.
     */
    public NetworkState networkState = NetworkState.Undefined;

    /**
     * Read by hideSwipeInstruction to choose what to unlock: pager scrolling in expand mode, panel
     * sliding in swipe mode. While it is null, neither is unlocked.
     */
    public MapActivity.PanelMode panelMode;
    /**
     * Cleared at the start of every fragment or dialog event and set only for the second
     * SearchAction ordinal. It is sent with the map/list toggle analytics event.
     */
    public boolean isSearchPending = false;
    /**
     * Holds the ContextFactory request id captured when a poiDetail response for the current
     * annotation is handled. The same value is also stored under the detailLogId extra.
     */
    public String lastDetailLogId;
    /**
     * Static, so the 25,000 ms throttle on the GPS-unavailable toast applies across every instance
     * of this screen.
     */
    public static long lastGpsWarningTime;

    /**
     * Names used as request tags. handleFragmentEvent, onUnhandledDialogClick and
     * handleUnknownRequest parse every tag that does not start with "common" through valueOf, so
     * any other tag throws IllegalArgumentException.
     */
    public enum MapAction {
        loadData,
        updateVehicleLocation,
        requestGeocode,
        providerDisabled,
        reportAnIssue,
        adsDetail,
        poiDetail,
        reviewRatings,
        theaterDetail,
        requestWeather, // weather info of the current poi
        requestETA, // drive info of the current poi
    }

    /**
     * Undefined is only the starting value; onStateChanged sets Available or Unavailable.
     */
    public enum NetworkState {
        Undefined, Available, Unavailable
    }

    /**
     * Names of intent extras this screen reads and writes. The constant's name is the key, so
     * renaming a constant changes the key that launchers and handlers must match.
     */
    public enum ExtraKey {
        placeResultCurrentIndex,
        vehicleLocation,
        isGpsError,
        geocodeLatLon,
        listenForAdsBroadcast,
        firstPageShown,
        showPlacesOverview,
        type,
        placeDetailsTrigger,
        driveType,
        isDisplayExpandPoiInstruction,
        isDisplaySwipePoiInstruction,
        placeResultCurrentIndexAnnotation,
        ratingUrl,
        poiDetailResponseId,
        currentTheaterFacet,
        theaterPageIndex,
        theaterPageResponseId,
        gasPrice,
        facetLocal,
        poiRatingsResponseId,
        requestTheaterAnnotation,
        isNeedMiniPoiExpand,
        isFromPlaceList
    }

    /**
     * Stored by name under the type extra. onBeforeDsr parses it back with valueOf to choose the
     * analytics screen.
     */
    public enum SearchSource {
        favorite,
        recent,
        searchResultList,
        RGC,
        airport,
        DSR, //voice
        appLink,
        poiDetail
    }

    public enum PanelMode {
        swipe,
        expand
    }

    /**
     * Passes resultCode -1, so the map is started without expecting a result. Ads listening is on
     * and the places overview is off.
     */
    public static boolean launchSearchResults(Activity activity, CategoryNode category,
                                              String requestId,
                                              int centerIndex, CommonSearchResultContainer
                                                      result) {
        return launchMapWithSearch(activity, category, null, requestId, centerIndex, result,
                true, -1, false);
    }

    /**
     * Delegates with centerIndex -1, so no starting-index extra is written and the map opens on
     * its default page.
     */
    public static boolean launchSearchResultsWithAds(Activity activity, CategoryNode category,
                                                     String requestId,
                                                     CommonSearchResultContainer result,
                                                     boolean showPlacesOverview) {
        return launchSearchAtIndex(activity, category, requestId, result, -1, showPlacesOverview);
    }

    /**
     * Same as launchSearchResults, but also carries a gas price. The price is written only when it
     * is non-empty.
     */
    public static boolean launchSearchForRequest(Activity activity, CategoryNode category,
                                                 String gasPrice, String requestId,
                                                 int centerIndex,
                                                 CommonSearchResultContainer result) {
        return launchMapWithSearch(activity, category, gasPrice, requestId, centerIndex, result,
                true, -1, false);
    }

    /**
     * Wraps one entity as a one-result container. Ads listening is on only when the entity is
     * non-null, and no category or request id is passed.
     */
    public static boolean launchEntityDetails(Activity activity, Entity entity) {
        return launchMapWithSearch(activity, null, null, null, -1,
                CommonSearchResultContainer.fromResults(SearchResultUtils
                        .wrapEntity(entity)), entity != null, -1, false);
    }

    /**
     * A resultCode of 0 or more starts the map for a result. A negative resultCode starts it
     * plainly, with the transition animation suppressed.
     */
    public static boolean launchSearchAtIndex(
            Activity activity, CategoryNode category, String requestId,
            CommonSearchResultContainer result, int resultCode, boolean showPlacesOverview) {
        return launchMapWithSearch(activity, category, null, requestId, -1, result, true,
                resultCode, showPlacesOverview);
    }

    /**
     * Builds the map intent, starts it and returns true on every path. It derives two labels from
     * the calling activity: a SearchSource name for the type extra and a SearchTrigger name for
     * the placeDetailsTrigger extra. Several caller extras are carried over unchanged:
     * isNeedMiniPoiExpand, isFromPlaceList and triggerPoint. For example, an AddressListActivity
     * whose type extra is favorite yields type favorite and trigger FAVORITE.
     */
    public static boolean launchMapWithSearch(Activity activity, CategoryNode category,
                                              String gasPrice,
                                              String requestId, int centerIndex,
                                              CommonSearchResultContainer result,
                                              boolean listenForAds, int resultCode,
                                              boolean showPlacesOverview) {
        // When called from the map itself, nothing is launched and true is still returned.
        if (activity instanceof MapActivity) //already in MapActivity
        {
            return true;
        }

        String activityType = null;

        // A favorite list gives favorite, and any other non-empty list type gives recent. valueOf
        // throws if the extra is not a ListType name.
        if (activity instanceof AddressListActivity) {
            String type = activity.getIntent().getStringExtra(AddressListActivity.ExtraKey.type.name());
            if (type != null && !type.isEmpty()) {
                activityType = SearchSource.recent.name();
                if (AddressListActivity.ListType.valueOf(type) ==
                        AddressListActivity.ListType.favorite) {
                    activityType = SearchSource.favorite.name();
                }
            }
        } else if (activity instanceof OneboxActivity || activity instanceof PlaceListActivity) {
            // Both result-list screens share one type. DsrActivity and PlaceCategoryActivity get a
            // trigger but no type.
            activityType = SearchSource.searchResultList.name();
        }

        String activitySource = null;
        if (activity instanceof AddressListActivity) {
            String type = activity.getIntent().getStringExtra(AddressListActivity.ExtraKey.type.name());
            if (type != null && !type.isEmpty()) {
                activitySource = SearchTrigger.RECENT.name();
                if (AddressListActivity.ListType.valueOf(type) ==
                        AddressListActivity.ListType.favorite) {
                    activitySource = SearchTrigger.FAVORITE.name();
                }
            }
        } else if (activity instanceof OneboxActivity) {
            activitySource = SearchTrigger.ONEBOX.name();
        } else if (activity instanceof DsrActivity) {
            activitySource = SearchTrigger.VOICE.name();
        } else if (activity instanceof PlaceCategoryActivity) {
            activitySource = SearchTrigger.CATEGORY.name();
        }
        // For callers not matched above, the trigger extra of the caller's own intent is passed
        // on. It may remain null, and then it is not written.
        if (activitySource == null) {
            activitySource = activity.getIntent().getStringExtra(MapActivity.ExtraKey.placeDetailsTrigger.name());
        }

        Intent intent = createIntent(activity, MapActivity.class);
        // Defaults to false when the caller lacks the extra. onCreate reads it to open the panel
        // already expanded.
        intent.putExtra(MapActivity.ExtraKey.isNeedMiniPoiExpand.name(), activity.getIntent().getBooleanExtra(MapActivity.ExtraKey.isNeedMiniPoiExpand.name(), false));

        intent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), result);
        intent.putExtra(ExtraKey.isFromPlaceList.name(), activity.getIntent().getBooleanExtra(ExtraKey.isFromPlaceList.name(), false));
        intent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), category);
        intent.putExtra(MapActivity.ExtraKey.listenForAdsBroadcast.name(), listenForAds);
        intent.putExtra(MapActivity.ExtraKey.showPlacesOverview.name(), showPlacesOverview);
        if (!TextUtils.isEmpty(gasPrice)) {
            intent.putExtra(MapActivity.ExtraKey.gasPrice.name(), gasPrice);
        }
        // Null or empty labels are left out, so the map's getters fall back to their defaults for
        // these keys.
        if (activityType != null && !activityType.isEmpty()) {
            intent.putExtra(MapActivity.ExtraKey.type.name(), activityType);
        }
        if (activitySource != null && !activitySource.isEmpty()) {
            intent.putExtra(MapActivity.ExtraKey.placeDetailsTrigger.name(), activitySource);
        }
        String trigerPoint = activity.getIntent().getStringExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name());
        if (!TextUtils.isEmpty(trigerPoint)) {
            intent.putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), trigerPoint);
        }

        // Only a non-negative index is stored. When the key is absent, readers use their -1
        // default, meaning no current index.
        if (centerIndex >= 0) {
            intent.putExtra(MapActivity.ExtraKey.placeResultCurrentIndex.name(), centerIndex);
        }

        // CLEAR_TOP together with SINGLE_TOP reuses a map instance already on the back stack. That
        // instance receives the new extras through onNewIntent instead of onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (requestId != null) {
            intent.putExtra(TabCallbacks.ExtraKey.searchRequestId.name(), requestId);
        }

        // A negative resultCode means no result is expected. The plain start also sets a zero
        // transition animation.
        if (resultCode >= 0) {
            activity.startActivityForResult(intent, resultCode);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
        return true;
    }

    /**
     * Logs a voice-open click whose screen name depends on how the map was entered: SRP for result
     * lists, and place details for recent or favorite. Any other source, or no type extra, logs
     * nothing.
     */
    @Override
    public void onBeforeDsr() {
        String placeType = getStringExtra(MapActivity.ExtraKey.type.name());
        if (!TextUtils.isEmpty(placeType)) {
            MapActivity.SearchSource source = MapActivity.SearchSource.valueOf((placeType));
            if (source == MapActivity.SearchSource.searchResultList) {
                AnalyticsLogger.logOpenVoice(UserAction.CLICK, app.analytics.events.ScreenName.SRP);
            } else if (source == MapActivity.SearchSource.recent || source == MapActivity.SearchSource.favorite) {
                AnalyticsLogger.logOpenVoice(UserAction.CLICK, app.analytics.events.ScreenName.PLACE_DETAILS);
            }
        }

    }

    /**
     * Returns early when the map already has the requested color, so the base class only runs for
     * a real change.
     */
    @Override
    public void applyMapColor(GLMapSurfaceView mapView, GLMapSurfaceView.MapColor mapColor) {
        if (mapView.getMapColor() == mapColor) {
            return;
        }

        super.applyMapColor(mapView, mapColor);
    }

    /**
     * Dropping the adapter makes the next showSearchResults build fresh pages. It is called before
     * each new result set is shown.
     */
    public void clearMiniPoiAdapter() {
        if (miniPoiPager != null && miniPoiPager.getAdapter() != null) {
            miniPoiPager.setAdapter(null);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new MapDataLoader(this);
    }

    /**
     * A ratings response records, in poiRatingsResponseId, the zOrder of the annotation it was
     * requested for. The current page's reviews count is cleared only when that id matches the
     * current annotation, so replies for other POIs are ignored.
     */
    public void refreshPoiRatingsIfShown() {
        if (miniPoiPager == null) {
            return;
        }

        GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();
        int poiRatingsResponseId = this.getIntExtra(MapActivity.ExtraKey.poiRatingsResponseId.name(), -1);
        if (currentAnnotation != null && currentAnnotation.zOrder == poiRatingsResponseId) {
            //reset ratings for current poi and refresh reviews
            refreshCurrentMiniPoi();
        }
    }

    public void hideDetailProgressBar() {
        if (miniPoiPager == null) {
            return;
        }

        int currentPagePos = miniPoiPager.getCurrentItem();
        // Pages are found by the tag "page_item_tag_" plus their position, so page views must be
        // tagged this way. For page 2 the tag is page_item_tag_2.
        String tag = "page_item_tag_" + currentPagePos;
        View detail = miniPoiPager.findViewWithTag(tag);

        if (detail != null) {
            View detailProgress = detail.findViewById(R.id.detailProgressBar);
            if (detailProgress != null && detailProgress.getVisibility() == View.VISIBLE) {
                detailProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the three instruction layers and unlocks map interaction, then unlocks whatever
     * panelMode had locked. The drive text is made clickable in every case, even when the
     * instruction was already hidden.
     */
    public void hideSwipeInstruction() {
        View instructionLayout = findViewById(R.id.miniPoiInstruction);
        View titlePartLayout = findViewById(R.id.poiInstructionTitlePart);
        View mapPartLayout = findViewById(R.id.poiInstructionMapPart);
        GLMapSurfaceView mapView =
                (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);

        if (instructionLayout.getVisibility() == View.VISIBLE) {

            mapView.setInteractionLocked(false);
            instructionLayout.setVisibility(View.GONE);
            titlePartLayout.setVisibility(View.GONE);
            mapPartLayout.setVisibility(View.GONE);

            // In swipe mode, dismissSwipeInstruction also writes false to the swipe-hint
            // preference and to the intent extra before panel sliding is re-enabled.
            if (panelMode == MapActivity.PanelMode.expand) {
                if (miniPoiPager != null) {
                    miniPoiPager.setDisableScroll(false);
                }
            } else if (panelMode == MapActivity.PanelMode.swipe) {
                //SLIDE PANEL should be unlocked
                dismissSwipeInstruction();
                slidingPanel.setSlidingEnabled(true);
            }
        }

        View driveText = findViewById(R.id.placeDetail0Drive);
        if (driveText != null) {
            driveText.setClickable(true);
        }

    }

    /**
     * Casts the current page to PlaceDetailFragment, so every page must be one. The isAdded check
     * skips a fragment that is not attached yet.
     */
    public void refreshCurrentMiniPoi() {
        if (miniPoiPager == null || miniPoiPager.getAdapter() == null) {
            return;
        }

        PlaceDetailFragment currentPoiFragment =
                (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
        if (currentPoiFragment != null && currentPoiFragment.isAdded()) {
            //reset ratings for current poi and refresh reviews
            currentPoiFragment.clearReviewsCount();
        }

    }

    /**
     * handleViewClick uses this to swallow clicks while the instruction overlay is showing.
     */
    public boolean isMiniPoiInstructionVisible() {
        View instructionLayout = findViewById(R.id.miniPoiInstruction);
        return (instructionLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Only followVehicle is switched to panAndZoom, and other modes are left as they are. The
     * panel callbacks call this before refitting the map to annotations.
     */
    public final void resetInteractionMode() {
        GLMapSurfaceView mapView =
                (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        if (GLMapSurfaceView.InteractionMode.followVehicle.equals(mapView.getInteractionMode())) {
            mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
        }
    }

    /**
     * Blinks the current-location icon with a reversing alpha animation of 500 ms per pass.
     * Starting from 1 with 6 repeats gives 7 passes, 3.5 s in all. Starting from 0 with 5 repeats,
     * used when the icon was already blinking, gives 6 passes, 3 s in all.
     */
    public void updateStaticMapIcon(boolean isBlinking) {

        if (currentLocationButton == null) {
            return;
        }

        View currentLocationIcon = findViewById(R.id.staticMap0IconMapCurrentLeft);
        if (isBlinking) {
            currentLocationButton.setSelected(true);

            // A new animation starts only when none is attached or the last one has ended.
            // Repeated calls during a blink therefore do not restart it, but they still keep
            // isCurrentBlinking true.
            if ((currentLocationIcon.getAnimation() == null ||
                    currentLocationIcon.getAnimation().hasEnded())) {
                AlphaAnimation blinkAnimation;
                if (isCurrentBlinking) {
                    blinkAnimation = new AlphaAnimation(0.0F, 1.0F);
                } else {
                    blinkAnimation = new AlphaAnimation(1.0F, 0.0F);
                }
                blinkAnimation.setDuration(500);
                blinkAnimation.setRepeatCount(isCurrentBlinking ? 5 : 6);
                blinkAnimation.setRepeatMode(AlphaAnimation.REVERSE);
                blinkAnimation.setFillAfter(true);

                currentLocationIcon.clearAnimation();
                currentLocationIcon.startAnimation(blinkAnimation);
            }
            this.isCurrentBlinking = true;
        }

        // Turning blinking off deselects the button and clears any running animation on the icon.
        if (isBlinking == false) {
            this.isCurrentBlinking = false;
            currentLocationButton.setSelected(false);
            if (currentLocationIcon != null) {
                currentLocationIcon.clearAnimation();
            }
        }
    }

    /**
     * Merges a container from the shared search broadcast into the container held in the extras
     * and redisplays it. When a non-null container is passed, the extras are expected to already
     * hold one. The merged container held in the extras is what is returned.
     */
    @Override
    public CommonSearchResultContainer filterResults(CommonSearchResultContainer container) {
        CommonSearchResultContainer originalResults = (CommonSearchResultContainer) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

        // With nothing new, the stored results are shown again from page 0 and the panel is
        // refreshed.
        if (container == null) {
            mapController.showSearchResults(originalResults, 0, false);
            updateBottomPanel();
            return originalResults;
        }

        // The results count as new when either the result count or the sponsor-ad count differs.
        // Matching counts with pages already in the pager return early without redrawing.
        boolean newResults = (originalResults.getResultCount() != container.getResultCount()) ||
                (originalResults.getSponsorAdCount() !=
                        container.getSponsorAdCount());

        // same results already shown in the pager
        if (!newResults && miniPoiPager != null &&
                miniPoiPager.getAdapter() != null && miniPoiPager.getAdapter().getCount() > 0) {
            return originalResults;
        }

        int currentIndex = getIntExtra(ExtraKey.placeResultCurrentIndex.name(), -1);

        // When ad counts differ and the incoming container has ads, a stored current index is
        // moved up by one. For example, 3 becomes 4. An index of -1 is left alone.
        if (currentIndex > -1 &&
                originalResults.getSponsorAdCount() != container.getSponsorAdCount()) {
            if (container.getSponsorAdCount() > 0) {
                putIntExtra(ExtraKey.placeResultCurrentIndex.name(), currentIndex + 1);
            }
        }

        // merge runs before showSearchResults, and the third argument tells the controller whether
        // the counts changed.
        originalResults.merge(container);
        mapController.showSearchResults(originalResults, 0, newResults);
        updateBottomPanel();

        return originalResults;
    }

    /**
     * Runs only while the isDisplaySwipePoiInstruction extra is true or absent. It then writes
     * false to the extra, so later calls do nothing.
     */
    public void dismissSwipeInstruction() {
        if (getBooleanExtra(MapActivity.ExtraKey.isDisplaySwipePoiInstruction.name(), true)) {
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore prefs;
            // The lock covers only the store lookup; the edit and the commit run outside it. The
            // store is looked up a second time for the commit.
            synchronized (storeManager) {
                prefs = storeManager.getStore(StoreManager.StoreId.entertainment_preferences);
            }
            prefs.editor.putBoolean(PoiHintCounter.swipe_poi_instruction.name(), false);
            StoreManager commitManager = StoreManager.INSTANCE;
            PrefsStore commitPrefs;
            synchronized (commitManager) {
                commitPrefs = commitManager.getStore(StoreManager.StoreId.entertainment_preferences);
            }
            commitPrefs.commit();
            this.putBooleanExtra(MapActivity.ExtraKey.isDisplaySwipePoiInstruction.name(), false);
        }
    }

    /**
     * Before the toast, the rating store is told that GPS was lost.
     */
    public final void showGpsWaitToast() {
        RatingStore.Holder.INSTANCE.setLostGps(true);
        Toast.makeText(this, R.string.commonGettingGps, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the list button and the onebox text from the category and the container in the extras.
     * It is called at creation, after results return and whenever a new category arrives.
     */
    public final void updateTitleAndOneboxText() {
        CommonSearchResultContainer commonSearchResultContainer =
                (CommonSearchResultContainer) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        CategoryNode category = (CategoryNode) getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());

        ImageView v = (ImageView) findViewById(R.id.commonTitleIconButton);
        if (v != null) {
            if (category == null || commonSearchResultContainer == null) {
                v.setVisibility(View.GONE);
            } else {
                // The list button shows only when results plus sponsor ads exceed one. For
                // example, one result and one ad give 2 and show it, while one result alone hides
                // it. The image is set only when the button changes to visible.
                boolean canShowList = false;
                if (commonSearchResultContainer.results != null) {
                    int count = commonSearchResultContainer.results.size();
                    canShowList = (commonSearchResultContainer.getSponsorAds().size() + count > 1);
                }
                if (canShowList) {
                    if (v.getVisibility() != View.VISIBLE) {
                        v.setImageResource((R.drawable.title_icon_list_unfocused));
                        v.setVisibility(View.VISIBLE);
                    }
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }

        // Uses displayTitle when the category has both an id and a title, then displayLabel.
        // Otherwise the text stays empty, so a missing category blanks the onebox.
        String text = "";
        if (category != null) {
            if (category.categoryId != null && category.displayTitle != null) {
                text = category.displayTitle;
            } else if (category.displayLabel != null) {
                text = category.displayLabel;
            }
        }

        TextView title = (TextView) findViewById(R.id.commonOneboxTextView);
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * Either connection counts as available. Work happens only when the state changes.
     */
    @Override
    public void onStateChanged(final boolean networkAvailable, boolean wifiAvailable) {
        NetworkState currentState = NetworkState.Unavailable;
        if (networkAvailable || wifiAvailable) {
            currentState = NetworkState.Available;
        }

        if (this.networkState != currentState) {
            this.networkState = currentState;
            // The onebox toggle is posted with runOnUiThread. It reads networkState when it runs,
            // not when it was posted.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MapActivity.this.setOneboxDsrEnabled(networkState == NetworkState.Available);
                }
            });

            // Engine defaults are reapplied only on a change to Available.
            if (this.networkState == NetworkState.Available) {
                GLMapSurfaceView mapView =
                        (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                mapView.applyEngineDefaults();
            }
        }
    }

    /**
     * Puts the current annotation's address into the drive text of the current page. Here zOrder
     * is compared with the page index, so it must equal the page position for the update to
     * happen.
     */
    public void updateDriveText() {
        if (miniPoiPager == null || miniPoiPager.getAdapter() == null) {
            return;
        }

        if (miniPoiPager.getAdapter() instanceof MapMiniPoiPagerAdapter) {
            GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();
            // Skips the update when no annotation is current or the pager shows a page other than
            // the annotation's. A null or empty address also leaves the text unchanged.
            if (currentAnnotation == null || currentAnnotation.zOrder !=
                    miniPoiPager.getCurrentItem()) {
                return;
            }

            PlaceDetailFragment currentPoiFragment =
                    (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
            if (currentPoiFragment == null || currentPoiFragment.isAdded() == false) {
                return;
            }

            if (currentPoiFragment.annotation instanceof GLMapEntityAnnotation) {
                final String driveTitle =
                        ((GLMapEntityAnnotation) currentPoiFragment.annotation).address;
                if (driveTitle != null && !driveTitle.isEmpty()) {
                    TextView driveTitleText = (TextView)
                            currentPoiFragment.rootView.findViewById(R.id.placeDetail0DriveText);
                    driveTitleText.setText(driveTitle);
                }
            }
        }
    }

    /**
     * With no results it restores the plain map layout. Otherwise it passes the panel's slide
     * state to the controller, when the panel exists, and makes sure the panel layout is shown.
     */
    public final void updateBottomPanel() {
        CommonSearchResultContainer commonSearchResultContainer =
                (CommonSearchResultContainer) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if (commonSearchResultContainer == null || commonSearchResultContainer.isEmpty()) {
            mapController.restoreMapLayout();
        } else {
            if (slidingPanel != null) {
                mapController.updateAdapterSlideState(slidingPanel.getSlideState());
                SlidingUpPanelLayout.SlideState.COLLAPSED.equals(slidingPanel.getSlideState());
            }
            mapController.ensureLayoutShown();
        }
    }

    /**
     * Passes isLoading to refreshReviews on the current page fragment. Nothing happens without an
     * adapter or an attached fragment.
     */
    public void setPoiRatingLoading(boolean isLoading) {

        if (miniPoiPager == null || miniPoiPager.getAdapter() == null) {
            return;
        }

        PlaceDetailFragment currentPoiFragment =
                (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
        if (currentPoiFragment == null || currentPoiFragment.isAdded() == false) {
            return;
        }

        currentPoiFragment.refreshReviews(isLoading);
    }

    /**
     * Applies the same page-match checks as updateDriveText before showing weather on the current
     * page.
     */
    public void updateWeatherInfo() {

        if (miniPoiPager == null || miniPoiPager.getAdapter() == null) {
            return;
        }

        if (miniPoiPager.getAdapter() instanceof MapMiniPoiPagerAdapter) {
            GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();
            if (currentAnnotation == null || currentAnnotation.zOrder !=
                    miniPoiPager.getCurrentItem()) {
                return;
            }

            PlaceDetailFragment currentPoiFragment =
                    (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
            if (currentPoiFragment == null || currentPoiFragment.isAdded() == false) {
                return;
            }

            if (currentPoiFragment.annotation instanceof GLMapEntityAnnotation) {
                final GLMapEntityAnnotation annotation =
                        (GLMapEntityAnnotation) currentPoiFragment.annotation;
                // The temperature comes from the temperature field and the weather icon code from weatherCode, and
                // both must be non-empty before anything is shown.
                final String temperature = annotation.temperature;
                String weatherIcon = annotation.weatherCode;
                String weatherIconName = null;
                if (temperature != null && !temperature.isEmpty() && weatherIcon != null &&
                        !weatherIcon.isEmpty()) {
                    currentPoiFragment.rootView.findViewById(R.id.placeDetailWeather).setVisibility(View.VISIBLE);
                    TextView weatherText = (TextView) currentPoiFragment
                            .rootView.findViewById(R.id.placeDetailWeatherText);
                    weatherText
                            .setText(new StringBuilder(temperature).append(currentPoiFragment.getString(R.string.temperature))
                                    .toString());
                    weatherIconName = currentPoiFragment.getString(R.string.placeWeatherIconName, weatherIcon);
                }

                // selectedText holds the last icon name applied. Repeating the same name skips the
                // lookup, and a null name returns before any icon change.
                if (weatherIconName == null || weatherIconName.isEmpty() || weatherIconName.equals(currentPoiFragment.selectedText)) {
                    return;
                }

                currentPoiFragment.selectedText = weatherIconName;
                // The drawable is resolved by name at runtime from the placeWeatherIconName format
                // and the weather code, so each code needs a matching drawable. getIdentifier
                // returns 0 for an unknown name.
                int resId = currentPoiFragment.getResources()
                        .getIdentifier(currentPoiFragment.selectedText, "drawable", currentPoiFragment.getActivity().getPackageName());

                ((ImageView) currentPoiFragment.rootView
                        .findViewById(R.id.placeDetailWeatherIcon)).setImageResource(resId);
            }
        }

    }

    /**
     * Handles three buttons: current location, the list toggle and the map mode. For each, the
     * trigger logged is the place details screen name.
     */
    @Override
    public void onUnhandledClick(View view) {
        String trigger = ScreenName.PLACE_DETAILS.name();
        final int viewId = view.getId();
        if (viewId == R.id.staticMap0IconMapCurrent) {
            // The vehicleLocation extra is preferred, and the location service's best location is
            // the fallback.
            Location currentLoc =
                    (Location) getParcelableExtra(ExtraKey.vehicleLocation.name());
            if (currentLoc == null) {
                currentLoc = LocationService.INSTANCE.getBestLocation();
            }

            // The age is wall-clock time minus the location's own timestamp. Beyond 1,800,000 ms,
            // which is 30 minutes, only the GPS-wait toast shows and the map stays put.
            if ((System.currentTimeMillis() - currentLoc.getTime()) > 1800000L) {
                showGpsWaitToast();
            } else {

                GLMapSurfaceView mapView =
                        (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
                this.updateStaticMapIcon(false);
                AnalyticsLogger.logFocusCurrLocation(trigger, mapView.getZoomLevel(), mapController.styleForRenderMode(mapView.getMapRenderMode()));

            }
        } else if (viewId == R.id.commonTitleIconButton) {
            final CategoryNode category = (CategoryNode)
                    getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            CommonSearchResultContainer container = (CommonSearchResultContainer) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            String requestId = getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());

            AnalyticsLogger.logMapListToggle(UserAction.CLICK.name(), ViewMode.LIST.name(), requestId, isSearchPending);

            PlaceListActivity.startPlaceListWithContainer(this, category, requestId, container);
        } else if (viewId == R.id.staticMap0IconMapMode) {
            resetInteractionMode();
            GLMapSurfaceView mapView =
                    (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
            ImageView iconImageView = ((ImageView) view.findViewById(R.id.staticMap0IconMapCurrentRight));
            // The button's selected state is the toggle. Selected means the tilted overview, and
            // unselected means the 2D view fitted to the annotations.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                if (mapView != null && iconImageView != null) {
                    // The current zoom is truncated to an integer before it is passed on.
                    int currentZoom = (int) mapView.getZoomLevel();
                    mapView.setZoomValue(currentZoom, -26.0, true);
                    iconImageView.setImageResource(R.drawable.map_icon_map_summary_exit_unfocused);
                }

                // Fits the map around the current entity's rooftop point and the best known
                // location. The overview is applied only when an entity is current; the 3D
                // analytics event is logged either way.
                Entity entity = mapController.getCurrentEntity();
                if (entity != null) {
                    Location loc = new Location("");
                    loc.setLatitude(entity.rooftopGeocode.lat);
                    loc.setLongitude(entity.rooftopGeocode.lon);

                    Location currentLocation = LocationService.INSTANCE.getBestLocation();
                    //fit bounds both entity and current location.
                    GLMapSurfaceView mv = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                    if (mv != null) {
                        int overViewPadding =
                                getResources().getDimensionPixelSize(R.dimen.staticMapOverViewPadding);
                        // bottom starts at the full view height. It is reduced by the collapsed
                        // panel height only when the panel is visible and collapsed; expanded or
                        // anchored panels leave the full height.
                        int bottom = mv.getHeight();

                        SlidingUpPanelLayout slideLayout =
                                (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
                        int collapseSlideHeight =
                                getResources().getDimensionPixelSize(R.dimen.staticMap0MiniPoiContainerCollapsedHeight);
                        if (slideLayout != null) {
                            if (!slideLayout.isPanelVisible()) {
                                bottom = mv.getHeight();
                            } else if (SlidingUpPanelLayout.SlideState.COLLAPSED.equals(slideLayout.getSlideState())) {
                                bottom = mv.getHeight() - collapseSlideHeight;
                            }
                        }
                        // Insets every side by overViewPadding and adds the collapsed panel height
                        // at the top. For a 1080x1800 view with padding 16, a collapsed height of
                        // 100 and a collapsed panel, the rect is 16, 116, 1064, 1684.
                        Rect padding = new Rect(overViewPadding,
                                collapseSlideHeight + overViewPadding,
                                mv.getWidth() - overViewPadding,
                                bottom - overViewPadding);
                        // Passes the larger latitude, the smaller longitude, the smaller latitude
                        // and the larger longitude of the two points, in that order. For entity
                        // 37.5,-122.0 and device 37.4,-121.9 that gives 37.5, -122.0, 37.4,
                        // -121.9.
                        mv.fitBounds(
                                Math.max(currentLocation.getLatitude(), loc.getLatitude()),
                                Math.min(currentLocation.getLongitude(),
                                        loc.getLongitude()),
                                Math.min(currentLocation.getLatitude(), loc.getLatitude()),
                                Math.max(currentLocation.getLongitude(), loc.getLongitude()),
                                padding);
                        mv.setMultiTouchMode(GLMapSurfaceView.MultiTouchMode.panAndZoom);
                        mv.hideLandmarks();
                        mv.applyVehicleMode(GLMapSurfaceView.VehicleMode.sprite, true);
                    }
                }

                AnalyticsLogger.logMapStyleDimension(trigger, MapStyleDimensionLog.DimensionType.Type_3D.toString());

            } else {
                if (mapView != null && iconImageView != null) {
                    mapView.setRenderMode(GLMapSurfaceView.RenderMode.m2d);
                    iconImageView.setImageResource(R.drawable.map_icon_map_summary_unfocused);
                }
                // Going back to 2D refits the map to all mini POI annotations together with the
                // current one.
                mapController.fitMapToAnnotations(mapController.getMiniPoiAnnotations(),
                        mapController.getCurrentAnnotation());
                AnalyticsLogger.logMapStyleDimension(trigger, MapStyleDimensionLog.DimensionType.Type_2D.toString());
            }

        }
    }

    /**
     * Handles a result from a search or list screen by replacing the displayed results with the
     * returned ones.
     */
    @Override
    public void onActivityResult(final int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 3000, 5000 and 1 with RESULT_OK are handled here; anything else only
        // reaches the base class.
        if ((3000 == requestCode || 5000 == requestCode ||
                1 == requestCode
        ) && resultCode == Activity.RESULT_OK) {
            GLMapSurfaceView mapView =
                    (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
            // The zoom is reset before the null-data check, so an OK result with no data still
            // returns the map to the default zoom.
            mapView.setZoomLevel(mapView.getDefaultZoomLevel(), true);

            if (null == data) {
                return;
            }
            CommonSearchResultContainer container = null;
            // A returned entity wins over a returned container and becomes a one-result container.
            if (data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
                Entity entity = (Entity) data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                container = CommonSearchResultContainer.fromResults(SearchResultUtils.wrapEntity(entity));
                putParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
            } else if (data.hasExtra(TabCallbacks.ExtraKey.searchResultContainer.name())) {
                container = (CommonSearchResultContainer) data.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            }
            if (data.hasExtra(TabCallbacks.ExtraKey.searchCategory.name())) {
                putParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name(), data.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name()));
            } else {
                // A missing category is stored as an empty string rather than removed. The
                // Parcelable getters then return no category, which hides the list button.
                putStringExtra(TabCallbacks.ExtraKey.searchCategory.name(), "");
            }
            if (data.hasExtra(TabCallbacks.ExtraKey.searchRequestId.name())) {
                putStringExtra(TabCallbacks.ExtraKey.searchRequestId.name(), data.getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name()));
            }

            if (data.hasExtra(TabCallbacks.ExtraKey.driveType.name())) {
                putSerializableExtra(TabCallbacks.ExtraKey.driveType.name(), data.getSerializableExtra(ExtraKey.driveType.name()));
            }

            // Only request code 1 reads entityIndex to choose the starting page; every other code
            // starts at page 0.
            int miniPoiIndex = 0;
            if (1 == requestCode) {
                miniPoiIndex = (data.hasExtra(TabCallbacks.ExtraKey.entityIndex.name())) ? data.getIntExtra(TabCallbacks.ExtraKey.entityIndex.name(), 0) : 0;
            }

            // The old pages are dropped even when no container came back. In that case the map
            // keeps its annotations but the pager is empty.
            clearMiniPoiAdapter();

            if (container != null) {
                putParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
                putBooleanExtra(ExtraKey.listenForAdsBroadcast.name(), true);
                // -1 is the "no current index" value that the getIntExtra defaults and
                // filterResults check for.
                putIntExtra(ExtraKey.placeResultCurrentIndex.name(), -1);

                mapController.showSearchResults(container, miniPoiIndex, false);
                // The page-change callback gets the same index right after showSearchResults, so
                // map and pager start on the same result.
                mapController.onMiniPoiPageChanged(miniPoiIndex);
            }

            updateTitleAndOneboxText();

            if (slidingPanel != null) {
                slidingPanel.collapsePanel();
            }

            updateBottomPanel();
        }
    }

    /**
     * Back first dismisses a snackbar, then the instruction overlay. Only when neither is showing
     * does the screen finish with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (dismissSnackbarIfShowing()) {
            return;
        }

        View instructionLayout = findViewById(R.id.miniPoiInstruction);
        if (instructionLayout.getVisibility() == View.VISIBLE) {
            this.hideSwipeInstruction();
            return;
        }

        Intent intent = new Intent();
        // Except when started with request code 7000, the container, category and result list are
        // sent back to the caller.
        if (getRequestCode() != 7000) {
            intent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), (Parcelable) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name()));
            intent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), (Parcelable) getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name()));
            ArrayList<?> results = getParcelableArrayListExtra(TabCallbacks.ExtraKey.searchResultList.name());
            intent.putExtra(TabCallbacks.ExtraKey.searchResultList.name(), results);
        }

        setResult(RESULT_OK, intent);

        // When getPreviousActivityName is null, the dashboard is launched before this screen
        // finishes.
        if (getPreviousActivityName() == null) {
            DashboardFragmentActivity.launchFromActivity(this);
        }

        super.onBackPressed();
    }


    /**
     * After a configuration change, the map is refreshed at its current zoom and the local icon
     * container fades in.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        GLMapSurfaceView mapView =
                (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        float zoomLevel = mapView.getZoomLevel();
        // The refresh is posted through the controller's activity with the zoom read here. The
        // zoom therefore survives the change of view size.
        mapController.mapActivity.runOnUiThread(new MapRefreshRunnable(mapController, false, zoomLevel));

        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        if (fadeInAnimation != null) {
            findViewById(R.id.staticMap0LocalIconContainer).startAnimation(fadeInAnimation);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapController = new MapMiniPoiController(this);
        actionHandler = new SearchCoordinator(this);

        boolean isNeedMiniPoiExpand = getBooleanExtra(ExtraKey.isNeedMiniPoiExpand.name(), false);
        setContentView(R.layout.static_map);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // The panel is transparent with no fade color, so the map stays visible above the mini POI
        // pages.
        slidingPanel.setCoveredFadeColor(Color.TRANSPARENT);
        slidingPanel.setEnableDragViewTouchEvents(true);
        slidingPanel.setIsTransparent(true);
        slidingPanel.setPanelSlideListener(this);

        GLMapSurfaceView mapView =
                (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        // The map's default zoom is set to 4 right after the map is initialized. Later calls to
        // getDefaultZoomLevel in this class read that value.
        mapView.initialize(BlankResourceJob.instance, R.id.commonMapSurfaceViewBlankLayer, true, false);
        mapView.setMapListener(mapController);
        mapView.setDefaultZoomLevel(4f);

        currentLocationButton = findViewById(R.id.staticMap0IconMapCurrent);
        currentLocationButton.setSelected(false);

        updateTitleAndOneboxText();

        TextView legacyCopyright = (TextView) findViewById(R.id.commonMapCopyright);
        legacyCopyright.setVisibility(View.GONE);

        TextView copyright =
                (TextView) findViewById(R.id.staticMap0LocalIconContainer).findViewById(R.id.staticMap0IconCopyright);
        // When ContextFactory.mapCopyright is null or blank, the MapInfo entry for the session's
        // map source is stored there globally and then shown.
        String backupMapSource = SessionStore.instance.getMapSource();
        String copyrightText = ContextFactory.mapCopyright;
        if (copyrightText == null || copyrightText.trim().length() == 0) {
            ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(backupMapSource);
        }
        copyright.setText(ContextFactory.mapCopyright);

        miniPoiPager = (FilterViewPager)
                findViewById(R.id.staticMap0MiniPoiViewPager);
        // One page on each side of the current page stays attached. This is why poiDetail can also
        // fill the previous and next pages.
        miniPoiPager.setOffscreenPageLimit(1);
        miniPoiPager.setPageMargin(
                getResources().getDimensionPixelOffset(R.dimen.staticMap0MiniPoi0PagerMargin)
        );

        navigateTo(MapActivity.MapAction.loadData.name());
        requestLocationPermission();
        final boolean isFromPlaceList = getBooleanExtra(ExtraKey.isFromPlaceList.name(), false);

        // Expanded when the caller asked for it. From the place list, the panel is expanded by a
        // timer task after 1000 ms. Otherwise it starts collapsed.
        if (isNeedMiniPoiExpand) {
            slidingPanel.setSlideState(SlidingUpPanelLayout.SlideState.EXPANDED);
        } else if (isFromPlaceList) {
            // The task receives the timer along with the activity.
            Timer timer = new Timer();
            timer.schedule(new ExpandPanelTask(this, timer), 1000L);
        } else {
            slidingPanel.setSlideState(SlidingUpPanelLayout.SlideState.COLLAPSED);
        }

    }


    /**
     * Reached when launchMapWithSearch reuses this instance. For each key the new intent carries,
     * the value is read with the activity's getters and written back into the extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String containerStr = TabCallbacks.ExtraKey.searchResultContainer.name();
        if (intent.hasExtra(containerStr)) {
            putParcelableExtra(containerStr, getParcelableExtra(containerStr));
        }

        String categoryStr = TabCallbacks.ExtraKey.searchCategory.name();
        if (intent.hasExtra(categoryStr)) {
            putParcelableExtra(categoryStr, getParcelableExtra(categoryStr));

            updateTitleAndOneboxText();
        }

        String listensForAds = ExtraKey.listenForAdsBroadcast.name();

        if (intent.hasExtra(listensForAds)) {
            boolean listenForAds = getBooleanExtra(listensForAds, false);
            putBooleanExtra(listensForAds, listenForAds);
        }
        String requestId = TabCallbacks.ExtraKey.searchRequestId.name();
        if (intent.hasExtra(requestId)) {
            putStringExtra(requestId, getStringExtra(requestId));
        }
        // When a container arrives, the pager is rebuilt from page 0 after the stored index is
        // written back.
        if (intent.hasExtra(containerStr)) {
            clearMiniPoiAdapter();

            String indexStr = ExtraKey.placeResultCurrentIndex.name();
            if (intent.hasExtra(indexStr)) {
                putIntExtra(indexStr, getIntExtra(indexStr, -1));
            }

            CommonSearchResultContainer commonSearchResultContainer = (CommonSearchResultContainer) getParcelableExtra(containerStr);
            mapController.showSearchResults(commonSearchResultContainer, 0, false);
            updateBottomPanel();
        }

        String placeResultStr = TabCallbacks.ExtraKey.searchResultList.name();
        if (intent.hasExtra(placeResultStr)) {
            ArrayList<?> results = getParcelableArrayListExtra(placeResultStr);
            putSerializableExtra(placeResultStr, results);
        }

        // The bottom panel is refreshed at the end in every case, even when no results came in.
        updateBottomPanel();
    }


    /**
     * Each panel callback first passes the new slide state to the controller and leaves
     * follow-vehicle mode. It then refits the map, updates padding and logs the resize. Anchored
     * and expanded panels fit only the current annotation, while collapsed fits every mini POI
     * annotation.
     */
    @Override
    public void onPanelAnchored(View paneView) {

        mapController.updateAdapterSlideState(SlidingUpPanelLayout.SlideState.ANCHORED);

        resetInteractionMode();
        GLMapEntityAnnotation currentAnnotation = mapController.getCurrentAnnotation();

        mapController.fitMapToAnnotations(null, currentAnnotation);
        mapController.updatePanelPadding();

        mapController.logResizeDetail();

    }

    @Override
    public void onPanelCollapsed(View view) {
        mapController.updateAdapterSlideState(SlidingUpPanelLayout.SlideState.COLLAPSED);
        resetInteractionMode();
        mapController.fitMapToAnnotations(mapController.getMiniPoiAnnotations(), mapController.getCurrentAnnotation());

        // Collapsing restarts the location-icon blink. Expanding does too, in the callback below.
        updateStaticMapIcon(true);
        mapController.updatePanelPadding();

        mapController.logResizeDetail();
    }

    @Override
    public void onPanelExpanded(View paneView) {
        GLMapEntityAnnotation currentAnnotation = mapController.getCurrentAnnotation();
        mapController.updateAdapterSlideState(SlidingUpPanelLayout.SlideState.EXPANDED);
        resetInteractionMode();
        mapController.fitMapToAnnotations(null, currentAnnotation);
        updateStaticMapIcon(true);
        mapController.updatePanelPadding();

        mapController.logResizeDetail();

        // Expanding over a page whose progress bar is hidden requests details when the category is
        // not sponsored and the current entity is not active. The bar stays visible until
        // poiDetail or adsDetail calls hideDetailProgressBar.
        View detailProgressBar = paneView.findViewById(R.id.detailProgressBar);
        if (detailProgressBar != null && detailProgressBar.getVisibility() == View.GONE
                && !mapController.isSponsoredCategory() && !mapController.getCurrentEntity().active) {
            detailProgressBar.setVisibility(View.VISIBLE);
            mapController.showAnnotationDetails(currentAnnotation);
        }
    }

    /**
     * Releasing a drag only recomputes the map padding. Slide-state changes come through the other
     * callbacks.
     */
    @Override
    public void onPanelReleased(View viewes) {
        mapController.updatePanelPadding();
    }

    /**
     * Mirrors onResume. The connectivity listener is removed, and when ads listening is on the
     * receiver is unregistered and nulled, so onResume creates a fresh one.
     */
    @Override
    public void onPause() {
        super.onPause();
        TnConnectivityManager.getInstance().removeListener(this);
        if (getBooleanExtra(MapActivity.ExtraKey.listenForAdsBroadcast.name(), false) && adsReceiver != null) {
            unregisterReceiver(adsReceiver);
            adsReceiver = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        TnConnectivityManager.getInstance().addListener(this);

        if (getBooleanExtra(MapActivity.ExtraKey.listenForAdsBroadcast.name(), false)) {
            adsReceiver = new CommonSearchBroadcastHandler(this);

            IntentFilter adsFilter = new IntentFilter();
            adsFilter.addAction("com.fenvovel.commonsearch.ads");
            // The receiver listens for the commonsearch ads action and accepts only broadcasts
            // from senders holding the app's broadcast permission.
            registerReceiver(adsReceiver, adsFilter, "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
        }

        // Applies the current connectivity at once instead of waiting for the first callback.
        this.onStateChanged(TnConnectivityManager.getInstance().isNetworkAvailable(), TnConnectivityManager.getInstance().isWifiAvailable());


        // With location off, the next location update zooms to the default level and recenters.
        if (!isLocationEnabled()) {
            needsInitialZoom = true;
        }

    }

    /**
     * Logs a traffic-details close only for the positive button of the trafficDetail dialog. The
     * incident type and message come from the extras.
     */
    @Override
    public void onLocationSettingDialogButton(String tag, int which) {
        super.onLocationSettingDialogButton(tag, which);

        if ("trafficDetail".equals(tag) && which == DialogInterface.BUTTON_POSITIVE) {
            String incidentType = this.getStringExtra(NotificationParamKey.incidentType.name());
            String traffice_incident = this.getStringExtra(NotificationParamKey.trafficMessage.name());
            AnalyticsLogger.logTrafficDetails(UserAction.CLOSE.name(),
                    incidentType,
                    traffice_incident,
                    ScreenName.PLACE_DETAILS.name());
        }
    }

    /**
     * Handles a dialog click for a request tag and clears isSearchPending. For the first
     * SearchAction it removes the pager's more-annotation entries. For MapActions it hides the
     * progress bar or refreshes ratings as each action needs.
     */
    @Override
    public void onUnhandledDialogClick(String tag) {

        isSearchPending = false;

        // Tags starting with "common" are SearchAction names, and they return before MapAction
        // parsing.
        if (tag.startsWith("common")) {
            // first SearchCoordinator.SearchAction
            if (SearchCoordinator.SearchAction.valueOf(tag).ordinal() == 0) {
                // The adapter is changed only when it is a MapMiniPoiPagerAdapter that holds
                // more-annotation entries, followed by notifyDataSetChanged.
                if (miniPoiPager != null && miniPoiPager.getAdapter() != null &&
                        miniPoiPager.getAdapter() instanceof MapMiniPoiPagerAdapter) {
                    MapMiniPoiPagerAdapter adapter = (MapMiniPoiPagerAdapter)
                            miniPoiPager.getAdapter();
                    if (adapter.hasMoreAnnotation()) {
                        adapter.removeMoreAnnotations();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            return;
        }

        MapActivity.MapAction action = MapActivity.MapAction.valueOf(tag);
        switch (action) {
            case adsDetail: {
                hideDetailProgressBar();
                refreshPoiRatingsIfShown();
            }
            break;
            case poiDetail:
                hideDetailProgressBar();
                break;
            case reviewRatings:
                refreshPoiRatingsIfShown();
                break;
            case theaterDetail: {
                hideDetailProgressBar();
                GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();
                if (miniPoiPager.getAdapter() != null && currentAnnotation != null) {
                    Fragment poiDetailFragment = (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());

                    if (poiDetailFragment != null) {
                        poiDetailFragment.isAdded();
                    }
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Receives a finished request tag. Common tags rebroadcast the result container. The first
     * SearchAction also reloads the map, and the second marks a search as pending. MapAction tags
     * are then handled one case at a time below.
     */
    @Override
    @TargetApi(17)
    public void handleFragmentEvent(String tag) {

        isSearchPending = false;

        if (tag.startsWith("common")) {
            // ordinals of SearchCoordinator.SearchAction
            switch (SearchCoordinator.SearchAction.valueOf(tag).ordinal()) {
                case 0: {
                    CommonSearchResultContainer container = (CommonSearchResultContainer) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                    actionHandler.broadcastResultContainer();
                    // isDestroyed needs API level 17, matching the annotation. A reload is skipped
                    // once the activity is destroyed.
                    if (!isDestroyed()) {
                        navigateTo(MapActivity.MapAction.loadData.name());
                    }
                }
                break;
                case 1:
                    isSearchPending = true;
                    actionHandler.broadcastResultContainer();
                    break;
                case 2:
                    actionHandler.broadcastResultContainer();
                    break;
                default:
                    break;
            }
            return;
        }

        // The map view is looked up once here, and the MapAction cases below share it.
        final GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        switch (MapActivity.MapAction.valueOf(tag)) {
            // Merges the latest broadcast container through filterResults, then positions the map
            // according to how fresh and how available the location is.
            case loadData: {

                CommonSearchResultContainer container =
                        CommonSearchBroadcastHandler.getCurrentCommonSearchResultContainer();

                container = filterResults(container);

                Location location = (Location) getParcelableExtra(ExtraKey.vehicleLocation.name());
                if (location == null) {
                    location = LocationService.INSTANCE.getBestLocation();
                }

                // With no results, the map recenters and uses the map center flag. With exactly
                // one result it recenters but does not use the map center flag. With more results
                // it does neither.
                boolean isEmpty = (container == null || container.isEmpty());
                boolean recenterOnResults = isEmpty;
                boolean useMapCenter = isEmpty;

                if (isEmpty == false) {
                    if (container.getResultCount() <= 1) {
                        recenterOnResults = true;
                    }
                }

                long currentTime = System.currentTimeMillis();
                // A location older than 86,400,000 ms, which is one day, centers on the location
                // service's map center with the vehicle hidden. When recentering, the zoom is one
                // level below maximum.
                if ((currentTime - location.getTime()) > 86400000L) {
                    if (recenterOnResults) {
                        mapView.setZoomLevel(mapView.getMaxZoomLevel() - 1f, true);
                    }

                    mapView.updateLocation(LocationService.INSTANCE.getMapCenterLocation(), true,
                            false, useMapCenter);
                    mapView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);

                    showGpsWaitToast();
                } else if (isLocationEnabled() == false) {
                    showGpsWaitToast();

                    if (recenterOnResults) {
                        mapView.setZoomLevel(mapView.getDefaultZoomLevel(), true);
                    }
                    mapView.updateLocation(location, true, false, useMapCenter);

                    mapView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);
                } else {

                    // With a fresh location, a single result zooms to the default minus one, and
                    // no results zooms to the default. Only with no results does the map follow
                    // the vehicle.
                    if (recenterOnResults) {
                        if (container != null && container.getResultCount() == 1) {
                            mapView.setZoomLevel(mapView.getDefaultZoomLevel() - 1f, true);
                        } else {
                            mapView.setZoomLevel(mapView.getDefaultZoomLevel(), true);
                        }
                    }

                    mapView.updateLocation(location, true, false, useMapCenter);

                    if (useMapCenter) {
                        mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
                        currentLocationButton.setSelected(false);
                    }

                }
                // After the map is moved, the controller is told the current page again.
                mapController.onMiniPoiPageChanged(miniPoiPager.getCurrentItem());
            }
            break;
            // When the isGpsError extra is set, the GPS-unavailable toast shows at most once per
            // 25,000 ms and the map does not move. Otherwise the map color follows the location,
            // and the location is applied.
            case updateVehicleLocation: {

                if (getBooleanExtra(ExtraKey.isGpsError.name(), false)) {
                    long currentTime = System.currentTimeMillis();
                    // Because lastGpsWarningTime is static, the throttle holds across instances.
                    if ((currentTime - lastGpsWarningTime) > 25000L) {
                        Toast.makeText(this, R.string.commonGpsUnavailable, Toast.LENGTH_SHORT).show();
                        lastGpsWarningTime = System.currentTimeMillis();
                        RatingStore.Holder.INSTANCE.setLostGps(true);
                    }
                    break;
                } else {
                    final Location location =
                            (Location) getParcelableExtra(ExtraKey.vehicleLocation.name());
                    if (location != null) {
                        updateMapColorByLocation(mapView, location);

                        if (needsInitialZoom) {
                            needsInitialZoom = false;
                            mapView.setZoomLevel(mapView.getDefaultZoomLevel(), false);
                            // The 500 ms wait runs on a new thread so the UI thread is not
                            // blocked. The delayed recenter and vehicle sprite calls are made from
                            // that thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(500);
                                        mapView.updateLocation(location, true, false, true);
                                        mapView.setVehicleMode(GLMapSurfaceView.VehicleMode.sprite);
                                    } catch (InterruptedException ie) {
                                        AppUtils.logErrorEventWithCause(Level.debug, MapActivity.class, "failed", ie);
                                    }

                                }
                            }).start();

                        } else {
                            // Later updates move the vehicle without the map-center flag, so the
                            // view is not recentered on each update.
                            mapView.updateLocation(location, true, false, false);
                        }
                    }
                }
                break;

            }
            // Rebuilds the pager from the container held in the extras. It then stores RGC as the
            // placeDetailsTrigger.
            case requestGeocode: {
                clearMiniPoiAdapter();
                updateTitleAndOneboxText();
                updateBottomPanel();
                CommonSearchResultContainer commonSearchResultContainer =
                        (CommonSearchResultContainer) getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                mapController.showSearchResults(commonSearchResultContainer, 0, false);
                putStringExtra(MapActivity.ExtraKey.placeDetailsTrigger.name(), SearchTrigger.RGC.name());
            }
            break;
            // Acts only if location is still off when the message is handled.
            case providerDisabled: {
                if (isLocationEnabled() == false) {
                    needsInitialZoom = true;
                    mapView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);
                }
            }
            break;
            // Opens the feedback page in a web view with the entity from the extras and the
            // feedback title.
            case reportAnIssue: {

                String poiFeedbackUrl = SecretSettingsStore.instance.getString("scout.feedback.poi.detail.url");
                // The secret-settings URL wins when it is non-empty, and the place config's HTML
                // feedback property is the fallback. Client info, then viewport size, then
                // feedback data are appended, innermost first.
                String feedbackUrl = TextUtils.isEmpty(poiFeedbackUrl) ? PlaceConfig.instance.getHtmlFeedback().getProperty("scout.feedback.poi.detail.url") : poiFeedbackUrl;
                String url = NativeServiceBridge.appendFeedbackDataUrl(NativeServiceBridge.appendViewportSize(NativeServiceBridge.appendClientInfo(feedbackUrl)));
                Entity baseEntity = (Entity) getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                WebViewActivity.launchWithEntity(this,
                        getResources().getString(R.string.feedbackTitle),
                        url, baseEntity, null, null, null, -1, null, true);

            }
            break;
            // Fills the current page of a sponsored result with facet sections from the ad, then
            // shows its review ratings.
            case adsDetail: {
                if (miniPoiPager == null) {
                    break;
                }

                hideDetailProgressBar();
                GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();

                int detailResponseId = getIntExtra(ExtraKey.poiDetailResponseId.name(), -1);
                // Responses carry the zOrder of the annotation they were requested for. A response
                // for another annotation is dropped.
                if (currentAnnotation == null || currentAnnotation.zOrder != detailResponseId) {
                    break;
                }

                if (miniPoiPager.getAdapter() == null) {
                    break;
                }

                PlaceDetailFragment poiDetailFragment =
                        (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
                if (poiDetailFragment == null || poiDetailFragment.isAdded() == false) {
                    break;
                }

                // Only a sponsor-ad result has an advertisement payload. An organic result passes
                // the advertisement check with null and gets nothing.
                CommonSearchResult originalResult = poiDetailFragment.searchResult;

                if (originalResult == null) {
                    break;
                }

                RichAdvertisement advertisement = null;
                if (originalResult.isSponsorAd()) {
                    advertisement = (SearchAdvertisement) originalResult.payload;
                }

                if (advertisement != null && advertisement.facets != null) {
                    ViewGroup parentLayout = (ViewGroup) poiDetailFragment.rootView.findViewById(R.id.placeDetail0FragmentContainer);
                    // Each facet inflates its ViewStub once. An inflated stub leaves the view
                    // hierarchy, so a second facet of the same type finds no stub and is skipped.
                    for (Facet facet : advertisement.facets) {
                        // ordinals of PlaceDetailFragment.FacetType; a type name outside it is
                        // skipped.
                        PlaceDetailFragment.FacetType facetType;
                        // A type name that is not a FacetType is skipped. Ordinal 0 is the
                        // description, 5 is the menu and 6 is deals; other types add nothing.
                        try {
                            facetType = PlaceDetailFragment.FacetType.valueOf(facet.type);
                        } catch (IllegalArgumentException e) {
                            continue;
                        }
                        switch (facetType.ordinal()) {
                            case 0:
                                ViewStub facetStub = (ViewStub) parentLayout.findViewById(R.id.placeDetailDescriptionFacet);
                                if (facetStub == null) {
                                    continue;
                                }

                                facetStub.inflate();

                                // On a JSON error the trace is printed and the facet keeps
                                // whatever fields were set before the failure.
                                DescriptionFacet descriptionFacet = new DescriptionFacet();
                                try {
                                    descriptionFacet.fromJson(new JSONObject(facet.facetData));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String description = descriptionFacet.description;
                                ArrayList<String> htmlAttributions = descriptionFacet.htmlAttributions;

                                if (description != null && description.length() > 0) {
                                    TextView descriptionText = (TextView) parentLayout.findViewById(R.id.descriptionText);

                                    descriptionText.setText(Html.fromHtml(description));
                                }

                                LinearLayout descriptionDetailRootView = (LinearLayout) parentLayout.findViewById(R.id.poidDetailDescriptionRootView);

                                // Each non-empty attribution becomes a grey 18sp TextView with
                                // pixel margins of 20, 0, 10, 20, appended below the description.
                                for (String attributionText : htmlAttributions) {
                                    if (attributionText != null && attributionText.length() > 0) {
                                        TextView text = new TextView(poiDetailFragment.getActivity());
                                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        linearLayoutParams.setMargins(20, 0, 10, 20);
                                        text.setLayoutParams(linearLayoutParams);
                                        text.setGravity(Gravity.LEFT);
                                        text.setTextSize(18);
                                        text.setTextColor(0xFF9A9A9A);
                                        text.setText(attributionText);
                                        descriptionDetailRootView.addView(text);
                                    }
                                }

                                continue;
                            case 5:
                                facetStub = (ViewStub) parentLayout.findViewById(R.id.placeDetailMenuFacet);
                                if (facetStub == null) {
                                    continue;
                                }
                                facetStub.inflate();

                                MenuFacet menuFacet = new MenuFacet();
                                try {
                                    menuFacet.readFromJson(new JSONObject(facet.facetData));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (menuFacet.image != null && menuFacet.image.length() > 0) {
                                    ImageView icon = (ImageView) parentLayout.findViewById(R.id.menuImage);
                                    poiDetailFragment.dataProvider.load(menuFacet.image, new BitmapLoadListener(poiDetailFragment, icon));
                                }

                                LinearLayout menuDetailRootView = (LinearLayout) parentLayout.findViewById(R.id.menuItemContainer);

                                // Splits the menu text into lines and skips the first line. Each
                                // later line needs a tab between name and price, so "Soup\t4.50"
                                // becomes name Soup and price $4.50. Lines without a tab are
                                // skipped, and one-line text adds no items.
                                String text = menuFacet.text;

                                if (text != null && text.length() > 0) {
                                    String[] firstSplits = text.split("\n");
                                    if (firstSplits == null || firstSplits.length <= 1) {//skip the first line
                                        continue;
                                    }
                                    for (int i = 1; i < firstSplits.length; i++) {
                                        text = firstSplits[i];

                                        String[] secondSplits = text.split("\t");
                                        if (secondSplits == null || secondSplits.length <= 1) {
                                            continue;
                                        }
                                        View menuItem = poiDetailFragment.inflater.inflate(R.layout.poi_detail_menu_list0item, null);
                                        ((TextView) menuItem.findViewById(R.id.menuItemName)).setText(secondSplits[0].trim());
                                        ((TextView) menuItem.findViewById(R.id.menuItemPrice)).setText(
                                                new StringBuilder("$").append(secondSplits[1].trim()).toString());
                                        menuDetailRootView.addView(menuItem);
                                    }
                                }

                                continue;
                            case 6:
                                facetStub = (ViewStub) parentLayout.findViewById(R.id.placeDetailDealsFacet);
                                if (facetStub == null) {
                                    continue;
                                }
                                facetStub.inflate();

                                DealsFacet dealsFacet = new DealsFacet();
                                try {
                                    dealsFacet.fromJson(new JSONObject(facet.facetData));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                LinearLayout dealsDetailRootView = (LinearLayout) parentLayout.findViewById(R.id.dealDetailItemContainer);
                                // Each non-null deal gets a row with the fixed deals title and its
                                // HTML description. When a medium image URL is present, that image
                                // is loaded into the row asynchronously.
                                for (DealsDetail dealsDetail : dealsFacet.deals) {
                                    if (dealsDetail != null) {
                                        View dealItem = poiDetailFragment.inflater.inflate(R.layout.poi_detail_deal_list0item, null);
                                        ((TextView) dealItem.findViewById(R.id.dealItemTitle)).setText(R.string.titleDeals);
                                        ((TextView) dealItem.findViewById(R.id.dealItemDescription))
                                                .setText(Html.fromHtml(dealsDetail.desc));
                                        String imageUrl = dealsDetail.imageMedium;
                                        if (imageUrl != null && imageUrl.length() > 0) {
                                            ImageView icon = (ImageView) dealItem.findViewById(R.id.dealItemImage);
                                            poiDetailFragment.dataProvider.load(dealsDetail.imageMedium, new BitmapLoadListenerAlt(poiDetailFragment, icon));
                                        }
                                        dealsDetailRootView.addView(dealItem);
                                    }
                                }

                                continue;
                            default:
                                break;
                        }
                    }
                    // Runs once per ad that has facets, after every facet has been processed.
                    poiDetailFragment.showReviewRatings(null, Boolean.TRUE);
                }
            }
            break;
            // After the response-id check, the current page and its attached neighbors on each
            // side show their facet details. The detail log id is taken from ContextFactory's
            // request id and stored in the extras.
            case poiDetail: {
                if (miniPoiPager == null) {
                    break;
                }

                hideDetailProgressBar();
                GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();

                int detailResponseId = getIntExtra(ExtraKey.poiDetailResponseId.name(), -1);
                if (currentAnnotation == null || currentAnnotation.zOrder != detailResponseId) {
                    break;
                }

                if (miniPoiPager.getAdapter() == null) {
                    break;
                }

                int currentPagePos = miniPoiPager.getCurrentItem();
                PlaceDetailFragment poiDetailFragment =
                        (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
                if (poiDetailFragment != null && poiDetailFragment.isAdded()) {
                    if (tag.equalsIgnoreCase(MapActivity.MapAction.poiDetail.name())) {
                        lastDetailLogId = ContextFactory.instance.requestId;
                        putStringExtra(NotificationParamKey.detailLogId.name(), lastDetailLogId);
                    }
                    poiDetailFragment.showFacetDetails();
                }
                // Neighbors are filled only when they exist: no previous page at position 0 and no
                // next page on the last one.
                if (currentPagePos > 0) {
                    PlaceDetailFragment previousPoiFragment =
                            (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, currentPagePos - 1);
                    if (previousPoiFragment != null && previousPoiFragment.isAdded()) {
                        previousPoiFragment.showFacetDetails();
                    }
                }

                if (currentPagePos < miniPoiPager.getAdapter().getCount() - 1) {
                    PlaceDetailFragment nextPoiFragment =
                            (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, currentPagePos + 1);
                    if (nextPoiFragment != null && nextPoiFragment.isAdded()) {
                        nextPoiFragment.showFacetDetails();
                    }
                }
            }
            break;
            // Marks the current page's reviews as loading only when the ratings response belongs
            // to the current annotation.
            case reviewRatings: {
                if (miniPoiPager == null) {
                    break;
                }

                GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();

                int poiRatingsResponseId = getIntExtra(ExtraKey.poiRatingsResponseId.name(), -1);
                if (currentAnnotation != null && currentAnnotation.zOrder == poiRatingsResponseId) {
                    setPoiRatingLoading(true);
                }
            }
            break;
            // Applies the same response-id match as adsDetail and poiDetail, without changing any
            // view.
            case theaterDetail: {
                GLMapAnnotation currentAnnotation = mapController.getCurrentAnnotation();
                int detailResponseId = getIntExtra(ExtraKey.poiDetailResponseId.name(), -1);

                if (miniPoiPager.getAdapter() != null && currentAnnotation != null && currentAnnotation.zOrder == detailResponseId) {
                    Fragment poiDetailFragment = (PlaceDetailFragment) miniPoiPager.getAdapter().instantiateItem(miniPoiPager, miniPoiPager.getCurrentItem());
                    if (poiDetailFragment != null) {
                        poiDetailFragment.isAdded();
                    }
                }
                break;
            }
            // The weather and ETA cases refresh only the current page, and only when its
            // annotation matches the page index.
            case requestWeather: {

                updateWeatherInfo();

            }
            break;
            case requestETA:
                updateDriveText();
                break;
            default:
                break;
        }
    }

    /**
     * Shows progress UI for a request tag. Common tags get the coordinator's dialog, and
     * requestGeocode gets the address-validating dialog. Other MapActions show nothing, and true
     * is returned in every case.
     */
    @Override
    public boolean handleUnknownRequest(String index) {
        if (index.startsWith("common")) {
            actionHandler.showProgressDialog(index);
            return true;
        }

        MapActivity.MapAction source = MapActivity.MapAction.valueOf(index);
        switch (source) {
            case requestGeocode:
                showProgressDialog(index, this.getString(R.string.addressValidating), true);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * While the instruction overlay is showing, every click is consumed and only the got-it button
     * hides it. Otherwise the base class handles the click.
     */
    @Override
    public boolean handleViewClick(View view) {
        if (isMiniPoiInstructionVisible()) {
            if (view.getId() == R.id.gotButton) {
                hideSwipeInstruction();
            }
            return true;
        }

        return super.handleViewClick(view);
    }

}
