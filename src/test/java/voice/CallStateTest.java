package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import account.SettingsTest;

import app.audio.AudioPlaybackManager;
import app.audio.PlaybackCallback;
import app.audio.clips.AudioPreloader;

import callstate.CallStateMonitor;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

/**
 * The splash listens to the call state once the phone permission is given. With "voice prompts during calls" on (the
 * default) a prompt plays through a ringing call; switched off in the profile, a ringing call drops queued prompts.
 */
@RunWith(FreshAppRunner.class)
public class CallStateTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void ringingCallPlaysOrDropsPromptsAsTheProfileSwitchSays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getFilesDir().getAbsolutePath() + "/temp_media.audio"),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        AppStart start = new AppStart();
        start.launch(2);
        Activity splash = start.current;
        // Continue asks for the phone permissions; the user allows them
        AppStart.click(splash.findViewById(R.id.continueBtn));
        String[] permissions = {Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE};
        assertEquals(9003, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(permissions);
        splash.onRequestPermissionsResult(9003, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppStart.settle();

        // the dashboard applies "voice prompts during calls" (default: suspend, i.e. on): a prompt plays through a ringing call
        Map<String, List<PlaybackCallback.PlaybackStatus>> results = new ConcurrentHashMap<>();
        PlaybackCallback callback = (t, result) -> {
            results.computeIfAbsent(t, k -> new CopyOnWriteArrayList<>()).add(result.status);
            LockSupport.parkNanos(t.equals("first") ? 0 : 300_000_000L);
        };
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DashboardFragmentActivity.launchFromActivity(caller);
        ActivityController<DashboardFragmentActivity> dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        AppStart.settle();
        AudioPlaybackManager.instance.play(app, "on", AudioPreloader.createPreloadList(), callback);
        for (int i = 0; i < 100 && results.get("on") == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList(PlaybackCallback.PlaybackStatus.successful), results.get("on"));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        AppStart.settle();

        switchOffPromptsDuringCalls(dashboard);
        dropsQueuedPromptsWhileThePhoneRings(app, telephony);
    }

    /**
     * A later start (the app's process started again, the permission held) listens to the call state
     * too: with the switch off, a ringing call drops queued prompts as on the first run.
     */
    @Test
    public void aLaterStartDropsQueuedPromptsWhenThePhoneRings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getFilesDir().getAbsolutePath() + "/temp_media.audio"),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        AppStart first = new AppStart();
        first.signIn().onBackPressed();
        AppStart.settle();
        first.followUntil(DashboardFragmentActivity.class.getName());
        switchOffPromptsDuringCalls(first.controller);

        // the app's process ends, and its call-state registration with it; the launcher starts it again
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(CallStateMonitor.instance, PhoneStateListener.LISTEN_NONE);
        ScoutApplication.splashShown = false;
        AppStart again = new AppStart();
        again.launch(3);
        assertEquals(DashboardFragmentActivity.class.getName(), again.screens.get(2));
        dropsQueuedPromptsWhileThePhoneRings(app, telephony);
    }

    /** Profile → navigation → "voice prompts during calls" off, then back on the dashboard. */
    static void switchOffPromptsDuringCalls(ActivityController<? extends Activity> dashboard) {
        SettingsTest.tapProfile(dashboard.get());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(dashboard.get()).getNextStartedActivity()).setup().get();
        dashboard.pause().stop();
        PreferenceFragment rows = (PreferenceFragment) profile.getFragmentManager().findFragmentByTag("profileFragmentTag");
        rows.findPreference(profile.getString(R.string.profileKeyNavigationCategory)).performClick(rows.getPreferenceScreen());
        Activity navigation = Robolectric.buildActivity(ProfileActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        rows = (PreferenceFragment) navigation.getFragmentManager().findFragmentByTag("profileFragmentTag");
        SwitchPreference duringCall = (SwitchPreference) rows.findPreference(navigation.getString(R.string.profileKeyAudioDuringCall));
        assertTrue(duringCall.isChecked());
        duringCall.performClick(rows.getPreferenceScreen());
        navigation.finish();
        profile.finish();
        dashboard.restart().resume();
        AppStart.settle();
    }

    /**
     * Three prompts, the phone rings: the waiting two are dropped, none plays during the call, the
     * next plays after it.
     */
    static void dropsQueuedPromptsWhileThePhoneRings(Application app, TelephonyManager telephony) throws Exception {
        Map<String, List<PlaybackCallback.PlaybackStatus>> results = new ConcurrentHashMap<>();
        PlaybackCallback callback = (t, result) -> {
            results.computeIfAbsent(t, k -> new CopyOnWriteArrayList<>()).add(result.status);
            LockSupport.parkNanos(t.equals("first") ? 0 : 300_000_000L);
        };
        // three prompts: the first plays, two wait in the queue; each callback the app gets takes a moment
        for (String tag : new String[] {"first", "second", "third"}) {
            // a long first announcement (some 4 s), so that the others still wait when the phone rings
            List<TnAudioData> prompt = new ArrayList<>();
            for (int i = 0; i < (tag.equals("first") ? 30 : 1); i++) {
                prompt.addAll(AudioPreloader.createPreloadList());
            }
            AudioPlaybackManager.instance.play(app, tag, prompt, callback);
        }
        for (int i = 0; i < 100 && AudioPlaybackManager.instance.currentTask == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, AudioPlaybackManager.instance.executor.getQueue().size());

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        AppStart.settle();

        // the waiting prompts are dropped once, none of them started
        assertEquals(Arrays.asList(PlaybackCallback.PlaybackStatus.cancel), results.get("second"));
        assertEquals(Arrays.asList(PlaybackCallback.PlaybackStatus.cancel), results.get("third"));
        assertEquals(0, AudioPlaybackManager.instance.executor.getQueue().size());
        for (int i = 0; i < 100 && results.get("first") == null; i++) {
            Thread.sleep(20);
        }
        assertTrue(results.containsKey("first"));
        // a prompt during the call is not queued at all
        AudioPlaybackManager.instance.play(app, "during", AudioPreloader.createPreloadList(), callback);
        Thread.sleep(200);
        assertTrue(!results.containsKey("during"));
        assertEquals(null, AudioPlaybackManager.instance.currentTask);

        // the call ends: prompts play again
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        AppStart.settle();
        AudioPlaybackManager.instance.play(app, "after", AudioPreloader.createPreloadList(), callback);
        for (int i = 0; i < 100 && results.get("after") == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList(PlaybackCallback.PlaybackStatus.successful), results.get("after"));
    }
}
