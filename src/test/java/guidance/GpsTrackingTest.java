package guidance;

import static org.junit.Assert.assertFalse;

import com.fenvovel.foundation.vo.LatLon;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.GpsUploadHandler;

/**
 * GPS tracking: while driving, the fixes reach the stand-in's upload endpoint. Slow (about 3 min):
 * the uploader checks once a minute of wall-clock time and the gps policy's interval is 120 s.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackingTest {
    @Test
    public void fixesWhileDrivingAreUploaded() throws Exception {
        Drive drive = new Drive();
        drive.drive(Drive.DESTINATION);
        List<LatLon> points = Drive.points(drive.route());
        long start = System.currentTimeMillis();
        for (int i = 0; GpsUploadHandler.uploads.isEmpty() && System.currentTimeMillis() - start < 240000; i++) {
            LatLon p = points.get(Math.min(i, points.size() - 2));
            drive.fix(p.lat + 0.0001 * (i % 3), p.lon);
            Thread.sleep(2000);
        }
        assertFalse(GpsUploadHandler.uploads.isEmpty());
    }
}
