package search;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import app.onebox.search.OneboxAddressFragment;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.ac.AddressCaptureListActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Address typing and address match: with no data connection the onebox asks for street and city;
 * "Market St" / "San Francisco" goes to the stand-in as an address query, its several matches are
 * listed on the multiple-matches screen, and the one picked is where the drive is planned to.
 */
@RunWith(FreshAppRunner.class)
public class AddressMatchTest
{
    /** The dashboard's search box with no data connection: the onebox that asks for street and city. */
    static OneboxActivity offlineOnebox(AppStart start, Application app) throws Exception
    {
        StandInServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(app, DashboardFragmentActivity.class)).setup().get();
        // the device loses its data connection
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_DISCONNECTED);
        AppStart.click(dashboard.findViewById(R.id.commonOneboxTextView));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        return (OneboxActivity) start.current;
    }

    @Test
    public void typedAddressMatchesArePickedFrom() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        AppStart start = new AppStart();
        OneboxActivity onebox = offlineOnebox(start, app);
        ActivityController<? extends Activity> oneboxController = start.controller;
        ((EditText) onebox.findViewById(R.id.oneboxStreetTextView)).setText("Market St");
        EditText city = onebox.findViewById(R.id.oneboxCityTextView);
        city.setText("San Francisco");
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent matches = start.follow(app);
        assertEquals(AddressCaptureListActivity.class.getName(), matches.getComponent().getClassName());
        StandInServer.Request search = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            search = request.path.equals("/entity/v4/search/json") ? request : search;
        }
        assertTrue(search.query.get("query"), search.query.get("query").contains("address_search_query"));
        ShadowActivity.IntentForResult forResult = shadowOf(onebox).getNextStartedActivityForResult();
        start.current = start.open(matches);
        ListView list = start.current.findViewById(R.id.addressCaptureListView);
        List<String> rows = OneboxSearchTest.rowTexts(list);
        assertTrue(rows.toString(), rows.size() > 1);
        int picked = rows.indexOf("325 Market St, San Francisco, CA 94102");
        assertTrue(rows.toString(), picked >= 0);
        AppStart.clickRow(list, picked);
        assertTrue(start.current.isFinishing());

        shadowOf(onebox).receiveResult(forResult.intent, shadowOf(start.current).getResultCode(), shadowOf(start.current).getResultIntent());
        Intent plan = shadowOf(onebox).getNextStartedActivity();
        assertEquals(RoutePlanningActivity.class.getName(), plan.getComponent().getClassName());
        Entity dest = plan.getParcelableExtra(RoutePlanningActivity.ExtraKey.dest.name());
        assertEquals("325 Market St, San Francisco, CA 94102", AppUtils.formatFullAddress(dest.displayAddress));
        // the search screen is destroyed (the search fragment, detached offline, has no queue): the address queue stops
        OneboxAddressFragment address = (OneboxAddressFragment) onebox.getSupportFragmentManager().findFragmentByTag("address_fragment");
        oneboxController.destroy();
        assertTrue(address.suggestionController.stopped);
    }

    @Test
    public void theStreetsClearButtonEmptiesItForTheNextAddress() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        AppStart start = new AppStart();
        OneboxActivity onebox = offlineOnebox(start, app);
        EditText street = onebox.findViewById(R.id.oneboxStreetTextView);
        street.setText("Mission St");
        View clear = onebox.findViewById(R.id.oneboxStreetClearButton);
        for (int i = 0; i < 50 && clear.getVisibility() != View.VISIBLE; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
        }
        assertEquals(View.VISIBLE, clear.getVisibility());
        AppStart.click(clear);
        assertEquals("", street.getText().toString());

        street.append("Market St");
        EditText city = onebox.findViewById(R.id.oneboxCityTextView);
        city.setText("San Francisco");
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(AddressCaptureListActivity.class.getName(), start.follow(app).getComponent().getClassName());
        StandInServer.Request search = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            search = request.path.equals("/entity/v4/search/json") ? request : search;
        }
        String query = search.query.get("query");
        assertTrue(query, query.contains("Market St") && query.contains("San Francisco") && !query.contains("Mission"));
    }
}
