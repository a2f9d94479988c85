package voice;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import app.audio.AudioPlaybackManager;
import app.datastore.AddressCache;
import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/**
 * Voice search from the dashboard's mic button: the recognizer shadow hears the words, the speech
 * stand-in understands them, and the app opens what the command asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    DashboardFragmentActivity dashboard;
    final List<ActivityController<DsrActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // a device with a speech recognition service, audio and a location
        ComponentName recognizer = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getFilesDir().getAbsolutePath() + "/temp_media.audio"),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(37.7707);
        location.setLongitude(-122.4331);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        // signed in on an earlier start, home set up; the test, not the stand-in, makes the user paid
        SessionStore.instance.setLoginSuccessful(true);
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.DSR, true);
        Entity home = new Entity();
        home.name = "Home";
        home.entityId = "home-1";
        home.rooftopGeocode = new LatLon();
        home.rooftopGeocode.lat = 37.795;
        home.rooftopGeocode.lon = -122.3975;
        home.displayAddress = new Address();
        home.displayAddress.formattedAddress = "1 Ferry Building, San Francisco, CA";
        AddressCache.instance.setHomeEntity(home);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DashboardFragmentActivity.launchFromActivity(caller);
        dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopServer() {
        // the system takes the finished voice screens down (their prompt/listen cycle ends with them)
        for (ActivityController<DsrActivity> dsr : opened) {
            dsr.pause().stop().destroy();
        }
        AudioPlaybackManager.instance.cancelPlayback();
        StandInServer.stop();
    }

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

    /** Taps the mic on the dashboard and opens the voice screen it starts. */
    DsrActivity tapMic() {
        AppStart.click(dashboard.findViewById(R.id.commonOneboxDsrButton));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DsrActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DsrActivity> dsr = Robolectric.buildActivity(DsrActivity.class, intent).setup();
        opened.add(dsr);
        return dsr.get();
    }

    static void hear(String words) {
        Bundle results = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(words);
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, list);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void driveHomeOpensRoutePlanningToHome() throws Exception {
        DsrActivity dsr = tapMic();
        hear("drive home");

        Intent next = started(dsr);
        assertNotNull(next);
        assertEquals(RoutePlanningActivity.class.getName(), next.getComponent().getClassName());
        Entity dest = next.getParcelableExtra(RoutePlanningActivity.ExtraKey.dest.name());
        assertEquals("home-1", dest.entityId);
        assertTrue(until(() -> dsr.isFinishing()));
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.startsWith("/speech/v1/recognition")
                && "drive home".equals(r.query.get("text"))));
    }

    @Test
    public void takeMeToAPlaceLooksItUpAndPlansTheRoute() throws Exception {
        DsrActivity dsr = tapMic();
        hear("take me to Cedar Grill");

        Intent next = started(dsr);
        assertNotNull(next);
        assertEquals(RoutePlanningActivity.class.getName(), next.getComponent().getClassName());
        Entity dest = next.getParcelableExtra(RoutePlanningActivity.ExtraKey.dest.name());
        assertEquals("Cedar Grill", dest.name);
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.contains("search")
                && String.valueOf(r.query).toLowerCase().contains("cedar grill")));

        // a phrase that matches no command is still not understood
        DsrActivity again = tapMic();
        hear("purple elephants singing");
        TextView status = again.findViewById(R.id.dsrStatusView);
        assertTrue(until(() -> again.getString(R.string.dsrErrorTip).equals(status.getText().toString())));
    }

    @Test
    public void findCoffeeOpensTheResultList() throws Exception {
        DsrActivity dsr = tapMic();
        hear("find coffee");

        Intent next = started(dsr);
        assertNotNull(next);
        assertEquals(PlaceListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.contains("search")
                && String.valueOf(r.query).contains("coffee")));
    }

    @Test
    public void cancelEndsThePromptAndListening() throws Exception {
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DsrActivity dsr = tapMic();
        // the start prompt plays, then the user taps Cancel
        assertTrue(until(() -> !players.isEmpty()));
        AppStart.click(dsr.findViewById(R.id.dsrCancelButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dsr.isFinishing());
        int played = players.size();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();

        // for 3 s after the screen closed, no prompt plays and no recognizer starts
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(played, players.size());
        assertSame(recognizer, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNull(dsr.speechRecognizer);
    }

    @Test
    public void noMatchShowsTheTipAndNetworkErrorEnds() throws Exception {
        DsrActivity dsr = tapMic();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dsr.getString(R.string.dsrErrorTip), ((TextView) dsr.findViewById(R.id.dsrStatusView)).getText().toString());
        assertTrue(!dsr.isFinishing());

        DsrActivity again = tapMic();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        until(() -> again.isFinishing());
        assertEquals(again.getString(R.string.dsrNetworkError), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
