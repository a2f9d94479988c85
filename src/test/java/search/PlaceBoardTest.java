package search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Places board job: the dashboard's Places entry opens the board of primary_categories.json; a tap
 * on the Parking tile opens the place list with the parking places of stubs/data/places.json,
 * nearest first; the Gas Stations tile its gas stations, nearest first, the nearest in the fixed header.
 */
@RunWith(FreshAppRunner.class)
public class PlaceBoardTest
{
    @Test
    public void parkingAndGasTilesListTheirPlacesNearestFirst() throws Exception
    {
        StandInServer.start();
        // the user allows location when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        dashboard.findViewById(R.id.dashboard0Places).performClick();
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(start.current instanceof PlaceBoardFragmentActivity);
        Activity board = start.current;

        assertEquals(Arrays.asList("Ash Avenue Parking", "Market Street Garage", "Harbor Parking Lot"),
                listOf(start, board, "Parking", ".*(Parking|Garage).*", 3));
        StandInServer.Request search = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            search = request.path.equals("/entity/v4/search/json") ? request : search;
        }
        assertEquals("600", search.query.get("f.cat.list"));

        // back on the board, Gas Stations: the nearest station heads the list in its fixed header
        assertEquals(Arrays.asList("QuickFuel Gas", "Harbor Gas & Go", "Mission Fuel Stop", "Bay Petroleum"),
                listOf(start, board, "Gas Stations", "(?!Gas Stations).*(Gas|Fuel|Petroleum).*", 4));
        View header = start.current.findViewById(R.id.placeFixedHeaderViewId);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("QuickFuel Gas", ((TextView) header.findViewById(R.id.placeListFixedHeaderGasPOIName)).getText().toString());
    }

    /** Taps the board's tile and opens the list it starts; the names of its rows that match, once there are count. */
    static List<String> listOf(AppStart start, Activity board, String label, String names, int count) throws Exception
    {
        tile(board.getWindow().getDecorView(), label).performClick();
        Intent list = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(PlaceListActivity.class.getName(), list.getComponent().getClassName());
        start.current = start.open(list);
        ListView places = start.current.findViewById(R.id.placeListListView);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 50 && found.size() < count; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
            found.clear();
            for (String text : OneboxSearchTest.rowTexts(places))
            {
                if (text.matches(names))
                {
                    found.add(text);
                }
            }
        }
        return found;
    }

    /** The board tile whose label is the given text. */
    public static View tile(View view, String label)
    {
        if (view.getTag() instanceof Integer && view instanceof ViewGroup)
        {
            List<String> texts = new ArrayList<>();
            AppStart.texts(view, texts);
            if (texts.contains(label))
            {
                return view;
            }
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = tile(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
