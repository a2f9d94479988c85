package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.datastore.SessionPreferences;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import start.AppStart;

/** On the moving map, a keyboard search and then parking each show their results; "cancel results" brings the bottom bar back, a map tap Stop. */
@RunWith(RobolectricTestRunner.class)
public class MovingMapSearchTest {
    @Test
    public void twoSearchesInARowBothShowTheirResults() throws Exception {
        Drive drive = new Drive();
        GalbeRioActivity map = drive.drive(Drive.place("Bay Grocery", 37.7947, -122.41625));
        // the keyboard opens the search box for a result; "coffee" comes back to the moving map
        Drive.tap(map, R.id.galbeRio0Keyboard);
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        OneboxActivity box = Robolectric.buildActivity(OneboxActivity.class, search.intent).setup().get();
        EditText text = box.findViewById(R.id.commonFilterBoxTextView);
        text.setText("coffee");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 100 && !box.isFinishing(); i++) {
            Drive.settle(2);
        }
        shadowOf(map).receiveResult(search.intent, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        assertEquals("Bean There Coffee", drive.results().get(0));
        // "Search results" reads on the bottom bar by day and by night (contrast of 3 or more)
        AppStart.assertSeen(map.findViewById(R.id.resultsFor));
        int label = ((TextView) map.findViewById(R.id.resultsFor)).getCurrentTextColor();
        for (int bar : new int[] {R.color.galbeRio0BottomBackgroundColor, R.color.galbeRio0NightBackground}) {
            float a = Color.luminance(label) + 0.05f, b = Color.luminance(map.getColor(bar)) + 0.05f;
            assertTrue(Math.max(a, b) / Math.min(a, b) >= 3);
        }
        Drive.tap(map, R.id.galbeRio0CancelResults);
        Drive.settle(10);
        assertTrue(map.findViewById(R.id.galbeRio0BottomBarPortrait).isShown());

        // then parking, searched along the route to the destination
        Drive.tap(map, R.id.galbeRio0BottomParking);
        assertEquals("Harbor Parking Lot", drive.results().get(0));
        Drive.tap(map, R.id.galbeRio0CancelResults);
        Drive.settle(10);
        assertTrue(map.findViewById(R.id.galbeRio0BottomBarPortrait).isShown());

        // Stop, hidden while the results showed, comes back with a tap on the map and ends the trip
        assertFalse(map.findViewById(R.id.galbeRio0Stop).isShown());
        Drive.tapMap(map);
        // the map hands the tap to its GL thread, which answers on the main thread; a tap whose lift
        // comes over 350 ms after its touch (a loaded machine) is no click, and is tapped again
        for (int i = 1; i <= 100 && !map.findViewById(R.id.galbeRio0Stop).isShown(); i++) {
            Drive.settle(1);
            if (i % 20 == 0) {
                Drive.tapMap(map);
            }
        }
        Drive.tap(map, R.id.galbeRio0Stop);
        assertTrue(map.isFinishing());
        // the trip's end drops the id of its searches
        assertNull(SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID));
    }
}
