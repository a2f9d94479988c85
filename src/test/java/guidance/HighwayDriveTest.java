package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.datastore.SessionStore;
import app.datastore.TripStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppStart;

/** A drive that takes Bay Highway shows its entry, the exit by its sign with the lanes before it, and the side of the street the destination is on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighwayDriveTest {
    @Test
    public void aHighwayDriveShowsItsEntryItsExitWithLanesAndTheDestinationsSide() throws Exception {
        Drive drive = new Drive();
        // from Ash Ave, north of Bay Highway, to beside Fir Ave, where the highway's exit 6 leads
        drive.originLat = 37.771;
        drive.originLon = -122.435;
        drive.plan(Drive.place("Fir and 1st", 37.7712, -122.3973));
        // the app's start (launcher, splash) applies the user's offer, whose TomTom map data has lanes;
        // that offer is the free one, so the test makes the user paid again
        new AppStart().launch(10);
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.NAVIGATION, true);
        Drive.tap(drive.planner, R.id.drive);
        GalbeRioActivity map = drive.go();
        // the route list's first row plays its swipe hint; the trip's stored destination stays
        Drive.tap(map, R.id.galbeRio0BottomRouteList);
        Drive.settle(5);
        assertTrue(TripStore.instance.getStore().map.containsKey(TripStore.TripKey.lastTripDestination.name()));
        Drive.tap(map, R.id.transparentViewForRouteList);
        Drive.settle(10);
        List<LatLon> points = Drive.points(drive.route());
        // on Ash Ave: the entry onto the highway, with its route number
        drive.fix(points.get(0).lat, points.get(0).lon);
        assertEquals("Bay Highway/US 101", drive.nextStreet());
        assertEquals(R.drawable.turn_icon_big_merge_left_unfocused, drive.turnIcon());
        // on the highway: the exit by its sign's label, its lane (the left one of three) lit
        drive.fix(points.get(3).lat, points.get(3).lon);
        assertEquals("Exit 6 - Fir Ave", drive.nextStreet());
        assertEquals(R.drawable.turn_icon_big_exit_left_unfocused, drive.turnIcon());
        LinearLayout lanes = map.findViewById(R.id.galbeRio0LaneAssistanceContainer);
        AppStart.assertSeen(lanes);
        assertEquals(3, lanes.getChildCount());
        assertEquals(R.drawable.nav_lane_assist_left_turn_focused, shadowOf(((ImageView) lanes.getChildAt(0)).getDrawable()).getCreatedFromResId());
        // at the end: the side of Fir Ave the destination is on
        LatLon last = points.get(points.size() - 1);
        drive.fix(last.lat, last.lon);
        AppStart.assertSeen(map.findViewById(R.id.galbeRio0SideOfStreetInfo));
        assertEquals(map.getString(R.string.destinationOnRight), Drive.text(map, R.id.galbeRio0SideOfStreetInfo));
    }
}
