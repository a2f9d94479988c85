package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.datastore.SessionStore;
import app.placemark.PlaceType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Route;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.gpstracking.service.NavService;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.server.StandInServer;
import start.AppStart;

/**
 * The way to the moving map as the app goes: route planning from the device's position, "drive",
 * the moving map with the guidance service bound. The host's part (the system creating and binding
 * the services, the GL surface, GPS fixes) is done here.
 */
class Drive {
    static final Entity DESTINATION = place("Market and 2nd", 37.777, -122.4125);

    /** Whether the test makes the user paid before planning. */
    boolean paid = true;
    /** Where the device is when planning starts. */
    double originLat = 37.7650;
    double originLon = -122.4350;
    Application app;
    LocationManager locations;
    RoutePlanningActivity planner;
    GalbeRioActivity map;

    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static Entity place(String name, double lat, double lon) {
        Entity entity = new Entity();
        entity.name = name;
        entity.rooftopGeocode = new LatLon();
        entity.rooftopGeocode.lat = lat;
        entity.rooftopGeocode.lon = lon;
        entity.displayAddress = new Address();
        entity.displayAddress.city = "San Francisco";
        entity.displayAddress.state = "CA";
        return entity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view as the user can: only one that is shown inside the window. */
    static void tap(Activity activity, int id) {
        AppStart.click(activity.findViewById(id));
    }

    /** A finger's tap on the middle of the map. */
    static void tapMap(Activity activity) {
        View view = activity.findViewById(R.id.commonMapSurfaceView);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360, 640, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 360, 640, 0));
    }

    /** The GL thread's part once the window has a surface (Robolectric makes no EGL surface). */
    static void surfaceReady(Activity activity) {
        GLMapSurfaceView view = activity.findViewById(R.id.commonMapSurfaceView);
        view.renderer.onSurfaceCreated(null, null);
        view.renderer.onSurfaceChanged(null, 720, 1280);
    }

    /** The points of a route, in driving order. */
    static List<LatLon> points(Route route) {
        List<LatLon> points = new ArrayList<>();
        for (GuidanceSegment segment : route.paths.get(0).getSegments()) {
            for (Edge edge : segment.edges) {
                points.addAll(edge.polyline);
            }
        }
        return points;
    }

    void fix(double lat, double lon) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(12f);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        settle(10);
    }

    /** Plans a route from the origin (37.765,-122.435 unless set) and opens route planning with the routes shown. */
    RoutePlanningActivity plan(Entity destination) throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // the test, not the stand-in, makes the user paid
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.NAVIGATION, paid);

        // the system's part: the services answer the app's binds, and are created when the app starts them
        ServiceController<NavGuidanceService> service = Robolectric.buildService(NavGuidanceService.class);
        Intent bind = new Intent(app, NavGuidanceService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.get().onBind(bind));
        Intent tracking = new Intent(app, NavService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(tracking, tracking.getComponent(),
                Robolectric.buildService(NavService.class, tracking).create().startCommand(0, 1).get().onBind(tracking));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(originLat);
        here.setLongitude(originLon);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the device is at the start before route planning opens
        fix(originLat, originLon);
        RoutePlanningActivity.launchWithResolvedDriveType(caller, destination, PlaceType.address);
        planner = Robolectric.buildActivity(RoutePlanningActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        surfaceReady(planner);
        Intent started = shadowOf(app).getNextStartedService();
        // the app starts the service once a run: a later drive finds it started
        if (started != null) {
            assertEquals(NavGuidanceService.class.getName(), started.getComponent().getClassName());
            service.create().startCommand(0, 1);
        }
        fix(originLat, originLon);
        for (int i = 0; i < 100 && planner.getIntent().getParcelableArrayListExtra(RoutePlanningActivity.ExtraKey.routes.name()) == null; i++) {
            settle(2);
        }
        assertNotNull(planner.getIntent().getParcelableArrayListExtra(RoutePlanningActivity.ExtraKey.routes.name()));
        return planner;
    }

    /** Plans, presses "drive" and opens the moving map that it starts. */
    GalbeRioActivity drive(Entity destination) throws Exception {
        plan(destination);
        return go();
    }

    /** Presses "drive" on route planning and opens the moving map that it starts. */
    GalbeRioActivity go() throws Exception {
        tap(planner, R.id.routePlanningDriveButton);
        Intent moving = shadowOf(planner).getNextStartedActivity();
        assertEquals(GalbeRioActivity.class.getName(), moving.getComponent().getClassName());
        map = Robolectric.buildActivity(GalbeRioActivity.class, moving).setup().get();
        surfaceReady(map);
        settle(40);
        return map;
    }

    Route route() {
        return map.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.selectedRoute.name());
    }

    /** The texts of the moving map's search results, once they are shown. */
    List<String> results() throws InterruptedException {
        View results = map.findViewById(R.id.galbeRio0MiniPoiContainer);
        for (int i = 0; i < 100 && !results.isShown(); i++) {
            settle(2);
        }
        assertTrue("no results shown", results.isShown());
        List<String> texts = new ArrayList<>();
        AppStart.texts(map.findViewById(R.id.galbeRio0MiniPoiViewPager), texts);
        return texts;
    }

    String nextStreet() {
        return text(map, R.id.galbeRio0TitleNextStreetView);
    }

    double turnDistance() {
        return Double.parseDouble(text(map, R.id.galbeRio0TitleTurnDistanceView));
    }

    /** The drawable of the turn panel's icon. */
    int turnIcon() {
        return shadowOf(((ImageView) map.findViewById(R.id.galbeRio0TitleTurnIconView)).getDrawable()).getCreatedFromResId();
    }

    /** The time to the destination in the drive's notification, as its expanded view shows it. */
    String notifiedTimeLeft() {
        Notification shown = null;
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (notification.bigContentView != null) {
                shown = notification;
            }
        }
        assertNotNull(shown);
        return ((TextView) shown.bigContentView.apply(app, null).findViewById(R.id.notificationTimeToDest)).getText().toString();
    }
}
