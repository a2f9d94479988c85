package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.audio.AudioPlaybackManager;
import app.datastore.TripStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route planning's drive starts the moving map and the guidance service; fixes along the route move the next turn, a tap on it replays it; mute and Stop act. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceServiceTest {
    @Test
    public void driveFollowsTheRouteToArrival() throws Exception {
        Drive drive = new Drive();
        GalbeRioActivity map = drive.drive(Drive.DESTINATION);
        List<LatLon> points = Drive.points(drive.route());
        drive.fix(points.get(0).lat, points.get(0).lon);
        String firstTurn = drive.nextStreet();
        double before = drive.turnDistance();
        assertTrue(before > 0);
        assertNotEquals("Market and 2nd", firstTurn);
        // a tap on the turn panel replays the instruction
        long prompts = AudioPlaybackManager.instance.executor.getTaskCount();
        map.findViewById(R.id.galbeRio0TitleTurnContainer).performClick();
        Drive.settle(20);
        assertEquals(prompts + 1, AudioPlaybackManager.instance.executor.getTaskCount());
        drive.fix(points.get(1).lat, points.get(1).lon);
        // along the road the turn comes nearer, after it the next instruction is the destination
        assertEquals(firstTurn, drive.nextStreet());
        assertTrue(drive.turnDistance() < before);
        for (LatLon point : points.subList(2, points.size() - 1)) {
            drive.fix(point.lat, point.lon);
        }
        assertEquals("Market and 2nd", drive.nextStreet());
        assertFalse(map.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isArrived.name(), false));
        LatLon last = points.get(points.size() - 1);
        drive.fix(last.lat, last.lon);
        assertEquals(0, drive.turnDistance(), 0);
        assertTrue(map.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isArrived.name(), false));
        // the bottom bar's mute is stored for the trip; Stop ends the drive and closes the moving map
        map.findViewById(R.id.galbeRio0BottomMute).performClick();
        assertTrue(TripStore.instance.isMuted());
        map.findViewById(R.id.galbeRio0Stop).performClick();
        assertTrue(map.isFinishing());
    }
}
