package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Route;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A fix well off the route makes the app ask the stand-in for a new route, which the moving map shows. */
@RunWith(RobolectricTestRunner.class)
public class RerouteTest {
    @Test
    public void aFixWellOffTheRouteBringsANewRoute() throws Exception {
        Drive drive = new Drive();
        drive.drive(Drive.DESTINATION);
        Route route = drive.route();
        List<LatLon> points = Drive.points(route);
        drive.fix(points.get(0).lat, points.get(0).lon);
        drive.fix(points.get(1).lat, points.get(1).lon);
        // the drive takes its time: the engine asks for a new route only 5 s (device clock) into the trip
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // a grid corner well away from the route
        double[] off = null;
        double farthest = 0;
        for (double[] corner : new double[][] {{37.771, -122.4275}, {37.777, -122.435}, {37.765, -122.405}}) {
            double nearest = Double.MAX_VALUE;
            for (LatLon point : points) {
                nearest = Math.min(nearest, Math.hypot(point.lat - corner[0], (point.lon - corner[1]) * 0.79));
            }
            if (nearest > farthest) {
                farthest = nearest;
                off = corner;
            }
        }
        int asked = StandInServer.requests.size();
        drive.fix(off[0], off[1]);
        Route shown = route;
        for (int i = 0; i < 100 && shown == route; i++) {
            Drive.settle(2);
            shown = drive.route();
        }
        boolean directions = false;
        for (StandInServer.Request request : StandInServer.requests.subList(asked, StandInServer.requests.size())) {
            directions |= request.path.startsWith("/maps/v4/directions");
        }
        assertTrue(directions);
        assertNotSame(route, shown);
        // the new route starts where the car is now
        LatLon start = Drive.points(shown).get(0);
        assertEquals(off[0], start.lat, 0.0001);
        assertEquals(off[1], start.lon, 0.0001);
    }
}
