/*
 * Runs the turn-by-turn moving-map screen. It takes a route, draws it with origin and destination
 * pins, answers button taps, and searches for places along the road ahead. It also handles detours
 * and waypoints and sends navigation analytics when the trip ends. launch parks the route in the
 * static pendingRoute, and onCreate moves it into the selectedRoute extra; after that, the
 * activity's own intent extras, keyed by ExtraKeys names, hold most of the shared state these
 * methods read and write. Work is requested by passing action names to navigateTo. The callbacks
 * handleUnknownRequest, handleFragmentEvent and onUnhandledDialogClick treat names starting with
 * "common" as search actions and parse the rest as EngineAction. Portrait and landscape view trees
 * both exist, so layout code shows one of them and copies button state between them on rotation.
 */
package com.fenvovel.scout.module.nav.movingmap;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.audio.AudioPlaybackManager;
import app.location.gps.LocationService;
import app.location.listener.StateListener;
import storage.PrefsStore;
import app.log.Level;
import app.route.guidance.RouteStrategy;
import app.map.bridge.MatrixTask;
import app.map.bridge.TextTask;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventLogger;
import app.analytics.events.EventName;
import app.analytics.events.LikeAction;
import app.analytics.events.PoiCategory;
import app.analytics.events.RouteAnalytics;
import app.analytics.events.ScreenName;
import app.analytics.events.SearchAnalytics;
import app.analytics.events.SearchSource;
import app.analytics.events.SearchTrigger;
import app.analytics.events.UserAction;
import app.services.CategoryLoader;
import app.config3.MapEngineConfig;
import app.context.ContextFactory;
import app.datastore.DashboardStore;
import app.datastore.SearchSessionStore;
import app.datastore.SessionPreferences;
import app.datastore.SessionStore;
import app.datastore.TripStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.config.legal.MapInfo;
import app.gpstracking.GpsTrackingManager;
import app.gpstracking.GpsTrackingStarter;
import map.resource.job.BlankResourceJob;
import map.resource.job.TileStats;
import app.placemark.PlaceType;
import app.nav.guidance.NavGuidanceEngine;
import app.galberio.HiddenViewTask;
import app.galberio.MapScaleState;
import app.galberio.MiniPoiAdapter;
import app.galberio.MiniPoiController;
import app.galberio.GalbeRioController;
import app.galberio.GalbeRioNavController;
import app.galberio.NavGuidanceHandler;
import app.galberio.NavSessionHelper;
import app.route.guidance.list.TrafficTurnsAdapter;
import notification.config.NotificationParamKey;
import app.search.results.SearchCoordinator;
import app.search.results.SearchOriginator;
import app.lifecycle2.ActivityTracker;
import app.model.type.RecentItemType;
import app.util.StringUtils;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapImageAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.log.Analytics.AlterRouteLog;
import com.fenvovel.scout.log.Analytics.MuteVoiceLog;
import com.fenvovel.scout.log.Analytics.NavEndLog;
import com.fenvovel.scout.log.Analytics.RouteLog;
import com.fenvovel.scout.log.Analytics.WaypointLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.gpstracking.vo.GpsTrackingState;
import com.fenvovel.scout.module.nav.NavNotificationManager;
import com.fenvovel.scout.module.nav.galberio.GalbeRioMiniPoiPagerAdapter;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.shareeta.ShareEtaActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.DrivingSearchRequest;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.SearchEdge;
import com.fenvovel.scout.service.module.entity.vo.DrivingSearch.SearchRoute;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.swipelist.SwipeListView;
import com.fenvovel.user.vo.Marker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moving map activity.
 */
public class GalbeRioActivity extends BaseActivity implements AdapterView.OnItemClickListener, StateListener, View.OnTouchListener {
    /**
     * this static variable is used to save the route object between dashboard page and moving map page
     */
    public static Route pendingRoute;

    /**
     * controller of moving map page
     */
    public GalbeRioController mapPresenter;
    /**
     * controller of mini poi window
     */
    public MiniPoiController miniPoiController;
    /**
     * search controller
     */
    public SearchCoordinator searchController;
    /**
     * controller to manager map
     */
    public MapScaleState viewportHelper;
    /**
     * guide of  the current route
     */
    public Route activeRoute = new Route();
    /**
     * Time of the last accepted tap on the map-summary icon. onUnhandledClick drops any tap that
     * comes less than 1000 ms after it, so quick repeated taps cannot flip summary mode back and
     * forth. Example: if a tap is accepted at 5000 ms, a tap at 5600 ms is ignored and a tap at
     * 6100 ms toggles again.
     */
    public long lastSummaryToggleTime = 0L;
    /**
     * Path index of the vehicle, copied from the currentPathIndex extra in onItemClick.
     * searchNearbyAlongRoute reads this field together with segmentIndex, edgeIndex and
     * activeRoute, so all four must be filled before that search runs.
     */
    public int pathIndex;
    /**
     * Segment inside the current path where the search along the route starts. In that segment,
     * only edges after edgeIndex are sent to the search.
     */
    public int segmentIndex;
    /**
     * current edge index in current segment
     */
    public int edgeIndex;
    /**
     * destination annotation
     */
    public GLMapAnnotation destinationAnnotation;
    /**
     * origin annotation
     */
    public GLMapAnnotation originAnnotation;
    /**
     * Screen label passed to the traffic-detail and focus-location analytics calls as the
     * navigation mode.
     */
    public String navModeName = ScreenName.NAVIGATION.name();
    /**
     * start time of navigation
     */
    public long navStartTime = 0L;

    /**
     * Time of the back press that showed the end-trip toast. onBackPressed ends the trip only if
     * the next press comes less than 3000 ms after this time.
     */
    public long lastBackPressTime;

    /**
     * Request code given to ShareEtaActivity.start. onActivityResult matches it for both the sent
     * and the canceled outcome, so it must stay different from codes 11 and 12, which are handled
     * there as search results.
     */
    private static final int MOVING_MAP_SHARE_RESULT = 10;
    /**
     * record the refresh map time
     */
    public long navEndTime = 0L;
    /**
     * is map touched
     */
    public boolean mapTouched;
    /**
     * height of the display
     */
    public int screenHeight = 0;

    /**
     * Set to false at the start of handleFragmentEvent and onUnhandledDialogClick. It is set to
     * true only by the handleFragmentEvent search branches that broadcast the result container.
     */
    public boolean searchInProgress = false;

    /**
     * Set back to false by startNewRoute once a new route has been shown.
     */
    public boolean isStopped;

    /**
     * Traffic ids of the incident last shown with the avoid option. When the user picks the
     * detour, onLocationSettingDialogButton copies them into the trafficIdsToAvoid extra.
     */
    public ArrayList<String> avoidTrafficIds;
    /**
     * Records whether the last incident dialog offered avoid and ignore buttons. The trafficDetail
     * dialog handler uses it: with this flag false, a positive answer only closes and logs; with
     * it true, a positive answer starts a detour.
     */
    public boolean trafficDetourPending;

    /**
     * user action on the dialog
     */
    public enum DialogAction {
        /**
         * end the last detour
         */
        endDetour,
        /**
         * prompt when exiting the navigation
         */
        exitNav,
        /**
         * prompt when arriving the way point
         */
        resumeTrip
    }

    /**
     * Display modes are stored by name under the mapDisplayMode extra and passed to
     * mapPresenter.switchMapMode. getMapDisplayMode parses them back with valueOf, so renaming a
     * constant makes strings already stored in the intent fail to parse.
     */
    public enum MapMode {
        /**
         * map trip summary mode
         */
        mapSummary,
        /**
         * 3D map mode
         */
        galbeRio3D,
        /**
         * 2D map mode
         */
        galbeRio2D,

        /**
         * search result display mode
         */
        searchResult,

        /**
         * search processing display mode, show a processing UI
         */
        searchProgress
    }

    /**
     * Each constant's name() is used as an intent extra key, so renaming a constant changes the
     * key that this class stores and reads its state under. Their declaration order has no effect
     * here.
     */
    public enum ExtraKeys {
        placeResultCurrentIndex,
        /**
         * origin
         */
        original,
        /**
         * destination
         */
        destination,
        /**
         * navigation route
         */
        selectedRoute,
        /**
         * flag indicate it's a default route
         */
        isDefaultRoute,
        /**
         * map display mode
         */
        mapDisplayMode,
        /**
         * shortened url of the shared ETA
         */
        shareEtaTinyUrl,

        /**
         * current vehicle position
         */
        currentVehicleLocation,

        /**
         * current time to destination, in millisecond
         */
        currentTimeToDestinationInMilliSeconds,

        /**
         * current path index of the route
         */
        currentPathIndex,

        /**
         * current segment index of the route
         */
        currentSegmentIndex,

        /**
         * current edge index of the segment
         */
        currentEdgeIndex,

        /**
         * current point index
         */
        currentPointIndex,

        /**
         * the current traffic incident being found
         */
        currentTrafficIncident,

        /**
         * flag indicate arrival
         */
        isArrived,

        /**
         * flag indicate the route is stopped
         */
        isStopped,

        /**
         * the newly calculated route
         */
        newRoute,

        routeRequestId,

        /**
         * Read by onBackPressed when the mini POI list is open. If true, the map goes back to
         * summary mode and this flag is removed, so it applies to one back press only.
         */
        isOnMapSummaryBeforeSearch,

        /**
         * map is in junction view
         */
        isInJunctionView,

        /**
         * user pick a turn to detour from the segment list
         */
        guidanceSegmentToAvoid,

        /**
         * flag indicate the traffic audio is playing
         */
        isIncidentAudioPlaying,

        trafficListPlayIncident,

        /**
         * When a segment to avoid is given but this flag is false or missing, the startDetour
         * result shows a "cannot avoid" message instead of replanning. The flag is removed after
         * each detour result.
         */
        guidanceSegmentDetourFlag,

        currentStreetName,

        isOffRoute,

        reportIncidentType,

        postGeoNoteCategory,

        lastDeviationLocation,

        postGeoNoteFeedback,

        drivingSearchRequest,
        brandSearchRequest,
        brandSearchResponse,
        brandCode,

        distanceToDestination,
        driveType,

        selectedCategoryID,
        selectedCategoryLabel,

        /**
         * Holds a RouteLog.RouteEventType describing why a new route is requested. This class sets
         * DETOUR from the turn list, DEVIATION from a traffic incident, and WAYPOINT_DELETED or
         * RESUME_FROM_WP from the detour dialogs.
         */
        rerouteTriggerType,

        /**
         * True while a stop added along the route is active. It decides the turn-list destination,
         * the favorite target, the waypoint bar and the resume button's action. It is removed when
         * a detour fails and when the trip resumes.
         */
        isWaypointMode,

        isFromTurnList,

        /**
         * Read with a default of true. So in waypoint mode, a detour started without this extra
         * still counts as coming from the mini POI list and shows the waypoint bar.
         */
        isFromMiniPoi,

        isSearchParkingAtDest,

        /**
         * Route from the current stop to the final destination. onItemClick makes it the selected
         * route when a search starts after arriving at a waypoint.
         */
        stop2DestRoute,

        stopEntity,

        trafficIdsToAvoid,

        /**
         * Either "DETOUR" for a turn-list detour, or the incident type with spaces turned into
         * underscores for a traffic detour.
         */
        deviationCause,

        stop2DestDistance,

        stop2DestTime,

        isFromWayPointDelete,

        etaInRoutePlan,

        /**
         * Set to true by startNewRoute before it checks for a new route, so it can be true even
         * when no route was replaced.
         */
        isStartNewRoute,
    }

    /**
     * Names passed to navigateTo and parsed back with valueOf in three callbacks. Any action name
     * that does not start with "common" must equal one of these constants, or valueOf throws
     * IllegalArgumentException.
     */
    public enum EngineAction {
        /**
         * start moving map engine
         */
        startEngine,


        /**
         * Sent by exitToDashboard only when a shared ETA link exists, so the share can be marked
         * as stopped.
         */
        updateShareEta,

        /**
         * show Driving Search Listview
         */
        drivingSearch,

        /**
         * Shows the mini POI results stored under searchResultContainer. If there are none, it
         * falls back to the default map mode with a zero-results toast.
         */
        showListResult,

        /**
         * start detour
         */
        startDetour,

        /**
         * resume trip
         */
        resumeTripBeforeDetour,

        /**
         * replay audio
         */
        replayAudio,

        /**
         * recover engine
         */
        recoverEngine,

        /**
         * Sent when the traffic icon is tapped, just before the incident dialog opens.
         */
        playIncidentAudio,
    }

    /**
     * starts the moving map
     *
     * @param fromActivity    the activity we start this from
     * @param originEntity    origin entity
     * @param destinationEntity     destination entity
     * @param route           selected route
     * @param isDefaultRoute  boolean indicate it is a default route
     * @param routeRequestId  routeRequestId
     * @param tinyUrl         the shared ETA url
     * @param driveType       drive type of current route
     * @param etaInRoutePlan  eta in route plan
     * @return always true
     */
    public static boolean launch(Activity fromActivity, Entity originEntity, Entity destinationEntity,
                                 Route route, boolean isDefaultRoute, String routeRequestId,
                                 String tinyUrl, PlaceType driveType, long etaInRoutePlan) {
        // The route is not put into the intent. It is parked in pendingRoute, and onCreate moves
        // it into the selectedRoute extra and clears the static. So pendingRoute must be set
        // before the new instance's onCreate runs, which this method does before startActivity.
        Intent intent = BaseActivity.createIntent(fromActivity, GalbeRioActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an instance of this activity already in the
        // back stack and removes everything above it, instead of stacking a second moving map.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ExtraKeys.original.name(), originEntity);
        intent.putExtra(ExtraKeys.destination.name(), destinationEntity);
        intent.putExtra(ExtraKeys.shareEtaTinyUrl.name(), tinyUrl);
        intent.putExtra(ExtraKeys.driveType.name(), driveType);

        pendingRoute = route;
        intent.putExtra(ExtraKeys.isDefaultRoute.name(), isDefaultRoute);

        // routeRequestId
        intent.putExtra(ExtraKeys.routeRequestId.name(), routeRequestId);

        // eta in route plan
        intent.putExtra(ExtraKeys.etaInRoutePlan.name(), etaInRoutePlan);

        fromActivity.startActivity(intent);

        // Every activity except the dashboard is closed through BaseActivity.finishAllExcept. This
        // runs after startActivity, so the new screen has already been requested when the others
        // close.
        BaseActivity.finishAllExcept(DashboardFragmentActivity.class);

        return true;
    }

    @Override
    public void applyMapColor(GLMapSurfaceView mapView, GLMapSurfaceView.MapColor mapColor) {
        // If the map already has the requested color, the method returns early and skips both the
        // super call and all view and adapter refreshes.
        if (mapView.getMapColor() == mapColor) {
            return;
        }
        super.applyMapColor(mapView, mapColor);
        GalbeRioController controller = mapPresenter;
        // This branch runs only if the map still reports a different color after
        // super.applyMapColor. It switches the summary and stop-button backgrounds between day and
        // night outlines.
        if (mapView.getMapColor() != mapColor) {
            View summaryContainer = controller.activity.findViewById(R.id.current_summery_container);
            GLMapSurfaceView.MapColor day = GLMapSurfaceView.MapColor.day;
            summaryContainer.setBackgroundResource(mapColor == day ? R.drawable.round_rectangle_outline
                    : R.drawable.round_rectangle_outline_night);
            controller.activity.findViewById(R.id.galbeRio0Stop)
                    .setBackgroundResource(mapColor == day ? R.drawable.round_button_outline
                            : R.drawable.round_button_outline_night);
            controller.activity.findViewById(R.id.galbeRio0findContainer);
            controller.activity.findViewById(R.id.galbeRio0DsrAndKeyboardBar);
            ListView findListView = (ListView) controller.activity.findViewById(R.id.galbeRio0FindListView);
            // The find list and mini POI pager are refreshed only when their adapters have the
            // expected types; a missing or different adapter is left alone. notifyDataSetChanged
            // redraws the visible rows in the new color.
            if (findListView != null && findListView.getAdapter() instanceof MiniPoiAdapter) {
                MiniPoiAdapter adapter = (MiniPoiAdapter) findListView.getAdapter();
                adapter.mapColor = mapColor;
                adapter.notifyDataSetChanged();
            }
            ViewPager poiPager = (ViewPager) controller.activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
            if (poiPager != null && poiPager.getAdapter() instanceof GalbeRioMiniPoiPagerAdapter) {
                GalbeRioMiniPoiPagerAdapter adapter = (GalbeRioMiniPoiPagerAdapter) poiPager.getAdapter();
                adapter.mapColor = mapColor;
                adapter.notifyDataSetChanged();
            }
        }
    }

    // hide the share button of the current orientation
    public void hideShareButton() {
        // The share button of the hidden orientation keeps its old visibility. updateBottomLayout
        // copies it across on the next rotation.
        if(isPortrait()) {
            findViewById(R.id.galbeRio0Share).setVisibility(View.GONE);
        } else {
            findViewById(R.id.galbeRio0ShareLandscape).setVisibility(View.GONE);
        }
    }

    /**
     * search POI along the route ahead of the vehicle
     */
    public boolean searchNearbyAlongRoute(CategoryNode category, String brandCode, int baseOffset) {
        // Builds a drive-time search request for the route ahead and hands it to the search
        // coordinator. category must be non-null because its categoryId is read directly. Route
        // position comes from activeRoute, pathIndex, segmentIndex and edgeIndex, which
        // onItemClick fills just before calling.
        DrivingSearchRequest request = new DrivingSearchRequest();
        request.context = ContextFactory.instance.buildServiceContext("EntityDriveTimeSearch");
        request.brand = brandCode;
        request.category = category.categoryId;
        request.offset = baseOffset;

        // 10 pois
        final int limit = 10;
        // At most ten places are requested per call, starting at baseOffset.
        request.limit = limit;

        SearchRoute searchRoute = new SearchRoute();
        ArrayList<SearchEdge> edges = new ArrayList<SearchEdge>();

        // get route from current waypoint for searching poi around
        int pathIndex = this.pathIndex;
        Path path = activeRoute.paths.get(pathIndex);
        int edgeLength = 0;

        // collect edges until about 20 miles of route are covered
        for(int i = segmentIndex; i < path.getSegments().size(); i++) {
            GuidanceSegment segment = path.getSegments().get(i);
            for(int j = 0; j < segment.edges.size(); j++) {
                // Example: with segmentIndex 2 and edgeIndex 3, edges 0 to 3 of segment 2 are
                // skipped and collection starts at edge 4. Later segments are read from edge 0.
                if(i == segmentIndex && j <= edgeIndex) {
                    //only get route after the current edge
                    continue;
                }
                Edge edge = segment.edges.get(j);
                ArrayList<String> edgeIds = edge.mapEdgeIds;
                // An edge without map edge ids adds no SearchEdge, but its length still counts
                // toward the distance limit below.
                if(edgeIds != null && edgeIds.size() > 0) {
                    // add current edge id and its parent ids
                    SearchEdge searchEdge = new SearchEdge();
                    ArrayList<String> ids = new ArrayList<String>();
                    // The ids are copied into a new list, so the request holds its own list object
                    // rather than the edge's mapEdgeIds.
                    for(int k=0; k < edge.mapEdgeIds.size(); k++){
                        ids.add(edge.mapEdgeIds.get(k));
                    }
                    searchEdge.edgeIds = ids;
                    searchEdge.edgeType = "RT_LOCAL";
                    searchEdge.shapePoints = edge.polyline;
                    searchEdge.travelSpeedInMps = edge.travelSpeedInMps;
                    searchEdge.lengthInMeter = (int)edge.lengthInMeter;
                    edges.add(searchEdge);
                }
                // The edge that crosses the limit is still included, because it is added before
                // the check. Example with 1000 m edges: 32 edges total 32000 m, which is not over
                // the limit; the 33rd brings the total to 33000 m and both loops stop.
                edgeLength = (int) (edgeLength + edge.lengthInMeter);
                if (edgeLength > 32180) {
                    break;
                }
            }
            // The inner break only leaves the current segment, so the same test is repeated here
            // to stop the segment loop too.
            if (edgeLength > 32180) {
                break;
            }
        }
        // The list is empty when the vehicle is on the last edge or no remaining edge has ids. A
        // toast reports that nothing was found, and false tells onItemClick not to switch to
        // search-progress mode.
        if (edges.size() == 0) {
            Toast.makeText(this, R.string.commonEntityServiceNothingFound, Toast.LENGTH_SHORT).show();
            return false;
        }
        searchRoute.edges = edges;
        request.route = searchRoute;

        Location location = LocationService.INSTANCE.getBestLocation();
        LatLon coordinate = new LatLon();
        coordinate.lat = location.getLatitude();
        coordinate.lon = location.getLongitude();
        request.location = coordinate;

        // Category, brand and trigger point go into this activity's intent for later result
        // handling. The request and a zero offset go into the coordinator activity's intent, and
        // then the commonDrivingSearch action is started.
        getIntent().putExtra(TabCallbacks.ExtraKey.searchCategory.name(), category);
        getIntent().putExtra(ExtraKeys.brandCode.name(), brandCode);
        getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), SearchTrigger.WAYPOINT.name());

        SearchCoordinator coordinator = searchController;
        Intent searchIntent = coordinator.activity.getIntent();
        searchIntent.putExtra(SearchCoordinator.SearchExtraKey.drivingSearchRequest.name(), request);
        searchIntent.putExtra(SearchCoordinator.SearchExtraKey.commonSearchOffset.name(), 0);
        coordinator.activity.navigateTo(SearchCoordinator.SearchAction.commonDrivingSearch.name());

        // True means a search was sent, not that results came back.
        return true;
    }

    public PoiCategory categoryFromLabel(String label) {
        // Maps a shown category label to an analytics category by comparing it with localized
        // resource strings. It therefore only matches labels made in the current locale. null or
        // an unmatched label gives MORE.
        if (label == null) {
            return PoiCategory.MORE;
        }

        if (label.equals(getResources().getString(R.string.navSearchCoffee))) {
            return PoiCategory.COFFEE;
        } else if (label.equals(getResources().getString(R.string.Fastfood))) {
            return PoiCategory.FASTFOOD;
        } else if (label.equals(getResources().getString(R.string.dashboardGas))) {
            return PoiCategory.GAS;
        } else if (label.equals(getResources().getString(R.string.navSearchRestaurants))) {
            return PoiCategory.RESTAURANTS;
        } else if (label.equals(getResources().getString(R.string.navGalbeRioSearchParking))) {
            return PoiCategory.PARKING;
        } else if (label.equals(getResources().getString(R.string.navSearchLodging))) {
            return PoiCategory.LODGING;
        } else if (label.equals(getResources().getString(R.string.navSearchGrocery))) {
            return PoiCategory.GROCERY;
        } else if (label.equals(getResources().getString(R.string.navSearchShopping))) {
            return PoiCategory.SHOPPING;
        } else if (label.equals(getResources().getString(R.string.navSearchMovies))) {
            return PoiCategory.MOVIES;
        } else if (label.equals(getResources().getString(R.string.dashboardAirports))) {
            return PoiCategory.AIRPORTS;
        } else if (label.equals(getResources().getString(R.string.navSearchATM))) {
            return PoiCategory.ATM;
        }
        return PoiCategory.MORE;
    }

    @Override
    public BasePresenter createPresenter() {
        // This is the presenter handed to BaseActivity. It is a different object from
        // mapPresenter, which onCreate builds on its own.
        return new GalbeRioNavController(this);
    }

    public MapMode getMapDisplayMode() {
        // Returns null when no mode is stored. A stored string that is not a MapMode name makes
        // valueOf throw. Callers such as updateMapVerticalOffset and the parking toggle check for
        // null first.
        String mapMode = getIntent().getStringExtra(ExtraKeys.mapDisplayMode.name());
        return (mapMode == null) ? null : MapMode.valueOf(mapMode);
    }

    public final MapMode getDefaultMapMode() {
        // Returns 3D only when the map style setting is maps_3d; any other value, including null,
        // gives 2D.
        UserSettings.MapStyle mapStyle = UserSettings.INSTANCE.getMapStyle();
        return (mapStyle == UserSettings.MapStyle.maps_3d) ? MapMode.galbeRio3D : MapMode.galbeRio2D;
    }

    public ArrayList<LatLon> buildRouteCoordinates() {
        ArrayList<LatLon> coords = new ArrayList<LatLon>();

        // Unlike searchNearbyAlongRoute, this reads the route and position from intent extras
        // rather than fields. It returns null when no route is selected. The list is used for the
        // voice-search launch and the parking search.
        Route route = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
        if (route == null) {
            return null;
        }

        // get route from current waypoint for searching poi around
        int pathIndex = getIntent().getIntExtra(ExtraKeys.currentPathIndex.name(), 0);
        int segmentIndex = getIntent().getIntExtra(ExtraKeys.currentSegmentIndex.name(), 0);
        int edgeIndex = getIntent().getIntExtra(ExtraKeys.currentEdgeIndex.name(), 0);
        int pointIndex = getIntent().getIntExtra(ExtraKeys.currentPointIndex.name(), 0);

        Path path = route.paths.get(pathIndex);
        // US symbols keep the decimal separator a period, so parseDouble accepts the text in any
        // locale. The ".00000" pattern rounds to five decimals; for example, 37.1234567 becomes
        // 37.12346.
        DecimalFormat df = new DecimalFormat(".00000", new DecimalFormatSymbols(Locale.US));
        int edgeLength = 0;
        // Collection stops once more than 30000 m of edges has been added, counting the edge that
        // crosses that limit.
        final int maxLength = 30000;

        for (int i = segmentIndex; i < path.getSegments().size(); i++) {
            GuidanceSegment segment = path.getSegments().get(i);
            // Each edge gives one coordinate: the polyline point at pointIndex on the starting
            // edge, and the first polyline point on every later edge.
            for (int j = (i == segmentIndex) ? edgeIndex : 0; j < segment.edges.size(); j++) {
                Edge edge = segment.edges.get(j);
                int point = (i == segmentIndex && j == edgeIndex) ? pointIndex : 0;
                // If pointIndex is past the end of the starting edge's polyline, the first point
                // is used instead. Each polyline must hold at least one point.
                if (point >= edge.polyline.size()) {
                    point = 0;
                }
                LatLon p = edge.polyline.get(point);
                LatLon coordinate = new LatLon();
                try {
                    coordinate.lat = Double.parseDouble(df.format(p.lat));
                    coordinate.lon = Double.parseDouble(df.format(p.lon));
                } catch (Throwable ex) {
                    coordinate.lat = p.lat;
                    coordinate.lon = p.lon;
                }

                coords.add(coordinate);
                edgeLength = (int) (edgeLength + edge.lengthInMeter);
                if (edgeLength > maxLength) {
                    break;
                }
            }
            if (edgeLength > maxLength) {
                break;
            }
        }
        // keep at most 80 evenly spaced points
        ArrayList<LatLon> convertedList = new ArrayList<LatLon>();
        int queryNumber = 80;
        // Lists of 80 points or fewer are returned as they are.
        if (coords.size() <= queryNumber) {
            convertedList.addAll(coords);
            return convertedList;
        }

        // Example: 250 coordinates give step 250 / 80 = 3, so indexes 0, 3, ..., 237 are taken and
        // the loop stops at 80 points. Since step times 80 never exceeds the size, the 80th index
        // (79 times step) is always inside the list, and the break ends the loop before i reaches
        // the size.
        int step = coords.size() / queryNumber;
        // Integer division cannot give zero here because the size is over 80, but the clamp keeps
        // step at least 1.
        step = step < 1 ? 1 : step;
        for(int i=0; i <= coords.size(); i+=step) {
            convertedList.add(coords.get(i));
            if (convertedList.size() >= queryNumber) {
                break;
            }
        }
        return convertedList;
    }

    @Override
    public void onLocationReady() {
        // Gets the screen ready once a location is available. It fills in a missing origin, starts
        // or recovers the engine, turns on GPS tracking, sets window flags, and clears
        // suspended-navigation items. Which path it takes depends on whether both a selected route
        // and a destination are in the intent.
        ActivityTracker.initGps();

        Entity originEntity = getIntent().getParcelableExtra(ExtraKeys.original.name());
        if (originEntity != null) {
            Location loc = new Location("address");
            loc.setLatitude(originEntity.rooftopGeocode.lat);
            loc.setLongitude(originEntity.rooftopGeocode.lon);
        } else {
            Location loc = LocationService.INSTANCE.getBestLocation();
            Entity tentativeOrigin = new Entity();

            LatLon coords = new LatLon();
            coords.lat = loc.getLatitude();
            coords.lon = loc.getLongitude();
            tentativeOrigin.rooftopGeocode = coords;
            getIntent().putExtra(ExtraKeys.original.name(), tentativeOrigin);
        }

        Route route_ = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
        Entity destinationEntity = getIntent().getParcelableExtra(ExtraKeys.destination.name());
        // With both route and destination present, the turn list gets an adapter for this route
        // and startEngine is sent. This is the fresh-launch path.
        if (route_ != null && destinationEntity != null) {
            // init currentTurnPager
            ListView listView = (SwipeListView) findViewById(R.id.galbeRio0RouteListListView);
            TrafficTurnsAdapter adapter = new TrafficTurnsAdapter(this, route_, null, destinationEntity,
                    getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false), null);
            adapter.displayMode = isDayMode() ?
                    TrafficTurnsAdapter.DisplayMode.daytime : TrafficTurnsAdapter.DisplayMode.nighttime;
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(adapter);

            // start navigation engine from Dashboard
            navigateTo(EngineAction.startEngine.name());
        } else {
            // Otherwise the engine is recovered. A missing destination is taken from the last
            // stored trip; if there is none, the screen exits to the dashboard and returns before
            // tracking and window setup run.
            if (destinationEntity == null) {
                Entity lastDestination = TripStore.instance.getLastTripDestination();
                if (lastDestination == null) {
                    exitToDashboard();
                    return;
                }
                getIntent().putExtra(ExtraKeys.destination.name(), lastDestination);
            }
            navigateTo(EngineAction.recoverEngine.name());
        }

        // start gps tracking
        GpsTrackingManager gpsTrackingManager = GpsTrackingManager.instance;
        GpsTrackingState trackingState = gpsTrackingManager.trackingState;
        // The tracking state is sent only when it changes from disabled to enabled.
        if (!trackingState.enabled) {
            trackingState.enabled = true;
            gpsTrackingManager.sendTrackingState();
        }
        GpsTrackingManager trackingClient = GpsTrackingManager.instance;
        trackingClient.stopped = false;
        // The tracking client's stopped flag is cleared first, then the client starts on its own
        // thread named GpsTrackingClient.
        new Thread(new GpsTrackingStarter(trackingClient), "GpsTrackingClient").start();

        setNetworkAvailableState(TnConnectivityManager.getInstance().isNetworkAvailable());

        // Control screen always on
        String always_on = UserSettings.INSTANCE.getBacklight().name();
        // Both branches dismiss the keyguard and show over the lock screen. The always_on
        // backlight setting also keeps the screen on; any other setting only turns the screen on
        // when the window appears.
        if (UserSettings.BacklightMode.always_on.name().equals(always_on)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        TripStore tripStore = TripStore.instance;
        // The route-list animation flag is set to false and the store is saved straight away.
        tripStore.setBoolean(TripStore.TripKey.routeListAnimation.name(), Boolean.FALSE);
        tripStore.getStore().save();

        // drop the items of the suspended navigation marker
        UserMarkerManager markerManager = UserMarkerManager.instance;
        Marker marker = markerManager.createMarker(RecentItemType.NAVIGATION_SUSPENDED);
        // Every stored item under the NAVIGATION_SUSPENDED marker is removed. After the loop, the
        // marker's entry is also removed from itemCache.
        for (UserItem item : markerManager.loadUserItems(marker, UserItem.SortOrder.distance, false)) {
            markerManager.removeUserItem(item.item.itemId, marker.markerId, marker.type);
        }
        markerManager.itemCache.remove(marker.markerId);

        NavNotificationManager.getInstance().init(this);
    }

    public final boolean isDayMode() {
        // Reads the color from the map surface and returns true only for day. Callers use it to
        // choose between day and night resources.
        GLMapSurfaceView surfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        GLMapSurfaceView.MapColor mapColor = surfaceView.getMapColor();
        return mapColor == GLMapSurfaceView.MapColor.day;
    }

    public boolean isMapMode2DOr3D() {
        MapMode mapMode = getMapDisplayMode();
        // searchProgress also counts, so the vehicle offset used in 2D and 3D also applies during
        // a search. A null mode gives false.
        return (mapMode == MapMode.galbeRio2D || mapMode == MapMode.galbeRio3D
                || mapMode == MapMode.searchProgress);
    }

    @Override
    public void checkDsrTrial() {
        // Search panels are hidden and nav mode is flagged before voice search opens with request
        // code 11. onActivityResult handles a successful result from it as search results.
        mapPresenter.hideSearchPanels();
        getIntent().putExtra(TabCallbacks.ExtraKey.isInNavMode.name(), true);
        DsrActivity.launch(this, buildRouteCoordinates(), 11);
    }

    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void logFavoriteAction(Entity entity, LikeAction likeAction) {
        // A null action logs nothing. The entity must have rooftopGeocode, because its distance
        // from the best location is measured.
        if (likeAction != null) {
            // distance in miles
            double distance = AppUtils.distanceToLocation(entity.rooftopGeocode,
                    LocationService.INSTANCE.getBestLocation()) * 0.000621371192;
            AppUtils.logAddFavorite(likeAction, SearchSource.ARRIVAL_RECOMMENDATION.name(), entity.entityId, distance);
        }
    }

    public final void logNavExit(String eventType) {
        String routeId = getIntent().getStringExtra(ExtraKeys.routeRequestId.name());
        Route route = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
        RouteInfo routeInfo;
        int totalDistance;
        if ((route != null) && ((routeInfo = route.routeInfo) != null)) {
            totalDistance = routeInfo.distance;
        } else {
            totalDistance = 0;
        }

        NavGuidanceEngine guidanceStatus = NavGuidanceEngine.instance;
        // Remaining distance comes from the guidance engine, and driven distance is total minus
        // remaining. Example: 12000 m total and 4500 m remaining give 7500 m; a start 90000 ms ago
        // gives 1.5 minutes. Without a route or routeInfo, total is 0.
        int remainDistance = guidanceStatus.routeLength;
        long navStartTime = guidanceStatus.navStartTime;
        float elapsedTime = (System.currentTimeMillis() - navStartTime) / 60000.0F;
        int drivenDistance = totalDistance - remainDistance;

        try {
            EventLogger.logNavigationStats(eventType, routeId, elapsedTime, drivenDistance);
        } catch (JSONException ex) {
            AppUtils.logErrorEventWithCause(Level.debug, ContextFactory.class,
                    "Log Navigation exit failed", ex);
        }
    }

    public void endNavigation(NavEndLog.EndReason exitWay, boolean shouldResetSearch) {
        // The endDetour positive path passes false here and keeps the search analytics; stop and
        // exit pass true.
        if (shouldResetSearch) {
            SearchAnalytics.resetSearch();
        }

        // The stats event is logged first; the NavEnd event below then uses its own distance and
        // time figures.
        logNavExit("NavigationExit");
        Route route = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
        int drivenDistance = 0;
        if (route != null && route.routeInfo != null) {
            // distanceToDestination defaults to 0, so when it is missing the driven distance
            // equals the whole route distance.
            int distanceToDestination = getIntent().getIntExtra(ExtraKeys.distanceToDestination.name(), 0);
            drivenDistance = route.routeInfo.distance - distanceToDestination;
        }
        // Measured from navStartTime, which handleUnknownRequest records when startEngine is
        // requested.
        int drivenTime = (int) ((System.currentTimeMillis() - navStartTime) / 1000L);
        ArrayList<String> sessionIds = RouteAnalytics.routeSessionIds;

        NavEndLog event = new NavEndLog();
        if (exitWay != null) {
            event.causedBy = exitWay.name();
        }
        // Example: 16093 m gives 10.0 miles, and 1800 s gives 30.0 minutes.
        event.distance = drivenDistance / 1609.3;
        event.duration = drivenTime / 60.0;
        if (RouteAnalytics.lastRouteId != null) {
            event.parentRouteId = RouteAnalytics.lastRouteId;
        }
        if (RouteAnalytics.currentRouteId != null) {
            event.routeId = RouteAnalytics.currentRouteId;
        }
        // If no current route id was set, the last route id is used instead.
        if (TextUtils.isEmpty(event.routeId) && !TextUtils.isEmpty(RouteAnalytics.lastRouteId)) {
            event.routeId = RouteAnalytics.lastRouteId;
        }

        JSONObject eventPacket;
        try {
            eventPacket = event.toJsonPacket();
        } catch (JSONException e) {
            e.printStackTrace();
            eventPacket = null;
        }

        AnalyticsLogger.sendWithDefaultContext(eventPacket, AnalyticsEvent.NAV_END.name(), EventName.NavEnd.name());
        // Because of short-circuit evaluation, lastRouteId is copied into currentRouteId only when
        // the last trigger was RESUME_ROUTE or ROUTE_REQUEST. If the copied id is non-null, it is
        // stored as ParentRouteID, both in the values map and through setValue.
        if ((RouteAnalytics.lastRouteTrigger == RouteLog.RouteEventType.RESUME_ROUTE
                || RouteAnalytics.lastRouteTrigger == RouteLog.RouteEventType.ROUTE_REQUEST)
                && (RouteAnalytics.currentRouteId = RouteAnalytics.lastRouteId) != null) {
            SessionPreferences preferences = SessionPreferences.getInstance();
            SessionPreferences.SessionKey parentKey = SessionPreferences.SessionKey.ParentRouteID;
            String parentRouteId = RouteAnalytics.currentRouteId;
            if (parentKey != null && parentRouteId != null) {
                preferences.values.put(parentKey.name(), parentRouteId);
            }
            SessionPreferences.getInstance().setValue(parentKey, RouteAnalytics.currentRouteId);
        }
        // The trigger is cleared so that a later call does not repeat the parent-id carryover.
        RouteAnalytics.lastRouteTrigger = null;
    }

    public void layoutMapProvider() {
        // The map provider fills its parent, with a bottom margin that leaves room for the icon
        // container.
        View pager = findViewById(R.id.commonMapProvider);
        FrameLayout.LayoutParams mmLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mmLayoutParams.setMargins(0, 0, 0,
                getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
        pager.setLayoutParams(mmLayoutParams);
    }

    /**
     * resume the trip that was interrupted by a detour
     */
    public final void resumeTripAfterDetour() {
        // Switches to the default map mode and clears the detour ETA and detour entity before
        // sending resumeTripBeforeDetour. The resumeTripBeforeDetour branches of
        // handleUnknownRequest and handleFragmentEvent show progress and replan to the destination
        // stored before the detour.
        mapPresenter.switchMapMode(getDefaultMapMode());
        DashboardStore.Holder.INSTANCE.clearTripEtaAndDetour();

        navigateTo(EngineAction.resumeTripBeforeDetour.name());
    }

    /**
     * update search view's layout
     */
    public final void updateFindContainerLayout() {
        // Sizes and colors the find panel depending on whether its tag marks it as the nav
        // category list. It is called from onResume and after rotation.
        View containerView = findViewById(R.id.galbeRio0findContainer);
        View contentContainer = findViewById(R.id.galbeRio0findContentContainer);

        View bottomBar = findViewById(R.id.galbeRio0DsrAndKeyboardBar);
        View bottomBarTopLine = findViewById(R.id.galbeRio0IconDsrAboveLine);
        View top_separator_view = findViewById(R.id.find0SeparatorView);
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        // When the tag equals the nav category name, the voice/keyboard bar and its top line are
        // shown and the separator takes the day or night color. Any other tag hides the bar.
        boolean isNav = CategoryLoader.CategoryType.nav.name().equals(containerView.getTag());
        boolean isDayMode = isDayMode();
        if (isNav) {
            top_separator_view.setBackgroundResource(isDayMode ?
                    R.color.galbeRio0MiniPoiBarPanelLineDay :
                    R.color.galbeRio0MiniPoiSeparateLineNight);
            bottomBarTopLine.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            // The voice-search icon is disabled for every session locale except "en_US".
            if (!"en_US".equals(SessionStore.instance.getCurrentLocale())) {
                bottomBar.findViewById(R.id.galbeRio0IconMapDsr).setEnabled(false);
            }
        } else {
            bottomBarTopLine.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }

        // Only portrait height is set here: the nav list and the other panel have different
        // heights. Landscape sizing is done in updateBottomLayout.
        if (isPortrait()) {
            int dimen;
            if (isNav) {
                dimen = getResources().getDimensionPixelSize(R.dimen.
                        galbeRio0FindLayoutHeightPortrait);
            } else {
                dimen = getResources().getDimensionPixelSize(R.dimen.
                        galbeRio0ReportLayoutHeightPortrait);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    dimen);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            layoutParams.setMargins(0, 0, 0, 0);
            contentContainer.setLayoutParams(layoutParams);
        }

        // The POI adapter takes the map's current color so its rows match day or night.
        ListView listView = (ListView) findViewById(R.id.galbeRio0FindListView);
        if (listView != null &&
                listView.getAdapter() instanceof MiniPoiAdapter) {
            if (listView.getAdapter() instanceof MiniPoiAdapter) {
                MiniPoiAdapter adapter = (MiniPoiAdapter) listView.getAdapter();
                adapter.mapColor = mapSurfaceView.getMapColor();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * update turn bar and lane assistance paddings, portrait or landscape
     */
    public void updateTurnBarLayout() {
        // The map container is laid out first, then turn bar and lane padding are set: vertical
        // padding in portrait and none in landscape.
        updateMapContainerLayout();

        View titleView = findViewById(R.id.galbeRio0TurnBar);
        if (isPortrait()) {
            titleView.setPadding(0, getResources().getDimensionPixelOffset(
                    R.dimen.galbeRio0NextNextTurnContainerPaddingPortrait),
                    0,
                    getResources().getDimensionPixelOffset(
                            R.dimen.galbeRio0NextNextTurnContainerPaddingPortrait));
        } else {
            titleView.setPadding(0, 0, 0, 0);
        }

        View laneView = findViewById(R.id.galbeRio0LaneAssistanceContainer);
        if (isPortrait()) {
            laneView.setPadding(0, getResources().getDimensionPixelOffset(
                    R.dimen.galbeRio0NextNextTurnContainerPadding), 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0NextNextTurnContainerPadding));
        } else {
            laneView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * listener to handle gps and network changes
     */
    @Override
    public void onStateChanged(final boolean hasGps, final boolean hasNetwork) {
        // Posted to the UI thread because it changes views. GPS or network alone counts as
        // available.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNetworkAvailableState(hasGps || hasNetwork);
            }
        });
    }

    /**
     * update layout for the current orientation
     * @param isDayTime true on the first layout, false after a configuration change
     */
    public final void updateBottomLayout(boolean isDayTime) {
        // Both orientation trees live in the layout; only the one for the current orientation is
        // shown.
        if (isPortrait()) {
            findViewById(R.id.galbeRioPortrait).setVisibility(View.VISIBLE);
            findViewById(R.id.galbeRioLandscape).setVisibility(View.GONE);
        } else {
            findViewById(R.id.galbeRioPortrait).setVisibility(View.GONE);
            findViewById(R.id.galbeRioLandscape).setVisibility(View.VISIBLE);
        }
        // The parameter is true only when called from onCreate. Icon sizes and the ETA and stop
        // margins are set once then and not again on rotation.
        if (isDayTime) {
            LinearLayout speedLimitIconView = (LinearLayout) findViewById(R.id.galbeRio0IconSpeedLimitView);
            LinearLayout.LayoutParams sLLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerWidth),
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerHeight));

            sLLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(
                    R.dimen.galbeRio0IconLayoutPaddingPortrait),
                    getResources().getDimensionPixelOffset(
                            R.dimen.galbeRio0IconLayoutPaddingPortrait), 0);
            speedLimitIconView.setLayoutParams(sLLayoutParams);

            LinearLayout trafficIconView = (LinearLayout) findViewById(R.id.galbeRio0IconTrafficView);
            LinearLayout.LayoutParams tLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerWidth),
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerHeight));
            tLayoutParams.topMargin = getResources().getDimensionPixelOffset(
                    R.dimen.galbeRio0IconLayoutPaddingPortrait);
            tLayoutParams.rightMargin = getResources().getDimensionPixelOffset(
                    R.dimen.galbeRio0IconLayoutPaddingPortrait);
            trafficIconView.setLayoutParams(tLayoutParams);

            View etaContainer = findViewById(R.id.current_summery_container);
            View stopContainer = findViewById(R.id.galbeRio0Stop);
            LinearLayout.LayoutParams etaLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            etaLayoutParams.setMargins(
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait), 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait),
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutMargin));
            etaContainer.setLayoutParams(etaLayoutParams);

            LinearLayout.LayoutParams stopLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.galbeRio0ComboLeftLayoutWidth),
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0ComboLeftLayoutHeight));
            stopLayoutParams.setMargins(
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait), 0, 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutMarginBottom));
            stopContainer.setLayoutParams(stopLayoutParams);
        }

        // prepare layout parameter of way point
        View wayPointBar = findViewById(R.id.galbeRio0WaypointBar);
        LinearLayout.LayoutParams wbLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isPortrait()) {
            wbLayoutParams.setMargins(
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait), 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait),
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutMargin));
        } else {
            // Example: screenHeight 1920 gives a left margin of 960 minus the bottom button size,
            // plus padding, and the bar sits at the right. screenHeight is read once in onCreate
            // and not updated on rotation.
            int leftMargin = screenHeight / 2 - getResources().getDimensionPixelOffset(R.dimen.galbeRio0BottomButtonSize);
            wbLayoutParams.setMargins(
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait) + leftMargin,
                    0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutPaddingPortrait),
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconLayoutMargin));
            wbLayoutParams.gravity = Gravity.RIGHT;
        }
        wayPointBar.setLayoutParams(wbLayoutParams);

        //update map view and map provider portrait/landscape margin.
        View commonMapProvider = findViewById(R.id.commonMapProvider);
        if (isPortrait()) {
            FrameLayout.LayoutParams mmLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mmLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0TitleViewLayoutHeight), 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
            // The top margin is the title height in portrait and the turns-view height in
            // landscape, so the map starts below the top bar.
            findViewById(R.id.commonMapSurfaceView).setLayoutParams(mmLayoutParams);
        } else {
            FrameLayout.LayoutParams mmLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mmLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0MapTitle0TurnsViewHeightLandscape), 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
            findViewById(R.id.commonMapSurfaceView).setLayoutParams(mmLayoutParams);
        }

        FrameLayout.LayoutParams mmLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mmLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTop), 0,
                getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
        // The map provider gets the same top and bottom margins in both orientations.
        commonMapProvider.setLayoutParams(mmLayoutParams);

        View containerView = findViewById(R.id.galbeRio0findContainer);
        View contentContainer = findViewById(R.id.galbeRio0findContentContainer);
        if (isPortrait()) {
            FrameLayout.LayoutParams layoutParams =
                    (new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.galbeRio0FindLayoutHeightPortrait)));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            contentContainer.setLayoutParams(layoutParams);
        } else {
            // In landscape the find content is half of screenHeight wide and sits at the bottom
            // right.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenHeight / 2, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            contentContainer.setLayoutParams(layoutParams);
        }

        if (isPortrait()) {
            FrameLayout.LayoutParams layoutParams =
                    (new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            layoutParams.setMargins(0, 0, 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
            containerView.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams =
                    (new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            layoutParams.setMargins(0, 0, 0, 0);
            containerView.setLayoutParams(layoutParams);
        }

        updateTurnBarLayout();

        View bottomBar = findViewById(R.id.galbeRio0BottomBarPortrait);
        View resultBar = findViewById(R.id.galbeRio0ResultBar);
        if (isPortrait()) {
            // The bottom bar of the current orientation is hidden while the result bar is visible,
            // and shown otherwise.
            bottomBar.setVisibility((resultBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        } else {
            findViewById(R.id.landScapeBottomBar).setVisibility((resultBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
        // copy the button states from the other orientation
        if (!isDayTime) {
            // Values move from the tree that was visible before rotation to the one now shown. In
            // portrait the landscape buttons are the source, and the other way round.
            View nightShareBtn = findViewById(R.id.galbeRio0Share);
            View nightRouteListBtn = findViewById(R.id.galbeRio0BottomRouteList);
            View nightMuteBtn = findViewById(R.id.galbeRio0BottomMute);
            View nightParkingBtn = findViewById(R.id.galbeRio0BottomParking);
            View nightFavoriteBtn = findViewById(R.id.galbeRio0BottomFavorite);

            View nightShareBtnLandscape = findViewById(R.id.galbeRio0ShareLandscape);
            View nightRouteListBtnLandscape = findViewById(R.id.galbeRio0BottomRouteListLandscape);
            View nightMuteBtnLandscape = findViewById(R.id.galbeRio0BottomMuteLandscape);
            View nightParkingBtnLandscape = findViewById(R.id.galbeRio0BottomParkingLandscape);
            View nightFavoriteBtnLandscape = findViewById(R.id.galbeRio0BottomFavoriteLandscape);

            if (isPortrait()) {
                nightShareBtn.setVisibility(nightShareBtnLandscape.getVisibility());

                nightRouteListBtn.setVisibility(nightRouteListBtnLandscape.getVisibility());
                nightRouteListBtn.setSelected(nightRouteListBtnLandscape.isSelected());

                nightMuteBtn.setVisibility(nightMuteBtnLandscape.getVisibility());
                nightMuteBtn.setSelected(nightMuteBtnLandscape.isSelected());

                nightParkingBtn.setVisibility(nightParkingBtnLandscape.getVisibility());

                nightFavoriteBtn.setVisibility(nightFavoriteBtnLandscape.getVisibility());
            } else {
                nightShareBtnLandscape.setVisibility(nightShareBtn.getVisibility());

                nightRouteListBtnLandscape.setVisibility(nightRouteListBtn.getVisibility());
                nightRouteListBtnLandscape.setSelected(nightRouteListBtn.isSelected());

                nightMuteBtnLandscape.setVisibility(nightMuteBtn.getVisibility());
                nightMuteBtnLandscape.setSelected(nightMuteBtn.isSelected());

                nightParkingBtnLandscape.setVisibility(nightParkingBtn.getVisibility());

                nightFavoriteBtnLandscape.setVisibility(nightFavoriteBtn.getVisibility());
            }

            TextView arrivedTimePortrait = (TextView) findViewById(R.id.arriveTime);
            TextView lastTimePortrait = (TextView) findViewById(R.id.leftTime);
            TextView leftLengthPortrait = (TextView) findViewById(R.id.leftLength);

            TextView arrivedTimeLandscape = (TextView) findViewById(R.id.arriveTimeLandscape);
            TextView lastTimeLandscape = (TextView) findViewById(R.id.leftTimeLandscape);
            TextView leftLengthLandscape = (TextView) findViewById(R.id.leftLengthLandscape);
            if (isPortrait()) {
                // A null text becomes an empty string, so the shown tree never gets null.
                arrivedTimePortrait.setText(arrivedTimeLandscape.getText() == null ? "" : arrivedTimeLandscape.getText());
                lastTimePortrait.setText(lastTimeLandscape.getText() == null ? "" : lastTimeLandscape.getText());
                leftLengthPortrait.setText(leftLengthLandscape.getText() == null ? "" : leftLengthLandscape.getText());

                // The divider is hidden when either the remaining time or the remaining length is
                // empty, so it never stands alone.
                if (TextUtils.isEmpty(lastTimePortrait.getText()) || TextUtils.isEmpty(leftLengthPortrait.getText())) {
                    findViewById(R.id.divideLabelPortrait).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.divideLabelPortrait).setVisibility(View.VISIBLE);
                }
            } else {
                arrivedTimeLandscape.setText(arrivedTimePortrait.getText() == null ? "" : arrivedTimePortrait.getText());
                lastTimeLandscape.setText(lastTimePortrait.getText() == null ? "" : lastTimePortrait.getText());
                leftLengthLandscape.setText(leftLengthPortrait.getText() == null ? "" : leftLengthPortrait.getText());

                if (TextUtils.isEmpty(lastTimeLandscape.getText()) || TextUtils.isEmpty(leftLengthLandscape.getText())) {
                    findViewById(R.id.divideLabel).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.divideLabel).setVisibility(View.VISIBLE);
                }
            }
        }

        View miniPoiContainer = findViewById(R.id.galbeRio0MiniPoiContainer);
        LinearLayout.LayoutParams miniPoiLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        miniPoiLayoutParams.setMargins(0, 0, 0, 0);
        miniPoiContainer.setLayoutParams(miniPoiLayoutParams);

        View itemSeparatorLeft = findViewById(R.id.galbeRio0MiniPoi0ItemSeparatorLeftView);
        View itemSeparatorRight = findViewById(R.id.galbeRio0MiniPoi0ItemSeparatorRightView);
        // Item separators are hidden in portrait and shown in landscape. Each is null-checked
        // because the view may not be in the current layout.
        if (isPortrait()) {
            if (itemSeparatorLeft != null) {
                itemSeparatorLeft.setVisibility(View.GONE);
            }
            if (itemSeparatorRight != null) {
                itemSeparatorRight.setVisibility(View.GONE);
            }
        } else {
            if (itemSeparatorLeft != null) {
                itemSeparatorLeft.setVisibility(View.VISIBLE);
            }
            if (itemSeparatorRight != null) {
                itemSeparatorRight.setVisibility(View.VISIBLE);
            }
        }

        View routeListContainer = findViewById(R.id.galbeRio0RouteListContainer);
        View transparentView = findViewById(R.id.transparentViewForRouteList);
        LinearLayout.LayoutParams routeListParams;
        RelativeLayout.LayoutParams transparentViewParams;
        if (isPortrait()) {
            // In portrait the route list is full width between the top and bottom margins. In
            // landscape it is half of screenHeight wide on the right, with no margins.
            routeListParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            routeListParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTop), 0,
                    getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
            routeListParams.gravity = Gravity.LEFT;

            transparentViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            transparentViewParams.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));


        } else {
            routeListParams = new LinearLayout.LayoutParams(screenHeight / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            routeListParams.setMargins(0, 0, 0, 0);
            routeListParams.gravity = Gravity.RIGHT;

            transparentViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            transparentViewParams.setMargins(0, 0, 0, 0);
        }
        routeListContainer.setLayoutParams(routeListParams);
        routeListContainer.setPadding(0, 0, 0, 0);
        transparentView.setLayoutParams(transparentViewParams);
        // The turn list is redrawn so its rows fit the new width.
        TrafficTurnsAdapter turnsAdapter = (TrafficTurnsAdapter) ((SwipeListView) findViewById(R.id.galbeRio0RouteListListView)).getAdapter();
        if (turnsAdapter != null) {
            turnsAdapter.notifyDataSetChanged();
        }

        if (!isDayTime) {
            // On rotation, street name, heading and side-of-street text and visibility are copied
            // the same way as the buttons above.
            TextView streetNameViewPortrait = (TextView) findViewById(R.id.galbeRio0TurnTightStreetNamePortraitView);
            TextView streetNameViewLandscape = (TextView) findViewById(R.id.galbeRio0TurnTightStreetNameViewLandscape);
            TextView streetTowardViewPortrait = (TextView) findViewById(R.id.galbeRio0TurnTightStreetToward);
            TextView streetTowardViewLandscape = (TextView) findViewById(R.id.galbeRio0TurnTightStreetTowardLandscape);

            TextView sideOfStreetViewPortrait = (TextView) findViewById(R.id.galbeRio0SideOfStreetInfo);
            TextView sideOfStreetViewLandscape = (TextView) findViewById(R.id.galbeRio0SideOfStreetInfoLandscape);

            if (isPortrait()) {
                streetNameViewPortrait.setVisibility(streetNameViewLandscape.getVisibility());
                streetNameViewPortrait.setText(streetNameViewLandscape.getText()==null?"":streetNameViewLandscape.getText());
                streetTowardViewPortrait.setVisibility(streetTowardViewLandscape.getVisibility());
                streetTowardViewPortrait.setText(streetTowardViewLandscape.getText()==null?"":streetTowardViewLandscape.getText());

                sideOfStreetViewPortrait.setVisibility(sideOfStreetViewLandscape.getVisibility());
                sideOfStreetViewPortrait.setText(sideOfStreetViewLandscape.getText()!=null?sideOfStreetViewLandscape.getText():"");
            } else {
                streetNameViewLandscape.setVisibility(streetNameViewPortrait.getVisibility());
                streetNameViewLandscape.setText(streetNameViewPortrait.getText()==null?"":streetNameViewPortrait.getText());
                streetTowardViewLandscape.setVisibility(streetTowardViewPortrait.getVisibility());
                streetTowardViewLandscape.setText(streetTowardViewPortrait.getText()==null?"":streetTowardViewPortrait.getText());

                sideOfStreetViewLandscape.setVisibility(sideOfStreetViewPortrait.getVisibility());
                sideOfStreetViewLandscape.setText(sideOfStreetViewPortrait.getText()!=null?sideOfStreetViewPortrait.getText():"");
            }
        }

        // The traffic level is reset to 0 after each relayout.
        NavGuidanceHandler.trafficLevel = 0;
    }

    public void showTrafficIncident(TrafficIncident incident, boolean popupPlayOption) {
        // A null incident shows nothing.
        if (incident == null) {
            return;
        }

        int titleId;
        boolean showPlay;
        // Incident type is matched ignoring case. Speed traps, speed cameras and traffic cameras
        // get their own titles and no play option; any other type counts as a traffic incident.
        if ("SPEED TRAP".equalsIgnoreCase(incident.incidentType)
                || "SPEED CAMERA".equalsIgnoreCase(incident.incidentType)) {
            titleId = R.string.mapTrafficSpeedTrapTitle;
            showPlay = false;
        } else if ("TRAFFIC CAMERA".equalsIgnoreCase(incident.incidentType)) {
            titleId = R.string.mapTrafficCameraTitle;
            showPlay = false;
        } else {
            titleId = R.string.mapTrafficIncidentTitle;
            showPlay = true;
        }

        // If the description is blank, the street name is used, followed by " @ " and the first
        // cross street when one exists. Example: null description, street "Main St", cross "1st
        // Ave" gives "Main St @ 1st Ave\n".
        String msg = (incident.description == null) ? "" : incident.description;

        if (msg.trim().isEmpty()) {
            msg = (incident.streetName == null) ? "" : incident.streetName;
            if (incident.firstCrossStreet != null && !incident.firstCrossStreet.isEmpty()) {
                msg = StringUtils.newBuilder(msg, " @ ").append(incident.firstCrossStreet).toString();
            }
        }
        if (msg.trim().length() > 0) {
            msg = StringUtils.concat(msg, "\n");
        }
        if (incident.description != null) {
            msg = StringUtils.newBuilder(msg).append(incident.description).toString();
        }

        Bitmap image = MapEngineConfig.instance.getTrafficIcon(incident.incidentType);
        String incidentCategory = "";

        // Only ordinary incidents store their type and message in the intent, log a click, and get
        // the "trafficDetail" dialog category. Camera dialogs use an empty category, so the
        // trafficDetail branch of the dialog handler never sees them.
        if (showPlay) {
            getIntent().putExtra(NotificationParamKey.incidentType.name(), incident.incidentType);
            getIntent().putExtra(NotificationParamKey.trafficMessage.name(), msg);

            AnalyticsLogger.logTrafficDetails(UserAction.CLICK.name(), incident.incidentType, msg, navModeName);
        }

        if (showPlay) {
            incidentCategory = "trafficDetail";
        }

        // The flag and the ids are set before the dialog opens, because the dialog handler reads
        // them when the user answers.
        trafficDetourPending = popupPlayOption;
        if (popupPlayOption) {
            avoidTrafficIds = incident.trafficIds;
            // With the play option the dialog offers avoid and ignore; without it, a single OK.
            showDialogFull(incidentCategory, image, "", titleId,
                    msg, Gravity.NO_GRAVITY,
                    new int[]{R.string.navGalbeRio0TrafficAvoid, R.string.navGalbeRio0IgnoreDetour },
                    true);
        } else {
            showDialogFull(incidentCategory, image, "", titleId,
                    msg, Gravity.NO_GRAVITY,
                    new int[]{R.string.commonOk },
                    true);
        }
    }

    /**
     * layout view for resume trip
     *
     * @param reuseMapCenter whether the current map zoom is kept for the new route
     */
    public final void startNavigationView(boolean reuseMapCenter) {
        // Called with false from startEngine and with true from startNewRoute. Only the true path
        // resets the viewport, reapplies zoom and declination, follows the vehicle and highlights
        // the new route.
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);

        if (reuseMapCenter) {
            viewportHelper.reset();

            // update the map to reuse current map scale level
            mapSurfaceView.setZoomLevel(viewportHelper.getScale(), false);
            // Declination is applied after the zoom, because applyDeclinationLayer chooses its
            // junction entry by the current scale.
            applyDeclinationLayer();

            // restore interaction mode
            mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
            // highlight the new route
            mapSurfaceView.resetHighlight(AppUtils.buildRouteStyle((Route) getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name()), 0));
        }

        // update path index for drawing highlighted route
        getIntent().putExtra(ExtraKeys.currentPathIndex.name(), 0);

        Entity destinationEntity = getIntent().getParcelableExtra(ExtraKeys.destination.name());
        if (destinationEntity != null) {
            // Destination and origin pins are created with ids 0 and 1. startNewRoute removes the
            // previous pins before calling here, so they do not pile up.
            destinationAnnotation = new GLMapImageAnnotation(this, 0, BitmapFactory.decodeResource(getResources(), R.drawable.map_destination_icon_unfocused), destinationEntity.rooftopGeocode);
            mapSurfaceView.showAnnotation(destinationAnnotation);
        }

        Entity originEntity = getIntent().getParcelableExtra(ExtraKeys.original.name());
        if (originEntity != null) {
            originAnnotation = new GLMapImageAnnotation(this, 1, BitmapFactory.decodeResource(getResources(), R.drawable.map_origin_small_icon_unfocused), originEntity.rooftopGeocode);
            mapSurfaceView.showAnnotation(originAnnotation);
        }

        // When search results are stored, the find panel closes, the mode becomes searchProgress
        // and showListResult is sent. With no container or an empty result list, the default mode
        // is used.
        CommonSearchResultContainer containerResults = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if (containerResults == null) {
            mapPresenter.switchMapMode(getDefaultMapMode());
        } else {
            ArrayList<CommonSearchResult> searchResults = containerResults.getMergedResults();
            if (searchResults != null && !searchResults.isEmpty()) {
                mapPresenter.animateFindPanel(false);
                mapPresenter.switchMapMode(MapMode.searchProgress);
                navigateTo(EngineAction.showListResult.name());
            } else {
                mapPresenter.switchMapMode(getDefaultMapMode());
            }
        }

        // Tile statistics are turned back on; startNewRoute turned them off and cleared them.
        TileStats.Holder.instance.enabled = true;

        // log Navigation timing data
        Location ori = NavSessionHelper.toLocation(originEntity);
        Location dest = NavSessionHelper.toLocation(destinationEntity);
        RouteStrategy strategy = NavSessionHelper.getSessionRouteStyle();
        String routeRequestId = getIntent().getStringExtra(ExtraKeys.routeRequestId.name());
        Route route_ = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
        // A selected route with routeInfo is required here. travelTime is in seconds, as the share
        // code's times-1000 conversion shows. Example: 1500 s travel plus 300 s delay gives 30.0
        // minutes.
        RouteInfo routeInfo = route_.routeInfo;
        float routeTime = (routeInfo.travelTime + routeInfo.trafficDelay) / 60.0F;

        try {
            EventLogger.logNavigation(ori, dest, destinationEntity, strategy.name(),
                    routeRequestId, routeTime, route_.routeInfo.distance);
        } catch (JSONException ex) {
            AppUtils.logErrorEventWithCause(Level.debug, ContextFactory.class,
                    "Log Navigation Event failed", ex);
        }

        // show top bar
        View navTitle = findViewById(isPortrait() ? R.id.galbeRioTitle : R.id.galbeRioTitleLandscape);
        // The top bar is shown only if it was hidden. When that happens, mute is shown and parking
        // hidden in the same orientation.
        if (navTitle.getVisibility() == View.GONE) {
            navTitle.setVisibility(View.VISIBLE);

            View muteView = isPortrait() ? findViewById(R.id.galbeRio0BottomMute) : findViewById(R.id.galbeRio0BottomMuteLandscape);
            View parkingView = isPortrait() ? findViewById(R.id.galbeRio0BottomParking) : findViewById(R.id.galbeRio0BottomParkingLandscape);
            parkingView.setVisibility(View.GONE);
            muteView.setVisibility(View.VISIBLE);
        }
        // The hide timer restarts from now, so overlays stay visible for a full period after the
        // route appears.
        HiddenViewTask.restart(this);
        HiddenViewTask.setLastTouch(System.currentTimeMillis());

        // The stop flag and navEndTime are reset so the new session starts clean.
        NavNotificationManager.getInstance().resetStopNavEngineFlag();
        navEndTime = 0L;
    }

    public final void startNewRoute(Entity entity) {
        // Sets the flag and the destination before checking for a new route. If no newRoute extra
        // exists, the method returns with these two extras set and nothing else changed.
        getIntent().putExtra(ExtraKeys.isStartNewRoute.name(), true);
        getIntent().putExtra(ExtraKeys.destination.name(), entity);

        Route newRoute = getIntent().getParcelableExtra(ExtraKeys.newRoute.name());
        if (newRoute == null) {
            return;
        }

        // The new route is moved into selectedRoute and removed from newRoute, so a second call
        // without a fresh route returns early.
        getIntent().removeExtra(ExtraKeys.newRoute.name());
        getIntent().putExtra(ExtraKeys.selectedRoute.name(), newRoute);
        getIntent().putExtra(ExtraKeys.isDefaultRoute.name(), true);

        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        // Old pins are removed here because startNavigationView adds fresh ones.
        if (destinationAnnotation != null) {
            mapSurfaceView.removeAnnotation(destinationAnnotation);
        }
        if (originAnnotation != null) {
            mapSurfaceView.removeAnnotation(originAnnotation);
        }

        // Removing the search results makes startNavigationView choose the default map mode, not
        // search progress.
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

        // log Map Data Usage
        Entity original = getIntent().getParcelableExtra(ExtraKeys.original.name());
        Location ori = NavSessionHelper.toLocation(original);
        Location dest = NavSessionHelper.toLocation(entity);
        try {
            EventLogger.logMapDataUsage(newRoute.routeInfo.distance, ori, dest);
        } catch (JSONException ex) {
            AppUtils.logErrorEventWithCause(Level.debug, ContextFactory.class,
                    "Log Map Data Usage failed", ex);
        }

        // reset tile size stats for routing
        TileStats tileStats = TileStats.Holder.instance;
        tileStats.enabled = false;
        tileStats.keys.clear();
        tileStats.vectorBytes = 0L;
        tileStats.trafficBytes = 0L;

        // update turn list
        ListView listView = (SwipeListView) findViewById(R.id.galbeRio0RouteListListView);
        Route stop2Dest = getIntent().getParcelableExtra(ExtraKeys.stop2DestRoute.name());

        TrafficTurnsAdapter adapter;
        // In waypoint mode the turn list ends at the destination stored before the detour and also
        // gets the stop entity. Otherwise it ends at the new destination.
        if (getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false)) {
            adapter = new TrafficTurnsAdapter(this, newRoute, stop2Dest,
                    DashboardStore.Holder.INSTANCE.getLastTripDestBeforeDetour(),
                    getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false),
                    (Entity) getIntent().getParcelableExtra(ExtraKeys.stopEntity.name()));
        } else {
            adapter = new TrafficTurnsAdapter(this, newRoute, stop2Dest, entity,
                    getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false),
                    (Entity) getIntent().getParcelableExtra(ExtraKeys.stopEntity.name()));
        }

        adapter.displayMode = isDayMode() ?
                TrafficTurnsAdapter.DisplayMode.daytime : TrafficTurnsAdapter.DisplayMode.nighttime;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);

        // restore current title
        startNavigationView(true);
        // Runs after startNavigationView, so the screen counts as active again once the new route
        // is drawn.
        isStopped = false;

        //Analytics
        if (original != null && entity != null) {
            // Nav start is logged only when both origin and destination exist.
            RouteInfo routeInfo = newRoute.routeInfo;
            RouteAnalytics.logNavStart(original, entity, routeInfo.distance, routeInfo.travelTime, 0);
        }
    }

    public void exitToDashboard() {
        // If a shared ETA link exists, it is copied as tinyUrl, the trip is flagged stopped, and
        // updateShareEta is sent. All of this happens before the navigation session stops.
        String shareEntaUrl = getIntent().getStringExtra(ExtraKeys.shareEtaTinyUrl.name());
        if (shareEntaUrl != null && !shareEntaUrl.isEmpty()) {
            getIntent().putExtra(TabCallbacks.ExtraKey.tinyUrl.name(), shareEntaUrl);
            getIntent().putExtra(ExtraKeys.isStopped.name(), true);
            String updateShareEtaAction = EngineAction.updateShareEta.name();
            AnalyticsLogger.logMapAndNav(updateShareEtaAction);
            navigateTo(EngineAction.updateShareEta.name());
        }

        // reset the wayPoint trip entity
        NavSessionHelper.stopNavigationSession(this);

        // save the drive type
        SessionPreferences preferences = SessionPreferences.getInstance();
        // The drive type saved for the next session falls back to address when no origin type was
        // recorded.
        PlaceType originType = RouteAnalytics.originType;
        PlaceType driveType = originType == null ? PlaceType.address : originType;
        PrefsStore store = preferences.getStore();
        store.editor.putString(SessionPreferences.SessionKey.LastDriveType.name(), driveType.name());
        preferences.getStore().commit();
        // The activity finishes here, but callers such as the stop button and the double back
        // press still call endNavigation afterwards, which reads the intent extras.
        finish();
    }

    /**
     * apply the declination configuration; in junction view the value at the current zoom level is replaced
     */
    public void applyDeclinationLayer() {
        // Flag set elsewhere while the map shows a junction view.
        boolean isJunctionView = getIntent().getBooleanExtra(ExtraKeys.isInJunctionView.name(), false);

        // In junction view only a copy is changed, so the array returned by value() keeps its
        // contents.
        double declination[] = DeclinationLevel.getDeclination().value();
        double junctionDeclination[] = null;
        if (isJunctionView) {
            junctionDeclination = new double[declination.length];
            System.arraycopy(declination, 0, junctionDeclination, 0, declination.length);
            // The entry at the integer part of the current scale gets the junction value. Example:
            // scale 14.7 replaces index 14. The scale must be less than the array length.
            junctionDeclination[(int) viewportHelper.getScale()] = DeclinationLevel.junction.value()[0];
        }

        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        // The matrix task runs on the map's render thread rather than on the UI thread.
        mapSurfaceView.runOnRenderThread(new MatrixTask(mapSurfaceView, (junctionDeclination!=null) ? junctionDeclination : declination, true));
    }

    /**
     * update map offset when toggle the map mode
     */
    public void updateMapVerticalOffset() {
        // With no stored mode the offset is left as it is. 2D, 3D and searchProgress move the
        // vehicle down by half with -0.5; summary and search-result modes use 0.
        if (getMapDisplayMode() == null) {
            return;
        }
        double mapViewVerticalOffset = isMapMode2DOr3D() ? -0.5 : 0.0;
        // map view vertical offset to move vehicle position to the bottom of the screen
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        mapSurfaceView.setMapViewVerticalOffset(mapViewVerticalOffset);
    }

    /**
     * update layout for map content according to the title bar size
     * portrait or landscape
     */
    public void updateMapContainerLayout() {
        // The turn and icon container keeps its bottom margin only while the result bar is hidden;
        // when the bar shows, the bottom margin drops to 0. The top margin follows the
        // orientation.
        View mapTurnIconOutContainerView = findViewById(R.id.galbeRio0TurnIconOutContainer);

        View resultBar = findViewById(R.id.galbeRio0ResultBar);
        if (isPortrait()) {
            FrameLayout.LayoutParams ptLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if(resultBar.getVisibility() == View.GONE) {
                ptLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTop), 0,
                        getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
            } else {
                ptLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTop), 0, 0);
            }

            mapTurnIconOutContainerView.setLayoutParams(ptLayoutParams);
        } else {
            FrameLayout.LayoutParams ptLayoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if(resultBar.getVisibility() == View.GONE) {
                ptLayoutParams1.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0MapTitle0TurnsViewHeightLandscape), 0,
                        getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
            } else {
                ptLayoutParams1.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.galbeRio0MapTitle0TurnsViewHeightLandscape), 0, 0);
            }
            mapTurnIconOutContainerView.setLayoutParams(ptLayoutParams1);
        }
    }

    @Override
    public void onUnhandledClick(View v) {
        // Click handler for the moving-map buttons; any view not listed only hides the search
        // panels.
        switch (v.getId()) {
            case R.id.galbeRio0TitleTurnContainer:
            case R.id.galbeRio0TitleTurnContainerLandscape:
                navigateTo(EngineAction.replayAudio.name());
                break;
            case R.id.galbeRio0RouteListSwipeViewBack:
                // A swipe on a turn-list row starts a detour around the segment stored in the
                // row's tag. Pause stats are logged first, turn-list origin is flagged, and the
                // detour and its analytics are sent.
                logNavExit("NavigationPause");
                getIntent().putExtra(ExtraKeys.guidanceSegmentToAvoid.name(), (GuidanceSegment) v.getTag());
                getIntent().putExtra(ExtraKeys.isFromTurnList.name(), true);
                getIntent().putExtra(ExtraKeys.isFromMiniPoi.name(), false);
                getIntent().putExtra(ExtraKeys.deviationCause.name(), "DETOUR");
                getIntent().putExtra(ExtraKeys.rerouteTriggerType.name(), RouteLog.RouteEventType.DETOUR);
                navigateTo(EngineAction.startDetour.name());

                RouteAnalytics.logAlterRoute(AlterRouteLog.RouteChangeType.DETOUR);
                break;
            case R.id.galbeRio0IconMapSummary:
                long currentTimeMillis = System.currentTimeMillis();
                // A tap less than 1000 ms after the last accepted one is ignored.
                if (currentTimeMillis - lastSummaryToggleTime < 1000L) {
                    break;
                }
                // The icon's selected state tracks summary mode, and onBackPressed reads it to
                // leave summary mode.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    mapPresenter.switchMapMode(MapMode.mapSummary);
                } else {
                    mapPresenter.switchMapMode(getDefaultMapMode());

                    //reset hidden view task
                    HiddenViewTask.restart(this);
                    HiddenViewTask.setLastTouch(System.currentTimeMillis());
                }
                lastSummaryToggleTime = currentTimeMillis;
                break;
            case R.id.galbeRio0IconMapCurrent:
                mapPresenter.hideSearchPanels();
                // The map returns to following the vehicle only if a vehicle location is known.
                // Panels are hidden and the icon reset either way.
                Location loc = getIntent().getParcelableExtra(ExtraKeys.currentVehicleLocation.name());
                if (loc != null) {
                    GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                    mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
                    AnalyticsLogger.logFocusCurrLocation(navModeName, mapSurfaceView.getZoomLevel(), mapPresenter.mapStyleName(mapSurfaceView.getMapRenderMode()));
                }

                //remove rotation animation if there is
                View currentIcon = findViewById(R.id.galbeRio0IconMapCurrentLeft);
                if (currentIcon != null) {
                    currentIcon.clearAnimation();
                }
                ((ImageView) currentIcon).setImageResource(R.drawable.center_loc_circle_on);

                HiddenViewTask.setLastTouch(System.currentTimeMillis());
                break;
            case R.id.galbeRio0IconMapDsr:
                AnalyticsLogger.logOpenVoice(UserAction.CLICK, ScreenName.NAVIGATION);
                // Asks for microphone permission with request code 9000; the result is handled
                // outside this switch.
                requestPermission(Manifest.permission.RECORD_AUDIO, 9000);
                break;
            case R.id.galbeRio0IconTrafficView:
                // Incident audio is sent first, then the incident dialog opens with the avoid
                // option.
                navigateTo(EngineAction.playIncidentAudio.name());
                mapPresenter.hideSearchPanels();
                showTrafficIncident((TrafficIncident) getIntent().getParcelableExtra(ExtraKeys.currentTrafficIncident.name()), true);
                break;
            case R.id.galbeRio0Keyboard:
                mapPresenter.hideSearchPanels();
                // Text search opens with request code 12, which onActivityResult handles like
                // voice-search results.
                getIntent().putExtra(TabCallbacks.ExtraKey.isInNavMode.name(), true);

                OneboxActivity.launchOneboxIntent(this, null, 12,
                        OneboxActivity.ResultTarget.list, false, false, null);

                SearchAnalytics.logOpenOneBox(UserAction.CLICK.name(), ScreenName.NAVIGATION.name());
                break;
            case R.id.galbeRio0BottomParking:
            case R.id.galbeRio0BottomParkingLandscape:
                // Parking works as a toggle. Turning it off goes back to the default mode only if
                // a mode is stored. Turning it on searches the category with id "600" from the nav
                // category list along the route ahead.
                if (v.isSelected()) {
                    v.setSelected(false);
                    if (getMapDisplayMode() != null) {
                        mapPresenter.switchMapMode(getDefaultMapMode());
                    }
                } else {
                    v.setSelected(true);
                    CategoryNode parkingCategory = CategoryNode.findNodeInList(CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.nav), "600");
                    SearchSessionStore searchSessionStore = SearchSessionStore.SearchSessionStoreHolder.instance;
                    searchSessionStore.clearSearchServiceContext();
                    searchSessionStore.setSearchOriginator(SearchOriginator.NearbyCategorySearch.name());
                    getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), SearchTrigger.ARRIVAL_RECOMMENDATION.name());
                    getIntent().putExtra(ExtraKeys.isSearchParkingAtDest.name(), true);
                    searchController.startSearch(parkingCategory, null, 0, false, buildRouteCoordinates());
                    mapPresenter.switchMapMode(MapMode.searchProgress);
                }
                break;

            case R.id.resumeButton:
                // in waypoint mode resume the trip, otherwise replay the audio
                if (getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false)) {
                    resumeTripAfterDetour();
                } else {
                    //replay audio
                    navigateTo(EngineAction.replayAudio.name());
                }
                break;
            case R.id.transparentViewForRouteList:
                mapPresenter.animateRouteList(false);
                break;

            case R.id.galbeRio0Stop:
                // save the last trip destination unless already arrived
                Entity lastTripDest;
                DashboardStore dashboardStore = DashboardStore.Holder.INSTANCE;
                // If the user has not arrived, the last trip destination is saved as the
                // navigation entity.
                if (!getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false) &&
                        (lastTripDest = dashboardStore.getLastTripDest()) != null) {
                    dashboardStore.saveNavigationEntity(lastTripDest);
                }

                // When no previous activity is recorded, the dashboard is started before this
                // screen exits.
                if (getPreviousActivityName() == null) {
                    DashboardFragmentActivity.launchFromActivity(this);
                }
                Entity entity = (Entity) getIntent().getParcelableExtra(ExtraKeys.destination.name());
                // The screen exits first and the end is logged after; endNavigation still reads
                // this instance's intent extras.
                exitToDashboard();
                endNavigation(NavEndLog.EndReason.STOP, true);
                break;
            case R.id.deleteOrUndoContainer:
                ImageView ivDeleteOrUndoContainer = (ImageView) findViewById(R.id.deleteOrUndo);
                String capitalDelete = getResources().getString(R.string.navWaypointDelete);
                // Acts only while the icon's content description is the delete label. It changes
                // that label to undo, so a second tap does nothing here.
                if(ivDeleteOrUndoContainer.getContentDescription().equals(capitalDelete)) {
                    ivDeleteOrUndoContainer.setContentDescription(getResources().getString(R.string.navWaypointUndo));
                    getIntent().putExtra(ExtraKeys.isFromWayPointDelete.name(), true);
                    resumeTripAfterDetour();

                    String categoryID = getIntent().getStringExtra(ExtraKeys.selectedCategoryID.name());
                    String label = getIntent().getStringExtra(ExtraKeys.selectedCategoryLabel.name());
                    PoiCategory category = categoryFromLabel(label);

                    RouteAnalytics.logWaypoint(WaypointLog.WaypointAction.DELETESTOP, categoryID, category);
                }

                break;
            case R.id.galbeRio0Share:
            case R.id.galbeRio0ShareLandscape:
                Entity orignalEnt = getIntent().getParcelableExtra(ExtraKeys.original.name());
                Entity destEnt = getIntent().getParcelableExtra(ExtraKeys.destination.name());
                Route route = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
                // With no time-to-destination extra (default -1), the route's travel time in
                // seconds is converted. Example: 1200 s gives 1,200,000 ms, which is logged as
                // 1200 s.
                int currentTimeToDestinationInMilliSeconds = getIntent().getIntExtra(ExtraKeys.currentTimeToDestinationInMilliSeconds.name()
                        , -1);
                if (currentTimeToDestinationInMilliSeconds < 0) {
                    currentTimeToDestinationInMilliSeconds = route.routeInfo.travelTime * 1000;
                }
                AnalyticsLogger.logShareEta(UserAction.CLICK, destEnt.entityId, currentTimeToDestinationInMilliSeconds/1000);
                ShareEtaActivity.start(this, orignalEnt, destEnt, currentTimeToDestinationInMilliSeconds, MOVING_MAP_SHARE_RESULT);
                // Panels close and the default mode is set while sharing. onActivityResult
                // restores the mode when sharing is canceled.
                mapPresenter.hideSearchPanels();
                mapPresenter.switchMapMode(getDefaultMapMode());
                break;
            case R.id.galbeRio0BottomMuteLandscape:
            case R.id.galbeRio0BottomMute:
                // Mute state is the button's selected state, saved in TripStore. Muting also stops
                // any speech that is playing.
                HiddenViewTask.setLastTouch(System.currentTimeMillis());
                v.setSelected(!v.isSelected());
                TripStore.instance.setMuted(v.isSelected());
                if (v.isSelected()) {
                    AudioPlaybackManager.instance.cancelPlayback();
                }
                MuteVoiceLog.MuteState muteVoiceEvent = v.isSelected() ? MuteVoiceLog.MuteState.MUTE : MuteVoiceLog.MuteState.UNMUTE;
                ArrayList<String> sessionIds = RouteAnalytics.routeSessionIds;

                MuteVoiceLog event = new MuteVoiceLog();
                // The mute event is sent even if building the JSON packet fails, with a null
                // packet.
                if (muteVoiceEvent != null) {
                    event.action = muteVoiceEvent.name();
                }
                if (RouteAnalytics.sessionId != null) {
                    event.navId = RouteAnalytics.sessionId;
                }
                JSONObject eventPacket = null;
                try {
                    eventPacket = event.toJsonPacket();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsLogger.sendWithDefaultContext(eventPacket, AnalyticsEvent.MUTE_VOICE.name(), EventName.MuteVoice.name());

                break;
            case R.id.galbeRio0BottomRouteListLandscape:
            case R.id.galbeRio0BottomRouteList:
                // Opening the route list first closes the find panel; a visible list is closed
                // instead.
                if (findViewById(R.id.galbeRio0RouteListContainer).getVisibility() == View.GONE) {
                    mapPresenter.animateFindPanel(false);
                    mapPresenter.animateRouteList(true);
                } else {
                    mapPresenter.animateRouteList(false);
                }
                break;
            case R.id.galbeRio0BottomFavorite:
            case R.id.galbeRio0BottomFavoriteLandscape:
                mapPresenter.hideSearchPanels();
                Entity entity2Fav;
                // In waypoint mode the stop is favorited; otherwise the trip destination is.
                if (getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false)) {
                    entity2Fav = DashboardStore.Holder.INSTANCE.getLastTripDetour();
                } else {
                    entity2Fav = getIntent().getParcelableExtra(ExtraKeys.destination.name());
                }
                if (entity2Fav == null) {
                    // With nothing to favorite, the method returns without changing the button.
                    return;
                }
                // The selected state shows whether the entity is a favorite: tapping removes or
                // adds it, shows a toast, flips the state and logs the change.
                if (v.isSelected()) {
                    UserMarkerManager.instance.removeFavorites(entity2Fav);
                    Toast.makeText(this, R.string.placeRemoveFavorite, Toast.LENGTH_SHORT).show();
                    logFavoriteAction(entity2Fav, LikeAction.UNLIKE);
                    v.setSelected(false);
                } else {
                    UserMarkerManager.instance.addItemTo(entity2Fav, null, RecentItemType.FAVORITE);
                    Toast.makeText(this, R.string.placeAddFavorite, Toast.LENGTH_SHORT).show();
                    v.setSelected(true);
                    logFavoriteAction(entity2Fav, LikeAction.LIKE);
                }

                UserMarkerManager.initialized = true;

                break;
            case R.id.galbeRio0CancelResults:
                // call back button press to unify the logic
                onBackPressed();
                break;
            default:
                mapPresenter.hideSearchPanels();
                break;
        }
    }

    /**
     * use this method to handle network state switch
     *
     * @param isNetAvailablity whether the network is available
     */
    public void setNetworkAvailableState(boolean isNetAvailablity) {
        // Parking search needs a network, so both orientations' parking buttons are enabled or
        // disabled together.
        View bottomParking = findViewById(R.id.galbeRio0BottomParking);
        if (bottomParking != null) {
            bottomParking.setClickable(isNetAvailablity);
            bottomParking.setEnabled(isNetAvailablity);
        }

        View bottomParkingLandscape = findViewById(R.id.galbeRio0BottomParkingLandscape);
        if (bottomParkingLandscape != null) {
            bottomParkingLandscape.setClickable(isNetAvailablity);
            bottomParkingLandscape.setEnabled(isNetAvailablity);
        }

        Entity destinationEntity = getIntent().getParcelableExtra(ExtraKeys.destination.name());

        // While offline, a network bubble styled for day or night is shown; it is hidden when the
        // network returns.
        TextView searchingNetwork = (TextView) findViewById(R.id.galbeRio0SearchingNetwork);
        if (searchingNetwork != null) {
            if (isNetAvailablity) {
                searchingNetwork.setVisibility(View.GONE);
            } else {
                boolean isDay = isDayMode();
                searchingNetwork.setBackgroundResource(isDay ? R.drawable.searching_network_bubble_day: R.drawable.searching_network_bubble_night);
                searchingNetwork.setTextColor(isDay ? getResources().getColor(R.color.searchingNetworkText_day_color): getResources().getColor(R.color.searchingNetworkText_night_color));
                searchingNetwork.setVisibility(View.VISIBLE);
            }
        }
        // Loading more POIs follows the network state. Losing the network also closes the find
        // panel.
        if (miniPoiController != null) {
            miniPoiController.loadMoreEnabled = isNetAvailablity;
        }
        if (!isNetAvailablity && mapPresenter != null) {
            mapPresenter.animateFindPanel(false);
        }
    }


    @Override
    public void onUnhandledDialogClick(String action) {
        // Handles dialog buttons that other handlers did not take. "common" actions refresh the
        // POI pager for SearchAction ordinals 0 and 5, then return to the default map mode. These
        // branches depend on SearchAction's declaration order.
        searchInProgress = false;
        if (action.startsWith("common")) {
            int ordinal = SearchCoordinator.SearchAction.valueOf(action).ordinal();
            if (ordinal == 0 || ordinal == 5) {
                ViewPager poiPager = (ViewPager) findViewById(R.id.galbeRio0MiniPoiViewPager);
                if (poiPager.getAdapter() instanceof GalbeRioMiniPoiPagerAdapter) {
                    ((GalbeRioMiniPoiPagerAdapter) poiPager.getAdapter()).notifyDataSetChanged();
                }
            }
            mapPresenter.switchMapMode(getDefaultMapMode());
            return;
        }
        switch (EngineAction.valueOf(action)) {
            case startDetour:
                DashboardStore dashboardStore = DashboardStore.Holder.INSTANCE;
                // A failed startDetour clears any stored detour and removes the waypoint, segment
                // and traffic-avoid extras, so the trip continues on its current route.
                if (dashboardStore.getLastTripDetour() != null) {
                    dashboardStore.clearTripEtaAndDetour();
                }

                //New route calculation is failed.
                getIntent().removeExtra(ExtraKeys.isWaypointMode.name());
                getIntent().removeExtra(ExtraKeys.guidanceSegmentToAvoid.name());
                getIntent().removeExtra(ExtraKeys.trafficIdsToAvoid.name());
                break;
            default:
                break;
        }
    }

    @Override
    public void handleFragmentEvent(String action) {
        // Ordinal tests depend on SearchAction's declaration order: 1 broadcasts and shows results
        // with true, 2 only broadcasts, and 0 and 5 fall through to the result display below. Any
        // other ordinal returns.
        searchInProgress = false;
        if (action.startsWith("common")) {
            int ordinal = SearchCoordinator.SearchAction.valueOf(action).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    searchInProgress = true;
                    searchController.broadcastResultContainer();
                    CommonSearchResultContainer containerResults = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                    miniPoiController.showSearchResults(containerResults, true);
                    return;
                }
                if (ordinal == 2) {
                    searchInProgress = true;
                    searchController.broadcastResultContainer();
                    return;
                }
                if (ordinal != 5) {
                    return;
                }
            }
            CommonSearchResultContainer containerResults = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            // An empty result list goes back to the default mode with a toast. A null container is
            // passed on to showSearchResults.
            if(containerResults != null && containerResults.results.size() == 0) {
                mapPresenter.switchMapMode(getDefaultMapMode());
                Toast.makeText(this, R.string.commonEntityServiceZeroResults, Toast.LENGTH_SHORT).show();
            } else {
                miniPoiController.showSearchResults(containerResults, false);
            }
            return;
        }

        switch (EngineAction.valueOf(action)) {
            case startEngine:
                startNavigationView(false);
                break;

            case startDetour:
                // The parking flag is removed once a detour result arrives.
                getIntent().removeExtra(ExtraKeys.isSearchParkingAtDest.name());
                // A segment chosen to avoid without the detour flag cannot be avoided, so only a
                // message is shown and no replanning happens.
                if ((GuidanceSegment) getIntent().getParcelableExtra(ExtraKeys.guidanceSegmentToAvoid.name()) != null
                        && !getIntent().getBooleanExtra(ExtraKeys.guidanceSegmentDetourFlag.name(), false)) {
                    showDialog("", "", 0, getString(R.string.navSegmentCanNotAvoid), 0,
                            new int[]{R.string.commonOk}, true);
                } else {
                    // re-plan the route and resume
                    DashboardStore dStore = DashboardStore.Holder.INSTANCE;
                    // The new destination is the detour stop if one is stored, otherwise the last
                    // trip destination. It must be non-null, because the waypoint bar reads its
                    // name.
                    Entity destination = dStore.getLastTripDetour();
                    if (destination == null) {
                        destination = dStore.getLastTripDest();
                    }
                    // The waypoint bar is shown only in waypoint mode, when not started from the
                    // turn list and when marked from the mini POI list. The bar's icon is reset to
                    // delete so the delete button works.
                    if (getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false)
                            && !getIntent().getBooleanExtra(ExtraKeys.isFromTurnList.name(), false)
                            && getIntent().getBooleanExtra(ExtraKeys.isFromMiniPoi.name(), true)) {
                        // add a way point
                        View resultBarView = findViewById(R.id.galbeRio0ResultBar);
                        if (resultBarView.getVisibility() == View.VISIBLE) {
                            resultBarView.setVisibility(View.GONE);
                        }
                        View wayPointBarView = findViewById(R.id.galbeRio0WaypointBar);
                        if (wayPointBarView.getVisibility() == View.GONE) {
                            // update way point address
                            TextView addTextView = (TextView) wayPointBarView.findViewById(R.id.galbeRio0WaypointAddress);
                            addTextView.setText(destination.name);

                            ImageView ivDeleteOrUndoContainer = (ImageView) wayPointBarView.findViewById(R.id.deleteOrUndo);
                            ivDeleteOrUndoContainer.setImageResource(R.drawable.navigation_search_delete);
                            ivDeleteOrUndoContainer.setContentDescription(getResources().getString(R.string.navWaypointDelete));
                            // show way point bar
                            wayPointBarView.setVisibility(View.VISIBLE);
                        }
                        updateTurnBarLayout();
                    }
                    startNewRoute(destination);
                }

                // Avoid-related extras are removed whichever branch ran, so the next detour starts
                // clean.
                getIntent().removeExtra(ExtraKeys.trafficIdsToAvoid.name());
                getIntent().removeExtra(ExtraKeys.guidanceSegmentToAvoid.name());
                getIntent().removeExtra(ExtraKeys.guidanceSegmentDetourFlag.name());
                break;

            case resumeTripBeforeDetour:
                // Hides the waypoint bar, resume button and favorite button, then replans to the
                // destination stored before the detour.
                View wayPointBar = findViewById(R.id.galbeRio0WaypointBar);
                if (wayPointBar.getVisibility() == View.VISIBLE) {
                    wayPointBar.setVisibility(View.GONE);
                }
                View resumeButtonContainer = findViewById(R.id.resumeButtonContainer);
                if (resumeButtonContainer.getVisibility() == View.VISIBLE) {
                    resumeButtonContainer.setVisibility(View.GONE);
                }
                View favoriteButton;
                if (isPortrait()) {
                    favoriteButton = findViewById(R.id.galbeRio0BottomFavorite);
                } else {
                    favoriteButton = findViewById(R.id.galbeRio0BottomFavoriteLandscape);
                }
                if (favoriteButton.getVisibility() == View.VISIBLE) {
                    favoriteButton.setVisibility(View.GONE);
                }
                Entity previousDestination = DashboardStore.Holder.INSTANCE.getLastTripDestBeforeDetour();
                // The stored mode and waypoint flag are removed before startNewRoute, so
                // startNavigationView falls back to the default mode.
                getIntent().removeExtra(ExtraKeys.mapDisplayMode.name());
                getIntent().removeExtra(ExtraKeys.isWaypointMode.name());
                startNewRoute(previousDestination);
                View bottomBarView;
                // Share, route list, mute and info views are restored in the current orientation,
                // and parking is hidden.
                if (isPortrait()) {
                    findViewById(R.id.galbeRio0Share).setVisibility(View.VISIBLE);
                    View routeListButton = findViewById(R.id.galbeRio0BottomRouteList);
                    routeListButton.setVisibility(View.VISIBLE);
                    routeListButton.setSelected(false);
                    bottomBarView = findViewById(R.id.galbeRio0BottomBarPortrait);
                    View muteButton = bottomBarView.findViewById(R.id.galbeRio0BottomMute);
                    View parkingButton = bottomBarView.findViewById(R.id.galbeRio0BottomParking);
                    muteButton.setVisibility(View.VISIBLE);
                    parkingButton.setVisibility(View.GONE);
                    findViewById(R.id.information).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.galbeRio0ShareLandscape).setVisibility(View.VISIBLE);
                    View routeListButton = findViewById(R.id.galbeRio0BottomRouteListLandscape);
                    routeListButton.setVisibility(View.VISIBLE);
                    routeListButton.setSelected(false);
                    bottomBarView = findViewById(R.id.landScapeBottomBar);
                    View muteButton = bottomBarView.findViewById(R.id.galbeRio0BottomMuteLandscape);
                    View parkingButton = bottomBarView.findViewById(R.id.galbeRio0BottomParkingLandscape);
                    muteButton.setVisibility(View.VISIBLE);
                    parkingButton.setVisibility(View.GONE);
                    findViewById(R.id.informationLandscape).setVisibility(View.VISIBLE);
                }
                if (bottomBarView.getVisibility() == View.GONE) {
                    bottomBarView.setVisibility(View.VISIBLE);
                }
                break;

            case showListResult:
                CommonSearchResultContainer searchResultContainer = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

                // The search category's id and label are stored for later waypoint analytics; with
                // no category, the label becomes empty.
                CategoryNode categoryNode = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                if (categoryNode != null) {
                    getIntent().putExtra(ExtraKeys.selectedCategoryID.name(), categoryNode.categoryId);
                    getIntent().putExtra(ExtraKeys.selectedCategoryLabel.name(), categoryNode.displayLabel);
                } else {
                    getIntent().putExtra(ExtraKeys.selectedCategoryLabel.name(), "");
                }

                if (searchResultContainer == null||searchResultContainer.isEmpty()) {
                    mapPresenter.switchMapMode(getDefaultMapMode());
                    Toast.makeText(this, R.string.commonEntityServiceZeroResults, Toast.LENGTH_SHORT).show();
                } else {
                    miniPoiController.showSearchResults(searchResultContainer, false);
                }
                break;

            case recoverEngine:

                // Reloads the vehicle model chosen in settings (model name plus ".mod"), sets car
                // mode, applies the nav view config on the render thread and hides the sky. Then
                // it replans to the last stored trip destination.
                GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                String model = UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_carIcon);

                mapSurfaceView.loadVectorData(null, MapEngineConfig.instance.findModel(model).name + ".mod");
                mapSurfaceView.setVehicleMode(GLMapSurfaceView.VehicleMode.car);

                mapSurfaceView.runOnRenderThread(new TextTask(mapSurfaceView, "config_nav_view.json"));
                mapSurfaceView.setShowSky(false);

                Entity entity = TripStore.instance.getLastTripDestination();
                getIntent().removeExtra(ExtraKeys.mapDisplayMode.name());
                // startNewRoute returns early if no newRoute extra exists at this point.
                startNewRoute(entity);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean handleUnknownRequest(String action) {
        // "common" actions open the search progress dialog. startEngine records the start time
        // later used by endNavigation, and detour and resume show a route-planning progress
        // dialog. The method returns true for any action that parses.
        if (action.startsWith("common")) {
            searchController.showProgressDialog(action);
            return true;
        }

        switch (EngineAction.valueOf(action)) {
            case startEngine:
                navStartTime = System.currentTimeMillis();
                break;

            case startDetour:
            case resumeTripBeforeDetour:
                showProgressDialog(action, getString(R.string.navRoutePlanningGettingRoute), true);
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, a share shows a toast, stores any returned link and resets the mode. Codes
        // 11 and 12, from voice and text search, merge the returned extras into the intent and
        // show the results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MOVING_MAP_SHARE_RESULT:
                    AppUtils.showToast(this, getString(R.string.shareEtaSent));
                    String url = data.getStringExtra(TabCallbacks.ExtraKey.tinyUrl.name());
                    if (!TextUtils.isEmpty(url)) {
                        getIntent().putExtra(ExtraKeys.shareEtaTinyUrl.name(), url);
                    }
                    mapPresenter.switchMapMode(getDefaultMapMode());
                    break;
                case 11:
                case 12:
                    getIntent().putExtras(data);
                    getIntent().putExtra("isCommonSearch", true);
                    mapPresenter.animateFindPanel(false);
                    mapPresenter.switchMapMode(MapMode.searchProgress);
                    navigateTo(EngineAction.showListResult.name());
                    break;
                default:
                    break;
            }
        }

        if (resultCode == RESULT_CANCELED) {
            // A canceled share goes back to the stored mode, or to the default mode when none is
            // stored.
            if (requestCode == MOVING_MAP_SHARE_RESULT) {
                if (getMapDisplayMode() != null) {
                    mapPresenter.switchMapMode(getMapDisplayMode());
                } else {
                    mapPresenter.switchMapMode(getDefaultMapMode());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: snackbar, route list, find panel, mini POI list, summary mode,
        // then the detour prompts or the end-trip flow.
        if (dismissSnackbarIfShowing()) {
            return;
        }
        View containerView = findViewById(R.id.galbeRio0findContainer);
        View miniPoiContainer = findViewById(R.id.galbeRio0MiniPoiContainer);
        View routeListContainer = findViewById(R.id.galbeRio0RouteListContainer);
        View summaryView = findViewById(R.id.galbeRio0IconMapSummary);
        if (routeListContainer.getVisibility() == View.VISIBLE) {
            mapPresenter.animateRouteList(false);
            RouteAnalytics.swipeUsed = false;

        } else if (containerView.getVisibility() == View.VISIBLE) {
            mapPresenter.animateFindPanel(false);
        } else if (miniPoiContainer.getVisibility() == View.VISIBLE) {
            // If the map was in summary mode before the search, it returns there. Otherwise the
            // result bar is hidden and, for an active waypoint, the waypoint bar is shown again.
            if (getIntent().getBooleanExtra(ExtraKeys.isOnMapSummaryBeforeSearch.name(), false)) {
                mapPresenter.switchMapMode(MapMode.mapSummary);
                getIntent().removeExtra(ExtraKeys.isOnMapSummaryBeforeSearch.name());
            } else {
                // restore listview visibility
                View resultBarView = findViewById(R.id.galbeRio0ResultBar);
                if (resultBarView.getVisibility() == View.VISIBLE) {
                    resultBarView.setVisibility(View.GONE);
                }
                if (getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false)
                        && !getIntent().getBooleanExtra(ExtraKeys.isFromTurnList.name(), false)
                        && getIntent().getBooleanExtra(ExtraKeys.isFromMiniPoi.name(), true)
                        && !getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false)) {
                    // add a way point
                    View wayPointBarView = findViewById(R.id.galbeRio0WaypointBar);
                    if (wayPointBarView.getVisibility() == View.GONE) {
                        wayPointBarView.setVisibility(View.VISIBLE);
                    }
                }
                updateTurnBarLayout();
                mapPresenter.switchMapMode(getDefaultMapMode());
            }
        } else if (summaryView.isSelected()) {
            mapPresenter.switchMapMode(getDefaultMapMode());
        } else {

            DashboardStore dashboardStore = DashboardStore.Holder.INSTANCE;
            // With a detour and an earlier destination, the dialog asks to resume the trip if the
            // user has arrived, or to end the detour if not. The place is named by its display
            // name or, when that is empty, its full address.
            if (dashboardStore.getLastTripDetour() != null) {
                Entity detour = dashboardStore.getLastTripDetour();
                Entity oldDestination = dashboardStore.getLastTripDestBeforeDetour();

                if (detour != null && oldDestination != null) {
                    // resume trip prompt
                    boolean isArrived = getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false);
                    String place = oldDestination.name;
                    if (place == null || place.isEmpty()) {
                        place = AppUtils.formatFullAddress(oldDestination.displayAddress);
                    }

                    if (isArrived) {
                        showDialogWithMessage(DialogAction.resumeTrip.name(),
                                getString(R.string.navGalbeRioResumeTrip,
                                        place),
                                new int[]{R.string.commonYes, R.string.commonNo}, true);
                    } else {
                        showDialogWithMessage(DialogAction.endDetour.name(),
                                getString(R.string.navGalbeRioEndDetour,
                                        place),
                                new int[]{R.string.commonYes, R.string.commonNo}, true);
                    }
                } else {
                    // show dialog
                    showDialogWithButtons(DialogAction.exitNav.name(), R.string.navGalbeRioEndTrip,
                            new int[]{R.string.commonYes, R.string.commonNo}, true);
                }

            } else {
                boolean isArrived = getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false);
                // a second back press within 3 seconds ends the trip
                if (!isArrived && (System.currentTimeMillis() - lastBackPressTime) >= 3000L) {
                    Toast.makeText(this, R.string.navGalbeRioEndTripToastMessage, Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    if (!isArrived) {
                        // Ending before arrival saves the destination stored before the detour as
                        // the navigation entity.
                        dashboardStore.saveNavigationEntity(dashboardStore.getLastTripDestBeforeDetour());
                    }

                    GpsTrackingManager gpsTrackingManager = GpsTrackingManager.instance;
                    GpsTrackingState state = gpsTrackingManager.trackingState;
                    // GPS tracking is turned off and the new state sent, only if it was on.
                    if (state.enabled) {
                        state.enabled = false;
                        gpsTrackingManager.sendTrackingState();
                    }

                    if (getPreviousActivityName() == null) {
                        DashboardFragmentActivity.launchFromActivity(this);
                    }
                    exitToDashboard();

                    endNavigation(NavEndLog.EndReason.EXIT, true);
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // false copies button and text state from the old orientation to the new one.
        updateBottomLayout(false);
        updateFindContainerLayout();

        // reset the dimension back
        ContextFactory.instance.getAppState().heightPixels = getWindowManager().getDefaultDisplay().getHeight();
        ContextFactory.instance.getAppState().widthPixels = getWindowManager().getDefaultDisplay().getWidth();

        // Close zoom is used in any orientation other than landscape.
        viewportHelper.isCloseZoom = (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The search controller is created before the route is read, and the map and POI
        // controllers just after.
        searchController = new SearchCoordinator(this);

        // prepare data
        getIntent().putExtra(ExtraKeys.selectedRoute.name(), pendingRoute);
        pendingRoute = null;

        PlaceType driveType = (PlaceType) getIntent().getSerializableExtra(ExtraKeys.driveType.name());

        mapPresenter = new GalbeRioController(this);
        miniPoiController = new MiniPoiController(this);

        // The scale helper starts from the orientation at creation time.
        viewportHelper = new MapScaleState(isPortrait());

        setContentView(R.layout.moving_map);
        // Read once here; the landscape layouts use half of this value.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        updateBottomLayout(true);

        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        mapSurfaceView.setOnTouchListener(this);
        TextView copyrightTextView = (TextView) findViewById(R.id.commonMapCopyright);
        String regionIsoCountry = SessionStore.instance.getMapSource();

        if (ContextFactory.mapCopyright == null||ContextFactory.mapCopyright.trim().length()==0) {
            ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(regionIsoCountry);
        }
        copyrightTextView.setText(ContextFactory.mapCopyright);

        ListView listView = (ListView) findViewById(R.id.galbeRio0FindListView);
        listView.setOnItemClickListener(this);

        // set initial map source to blank map
        mapSurfaceView.initialize(BlankResourceJob.instance, R.id.commonMapSurfaceViewBlankLayer, true, false);
        mapSurfaceView.setMapListener(mapPresenter);

        // One shared listener raises the bottom and icon buttons while pressed.
        View.OnTouchListener touchListener = new TouchElevationListener();
        findViewById(R.id.galbeRio0BottomRouteList).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomMute).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomFavorite).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomParking).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomRouteListLandscape).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomMuteLandscape).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomFavoriteLandscape).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0BottomParkingLandscape).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0IconMapDsr).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0Keyboard).setOnTouchListener(touchListener);
        findViewById(R.id.galbeRio0Stop).setOnTouchListener(touchListener);

        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        // Mute is reset, the notification is hidden, speech is canceled and the guidance service
        // is told to stop navigation.
        super.onDestroy();

        // reset mute flag in trip store
        TripStore.instance.setMuted(false);
        NavNotificationManager.getInstance().hideNotification(this);

        AudioPlaybackManager.instance.cancelPlayback();
        NavGuidanceService.instance.sendStopNavigation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // POI search
        if (!TnConnectivityManager.getInstance().isNetworkAvailable() && !TnConnectivityManager.getInstance().isWifiAvailable()) {
            showSingleButtonDialog("", R.string.navGalbeRioSearchWithoutNetwork, R.string.commonOk, true);
            return;
        } else {
            getIntent().putExtra("isCommonSearch", false);
        }


        String type = (String) view.getTag(R.string.navListTagKeyType);
        CategoryLoader.CategoryType navType = CategoryLoader.CategoryType.nav;
        // Only rows tagged as nav categories start a search; other rows are ignored.
        if (navType.name().equals(type)) {
            CategoryNode category = CategoryLoader.instance.getCategories(navType).get(position);
            // After arriving at a waypoint, the stop-to-destination route becomes the selected
            // route and all position indexes are reset to 0, so the search covers the road to the
            // final destination.
            if (getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false)
                    && getIntent().getBooleanExtra(ExtraKeys.isWaypointMode.name(), false)) {
                // set the current route to stop2Dest in waypoint mode
                Route stop2Dest = getIntent().getParcelableExtra(ExtraKeys.stop2DestRoute.name());
                getIntent().putExtra(ExtraKeys.selectedRoute.name(), stop2Dest);
                getIntent().putExtra(ExtraKeys.currentPathIndex.name(), 0);
                getIntent().putExtra(ExtraKeys.currentSegmentIndex.name(), 0);
                getIntent().putExtra(ExtraKeys.currentEdgeIndex.name(), 0);
            }
            activeRoute = getIntent().getParcelableExtra(ExtraKeys.selectedRoute.name());
            // With no route selected, the method returns before any search.
            if (activeRoute == null) {
                return;
            }
            pathIndex = getIntent().getIntExtra(ExtraKeys.currentPathIndex.name(), 0);
            segmentIndex = getIntent().getIntExtra(ExtraKeys.currentSegmentIndex.name(), 0);
            edgeIndex = getIntent().getIntExtra(ExtraKeys.currentEdgeIndex.name(), 0);

            boolean searched = true;
            // Category "1000001" skips the route search, but searched stays true, so the mode
            // still changes to searchProgress.
            if(!"1000001".equals(category.categoryId)) {
                searched = searchNearbyAlongRoute(category, null, 0);
            }
            mapPresenter.animateFindPanel(false);
            if (searched) {
                mapPresenter.switchMapMode(MapMode.searchProgress);
            }

            // The hide timer is canceled so overlays stay visible during the search.
            HiddenViewTask.instance.cancel(true);

            RouteAnalytics.logOpenDts(UserAction.SELECT, category.categoryId);
            getIntent().putExtra(ExtraKeys.selectedCategoryID.name(), category.categoryId);
            getIntent().putExtra(ExtraKeys.selectedCategoryLabel.name(), category.displayLabel);


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with addListener in onResume, so connectivity callbacks arrive only while the
        // screen is in the foreground.
        TnConnectivityManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TnConnectivityManager.getInstance().addListener(this);
        // The network state is read again on resume, because changes while paused were not
        // delivered.
        setNetworkAvailableState(TnConnectivityManager.getInstance().isNetworkAvailable());
        boolean isDay = isDayMode();
        View portrait = findViewById(R.id.portrait_bottomBar);
        View horizontal = findViewById(R.id.horizontal_bottomBar);
        View portraitLine = findViewById(R.id.portrait_bottomBar_separate_line);
        View horizontalLine = findViewById(R.id.horizontal_bottomBar_separate_line);
        // Bottom bars and separator lines take day or night colors from the map's current color.
        portrait.setBackgroundResource(isDay?R.color.galbeRio0BottomBackgroundColor:R.color.galbeRio0NightBackground);
        horizontal.setBackgroundResource(isDay?R.color.galbeRio0BottomBackgroundColor:R.color.galbeRio0NightBackground);
        portraitLine.setBackgroundResource(!isDay? R.color.galbeRio0MiniPoiSeparateLineNight: R.color.galbeRio0TopCuttingLineColor);
        horizontalLine.setBackgroundResource(!isDay?R.color.galbeRio0MiniPoiSeparateLineNight:R.color.galbeRio0TopCuttingLineColor);

        // Title backgrounds are themed only when the session asks for themed titles.
        if(SessionStore.instance.useThemedTitle()) {
            View portrait_title = findViewById(R.id.portrait_title);
            View horizontal_title = findViewById(R.id.horizontal_title);
            portrait_title.setBackgroundResource(isDay ? R.color.galbeRio0TitleTurnIconViewBackground : R.color.galbeRio0TitleTurnIconViewNighttimeBackground);
            horizontal_title.setBackgroundResource(!isDay ? R.color.galbeRio0TitleTurnIconViewNighttimeBackground : R.color.galbeRio0TitleTurnIconViewBackground);
        }

        updateFindContainerLayout();
        isDay = isDayMode();
        View summaryView = findViewById(R.id.current_summery_container);
        summaryView.setBackgroundResource(isDay? R.drawable.round_rectangle_outline : R.drawable.round_rectangle_outline_night);
        (findViewById(R.id.galbeRio0Stop)).setBackgroundResource(isDay? R.drawable.round_button_outline: R.drawable.round_button_outline_night);

        // refresh mute button state
        TripStore tripStore = TripStore.instance;
        // The stored mute flag is written back and shown on the current orientation's mute button.
        tripStore.setMuted(tripStore.isMuted());
        (isPortrait() ? findViewById(R.id.galbeRio0BottomMute)
                : findViewById(R.id.galbeRio0BottomMuteLandscape)).setSelected(TripStore.instance.isMuted());

        ListView listView = (SwipeListView) findViewById(R.id.galbeRio0RouteListListView);
        // The turn list adapter, if set, takes the day or night mode and redraws.
        if(listView.getAdapter()!=null) {
            TrafficTurnsAdapter adapter = (TrafficTurnsAdapter) listView.getAdapter();
            adapter.displayMode = isDayMode() ?
                    TrafficTurnsAdapter.DisplayMode.daytime : TrafficTurnsAdapter.DisplayMode.nighttime;

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.commonMapSurfaceView:
                // Records that the map has been touched at least once. Returning false lets the
                // map surface still handle the touch.
                if (!mapTouched) {
                    mapTouched = true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onMessageCleared(String action) {
        // Only startDetour messages are logged and clear the stored detour ETA and entity; other
        // actions are ignored.
        if (EngineAction.startDetour.name().equals(action)) {
            AnalyticsLogger.logMapAndNav(action);
            DashboardStore.Holder.INSTANCE.clearTripEtaAndDetour();
        }
    }

    @Override
    public void onLocationSettingDialogButton(final String action, int choice) {
        // Confirming exit saves the last trip destination unless the user has arrived, then exits.
        if (action.equals(DialogAction.exitNav.name()) && choice == DialogInterface.BUTTON_POSITIVE) {
            if (!getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false)) {
                DashboardStore dashboardStore = DashboardStore.Holder.INSTANCE;
                Entity lastDestination = dashboardStore.getLastTripDest();
                if (lastDestination != null) {
                    dashboardStore.saveNavigationEntity(lastDestination);
                }
            }
            exitToDashboard();
        } else if (action.equals(DialogAction.endDetour.name())) {
            // Confirming the end of a detour resumes the original trip with WAYPOINT_DELETED. It
            // logs the end as arrival or exit without resetting search analytics, then logs the
            // stop deletion.
            if (choice == DialogInterface.BUTTON_POSITIVE) {
                getIntent().putExtra(ExtraKeys.rerouteTriggerType.name(), RouteLog.RouteEventType.WAYPOINT_DELETED);
                resumeTripAfterDetour();

                String categoryID = getIntent().getStringExtra(ExtraKeys.selectedCategoryID.name());
                String label = getIntent().getStringExtra(ExtraKeys.selectedCategoryLabel.name());
                PoiCategory category = categoryFromLabel(label);
                endNavigation(getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false)
                                ? NavEndLog.EndReason.ARRIVAL : NavEndLog.EndReason.EXIT,
                        false);

                RouteAnalytics.logWaypoint(WaypointLog.WaypointAction.DELETESTOP, categoryID, category);
            } else if (choice == DialogInterface.BUTTON_NEGATIVE) {
                // end detour and reset waypoint entity
                DashboardStore dashboardStore = DashboardStore.Holder.INSTANCE;
                Entity detour = dashboardStore.getLastTripDetour();
                if (detour != null ) {
                    dashboardStore.remove(DashboardStore.DashboardKey.lastTripEta.name());
                    dashboardStore.clearTripEtaAndDetour();

                    dashboardStore.clearTripEtaAndDest();
                    dashboardStore.getStore().save();

                    dashboardStore.setLastTripDestBeforeDetour(detour);
                    dashboardStore.setLastUpdateTime(0L);

                    endNavigation(getIntent().getBooleanExtra(ExtraKeys.isArrived.name(), false)
                                    ? NavEndLog.EndReason.ARRIVAL : NavEndLog.EndReason.EXIT,
                            true);
                    dashboardStore.saveNavigationEntity(detour);
                }
                exitToDashboard();
            }
        } else if (action.equals(DialogAction.resumeTrip.name())) {
            if (choice == DialogInterface.BUTTON_POSITIVE) {
                // Resuming reroutes with RESUME_FROM_WP; declining exits to the dashboard.
                getIntent().putExtra(ExtraKeys.rerouteTriggerType.name(), RouteLog.RouteEventType.RESUME_FROM_WP);
                resumeTripAfterDetour();
            } else if (choice == DialogInterface.BUTTON_NEGATIVE) {
                exitToDashboard();
            }
        } else if ("trafficDetail".equals(action)) {
            // A positive answer when no avoid option was offered, or any negative answer, only
            // logs the close with the stored type and message. Any other answer starts a DEVIATION
            // detour around the incident's traffic ids.
            if((!trafficDetourPending && choice == DialogInterface.BUTTON_POSITIVE)
            || choice == DialogInterface.BUTTON_NEGATIVE) {
                String incidentType =  getIntent().getStringExtra(NotificationParamKey.incidentType.name());
                String trafficMessage = getIntent().getStringExtra(NotificationParamKey.trafficMessage.name());
                AnalyticsLogger.logTrafficDetails(UserAction.CLOSE.name(), incidentType, trafficMessage,
                        navModeName);
            } else {
                getIntent().putStringArrayListExtra(ExtraKeys.trafficIdsToAvoid.name(), avoidTrafficIds);
                String deviationCause = getIntent().getStringExtra(NotificationParamKey.incidentType.name());
                // Example: incident type "LANE CLOSED " becomes "LANE_CLOSED" as the deviation
                // cause.
                getIntent().putExtra(ExtraKeys.deviationCause.name(), deviationCause.trim().replace(" ", "_"));
                getIntent().putExtra(ExtraKeys.rerouteTriggerType.name(), RouteLog.RouteEventType.DEVIATION);
                navigateTo(EngineAction.startDetour.name());
                RouteAnalytics.logAlterRoute(AlterRouteLog.RouteChangeType.DETOUR);
            }
        }
    }

    /**
     * Raises a pressed view by setting its Z translation to 20 on touch down and back to 0 on
     * touch up. Returning false lets the view still receive the click.
     */
    public class TouchElevationListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.setTranslationZ(20.0F);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setTranslationZ(0.0F);
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
