package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppStart;

/** A place search (the dashboard's Places board, Parking) asks the ads stand-in for sponsored and organic ads; it has none: the organic results show. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static View tile(View view, String label) {
        if (view.getTag() instanceof Integer && view instanceof ViewGroup) {
            List<String> texts = new ArrayList<>();
            AppStart.texts(view, texts);
            if (texts.contains(label)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean asked(String path) {
        synchronized (StandInServer.requests) {
            return StandInServer.requests.stream().anyMatch(r -> r.path.startsWith(path));
        }
    }

    @Test
    public void placeSearchAsksForAdsAndShowsOrganicResults() throws Exception {
        StandInServer.start();
        StandInServer.requests.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        AppStart.click(dashboard.findViewById(R.id.dashboard0Places));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        AppStart.click(tile(start.current.getWindow().getDecorView(), "Parking"));
        Intent list = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(PlaceListActivity.class.getName(), list.getComponent().getClassName());
        start.current = start.open(list);
        ListView places = start.current.findViewById(R.id.placeListListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50 && !(asked("/ads/v1/organic") && asked("/ads/v1/search") && String.valueOf(rows).contains("Harbor Parking Lot")); i++) {
            Thread.sleep(100);
            AppStart.settle();
            rows.clear();
            for (int row = 0; row < places.getAdapter().getCount(); row++) {
                AppStart.texts(places.getAdapter().getView(row, null, places), rows);
            }
        }
        // the results' ids go to the ads service (organic ads); it has none for them
        assertTrue(asked("/ads/v1/organic"));
        // the first page also asks for sponsored ads for the query as the search service read it
        assertTrue(asked("/ads/v1/search"));
        String shown = String.valueOf(rows);
        assertTrue(shown, shown.contains("Ash Avenue Parking") && shown.contains("Market Street Garage") && shown.contains("Harbor Parking Lot"));
        assertTrue(shown, !shown.toLowerCase().contains("sponsored"));
    }
}
