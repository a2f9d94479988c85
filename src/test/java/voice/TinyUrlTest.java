package voice;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer;
import start.AppStart;

/** Two places shared from their detail screens get two different short URLs from DorriRiaService. */
@RunWith(RobolectricTestRunner.class)
public class TinyUrlTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static String shareByEmail(String name, String id, double lat, double lon) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Entity place = new Entity();
        place.name = name;
        place.entityId = id;
        place.rooftopGeocode = new LatLon();
        place.rooftopGeocode.lat = lat;
        place.rooftopGeocode.lon = lon;
        Activity placeScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ShareMainListActivity.startShare(placeScreen, place);
        Activity share = new AppStart().open(shadowOf(placeScreen).getNextStartedActivity());
        ListView list = share.findViewById(R.id.ShareListView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent email = null;
        for (int i = 0; i < 50 && email == null; i++) {
            Thread.sleep(100);
            AppStart.settle();
            email = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(email);
        Matcher url = Pattern.compile("http://127\\.0\\.0\\.1:" + StandInServer.PORT + "/t/\\w+")
                .matcher(String.valueOf(email.getCharSequenceExtra(Intent.EXTRA_TEXT)));
        assertTrue(url.find());
        return url.group();
    }

    @Test
    public void twoPlacesGetTwoShortUrls() throws Exception {
        StandInServer.start();
        String first = shareByEmail("Ritual Coffee", "poi-1", 37.7565, -122.4213);
        String second = shareByEmail("City Lights Books", "poi-2", 37.7976, -122.4066);
        assertNotEquals(first, second);
        assertTrue(StandInServer.requests.stream().filter(r -> r.path.startsWith("/dorriria/tinyUrl")).count() >= 2);
    }
}
