package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.shareeta.ShareEtaActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.ShareEtaHandler;

/** Share ETA makes a message with a short URL; while driving, the position goes to the share-ETA service and the moving map's share button opens share ETA again. */
@RunWith(RobolectricTestRunner.class)
public class ShareEtaTest {
    @Test
    public void sharedEtaSendsAnUpdateAsTheCarMoves() throws Exception {
        Drive drive = new Drive();
        drive.plan(Drive.DESTINATION);
        Drive.tap(drive.planner, R.id.routePlanningShareETAButton);
        Intent started = shadowOf(drive.planner).getNextStartedActivity();
        assertEquals(ShareEtaActivity.class.getName(), started.getComponent().getClassName());
        ShareEtaActivity share = Robolectric.buildActivity(ShareEtaActivity.class, started).setup().get();
        for (int i = 0; i < 100 && !Drive.text(share, R.id.shareEtaSms).contains("http"); i++) {
            Drive.settle(2);
        }
        String preview = Drive.text(share, R.id.shareEtaSms);
        String url = preview.substring(preview.indexOf("http://"), preview.indexOf(' ', preview.indexOf("http://")));
        assertTrue(url.matches("http://127.0.0.1:18080/t/\\w+"));
        Drive.tap(share, R.id.shareEtaSendButton);
        Drive.settle(20);
        Intent chooser = shadowOf(drive.app).getNextStartedActivity();
        Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = message.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(url));
        // the result goes back to route planning, as the system does
        shadowOf(drive.planner).receiveResult(started, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        Drive.settle(10);

        Drive.tap(drive.planner, R.id.routePlanningDriveButton);
        Intent moving = shadowOf(drive.planner).getNextStartedActivity();
        drive.map = Robolectric.buildActivity(GalbeRioActivity.class, moving).setup().get();
        Drive.surfaceReady(drive.map);
        Drive.settle(40);
        List<LatLon> points = Drive.points(drive.route());
        drive.fix(points.get(0).lat, points.get(0).lon);
        // the app sends at most one update per 10 s of wall-clock time
        Thread.sleep(10000);
        drive.fix(points.get(1).lat, points.get(1).lon);
        Drive.settle(20);
        // both positions reach the share-ETA service under the short URL's session, with the time left
        String session = url.substring(url.lastIndexOf('/') + 1);
        List<Map<String, String>> all = ShareEtaHandler.posts.get(session);
        List<Map<String, String>> updates = all.subList(all.size() - 2, all.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(points.get(i).lat, Double.parseDouble(updates.get(i).get("lat")), 0.0001);
            assertEquals(points.get(i).lon, Double.parseDouble(updates.get(i).get("lon")), 0.0001);
        }
        assertTrue(Integer.parseInt(updates.get(1).get("eta")) > 0);
        Drive.tap(drive.map, R.id.galbeRio0Share);
        Intent again = shadowOf(drive.map).getNextStartedActivity();
        assertEquals(ShareEtaActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Market and 2nd", ((Entity) again.getParcelableExtra(ShareEtaActivity.ExtraKey.destination.name())).name);
    }
}
