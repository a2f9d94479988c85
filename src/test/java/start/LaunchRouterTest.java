package start;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;
import com.fenvovel.searchwidget.android.SearchWidgetProviderFull;

import app.searchwidget.intent.SearchWidgetIntentSender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** App links that arrive while the app is not running wait in AppLinksStore; the splash hands them to LaunchRouter. */
@RunWith(FreshAppRunner.class)
public class LaunchRouterTest
{
    static final String SEARCH_LINK = "com.fenvovel.scout.module.applinks.searchwidget.SearchWidgetLinkActivity";
    static final String ONEBOX = "com.fenvovel.scout.module.onebox.OneboxActivity";

    @Test
    public void widgetSearchOnAColdStartOpensOneboxFromTheSplash() throws Exception
    {
        new AppStart().signIn();              // the user signed in on an earlier start
        ScoutApplication.splashShown = false; // and the app's process has ended since
        Application app = RuntimeEnvironment.getApplication();
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(SearchWidgetProviderFull.class, R.layout.searchwidget_full, 1)[0];

        // the widget's search box
        new SearchWidgetIntentSender().launch(new SearchWidgetCommand(widget, R.layout.searchwidget_full, 0,
                SearchWidgetCommand.CommandType.oneBoxSearch));
        Intent link = shadowOf(app).getNextStartedActivity();
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals(SEARCH_LINK, link.getComponent().getClassName());
        AppStart start = new AppStart();
        start.current = start.open(link);
        start.followUntil(ONEBOX);
        assertEquals(FirstRunTest.SPLASH, start.screens.get(1));
        assertEquals(ONEBOX, start.current.getClass().getName());
    }
}
