package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.audio.AudioPlaybackManager;
import app.datastore.TripStore;
import app.navigation.json.JsonConverter;
import app.route.guidance.RouteTurnType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

import java.util.List;

import map.resource.job.TileStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route planning's drive starts the moving map and the guidance service, its time that of route planning; fixes along the route move the next turn, a tap on it replays it; the route list opens and closes, the voice search button shows, mute and Stop act. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceServiceTest {
    @Test
    public void driveFollowsTheRouteToArrival() throws Exception {
        Drive drive = new Drive();
        drive.plan(Drive.DESTINATION);
        // route planning's time of the drive: its free-flow time plus the traffic delay
        Drive.tap(drive.planner, R.id.drive);
        String planned = Drive.text(drive.planner, R.id.totalTime);
        GalbeRioActivity map = drive.go();
        // the route list starts closed: its button opens it, the area around it closes it
        View routeList = map.findViewById(R.id.galbeRio0RouteListContainer);
        assertFalse(routeList.isShown());
        Drive.tap(map, R.id.galbeRio0BottomRouteList);
        assertTrue(routeList.isShown());
        Drive.settle(5);
        Drive.tap(map, R.id.transparentViewForRouteList);
        Drive.settle(10);
        assertFalse(routeList.isShown());
        // the voice search button shows, enabled in en_US
        assertTrue(map.findViewById(R.id.galbeRio0IconMapDsr).isShown());
        assertTrue(map.findViewById(R.id.galbeRio0IconMapDsr).isEnabled());
        List<LatLon> points = Drive.points(drive.route());
        drive.fix(points.get(0).lat, points.get(0).lon);
        String firstTurn = drive.nextStreet();
        double before = drive.turnDistance();
        assertTrue(before > 0);
        assertNotEquals("Market and 2nd", firstTurn);
        // a tap on the turn panel replays the instruction
        long prompts = AudioPlaybackManager.instance.executor.getTaskCount();
        Drive.tap(map, R.id.galbeRio0TitleTurnContainer);
        Drive.settle(20);
        assertEquals(prompts + 1, AudioPlaybackManager.instance.executor.getTaskCount());
        // the bottom bar's mute is stored for the trip
        Drive.tap(map, R.id.galbeRio0BottomMute);
        assertTrue(TripStore.instance.isMuted());
        drive.fix(points.get(1).lat, points.get(1).lon);
        // a block on, with the traffic ahead in hand, the drive's own time (in its notification) is still the planned one
        assertEquals(planned, drive.notifiedTimeLeft());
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
        // Stop ends the drive and closes the moving map
        Drive.tap(map, R.id.galbeRio0Stop);
        assertTrue(map.isFinishing());
        // with the trip's map data use logged, its tile counting stops
        assertFalse(TileStats.Holder.instance.enabled);
    }

    /** The route as the position engine gets it: an edge's speed in the engine's fixed point, a long segment's length. */
    @Test
    public void theEngineGetsEdgeSpeedsAndLongSegmentLengths() throws Exception {
        Edge edge = new Edge();
        edge.speedLimitInKph = 50;
        // 50 km/h is 13.9 m/s, in tenths of the engine's unit of 1.113 m: 125
        assertEquals(125, JsonConverter.edgeToJson(edge).getInt("averageSpeed"));
        GuidanceSegment segment = new GuidanceSegment();
        segment.turnType = RouteTurnType.L2L_CONTINUE;
        segment.lengthInMeter = 300000;
        // 300 km in the engine's unit
        assertEquals(269495, JsonConverter.segmentToJson(segment).getLong("segmentLength"));
    }
}
