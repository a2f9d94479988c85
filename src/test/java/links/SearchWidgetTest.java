package links;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.searchwidget.service.SearchWidgetService;
import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;
import com.fenvovel.searchwidget.android.SearchWidgetProviderFull;
import com.fenvovel.searchwidget.android.SearchWidgetProviderHalf;
import com.fenvovel.searchwidget.android.SearchWidgetProviderMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen search widget: three sizes drawn by the providers, buttons that open the app. */
@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    @Test
    public void providersDrawTheirLayoutsAndButtonsOpenTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int full = widgets.createWidgets(SearchWidgetProviderFull.class, R.layout.searchwidget_full, 1)[0];
        int half = widgets.createWidgets(SearchWidgetProviderHalf.class, R.layout.searchwidget_half, 1)[0];
        int mini = widgets.createWidgets(SearchWidgetProviderMini.class, R.layout.searchwidget_mini_cat, 1)[0];
        assertNotNull(widgets.getViewFor(full).findViewById(R.id.searchwidget_parking));
        assertNotNull(widgets.getViewFor(half).findViewById(R.id.searchwidget_work));
        assertNotNull(widgets.getViewFor(mini).findViewById(R.id.searchwidget_coffee));

        // no home saved yet: the home button asks for its setup
        View home = widgets.getViewFor(full).findViewById(R.id.searchwidget_home);
        home.performClick();
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(SearchWidgetService.class.getName(), command.getComponent().getClassName());
        assertEquals(SearchWidgetCommand.CommandType.setupHome,
                ((SearchWidgetCommand) command.getParcelableExtra("command")).commandType);
        Robolectric.buildService(SearchWidgetService.class, command).create().startCommand(0, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("setupHome", open.getStringExtra("searchwidget_command"));
        assertEquals("19", open.getStringExtra("widgettype"));

        widgets.getViewFor(mini).findViewById(R.id.searchwidget_coffee).performClick();
        command = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SearchWidgetService.class, command).create().startCommand(0, 2);
        open = shadowOf(app).getNextStartedActivity();
        assertEquals("catSearch", open.getStringExtra("searchwidget_command"));
        assertEquals("Coffee", open.getStringExtra("cat"));
        assertEquals("20", open.getStringExtra("widgettype"));
        assertEquals("com.fenvovel.scout.module.applinks.searchwidget.SearchWidgetLinkActivity",
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }
}
