package account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;

import app.cache.db.DatabaseInitializer;
import app.cache.db.UserServiceManager;
import app.datastore.UserSettings;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.service.fileDownload.FileDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car icon: a model not on the phone is downloaded from the resource service, then becomes the car icon. */
@RunWith(RobolectricTestRunner.class)
public class CarIconTest {

    @Test
    public void aChosenCarIsDownloadedAndBecomesTheIcon() throws Exception {
        StandInServer.start();
        // the splash's load step of this start (SplashLoadTask) opens the user database
        ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfile(caller, R.xml.profile, "Profile");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        PreferenceFragment menu = (PreferenceFragment) profile.getFragmentManager().findFragmentByTag("profileFragmentTag");
        menu.findPreference(profile.getString(R.string.profileKeyArrow)).performClick(menu.getPreferenceScreen());
        Activity cars = Robolectric.buildActivity(ProfileActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        PreferenceFragment carRows = (PreferenceFragment) cars.getFragmentManager().findFragmentByTag("profileFragmentTag");

        carRows.findPreference("sportsCar").performClick(carRows.getPreferenceScreen());
        Intent download = null;
        for (int i = 0; i < 100 && download == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (FileDownloaderService.class.getName().equals(started.getComponent().getClassName())) {
                    download = started;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(download);
        Robolectric.buildService(FileDownloaderService.class, download).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !"sportsCar".equals(UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_carIcon)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        boolean fetched = false;
        for (StandInServer.Request request : StandInServer.requests) {
            fetched |= request.path.endsWith("/app/carMod/sportsCar.mod");
        }
        assertTrue(fetched);
        assertEquals("sportsCar", UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_carIcon));
    }

    /** The car picker shows each group and car once, also after the screen comes back from another one. */
    @Test
    public void theCarRowsStayOnceWhenThePickerComesBack() throws Exception {
        StandInServer.start();
        ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfile(caller, R.xml.profile, "Profile");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        PreferenceFragment menu = (PreferenceFragment) profile.getFragmentManager().findFragmentByTag("profileFragmentTag");
        menu.findPreference(profile.getString(R.string.profileKeyArrow)).performClick(menu.getPreferenceScreen());
        ActivityController<ProfileActivity> cars = Robolectric.buildActivity(ProfileActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        PreferenceFragment carRows = (PreferenceFragment) cars.get().getFragmentManager().findFragmentByTag("profileFragmentTag");
        int groups = carRows.getPreferenceScreen().getPreferenceCount();
        assertTrue(groups > 0);

        // the user opens another screen and comes back
        cars.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(groups, carRows.getPreferenceScreen().getPreferenceCount());
    }
}
