package links;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import app.datastore.SessionStore;

import com.fenvovel.scout.module.applinks.shortcut.ShortcutActivity;
import com.fenvovel.scout.module.applinks.shortcut.ShortcutDriveActivity;
import com.fenvovel.scout.module.applinks.shortcut.ShortcutMapsActivity;
import com.fenvovel.scout.module.applinks.shortcut.ShortcutPlacesActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launcher shortcuts: each one is pinned by its create-shortcut screen and, tapped, opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    @Test
    public void eachShortcutOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.instance.setLoginSuccessful(true); // the user signed in on an earlier start
        assertEquals(DashboardFragmentActivity.class.getName(), tap(app, ShortcutDriveActivity.class));
        assertEquals(MapActivity.class.getName(), tap(app, ShortcutMapsActivity.class));
        assertEquals(PlaceBoardFragmentActivity.class.getName(), tap(app, ShortcutPlacesActivity.class));
    }

    /** The launcher asks the create-shortcut screen for a shortcut, pins it, and later launches its intent. */
    private static String tap(Application app, Class<? extends ShortcutActivity> creator) {
        Activity create = Robolectric.buildActivity(creator, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        Intent pinned = shadowOf(create).getResultIntent();
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().stream()
                .anyMatch(s -> s.getIntent().filterEquals(pinned)));
        Activity shortcut = Robolectric.buildActivity(ShortcutActivity.class, pinned).setup().get();
        AppStart.settle();
        Intent started = shadowOf(shortcut).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    /** A launcher that can't pin gets the shortcut to add as the result: its name and the intent it launches. */
    @Test
    public void aLauncherThatCannotPinGetsTheShortcutToAdd() {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.instance.setLoginSuccessful(true); // the user signed in on an earlier start
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        Activity create = Robolectric.buildActivity(ShortcutDriveActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        Intent result = shadowOf(create).getResultIntent();
        assertNotNull(result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertNotNull(launch);
        Activity shortcut = Robolectric.buildActivity(ShortcutDriveActivity.class, launch).setup().get();
        AppStart.settle();
        assertEquals(DashboardFragmentActivity.class.getName(), shadowOf(shortcut).getNextStartedActivity().getComponent().getClassName());
    }
}
