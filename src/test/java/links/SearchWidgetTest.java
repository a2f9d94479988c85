package links;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.searchwidget.service.SearchWidgetService;
import com.fenvovel.searchwidget.android.SearchWidgetProviderFull;
import com.fenvovel.searchwidget.android.SearchWidgetProviderHalf;
import com.fenvovel.searchwidget.android.SearchWidgetProviderMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen search widget: three sizes drawn by the providers, buttons that open the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    @Test
    public void providersDrawTheirLayoutsAndButtonsOpenTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.instance.setLoginSuccessful(true); // the user signed in on an earlier start,
        ScoutApplication.splashShown = true;            // and the app is running
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int full = widgets.createWidgets(SearchWidgetProviderFull.class, R.layout.searchwidget_full, 1)[0];
        int half = widgets.createWidgets(SearchWidgetProviderHalf.class, R.layout.searchwidget_half, 1)[0];
        int mini = widgets.createWidgets(SearchWidgetProviderMini.class, R.layout.searchwidget_mini_cat, 1)[0];
        assertNotNull(widgets.getViewFor(full).findViewById(R.id.searchwidget_parking));
        assertNotNull(widgets.getViewFor(half).findViewById(R.id.searchwidget_work));
        assertNotNull(widgets.getViewFor(mini).findViewById(R.id.searchwidget_coffee));
        homeScreen(widgets.getViewFor(full), widgets.getViewFor(half), widgets.getViewFor(mini));

        // no home saved yet: the home button opens its setup; coffee lists coffee places
        assertEquals(AddressSetupActivity.class.getName(), tap(app, widgets.getViewFor(full).findViewById(R.id.searchwidget_home)));
        assertEquals(PlaceListActivity.class.getName(), tap(app, widgets.getViewFor(mini).findViewById(R.id.searchwidget_coffee)));
    }

    /** The home screen that hosts the widgets: a window of their own, one under the other. */
    static void homeScreen(View... widgets) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(home);
        screen.setOrientation(LinearLayout.VERTICAL);
        for (View widget : widgets) {
            screen.addView(widget);
        }
        home.setContentView(screen);
        AppStart.settle();
    }

    /** A button sends its command to the widget service, which opens the link screen; that one routes on. */
    static String tap(Application app, View button) throws Exception {
        shadowOf(app).clearStartedServices(); // what the screens opened before started
        AppStart.click(button);
        Intent command;
        do { // the app's other services (downloads, tracking) may start in between
            command = shadowOf(app).getNextStartedService();
        } while (!SearchWidgetService.class.getName().equals(command.getComponent().getClassName()));
        Robolectric.buildService(SearchWidgetService.class, command).create().startCommand(0, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        open.setClassName(app, app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        AppStart start = new AppStart();
        start.current = start.open(open);
        return start.follow(app).getComponent().getClassName();
    }
}
