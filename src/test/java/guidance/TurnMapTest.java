package guidance;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.turnmap.TurnMapActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Route planning's "Directions" opens the turn map, which pages through the route's turns. */
@RunWith(RobolectricTestRunner.class)
public class TurnMapTest {
    @Test
    public void theTurnMapPagesThroughTheTurns() throws Exception {
        Drive drive = new Drive();
        drive.plan(Drive.DESTINATION);
        AppStart.click(drive.planner.findViewById(R.id.routePlanningDirectionButton));
        Intent started = shadowOf(drive.planner).getNextStartedActivity();
        assertEquals(TurnMapActivity.class.getName(), started.getComponent().getClassName());
        TurnMapActivity turns = Robolectric.buildActivity(TurnMapActivity.class, started).setup().get();
        Drive.surfaceReady(turns);
        Drive.settle(20);
        ViewPager pager = turns.findViewById(R.id.directionMap0MiniTurnViewPager);
        int count = pager.getAdapter().getCount();
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            assertEquals(i, pager.getCurrentItem());
            assertEquals((i + 1) + " of " + count, Drive.text(turns, R.id.directionMapProgressTextView));
            // the first page shows the grey placeholder for the left arrow, the last one for the right arrow
            assertEquals(i > 0, turns.findViewById(R.id.directionMapLeftArrow).isShown());
            assertEquals(i == 0, turns.findViewById(R.id.directionMapLeftView).isShown());
            assertEquals(i < count - 1, turns.findViewById(R.id.directionMapRightArrow).isShown());
            assertEquals(i == count - 1, turns.findViewById(R.id.directionMapRightView).isShown());
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            pages.add(((TextView) page.findViewById(R.id.directionMap0TurnInfoViewPortrait)).getText().toString());
            if (i < count - 1) {
                AppStart.click(turns.findViewById(R.id.directionMapRightArrow));
                Drive.settle(5);
            }
        }
        // the left arrow steps back, and the right arrow is offered again
        AppStart.click(turns.findViewById(R.id.directionMapLeftArrow));
        Drive.settle(5);
        assertEquals(count - 2, pager.getCurrentItem());
        AppStart.assertSeen(turns.findViewById(R.id.directionMapRightArrow));
        // the start, then each turn onto the next road, then the destination
        assertEquals(TurnMapActivity.selectedRoute.paths.get(0).getSegments().size() + 1, count);
        assertTrue(count > 2);
        for (String turn : pages.subList(1, count - 1)) {
            assertTrue(turn, turn.matches("(Turn|Bear|Keep|Continue) .* Onto .*|Take The Exit .* To .*"));
        }
        assertEquals("Destination Market And 2nd Ahead", pages.get(count - 1));
    }
}
