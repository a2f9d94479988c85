/*
 * Runs the route planning screen. It keeps origin and destination entities in its own launch
 * Intent, draws drive and walking routes on a GL map with ETA labels, and lets the user pick a
 * route, switch mode, swap endpoints, change settings, share an ETA, view turns or start guidance.
 * Intent extras are the shared state: route lists, selected indices, traffic colors and total
 * seconds are written by one handler and read back by the others. Requests go out by RequestType
 * name through navigateTo; handleFragmentEvent processes their results, and onUnhandledDialogClick
 * takes the failure paths.
 */
package com.fenvovel.scout.module.nav.routeplanning;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.EventName;
import app.analytics.events.InteractionType;
import app.analytics.events.MapStyle;
import app.analytics.events.PlaceKind;
import app.analytics.events.RouteAnalytics;
import app.analytics.events.ScreenName;
import app.analytics.events.TravelMode;
import app.analytics.events.UserAction;
import app.base.client.common.ListenerHolder;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.SessionPreferences;
import app.datastore.SessionStore;
import app.datastore.TripStore;
import app.datastore.TypedPreferenceStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.config.legal.MapInfo;
import map.resource.job.BlankResourceJob;
import app.placemark.PlaceType;
import app.route.planning.EmptyDialogClickListener;
import app.route.planning.RouteRequestHandler;
import app.route.planning.RouteRestoreListener;
import app.galberio.NavSessionHelper;
import app.route.guidance.list.TurnsSummaryAdapter;
import app.billing.subscription.SubscriptionFlags;
import app.config4.RouteFormatter;
import app.log.Level;
import app.map.bridge.AnnotationDrawTask;
import app.map.bridge.MapRenderListener;
import app.map.bridge.PickableResult;
import app.base.map.bridge.RouteHighlightController;
import app.map.bridge.RouteHighlightTask;
import app.route.guidance.MapLabelSet;
import app.route.guidance.RouteStrategy;
import app.model.type.RecentItemType;
import app.location.gps.LocationService;

import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapImageAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import app.util.AppUtils;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.log.Analytics.NavDirectionListLog;
import com.fenvovel.scout.log.Analytics.RouteOptionLog;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.routesetting.RouteSettingActivity;
import com.fenvovel.scout.module.nav.shareeta.ShareEtaActivity;
import com.fenvovel.scout.module.nav.turnmap.TurnMapActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnTouchListener for the drag-to-swap gesture on the endpoint containers and for
 * map touches. Implements MapRenderListener for render stage, zoom and annotation-tap callbacks
 * from the GL map view.
 */
public class RoutePlanningActivity extends BaseActivity implements View.OnTouchListener, MapRenderListener {

    /**
     * Names of the extras this screen reads from and writes to its own Intent; each name() is the
     * key. Because the Intent doubles as screen state, routes, selectedRouteIndex and the per-mode
     * lists and indices must be written before the methods that read them run. routes holds the
     * list currently shown, drive or walking. routesOfDrive and routesOfPedestrian keep each
     * mode's result, so switching modes needs no new request.
     */
    public enum ExtraKey {
        original,//Entity
        dest,//Entity
        routes,//ArrayList<Route>
        routeRequestId,//String
        selectedRouteIndex,//int
        maxRouteNumber,//int
        vehicleLocation,//Location
        gpsHeading,
        shareEtaTinyUrl,//String
        currentTimeToDestinationInMilliSeconds,
        lastRoutes,//ArrayList<Route>
        isResumedTrip, //Boolean
        iid,//String
        isFromSearch,
        routesOfDrive,
        routesOfPedestrian,
        trafficColors,
        selectedRouteIndexOfDrive,
        selectedRouteIndexOfPedestrian,
        totalSeconds
    }

    /**
     * Last Y of the finger inside the dragged container. ACTION_MOVE takes its offset from this
     * value and then resets it, so each move step applies only the change since the previous
     * event.
     */
    public int touchY;// touch event y

    /**
     * Resting bounds of the two endpoint containers, captured on the first touch of either one.
     * They clamp dragging, and relayoutContainer puts each container back at them.
     */
    public int originContainerTop;//original container top
    public int originContainerBottom;//original container bottom
    public int destContainerTop;//the top of destination container
    public int destContainerBottom;//the bottom of destination container

    public View directionButton;
    public View shareEtaButton;
    public View driveButton;
    public View detailButton;
    public View driveButtonContainer;
    public View driveModeView;
    public View pedestrianModeView;

    public boolean mapTouched = false;
    /**
     * Place types of the two endpoints. getDisplayName shows the fixed home or work label for
     * those types instead of the entity name, and swapEndpoints exchanges these fields along with
     * the entities.
     */
    public PlaceType originDriveType = PlaceType.address;
    public PlaceType destDriveType = PlaceType.address;

    /**
     * Count of counted navigation starts, kept in SessionStore under k_navigationFreeTimes. The
     * drive button reloads it and may increment it. Once it exceeds SubscriptionFlags mode without
     * an active navigation offer, the drive button sends the user to upsell.
     */
    public int navigationFreeTimes = 0;
    /**
     * firstTouch gates the one-time capture of the container bounds. dragged is cleared on
     * ACTION_DOWN and set once a single move step is 5 px or more, so a drag is not also treated
     * as a tap that opens search.
     */
    public boolean firstTouch = true;
    public boolean dragged = false;

    /**
     * Set true when the renderer reports createRender. It is volatile so the write from that
     * callback is seen by showRoutes, which places ETA labels only once it is true.
     */
    public volatile boolean renderReady;
    /**
     * Set true when a successful drive result is short enough to send the walking request.
     * Together with drive mode it allows dragging the endpoint containers, and its combined value
     * is passed to route settings.
     */
    public boolean pedestrianFallback = false;

    /**
     * Mode that selectDefaultMode picks when neither mode is selected yet. onCreate sets it to
     * Pedestrian for a close destination or a walking preference.
     */
    public RouteStrategy routeStyleDefault = RouteStrategy.Fastest;

    /**
     * Request names passed to navigateTo and back to the result handlers. handleUnknownRequest
     * switches on ordinal, so requestGps must stay first and requestRoute second.
     */
    public enum RequestType {
        requestGps,
        requestRoute,
        requestPedRoute,
        updateLocation,
        updateShareEta,
        requestTrafficFlow
    }

    @Override
    public BasePresenter createPresenter() {
        return new RouteRequestHandler(this);
    }

    /**
     * Returns false for the requestRoute and requestPedRoute names. It also returns false for
     * every request when the instance is an AddressSetupActivity; all other names get true.
     */
    @Override
    public boolean hasPermission(String requestName) {
        return !RequestType.requestPedRoute.name().equals(requestName) && !RequestType.requestRoute.name().equals(requestName)
                && !((Object) this instanceof AddressSetupActivity);
    }

    /**
     * Says which endpoint field shows the current location instead of an entity, as
     * updateFieldTexts reads it. originalfiled means the origin field does, destfiled the
     * destination field, all both and none neither. toggleFieldFocus, swapEndpoints and the search
     * results move between these values.
     */
    public enum FieldFocus {
        originalfiled,
        destfiled,
        all,
        none
    }

    /**
     * Starts at originalfiled, so a screen launched with only a destination shows the current
     * location in the origin field.
     */
    public FieldFocus fieldFocus = FieldFocus.originalfiled;

    /**
     * ETA label positions for each mode. showRoutes reads the array of the selected mode and pairs
     * entry i with route i. clearRouteExtras drops both arrays whenever routes are cleared.
     */
    public GLEngineJNI.RouteLabelPlacement[] driveLabelPlacements = null;
    public GLEngineJNI.RouteLabelPlacement[] pedestrianLabelPlacements = null;

    /**
     * Static hand-off from launchResumedTrip to the next startRoutePlanning call, which copies the
     * value into isResumedTrip and then clears it.
     */
    public static boolean resumedTrip = false;

    /**
     * These flags classify one touch sequence. A move with a zoom change counts as a zoom; a move
     * without one is a pan, which onAnnotationTap logs when the touch ends. lastZoomLevel is the
     * baseline the current zoom is compared against.
     */
    public boolean zoomChanged = false;//the map zoom is changed
    public boolean zoomCallbackFlag = false;//onTilt call back flag returned by map render
    public float lastZoomLevel;//last map zoom level
    public boolean initialMapState = true;//if the map render is at initial state
    public boolean mapMoving = false;//if the map moving

    /**
     * Called with the new zoom value when the map stops zooming. A zoom with no move events before
     * it is logged as a double tap, otherwise as a pinch, both with the best known location.
     * Setting zoomCallbackFlag tells the touch-end code in onAnnotationTap that lastZoomLevel is
     * already current and must not be overwritten.
     */
    @Override
    public void onTilt(float tilt) {
        Location location = LocationService.INSTANCE.getBestLocation();
        LatLon latLon = new LatLon();
        latLon.lat = location.getLatitude();
        latLon.lon = location.getLongitude();
        if (!mapMoving) {
            AnalyticsLogger.logDoubleTapZoom(ScreenName.ROUTE.name(), tilt, latLon);
        } else {
            AnalyticsLogger.logPinchZoom(ScreenName.ROUTE.name(), tilt, latLon);
        }
        lastZoomLevel = tilt;
        zoomCallbackFlag = true;
    }

    /**
     * Tracks each touch sequence on the map and turns clicks into route selection. Move events
     * mark the map as moving and record a zoom change once the zoom differs from lastZoomLevel.
     * Cancel or click ends the sequence: a move without a zoom is logged as a pan, then the flags
     * are reset. Returning false leaves the event to the map.
     */
    @Override
    public boolean onAnnotationTap(GLMapAnnotation.TouchEvent event, PickableResult pickable, GLMapAnnotation annotation) {
        GLMapSurfaceView mapView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);

        if (event == GLMapAnnotation.TouchEvent.move) {
            mapMoving = true;//set the mapMoving flag to true
            float currentMapZoom = mapView.getZoomLevel();
            // Until the first touch ends, initialMapState keeps the initial fit or move of the map
            // from counting as a user zoom.
            if (!initialMapState && lastZoomLevel != currentMapZoom && !zoomChanged) {
                zoomChanged = true;
            }
        } else if (event == GLMapAnnotation.TouchEvent.cancel || event == GLMapAnnotation.TouchEvent.click) {
            final GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
            if (mapMoving && !zoomChanged && view != null) {
                Location location = LocationService.INSTANCE.getBestLocation();
                LatLon latLon = new LatLon();
                latLon.lat = location.getLatitude();
                latLon.lon = location.getLongitude();
                String mapStyle = "";
                // 3D and 3D heading-up are logged as the 3D style, 2D and 2D heading-up as 2D, and
                // 2D north-up separately. Any other render mode is logged with the empty string.
                if (view.getMapRenderMode() == GLMapSurfaceView.RenderMode.m3d || view.getMapRenderMode() == GLMapSurfaceView.RenderMode.m3dHeadingUp) {
                    mapStyle = MapStyle.MAP_STYLE_3D.toString();
                } else if (view.getMapRenderMode() == GLMapSurfaceView.RenderMode.m2d || view.getMapRenderMode() == GLMapSurfaceView.RenderMode.m2dHeadingUp) {
                    mapStyle = MapStyle.MAP_STYLE_2D.toString();
                } else if (view.getMapRenderMode() == GLMapSurfaceView.RenderMode.m2dNorthUp) {
                    mapStyle = MapStyle.MAP_STYLE_2D_NORTH.toString();
                }
                AnalyticsLogger.logPanMap(ScreenName.ROUTE.name(), view.getZoomLevel(), latLon, mapStyle);
            }
            //the map status will be reset once the touch ends
            mapMoving = false;
            zoomChanged = false;
            //when the user stop zooming the map, onTilt will be called so the zoomCallbackFlag should be set to true as map has updated
            if (!zoomCallbackFlag) {
                // With no zoom callback during this touch, the current zoom becomes the baseline
                // for the next move comparison.
                lastZoomLevel = view.getZoomLevel();
            }
            zoomCallbackFlag = false;
            initialMapState = false;//the map initial state setting will be applied when the first touch event is detected only
        }

        if (event == GLMapAnnotation.TouchEvent.click) {//only the click event leads to runnable
            if (annotation instanceof RouteAnnotation) {
                // showRoutes creates route labels with zOrder equal to route index + 100, so
                // subtracting 100 recovers the index: a label at zOrder 102 selects route 2. Only
                // non-default routes, those with an index other than 0, are logged as
                // alternative-route clicks.
                final int routeIndex = annotation.zOrder - 100;
                if (routeIndex != 0) {
                    RouteAnalytics.logAlternativeRoutes(UserAction.CLICK, routeIndex);
                }
                // Selection changes views and Intent extras, so it is posted to the UI thread
                // rather than run inside this map callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectRoute(RoutePlanningActivity.this, routeIndex);
                    }
                });
            }

            if (pickable != null) {
                boolean container = pickable.routePickable != null;
                if (container) {
                    // A pickable route carries its index as a decimal string name, and parseInt
                    // throws on any other text. This path and the label path above can both fire
                    // for one click. selectRoute then ignores the second request because the
                    // stored index already matches.
                    int position = Integer.parseInt(pickable.routePickable.name);
                    if (position != 0) {
                        RouteAnalytics.logAlternativeRoutes(UserAction.CLICK, position);
                    }
                    runOnUiThread(new PositionRunnable(position));

                }
            }
        }

        return false;
    }

    /**
     * Runnable that selects the route at position on the UI thread. It has the same effect as the
     * anonymous runnable used for label taps.
     */
    public class PositionRunnable implements Runnable {
        public int position;

        public PositionRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            selectRoute(RoutePlanningActivity.this, position);
        }
    }

    @Override
    public void onReady() {

    }

    /**
     * On createRender the map is framed first. If the best location is under 60 s old, the view
     * fits a box around it and the destination; otherwise it moves to the destination. It then
     * enables pan and zoom, hides landmarks and shows the vehicle as a sprite. On resizeRender the
     * routes are redrawn for the stored selectedRouteIndex so they match the new size; with no
     * stored index (-1) nothing is drawn.
     */
    @Override
    public void onRenderState(GLMapSurfaceView.RenderStage renderStage) {
        if (renderStage == GLMapSurfaceView.RenderStage.createRender) {
            // showRoutes places route labels only once this flag is true (it shows the routes again
            // every 200 ms until then), so it must be set once the renderer exists.
            renderReady = true;
            // The dest extra and its rooftopGeocode must be present when the renderer is created.
            Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
            Location destLoc = new Location("");
            destLoc.setLatitude(dest.rooftopGeocode.lat);
            destLoc.setLongitude(dest.rooftopGeocode.lon);
            Location current = LocationService.INSTANCE.getBestLocation();
            GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
            //if the current time and the best location time was less than 60 seconds, then fit bounds
            if (System.currentTimeMillis() - current.getTime() < 60 * 1000) {
                int mapWithPadding = getResources().getDimensionPixelSize(R.dimen.routePlanningMapInitPadding);
                Rect mapPaddings = computeMapPadding(view, mapWithPadding, mapWithPadding, mapWithPadding, mapWithPadding);
                // The box is passed as max latitude, min longitude, min latitude, max longitude. A
                // position at 40.0, -74.0 and a destination at 40.5, -73.5 give 40.5, -74.0, 40.0,
                // -73.5.
                view.fitBounds(Math.max(current.getLatitude(), destLoc.getLatitude()), Math.min(current.getLongitude(), destLoc.getLongitude()),
                        Math.min(current.getLatitude(), destLoc.getLatitude()), Math.max(current.getLongitude(), destLoc.getLongitude()), mapPaddings);
            } else {//animate to the destination
                final LatLon destLatLon = new LatLon();
                destLatLon.lat = dest.rooftopGeocode.lat;
                destLatLon.lon = dest.rooftopGeocode.lon;
                view.moveTo(destLatLon, 0.5f);
            }
            view.setMultiTouchMode(GLMapSurfaceView.MultiTouchMode.panAndZoom);
            view.hideLandmarks();
            view.applyVehicleMode(GLMapSurfaceView.VehicleMode.sprite, true);
        } else if (renderStage == GLMapSurfaceView.RenderStage.resizeRender) {
            int selectedRouteIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), -1);
            if (selectedRouteIndex >= 0) {
                drawRoutes(selectedRouteIndex, false);
            }
        }
    }

    @Override
    public void onScale(double scale) {

    }

    @Override
    public void onGesture(GLMapSurfaceView.MapGesture gesture) {

    }

    /**
     * Moves fieldFocus when a field receives a new entity. From none nothing changes. Picking the
     * field already in focus clears focus to none. From all, picking one field leaves the other in
     * focus, and picking all gives none. Any other pair, such as originalfiled then destfiled,
     * leaves fieldFocus unchanged.
     */
    public final void toggleFieldFocus(final FieldFocus fieldFocus) {
        if (this.fieldFocus == FieldFocus.none) {
            //for none state,no update
        } else {
            if (this.fieldFocus == fieldFocus) {//same field
                this.fieldFocus = FieldFocus.none;//for the second same field tap,no field has focus.
            } else if (this.fieldFocus == FieldFocus.all) {
                //for all,then tapped with any text box
                if (fieldFocus == FieldFocus.originalfiled) {
                    this.fieldFocus = FieldFocus.destfiled;
                } else if (fieldFocus == FieldFocus.destfiled) {
                    this.fieldFocus = FieldFocus.originalfiled;
                } else if (fieldFocus == FieldFocus.all) {
                    this.fieldFocus = FieldFocus.none;
                }
            }
        }
    }

    /**
     * Resets the listener holder and fills both endpoint fields. If a destination exists and
     * either location permission is granted, it sends a GPS request. With no destination,
     * updateFieldTexts shows a toast and returns false, and nothing is sent.
     */
    @Override
    public void onLocationReady() {
        ListenerHolder.reset();
        View view = findViewById(R.id.inputView);
        boolean success;
        success = updateFieldTexts(view);

        if (success) {
            boolean hasGps = ContextFactory.instance.hasPermission("android.permission.ACCESS_COARSE_LOCATION")
                    || ContextFactory.instance.hasPermission("android.permission.ACCESS_FINE_LOCATION");
            if (hasGps) {
                navigateTo(RequestType.requestGps.name());
            }
        }
    }

    /**
     * Static so that runnables and outside callers can select a route on a given activity. The new
     * index is compared with the stored index of the selected mode, which is 0 when absent. Only a
     * real change highlights the route and refreshes the info panel, so repeated taps on the same
     * route do nothing. With neither mode selected nothing happens. Example: in drive mode with 0
     * stored, a tap on route 1 stores 1 and highlights it.
     */
    public static void selectRoute(RoutePlanningActivity activity, int routeIndex) {
        boolean isSetChanged = false;
        if (activity.driveModeView.isSelected()) {
            if (activity.getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfDrive.name(), 0) != routeIndex) {
                activity.getIntent().putExtra(ExtraKey.selectedRouteIndexOfDrive.name(), routeIndex);
                isSetChanged = true;
            } else {
                isSetChanged = false;
            }
        } else if (activity.pedestrianModeView.isSelected()) {
            if (activity.getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfPedestrian.name(), 0) != routeIndex) {
                activity.getIntent().putExtra(ExtraKey.selectedRouteIndexOfPedestrian.name(), routeIndex);
                isSetChanged = true;
            } else {
                isSetChanged = false;
            }
        }

        if (isSetChanged) {
            activity.highlightRoute(routeIndex);
            activity.updateRouteInfo(activity.findViewById(R.id.routePlanningDriveBtnContainer), routeIndex);
        }
    }

    /**
     * An open snackbar takes the back press. Otherwise a home or work destination is logged and
     * the cached nav session is cleared. When no activity sits behind this one, the dashboard is
     * launched before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if(dismissSnackbarIfShowing()) return;
        if (PlaceType.home.equals(destDriveType)) {
            AnalyticsLogger.logPersistentLocation(PlaceKind.HOME.name(), UserAction.BACK.name());
        } else if (PlaceType.work.equals(destDriveType)) {
            AnalyticsLogger.logPersistentLocation(PlaceKind.WORK.name(), UserAction.BACK.name());
        }
        // clear nav session cache if exist
        NavSessionHelper.sessionCache.clear();
        //if the previous activity is null
        if (getPreviousActivityName() == null) {
            DashboardFragmentActivity.launchFromActivity(RoutePlanningActivity.this);
        }
        super.onBackPressed();

    }

    /**
     * True when focus is originalfiled or none, which is when the destination field shows its
     * entity rather than the current location.
     */
    public final boolean isOriginCurrentLocation() {
        return (fieldFocus != FieldFocus.all && fieldFocus != FieldFocus.destfiled);
    }

    /**
     * True when focus is destfiled or none. In that case updateFieldTexts shows the origin
     * entity's name when one is set, and the drive button asks for confirmation before navigating.
     */
    public final boolean isDestCurrentLocation() {
        return (fieldFocus != FieldFocus.all && fieldFocus != FieldFocus.originalfiled);
    }

    public final boolean isPortrait() {
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True in drive mode or once pedestrianFallback is set. It gates dragging of the endpoint
     * containers and is passed to route settings.
     */
    public final boolean isDriveOrMapTouched() {
        return driveModeView.isSelected() || pedestrianFallback;
    }

    /**
     * Raises the pressed view by the touch-shadow dimension on down and lowers it on up. Returning
     * false lets the click still reach the view.
     */
    public class ShadowTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.setTranslationZ(getResources().getDimensionPixelOffset(R.dimen.routePlanningRouteInfoTouchShadow));
                    break;
                case MotionEvent.ACTION_UP:
                    view.setTranslationZ(0f);
                    break;
            }
            return false;
        }

    }

    /**
     * Compares the entity with TripStore's last trip destination. It matches by entityId when both
     * have one, otherwise by name when both have one. It returns false when neither pair can be
     * compared or there is no last destination. Ids take priority: different ids with equal names
     * count as different.
     */
    public final boolean isSameAsHome(final Entity entity) {
        TripStore tripStore = TripStore.instance;
        Entity home = tripStore.getLastTripDestination();
        if (null != home) {
            if (home.entityId != null && entity.entityId != null) {
                return home.entityId.equals(entity.entityId);
            }
            if (home.name != null && entity.name != null) {
                return home.name.equals(entity.name);
            }
            return false;
        }
        return false;
    }

    /**
     * Puts a container back at the resting bounds captured on first touch, keeping its current
     * left and right. Views with any other id are left as they are.
     */
    public final void relayoutContainer(View container) {
        switch (container.getId()) {
            case R.id.routePlanningOriginContainer:
                container.layout(container.getLeft(), originContainerTop, container.getRight(), originContainerBottom);
                break;
            case R.id.routeplanningDestContainer:
                container.layout(container.getLeft(), destContainerTop, container.getRight(), destContainerBottom);
                break;
        }
    }

    /**
     * Dispatches clicks on the mode buttons, the detail, directions, drive and share buttons, and
     * the two endpoint containers. A mode button click is always logged but switches mode only
     * when that mode is not already selected.
     */
    @Override
    public void onUnhandledClick(final View target) {
        switch (target.getId()) {
            case R.id.drive:
                RouteAnalytics.logRouteMode(UserAction.CLICK, TravelMode.AUTOMOBILE);
                if (!target.isSelected()) {
                    onModeSelected(target);
                }
                break;
            case R.id.pedestrian:
                RouteAnalytics.logRouteMode(UserAction.CLICK, TravelMode.PEDESTRIAN);
                if (!target.isSelected()) {
                    onModeSelected(target);
                }
                break;
            case R.id.routePlanningDetailButton:
                int selectedRouteIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                // The detail button's selected state is the turn list's current open state, so
                // passing its inverse toggles the list.
                showRouteSummary(!detailButton.isSelected(), selectedRouteIndex);
                break;
            case R.id.routePlanningDirectionButton:
                openTurnMap();
                break;
            case R.id.routePlanningDriveButton:
                // Each drive press reloads the counter from SessionStore before deciding whether
                // this start counts against the free allowance.
                navigationFreeTimes = SessionStore.instance.readInt(SessionStore.SessionKey.k_navigationFreeTimes.name());
                if (null == TripStore.instance.getLastTripDestination()) {
                    navigationFreeTimes++;
                    SessionStore.instance.putInt(SessionStore.SessionKey.k_navigationFreeTimes.name(), navigationFreeTimes);
                } else {
                    Entity destination = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
                    if (null == destination) return;
                    // The cooling period is SubscriptionFlags level in minutes, converted to
                    // milliseconds: a level of 30 gives 30 * 1000 * 60 = 1,800,000 ms. A start to
                    // the last trip destination counts only when a last invoke time is recorded
                    // (non-zero) and is older than that. A start to any other destination always
                    // counts.
                    long coolingPeriod = SubscriptionFlags.getInstance().level * 1000 * 60;
                    if (isSameAsHome(destination)) {
                        if (isSameAsHome(destination)) {
                            if (0 != TripStore.instance.getLong(TripStore.TripKey.lastTripInvokeTime.name()).longValue()
                                    && System.currentTimeMillis() - TripStore.instance.getLong(TripStore.TripKey.lastTripInvokeTime.name()) > coolingPeriod) {
                                navigationFreeTimes++;
                                SessionStore.instance.putInt(SessionStore.SessionKey.k_navigationFreeTimes.name(), navigationFreeTimes);
                            }
                        }
                    } else {
                        navigationFreeTimes++;
                        SessionStore.instance.putInt(SessionStore.SessionKey.k_navigationFreeTimes.name(), navigationFreeTimes);
                    }
                }

                // Without an active navigation offer, an expired subscription or a count above
                // SubscriptionFlags mode sends the user to upsell instead. Upsell returns through
                // request code 3002, which can still start navigation. With mode 3, the fourth
                // counted start is blocked.
                if (!SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.NAVIGATION)) {
                    if (SessionStore.instance.hasExpiredSubscriptions()) {
                        launchUpSell();
                        return;
                    } else if (navigationFreeTimes > SubscriptionFlags.getInstance().mode) {
                        launchUpSell();
                        return;
                    }
                }

                // When focus is destfiled or none, a dialog asks first and RouteRestoreListener
                // handles OK. Otherwise navigation starts at once.
                if (isDestCurrentLocation()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage(R.string.navRoutePlanningDrivePrompt);
                    dialogBuilder.setPositiveButton(R.string.commonOk, new RouteRestoreListener(RoutePlanningActivity.this));
                    dialogBuilder.setNegativeButton(R.string.commonCancel, new EmptyDialogClickListener(RoutePlanningActivity.this));
                    dialogBuilder.show();
                } else {
                    startNavigation();
                }
                break;

            case R.id.routePlanningShareETAButton:
                // Sharing needs loaded routes. The selected route's travelTime in seconds is
                // converted to milliseconds, so 900 s becomes 900000 ms. Request code 10 brings
                // the result back to onActivityResult, which stores the share link and sends
                // updateShareEta.
                ArrayList<Route> routesForShare = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
                if (routesForShare != null && !routesForShare.isEmpty()) {
                    Entity original = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
                    Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
                    int selectedRouteIndexForShare = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                    Route selectedRoute = routesForShare.get(selectedRouteIndexForShare);
                    int currentTimeToDestinationInMilliSeconds = selectedRoute.routeInfo.travelTime * 1000;
                    ShareEtaActivity.start(this, original, dest, currentTimeToDestinationInMilliSeconds, 10);
                    AnalyticsLogger.logShareEta(UserAction.CLICK, dest.entityId, currentTimeToDestinationInMilliSeconds / 1000);
                }
                break;
            // A tap that was not a drag opens search for the origin with request code 2. When
            // focus is destfiled or none, the field text is prefilled as the query; otherwise any
            // old search category is removed. The driveType extra is always removed so the result
            // sets it fresh.
            case R.id.routePlanningOriginContainer:
                if (dragged == false) {
                    if (isDestCurrentLocation()) {
                        openSearchForField(findViewById(R.id.originalField));
                    } else {
                        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    }
                    getIntent().removeExtra(TabCallbacks.ExtraKey.driveType.name());
                    OneboxActivity.launchOneboxIntent(RoutePlanningActivity.this, null, 2, OneboxActivity.ResultTarget.addressWithCurrent, false, false, null);
                }
                break;
            // Same for the destination, with request code 3; the query is prefilled only when
            // focus is originalfiled or none.
            case R.id.routeplanningDestContainer:
                if (dragged == false) {
                    if (isOriginCurrentLocation()) {
                        openSearchForField(findViewById(R.id.destField));
                    } else {
                        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    }
                    getIntent().removeExtra(TabCallbacks.ExtraKey.driveType.name());
                    OneboxActivity.launchOneboxIntent(RoutePlanningActivity.this, null, 3, OneboxActivity.ResultTarget.selectAddress, false, false, null);
                }
                break;
        }
    }

    /**
     * launch upsell page
     */

    public final void launchUpSell() {
      // Records the upsell trigger, logs the upgrade-open and add-to-cart events, and marks the
      // trigger section on this Intent. It then starts upsell for result code 3002, which
      // onActivityResult turns into navigation or the turn map.
      SessionStore.instance.putString(SessionStore.SessionKey.k_whereToTriggerUpSell.name(), UpSellOptionsActivity.UpSellAction.direction.name());
      AnalyticsLogger.logOpenUpgrade(AppSection.ROUTE.name(), InteractionType.CLICK.name(), null);
      AppUtils.logAddToCartEvent(AppSection.ROUTE.name(), InteractionType.CLICK.name());
      getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), AppSection.ROUTE.name());
      UpSellOptionsActivity.launchUpSellForResult(RoutePlanningActivity.this, 3002);
    }

    /**
     * Handles results by request code: 10 from share ETA, 2 and 3 from origin and destination
     * search, 1 from route settings, and 3002 from upsell.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (Activity.RESULT_OK == resultCode) {
                    AppUtils.showToast(RoutePlanningActivity.this, getString(R.string.shareEtaSent));
                    String tinyUrl = data.getStringExtra(TabCallbacks.ExtraKey.tinyUrl.name());
                    if (!TextUtils.isEmpty(tinyUrl)) {
                        getIntent().putExtra(ExtraKey.shareEtaTinyUrl.name(), tinyUrl);
                        navigateTo(RequestType.updateShareEta.name());
                    }
                }
                break;
            case 2:
            case 3:
                // A search result carries the picked entity, its list index and its place type,
                // which defaults to address when absent. The code below treats an index of -1 or
                // below as the current location.
                Entity entity = null;
                int entityIndex = 0;
                PlaceType driveType = null;
                if (data != null) {
                    entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                    entityIndex = data.getIntExtra(TabCallbacks.ExtraKey.entityIndex.name(), 0);
                    driveType = (PlaceType) data.getSerializableExtra(TabCallbacks.ExtraKey.driveType.name());
                    if (driveType == null) {
                        driveType = PlaceType.address;
                    }
                }
                if (null != entity) {
                    int viewId;
                    if (2 == requestCode) {
                        viewId = R.id.originalField;
                        getIntent().putExtra(ExtraKey.original.name(), entity);
                        originDriveType = driveType;
                        // A listed origin replaces the current location, and toggleFieldFocus
                        // moves focus off originalfiled. The routes shown before the first change
                        // are kept once as lastRoutes.
                        if (entityIndex > -1) {
                            toggleFieldFocus(FieldFocus.originalfiled);
                            if (!getIntent().hasExtra(ExtraKey.lastRoutes.name())) {
                                getIntent().putExtra(ExtraKey.lastRoutes.name(), getIntent().getParcelableArrayListExtra(ExtraKey.routes.name()));
                            }
                        } else {
                            // For a current-location origin, none becomes originalfiled and
                            // destfiled becomes all; originalfiled and all stay as they are.
                            if (this.fieldFocus != FieldFocus.originalfiled
                                    && this.fieldFocus != FieldFocus.all) {
                                if (this.fieldFocus == FieldFocus.none) {
                                    this.fieldFocus = FieldFocus.originalfiled;
                                } else {
                                    this.fieldFocus = FieldFocus.all;
                                }
                            }
                        }
                    } else {
                        // A destination pick toggles destfiled focus whatever its entity index.
                        viewId = R.id.destField;
                        getIntent().putExtra(ExtraKey.dest.name(), entity);
                        destDriveType = driveType;
                        toggleFieldFocus(FieldFocus.destfiled);
                    }

                    final View view = findViewById(R.id.inputView);
                    TextView textView = (TextView) view.findViewById(viewId);
                    // Only a listed entity gets its display name. A current-location pick relabels
                    // the origin field and leaves the destination label unchanged.
                    if (entityIndex > -1) {
                        String name = getDisplayName(entity, driveType);
                        textView.setText(name);
                    } else {
                        if (2 == requestCode) {
                            textView.setText(R.string.navRoutePlanningCurrentLocation);
                        }
                    }

                    // Old routes and the selection are cleared before requestRoute, so nothing
                    // reads a route list that belongs to the previous endpoints.
                    getIntent().removeExtra(ExtraKey.routes.name());
                    getIntent().removeExtra(ExtraKey.selectedRouteIndex.name());
                    requestRoute();
                }
                break;

            case 1:
                // Route settings return isSetChange true only when something changed; otherwise
                // the current routes stay. The settings that come back are copied into this
                // Intent, so the next request and the next settings screen use them.
                if (Activity.RESULT_OK == resultCode && data.hasExtra(TabCallbacks.ExtraKey.isSetChange.name()) && data.getBooleanExtra(TabCallbacks.ExtraKey.isSetChange.name(), false)) {
                    getIntent().removeExtra(ExtraKey.routes.name());
                    getIntent().removeExtra(ExtraKey.selectedRouteIndex.name());
                    RouteOption option = data.getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());

                    if (data.hasExtra(TabCallbacks.ExtraKey.routeOption.name())) {
                        getIntent().putExtra(TabCallbacks.ExtraKey.routeOption.name(), option);
                    }
                    if (data.hasExtra(TabCallbacks.ExtraKey.audioGuidance.name())) {
                        getIntent().putExtra(TabCallbacks.ExtraKey.audioGuidance.name(), data.getStringExtra(TabCallbacks.ExtraKey.audioGuidance.name()));
                    }
                    boolean reversed = false;
                    if (data.hasExtra(TabCallbacks.ExtraKey.isReverse.name())) {
                        reversed = data.getBooleanExtra(TabCallbacks.ExtraKey.isReverse.name(), false);
                        getIntent().putExtra(TabCallbacks.ExtraKey.isReverse.name(), reversed);
                        if (reversed) {
                            // Reverse swaps the endpoint entities, focus and place types, and the
                            // fields are relabelled below.
                            swapEndpoints();
                        }
                    }

                    // fieldsUpdated is false only when a reverse left no destination. In that case
                    // a route request is sent directly instead of a GPS request.
                    boolean fieldsUpdated = true;
                    if (reversed) {
                        fieldsUpdated = updateFieldTexts(findViewById(R.id.inputView));
                    }
                    getIntent().removeExtra(TabCallbacks.ExtraKey.isReverse.name());

                    setSummaryVisible(false);
                    clearRouteExtras();
                    resetMapAnnotations();
                    getIntent().putExtra(TabCallbacks.ExtraKey.routeStyle.name(), RouteStrategy.Fastest.name());
                    if (fieldsUpdated) {
                        navigateTo(RequestType.requestGps.name());
                    } else {
                        navigateTo(RequestType.requestRoute.name());
                    }
                }
                break;
            case 3002:
                // Upsell result -1 (Activity.RESULT_OK) starts navigation, 4 opens the turn map,
                // and any other code does nothing.
                if (-1 == resultCode/*RESULT_OK*/) {
                    startNavigation();
                } else if (4 == resultCode) {
                    openTurnMap();
                }
                break;
        }
    }

    /**
     * Puts a searchCategory extra for the search screen. When the field's entity has a display
     * address, the field text becomes the query, title and label; otherwise an empty category is
     * put.
     */
    public final void openSearchForField(View target) {
        CategoryNode category = new CategoryNode();
        TextView textView = (TextView) target;
        Entity entity = null;
        switch (target.getId()) {
            case R.id.originalField:
                entity = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
                break;
            case R.id.destField:
                entity = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
                break;
        }
        if (entity != null && entity.displayAddress != null) {
            category.searchQuery = textView.getText().toString();
            category.displayTitle = category.displayLabel = textView.getText().toString();
        }
        getIntent().putExtra(TabCallbacks.ExtraKey.searchCategory.name(), category);
    }

    /**
     * Home and work types show their fixed labels whatever the entity. Other types, including
     * null, show the entity name or, when it has no name, its formatted address.
     */
    public final String getDisplayName(Entity entity, PlaceType name) {
        String text;
        if (name == PlaceType.home) {
            text = getResources().getString(R.string.homeMainText);
        } else if (name == PlaceType.work) {
            text = getResources().getString(R.string.workMainText);
        } else {
            text = entity.name;
            if (text == null) {
                text = AppUtils.formatAddressOrEmpty(entity.displayAddress);
            }
        }
        return text;
    }

    /**
     * Sets the origin field to the origin's display name when an origin is set and focus is
     * destfiled or none, otherwise to the current-location text. With no destination it shows a
     * route-not-found toast and returns false before touching the destination field. The
     * destination field shows the current-location text when focus is all or destfiled, otherwise
     * the destination's display name.
     */
    public final boolean updateFieldTexts(final View container) {
        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());

        TextView textView = (TextView) container.findViewById(R.id.originalField);
        if (origin != null && isDestCurrentLocation()) {
            textView.setText(getDisplayName(origin, originDriveType));
        } else {
            textView.setText(R.string.navRoutePlanningCurrentLocation);
        }

        if (null == dest) {
            Toast.makeText(this, R.string.commonMapServiceServiceRouteNotFound, Toast.LENGTH_LONG).show();
            return false;
        }

        textView = (TextView) container.findViewById(R.id.destField);
        if (!isOriginCurrentLocation()) {
            textView.setText(R.string.navRoutePlanningCurrentLocation);
        } else {
            textView.setText(getDisplayName(dest, destDriveType));
        }
        return true;
    }

    /**
     * Loads the turn list for routeIndex and slides it in or out. The first call creates a
     * TurnsSummaryAdapter; later calls reload its segments. Opening fades the container in and
     * moves the list's y from height minus top padding up to the top padding over 300 ms. Closing
     * runs the reverse over 150 ms. Without routes or a destination nothing changes, including the
     * detail button.
     */
    public final void showRouteSummary(boolean show, int routeIndex) {
        View summaryContainer = findViewById(R.id.routeSummaryContainer);
        int containerInitY = summaryContainer.getPaddingTop();
        int containerNewY = summaryContainer.getHeight() - containerInitY;
        ListView summaryList = (ListView) findViewById(R.id.routePlanningSummaryList);
        ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        final Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        if (routes != null && dest != null) {
            if (summaryList.getAdapter() == null) {
                summaryList.setAdapter(new TurnsSummaryAdapter(this, routes.get(routeIndex), dest));
            } else {
                if (summaryList.getAdapter() instanceof TurnsSummaryAdapter) {
                    TurnsSummaryAdapter adapter = (TurnsSummaryAdapter) summaryList.getAdapter();
                    adapter.loadSegments(routes.get(routeIndex), 0, dest);
                    adapter.notifyDataSetChanged();
                }
            }
            summaryList.setSelection(0);

            if (show) {
                summaryContainer.setVisibility(View.VISIBLE);
                summaryList.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                // A container that is not laid out yet gives a start y of 0 or less, so 1000 px is
                // used as the start and the list still slides up.
                if (containerNewY <= 0) {//for the abnormal case, set a default value
                    containerNewY = 1000;
                }
                ObjectAnimator yAnimator = ObjectAnimator.ofFloat(summaryList, "y", containerNewY, containerInitY);
                yAnimator.setDuration(300);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(summaryContainer, "alpha", 0f, 1f);
                alphaAnimator.setDuration(300);
                set.play(alphaAnimator).with(yAnimator);
                set.start();
            } else {
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator yAnimator = ObjectAnimator.ofFloat(summaryList, "y", containerInitY, containerNewY);
                yAnimator.setDuration(150);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(summaryContainer, "alpha", 1f, 0f);
                alphaAnimator.setDuration(150);
                set.play(alphaAnimator).with(yAnimator);
                set.start();
            }
            detailButton.setSelected(show);
        }
    }

    /**
     * Shows or hides the list and its container at once, without animation. Hiding also deselects
     * the detail button so the next detail click opens the list again.
     */
    public final void setSummaryVisible(boolean visible) {
        ListView summaryList = (ListView) findViewById(R.id.routePlanningSummaryList);
        View summaryContainer = findViewById(R.id.routeSummaryContainer);
        if (visible) {
            summaryContainer.setVisibility(View.VISIBLE);
            summaryList.setVisibility(View.VISIBLE);
        } else {
            summaryList.setVisibility(View.GONE);
            summaryContainer.setVisibility(View.GONE);
            detailButton.setSelected(false);
        }
    }

    /**
     * The no-result state clears the map and the summary and keeps the bottom bar visible with the
     * no-result view. It hides the direction and button containers and the progress view. Leaving
     * the state restores only those three views.
     */
    public final void setNoResultVisible(boolean visible) {
        if (visible) {
            setSummaryVisible(false);
            GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
            view.resetMap();
            driveButtonContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.noResultView).setVisibility(View.VISIBLE);
            findViewById(R.id.directionButtonContainer).setVisibility(View.INVISIBLE);
            findViewById(R.id.button_container).setVisibility(View.INVISIBLE);
            hideProgress(findViewById(R.id.routePlanningPortrait));
        } else {
            findViewById(R.id.noResultView).setVisibility(View.GONE);
            findViewById(R.id.directionButtonContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.button_container).setVisibility(View.VISIBLE);
        }
    }

    public final void setDriveButtonText(int res) {
        TextView driveButtonString = (TextView) findViewById(R.id.driveBtnString);
        driveButtonString.setText(res);
    }

    /**
     * Clears the map for a new request: removes zOrder 1 and 2 annotations and every route label,
     * then passes a new destination marker (zOrder 2) to hideAnnotation. When focus is destfiled
     * or none and an origin exists, it does the same with an origin marker (zOrder 1). It also
     * hides the bottom bar and resets both mode times to the default text. Requires the dest
     * extra.
     */
    public final void resetMapAnnotations() {
        GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        view.removeAnnotationsWithZOrder(1);
        view.removeAnnotationsWithZOrder(2);
        clearRouteAnnotations();
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_destination_icon_unfocused);
        GLMapImageAnnotation annotation = new GLMapImageAnnotation(this, 2, bmp, dest.rooftopGeocode);
        view.hideAnnotation(annotation);

        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        driveButtonContainer.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.drive_time)).setText(R.string.navRoutePlanningDefaultTime);
        ((TextView) findViewById(R.id.pedestrian_time)).setText(R.string.navRoutePlanningDefaultTime);

        if (origin != null && isDestCurrentLocation()) {
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_origin_small_icon_unfocused);
            annotation = new GLMapImageAnnotation(this, 1, bmp, origin.rooftopGeocode);
            view.hideAnnotation(annotation);
        }
        view.resetMap();
    }

    public final void hideProgress(final View container) {
        View progressView = container.findViewById(R.id.routePlanningProgressView);
        if (progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
    }

    public final void showProgressMessage(View container, int res) {
        View progressView = container.findViewById(R.id.routePlanningProgressView);
        if (progressView.getVisibility() == View.GONE) {
            progressView.setVisibility(View.VISIBLE);
        }
        TextView message = (TextView) container.findViewById(R.id.routePlanningProgressTextView);
        message.setText(res);
    }

    /**
     * Synchronized so two callers do not remove labels at the same time. It walks the map's list
     * from the end so removals do not shift unvisited items. The size check skips indices beyond
     * the list's current size: if the list shrinks from 5 entries to 3, indices 4 and 3 are
     * skipped.
     */
    public final synchronized void clearRouteAnnotations() {
        GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        if (view.getAnnotations() != null && view.getAnnotations().size() > 0) {
            ArrayList<GLMapAnnotation> annotations = view.getAnnotations();
            final int size = annotations.size();
            for (int i = size - 1; i >= 0; i--) {
                if (i >= annotations.size()) continue;//to prevent the array out of size
                GLMapAnnotation annotation = annotations.get(i);
                if (annotation instanceof RouteAnnotation) {
                    view.removeAnnotation(annotation);
                }
            }

        }
    }

    /**
     * Drops every route list, the traffic colors and both label placement arrays, so no reader
     * sees routes from an earlier request.
     */
    public final void clearRouteExtras() {
        getIntent().removeExtra(ExtraKey.routes.name());
        getIntent().removeExtra(ExtraKey.routesOfDrive.name());
        getIntent().removeExtra(ExtraKey.routesOfPedestrian.name());
        getIntent().removeExtra(ExtraKey.trafficColors.name());
        driveLabelPlacements = null;
        pedestrianLabelPlacements = null;
    }

    /**
     * Shows progress while a request runs. A GPS request shows getting-GPS only when the best fix
     * is more than 60000 ms old. A route request shows getting-route only when no routes are
     * loaded. Always returns true.
     */
    @Override
    public boolean handleUnknownRequest(String requestName) {
        int requestCode = RequestType.valueOf(requestName).ordinal();
        switch (requestCode) {
            case 0:
                final Location bestLocation = LocationService.INSTANCE.getBestLocation();
                if (System.currentTimeMillis() - bestLocation.getTime() > 60000L) {
                    showProgressMessage(findViewById(R.id.routePlanningPortrait), R.string.commonGettingGps);
                }
                break;
            case 1:
                if (!getIntent().hasExtra(ExtraKey.routes.name())) {
                    showProgressMessage(findViewById(R.id.routePlanningPortrait), R.string.navRoutePlanningGettingRoute);
                }
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Failure handling per request. A failed GPS request closes the screen, going to the dashboard
     * when nothing sits behind it.
     */
    @Override
    public void onUnhandledDialogClick(String requestName) {
        switch (RequestType.valueOf(requestName)) {
            case requestGps:
                hideProgress(findViewById(R.id.routePlanningPortrait));
                if (getPreviousActivityName() == null) {
                    //if the previous activity is null
                    DashboardFragmentActivity.launchFromActivity(RoutePlanningActivity.this);
                }
                finish();
                break;
            // A failed drive request marks the drive time unavailable and shows no-result if drive
            // is selected. It still asks for walking routes with the Pedestrian style.
            case requestRoute:
                if (driveModeView.isSelected()) {
                    updateDriveButtonState();
                    setNoResultVisible(true);
                }
                ((TextView) findViewById(R.id.drive_time)).setText(R.string.navRoutePlanningNullTime);
                putStringExtra(TabCallbacks.ExtraKey.routeStyle.name(), RouteStrategy.Pedestrian.name());
                navigateTo(RequestType.requestPedRoute.name());
                pedestrianFallback = false;
                break;
            // A failed walking request restores the Fastest style and marks the walking time
            // unavailable. It then picks a default mode, unless a mode is already selected.
            case requestPedRoute:
                hideProgress(findViewById(R.id.routePlanningPortrait));
                putStringExtra(TabCallbacks.ExtraKey.routeStyle.name(), RouteStrategy.Fastest.name());
                ((TextView) findViewById(R.id.pedestrian_time)).setText(R.string.navRoutePlanningNullTime);
                if (pedestrianModeView.isSelected()) {
                    updateDriveButtonState();
                    setNoResultVisible(true);
                }
                selectDefaultMode();
                break;
            default:
                break;
        }
    }

    /**
     * Success handling per request. A GPS result passes the destination marker to the map and sets
     * layer visibility from the traffic setting.
     */
    @Override
    public void handleFragmentEvent(String requestName) {
        switch (RequestType.valueOf(requestName)) {
            case requestGps:
                GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                final Entity entity = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_destination_icon_unfocused);
                GLMapImageAnnotation annotation = new GLMapImageAnnotation(this, 2, bmp, entity.rooftopGeocode);
                view.hideAnnotation(annotation);
                ((GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView)).setLayerVisibility(UserSettings.INSTANCE.isTrafficLayerOn(), UserSettings.INSTANCE.isTrafficLayerOn(), false, false, false);
                break;
            case requestRoute:
                // A drive result arrives in routes. It is kept as routesOfDrive and both selection
                // indices are reset to 0, so each new result selects the first route.
                ArrayList<Route> driveRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
                putSerializableExtra(ExtraKey.routesOfDrive.name(), driveRoutes);
                putIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                putIntExtra(ExtraKey.selectedRouteIndexOfDrive.name(), 0);

                // With focus originalfiled or all, the origin field shows the current location. An
                // origin entity without a display address then takes the dashboard's last location
                // address.
                if (!isDestCurrentLocation()) {
                    Entity destEntity = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
                    if (destEntity != null && destEntity.displayAddress == null) {
                        Entity address = DashboardStore.Holder.INSTANCE.getLastLocationAddress();
                        if (null != address) {
                            destEntity.displayAddress = address.displayAddress;
                            getIntent().putExtra(ExtraKey.original.name(), destEntity);
                        }
                    }
                }

                if (driveModeView.isSelected()) {
                    updateDriveButtonState();
                    setNoResultVisible(false);
                    showRoutes(driveRoutes, getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfDrive.name(), 0));
                    setDriveButtonText(R.string.navRoutePlanningDrive);
                }
                updateDriveTime(driveRoutes, getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfDrive.name(), 0));
                // The walking request is skipped when the selected drive route's distance is
                // 41842.944 or more: the walking time is marked unavailable and a default mode is
                // chosen at once. Otherwise the walking request is sent and pedestrianFallback is
                // set. driveRoutes must be non-empty here.
                if (driveRoutes.get(getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfDrive.name(), 0)).routeInfo.distance >= 41842.944) {
                    ((TextView) findViewById(R.id.pedestrian_time)).setText(R.string.navRoutePlanningNullTime);
                    if (pedestrianModeView.isSelected()) {
                        hideProgress(findViewById(R.id.routePlanningPortrait));
                        updateDriveButtonState();
                        setNoResultVisible(true);
                    }
                    pedestrianFallback = false;
                    selectDefaultMode();
                } else {
                    putStringExtra(TabCallbacks.ExtraKey.routeStyle.name(), RouteStrategy.Pedestrian.name());
                    navigateTo(RequestType.requestPedRoute.name());
                    pedestrianFallback = true;
                }
                break;
            case requestPedRoute:
                // A walking result arrives in routesOfPedestrian and its index is reset to 0. The
                // Fastest style is restored for later drive requests, and the routes are shown
                // only when walking is the selected mode.
                ArrayList<Route> walkRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routesOfPedestrian.name());
                putIntExtra(ExtraKey.selectedRouteIndexOfPedestrian.name(), 0);
                putIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                putStringExtra(TabCallbacks.ExtraKey.routeStyle.name(), RouteStrategy.Fastest.name());
                updatePedestrianTime(walkRoutes, getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfPedestrian.name(), 0));
                hideProgress(findViewById(R.id.routePlanningPortrait));
                if (pedestrianModeView.isSelected()) {
                    updateDriveButtonState();
                    setNoResultVisible(false);
                    showRoutes(walkRoutes, getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfPedestrian.name(), 0));
                    setDriveButtonText(R.string.navRoutePlanningGo);
                }
                selectDefaultMode();
                break;
            case updateShareEta:
                break;
            // Moves the map's vehicle to the vehicleLocation extra and adjusts the day or night
            // colors for it. A missing view or location returns without change.
            case updateLocation:
                Location orgLocation = (Location) getIntent().getParcelableExtra(ExtraKey.vehicleLocation.name());
                GLMapSurfaceView gv = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                if (null == gv || null == orgLocation) {
                    return;
                }
                updateMapColorByLocation(gv, orgLocation);
                gv.updateLocation(orgLocation, true, false, false);
                break;
            // Traffic refresh, in drive mode only. The scan stops at the first route with status 3
            // or 5, the statuses colored red and yellow elsewhere, and redraws all routes. If that
            // route is the selected one, it is highlighted again and the total time recolored.
            // trafficColors must have at least as many entries as routes.
            case requestTrafficFlow:
                ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
                if (null == routes) {
                    return;
                }

                boolean trafficStatus = false;
                boolean selectedRouteRefresh = false;
                int selectedRouteIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                if (driveModeView.isSelected()) {
                    ArrayList trafficColors = getIntent().getParcelableArrayListExtra(ExtraKey.trafficColors.name());
                    if (null != trafficColors) {
                        for (int i = 0; i < routes.size(); i++) {
                            int status = (Integer) trafficColors.get(i);
                            if (3 == status || 5 == status) {
                                if (i == selectedRouteIndex) {
                                    selectedRouteRefresh = true;
                                }
                                trafficStatus = true;
                                break;
                            }
                        }
                    }

                    if (trafficStatus) {
                        drawRoutes(selectedRouteIndex, false);
                        if (selectedRouteRefresh) {
                            highlightRoute(selectedRouteIndex);
                            updateTotalTimeColor(selectedRouteIndex);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Writes one walking route's travel time plus traffic delay as text. Seconds become whole
     * minutes and then hours and minutes: 3900 s is 65 min, written "1 hr 5 min", and 720 s is "12
     * min". A null or empty list shows the unavailable text.
     */
    public final void updatePedestrianTime(ArrayList<Route> routes, int routeIndex) {
        TextView pedestrianTime = (TextView) findViewById(R.id.pedestrian_time);
        if (routes == null || routes.isEmpty()) {
            pedestrianTime.setText(R.string.navRoutePlanningNullTime);
            return;
        }
        Route calculatedRoute = routes.get(routeIndex);
        RouteInfo route = calculatedRoute.routeInfo;
        long finalRouteTime = route.travelTime + route.trafficDelay;
        // Multiplying by 1000 and dividing by 60000 divides seconds by 60 with truncation, so 119
        // s gives 1 min.
        long totalMins = finalRouteTime * 1000 / (60 * 1000);//calculate the hrs and mins.
        int hrs = (int) (totalMins / 60);
        int mins = (int) (totalMins % 60);
        StringBuilder sb = new StringBuilder();
        if (hrs > 0) {
            sb.append(hrs).append(" hr ");
        }
        sb.append(mins).append(" min");
        String totalString = sb.toString();

        SpannableString finalString = new SpannableString(totalString);
        float adjustSize = 1.4375f;
        int len1 = 0;
        int index_nl = 0;
        int len2 = 0;
        // In "1 hr 5 min" the hours range is [0,1). The minutes range runs from indexOf(" hr ") +
        // 3 = 4 to indexOf(" min") = 6. With no hours the minutes range starts at 0, as with [0,2)
        // in "12 min".
        if (hrs > 0) {
            len1 = String.valueOf(hrs).length();
        }
        if (hrs > 0) {
            index_nl = totalString.indexOf(" hr ") + 3;
        }
        len2 = totalString.indexOf(" min");
        if (len1 > 0) {
            finalString.setSpan(new RelativeSizeSpan(adjustSize), 0, len1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (len2 > index_nl) {
            finalString.setSpan(new RelativeSizeSpan(adjustSize), index_nl, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        pedestrianTime.setText(finalString.toString());
    }

    /**
     * Builds the same text as updatePedestrianTime, for the drive time field.
     */
    public final void updateDriveTime(ArrayList<Route> routes, int routeIndex) {
        TextView driveTime = (TextView) findViewById(R.id.drive_time);
        if (routes == null || routes.isEmpty()) {
            driveTime.setText(R.string.navRoutePlanningNullTime);
            return;
        }

        RouteInfo route = routes.get(routeIndex).routeInfo;
        long finalRouteTime = route.travelTime + route.trafficDelay;
        long totalMins = finalRouteTime * 1000 / (60 * 1000);//calculate the hrs and mins.
        int hrs = (int) (totalMins / 60);
        int mins = (int) (totalMins % 60);
        StringBuilder sb = new StringBuilder();
        if (hrs > 0) {
            sb.append(hrs).append(" hr ");
        }
        sb.append(mins).append(" min");
        String totalString = sb.toString();

        SpannableString finalString = new SpannableString(totalString);
        float adjustSize = 1.4375f;
        int len1 = 0;
        int index_nl = 0;
        int len2 = 0;
        if (hrs > 0) {
            len1 = String.valueOf(hrs).length();
        }
        if (hrs > 0) {
            index_nl = totalString.indexOf(" hr ") + 3;
        }
        len2 = totalString.indexOf(" min");
        if (len1 > 0) {
            finalString.setSpan(new RelativeSizeSpan(adjustSize), 0, len1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (len2 > index_nl) {
            finalString.setSpan(new RelativeSizeSpan(adjustSize), index_nl, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        driveTime.setText(finalString.toString());
    }

    /**
     * Makes routes the shown list: stores it and routeIndex in the Intent, updates the info panel,
     * and draws every route with the selected one highlighted. A null or empty list instead hides
     * the bottom bar and shows the getting-route progress. ETA labels are placed only when the
     * screen is not paused and the renderer is ready. The turn list ends hidden.
     */
    public final void showRoutes(ArrayList<Route> routes, int routeIndex) {
        GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        view.resetMap();

        if (routes == null || routes.isEmpty()) {
            driveButtonContainer.setVisibility(View.GONE);
            showProgressMessage(findViewById(R.id.routePlanningPortrait), R.string.navRoutePlanningGettingRoute);
        } else {
            // The list is written to routes first, because updateRouteInfo and drawRoutes read it
            // back from the Intent.
            putSerializableExtra(ExtraKey.routes.name(), routes);
            putIntExtra(ExtraKey.selectedRouteIndex.name(), routeIndex);
            hideProgress(findViewById(R.id.routePlanningPortrait));
            driveButtonContainer.setVisibility(View.VISIBLE);

            ArrayList<Route> routeList = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
            if (null != routeList) {
                int selectedIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                updateRouteInfo(findViewById(R.id.routePlanningDriveBtnContainer), selectedIndex);
                drawRoutes(selectedIndex, false);

                // Until onRenderState has reported createRender, the routes are shown again
                // every 200 ms so the labels are placed once the renderer exists.
                if (!this.renderReady) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry rereads the Intent, so a list cleared in the meantime by
                            // clearRouteExtras stops it.
                            ArrayList<Route> pending = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
                            if (pending != null && !pending.isEmpty()) {
                                showRoutes(pending, getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0));
                            }
                        }
                    }, 200);
                }

                if (!paused && this.renderReady) {
                    GLMapAnnotation selectedRouteAnnotation = null;
                    GLMapSurfaceView mv = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                    ArrayList<Route> mRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
                    GLEngineJNI.RouteLabelPlacement[] labels = null;
                    if (driveModeView.isSelected()) {
                        labels = this.driveLabelPlacements;
                    } else if (pedestrianModeView.isSelected()) {
                        labels = this.pedestrianLabelPlacements;
                    }

                    int mRouteIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
                    // Labels come from the selected mode's placement array and are walked from
                    // last to first. Entry i is paired with route i, so the array must not be
                    // longer than the route list.
                    if (null != labels && labels.length > 0) {
                        int len = labels.length;
                        for (int i = len - 1; i >= 0; i--) {
                            RouteInfo route_info = mRoutes.get(i).routeInfo;
                            long this_prev_total_time = route_info.travelTime + route_info.trafficDelay;
                            RouteInfo param_route_info = mRoutes.get(mRouteIndex).routeInfo;
                            long param_total_time = param_route_info.travelTime + param_route_info.trafficDelay;
                            // Each ETA is formatted from the selected route's total and this
                            // route's total, both in milliseconds, so other labels read relative
                            // to the selection.
                            SpannableString eta = RouteFormatter.INSTANCE.formatEta(getApplication(), param_total_time * 1000, this_prev_total_time * 1000);
                            GLEngineJNI.RouteLabelPlacement lp = labels[i];
                            // The placement text holds the route index. The zOrder, index + 100,
                            // is how onAnnotationTap and highlightRoute map a label back to its
                            // route.
                            RouteAnnotation annotation = new RouteAnnotation(RoutePlanningActivity.this, Integer.valueOf(lp.text) + 100);
                            int textColorId = getRouteTextColor((i == mRouteIndex), Integer.valueOf(lp.text));
                            annotation.setLabelStyle((i == mRouteIndex), getResources().getColor(textColorId));
                            final LatLon nl = new LatLon();
                            nl.lat = lp.lat;
                            nl.lon = lp.lon;
                            annotation.position = nl;
                            annotation.labelView.setText(eta.toString());
                            annotation.totalTime = this_prev_total_time;
                            // Every label is queued with hideAnnotation; only the selected
                            // route's label is then queued with showAnnotation.
                            mv.hideAnnotation(annotation);
                            if (i == mRouteIndex) {
                                selectedRouteAnnotation = annotation;
                            }
                        }
                    }

                    if (null != selectedRouteAnnotation) {
                        mv.showAnnotation(selectedRouteAnnotation);
                    }
                }

                showRouteSummary(detailButton.isSelected(), selectedIndex);
            }
        }
        setSummaryVisible(false);
    }

    /**
     * reset route planning interface changed by select mode button
     */
    public final void onModeSelected(View target) {
        // Switches the display to the mode of target. It clears route labels and updates the
        // icons, then shows that mode's stored routes and selection with the drive or go button
        // text. If the mode's time field shows the unavailable text, its request failed or was
        // skipped, and the no-result state is shown instead.
        TextView textView;
        ArrayList<Route> currentRoutes;
        int selectedIndex;
        int btnTextId;
        clearRouteAnnotations();
        updateModeIcons(target);
        if (target.getId() == R.id.drive) {
            textView = (TextView) findViewById(R.id.drive_time);
            currentRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routesOfDrive.name());
            selectedIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfDrive.name(), 0);
            btnTextId = R.string.navRoutePlanningDrive;
        } else {
            textView = (TextView) findViewById(R.id.pedestrian_time);
            currentRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routesOfPedestrian.name());
            selectedIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndexOfPedestrian.name(), 0);
            btnTextId = R.string.navRoutePlanningGo;
        }
        if (!textView.getText().equals(getString(R.string.navRoutePlanningNullTime))) {
            setNoResultVisible(false);
            showRoutes(currentRoutes, selectedIndex);
            setDriveButtonText(btnTextId);
        } else {
            setNoResultVisible(true);
        }
    }

    /**
     * Shows the bottom bar. With an origin entity and focus originalfiled or all, share ETA is
     * enabled and the drive button shown. Otherwise share ETA is disabled and the direction button
     * replaces the drive button.
     */
    public final void updateDriveButtonState() {
        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        driveButtonContainer.setVisibility(View.VISIBLE);
        driveButton.setVisibility(View.VISIBLE);
        if (origin != null && !isDestCurrentLocation()) {
            shareEtaButton.setEnabled(true);
            directionButton.setVisibility(View.GONE);
            driveButton.setVisibility(View.VISIBLE);
        } else {
            shareEtaButton.setEnabled(false);
            directionButton.setVisibility(View.VISIBLE);
            driveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unfocused labels get the unfocused color. A focused label is blue, or in drive mode with
     * traffic colors stored, red for status 3 and yellow for status 5; routeIndex selects the
     * status.
     */
    public final int getRouteTextColor(boolean focused, int routeIndex) {
        int colorId = R.color.routeAnnotationTextColorBlue;
        if (focused) {
            ArrayList trafficColors = getIntent().getParcelableArrayListExtra(ExtraKey.trafficColors.name());
            if (driveModeView.isSelected() && null != trafficColors) {
                int status = (Integer) trafficColors.get(routeIndex);
                if (3 == status) {
                    colorId = R.color.routeAnnotationTextColorRed;
                } else if (5 == status) {
                    colorId = R.color.routeAnnotationTextColorYellow;
                }
            }
        } else {
            colorId = R.color.routeAnnotationTextColorUnfocused;
        }
        return colorId;
    }

    /**
     * Draws every stored route on the render thread and highlights selectedIndex. With
     * rewindStatistics set and the turn list open, it first logs a direction-list cancel for the
     * selected route; every call in this class passes false. All routes are styled with traffic
     * color 0, and the padding keeps them clear of the bottom bar.
     */
    public final void drawRoutes(int selectedIndex, boolean rewindStatistics) {
        ArrayList<Route> mRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        if (mRoutes == null) {
            return;
        }

        if (this.detailButton.isSelected() && rewindStatistics) {
            int selectedRouteIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
            UserAction action = UserAction.CANCEL;
            NavDirectionListLog log = new NavDirectionListLog();
            if (action != null) {
                log.action = action.name();
            }
            ArrayList<String> routeIds = RouteAnalytics.routeIds;
            // A route id is attached only when the index is within RouteAnalytics.routeIds; the
            // session id is always attached.
            if (routeIds != null && routeIds.size() > selectedRouteIndex && selectedRouteIndex >= 0) {
                log.routeId = RouteAnalytics.routeIds.get(selectedRouteIndex);
            }
            log.navId = RouteAnalytics.sessionId;
            JSONObject json = null;
            try {
                json = log.toJsonPacket();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsLogger.sendWithDefaultContext(json, AnalyticsEvent.NAV_DIRECTION_LIST.name(), EventName.NavDirectionList.name());
        }

        GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        ArrayList<Integer> routeTrafficColors = new ArrayList<Integer>();
        for (Route route : mRoutes) {
            routeTrafficColors.add(0);
        }

        int mapWithPadding = getResources().getDimensionPixelSize(R.dimen.routePlanningMapPaddingLeftRight);
        int bottom = getResources().getDimensionPixelSize(R.dimen.routePlanningMapPaddingBottom);
        Rect mapPaddings = computeMapPadding(view, mapWithPadding, 0, mapWithPadding, bottom);

        ArrayList<MapLabelSet> sets = new ArrayList<MapLabelSet>();
        for (int i = 0; i < mRoutes.size(); i++) {
            MapLabelSet set = AppUtils.buildRouteStyle(mRoutes.get(i), routeTrafficColors.get(i));
            if (set != null) {
                sets.add(set);
            }
        }

        int pathNumber = sets.size();

        // The draw task and then the highlight task are queued in that order on the render thread.
        // Any pending highlight from an earlier selection is cancelled before the new one is
        // queued.
        view.runOnRenderThread(new AnnotationDrawTask(view, sets, selectedIndex, mapPaddings, GLMapSurfaceView.RouteViewMode.routePlanning, false));
        String mSelectedIndex = String.valueOf(selectedIndex);
        RouteHighlightController highlightController = view.highlightController;
        if (highlightController != null) {
            highlightController.cancel();
        }
        view.runOnRenderThread(new RouteHighlightTask(view, mSelectedIndex));
    }


    /**
     * Opens the turn list for the selected route, reusing a TurnMapActivity already on the stack
     * through CLEAR_TOP and SINGLE_TOP. The route is passed through the static
     * TurnMapActivity.selectedRoute field, not the Intent, and index 0 is flagged as the default
     * route. Does nothing without routes.
     */
    public final void openTurnMap() {
        ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        if (routes == null || routes.isEmpty()) {
            return;
        }

        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        int routeIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
        String routeRequestId = getIntent().getStringExtra(ExtraKey.routeRequestId.name());

        RouteAnalytics.logStaticNavDirection(UserAction.CLICK, routeIndex);
        Route route = routes.get(routeIndex);
        boolean isDefaultRoute = routeIndex == 0;
        Route previousRoute = TurnMapActivity.selectedRoute;
        Intent intent = createIntent(RoutePlanningActivity.this, TurnMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(TurnMapActivity.ExtraKey.original.name(), origin);
        intent.putExtra(TurnMapActivity.ExtraKey.destination.name(), dest);
        intent.putExtra(TurnMapActivity.ExtraKey.isDefaultRoute.name(), isDefaultRoute);
        intent.putExtra(TurnMapActivity.ExtraKey.routeRequestId.name(), routeRequestId);
        intent.putExtra(TurnMapActivity.ExtraKey.selectedRouteIndex.name(), routeIndex);
        TurnMapActivity.selectedRoute = route;
        startActivity(intent);

    }

    /**
     * Launches guidance for the selected route. It passes the endpoints, request id, share link,
     * destination place type and totalSeconds, which comes from updateRouteInfo and is 0 if never
     * set. It then adds the destination to recent stops and logs the start with the route's
     * distance and travel time.
     */
    public final void startNavigation() {
        ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        if (routes == null || routes.isEmpty()) {
            return;
        }

        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        int routeIndex = getIntent().getIntExtra(ExtraKey.selectedRouteIndex.name(), 0);
        String routeRequestId = getIntent().getStringExtra(ExtraKey.routeRequestId.name());
        long totalSeconds = getIntent().getLongExtra(ExtraKey.totalSeconds.name(), 0);
        boolean isRealDefaultRoute = (routeIndex == 0); // real default route

        GalbeRioActivity.launch(RoutePlanningActivity.this, origin, dest,
                routes.get(routeIndex), isRealDefaultRoute, routeRequestId,
                getIntent().getStringExtra(ExtraKey.shareEtaTinyUrl.name()),
                destDriveType,
                totalSeconds);

        UserMarkerManager.instance.addItem(dest, RecentItemType.RECENT_STOP);
        RouteInfo route_info = routes.get(routeIndex).routeInfo;
        RouteAnalytics.logNavStart(origin, dest, route_info.distance, route_info.travelTime, routeIndex);
    }

    /**
     * Exchanges origin and destination in the Intent, along with focus and place types.
     * originalfiled and destfiled trade places; none and all stay. Returns false and changes
     * nothing when either entity is missing. The routes shown before the first change are saved
     * once as lastRoutes.
     */
    public boolean swapEndpoints() {
        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        if (null == origin || null == dest) {
            return false;
        }

        getIntent().putExtra(ExtraKey.dest.name(), origin);
        getIntent().putExtra(ExtraKey.original.name(), dest);
        if (this.fieldFocus != FieldFocus.none
                && this.fieldFocus != FieldFocus.all) {
            if (this.fieldFocus == FieldFocus.originalfiled) {
                this.fieldFocus = FieldFocus.destfiled;
            } else if (this.fieldFocus == FieldFocus.destfiled) {
                this.fieldFocus = FieldFocus.originalfiled;
            }
        }

        PlaceType tmpDriveType = originDriveType;
        originDriveType = destDriveType;
        destDriveType = tmpDriveType;

        if (!getIntent().hasExtra(ExtraKey.lastRoutes.name())) {
            getIntent().putExtra(ExtraKey.lastRoutes.name(), getIntent().getParcelableArrayListExtra(ExtraKey.routes.name()));
        }
        return true;
    }

    /**
     * Starts a fresh drive request. It clears markers, labels, the summary and stored routes, and
     * resets the style to Fastest. It then cancels any pending request of the same name and sends
     * requestRoute.
     */
    public final void requestRoute() {
        resetMapAnnotations();
        setSummaryVisible(false);
        clearRouteExtras();
        getIntent().putExtra(TabCallbacks.ExtraKey.routeStyle.name(), RouteStrategy.Fastest.name());
        RequestType requestType = RequestType.requestRoute;
        String requestTypeString = requestType.name();
        // A pending request of the same name is cancelled before this one is sent.
        dialogHelper.cancelTask(requestTypeString);
        navigateTo(requestType.name());
    }

    /**
     * Builds and starts the screen for a destination and an optional origin. It consumes the
     * static resumedTrip flag and copies iid from a place list or fragment-based caller. It marks
     * launches from a place list or a map search-result list as coming from search, and sets
     * RouteAnalytics.originType. Always returns true.
     */
    public static boolean startRoutePlanning(final Activity context, final Entity dest, final Entity depart, final PlaceType driveType) {
        Intent intent = createIntent(context, RoutePlanningActivity.class);
        intent.putExtra(ExtraKey.dest.name(), dest);
        intent.putExtra(ExtraKey.original.name(), depart);
        intent.putExtra(TabCallbacks.ExtraKey.driveType.name(), driveType);
        intent.putExtra(ExtraKey.isResumedTrip.name(), resumedTrip);//store a static flag for resumed trip
        resumedTrip = false;//reset this value every time when a plan route request has been handled
        if (context instanceof PlaceListActivity || context instanceof androidx.fragment.app.FragmentActivity) {
            Intent prevIntent = context.getIntent();
            String iid = prevIntent.getStringExtra(TabCallbacks.ExtraKey.iid.name());
            intent.putExtra(TabCallbacks.ExtraKey.iid.name(), iid);
        }
        if (context instanceof PlaceListActivity) {
            intent.putExtra(ExtraKey.isFromSearch.name(), true);//the context is PlaceListActivity
        }
        if (context instanceof MapActivity) {
            String type = context.getIntent().getStringExtra(MapActivity.ExtraKey.type.name());
            if (!TextUtils.isEmpty(type) && MapActivity.SearchSource.valueOf(type) == MapActivity.SearchSource.searchResultList) {
                intent.putExtra(ExtraKey.isFromSearch.name(), true);
            }
        }

        // The route count scales with the smaller screen side: above 500 px gives 3, above 400 px
        // gives 2, otherwise 1. A 1080x1920 screen gives 3, 480x800 gives 2 and 400x800 gives 1.
        int height = ContextFactory.instance.getAppState().heightPixels;
        int width = ContextFactory.instance.getAppState().widthPixels;
        int min = Math.min(width, height);
        int maxRouteNum = 1;
        if (min > 500) {
            maxRouteNum = 3;
        } else if (min > 400) {
            maxRouteNum = 2;
        } else {
            maxRouteNum = 1;
        }

        intent.putExtra(ExtraKey.maxRouteNumber.name(), maxRouteNum);
        AppUtils.logEventAndCrashlytics(RoutePlanningActivity.class, "screen size: %1$s, %2$s, max route number: %3$s", null, Level.debug, width, height, maxRouteNum);
        RouteAnalytics.originType = driveType;
        context.startActivity(intent);
        return true;
    }

    /**
     * A recent or favorite destination whose id matches the cached home or work entity is
     * relaunched as home or work, so the fields show those labels. Other types pass through
     * unchanged, and the origin is always null.
     */
    public static boolean launchWithResolvedDriveType(final Activity context, final Entity destination, PlaceType driveType) {
        if (PlaceType.recent == driveType || PlaceType.favorite == driveType) {
            Entity home = AddressCache.instance.getHomeEntity();
            Entity work = AddressCache.instance.getWorkEntity();
            if (home != null && destination != null && home.entityId.equals(destination.entityId)) {
                driveType = PlaceType.home;
            } else if (work != null && destination != null && work.entityId.equals(destination.entityId)) {
                driveType = PlaceType.work;
            }
        }
        return startRoutePlanning(context, destination, null, driveType);
    }

    /**
     * Marks the next launch as a resumed trip and reuses the last stored drive type, which
     * defaults to address.
     */
    public static boolean launchResumedTrip(final Activity context, final Entity destination) {
        resumedTrip = true;
        String lastDriveType = SessionPreferences.getInstance().getStore().readString(SessionPreferences.SessionKey.LastDriveType.name(), PlaceType.address.name());
        return launchWithResolvedDriveType(context, destination, PlaceType.valueOf(lastDriveType));
    }

    /**
     * Runs only when no mode is selected yet, so later results do not override the mode already
     * chosen. Fastest selects drive. Pedestrian selects walking only when walking routes are
     * stored, and drive otherwise. The chosen mode is then shown through onModeSelected.
     */
    public final void selectDefaultMode() {
        if (!driveModeView.isSelected() && !pedestrianModeView.isSelected()) {
            if (routeStyleDefault == RouteStrategy.Fastest) {
                updateModeIcons(driveModeView);
            } else if (routeStyleDefault == RouteStrategy.Pedestrian) {
                if (getIntent().<Route>getParcelableArrayListExtra(ExtraKey.routesOfPedestrian.name()) != null) {
                    updateModeIcons(pedestrianModeView);
                } else {
                    updateModeIcons(driveModeView);
                }
            }
            if (driveModeView.isSelected()) {
                onModeSelected(driveModeView);
            } else if (pedestrianModeView.isSelected()) {
                onModeSelected(pedestrianModeView);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }

        this.setContentView(R.layout.route_planning);

        // destDriveType comes from the launch driveType extra and may be null, which
        // getDisplayName treats as a plain entity.
        this.destDriveType = (PlaceType) getIntent().getSerializableExtra(TabCallbacks.ExtraKey.driveType.name());

        androidx.appcompat.app.ActionBar actionBar = setupActionBar(null);
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
            actionBar.show();
        }
        this.findViewById(R.id.routePlanningOriginContainer).setOnTouchListener(this);
        this.findViewById(R.id.routeplanningDestContainer).setOnTouchListener(this);
        this.directionButton = findViewById(R.id.routePlanningDirectionButton);
        this.driveButton = findViewById(R.id.routePlanningDriveButton);
        this.driveButtonContainer = findViewById(R.id.routePlanningDriveBtnContainer);
        this.detailButton = findViewById(R.id.routePlanningDetailButton);
        this.driveModeView = findViewById(R.id.drive);
        this.pedestrianModeView = findViewById(R.id.pedestrian);
        this.shareEtaButton = findViewById(R.id.routePlanningShareETAButton);
        // hide the detail button when navigation is not offered
        if (!SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.NAVIGATION)) {
            findViewById(R.id.routePlanningDetailButton).setVisibility(View.GONE);
        }
        View.OnTouchListener shadowTouchListener = new ShadowTouchListener();
        detailButton.setOnTouchListener(shadowTouchListener);
        shareEtaButton.setOnTouchListener(shadowTouchListener);

        GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);

        view.setOnTouchListener(this);
        view.initialize(BlankResourceJob.instance, R.id.commonMapSurfaceViewBlankLayer, true, false);
        view.setMapListener(this);
        TextView mapCopyright = (TextView) findViewById(R.id.mapCopyrightForRoutePlanning);
        String mapResource = SessionStore.instance.getMapSource();
        String copyRight = ContextFactory.mapCopyright;
        if (null == copyRight || copyRight.trim().length() == 0) {
            ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(mapResource);
        }
        mapCopyright.setText(ContextFactory.mapCopyright);
        findViewById(R.id.commonMapCopyright).setVisibility(View.GONE);
        findViewById(R.id.commonMapAttLogo).setVisibility(View.GONE);

        Entity origin = (Entity) getIntent().getParcelableExtra(ExtraKey.original.name());
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        if (dest != null) {
            // Distance is measured from the origin when one is given, otherwise from the best
            // known location. A destination 750 or less away, or a walking preference, makes
            // walking the default: 600 gives Pedestrian, and 2000 with no walking preference gives
            // Fastest.
            int dist = 0;
            if (origin != null) {
                dist = AppUtils.distanceBetweenLatLon(dest.rooftopGeocode, origin.rooftopGeocode);
            } else {
                Location loc = LocationService.INSTANCE.getBestLocation();
                dist = AppUtils.distanceToLocation(dest.rooftopGeocode, loc);
            }

            RouteStrategy defType = UserSettings.INSTANCE.getNavigationType();
            routeStyleDefault = ((null != defType && defType == RouteStrategy.Pedestrian) || dist <= 750) ? RouteStrategy.Pedestrian : RouteStrategy.Fastest;
        }

        ImageView carIcon = (ImageView) findViewById(R.id.carIcon);
        ImageView walkIcon = (ImageView) findViewById(R.id.walkIcon);

        pedestrianModeView.setSelected(false);
        driveModeView.setSelected(false);
        // Alpha 138 dims an icon and 255 shows it fully; updateModeIcons gives the selected mode
        // 255.
        carIcon.setAlpha(138);
        walkIcon.setAlpha(138);
        updateCopyright();
        requestLocationPermission();
    }

    /**
     * Marks target's mode as selected and the other mode as not, with full alpha for the selected
     * icon and 138 for the other. Any other id changes nothing.
     */
    public final void updateModeIcons(View target) {
        ImageView carIcon = (ImageView) findViewById(R.id.carIcon);
        ImageView walkIcon = (ImageView) findViewById(R.id.walkIcon);
        if (target.getId() == R.id.drive) {
            pedestrianModeView.setSelected(false);
            driveModeView.setSelected(true);
            carIcon.setAlpha(255);
            walkIcon.setAlpha(138);
        } else if (target.getId() == R.id.pedestrian) {
            driveModeView.setSelected(false);
            pedestrianModeView.setSelected(true);
            carIcon.setAlpha(138);
            walkIcon.setAlpha(255);
        }
    }

    /**
     * Hides the general settings item on this screen.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_settings);
        if (item != null) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.route_planning_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * The route settings item opens settings with request code 1. It passes this screen's style,
     * option and voice extras, or the user defaults when they are absent. Nothing opens while no
     * mode is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.routePlanningMenuRouteSetting) {
            RouteStrategy defaultStyle = UserSettings.INSTANCE.getNavigationType();
            RouteStrategy routeStyle = getIntent().hasExtra(TabCallbacks.ExtraKey.routeStyle.name())
                    ? RouteStrategy.valueOf(getIntent().getStringExtra(TabCallbacks.ExtraKey.routeStyle.name())) : defaultStyle;
            RouteOption defaultOption = UserSettings.INSTANCE.getRouteOption();
            RouteOption routeOption = getIntent().hasExtra(TabCallbacks.ExtraKey.routeOption.name())
                    ? (RouteOption) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name()) : defaultOption;
            UserSettings.VoiceMode defaultAudio = UserSettings.INSTANCE.getVoiceMode();
            UserSettings.VoiceMode audioGuidance = getIntent().hasExtra(TabCallbacks.ExtraKey.audioGuidance.name())
                    ? UserSettings.VoiceMode.valueOf(getIntent().getStringExtra(TabCallbacks.ExtraKey.audioGuidance.name())) : defaultAudio;
            AnalyticsLogger.logRouteOption(UserAction.CLICK.name(), RouteOptionLog.OptionScope.ROUTE.name(), routeStyle, routeOption);
            if (driveModeView.isSelected()) {
                RouteSettingActivity.start(this, routeStyle, routeOption, audioGuidance, 1, true, isDriveOrMapTouched());
            } else if (pedestrianModeView.isSelected()) {
                RouteSettingActivity.start(this, routeStyle, routeOption, audioGuidance, 1, false, isDriveOrMapTouched());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the user drag the two endpoint containers against each other to swap origin and
     * destination. Always returns false so clicks still reach onUnhandledClick, which ignores taps
     * that became drags.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int viewId = v.getId();
        if (viewId == R.id.commonMapSurfaceView) {
            if (!mapTouched) {
                mapTouched = true;
            }
        }
        if (v.getId() == R.id.routePlanningOriginContainer || v.getId() == R.id.routeplanningDestContainer) {
            // Resting bounds are captured once, on the first touch, so the layout must have
            // settled by then.
            if (firstTouch) {
                View origin = this.findViewById(R.id.routePlanningOriginContainer);
                originContainerTop = origin.getTop();
                originContainerBottom = origin.getBottom();
                View dest = this.findViewById(R.id.routeplanningDestContainer);
                destContainerTop = dest.getTop();
                destContainerBottom = dest.getBottom();
                firstTouch = false;
            }
            final View otherContainerView = (v.getId() == R.id.routePlanningOriginContainer) ? this.findViewById(R.id.routeplanningDestContainer) : this.findViewById(R.id.routePlanningOriginContainer);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchY = (int) event.getY();
                    v.bringToFront();
                    dragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The dragged container moves by the finger delta and the other one moves the
                    // opposite way, both clamped between the origin's top and the destination's
                    // bottom. With 100 px containers at 0 and 100, a delta of 30 puts the dragged
                    // origin at 30 and the destination at 70. Movement happens only when
                    // isDriveOrMapTouched is true.
                    int touchYOffset = (int) event.getY() - touchY;
                    if (isDriveOrMapTouched()) {
                        int l1 = v.getLeft();
                        int t1 = v.getTop() + touchYOffset;
                        int r1 = v.getRight();
                        int b1 = v.getBottom() + touchYOffset;

                        int t2 = otherContainerView.getTop() - touchYOffset;
                        int b2 = otherContainerView.getBottom() - touchYOffset;

                        if (t1 < originContainerTop) {
                            t1 = originContainerTop;
                            b1 = t1 + v.getHeight();
                        }
                        if (b1 > destContainerBottom) {
                            b1 = destContainerBottom;
                            t1 = b1 - v.getHeight();
                        }

                        if (t2 < originContainerTop) {
                            t2 = originContainerTop;
                            b2 = t2 + v.getHeight();
                        }
                        if (b2 > destContainerBottom) {
                            b2 = destContainerBottom;
                            t2 = b2 - v.getHeight();
                        }

                        v.layout(l1, t1, r1, b1);
                        otherContainerView.layout(l1, t2, r1, b2);
                    }

                    touchY = (int) event.getY();
                    // A single step of 5 px or more marks the gesture as a drag; smaller jitter
                    // keeps it a tap.
                    if (Math.abs(touchYOffset) >= 5) {
                        dragged = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchY = (int) event.getY();
                    View origin = this.findViewById(R.id.routePlanningOriginContainer);
                    View dest = this.findViewById(R.id.routeplanningDestContainer);

                    //check drag distance
                    boolean requestRoute = false;
                    // The swap happens when the tops are within half a height of each other, or
                    // when the origin ends a full height or more below the destination. With 100
                    // px containers, origin top 60 and destination top 40 give offset 20, at most
                    // 50, so they swap. Origin 0 and destination 100 give -100, so they do not.
                    int offset = origin.getTop() - dest.getTop();
                    if (Math.abs(offset) <= dest.getHeight() / 2f || offset >= dest.getHeight()) {
                        requestRoute = true;
                    }

                    View otherContainer = null;
                    if (requestRoute) {
                        // On a swap the entities are exchanged and the fields relabelled.
                        // relayoutContainer then returns both containers to their own resting
                        // bounds, so only the texts change places before new routes are requested.
                        switch (v.getId()) {
                            case R.id.routePlanningOriginContainer:
                                otherContainer = this.findViewById(R.id.routeplanningDestContainer);
                                v.layout(dest.getLeft(), destContainerTop, dest.getRight(), destContainerBottom);
                                break;
                            case R.id.routeplanningDestContainer:
                                otherContainer = this.findViewById(R.id.routePlanningOriginContainer);
                                v.layout(dest.getLeft(), originContainerTop, dest.getRight(), originContainerBottom);
                                break;
                        }

                        swapEndpoints();
                        updateFieldTexts(this.findViewById(R.id.inputView));
                    }

                    if (requestRoute) {
                        relayoutContainer(v);
                        relayoutContainer(otherContainer);

                        requestRoute();
                    } else {
                        relayoutContainer(v);
                        relayoutContainer(otherContainerView);
                    }

                    // A drag while dragging is disabled ends with a toast saying walking routes
                    // are not available.
                    if (!isDriveOrMapTouched() && dragged) {
                        Toast.makeText(this, R.string.commonMapPedestrianRouteNotAvilable, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * Returns the map area for fitting routes as a rect in view pixels, not as insets: right and
     * bottom are measured back from the far edges. Portrait adds the top bar dimension and
     * subtracts the bottom bar height. Landscape widens the left side by the side panel width.
     * Example in portrait: a 1080x1800 view with left and right 40, bottom 20 and a 300 px bar
     * gives right 1040 and bottom 1480.
     */
    public final Rect computeMapPadding(GLMapSurfaceView view, int left, int top, int right, int bottom) {
        Rect mapPaddings = null;
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if (isPortrait()) {
            top = top + getResources().getDimensionPixelSize(R.dimen.routePlanningBCMapPaddingTop);
            int distanceViewHeight = driveButtonContainer.getHeight();
            if (distanceViewHeight == 0) {
                // Before the bottom bar is measured its height is 0, so the layout height is used;
                // the bar must sit in a LinearLayout for this cast.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) driveButtonContainer.getLayoutParams();
                distanceViewHeight = layoutParams.height;

            }
            mapPaddings = new Rect(left, top, viewWidth - right, viewHeight - distanceViewHeight - bottom);
        } else {
            left = left + getResources().getDimensionPixelSize(R.dimen.routePlanningSelectionFocusViewLayoutWidthLandscape);
            mapPaddings = new Rect(left, top, viewWidth - right, viewHeight - bottom);
        }
        return mapPaddings;
    }

    /**
     * Highlights routeIndex on the map and relabels every route's ETA relative to it. The focused
     * label is the one at zOrder routeIndex + 100. Non-focused labels are restyled and shown as
     * they are met, and the focused label is shown after all the others. When there are no routes
     * or no route info, it stops after the highlight.
     */
    public final void highlightRoute(int routeIndex) {
        GLMapSurfaceView view = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
        String mSelectedIndex = String.valueOf(routeIndex);
        RouteHighlightController highlightController = view.highlightController;
        if (highlightController != null) {
            highlightController.cancel();
        }
        view.runOnRenderThread(new RouteHighlightTask(view, mSelectedIndex));

        int annotationZOrder = routeIndex + 100;

        ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        if (routes == null || routes.get(routeIndex) == null) return;
        Route prevRouteHolder = routes.get(routeIndex);

        RouteInfo prev_route_info = prevRouteHolder.routeInfo;
        if (prev_route_info == null) {
            return;
        }

        long prevTotalTime = prev_route_info.travelTime + prev_route_info.trafficDelay;

        int textColorId = R.color.routeAnnotationTextColorBlue;
        ArrayList<GLMapAnnotation> annotations = view.getAnnotations();
        RouteAnnotation focusedRoute = null;
        String focusedEta = null;
        GLMapAnnotation currentAnnotation = null;
        // a copy: the GL thread adds and removes the map's annotations meanwhile
        for (GLMapAnnotation gmA : new ArrayList<>(annotations)) {
            if (gmA instanceof RouteAnnotation) {
                RouteAnnotation currentRoute = (RouteAnnotation) gmA;
                boolean isFocused = (gmA.zOrder == annotationZOrder);
                long routeTotalTime = currentRoute.totalTime;
                SpannableString sString = RouteFormatter.INSTANCE.formatEta(getApplication(), prevTotalTime * 1000, routeTotalTime * 1000);
                // Every label looks up the selected route's traffic status. Only the focused
                // label's color depends on it, because unfocused labels always get the fixed
                // unfocused color.
                int colorId = getRouteTextColor(isFocused, routeIndex);
                if (isFocused) {
                    // the focused label is updated after all others
                    focusedEta = sString.toString();
                    currentAnnotation = gmA;
                    focusedRoute = currentRoute;
                    textColorId = colorId;
                } else {
                    currentRoute.setLabelStyle(false, getResources().getColor(colorId));
                    currentRoute.labelView.setText(sString.toString());
                    view.showAnnotation(gmA);
                }
            }
        }

        if (focusedRoute != null) {
            focusedRoute.setLabelStyle(true, getResources().getColor(textColorId));
            if (null != focusedEta) {
                focusedRoute.labelView.setText(focusedEta);
            }
            if (currentAnnotation != null) {
                view.showAnnotation(currentAnnotation);
            }
        }
    }

    /**
     * Colors the total time red for traffic status 3, yellow for status 5, and blue otherwise or
     * when there is no traffic data.
     */
    public final void updateTotalTimeColor(int selectedIndex) {
        TextView totalTimeTextView = ((TextView) findViewById(R.id.totalTime));
        ArrayList trafficColors = getIntent().getParcelableArrayListExtra(ExtraKey.trafficColors.name());
        if (null != trafficColors) {
            int status = (Integer) trafficColors.get(selectedIndex);
            if (3 == status) {
                totalTimeTextView.setTextColor(getResources().getColor(R.color.traffic_red));
            } else if (5 == status) {
                totalTimeTextView.setTextColor(getResources().getColor(R.color.traffic_yellow));
            } else {
                totalTimeTextView.setTextColor(getResources().getColor(R.color.traffic_blue));
            }
        } else {
            totalTimeTextView.setTextColor(getResources().getColor(R.color.traffic_blue));
        }
    }

    /**
     * Fills the bottom bar for selectedIndex with the total time, the distance and a label naming
     * the route's main road. It stores selectedRouteIndex and totalSeconds (travel plus delay, in
     * seconds) for startNavigation, updates the current mode's time field and hides the turn list.
     * Without routes only the index is stored.
     */
    public final void updateRouteInfo(View container, int selectedIndex) {
        TextView distanceTextView = (TextView) container.findViewById(R.id.totalLength);
        TextView totalTimeTextView = (TextView) container.findViewById(R.id.totalTime);
        TextView addressTextView = (TextView) container.findViewById(R.id.adressName);

        putIntExtra(ExtraKey.selectedRouteIndex.name(), selectedIndex);

        ArrayList<Route> routes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        if (routes == null) {
            return;
        }

        Route route = routes.get(selectedIndex);
        RouteInfo route_info = route.routeInfo;
        long finalRouteTime = route_info.travelTime + route_info.trafficDelay;
        putLongExtra(ExtraKey.totalSeconds.name(), finalRouteTime);

        long totalMins = finalRouteTime * 1000 / (60 * 1000);//calculate the hrs and mins.
        int hrs = (int) (totalMins / 60);
        int mins = (int) (totalMins % 60);
        StringBuilder sb = new StringBuilder();
        if (hrs > 0) {
            sb.append(hrs).append(" hr ");
        }
        sb.append(mins).append(" min");
        String totalString = sb.toString();

        SpannableString finalString = new SpannableString(totalString);
        float adjustSize = 1.4375f;
        int len1 = 0;
        int index_nl = 0;
        int len2 = 0;
        if (hrs > 0) {
            len1 = String.valueOf(hrs).length();
        }
        if (hrs > 0) {
            index_nl = totalString.indexOf(" hr ") + 3;
        }
        len2 = totalString.indexOf(" min");
        if (len1 > 0) {
            finalString.setSpan(new RelativeSizeSpan(adjustSize), 0, len1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (len2 > index_nl) {
            finalString.setSpan(new RelativeSizeSpan(adjustSize), index_nl, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The spanned text itself is set here, so the hour and minute digits show at 1.4375 times
        // the size.
        totalTimeTextView.setText(finalString);

        Application context = getApplication();
        int distance = route_info.distance;
        UserSettings.UnitsType units = UserSettings.INSTANCE.getUnitsType();
        StringBuilder distanceBuilder = new StringBuilder();
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        String unitString;
        // Imperial uses 1.6 km per mile. Up to 0.1 mile it shows whole feet: 150 m is 0.09375 mi,
        // shown as 495 feet. 5000 m is 3.125 mi, shown as 3.1. Metric shows whole meters under 1
        // km, such as 800, and one decimal above, so 2500 m is 2.5. US symbols keep a dot as the
        // decimal separator.
        if (units == UserSettings.UnitsType.imperial) {
            double miles = distance / 1000d / 1.6d;
            if (miles <= 0.1d) {
                distanceBuilder.append((int) (miles * 5280.0)).append(" ").append(context.getString(R.string.commonFeet));
                unitString = context.getString(R.string.commonFeet);
            } else {
                distanceBuilder.append(df.format(miles)).append(" ").append(context.getString(R.string.commonMile));
                unitString = context.getString(R.string.commonMile);
            }
        } else {
            double rs = distance / 1000d;
            if (rs < 1) {
                distanceBuilder.append(distance).append(" ").append(context.getString(R.string.commonMeter));
                unitString = context.getString(R.string.commonMeter);
            } else {
                distanceBuilder.append(df.format(rs)).append(" ").append(context.getString(R.string.commonKilometer));
                unitString = context.getString(R.string.commonKilometer);
            }
        }
        String distanceString = distanceBuilder.toString();
        SpannableString finalDistanceString = null;
        if (null != distanceString) {
            finalDistanceString = new SpannableString(distanceString);
            // Enlarges everything before the unit name, which is the number and its trailing
            // space.
            finalDistanceString.setSpan(new RelativeSizeSpan(1.4375f), 0, distanceString.length() - unitString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        distanceTextView.setText(finalDistanceString);

        if (driveModeView.isSelected()) {
            updateDriveTime(routes, selectedIndex);
            updateTotalTimeColor(selectedIndex);
        } else if (pedestrianModeView.isSelected()) {
            updatePedestrianTime(routes, selectedIndex);
            totalTimeTextView.setTextColor(getResources().getColor(R.color.traffic_blue));
        }

        ArrayList<Route> loadedRoutes = getIntent().getParcelableArrayListExtra(ExtraKey.routes.name());
        Entity dest = (Entity) getIntent().getParcelableExtra(ExtraKey.dest.name());
        String addr = null;
        if (loadedRoutes != null && dest != null) {
            ArrayList<GuidanceSegment> segments = new ArrayList<GuidanceSegment>();
            Route calculatedRoute = loadedRoutes.get(selectedIndex);
            // The label names the longest guidance segment of the first path; on equal lengths the
            // earliest segment wins. The road name is resolved together with the segment before
            // it, if any. A blank name shows the unknown-road text.
            segments = calculatedRoute.paths.get(0).getSegments();
            int index = -1;
            int loc = -1;
            GuidanceSegment longest = null;
            for (GuidanceSegment segment : segments) {
                index++;
                if (longest == null || longest.lengthInMeter < segment.lengthInMeter) {
                    loc = index;
                    longest = segment;
                }
            }
            if (loc != -1) {
                GuidanceSegment segment = segments.get(loc);
                String roadName;
                GuidanceSegment nSegment = loc != 0 ? segments.get(loc - 1) : null;
                roadName = AppUtils.getRoadNameForSegment(nSegment, segment);
                addr = roadName == null || roadName.trim().isEmpty() ? getString(R.string.commonUnknownRoad) : roadName;
            } else {
                // With no segments, the destination's name, its address or the current-location
                // text is used, cut at the first comma, so "Main St, Springfield" becomes "Main
                // St".
                if (null != dest.name && !dest.name.isEmpty()) {
                    addr = dest.name;
                } else if (null != dest.displayAddress) {
                    addr = AppUtils.formatAddressOrEmpty(dest.displayAddress);
                } else if (!isOriginCurrentLocation()) {
                    addr = getResources().getString(R.string.navRoutePlanningCurrentLocation);
                }

                if (!TextUtils.isEmpty(addr)) {
                    int commaIndex = addr.indexOf(",");
                    // just get the first address list
                    if (commaIndex != -1) {
                        addr = addr.substring(0, commaIndex);
                    }
                }

            }
        }
        addressTextView.setText(addr);
        setSummaryVisible(false);
    }

    public final void updateCopyright() {
        if (isPortrait()) {
            findViewById(R.id.routePlanningPortrait).setVisibility(View.VISIBLE);
            TextView copyrightTextView = (TextView) findViewById(R.id.mapCopyrightForRoutePlanning);
            String mapResource = SessionStore.instance.getMapSource();
            String copyRight = ContextFactory.mapCopyright;
            if (null == copyRight || copyRight.trim().length() == 0) {
                ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(mapResource);
            }
            copyrightTextView.setText(ContextFactory.mapCopyright);
        } else {
            findViewById(R.id.routePlanningPortrait).setVisibility(View.GONE);
        }
    }

    @Override
    public void applyMapColor(GLMapSurfaceView mv, GLMapSurfaceView.MapColor mapColor) {
        if (mv.getMapColor() == mapColor) return;
        super.applyMapColor(mv, mapColor);
        final TextView mapCopyrightTxt = (TextView) this.findViewById(R.id.mapCopyrightForRoutePlanning);
        if (null != mapCopyrightTxt) {
            mapCopyrightTxt.setTextColor(mapColor == GLMapSurfaceView.MapColor.day ? getResources().getColor(R.color.commonMapCopyrightDayForeground) : getResources().getColor(R.color.commonMapCopyrightNightForeground));
        }
        final ImageView attLogo = (ImageView) this.findViewById(R.id.attLogoForRoutePlanning);
        if (attLogo != null) {
            attLogo.setEnabled((mapColor == GLMapSurfaceView.MapColor.day));
        }
    }

    /**
     * Applies the portrait or landscape overlay again after a configuration change.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateCopyright();
    }

}
