/*
 * Runs the map screen of the hosting activity. It receives renderer callbacks for annotation taps,
 * render stages and zoom changes, and in response shows, hides and animates the views around the
 * map. The fields gestureActive, panned, firstGesture, zoomUserChanged and lastZoomLevel follow
 * one touch gesture: move events set them, and the next click or cancel reads and resets them,
 * while onTilt records zoom changes that happen in between. switchMapMode first tears down the
 * current display mode, then configures the new one, and finally stores the new mode's name in the
 * activity intent. The find panel and route list open and close through ObjectAnimator sets, using
 * custom evaluators for start offsets and a listener that sets visibility when the animation
 * finishes.
 */
package app.galberio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.MapStyle;
import app.analytics.events.RouteAnalytics;
import app.analytics.events.ScreenName;
import app.analytics.events.UserAction;
import app.config3.MapEngineConfig;
import app.datastore.UserSettings;
import app.dialog.request.TabCallbacks;
import app.guidance.ui.RouteListAdapter;
import app.location.gps.LocationService;
import app.log.Level;
import app.map.bridge.AnnotationTask;
import app.map.bridge.MapRenderListener;
import app.map.bridge.PickableResult;
import app.map.bridge.RemoveAnnotationTask;
import app.map.bridge.TextTask;
import app.map.bridge.ViewSizeTask;
import app.map.bridge.ViewportUpdateTask;
import app.map.bridge.ZoomLevelTask;
import app.route.guidance.list.TrafficTurnsAdapter;
import app.search.results.SearchCoordinator;
import app.services.CategoryLoader;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.galberio.GalbeRioMiniPoiPagerAdapter;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;
import com.fenvovel.scout.widget.map.GLMapIncidentAnnotation;
import com.fenvovel.scout.widget.swipelist.SwipeListView;

import java.util.Iterator;

/**
 * Controller for the map of GalbeRioActivity.
 */
public class GalbeRioController implements MapRenderListener {

    /**
     * Every view is looked up through this activity by id on each call rather than cached, so
     * these methods always act on whatever views the activity currently holds.
     */
    public final GalbeRioActivity activity;
    /**
     * Set to true by any move event in onAnnotationTap and cleared by the next click or cancel;
     * onTilt reads it to log a pinch zoom (true) rather than a double-tap zoom (false).
     */
    public boolean gestureActive = false;
    /**
     * Passed as the screen name to every pan and zoom analytics call made in this class.
     */
    public String trackingModeName = ScreenName.NAVIGATION.name();
    /**
     * Set during a move only after the first gesture and only when the map zoom differs from
     * lastZoomLevel, so a gesture that changed zoom is not logged as a pan when it ends.
     */
    public boolean panned = false;
    /**
     * Zoom recorded at the end of the last gesture or reported by onTilt; move events compare the
     * live zoom against it.
     */
    public float lastZoomLevel;
    /**
     * Set by onTilt so the next gesture end keeps the zoom onTilt recorded instead of re-reading
     * the map; cleared at that gesture end.
     */
    public boolean zoomUserChanged = false;
    /**
     * True until the first click or cancel, so the first gesture can never mark panned.
     */
    public boolean firstGesture = true;

    public GalbeRioController(GalbeRioActivity activity) {
        this.activity = activity;

        // The map view may not be found at construction; lastZoomLevel then keeps its default of
        // 0.0f until a gesture ends or onTilt runs.
        GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        if (map != null) {
            lastZoomLevel = map.getZoomLevel();
        }
    }

    /**
     * Adjust map annotation styles.
     */
    public void applyUserDefineStyle() {
        // The style work is queued as an AnnotationTask on the render thread and runs after this
        // call returns; hideMiniPoi, switchMapMode and onRenderState call this right after turning
        // all five layers off.
        GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        map.runOnRenderThread(new AnnotationTask(map, GLMapAnnotation.LayerType.userDefineThird));
    }

    /**
     * @param mapMode 2d/3d mode.
     * @return name of the given mode.
     */
    public String mapStyleName(GLMapSurfaceView.RenderMode mapMode) {
        // Heading-up and plain variants share one analytics name, for example m3dHeadingUp gives
        // the MAP_STYLE_3D string; any render mode not listed gives an empty string.
        if (mapMode == GLMapSurfaceView.RenderMode.m3d|| mapMode==GLMapSurfaceView.RenderMode.m3dHeadingUp) {
            return MapStyle.MAP_STYLE_3D.toString();
        } else if ( mapMode==GLMapSurfaceView.RenderMode.m2d||mapMode==GLMapSurfaceView.RenderMode.m2dHeadingUp) {
            return MapStyle.MAP_STYLE_2D.toString();
        } else if (mapMode == GLMapSurfaceView.RenderMode.m2dNorthUp) {
            return MapStyle.MAP_STYLE_2D_NORTH.toString();
        } else {
            return "";
        }
    }

    /**
     * Any orientation other than landscape counts as portrait here, including an undefined
     * orientation.
     */
    public final boolean isPortrait() {
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Hide everything related to search lookalong and list.
     */
    public void hideSearchPanels() {
        // Each animate call returns at once when its view already matches the requested state, so
        // repeated calls do nothing.
        animateFindPanel(false);
        animateRouteList(false);
    }

    /**
     * Hide miniPOI list if any.
     */
    public void hideMiniPoi() {

        // Returning early when the container is already GONE means the rest of the teardown
        // (intent extras, layers, layout) runs only once per opening of the list.
        View miniPoiContainer = activity.findViewById(R.id.galbeRio0MiniPoiContainer);
        if (miniPoiContainer.getVisibility() == View.GONE) {
            return;
        }
        // Brings back the bottom bar that switchMapMode hides when it enters ordinal 3, before
        // layoutMapProvider recomputes the map area.
        if (activity.isPortrait()) {
            activity.findViewById(R.id.galbeRio0BottomBarPortrait).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.landScapeBottomBar).setVisibility(View.VISIBLE);
        }
        activity.layoutMapProvider();

        activity.findViewById(R.id.galbeRio0IconMuteBarContainer).setVisibility(View.VISIBLE);
        GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        Animation outAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        miniPoiContainer.startAnimation(outAnimation);
        miniPoiContainer.setVisibility(View.GONE);
        View resultBar = activity.findViewById(R.id.galbeRio0ResultBar);
        if (resultBar.getVisibility() == View.VISIBLE) {
            resultBar.setVisibility(View.GONE);
        }
        // Removes from the map every pin the pager adapter placed, plus the extra entries handled
        // by removeMoreAnnotations, before the adapter is detached; after detaching, the
        // annotation list would no longer be reachable here.
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
        GalbeRioMiniPoiPagerAdapter poiAdapter = (GalbeRioMiniPoiPagerAdapter) viewPager.getAdapter();
        if (poiAdapter != null) {
            poiAdapter.removeMoreAnnotations();

            for (GLMapAnnotation poiAnnotation : poiAdapter.annotations) {
                map.removeAnnotation(poiAnnotation);
            }
        }


        // With no adapter set, switchMapMode's ordinal 4 branch builds a fresh
        // GalbeRioMiniPoiPagerAdapter the next time the list opens.
        viewPager.setAdapter(null);
        View parkingView;
        if (activity.isPortrait()) {
            parkingView = activity.findViewById(R.id.galbeRio0BottomParking);
        } else {
            parkingView = activity.findViewById(R.id.galbeRio0BottomParkingLandscape);
        }
        if (parkingView != null) {
            parkingView.setSelected(false);
        }
        // The container was set GONE above, so hideSummary does not take its early return that
        // applies while the mini POI list is visible.
        hideSummary(false);


        HiddenViewTask.instance.cancel(true);
        // Search results, their category and the selected index live as extras on the activity
        // intent, so removing them here discards the state of the closed list.
        activity.getIntent().removeExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        activity.getIntent().removeExtra(TabCallbacks.ExtraKey.searchResultList.name());
        activity.getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());
        activity.getIntent().removeExtra(GalbeRioActivity.ExtraKeys.placeResultCurrentIndex.name());

        // All five layer flags are turned off, then the user-define annotation style is reapplied
        // on the render thread.
        map.setLayerVisibility(false, false, false, false, false);
        applyUserDefineStyle();

        // The size of turnIconOutContainer need be updated
        View turnIconOutContainer = activity.findViewById(R.id.galbeRio0TurnIconOutContainer);
        // In portrait the top margin is galbeRio0IconContainerMarginTop; in landscape it is the
        // turns view height. The bottom margin is the same in both.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (activity.isPortrait()) {
            layoutParams.setMargins(0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTop), 0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
        } else {
            layoutParams.setMargins(0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0MapTitle0TurnsViewHeightLandscape), 0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
        }
        turnIconOutContainer.setLayoutParams(layoutParams);

    }

    /**
     * Time of the last click that toggled the summary; clicks within 500 ms of it are ignored.
     */
    public long lastClickTime;

    /**
     * Handle a mouse click/move(touch)/cancel on a map annotation.
     *
     * @param event The type of event.
     * @param pickable Annotation data.
     * @param annotation The annotation hit by the click/hit/touch.
     * @return A flag to indicate if the event has been processed.
     */
    @Override
    public boolean onAnnotationTap(GLMapAnnotation.TouchEvent event, PickableResult pickable, GLMapAnnotation annotation) {

        // Gesture bookkeeping is updated first; the event is then dispatched on whether the pick
        // carries traffic data, then on the event type and annotation type.
        GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        if (event == GLMapAnnotation.TouchEvent.move) {
            gestureActive = true;
            float newZoomLevel = map.getZoomLevel();
            // Example: lastZoomLevel is 14 and a pinch during a later gesture makes the zoom 15,
            // so panned becomes true and the end of this gesture skips logPanMap.
            if (!firstGesture && lastZoomLevel != newZoomLevel && !panned) {
                panned = true;
            }
        } else if (event == GLMapAnnotation.TouchEvent.cancel || event == GLMapAnnotation.TouchEvent.click) {
            GLMapSurfaceView mapEntityAnnotions = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
            // A pan is logged only when at least one move preceded this click or cancel and the
            // zoom did not change during it.
            if (gestureActive && !panned && mapEntityAnnotions != null) {
                Location bestLocation = LocationService.INSTANCE.getBestLocation();
                LatLon latlon = new LatLon();
                latlon.lat = bestLocation.getLatitude();
                latlon.lon = bestLocation.getLongitude();
                AnalyticsLogger.logPanMap(trackingModeName, mapEntityAnnotions.getZoomLevel(), latlon, mapStyleName(mapEntityAnnotions.getMapRenderMode()));
            }
            gestureActive = false;
            panned = false;
            // If onTilt reported a zoom during the gesture, lastZoomLevel already holds that
            // value; otherwise it is refreshed from the map.
            if (!zoomUserChanged) {
                lastZoomLevel = mapEntityAnnotions.getZoomLevel();
            }
            zoomUserChanged = false;
            firstGesture = false;
        }
        // Returned to the renderer; true tells it the event was consumed.
        boolean processed = false;
        if (pickable != null && pickable.trafficPickable != null) {
            // This test depends on the declaration order of TouchEvent, not on a named
            // constant. Reordering that enum changes which event opens the traffic incident.
            if (event.ordinal() == 1) {
                // The incident is built from the pick's fields and shown only when it has a type.
                // runOnUiThread keeps the view work on the UI thread whatever thread delivered the
                // tap.
                final TrafficIncident incident = new TrafficIncident();
                incident.incidentType = pickable.getIncidentType();
                incident.streetName = pickable.getCrossStreets();
                incident.description = pickable.getMessage();
                if (incident.incidentType != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showTrafficIncident(incident, false);
                        }
                    });
                    processed = true;
                }
            }
        } else {
            // The route list button for the current orientation; it is used below to decide
            // whether the map controls are on screen.
            View bottomRouteList = activity.isPortrait() ? activity.findViewById(R.id.galbeRio0BottomRouteList) : activity.findViewById(R.id.galbeRio0BottomRouteListLandscape);
            if (event == GLMapAnnotation.TouchEvent.click) {
                if (annotation instanceof GLMapIncidentAnnotation) {
                    GLMapIncidentAnnotation incidentAnnotation = (GLMapIncidentAnnotation) annotation;
                    final TrafficIncident incident = incidentAnnotation.incident;
                    if (incident.incidentType != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showTrafficIncident(incident, false);
                            }
                        });
                        processed = true;
                    }
                } else if (annotation != null) {
                    // processed is set to true right away, before the posted runnable runs, so the
                    // renderer sees the tap as consumed even though the page selection happens
                    // later.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MiniPoiController handler = activity.miniPoiController;
                            if (annotation instanceof GLMapEntityAnnotation) {
                                Location clickLocation = LocationService.INSTANCE.getBestLocation();
                                // Distance from the current best location to the tapped pin,
                                // logged with the entity id as a pin detail click.
                                int distance = AppUtils.distanceToLocation(annotation.position, clickLocation);
                                String entityId = ((GLMapEntityAnnotation) annotation).searchResult.getEntity().entityId;
                                AnalyticsLogger.logPinDetails(UserAction.CLICK.name(), entityId, distance, false);
                                // Select the page of the clicked POI, or -1 if it is not in the pager
                                ViewPager viewPager = (ViewPager) handler.activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
                                // Linear search by zOrder. For example, with pager annotations of
                                // zOrder 5, 7 and 9, a tap on zOrder 7 selects page 1; with no
                                // match the index becomes -1 and is still passed to
                                // setCurrentItem.
                                Iterator<GLMapAnnotation> iterator = ((GalbeRioMiniPoiPagerAdapter) viewPager.getAdapter()).annotations
                                        .iterator();
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (iterator.next().zOrder == annotation.zOrder) {
                                        break;
                                    }
                                    index++;
                                }
                                viewPager.setCurrentItem(index, false);
                            }
                        }
                    });
                    processed = true;
                }
                View find = activity.findViewById(R.id.galbeRio0ResultBar);
                View icon = activity.findViewById(R.id.galbeRio0IconMuteBarContainer);
                boolean is2Dor3D = activity.isMapMode2DOr3D();
                // Debounce: with lastClickTime 1000 ms, a click at 1300 ms is ignored.
                // lastClickTime moves forward only when a click actually toggles the summary.
                if ((System.currentTimeMillis() - lastClickTime) > 500) {
                    if (!processed) {
                        // Outside 2D or 3D mode an unhandled empty-map click does nothing.
                        if (!is2Dor3D) {
                            return processed;
                        }

                        // Ignore the click while overlays are shown
                        if (bottomRouteList.getVisibility() == View.GONE
                                || find.getVisibility() == View.VISIBLE
                                || (icon.getVisibility() == View.GONE)) {
                            return processed;
                        }
                        // Toggles the summary. If it is visible, the auto-hide task is cancelled
                        // and the summary fades out; otherwise HiddenViewTask is restarted and
                        // stamped with the current time.
                        if (activity.findViewById(R.id.current_summery_container).getVisibility() == View.VISIBLE) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HiddenViewTask.instance.cancel(true);
                                    hideSummary(false);
                                }
                            });
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HiddenViewTask.restart(activity);
                                    HiddenViewTask.setLastTouch(System.currentTimeMillis());
                                }
                            });
                        }
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            } else if (event == GLMapAnnotation.TouchEvent.move) {
                View find = activity.findViewById(R.id.galbeRio0ResultBar);
                View icon = activity.findViewById(R.id.galbeRio0IconMuteBarContainer);

                // The auto-hide timer is restarted and the current-location icon switched to its
                // away image only while the route list button and mute bar are shown and the
                // result bar is not.
                if ((bottomRouteList.getVisibility() != View.GONE)
                        && (find.getVisibility() != View.VISIBLE)
                        && (icon.getVisibility() != View.GONE)) {
                    HiddenViewTask.restart(activity);
                    HiddenViewTask.setLastTouch(System.currentTimeMillis());
                    View currentLeftIconView = activity.findViewById(R.id.galbeRio0IconMapCurrentLeft);
                    // The icon is swapped only when it has no running view animation, so an
                    // animation in progress is not cut off.
                    if (currentLeftIconView.getAnimation() == null || currentLeftIconView.getAnimation().hasEnded()) {
                        ImageView currentLeftIcon = (ImageView) currentLeftIconView;
                        currentLeftIcon.setImageResource(R.drawable.center_loc_circle_away);
                    }
                }

                // Any map drag leaves vehicle-follow mode for free pan and zoom.
                map.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
                // The previous reset task is cancelled so only one stays pending. A new instance
                // is created on every move but executed only in 2D/3D or search result mode, and
                // its lastResetTime is stamped in every case.
                AsyncTask previousTask = LocationResetTask.instance;
                if (previousTask != null) {
                    previousTask.cancel(true);
                }
                LocationResetTask.instance = new LocationResetTask(activity);
                if (activity.isMapMode2DOr3D() || activity.getMapDisplayMode() == GalbeRioActivity.MapMode.searchResult) {
                    LocationResetTask.instance.execute(new Void[0]);
                }
                long now = System.currentTimeMillis();
                LocationResetTask resetTask = LocationResetTask.instance;
                if (resetTask != null) {
                    resetTask.lastResetTime = now;
                }
            }
        }

        return processed;
    }

    /**
     * Hides the map summary state.
     */
    public void hideSummary(boolean isMiniPoiMode) {


        // Does nothing while the mini POI container is visible.
        if (activity.findViewById(R.id.galbeRio0MiniPoiContainer).getVisibility() == View.VISIBLE) {
            return;
        }
        final Animation outAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        final View summaryContainer = activity.findViewById(R.id.current_summery_container);
        if (summaryContainer != null) {
            // When isMiniPoiMode is true the summary is made visible and the stop view branch
            // below is skipped, so outAnimation is never started here and its end listener does
            // not run.
            if (!isMiniPoiMode) {
                summaryContainer.startAnimation(outAnimation);
            } else {
                summaryContainer.setVisibility(View.VISIBLE);
            }
        }

        final View stopView = activity.findViewById(R.id.galbeRio0Stop);

        final View favoriteView = activity.isPortrait() ? activity.findViewById(R.id.galbeRio0BottomFavorite) : activity.findViewById(R.id.galbeRio0BottomFavoriteLandscape);

        // The same Animation instance is started on the summary and possibly the stop view. When
        // it ends, the summary becomes GONE and the stop view is hidden only if the orientation's
        // route list button is not GONE.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (summaryContainer != null) {
                    summaryContainer.setVisibility(View.GONE);
                }
                if (stopView != null) {
                    if (activity.isPortrait()) {
                        if (activity.findViewById(R.id.galbeRio0BottomRouteList).getVisibility() != View.GONE) {
                            stopView.setVisibility(View.GONE);
                        }
                    } else {
                        if (activity.findViewById(R.id.galbeRio0BottomRouteListLandscape).getVisibility() != View.GONE) {
                            stopView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Relayout and the stop view fade happen only while the orientation's favorite button is
        // GONE.
        if (favoriteView.getVisibility() == View.GONE) {
            View bottomBarView = isPortrait() ? activity.findViewById(R.id.galbeRio0BottomBarPortrait) : activity.findViewById(R.id.landScapeBottomBar);
            if (bottomBarView != null) {
                activity.updateMapContainerLayout();
            }

            if (stopView != null && stopView.getVisibility() == View.VISIBLE && !isMiniPoiMode) {
                if (isPortrait()) {
                    if (activity.findViewById(R.id.galbeRio0BottomRouteList).getVisibility() != View.GONE) {
                        stopView.startAnimation(outAnimation);
                    }
                } else {
                    if (activity.findViewById(R.id.galbeRio0BottomRouteListLandscape).getVisibility() != View.GONE) {
                        stopView.startAnimation(outAnimation);
                    }
                }
            }
        }
    }

    /**
     * Update the layout of the map in a given mode.
     *
     * @param newViewMode mode type.
     */
    public void switchMapMode(GalbeRioActivity.MapMode newViewMode) {
        // Three phases: tear down the current mode, set up the new one, then record the new mode
        // and update the vertical offset. Asking for the current mode again returns at once; with
        // no current mode, teardown is skipped.
        GalbeRioActivity.MapMode curViewMode = activity.getMapDisplayMode();
        if (curViewMode != null) {
            if (curViewMode == newViewMode) {
                return;
            }
            // Teardown depends on the current mode's ordinal. Ordinal 0 unselects the summary icon
            // and turns layers off; 3 hides the mini POI list; 4 does the same and cancels the
            // category request unless the new mode is searchResult. Other ordinals need no
            // teardown.
            switch (curViewMode.ordinal()) {
                case 0:
                    activity.findViewById(R.id.galbeRio0IconMapSummary).setSelected(false);
                    GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                    map.setLayerVisibility(false, false, false, false, false);
                    applyUserDefineStyle();
                    break;
                case 3:
                    hideMiniPoi();
                    break;
                case 4:
                    if (newViewMode != GalbeRioActivity.MapMode.searchResult) {
                        hideMiniPoi();
                        activity.dialogHelper.cancelTask(
                                SearchCoordinator.SearchAction.commonRequestCategory.name()
                        );
                    }
                    break;
            }
        }

        // Read before setup. When leaving mapSummary for ordinal 1 or 2, the render mode, zoom and
        // related settings are applied from a separate thread by DelayedMapSetup instead of
        // inline.
        boolean turnOnSummaryWhenXuanShang = curViewMode == GalbeRioActivity.MapMode.mapSummary;
        switch (newViewMode.ordinal()) {
            case 1:
            case 2:

                GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                // The first two layer flags follow the user's traffic layer setting, and the
                // remaining three stay off.
                map.setLayerVisibility(UserSettings.INSTANCE.isTrafficLayerOn(), UserSettings.INSTANCE.isTrafficLayerOn(), false, false, false);
                GLMapSurfaceView.RenderMode mapMode = newViewMode == GalbeRioActivity.MapMode.galbeRio3D ? GLMapSurfaceView.RenderMode.m3dHeadingUp : GLMapSurfaceView.RenderMode.m2dHeadingUp;
                map.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
                if (turnOnSummaryWhenXuanShang) {
                    new Thread(new DelayedMapSetup(this, map, mapMode)).start();
                } else {
                    // The viewport helper is reset before its scale is read, so the zoom applied
                    // here and the value logged below come from the reset state.
                    activity.viewportHelper.reset();
                    map.setRenderMode(mapMode);
                    map.setZoomLevel(activity.viewportHelper.getScale(), true);
                    map.setVehicleMode(GLMapSurfaceView.VehicleMode.car);
                    map.runOnRenderThread(new TextTask(map, "config_nav_view.json"));
                }
                map.setMaxZoomLevel(16.0F);
                logZoomLevel(activity.viewportHelper.getScale());
                // The route segment index from the intent, default 0, is highlighted on the map.
                int segmentIndex = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.currentSegmentIndex.name(), 0);
                map.setHighlightAnnotationId(segmentIndex);
                map.hideLandmarks();
                break;
            case 0:
                activity.findViewById(R.id.galbeRio0IconMapSummary).setSelected(true);
                map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                map.setRenderMode(GLMapSurfaceView.RenderMode.m2dNorthUp);
                map.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
                map.setVehicleMode(GLMapSurfaceView.VehicleMode.car);
                map.runOnRenderThread(new TextTask(map, "config_map_view.json"));
                int topMargin = isPortrait() ? 0
                        : activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTopLandscape);
                // In landscape the top margin is cut off the visible rect; for example, a 120 px
                // margin on a 1280x720 map gives Rect(0, 120, 1280, 720).
                final Rect visibleRect = new Rect(0, topMargin, map.getWidth(), map.getHeight());

                // When the renderer reports a size change, the new size is queued on the render
                // thread first and the viewport is fitted later from another thread by
                // DelayedViewportSetter; otherwise the viewport is updated in one render-thread
                // task.
                if (map.renderer.sizeChanged) {
                    final int width = map.getWidth();
                    final int height = map.getHeight();
                    map.runOnRenderThread(new ViewSizeTask(map, width, height));
                    new Thread(new DelayedViewportSetter(this, map, visibleRect)).start();
                } else {
                    map.runOnRenderThread(new ViewportUpdateTask(map, visibleRect, false));
                }
                // A refresh is posted on the map view 500 ms later, after the tasks queued above.
                map.postDelayed(new DelayedMapRefresh(this, map), 500);
                map.setMaxZoomLevel(16.0F);
                int segmentIndex2 = activity.getIntent().getIntExtra(GalbeRioActivity.ExtraKeys.currentSegmentIndex.name(), 0);
                // The highlight id is cleared in this mode, and the segment index is passed to
                // ZoomLevelTask instead.
                map.highlightAnnotationId = -1;
                map.runOnRenderThread(new ZoomLevelTask(map, segmentIndex2));
                map.hideLandmarks();
                map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                map.runOnRenderThread(new RemoveAnnotationTask(map, GLMapAnnotation.LayerType.userDefineThird));
                break;
            case 3:
                map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                map.runOnRenderThread(new TextTask(map, "config_map_view.json"));
                map.setRenderMode(GLMapSurfaceView.RenderMode.m2dNorthUp);
                map.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
                map.setVehicleMode(GLMapSurfaceView.VehicleMode.car);
                // This mode turns on the first two layers regardless of the traffic setting, hides
                // the bottom bar and adds a bottom margin to the map provider; hideMiniPoi brings
                // the bar back.
                map.setLayerVisibility(true, true, false, false, false);
                map.setMaxZoomLevel(16.0F);
                map.hideLandmarks();
                if (activity.isPortrait()) {
                    activity.findViewById(R.id.galbeRio0BottomBarPortrait).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.landScapeBottomBar).setVisibility(View.GONE);
                }
                View mapProvider = activity.findViewById(R.id.commonMapProvider);
                FrameLayout.LayoutParams providerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                providerParams.setMargins(0, 0, 0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottom));
                mapProvider.setLayoutParams(providerParams);
                break;
            case 4:
                View miniPoiContainerView = activity.findViewById(R.id.galbeRio0MiniPoiContainer);
                // Setup runs only when the list is not already visible, so a repeated entry does
                // not append another more annotation.
                if (miniPoiContainerView.getVisibility() != View.VISIBLE) {
                    activity.findViewById(R.id.galbeRio0IconMuteBarContainer).setVisibility(View.GONE);
                    activity.findViewById(R.id.current_summery_container).setVisibility(View.GONE);
                    activity.findViewById(R.id.galbeRio0Stop).setVisibility(View.GONE);

                    ViewPager viewpager = (ViewPager) activity.findViewById(R.id.galbeRio0MiniPoiViewPager);
                    // The adapter is created on first use, and miniPoiController is registered to
                    // receive page changes.
                    if (viewpager.getAdapter() == null) {
                        viewpager.setAdapter(new GalbeRioMiniPoiPagerAdapter(activity));
                        viewpager.setOnPageChangeListener(activity.miniPoiController);
                    }
                    GalbeRioMiniPoiPagerAdapter poiAdapter = (GalbeRioMiniPoiPagerAdapter) viewpager.getAdapter();
                    GLMapSurfaceView mapSurfaceView = ((GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView));
                    poiAdapter.mapColor = mapSurfaceView.getMapColor();
                    poiAdapter.notifyDataSetChanged();
                    // The more annotation, with -100 as its second constructor argument, is
                    // appended only when results exist. With an empty list the container stays
                    // hidden and the map margin is left unchanged.
                    if (!poiAdapter.annotations.isEmpty()) {
                        GalbeRioMiniPoiPagerAdapter.GLMapMoreAnnotation moreAnnotation = new GalbeRioMiniPoiPagerAdapter.GLMapMoreAnnotation(poiAdapter.activity, -100);
                        poiAdapter.annotations.add(moreAnnotation);
                        poiAdapter.notifyDataSetChanged();

                        Animation inAnimation = AnimationUtils.loadAnimation(activity, R.anim.push_up_in);
                        miniPoiContainerView.startAnimation(inAnimation);
                        miniPoiContainerView.setVisibility(View.VISIBLE);
                        View commonMapProvider = activity.findViewById(R.id.commonMapProvider);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(0, 0, 0, activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginBottomWithMore));
                        commonMapProvider.setLayoutParams(layoutParams);
                        GLMapSurfaceView mapView = ((GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView));
                        mapView.runOnRenderThread(new RemoveAnnotationTask(mapView, GLMapAnnotation.LayerType.userDefineThird));
                    }
                }
                break;
        }
        // The mode name is stored even for ordinals with no setup branch; later calls read the
        // current mode back through getMapDisplayMode.
        activity.getIntent().putExtra(GalbeRioActivity.ExtraKeys.mapDisplayMode.name(), newViewMode.name());
        activity.updateMapVerticalOffset();
    }

    /**
     * Output the given zoom level.
     *
     * @param level zoom level.
     */
    public void logZoomLevel(float level) {
        // Written through logErrorEvent at debug level, with this class as the source.
        AppUtils.logErrorEvent(Level.debug, GalbeRioController.class, "The latest zoom level ===== " + level);
    }

    /**
     * Show an animation to display find panel or hide it.
     *
     * @param isToShow a flag to indicate whether to show the find panel or hide it.
     */
    public void animateFindPanel(boolean isToShow) {
        // Returns at once when the panel's visibility already matches the request.
        final View findContainerView = activity.findViewById(R.id.galbeRio0findContainer);
        final boolean curShown = findContainerView.getVisibility() == View.VISIBLE;
        if (isToShow == curShown) {
            return;
        }
        CategoryLoader.CategoryType.nav.name().equals(findContainerView.getTag());
        final View findContentContainer = activity.findViewById(R.id.galbeRio0findContentContainer);
        // The view tag decides the nav variant, which picks the 37 percent offsets instead of 62
        // percent ones and the pivot values.
        final boolean isNav = CategoryLoader.CategoryType.nav.name().equals(findContainerView.getTag());
        if (isToShow) {
            findContainerView.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            if (isPortrait()) {
                findContentContainer.setPivotX(isNav ? 3f / 8 : 5f / 8);
                findContentContainer.setPivotY(1f);
            } else {
                findContentContainer.setPivotX(0f);
                findContentContainer.setPivotY(isNav ? 3f / 8 : 5f / 8);
            }

            // The 2000 start values are not used where a custom evaluator is set, because those
            // evaluators take their start from the view's size. In portrait, transX starts at the
            // ViewWidthEvaluator offset; in landscape it stays at 0.
            ObjectAnimator
                    transX = ObjectAnimator.ofFloat(findContentContainer, "translationX", new float[]{isPortrait() ? 2000 : 0, 0});
            transX.setDuration(300);
            if (isPortrait()) {
                transX.setEvaluator(new ViewWidthEvaluator(findContentContainer, isNav));
            }

            ObjectAnimator transY = ObjectAnimator.ofFloat(findContentContainer, "translationY", new float[]{2000, 0});
            transY.setDuration(300);
            // In portrait, transY starts at the full view height; in landscape it starts at 37 or
            // 62 percent of it.
            transY.setEvaluator(isPortrait() ? new ViewHeightEvaluator(findContentContainer) : new PanelHeightEvaluator(findContentContainer, isNav));

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(findContentContainer, "scaleX", new float[]{0f, 1f});
            scaleX.setDuration(300);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(findContentContainer, "scaleY", new float[]{0f, 1f});
            scaleY.setDuration(300);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(findContainerView, "alpha", new float[]{.1f, 1f});
            alpha.setDuration(300);
            animatorSet.playTogether(transX, transY, scaleX, scaleY, alpha);
            animatorSet.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();

            // Closing mirrors the opening offsets in integer pixels; for example, a landscape
            // non-nav panel 600 px high ends at translationY 600*62/100 = 372. The listener sets
            // the container GONE when the set ends or is cancelled.
            ObjectAnimator transX = ObjectAnimator.ofFloat(findContentContainer, "translationX", new float[]{0, isPortrait() ? findContentContainer.getWidth() * (isNav ? 37 : 62) / 100 : 0});

            transX.setDuration(100);

            ObjectAnimator transY = ObjectAnimator.ofFloat(findContentContainer, "translationY", new float[]{0, isPortrait() ? findContentContainer.getHeight() : findContentContainer.getHeight() * (!isNav ? 62 : 37) / 100});
            transY.setDuration(100);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(findContentContainer, "scaleX", new float[]{1f, 0f});
            scaleX.setDuration(100);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(findContentContainer, "scaleY", new float[]{1f, 0f});
            scaleY.setDuration(100);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(findContainerView, "alpha", new float[]{1f, 0f});
            alpha.setDuration(100);

            animatorSet.playTogether(transX, transY, scaleX, scaleY, alpha);

            animatorSet.addListener(createVisibilityListener(findContainerView, true));
            animatorSet.start();
        }
    }

    /**
     * Display route list.
     *
     * @param isToShow a flag to indicate whether to show the route list or hide it.
     */
    public void animateRouteList(boolean isToShow) {
        // Returns at once when the list's visibility already matches the request.
        View routeListContainer = activity.findViewById(R.id.galbeRio0RouteListContainer);
        final boolean curShown = routeListContainer.getVisibility() == View.VISIBLE;
        if (isToShow == curShown) {
            return;
        }

        if (!isToShow) {
            // Closing the list resets the route swipe analytics flag.
            RouteAnalytics.swipeUsed = false;
        }

        // In 2D or 3D mode, opening or closing the list hides the summary and cancels the
        // auto-hide task.
        if (activity.isMapMode2DOr3D()) {
            hideSummary(false);
            HiddenViewTask.instance.cancel(true);
        }
        SwipeListView routeList = (SwipeListView) activity.findViewById(R.id.galbeRio0RouteListListView);

        // For example, height 900 with top padding 100 gives slideHeight 800, so the list slides
        // between y 800 and y 100. Before layout the height is 0, so opening starts from 1000
        // instead.
        int top = routeListContainer.getPaddingTop();
        int height = routeListContainer.getHeight();
        final int slideHeight = height - top;
        if (isPortrait()) {

            if (isToShow) {
                routeListContainer.setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scrollY = ObjectAnimator.ofFloat(routeList, "y", new float[]{(slideHeight <= 0 ? 1000 : slideHeight), top});
                scrollY.setDuration(300);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(routeListContainer, "alpha", new float[]{0, 1});
                alpha.setDuration(300);

                animatorSet.play(alpha).with(scrollY);
                animatorSet.start();
            } else {
                // Any row left swiped open is closed before the list slides away.
                RouteListAdapter adapter = (TrafficTurnsAdapter) routeList.getAdapter();
                if (adapter != null && adapter.swipedItem != null) {
                    adapter.swipedItem.closeSwipe();
                }

                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scrollY = ObjectAnimator.ofFloat(routeList, "y", new float[]{top, slideHeight});
                scrollY.setDuration(150);
                scrollY.addListener(createVisibilityListener(routeListContainer, true));

                ObjectAnimator alpha = ObjectAnimator.ofFloat(routeListContainer, "alpha", new float[]{1, 0});
                alpha.setDuration(150);
                animatorSet.play(alpha).with(scrollY);
                animatorSet.start();
            }
            // The selected state of the orientation's route list button follows isToShow.
            activity.findViewById(R.id.galbeRio0BottomRouteList).setSelected(isToShow);
        } else {
            if (isToShow) {
                routeListContainer.setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scrollY = ObjectAnimator.ofFloat(routeList, "y", new float[]{(slideHeight <= 0 ? 1000 : slideHeight), top});
                scrollY.setDuration(300);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(routeListContainer, "alpha", new float[]{0, 1});
                alpha.setDuration(300);
                animatorSet.play(alpha).with(scrollY);
                animatorSet.start();
            } else {
                RouteListAdapter adapter = (TrafficTurnsAdapter) routeList.getAdapter();
                if (adapter != null && adapter.swipedItem != null) {
                    adapter.swipedItem.closeSwipe();
                }


                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scrollY = ObjectAnimator.ofFloat(routeList, "y", new float[]{top, slideHeight});
                scrollY.setDuration(150);
                scrollY.addListener(createVisibilityListener(routeListContainer, true));

                ObjectAnimator alpha = ObjectAnimator.ofFloat(routeListContainer, "alpha", new float[]{1, 0});
                alpha.setDuration(150);
                animatorSet.play(alpha).with(scrollY);
                animatorSet.start();
            }
            activity.findViewById(R.id.galbeRio0BottomRouteListLandscape).setSelected(isToShow);
        }

        // The transparent overlay is shown exactly while the list is requested open.
        activity.findViewById(R.id.transparentViewForRouteList).setVisibility(isToShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback of map status change.
     *
     * @param state status type.
     */
    @Override
    public void onRenderState(GLMapSurfaceView.RenderStage state) {
        // Render stage ordinal 0 does the initial map setup, ordinal 1 refits the view for the
        // current display mode, and any other stage is ignored.
        final GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
        switch (state.ordinal()) {
            case 0:
                Location location = LocationService.INSTANCE.getBestLocation();
                LatLon latLon = new LatLon();
                latLon.lat = location.getLatitude();
                latLon.lon = location.getLongitude();
                // The first render centres the map on the best location, resets the viewport
                // helper and applies its scale without animation, then follows the vehicle.
                map.moveTo(latLon, 0.5F);
                activity.viewportHelper.reset();
                map.setZoomLevel(activity.viewportHelper.getScale(), false);
                map.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
                activity.applyDeclinationLayer();
                map.setShowSky(false);
                map.updateLocation(location, false, false, false);

                // The car icon setting selects a model, and its name plus .mod is the vector data
                // file loaded for the vehicle.
                String carModel = UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_carIcon);
                String carName = MapEngineConfig.instance.findModel(carModel).name;
                map.loadVectorData(null, carName + ".mod");

                map.setVehicleMode(GLMapSurfaceView.VehicleMode.car);
                map.runOnRenderThread(new TextTask(map, "config_nav_view.json"));
                Route mRoute = activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.selectedRoute.name());
                // The selected route from the intent, if any, sets the highlight style with 0 as
                // the second argument.
                if (mRoute != null) {
                    map.resetHighlight(AppUtils.buildRouteStyle(mRoute, 0));
                }
                map.setMultiTouchMode(GLMapSurfaceView.MultiTouchMode.zoom);
                map.setLayerVisibility(false, false, false, false, false);
                applyUserDefineStyle();
                map.hideLandmarks();
                map.setMapViewVerticalOffset(-.5);

                break;
            case 1:

                if (activity.getMapDisplayMode() == GalbeRioActivity.MapMode.searchResult) {
                    MiniPoiController handler = activity.miniPoiController;
                    // The result bounds are fitted only when at least one of them is non-zero.
                    if (handler.minLongitude != 0.0 || handler.maxLatitude != 0.0 || handler.maxLongitude != 0.0 || handler.minLatitude != 0.0) {
                        GLMapSurfaceView resultMap = (GLMapSurfaceView) handler.activity.findViewById(R.id.commonMapSurfaceView);
                        resultMap.fitBounds(handler.minLongitude, handler.maxLatitude, handler.maxLongitude, handler.minLatitude, handler.getVisibleRect(resultMap));
                    }
                } else if (activity.getMapDisplayMode() == GalbeRioActivity.MapMode.mapSummary) {
                    int topMargin = isPortrait() ? 0
                            : activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0IconContainerMarginTopLandscape);
                    final Rect visibleRect = new Rect(0, topMargin, map.getWidth(), map.getHeight());
                    // Same size-change handling as switchMapMode's ordinal 0 branch, done inline:
                    // the thread waits 500 ms and then fits the rect. If the wait is interrupted,
                    // the error is logged and the fit still runs.
                    if (map.renderer.sizeChanged) {
                        final int width = map.getWidth();
                        final int height = map.getHeight();
                        map.runOnRenderThread(new ViewSizeTask(map, width, height));
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    AppUtils.logErrorEventWithCause(Level.debug, GalbeRioController.class, "failed", e);
                                }
                                map.fitToRect(visibleRect);
                            }
                        }).start();
                    } else {
                        map.runOnRenderThread(new ViewportUpdateTask(map, visibleRect, false));
                    }
                } else if (activity.getMapDisplayMode() == GalbeRioActivity.MapMode.galbeRio3D
                        || activity.getMapDisplayMode() == GalbeRioActivity.MapMode.galbeRio2D) {

                    // In 2D or 3D mode the helper's scale is reapplied only while no zoom
                    // animation is in progress, so an animating zoom is not reset.
                    if (!activity.viewportHelper.isAnimating) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                map.setZoomLevel(activity.viewportHelper.getScale(), false);
                                logZoomLevel(activity.viewportHelper.getScale());
                            }
                        });
                    }
                }
                // Runs for every ordinal 1 stage, whatever the display mode.
                activity.updateMapVerticalOffset();
                activity.applyDeclinationLayer();

                break;
            default:
                break;
        }
    }

    @Override
    public void onScale(double scale) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onGesture(GLMapSurfaceView.MapGesture event) {
    }

    @Override
    public void onTilt(final float zoomLevel) {
        // Negative zoom is clamped to 0. isAnimating stays true until the scale reaches 2, or 1
        // when isCloseZoom is set; for example, 3.5 without close zoom keeps it true, so
        // onRenderState does not reapply the scale.
        activity.viewportHelper.scale = zoomLevel < 0 ? 0 : zoomLevel;
        activity.viewportHelper.isAnimating = !activity.viewportHelper.isCloseZoom
                ? activity.viewportHelper.scale != 2
                : activity.viewportHelper.scale != 1;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GLMapSurfaceView map = (GLMapSurfaceView) activity.findViewById(R.id.commonMapSurfaceView);
                logZoomLevel(zoomLevel);
            }
        });
        Location bestLocation = LocationService.INSTANCE.getBestLocation();
        LatLon latLon = new LatLon();
        latLon.lat = bestLocation.getLatitude();
        latLon.lon = bestLocation.getLongitude();
        // A zoom during a touch gesture counts as a pinch; one with no active gesture counts as a
        // double tap.
        if (!gestureActive) {
            AnalyticsLogger.logDoubleTapZoom(trackingModeName, zoomLevel, latLon);
        } else {
            AnalyticsLogger.logPinchZoom(trackingModeName, zoomLevel, latLon);
        }
        // Together with zoomUserChanged, this keeps this zoom when the current gesture ends.
        lastZoomLevel = zoomLevel;
        zoomUserChanged = true;
    }

    /**
     * Ignores startValue and starts from the view's current height, read on every frame. For
     * example, height 500, end 0 and fraction 0.5 give 250.
     */
    public class ViewHeightEvaluator extends FloatEvaluator {

        public View view;

        public ViewHeightEvaluator(View view) {
            this.view = view;
        }

        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            Integer startFloat = view.getHeight();
            return interpolateValue(fraction, startFloat, endValue);
        }
    }

    /**
     * Starts from 37 percent (nav) or 62 percent of the view width, read on every frame with
     * integer division. For example, width 801 in nav gives 29637/100 = 296.
     */
    public class ViewWidthEvaluator extends FloatEvaluator {

        public View view;
        public boolean isNav;

        public ViewWidthEvaluator(View view, boolean isNav) {
            this.view = view;
            this.isNav = isNav;
        }

        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            Integer startFloat = view.getWidth() * (isNav ? 37 : 62) / 100;
            return interpolateValue(fraction, startFloat, endValue);
        }
    }

    /**
     * Like ViewWidthEvaluator, but based on height; for example, height 600 without nav starts at
     * 372.
     */
    public class PanelHeightEvaluator extends FloatEvaluator {

        public View view;
        public boolean isNav;

        public PanelHeightEvaluator(View view, boolean isNav) {
            this.view = view;
            this.isNav = isNav;
        }

        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            Integer startFloat = view.getHeight() * (isNav ? 37 : 62) / 100;
            return interpolateValue(fraction, startFloat, endValue);
        }
    }

    /**
     * Linear interpolation shared by the evaluators: start 296, end 0 and fraction 0.25 give 296 -
     * 74 = 222.
     */
    public Float interpolateValue(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }

    /**
     * Both callers in this class pass true, so the target view ends up GONE.
     */
    public Animator.AnimatorListener createVisibilityListener(View view, boolean isHide) {
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(view, isHide);
        return listener;
    }

    /**
     * Sets the final visibility both on end and on cancel, so an interrupted hide still leaves the
     * view GONE; a null view is skipped.
     */
    public class VisibilityAnimatorListener implements Animator.AnimatorListener {

        public View view;
        public boolean hide;

        public VisibilityAnimatorListener(View view, boolean ishide) {
            this.view = view;
            this.hide = ishide;

        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (view != null) {
                view.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (view != null) {
                view.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }
    }
}
