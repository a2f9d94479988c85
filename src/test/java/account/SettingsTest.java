package account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.audio.AudioPlaybackManager;
import app.cache.db.DatabaseInitializer;
import app.cache.db.UserServiceManager;
import app.datastore.SessionStore;
import app.datastore.UserSettings;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.preference.about.AboutActivity;
import com.fenvovel.scout.module.preference.help.HelpActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.preference.profile.SwitchPreferenceActivity;
import com.fenvovel.user.vo.AcceptInvitationResponse;
import com.fenvovel.user.vo.Invitation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.server.StandInServer;

import dashboard.DashboardTest;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and settings: every screen opens from the dashboard's profile; a switch changed there is stored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static PreferenceFragment fragment(Activity profile) {
        return (PreferenceFragment) profile.getFragmentManager().findFragmentByTag("profileFragmentTag");
    }

    /** Taps the row with the given key; returns the screen it starts. */
    static Intent tap(Activity profile, int key) {
        PreferenceFragment fragment = fragment(profile);
        Preference row = fragment.findPreference(profile.getString(key));
        assertNotNull(profile.getString(key), row);
        row.performClick(fragment.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(profile).getNextStartedActivity();
    }

    /**
     * The dashboard's menu opens its drawer, Profile there starts the profile screen. The drawer slides
     * in over the display's frames (Robolectric draws none): its scroll runs frame by frame to its end.
     */
    public static void tapProfile(Activity dashboard) {
        AppStart.click(dashboard.findViewById(R.id.dashboard0Menu));
        DashboardTest.frames(dashboard.findViewById(R.id.dashboardDrawer));
        AppStart.click(dashboard.findViewById(R.id.dashboard0Profile));
    }

    static Activity openRow(Activity profile, int key, Class<?> screen) throws Exception {
        Intent intent = tap(profile, key);
        assertNotNull(profile.getString(key), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    @Test
    public void everySettingsScreenOpensFromTheProfileAndASwitchIsStored() throws Exception {
        StandInServer.start();
        SessionStore.instance.setLoginSuccessful(true);
        // the splash's load step of this start (SplashLoadTask) opens the user database
        ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DashboardFragmentActivity.launchFromActivity(caller);
        DashboardFragmentActivity dashboard = (DashboardFragmentActivity) open(shadowOf(caller).getNextStartedActivity());
        tapProfile(dashboard);
        Intent profileIntent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
        Activity profile = open(profileIntent);

        // settings: a switch changed on the screen is what UserSettings holds
        Activity settings = openRow(profile, R.string.profileKeySettingCategory, ProfileActivity.class);
        SwitchPreference favorites = (SwitchPreference) fragment(settings).findPreference(settings.getString(R.string.profileKeyFavOnMapSwitcher));
        boolean was = UserSettings.INSTANCE.isFavoritesLayerOn();
        assertEquals(was, favorites.isChecked());
        favorites.performClick(fragment(settings).getPreferenceScreen());
        assertEquals(!was, favorites.isChecked());
        assertEquals(!was, UserSettings.INSTANCE.isFavoritesLayerOn());

        Activity navigation = openRow(profile, R.string.profileKeyNavigationCategory, ProfileActivity.class);
        SwitchPreference speedAlerts = (SwitchPreference) fragment(navigation).findPreference(navigation.getString(R.string.profileKeyAudioSpeedAlerts));
        boolean alerts = speedAlerts.isChecked();
        speedAlerts.performClick(fragment(navigation).getPreferenceScreen());
        assertEquals(String.valueOf(!alerts), UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert));

        // voice prompts during calls: the switch shows the setting; off, then on again on the reopened screen, each is stored
        // and read back, and the playback manager's pending play is set to the opposite
        SwitchPreference duringCall = (SwitchPreference) fragment(navigation).findPreference(navigation.getString(R.string.profileKeyAudioDuringCall));
        assertEquals(UserSettings.INSTANCE.isAudioDuringCall(), duringCall.isChecked());
        for (int i = 0; i < 2; i++) {
            boolean on = !duringCall.isChecked();
            duringCall.performClick(fragment(navigation).getPreferenceScreen());
            assertEquals(on, UserSettings.INSTANCE.isAudioDuringCall());
            assertEquals(!on, AudioPlaybackManager.instance.playPending);
            navigation = openRow(profile, R.string.profileKeyNavigationCategory, ProfileActivity.class);
            duringCall = (SwitchPreference) fragment(navigation).findPreference(navigation.getString(R.string.profileKeyAudioDuringCall));
            assertEquals(on, duringCall.isChecked());
        }

        // lane assistance is offered for TomTom map data only (the offer's map source)
        SessionStore.instance.setSourceValue(SessionStore.SourceType.MapSource, "TomTom");
        Activity warnings = openRow(profile, R.string.profileKeyWarnings, SwitchPreferenceActivity.class);
        String lane = UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showLaneAssistance);
        AppStart.click(warnings.findViewById(R.id.laneAssistContainer));
        assertEquals(String.valueOf(!Boolean.valueOf(lane)), UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showLaneAssistance));
        // the speed-trap row shows the setting, on; a tap on its label stores it off
        ArrayList<View> speedTrap = new ArrayList<>();
        warnings.getWindow().getDecorView().findViewsWithText(speedTrap, warnings.getString(R.string.profileSpeedTrapLabel), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(((Switch) warnings.findViewById(R.id.speedTrapSwitch)).isChecked());
        AppStart.click(speedTrap.get(0));
        assertEquals("false", UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showSpeedTraps));

        openRow(profile, R.string.profileKeyArrow, ProfileActivity.class);
        openRow(profile, R.string.profileKeyFavOnMap, ProfileActivity.class);
        openRow(profile, R.string.profileKeySupportInfo, HelpActivity.class);
        Activity terms = openRow(profile, R.string.profileKeyTPA, ProfileActivity.class);

        // About shows the version (versionName 1.0.0: version 1.0, build 0)
        Activity about = openRow(terms, R.string.profileKeyAbout, AboutActivity.class);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        assertEquals("Build 0", ((TextView) about.findViewById(R.id.aboutBuildNumber)).getText().toString());
    }

    @Test
    public void acceptedInvitationIsWrittenAsJson() throws Exception {
        AcceptInvitationResponse response = new AcceptInvitationResponse();
        response.invitation = new Invitation();
        response.invitation.invitor = "ann";
        JSONObject sent = new JSONObject(response.toJsonPacket().toString());
        assertEquals("ann", sent.getJSONObject("invitation").getString("invitor"));
    }
}
