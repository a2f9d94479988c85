package dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.subscription.SubscriptionFlags;
import app.cache.db.CloudUserService;
import app.dashboard.activity.ActivityRecognitionManager;
import app.dashboard.poidetail.PoiDetailFragment;
import app.datastore.AddressCache;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.location.gps.LocationService;
import app.map.bridge.TouchPoint;
import app.map.data.PlaceDetailFragment;
import app.model.type.LoginType;
import app.model.type.RecentItemType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.scout.module.dashboard.tripdetector.ARService;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.map.GLMapDashboardPOIAnnotation;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.fenvovel.user.vo.UserCredentials;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import search.PlaceBoardTest;
import start.AppStart;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard, opened by the splash for a user who signed in on an earlier start: home (device
 * location, its address and the home and work ETAs from the stand-in server), its ways on, the POI
 * panel of a favourite pin, a place liked on its map page pinned on return, trip detection. The
 * host's part only: the device, the permission answers, the map's GL surface, and Play services'
 * activity result.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static Entity place(String name, double lat, double lon) {
        Entity entity = new Entity();
        entity.name = name;
        entity.entityId = name.replace(' ', '_');
        entity.rooftopGeocode = new LatLon();
        entity.rooftopGeocode.lat = lat;
        entity.rooftopGeocode.lon = lon;
        entity.displayAddress = new Address();
        entity.displayAddress.city = "San Francisco";
        entity.displayAddress.state = "CA";
        return entity;
    }

    static void deviceAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, location);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * A user who signed in and synced on an earlier start (whose splash made the user database)
     * and allowed the phone permission then.
     */
    static void signedInEarlier() {
        UserCredentials credentials = new UserCredentials();
        credentials.credentialType = LoginType.SCOUT_PTN;
        credentials.key = AppStart.PHONE_NUMBER;
        SessionStore.instance.saveUserCredentials(credentials);
        SessionStore.instance.setLoginSuccessful(true);
        UserMarkerManager.instance.saveLastUpdateTime(System.currentTimeMillis());
        CloudUserService.INSTANCE.initDatabase();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The user launches the app: the splash opens the dashboard. */
    static DashboardFragmentActivity afterSplash() throws Exception {
        return afterSplash(new AppStart());
    }

    static DashboardFragmentActivity afterSplash(AppStart start) throws Exception {
        start.launch(3);
        assertEquals(DashboardFragmentActivity.class.getName(), start.screens.get(start.screens.size() - 1));
        // what the map's GL thread does once the window has a surface (Robolectric makes none)
        GLMapSurfaceView mapView = start.current.findViewById(R.id.commonMapSurfaceView);
        mapView.renderer.onSurfaceCreated(null, null);
        mapView.renderer.onSurfaceChanged(null, mapView.getWidth(), mapView.getHeight());
        return (DashboardFragmentActivity) start.current;
    }

    /** Runs the main looper until the check holds, giving the requests' threads time. */
    static boolean until(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheLocationItsAddressAndTheHomeAndWorkEtas() throws Exception {
        signedInEarlier();
        deviceAt(37.7707, -122.4331);
        AddressCache.instance.setHomeEntity(place("Home", 37.795, -122.3975));
        AddressCache.instance.setWorkEntity(place("Work", 37.783, -122.405));
        DashboardFragmentActivity dashboard = afterSplash();

        assertTrue(until(() -> text(dashboard, R.id.dashboard0CurrentAddress).length() > 0
                && text(dashboard, R.id.dashboard0HomeEta).endsWith("min") && text(dashboard, R.id.dashboard0WorkEta).endsWith("min")));
        GLMapSurfaceView mapView = dashboard.findViewById(R.id.commonMapSurfaceView);
        // the map centres on the device, with the home and work pins
        assertTrue(until(() -> Math.abs(mapView.getCameraLocation().getLatitude() - 37.7707) < 1e-6
                && Math.abs(mapView.getCameraLocation().getLongitude() + 122.4331) < 1e-6));
        assertTrue(until(() -> mapView.getAnnotations().contains(dashboard.homeAnnotation)
                && mapView.getAnnotations().contains(dashboard.workAnnotation)));
        List<String> routes = new ArrayList<>();
        List<String> rgc = new ArrayList<>();
        synchronized (StandInServer.requests) {
            for (StandInServer.Request request : StandInServer.requests) {
                if (request.path.startsWith("/maps/v4/directions")) {
                    routes.add(request.query.get("destination"));
                }
                if (request.path.startsWith("/entity/v4/rgc")) {
                    rgc.add(request.query.get("location"));
                }
            }
        }
        // the stand-in's nearest address to the device
        assertTrue(text(dashboard, R.id.dashboard0CurrentAddress), text(dashboard, R.id.dashboard0CurrentAddress).startsWith("125 1st St"));
        assertTrue(rgc.toString(), rgc.contains("37.7707,-122.4331"));
        // the ETAs are those of routes from there to the home and the work address
        assertTrue(routes.toString(), routes.contains("37.795,-122.3975") && routes.contains("37.783,-122.405"));
    }

    /** The device has a location, a speech recognition service, and the microphone is allowed. */
    static void deviceWithVoice() throws Exception {
        deviceAt(37.7707, -122.4331);
        Application app = RuntimeEnvironment.getApplication();
        ComponentName recognizer = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** What the display's frames do for a view that animates (Robolectric draws none): its scroll runs to its end. */
    public static void frames(View view) {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that a tap on the view starts. */
    static Intent tap(Activity activity, int id) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop the earlier starts
        }
        AppStart.click(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen that a tap on the view opens, shown with the intent the app built. */
    static String opens(Activity activity, int id) throws Exception {
        Intent started = tap(activity, id);
        if (started == null) {
            return null;
        }
        AppStart start = new AppStart();
        start.current = activity;
        return start.open(started).getClass().getName();
    }

    @Test
    public void eachWayOnOpensItsScreen() throws Exception {
        deviceWithVoice();
        signedInEarlier();
        AddressCache.instance.clearAll();
        AddressCache.instance.setHomeEntity(place("Home", 37.795, -122.3975)); // a work address is not set
        SessionStore.instance.putLong(SessionStore.SessionKey.k_dsrTrialTimes.name(), 0); // no voice search used yet
        DashboardFragmentActivity dashboard = afterSplash();
        assertEquals(OneboxActivity.class.getName(), opens(dashboard, R.id.commonOneboxTextView));
        assertEquals(DsrActivity.class.getName(), opens(dashboard, R.id.commonOneboxDsrButton));
        assertEquals(PlaceBoardFragmentActivity.class.getName(), opens(dashboard, R.id.dashboard0Places));
        assertEquals(AddressListActivity.class.getName(), opens(dashboard, R.id.dashboard0Favorites));
        assertEquals(AddressSetupActivity.class.getName(), opens(dashboard, R.id.dashboard0Work));
        // the place bar shows four entries at a time: its right arrow scrolls Recents in, the left one back
        HorizontalScrollView bar = dashboard.findViewById(R.id.dashboard0placeScrollView);
        View left = dashboard.findViewById(R.id.dashboard0LeftArrowContainer);
        View right = dashboard.findViewById(R.id.dashboard0RightArrowContainer);
        assertFalse(left.isShown());
        AppStart.click(right);
        frames(bar);
        assertTrue(bar.getScrollX() > 0 && left.isShown() && !right.isShown());
        assertEquals(AddressListActivity.class.getName(), opens(dashboard, R.id.dashboard0Recents));
        AppStart.click(left);
        frames(bar);
        assertTrue(bar.getScrollX() == 0 && !left.isShown() && right.isShown());
        // Profile and Settings are in the menu's drawer
        AppStart.click(dashboard.findViewById(R.id.dashboard0Menu));
        frames(dashboard.findViewById(R.id.dashboardDrawer));
        assertEquals(ProfileActivity.class.getName(), opens(dashboard, R.id.dashboard0Profile));
        assertEquals(ProfileActivity.class.getName(), opens(dashboard, R.id.dashboard0Settings));
        // the home that is set: route planning to it (only started: its screen waits on the main
        // thread for the map's GL surface, which Robolectric does not make)
        Intent home = tap(dashboard, R.id.dashboard0Home);
        assertEquals(RoutePlanningActivity.class.getName(), home.getComponent().getClassName());
    }

    /** An unpaid user has a few free voice searches (the offers the splash loads); past them voice search opens the upsell. */
    @Test
    public void voiceSearchPastItsFreeTrialsOpensTheUpsell() throws Exception {
        deviceWithVoice();
        signedInEarlier();
        DashboardFragmentActivity dashboard = afterSplash();
        long freeTrials = SubscriptionFlags.getInstance().dsrTrialLimit;
        assertTrue(freeTrials > 0);
        SessionStore.instance.putLong(SessionStore.SessionKey.k_dsrTrialTimes.name(), freeTrials - 1);
        assertEquals(DsrActivity.class.getName(), tap(dashboard, R.id.commonOneboxDsrButton).getComponent().getClassName());
        assertEquals(UpSellOptionsActivity.class.getName(), tap(dashboard, R.id.commonOneboxDsrButton).getComponent().getClassName());
        assertEquals(freeTrials, SessionStore.instance.readLong(SessionStore.SessionKey.k_dsrTrialTimes.name()).longValue());
    }

    /** A finger's quick tap on the map where the map view shows the pin. */
    static void tapPin(GLMapSurfaceView mapView, GLMapAnnotation pin) {
        TouchPoint point = mapView.latLonToScreen(pin.position.lat, pin.position.lon);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    @Test
    public void aTapOnAFavouritePinOpensItsPoiPanel() throws Exception {
        deviceAt(37.7707, -122.4331);
        signedInEarlier();
        Entity coffee = place("Bean There Coffee", 37.7707, -122.433125);
        coffee.entityId = "P001"; // the stand-in's id of the place
        assertNotNull(UserMarkerManager.instance.addItemTo(coffee, null, RecentItemType.FAVORITE));
        DashboardFragmentActivity dashboard = afterSplash();
        GLMapSurfaceView mapView = dashboard.findViewById(R.id.commonMapSurfaceView);
        assertTrue(until(() -> !dashboard.favoriteAnnotations.isEmpty() && mapView.getAnnotations().contains(dashboard.favoriteAnnotations.get(0))));

        tapPin(mapView, dashboard.favoriteAnnotations.get(0));
        assertTrue(until(() -> dashboard.getSupportFragmentManager().findFragmentByTag("commonPoiFragmentTag") != null));
        PoiDetailFragment panel = (PoiDetailFragment) dashboard.getSupportFragmentManager().findFragmentByTag("commonPoiFragmentTag");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.commonMiniPoiContainer).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.bottomPanel).getVisibility());
        assertEquals("Bean There Coffee", panel.searchResult.getEntity().name);
        // the panel shows the place marked as a favourite, its reviews (the stand-in has none) and its weather
        List<String> shown = new ArrayList<>();
        until(() -> {
            shown.clear();
            AppStart.texts(dashboard.findViewById(R.id.commonMiniPoiContainer), shown);
            return shown.contains("Bean There Coffee") && shown.contains("No reviews yet") && shown.stream().anyMatch(t -> t.endsWith("\u00b0F"));
        });
        assertTrue(shown.toString(), shown.contains("Bean There Coffee") && shown.contains("No reviews yet") && shown.stream().anyMatch(t -> t.endsWith("\u00b0F")));
        assertTrue(dashboard.findViewById(R.id.placeDetail0Like).isSelected());
        // a place's panel has none of the current location's Favorite and Parking
        assertFalse(dashboard.findViewById(R.id.currentLocFavorite).isShown() || dashboard.findViewById(R.id.currentLocParking).isShown());
    }

    /**
     * A user with a favourite saved opens the dashboard: the map opens close in (zoom 0.5, below the
     * zoom 4 from which the dashboard recommends nothing) on the device and follows it; the user drags
     * it a little, which ends the following and asks for the recommendations around. Returns once
     * that search went out.
     */
    static DashboardFragmentActivity recommending() throws Exception {
        // what earlier tests' apps left in this sandbox: their requests, their dashboards listening
        // to the fixes, and the location updates (which the app stops in the background, where no
        // test sent it)
        StandInServer.requests.clear();
        LocationService.INSTANCE.listeners.clear();
        LocationService.INSTANCE.stop();
        deviceAt(37.7707, -122.4331);
        signedInEarlier();
        Entity coffee = place("Bean There Coffee", 37.7707, -122.433125);
        coffee.entityId = "P001";
        assertNotNull(UserMarkerManager.instance.addItemTo(coffee, null, RecentItemType.FAVORITE));
        DashboardFragmentActivity dashboard = afterSplash();
        GLMapSurfaceView mapView = dashboard.findViewById(R.id.commonMapSurfaceView);
        // the GPS's next fix (the map centres on it again and looks up its address), then the user
        // drags the map a little (it stays close in, below zoom 4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        deviceAt(37.7707, -122.4331);
        assertTrue(until(() -> {
            synchronized (StandInServer.requests) {
                return StandInServer.requests.stream().filter(r -> r.path.startsWith("/entity/v4/rgc")).count() == 2;
            }
        }));
        long now = SystemClock.uptimeMillis();
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + 20, y + 20, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + 40, y + 40, 0));
        assertTrue(until(() -> recommendationSearches().size() == 1));
        return dashboard;
    }

    static List<StandInServer.Request> recommendationSearches() {
        List<StandInServer.Request> searches = new ArrayList<>();
        for (StandInServer.Request request : StandInServer.requests) {
            if ("recommendation".equals(request.query.get("intent"))) {
                searches.add(request);
            }
        }
        return searches;
    }

    static double[] latLon(String location) {
        String[] parts = location.split(",");
        return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    static float meters(double[] from, double[] to) {
        float[] distance = new float[1];
        Location.distanceBetween(from[0], from[1], to[0], to[1], distance);
        return distance[0];
    }

    /**
     * The recommendations ask for the map as shown (around its centre, as far as its corners and not
     * beyond across it), and their pins spread over it.
     */
    @Test
    public void theRecommendationSearchAsksForTheMapAsShown() throws Exception {
        GLMapSurfaceView mapView = recommending().findViewById(R.id.commonMapSurfaceView);
        StandInServer.Request search = recommendationSearches().get(0);
        double[] corner = mapView.screenToLatLon(0, 0);
        double[] centre = mapView.screenToLatLon(mapView.getWidth() / 2, mapView.getHeight() / 2);
        double[] across = mapView.screenToLatLon(mapView.getWidth(), mapView.getHeight());
        assertTrue(search.query.toString(), meters(centre, latLon(search.query.get("location"))) < 1);
        int radius = Integer.parseInt(search.query.get("f.radius"));
        assertTrue(search.query.toString(), radius >= meters(centre, corner) && radius <= meters(corner, across));
        // the two nearest pins, Bean There Coffee and Ash Avenue Parking (163 m apart), stand apart
        // by more than the 20 px that tell a drag from a tap
        List<TouchPoint> pins = new ArrayList<>();
        assertTrue(until(() -> {
            pins.clear();
            // a copy: the GL thread adds the pins meanwhile
            for (GLMapAnnotation pin : new ArrayList<>(mapView.getAnnotations())) {
                if (pin instanceof GLMapDashboardPOIAnnotation && ((GLMapDashboardPOIAnnotation) pin).isRecommendation()) {
                    pins.add(mapView.latLonToScreen(pin.position.lat, pin.position.lon));
                }
            }
            return pins.size() > 1;
        }));
        assertTrue(Math.hypot(pins.get(0).x - pins.get(1).x, pins.get(0).y - pins.get(1).y) > 20);
    }

    /** A drag moves the map with the finger and asks for the recommendations of the new area. */
    @Test
    public void aDragMovesTheMapAndBringsRecommendationsForTheNewArea() throws Exception {
        GLMapSurfaceView mapView = recommending().findViewById(R.id.commonMapSurfaceView);
        int x = mapView.getWidth() / 2;
        int y = mapView.getHeight() / 2;
        int dx = mapView.getWidth() / 3;
        double[] west = mapView.screenToLatLon(x - dx, y);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        // the map follows the finger: the place a third of the map west of the centre comes to the centre
        assertTrue(until(() -> meters(west, mapView.screenToLatLon(x, y)) < 1));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        assertTrue(until(() -> recommendationSearches().size() == 2));
        assertTrue(meters(west, latLon(recommendationSearches().get(1).query.get("location"))) < 1);
    }

    /**
     * With a favourite saved, the dashboard's map (opened close in, below zoom 4) shows the places
     * around as recommendation pins, nearest first, with no network error; a tap on one opens its panel.
     */
    @Test
    public void aFavouriteBringsRecommendationPinsThatOpenTheirPanel() throws Exception {
        DashboardFragmentActivity dashboard = recommending();
        GLMapSurfaceView mapView = dashboard.findViewById(R.id.commonMapSurfaceView);
        List<GLMapDashboardPOIAnnotation> pins = new ArrayList<>();
        assertTrue(until(() -> {
            pins.clear();
            for (GLMapAnnotation annotation : new ArrayList<>(mapView.getAnnotations())) {
                if (annotation instanceof GLMapDashboardPOIAnnotation && ((GLMapDashboardPOIAnnotation) annotation).isRecommendation()) {
                    pins.add((GLMapDashboardPOIAnnotation) annotation);
                }
            }
            return pins.size() > 1;
        }));
        assertFalse(ShadowToast.showedToast(dashboard.getString(R.string.commonNetworkException)));
        assertEquals("Bean There Coffee", pins.get(0).searchResult.getEntity().name);

        // a tap on another pin, Ash Avenue Parking's
        GLMapDashboardPOIAnnotation parking = pins.stream().filter(pin -> "Ash Avenue Parking".equals(pin.searchResult.getEntity().name)).findFirst().get();
        tapPin(mapView, parking);
        assertTrue(until(() -> dashboard.getSupportFragmentManager().findFragmentByTag("commonPoiFragmentTag") != null));
        String name = parking.searchResult.getEntity().name;
        List<String> shown = new ArrayList<>();
        AppStart.texts(dashboard.findViewById(R.id.commonMiniPoiContainer), shown);
        assertTrue(shown.toString(), shown.contains(name));
        // its detail: the description and today's hours of Ash Avenue Parking, open all day
        assertTrue(until(() -> {
            shown.clear();
            AppStart.texts(dashboard.findViewById(R.id.commonMiniPoiContainer), shown);
            return shown.contains("Open-air lot on 1st St; pay at the machine by the entrance.");
        }));
        assertTrue(shown.toString(), shown.contains(dashboard.getString(R.string.allDay)));
    }

    /** The current location's panel, opened from its address, shows its Favorite and Parking. */
    @Test
    public void theCurrentLocationPanelShowsFavoriteAndParking() throws Exception {
        deviceAt(37.7707, -122.4331);
        signedInEarlier();
        DashboardFragmentActivity dashboard = afterSplash();
        assertTrue(until(() -> text(dashboard, R.id.dashboard0CurrentAddress).length() > 0));
        AppStart.click(dashboard.findViewById(R.id.dashboard0CurrentAddress));
        assertTrue(until(() -> dashboard.findViewById(R.id.currentLocParking).isShown()));
        AppStart.assertSeen(dashboard.findViewById(R.id.currentLocFavorite));
        AppStart.assertSeen(dashboard.findViewById(R.id.currentLocParking));
    }

    @Test
    public void aPlaceLikedOnItsMapPageIsPinnedOnReturn() throws Exception {
        deviceAt(37.7707, -122.4331);
        signedInEarlier();
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = afterSplash(start);
        ActivityController<? extends Activity> home = start.controller;
        assertTrue(dashboard.favoriteAnnotations.isEmpty());

        // Places, the Coffee tile, the row of the nearest coffee place: its map page
        start.current = start.open(tap(dashboard, R.id.dashboard0Places));
        home.pause().stop();
        AppStart.click(PlaceBoardTest.tile(start.current.getWindow().getDecorView(), "Coffee"));
        start.current = start.open(start.follow(RuntimeEnvironment.getApplication()));
        ListView rows = start.current.findViewById(R.id.placeListListView);
        int[] row = {-1};
        assertTrue(until(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                Object item = rows.getAdapter().getItem(i);
                row[0] = item instanceof CommonSearchResult && "Bean There Coffee".equals(((CommonSearchResult) item).getEntity().name) ? i : row[0];
            }
            return row[0] >= 0;
        }));
        AppStart.clickRow(rows, row[0]);
        MapActivity map = (MapActivity) start.open(start.follow(RuntimeEnvironment.getApplication()));
        assertTrue(until(() -> map.miniPoiPager.getAdapter() != null && map.miniPoiPager.getAdapter().getCount() > 0));
        PlaceDetailFragment page = (PlaceDetailFragment) map.miniPoiPager.getAdapter()
                .instantiateItem(map.miniPoiPager, map.miniPoiPager.getCurrentItem());
        assertEquals("Bean There Coffee", page.searchResult.getEntity().name);

        // Like (the button the page shows with its word), then back to the dashboard: the place is a pin there
        List<String> like = new ArrayList<>();
        AppStart.texts(page.getView().findViewById(R.id.placeDetail0Like), like);
        assertEquals(List.of(map.getString(R.string.dashboardPoiFavorite)), like);
        PlaceBoardTest.reveal(page.getView().findViewById(R.id.placeDetail0Like));
        AppStart.click(page.getView().findViewById(R.id.placeDetail0Like));
        home.restart().resume();
        GLMapSurfaceView mapView = dashboard.findViewById(R.id.commonMapSurfaceView);
        assertTrue(until(() -> !dashboard.favoriteAnnotations.isEmpty() && mapView.getAnnotations().contains(dashboard.favoriteAnnotations.get(0))));
        assertEquals("Bean There Coffee", dashboard.favoriteAnnotations.get(0).searchResult.getEntity().name);
    }

    /** The user allows what the screen's last permission prompt asks for; returns that permission. */
    static String allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        return request.requestedPermissions[0];
    }

    @Test
    public void tripDetectionRecordsTheActivityThatPlayServicesReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signedInEarlier();
        DashboardFragmentActivity dashboard = afterSplash();

        // the user allows location, then activity recognition, when the dashboard asks
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, allow(dashboard));
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, allow(dashboard));
        assertTrue(until(() -> ActivityRecognitionClient.requestedIntent != null));
        assertEquals(3000L, ActivityRecognitionClient.requestedIntervalMillis);

        // the updates go to ARService; Play services starts it with a confident in-vehicle result
        assertEquals(ARService.class.getName(),
                shadowOf(ActivityRecognitionClient.requestedIntent).getSavedIntent().getComponent().getClassName());
        Intent update = new Intent(app, ARService.class);
        new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.IN_VEHICLE, 80)).putOn(update);
        Robolectric.buildService(ARService.class, update).create().get().onHandleIntent(update);
        assertEquals("in_vehicle", ARService.lastActivity);
        assertEquals(80, ARService.confidence);
        assertEquals(Integer.valueOf(DetectedActivity.IN_VEHICLE), ActivityRecognitionManager.recentSamples.getLast());
    }

    /**
     * Play services fills the update intent that trip detection handed it with its result and sends
     * it: ARService, started by that intent, records the activity.
     */
    @Test
    public void tripDetectionReadsTheResultThatPlayServicesSendsThroughItsIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signedInEarlier();
        DashboardFragmentActivity dashboard = afterSplash();
        allow(dashboard);
        allow(dashboard);
        assertTrue(until(() -> ActivityRecognitionClient.requestedIntent != null));

        Intent result = new Intent();
        new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.ON_BICYCLE, 75)).putOn(result);
        shadowOf(app).clearStartedServices();
        ActivityRecognitionClient.requestedIntent.send(app, 0, result);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ARService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ARService.class, started).create().get().onHandleIntent(started);
        assertEquals("on_bicycle", ARService.lastActivity);
        assertEquals(75, ARService.confidence);
    }
}
