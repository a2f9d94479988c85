package links;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.module.share.ShareItem;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.TinyUrlHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a place: the share targets are listed and the message carries the place's short URL. */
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

        Intent intent = new Intent(app, ShareMainListActivity.class)
                .putExtra(ShareMainListActivity.ShareExtra.entity.name(), place);
        Activity share = Robolectric.buildActivity(ShareMainListActivity.class, intent).setup().get();
        // the screen asks the tiny-URL service as it opens
        String tinyUrl = null;
        for (int i = 0; i < 100 && tinyUrl == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            tinyUrl = share.getIntent().getStringExtra(ShareMainListActivity.ShareExtra.s4aTinyUrl.name());
            if (tinyUrl == null) Thread.sleep(50);
        }
        String code = TinyUrlHandler.shortCode("Blue Bottle Coffee@37.776,-122.423|poi-42");
        assertEquals("http://127.0.0.1:" + StandInServer.PORT + "/t/" + code, tinyUrl);

        // no Facebook or Twitter app here: email and more are offered
        ListView list = share.findViewById(R.id.ShareListView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(ShareItem.ShareType.email, ((ShareItem) list.getAdapter().getItem(0)).type);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(String.valueOf(email.getCharSequenceExtra(Intent.EXTRA_TEXT)).contains("/t/" + code));
    }
}
