package com.fenvovel.scout.module.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.config3.MapEngineConfig;
import app.config4.RouteFormatter;
import app.context.ContextFactory;
import app.dashboard.action.DashboardDrawerListener;
import app.dashboard.action.DashboardRequestHandler;
import app.dashboard.action.HomeLongClickListener;
import app.dashboard.action.IncidentInfoRunnable;
import app.dashboard.action.PanelToggleRunnable;
import app.dashboard.action.WorkLongClickListener;
import app.dashboard.action.ZoomLabelUpdater;
import app.dashboard.poidetail.PoiPanelController;
import app.dashboard.recommend.DashboardRecommendationManager;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.SecretSettingsStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.location.gps.LocationService;
import app.map.bridge.MapRenderListener;
import app.map.bridge.PickableResult;
import app.map.bridge.TextTask;
import app.placemark.PlaceType;
import app.util.AppUtils;
import map.resource.job.BlankResourceJob;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation.DashboardPoiCategory;

import java.util.ArrayList;

/**
 * The hub after the splash: a map with the current location, the current address, the home, work
 * and last-trip ETAs, favourite pins and recommendations, and the ways on (search box, voice
 * search, places board, favourites, recents, home and work, resuming the last trip, profile
 * drawer). DashboardRequestHandler does the work of each DashboardRequest off the main thread and
 * leaves its results in this activity's intent and the stores; handleFragmentEvent shows them. A
 * tapped pin opens the POI panel through poiManager, as the mini POI of MapActivity does.
 */
public class DashboardFragmentActivity extends BaseActivity implements MapRenderListener {

    /**
     * True while the dashboard map follows the vehicle (set by find-me). Recommendations stay off
     * then, and ActivityTracker ends it when the app goes to the background.
     */
    public static boolean navigationActive;

    /**
     * DashboardRequestHandler switches on ordinal(), so the order of these constants matters.
     * Slots 5 to 8 and 11 do no work in the presenter; they only come back to handleFragmentEvent.
     */
    public enum DashboardRequest {
        refresh,                        // 0: find-me, then the last-trip, home and work ETAs
        requestCurrentAddress,          // 1: reverse geocode of the current location
        requestHomeEta,                 // 2
        requestWorkEta,                 // 3
        requestLastTripEta,             // 4
        requestFindMe,                  // 5
        gpsProviderDisabled,            // 6
        updateCurrentLocationAction,    // 7
        gpsError,                       // 8
        requestRgc,                     // 9: reverse geocode of geocodeLatLon into rgcResult
        loadFavorites,                  // 10: favourites into userItemList
        refreshHomeWork,                // 11
        syncProfile,                    // 12
        syncEntities,                   // 13
        adsDetail,                      // 14
        poiDetail,                      // 15
        reviewRatings,                  // 16
        theaterDetail,                  // 17
        requestWeather,                 // 18
        requestETA                      // 19
    }

    /**
     * Each constant's name() is an extra key of this activity's intent.
     */
    public enum IntentExtraKey {
        currentLocation,
        geocodeLatLon,
        rgcResult,
        userItemList
    }

    public PoiPanelController poiManager;
    public DashboardRecommendationManager recommendationManager;
    public GLMapDashboardPOIAnnotation homeAnnotation;
    public GLMapDashboardPOIAnnotation workAnnotation;
    /**
     * The current-location pin (opened from the current address).
     */
    public GLMapDashboardPOIAnnotation primaryAnnotation;
    /**
     * The dropped pin of a long press, with its reverse-geocoded address.
     */
    public GLMapDashboardPOIAnnotation secondaryAnnotation;
    public ArrayList<GLMapDashboardPOIAnnotation> favoriteAnnotations = new ArrayList<GLMapDashboardPOIAnnotation>();
    /**
     * Taps counted by PanelToggleRunnable.
     */
    public int tapCount;
    public boolean isBottomPanelHidden;
    /**
     * Set once a real location fix has been shown; recommendations wait for it.
     */
    public boolean initialShowFlag;
    public boolean hasFavorites;
    /**
     * Set by the POI panel when the dropped pin became a favourite: the pin goes when the panel
     * closes and the favourites are reloaded.
     */
    public boolean pendingRgcClear;
    public float mapZoomFromMap;

    /**
     * Opens the dashboard, passing on the launchDsr flag that LaunchRouter may have set on the
     * calling screen's intent.
     */
    public static void launchFromActivity(Activity activity) {
        Intent intent = BaseActivity.createIntent(activity, DashboardFragmentActivity.class);
        if (activity.getIntent() != null
                && activity.getIntent().getBooleanExtra(TabCallbacks.ExtraKey.launchDsr.name(), false)) {
            intent.putExtra(TabCallbacks.ExtraKey.launchDsr.name(), true);
        }
        activity.startActivity(intent);
    }

    /**
     * Goes back to the dashboard, closing the screens opened above it.
     */
    public static void launchDashboard(Activity activity) {
        Intent intent = BaseActivity.createIntent(activity, DashboardFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return new DashboardRequestHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        slidingPanel.setCoveredFadeColor(Color.TRANSPARENT);
        slidingPanel.setIsTransparent(true);
        slidingPanel.setSlidingEnabled(false);

        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        mapView.initialize(BlankResourceJob.instance, R.id.commonMapSurfaceViewBlankLayer, true, false);
        mapView.setMapListener(this);
        mapView.setDefaultZoomLevel(0.5f);
        mapZoomFromMap = mapView.getDefaultZoomLevel();

        // Both need the content view: they look up the map and the panel views.
        poiManager = new PoiPanelController(this);
        recommendationManager = new DashboardRecommendationManager(this);

        ((TextView) findViewById(R.id.staticMap0IconCopyright)).setText(ContextFactory.mapCopyright);

        ((DrawerLayout) findViewById(R.id.dashboardDrawer)).addDrawerListener(new DashboardDrawerListener(this));
        int[] clickable = {R.id.commonOneboxTextView, R.id.commonOneboxDsrButton, R.id.dashboard0Menu,
                R.id.dashboard0CurrentAddress, R.id.dashboard0Home, R.id.dashboard0Work, R.id.dashboard0Places,
                R.id.dashboard0LastTrip, R.id.dashboard0Favorites, R.id.dashboard0Recents, R.id.dashboard0Profile,
                R.id.dashboard0Settings};
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleViewClick(view);
            }
        };
        for (int id : clickable) {
            findViewById(id).setOnClickListener(clickListener);
        }
        findViewById(R.id.dashboard0Home).setOnLongClickListener(new HomeLongClickListener(this));
        findViewById(R.id.dashboard0Work).setOnLongClickListener(new WorkLongClickListener(this));

        refreshHomeWork();
        navigateTo(DashboardRequest.refresh.name());
        navigateTo(DashboardRequest.loadFavorites.name());
        requestLocationPermission();

        // Voice search asked for by a link goes the way of the voice button (permission, then
        // the DSR trial check).
        if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.launchDsr.name(), false)) {
            getIntent().removeExtra(TabCallbacks.ExtraKey.launchDsr.name());
            requestPermission(Manifest.permission.RECORD_AUDIO, 9000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHomeWork();
        // A favourite changed in a list (dataChanged) or on a place's page, in guidance or by the
        // favourites layer switch (initialized).
        if (UserMarkerManager.dataChanged || UserMarkerManager.initialized) {
            UserMarkerManager.dataChanged = false;
            UserMarkerManager.initialized = false;
            refreshFavorites();
        }
    }

    /**
     * Home (2) or work (3) set up from here: show it and ask for its ETA.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 2 || requestCode == 3) && resultCode == Activity.RESULT_OK) {
            navigateTo(DashboardRequest.refreshHomeWork.name());
        }
    }

    @Override
    public void onBackPressed() {
        if (poiManager.isMiniPoiVisible()) {
            poiManager.hideMiniPoiPanel();
            isBottomPanelHidden = false;
            findViewById(R.id.bottomPanel).setVisibility(View.VISIBLE);
            updateMapOverlayVisibility();
            if (pendingRgcClear) {
                pendingRgcClear = false;
                if (secondaryAnnotation != null) {
                    ((GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView)).removeAnnotation(secondaryAnnotation);
                    secondaryAnnotation = null;
                }
                refreshFavorites();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onUnhandledClick(View view) {
        int id = view.getId();
        if (id == R.id.dashboard0Home || id == R.id.dashboard0Work) {
            boolean home = id == R.id.dashboard0Home;
            Entity entity = home ? AddressCache.instance.getHomeEntity() : AddressCache.instance.getWorkEntity();
            if (entity == null) {
                AddressSetupActivity.startForResult(this,
                        home ? AddressSetupActivity.AddressType.home : AddressSetupActivity.AddressType.work, home ? 2 : 3);
            } else {
                RoutePlanningActivity.startRoutePlanning(this, entity, null, home ? PlaceType.home : PlaceType.work);
            }
        } else if (id == R.id.dashboard0LastTrip) {
            UserItem lastTrip = DashboardStore.Holder.INSTANCE.getFirstSuspendedItem();
            if (lastTrip != null && lastTrip.getEntity() != null) {
                RoutePlanningActivity.launchResumedTrip(this, lastTrip.getEntity());
            }
        } else if (id == R.id.dashboard0Places) {
            startActivity(BaseActivity.createIntent(this, PlaceBoardFragmentActivity.class));
        } else if (id == R.id.dashboard0Favorites) {
            AddressListActivity.launch(this, AddressListActivity.ListType.favorite);
        } else if (id == R.id.dashboard0Recents) {
            AddressListActivity.launch(this, AddressListActivity.ListType.recent);
        } else if (id == R.id.dashboard0Menu) {
            ((DrawerLayout) findViewById(R.id.dashboardDrawer)).openDrawer(findViewById(R.id.dashboard0DrawerMenu));
        } else if (id == R.id.dashboard0Profile) {
            ProfileActivity.startProfile(this, R.xml.profile, getString(R.string.dashboardProfile));
        } else if (id == R.id.dashboard0Settings) {
            ProfileActivity.startProfile(this, R.xml.profile_settings, getString(R.string.dashboardSettings));
        } else if (id == R.id.dashboard0CurrentAddress) {
            Entity current = DashboardStore.Holder.INSTANCE.getLastLocationAddress();
            if (current != null && current.rooftopGeocode != null) {
                primaryAnnotation = poiManager.createAnnotation(current, DashboardPoiCategory.CURRENT_LOCATION);
                poiManager.showMiniPoi(primaryAnnotation);
            }
        }
    }

    /**
     * Called before each request runs; every DashboardRequest and common search request runs.
     */
    @Override
    public boolean handleUnknownRequest(String action) {
        return true;
    }

    /**
     * A request has finished: shows what the presenter left in the intent and the stores.
     */
    @Override
    public void handleFragmentEvent(String tag) {
        if (tag.startsWith("common")) {
            recommendationManager.applyRecommendations();
            return;
        }
        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        switch (DashboardRequest.valueOf(tag)) {
            case refresh:
            case requestHomeEta:
            case requestWorkEta:
            case requestLastTripEta:
                refreshHomeWork();
                break;
            case requestFindMe: {
                // Centre on the vehicle and follow it until the map is moved.
                Location location = LocationService.INSTANCE.getBestLocation();
                LatLon latLon = new LatLon();
                latLon.lat = location.getLatitude();
                latLon.lon = location.getLongitude();
                mapView.updateLocation(location, true, false, UserSettings.INSTANCE.isTrafficLayerOn());
                mapView.moveTo(latLon, mapZoomFromMap);
                mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
                navigationActive = true;
                navigateTo(DashboardRequest.requestCurrentAddress.name());
                break;
            }
            case requestCurrentAddress: {
                Entity address = DashboardStore.Holder.INSTANCE.getLastLocationAddress();
                ((TextView) findViewById(R.id.dashboard0CurrentAddress)).setText(address != null ? AppUtils.formatFullAddress(address.displayAddress) : "");
                break;
            }
            case updateCurrentLocationAction: {
                Location location = getIntent().getParcelableExtra(IntentExtraKey.currentLocation.name());
                if (location != null) {
                    mapView.updateLocation(location, true, false, UserSettings.INSTANCE.isTrafficLayerOn());
                }
                // The first real fix refreshes what the start showed for the best-known location.
                if (!initialShowFlag) {
                    initialShowFlag = true;
                    navigateTo(DashboardRequest.refresh.name());
                }
                break;
            }
            case gpsProviderDisabled:
                if (!isLocationEnabled()) {
                    mapView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);
                }
                break;
            case gpsError:
                Toast.makeText(this, R.string.commonGpsUnavailable, Toast.LENGTH_SHORT).show();
                break;
            case requestRgc: {
                SearchResult rgc = getIntent().getParcelableExtra(IntentExtraKey.rgcResult.name());
                getIntent().removeExtra(IntentExtraKey.rgcResult.name());
                if (rgc != null && rgc.entity != null && rgc.entity.rooftopGeocode != null) {
                    if (secondaryAnnotation != null) {
                        mapView.removeAnnotation(secondaryAnnotation);
                    }
                    secondaryAnnotation = poiManager.createAnnotation(rgc.entity, DashboardPoiCategory.RGC);
                    mapView.showAnnotation(secondaryAnnotation);
                    poiManager.showMiniPoi(secondaryAnnotation);
                }
                break;
            }
            case loadFavorites: {
                ArrayList<UserItem> userItems = getIntent().getParcelableArrayListExtra(IntentExtraKey.userItemList.name());
                for (GLMapDashboardPOIAnnotation annotation : favoriteAnnotations) {
                    mapView.removeAnnotation(annotation);
                }
                favoriteAnnotations.clear();
                hasFavorites = false;
                if (userItems != null && UserSettings.INSTANCE.isFavoritesLayerOn()) {
                    for (UserItem userItem : userItems) {
                        Entity entity = userItem.getEntity();
                        if (entity != null && entity.rooftopGeocode != null) {
                            GLMapDashboardPOIAnnotation annotation = poiManager.createAnnotation(entity, DashboardPoiCategory.FAV);
                            addFavoriteAnnotation(annotation);
                            // Added as a tracked pin (GLMapSurfaceView.hideAnnotation), as the
                            // home and work pins are, so that a tap on it can pick it.
                            mapView.hideAnnotation(annotation);
                        }
                    }
                }
                recommendationManager.refresh();
                break;
            }
            case refreshHomeWork:
                refreshHomeWork();
                navigateTo(DashboardRequest.requestHomeEta.name());
                navigateTo(DashboardRequest.requestWorkEta.name());
                break;
            case adsDetail:
            case poiDetail:
            case reviewRatings:
            case theaterDetail:
                // Only the answer for the place still shown updates the panel.
                if (poiManager.isCurrentPoiResponse()) {
                    poiManager.inflateFacets();
                }
                break;
            case requestWeather:
            case requestETA:
                // As MapActivity does: the weather and the drive text of the place still shown.
                if (poiManager.isCurrentPoiResponse() && poiManager.poiDetailFragment != null
                        && poiManager.poiDetailFragment.isAdded()) {
                    if (tag.equals(DashboardRequest.requestWeather.name())) {
                        poiManager.poiDetailFragment.refreshWeatherIfAvailable();
                    } else {
                        poiManager.poiDetailFragment.showDriveText();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A request ended without its result: the POI panel stops waiting for it, and the dashboard
     * shows what the intent and the stores hold.
     */
    @Override
    public void onUnhandledDialogClick(String tag) {
        if (!tag.startsWith("common") && poiManager.poiDetailFragment != null) {
            switch (DashboardRequest.valueOf(tag)) {
                case adsDetail:
                case poiDetail:
                case reviewRatings:
                case theaterDetail:
                case requestWeather:
                case requestETA:
                    poiManager.poiDetailFragment.hideProgressBar();
                    break;
                default:
                    break;
            }
        }
        handleFragmentEvent(tag);
    }

    /**
     * Shows the home and work pins and, next to the home, work and last-trip buttons, the stored
     * ETAs (in seconds), or the setup hint where no place is set.
     */
    public void refreshHomeWork() {
        Entity home = AddressCache.instance.getHomeEntity();
        Entity work = AddressCache.instance.getWorkEntity();
        poiManager.removeHomeWorkAnnotation(true);
        poiManager.removeHomeWorkAnnotation(false);
        if (home != null && home.rooftopGeocode != null) {
            poiManager.addHomeWorkAnnotation(home, true);
        }
        if (work != null && work.rooftopGeocode != null) {
            poiManager.addHomeWorkAnnotation(work, false);
        }
        DashboardStore store = DashboardStore.Holder.INSTANCE;
        showEta((TextView) findViewById(R.id.dashboard0HomeEta), home, store.getString(DashboardStore.DashboardKey.lastHomeEta.name()));
        showEta((TextView) findViewById(R.id.dashboard0WorkEta), work, store.getString(DashboardStore.DashboardKey.lastWorkEta.name()));
        // A suspended trip is offered for resuming, with its ETA.
        UserItem lastTrip = store.getFirstSuspendedItem();
        Entity lastTripDest = lastTrip != null ? lastTrip.getEntity() : null;
        findViewById(R.id.dashboard0LastTrip).setVisibility(lastTripDest != null ? View.VISIBLE : View.GONE);
        if (lastTripDest != null) {
            showEta((TextView) findViewById(R.id.dashboard0LastTripEta), lastTripDest, store.getString(DashboardStore.DashboardKey.lastTripEta.name()));
        }
    }

    public final void showEta(TextView view, Entity place, String etaSeconds) {
        if (place == null) {
            view.setText(R.string.setupAddress);
        } else if (etaSeconds != null && etaSeconds.length() > 0) {
            view.setText(RouteFormatter.INSTANCE.formatDuration(getApplication(), Long.parseLong(etaSeconds) * 1000L));
        } else {
            view.setText(AppUtils.getEntityTitle(place));
        }
    }

    /**
     * Reloads the favourite pins.
     */
    public void refreshFavorites() {
        navigateTo(DashboardRequest.loadFavorites.name());
    }

    /**
     * Keeps a favourite pin in favoriteAnnotations; the caller shows it on the map.
     */
    public void addFavoriteAnnotation(GLMapDashboardPOIAnnotation annotation) {
        favoriteAnnotations.add(annotation);
        hasFavorites = true;
    }

    /**
     * Draws the given pins again, e.g. after a place became a favourite.
     */
    public void refreshAnnotations(ArrayList<GLMapDashboardPOIAnnotation> annotations) {
        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        for (GLMapDashboardPOIAnnotation annotation : annotations) {
            mapView.showAnnotation(annotation);
        }
    }

    public void hideBottomPanel() {
        isBottomPanelHidden = true;
        findViewById(R.id.bottomPanel).setVisibility(View.GONE);
        updateMapOverlayVisibility();
    }

    /**
     * The map logo and copyright are shown with the bottom panel.
     */
    public void updateMapOverlayVisibility() {
        int visibility = isBottomPanelHidden ? View.GONE : View.VISIBLE;
        findViewById(R.id.staticMapLayerAttLogo).setVisibility(visibility);
        findViewById(R.id.staticMap0IconCopyright).setVisibility(visibility);
    }

    /**
     * Ends following the vehicle (the app went to the background).
     */
    public void resetDashboardState() {
        navigationActive = false;
        ((GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView)).setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
    }

    /**
     * A nearby search needs a network or wifi.
     */
    public boolean canStartNearbySearch() {
        return TnConnectivityManager.getInstance().isNetworkAvailable()
                || TnConnectivityManager.getInstance().isWifiAvailable();
    }

    public void handleNearbySearchUnavailable() {
        Toast.makeText(this, R.string.commonNetworkException, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onRenderState(GLMapSurfaceView.RenderStage stage) {
        if (stage == GLMapSurfaceView.RenderStage.createRender) {
            GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
            boolean showTraffic = UserSettings.INSTANCE.isTrafficLayerOn();
            mapView.setLayerVisibility(showTraffic, showTraffic, false, false, false);
            mapView.setMultiTouchMode(GLMapSurfaceView.MultiTouchMode.panAndZoom);
            mapView.runOnRenderThread(new TextTask(mapView, "config_map_view.json"));
            mapView.applyEngineDefaults();
            mapView.applyVehicleMode(GLMapSurfaceView.VehicleMode.sprite, true);
        }
    }

    @Override
    public void onScale(double scale) {
    }

    /**
     * Zoom changed by a double tap; the secret zoom switch shows the level.
     */
    @Override
    public void onTilt(float zoom) {
        mapZoomFromMap = zoom;
        if (Boolean.parseBoolean(SecretSettingsStore.instance.getString("zoomButtonEnabled"))) {
            runOnUiThread(new ZoomLabelUpdater(this, zoom));
        }
    }

    /**
     * A double tap toggles the bottom panel. A pan or pinch ends following the vehicle, and the
     * recommendations follow the new view.
     */
    @Override
    public void onGesture(GLMapSurfaceView.MapGesture gesture) {
        if (gesture == GLMapSurfaceView.MapGesture.double_tap) {
            runOnUiThread(new PanelToggleRunnable(this));
            return;
        }
        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        mapZoomFromMap = mapView.getZoomLevel();
        if (navigationActive) {
            navigationActive = false;
            mapView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recommendationManager.refresh();
            }
        });
    }

    /**
     * A tap on a pin opens the POI panel for its place; a tap on a traffic item shows its details;
     * a long press drops a pin and looks up its address.
     */
    @Override
    public boolean onAnnotationTap(GLMapAnnotation.TouchEvent event, PickableResult result, GLMapAnnotation annotation) {
        if (event == GLMapAnnotation.TouchEvent.click && annotation instanceof GLMapDashboardPOIAnnotation) {
            poiManager.showMiniPoi((GLMapDashboardPOIAnnotation) annotation);
            return true;
        }
        if (event == GLMapAnnotation.TouchEvent.click && result != null && result.trafficPickable != null) {
            int title;
            boolean isIncident;
            if ("SPEED TRAP".equalsIgnoreCase(result.getIncidentType()) || "SPEED CAMERA".equalsIgnoreCase(result.getIncidentType())) {
                title = R.string.mapTrafficSpeedTrapTitle;
                isIncident = false;
            } else if ("TRAFFIC CAMERA".equalsIgnoreCase(result.getIncidentType())) {
                title = R.string.mapTrafficCameraTitle;
                isIncident = false;
            } else {
                title = R.string.mapTrafficIncidentTitle;
                isIncident = true;
            }
            String message = result.getMessage() == null ? "" : result.getMessage();
            if (!message.trim().isEmpty()) {
                message += "\n";
            }
            if (result.getCrossStreets() != null) {
                message += result.getCrossStreets();
            }
            Bitmap trafficIcon = MapEngineConfig.instance.getTrafficIcon(result.getIncidentType());
            runOnUiThread(new IncidentInfoRunnable(this, isIncident ? "trafficDetail" : "", trafficIcon, title, message));
            return true;
        }
        if (event == GLMapAnnotation.TouchEvent.longClick && result != null && result.latLonPickable != null) {
            LatLon latLon = new LatLon();
            latLon.lat = result.latLonPickable.latitude;
            latLon.lon = result.latLonPickable.longitude;
            getIntent().putExtra(IntentExtraKey.geocodeLatLon.name(), latLon);
            navigateTo(DashboardRequest.requestRgc.name());
            return true;
        }
        return false;
    }
}
