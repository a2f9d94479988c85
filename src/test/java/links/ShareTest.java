package links;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.module.share.ShareItem;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.module.share.ShareScoutActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.server.StandInServer;
import standin.server.TinyUrlHandler;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing places (the targets are listed, each message carries its place's own short URL) and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    public static Entity place(String name, String id, double lat, double lon) {
        Entity place = new Entity();
        place.name = name;
        place.entityId = id;
        place.rooftopGeocode = new LatLon();
        place.rooftopGeocode.lat = lat;
        place.rooftopGeocode.lon = lon;
        place.displayAddress = new Address();
        place.displayAddress.city = "San Francisco";
        place.displayAddress.state = "CA";
        return place;
    }

    /** Shares the place by email as its detail screen does; returns the short URL in the message. */
    static String shareByEmail(Entity place) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the place's detail screen calls startShare
        Activity placeScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ShareMainListActivity.startShare(placeScreen, place);
        Activity share = new AppStart().open(shadowOf(placeScreen).getNextStartedActivity());

        // no Facebook or Twitter app here: email and more are offered
        ListView list = share.findViewById(R.id.ShareListView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(ShareItem.ShareType.email, ((ShareItem) list.getAdapter().getItem(0)).type);
        assertEquals(ShareItem.ShareType.more, ((ShareItem) list.getAdapter().getItem(1)).type);
        AppStart.clickRow(list, 0);
        Intent email = null;
        for (int i = 0; i < 100 && email == null; i++) {
            Thread.sleep(100);
            AppStart.settle();
            email = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        String code = null;
        String token = place.name + "@" + place.rooftopGeocode.lat + "," + place.rooftopGeocode.lon;
        for (Map.Entry<String, String> link : TinyUrlHandler.links.entrySet()) {
            if (link.getValue().equals(token)) code = link.getKey();
        }
        String url = "http://127.0.0.1:" + StandInServer.PORT + "/t/" + code;
        String text = String.valueOf(email.getCharSequenceExtra(Intent.EXTRA_TEXT));
        assertTrue(text, code != null && text.contains(url));
        return url;
    }

    @Test
    public void twoPlacesSharedByEmailCarryTwoShortUrls() throws Exception {
        StandInServer.start();
        String first = shareByEmail(place("Blue Bottle Coffee", "poi-42", 37.776, -122.423));
        String second = shareByEmail(place("City Lights Books", "poi-7", 37.7976, -122.4066));
        assertNotEquals(first, second);
    }

    @Test
    public void shareTheAppByEmail() {
        Application app = RuntimeEnvironment.getApplication();
        Activity share = Robolectric.buildActivity(ShareScoutActivity.class).setup().get();
        ListView list = share.findViewById(R.id.ShareListView);
        assertEquals(2, list.getAdapter().getCount()); // sms and email
        AppStart.clickRow(list, 1);
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(share.getString(R.string.shareScoutEmailSubject), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
