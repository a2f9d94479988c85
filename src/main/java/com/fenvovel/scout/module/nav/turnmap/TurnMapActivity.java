/*
 * Displays a selected route on a GL map surface and lets the user step through its turns with a
 * pager owned by TurnMapPresenter, using left and right arrow buttons. onCreate restores the
 * static selectedRoute and arrowPosition, sets up the map and presenter, and requests location
 * permission. onLocationReady starts GPS and passes the loadData action name to navigateTo, and
 * handleFragmentEvent's loadData case draws the map state and restores the saved page. The
 * checkout button opens the upsell flow with request code 3002. A successful result hands the
 * route to GalbeRioActivity and sets upsellCompleted, so onDestroy leaves navigation running.
 */
package com.fenvovel.scout.module.nav.turnmap;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.InteractionType;
import app.analytics.events.RouteAnalytics;
import app.analytics.events.UserAction;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.lifecycle2.ActivityTracker;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.config.legal.MapInfo;
import map.resource.job.BlankResourceJob;
import app.placemark.PlaceType;
import app.nav.turnmap.TurnMapActionHandler;
import app.nav.turnmap.TurnMapPresenter;
import app.audio.AudioPlaybackManager;
import app.location.gps.LocationService;

import app.route.guidance.MapLabelSet;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapImageAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

/**
 * Shows the turns of a selected route on a map and pages through them.
 */
public class TurnMapActivity extends BaseActivity {

    /**
     * Created in onCreate and also registered as the map listener; its pager's current item is the
     * turn page the arrows move and onSaveInstanceState stores.
     */
    public TurnMapPresenter pagerController;

    // Actions handled by handleFragmentEvent.
    public enum ViewAction {
        loadData,
        playRouteAudio
    }

    // Keys for intent extras and saved state.
    public enum ExtraKey {
        original,
        destination,
        selectedRoute,
        isDefaultRoute,
        routeRequestId,
        turnSegment,
        selectedRouteIndex,
        shareEtaTinyUrl,
        arrowPosition
    }

    /**
     * Static, so every instance of this activity shares one route; it is also written to the
     * saved-state bundle and read back in onCreate, and onActivityResult skips the hand-off when
     * it is null.
     */
    public static Route selectedRoute;
    /**
     * Set only after a successful 3002 upsell result; onDestroy reads it to decide whether to stop
     * navigation guidance.
     */
    public boolean upsellCompleted = false;

    /**
     * Restored from saved state; loadData reapplies it only when it is greater than zero, so a
     * saved 0 leaves the pager where it starts.
     */
    public int arrowPosition = 0;

    /**
     * Gives the mini turn container full width and a height taken from a dimension resource; it
     * runs from onCreate and again on every configuration change, so a rotation picks up the
     * dimension for the new configuration.
     */
    private void updateMiniTurnLayout() {
        View miniTurnLayout = findViewById(R.id.directionMap0MiniTurnContainer);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = getResources().getDimensionPixelSize(R.dimen.directionMapTurnContainerLayoutHeight);
        miniTurnLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    @Override
    public BasePresenter createPresenter() {
        return new TurnMapActionHandler(this);
    }

    @Override
    public void onLocationReady() {
        // GPS is started before loadData so that LocationService can supply a best location when
        // the intent has no origin.
        ActivityTracker.initGps();
        navigateTo(ViewAction.loadData.name());
    }

    @Override
    public void onUnhandledClick(View v) {
        switch(v.getId()) {
            case R.id.directionMapLeftArrow:
                // Moves back only when not on the first page, then calls the scroll-state and
                // page-selected callbacks directly so the presenter updates as if the user had
                // swiped; for example, from item 3 it selects 2 and reports 2.
                if (pagerController.pager.getCurrentItem() > 0) {
                    pagerController.pager.setCurrentItem(pagerController.pager.getCurrentItem() - 1);
                    pagerController.onPageScrollStateChanged(0);
                    pagerController.onPageSelected(pagerController.pager.getCurrentItem());
                }
                break;

            case R.id.directionMapRightArrow:
                // Forward counterpart of the left arrow: it selects the next item and reports it
                // through the same two presenter callbacks.
                if (pagerController.pager.getCurrentItem() < pagerController.pager.getAdapter().getCount()) {
                    pagerController.pager.setCurrentItem(pagerController.pager.getCurrentItem() + 1);
                    pagerController.onPageScrollStateChanged(0);
                    pagerController.onPageSelected(pagerController.pager.getCurrentItem());
                }
                break;

            case R.id.id_check_out:
                // To check where we open the upgrade workflow from.
                this.getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), AppSection.STATIC_NAV.name());

                // Log analytics.
                AnalyticsLogger.logOpenUpgrade(AppSection.STATIC_NAV.name(), InteractionType.CLICK.name(), null);
                AppUtils.logAddToCartEvent(AppSection.STATIC_NAV.name(), InteractionType.CLICK.name());

                // The 3002 request code must match the check in onActivityResult, or a completed
                // upsell would not start navigation.
                UpSellOptionsActivity.launchUpSellForResult(TurnMapActivity.this, 3002);
                break;
        }
    }

    // Starts navigation once the upsell flow has finished successfully.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a canceled upsell, leaves upsellCompleted false, so onDestroy
        // still stops navigation.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            upsellCompleted = true;
            if (selectedRoute != null) {
                Entity origin = this.getIntent().getParcelableExtra(ExtraKey.original.name());
                Entity destination = this.getIntent().getParcelableExtra(ExtraKey.destination.name());
                int routeIndex = this.getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                String routeRequestId = this.getIntent().getStringExtra(ExtraKey.routeRequestId.name());
                // Stops the current guidance first, then launches the moving map with the same
                // route, reading the intent extras with defaults of false for the default-route
                // flag and 0 for the route index.
                NavGuidanceService.instance.sendStopNavigation();
                GalbeRioActivity.launch(
                    this,
                    origin,
                    destination,
                    selectedRoute,
                    getIntent().getBooleanExtra(ExtraKey.isDefaultRoute.name(), false),
                    routeRequestId,
                    getIntent().getStringExtra(ExtraKey.shareEtaTinyUrl.name()),
                    PlaceType.address,
                    0l);
                // Logs the navigation start with the route's travel time, distance and index
                // before finish(); the resulting onDestroy sees upsellCompleted set and does not
                // send a second stop.
                RouteInfo routeInfo = selectedRoute.routeInfo;
                RouteAnalytics.logNavStart(origin, destination, routeInfo.travelTime, routeInfo.distance, routeIndex);
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMiniTurnLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Both values come from onSaveInstanceState; on a fresh start the static route keeps
            // whatever value it already has.
            selectedRoute = (Route)savedInstanceState.getParcelable(ExtraKey.selectedRoute.name());
            arrowPosition = savedInstanceState.getInt(ExtraKey.arrowPosition.name());
        }

        setContentView(R.layout.turn_map);
        updateMiniTurnLayout();

        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        // setup GLMapSurfaceView
        mapView.initialize(BlankResourceJob.instance,
            R.id.commonMapSurfaceViewBlankLayer,
            false,
            false);

        // Init map listener and page views.
        pagerController = new TurnMapPresenter(this);

        // setup listeners for map event.
        mapView.setMapListener(pagerController);

        // Set the copyright of map engine.
        TextView mapCopyrightView = (TextView) findViewById(R.id.commonMapCopyright);
        // The copyright text for the current map source is cached in ContextFactory.
        String mapSource = SessionStore.instance.getMapSource();
        if (ContextFactory.mapCopyright == null || ContextFactory.mapCopyright.trim().length() == 0) {
            ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(mapSource);
        }
        mapCopyrightView.setText(ContextFactory.mapCopyright);

        // Consume the touch events of the map bars.
        findViewById(R.id.directionMapBarContainer).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Don't fall through.
                return true;
            }
        });

        // check whether upsell banner is needed
        if (SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.NAVIGATION) == true) {
            findViewById(R.id.directionMap0FreeUserBanner).setVisibility(View.GONE);
        }

        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop playing audio
        AudioPlaybackManager.instance.cancelPlayback();

        // Stop the navigation unless it was handed over to the moving map after the upsell.
        if ( !upsellCompleted) {
            // Without this, guidance for the previewed route would keep running after the screen
            // closes.
            NavGuidanceService.instance.sendStopNavigation();
        }

        // Runs on every destroy, including after the upsell hand-off, and logs CANCEL with the
        // route index (default 0).
        RouteAnalytics.logStaticNavDirection(UserAction.CANCEL, getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(),0));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The static route is saved so that recreation in a new process can restore it in
        // onCreate.
        outState.putParcelable(ExtraKey.selectedRoute.name(), selectedRoute);

        // save the current arrow position
        int position = pagerController.pager.getCurrentItem();
        // Stored under arrowPosition and read back into the field of the same name in onCreate.
        outState.putInt(ExtraKey.arrowPosition.name(), position);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void handleFragmentEvent(String request) {
        // valueOf throws IllegalArgumentException for a name outside ViewAction; playRouteAudio
        // has no case and reaches default, which does nothing.
        switch(ViewAction.valueOf(request)) {
            case loadData:
                // Set up the map with the selected route and its destination and origin markers.
                GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                // The traffic setting drives the first two layer flags, and the other three are
                // always false.
                boolean showTraffic = UserSettings.INSTANCE.isTrafficLayerOn();
                mapView.setLayerVisibility( showTraffic, showTraffic, false, false, false);
                mapView.setZoomLevel(1.0F, true);

                // add destination marker.
                Entity destination = this.getIntent().getParcelableExtra(ExtraKey.destination.name());
                Bitmap destinationImage = BitmapFactory.decodeResource(getResources(), R.drawable.map_destination_icon_unfocused);
                // Each marker is built with id 0 from a decoded drawable placed at the entity's
                // rooftop geocode.
                GLMapImageAnnotation destinationAnn = new GLMapImageAnnotation(this, 0, destinationImage, destination.rooftopGeocode);
                mapView.hideAnnotation(destinationAnn);

                // add origin marker.
                Entity origin = this.getIntent().getParcelableExtra(ExtraKey.original.name());
                if (origin != null) {
                    Bitmap originImage = BitmapFactory.decodeResource(getResources(), R.drawable.map_origin_icon_unfocused);
                    GLMapImageAnnotation originAnn = new GLMapImageAnnotation(this, 0, originImage, origin.rooftopGeocode);
                    mapView.hideAnnotation(originAnn);
                }
                // An origin in the intent replaces the best known location; for example, an origin
                // at 37.4, -122.1 positions the map there under the provider name "address".
                Location currentLocation = LocationService.INSTANCE.getBestLocation();
                if (origin != null) {
                    currentLocation = new Location("address");
                    currentLocation.setLatitude(origin.rooftopGeocode.lat);
                    currentLocation.setLongitude(origin.rooftopGeocode.lon);
                }
                mapView.updateLocation(currentLocation, true, false, true);

                // set up the selected route in the map view.
                MapLabelSet trafficRoute = AppUtils.buildRouteStyle(selectedRoute, 0);
                mapView.resetHighlight(trafficRoute);

                // Restore the saved pager position.
                if(arrowPosition > 0) {
                    // Restores the saved turn page and notifies the presenter in the same way as
                    // the arrow buttons.
                    pagerController.pager.setCurrentItem(arrowPosition);
                    pagerController.onPageScrollStateChanged(0);
                    pagerController.onPageSelected(arrowPosition);
                }
                break;
            default:
        }
    }

    @Override
    public boolean handleUnknownRequest(String request) {
        // Every unknown request is reported as handled.
        return true;
    }
}
