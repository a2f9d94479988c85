package search;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.airports.AirportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Airports job: the list shows the airports of the airports.json asset and narrows as the filter
 * box is typed into.
 */
@RunWith(RobolectricTestRunner.class)
public class AirportsFilterTest
{
    @Test
    public void filtersAsTyped() throws Exception
    {
        AirportsActivity activity = Robolectric.buildActivity(AirportsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.airportsListListView);
        waitForRows(list);
        int all = list.getAdapter().getCount();
        assertTrue("all airports listed", all >= 6);

        ((EditText) activity.findViewById(R.id.commonFilterBoxTextView)).setText("oakland");
        for (int i = 0; i < 40 && list.getAdapter().getCount() != 1; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
        }
        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.airport0ItemMainTextView);
        assertTrue(name.getText().toString().contains("Oakland"));
    }

    private static void waitForRows(ListView list) throws Exception
    {
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++)
        {
            Thread.sleep(100);
            AppStart.settle();
        }
    }
}
