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
import android.speech.RecognitionService;
import android.view.View;
import android.widget.TextView;

import app.cache.db.CloudUserService;
import app.dashboard.activity.ActivityRecognitionManager;
import app.dashboard.poidetail.PoiDetailFragment;
import app.datastore.AddressCache;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.model.type.LoginType;
import app.model.type.RecentItemType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dashboard.tripdetector.ARService;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.fenvovel.user.vo.UserCredentials;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import start.AppStart;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard, opened as the screens after the splash open it (launchFromActivity) for a user
 * who signed in earlier: home (device location, its address and the home and work ETAs from the
 * stand-in server), its ways on, the POI panel of a favourite pin, trip detection. The host's part
 * only: the device location, the permission answers, the map engine's tap callback and Play
 * services' activity result.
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
        AppStart start = new AppStart();
        start.launch(3);
        assertEquals(DashboardFragmentActivity.class.getName(), start.screens.get(start.screens.size() - 1));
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

    /** The next screen that a tap on the view opens. */
    static String opens(Activity activity, int id) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop the earlier starts
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void eachWayOnOpensItsScreen() throws Exception {
        deviceAt(37.7707, -122.4331);
        // a device with a speech recognition service; the microphone allowed
        Application app = RuntimeEnvironment.getApplication();
        ComponentName recognizer = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signedInEarlier();
        AddressCache.instance.clearAll();
        AddressCache.instance.setHomeEntity(place("Home", 37.795, -122.3975)); // a work address is not set
        DashboardFragmentActivity dashboard = afterSplash();
        assertEquals("com.fenvovel.scout.module.onebox.OneboxActivity", opens(dashboard, R.id.commonOneboxTextView));
        assertEquals("com.fenvovel.scout.module.dsr.DsrActivity", opens(dashboard, R.id.commonOneboxDsrButton));
        assertEquals("com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity", opens(dashboard, R.id.dashboard0Places));
        assertEquals("com.fenvovel.scout.module.address.list.AddressListActivity", opens(dashboard, R.id.dashboard0Favorites));
        assertEquals("com.fenvovel.scout.module.address.list.AddressListActivity", opens(dashboard, R.id.dashboard0Recents));
        assertEquals("com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity", opens(dashboard, R.id.dashboard0Home));
        assertEquals("com.fenvovel.scout.module.address.AddressSetupActivity", opens(dashboard, R.id.dashboard0Work));
        assertEquals("com.fenvovel.scout.module.preference.profile.ProfileActivity", opens(dashboard, R.id.dashboard0Profile));
        assertEquals("com.fenvovel.scout.module.preference.profile.ProfileActivity", opens(dashboard, R.id.dashboard0Settings));
    }

    @Test
    public void aTapOnAFavouritePinOpensItsPoiPanel() throws Exception {
        deviceAt(37.7707, -122.4331);
        signedInEarlier();
        assertNotNull(UserMarkerManager.instance.addItemTo(place("Bean There Coffee", 37.7707, -122.433125), null, RecentItemType.FAVORITE));
        DashboardFragmentActivity dashboard = afterSplash();
        assertTrue(until(() -> !dashboard.favoriteAnnotations.isEmpty()));

        // what the map engine reports for a tap on the pin
        dashboard.onAnnotationTap(GLMapAnnotation.TouchEvent.click, null, dashboard.favoriteAnnotations.get(0));
        assertTrue(until(() -> dashboard.getSupportFragmentManager().findFragmentByTag("commonPoiFragmentTag") != null));
        PoiDetailFragment panel = (PoiDetailFragment) dashboard.getSupportFragmentManager().findFragmentByTag("commonPoiFragmentTag");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.commonMiniPoiContainer).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.bottomPanel).getVisibility());
        assertEquals("Bean There Coffee", panel.searchResult.getEntity().name);
    }

    @Test
    public void tripDetectionRecordsTheActivityThatPlayServicesReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signedInEarlier();
        DashboardFragmentActivity dashboard = afterSplash();

        // the user allows location and activity recognition when the dashboard asks
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        dashboard.onRequestPermissionsResult(9002, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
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
}
