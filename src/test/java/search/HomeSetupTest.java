package search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.datastore.AddressCache;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home setup job: the dashboard's Home entry (no home yet) opens the setup screen; its address box
 * opens the onebox, where "Market Inn" is searched; the one place found comes back to the setup
 * screen, Save makes it home, and the dashboard then shows it.
 */
@RunWith(FreshAppRunner.class)
public class HomeSetupTest
{
    /** The dashboard as the app opens it (the user allows location when asked). */
    static DashboardFragmentActivity dashboard() throws Exception
    {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
    }

    @Test
    public void homeSetThroughSetupIsWhatTheDashboardShows() throws Exception
    {
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = dashboard();
        TextView home = dashboard.findViewById(R.id.dashboard0HomeEta);
        assertEquals("Set up", home.getText().toString());
        AppStart.click(dashboard.findViewById(R.id.dashboard0Home));
        ShadowActivity.IntentForResult toSetup = shadowOf(dashboard).getNextStartedActivityForResult();
        start.current = start.open(toSetup.intent);
        AddressSetupActivity setup = (AddressSetupActivity) start.current;

        EditText box = setup.findViewById(R.id.commonFilterBoxTextView);
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowActivity.IntentForResult toOnebox = shadowOf(setup).getNextStartedActivityForResult();
        start.current = start.open(toOnebox.intent);
        OneboxActivity onebox = (OneboxActivity) start.current;
        EditText query = onebox.findViewById(R.id.commonFilterBoxTextView);
        query.setText("Market Inn");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 50 && !onebox.isFinishing(); i++)
        {
            Thread.sleep(100);
            AppStart.settle();
        }
        assertTrue("onebox returned a place", onebox.isFinishing());
        shadowOf(setup).receiveResult(toOnebox.intent, shadowOf(onebox).getResultCode(), shadowOf(onebox).getResultIntent());
        AppStart.settle();
        assertEquals("376 Market St, San Francisco, CA 94102", box.getText().toString());

        AppStart.click(setup.findViewById(R.id.setup));
        AppStart.settle();
        assertTrue(setup.isFinishing());
        assertEquals("Market Inn", AddressCache.instance.getHomeEntity().name);
        shadowOf(dashboard).receiveResult(toSetup.intent, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        for (int i = 0; i < 50 && !home.getText().toString().endsWith("min"); i++)
        {
            Thread.sleep(100);
            AppStart.settle();
        }
        // the dashboard shows the drive time to the new home, asked of the stand-in for Market Inn
        assertTrue(home.getText().toString(), home.getText().toString().endsWith("min"));
        String destination = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            destination = request.path.startsWith("/maps/v4/directions") ? request.query.get("destination") : destination;
        }
        assertEquals("37.7833,-122.414375", destination);
    }

    /** Work setup by a category: the onebox's "coffee" opens the place list for a pick; a search started from the list and left without a pick leaves the list open. */
    @Test
    public void listStaysOpenWhenItsSearchIsLeftWithoutAPick() throws Exception
    {
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = dashboard();
        AppStart.click(dashboard.findViewById(R.id.dashboard0Work));
        AddressSetupActivity setup = (AddressSetupActivity) start.open(shadowOf(dashboard).getNextStartedActivityForResult().intent);
        long now = SystemClock.uptimeMillis();
        setup.findViewById(R.id.commonFilterBoxTextView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        OneboxActivity onebox = (OneboxActivity) start.open(shadowOf(setup).getNextStartedActivityForResult().intent);
        EditText query = onebox.findViewById(R.id.commonFilterBoxTextView);
        query.setText("coffee");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowActivity.IntentForResult toList = null;
        for (int i = 0; i < 50 && toList == null; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
            toList = shadowOf(onebox).getNextStartedActivityForResult();
        }
        assertEquals(PlaceListActivity.class.getName(), toList.intent.getComponent().getClassName());
        PlaceListActivity list = (PlaceListActivity) start.open(toList.intent);

        AppStart.click(list.findViewById(R.id.commonOneboxTextView));
        ShadowActivity.IntentForResult toSearch = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OneboxActivity.class.getName(), toSearch.intent.getComponent().getClassName());
        shadowOf(list).receiveResult(toSearch.intent, Activity.RESULT_CANCELED, null);
        AppStart.settle();
        assertFalse(list.isFinishing());
    }
}
