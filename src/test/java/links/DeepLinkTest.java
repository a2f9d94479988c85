package links;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.dialog.request.TabCallbacks;
import app.util.AppUtils;

import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.applinks.plugin.PluginActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Deep links: a geo: or maps URL and a contact's address, sent to the app, end on the map or route planning. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /** The contacts app's postal-address row: street, city, region, postcode, country. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor row = new MatrixCursor(projection);
            row.addRow(new Object[]{"1", "126 1st St", "San Francisco", "CA", "94101", "US"});
            return row;
        }
        @Override public String getType(Uri uri) { return "vnd.android.cursor.item/postal-address_v2"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void linksEndOnTheMapOrRoutePlanning() throws Exception {
        StandInServer.start();
        ScoutApplication.splashShown = true; // the app is running
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");

        // a point on the map: the map, at the address there
        AppStart geo = send(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:37.7713,-122.433125")));
        assertEquals(MapActivity.class.getName(), geo.screens.get(0));
        assertTrue(address(onMap(geo.current)).contains("126 1st St"));

        // directions to an address: route planning to it
        AppStart maps = send(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?daddr=126+1st+St,San+Francisco")));
        assertEquals(RoutePlanningActivity.class.getName(), maps.screens.get(0));
        assertTrue(address(maps.current.getIntent().getParcelableExtra("dest")).contains("126 1st St"));

        // a contact's address: the map, at that address
        Intent contact = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://com.android.contacts/data/1"),
                "vnd.android.cursor.item/postal-address_v2");
        AppStart card = send(contact);
        assertEquals(MapActivity.class.getName(), card.screens.get(0));
        assertTrue(address(onMap(card.current)).contains("126 1st St"));
    }

    /** An address the entity service can't find: the app says so and closes when the user taps Exit. */
    @Test
    public void unknownAddressIsReported() throws Exception {
        StandInServer.start();
        ScoutApplication.splashShown = true;
        Application app = RuntimeEnvironment.getApplication();
        AppStart start = new AppStart();
        Activity plugin = start.open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=1 Nowhere Rd,Atlantis"))
                .setClass(app, PluginActivity.class));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("The address could not be found"); i++) {
            Thread.sleep(100);
            AppStart.settle();
            texts.clear();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) AppStart.texts(dialog.getWindow().getDecorView(), texts);
        }
        assertTrue(String.valueOf(texts), texts.contains("The address could not be found"));
        AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.button1));
        AppStart.settle();
        assertTrue(plugin.isFinishing());
    }

    static String address(Entity place) {
        return AppUtils.formatFullAddress(place.displayAddress);
    }

    static Entity onMap(Activity map) {
        CommonSearchResultContainer shown = map.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        return shown.results.get(0).getEntity();
    }

    /** Opens the activity the link resolves to and follows the screen it starts. */
    static AppStart send(Intent link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        link.setPackage(app.getPackageName());
        String target = app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(PluginActivity.class.getName(), target);
        AppStart start = new AppStart();
        start.current = start.open(link.setClassName(app, target));
        start.screens.clear();
        start.current = start.open(start.follow(app));
        return start;
    }

    /** A geo: link whose point is in whole degrees times 100000 ends on the map at that point, not at its whole degrees. */
    @Test
    public void geoLinkInE5DegreesEndsOnTheMapAtItsPoint() throws Exception {
        StandInServer.start();
        ScoutApplication.splashShown = true;
        StandInServer.requests.clear();
        AppStart geo = send(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:3777130,-12243313")));
        assertEquals(MapActivity.class.getName(), geo.screens.get(0));
        assertTrue(address(onMap(geo.current)).contains("126 1st St"));
        // the address shown is the one at the link's point
        String asked = null;
        for (StandInServer.Request request : StandInServer.requests) {
            asked = request.path.contains("/rgc/") ? request.query.get("location") : asked;
        }
        String[] point = String.valueOf(asked).split(",");
        assertEquals(asked, 37.7713, Double.parseDouble(point[0]), 1e-5);
        assertEquals(asked, -122.43313, Double.parseDouble(point[1]), 1e-5);
    }
}
