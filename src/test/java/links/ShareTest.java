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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a place (the targets are listed, the message carries the place's short URL) and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void sharePlaceByEmailCarriesTheShortUrl() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Entity place = new Entity();
        place.name = "Blue Bottle Coffee";
        place.entityId = "poi-42";
        place.rooftopGeocode = new LatLon();
        place.rooftopGeocode.lat = 37.776;
        place.rooftopGeocode.lon = -122.423;
        place.displayAddress = new Address();
        place.displayAddress.city = "San Francisco";
        place.displayAddress.state = "CA";

        // the place's detail screen calls startShare
        Activity placeScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ShareMainListActivity.startShare(placeScreen, place);
        Activity share = new AppStart().open(shadowOf(placeScreen).getNextStartedActivity());

        // no Facebook or Twitter app here: email and more are offered
        ListView list = share.findViewById(R.id.ShareListView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(ShareItem.ShareType.email, ((ShareItem) list.getAdapter().getItem(0)).type);
        assertEquals(ShareItem.ShareType.more, ((ShareItem) list.getAdapter().getItem(1)).type);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent email = null;
        for (int i = 0; i < 50 && email == null; i++) {
            Thread.sleep(100);
            AppStart.settle();
            email = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        String code = null;
        for (Map.Entry<String, String> link : TinyUrlHandler.links.entrySet()) {
            if (link.getValue().equals("Blue Bottle Coffee@37.776,-122.423")) code = link.getKey();
        }
        String text = String.valueOf(email.getCharSequenceExtra(Intent.EXTRA_TEXT));
        assertTrue(text, text.contains("http://127.0.0.1:" + StandInServer.PORT + "/t/" + code));
    }

    @Test
    public void shareTheAppByEmail() {
        Application app = RuntimeEnvironment.getApplication();
        Activity share = Robolectric.buildActivity(ShareScoutActivity.class).setup().get();
        ListView list = share.findViewById(R.id.ShareListView);
        assertEquals(2, list.getAdapter().getCount()); // sms and email
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(share.getString(R.string.shareScoutEmailSubject), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
