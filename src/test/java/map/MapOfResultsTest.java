package map;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.request.TabCallbacks;
import app.map.data.PlaceDetailFragment;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;
import com.fenvovel.scout.widget.map.GLMapEntityAnnotation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.StandInServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Map of results: a place chosen in the result list (the coffee places around the device, from the
 * stand-in's search) opens the map with its pin and its mini-POI page showing the ETA of the route
 * that the stand-in computed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapOfResultsTest
{
    /** The device's location, as the GPS reports it. */
    static void deviceAt(double lat, double lon)
    {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * What the map's GL thread does once the window has a surface (Robolectric makes no EGL
     * surface): the renderer is told the surface was created and sized.
     */
    public static void surfaceReady(GLMapSurfaceView mapView)
    {
        mapView.renderer.onSurfaceCreated(null, null);
        mapView.renderer.onSurfaceChanged(null, 720, 1280);
    }

    /** Runs the main looper until the check holds, giving the requests' threads time (30 s, for a busy two-core machine). */
    public static boolean until(Callable<Boolean> check) throws Exception
    {
        for (int i = 0; i < 600; i++)
        {
            AppStart.settle();
            if (check.call())
            {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void aPlaceChosenInTheListOpensTheMapWithItsPinAndEta() throws Exception
    {
        StandInServer.start();
        deviceAt(37.7707, -122.4331);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryNode coffee = new CategoryNode();
        coffee.categoryId = "coffee";
        coffee.displayLabel = "Coffee";
        PlaceListActivity.startPlaceList(caller, coffee, null);
        PlaceListActivity list = Robolectric.buildActivity(PlaceListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.placeListListView);
        int[] row = {-1};
        assertTrue(until(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++)
            {
                Object item = rows.getAdapter().getItem(i);
                if (item instanceof CommonSearchResult && "Morning Cup Cafe".equals(((CommonSearchResult) item).getEntity().name))
                {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }));

        // the user taps the place's row
        AppStart.clickRow(rows, row[0]);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        GLMapSurfaceView mapView = map.findViewById(R.id.commonMapSurfaceView);
        surfaceReady(mapView);

        // its pin is on the map and its page is the one shown, with the ETA of the stand-in's route
        assertTrue(until(() -> map.mapController.getCurrentAnnotation() != null
                && map.mapController.getCurrentAnnotation().address != null));
        GLMapEntityAnnotation pin = map.mapController.getCurrentAnnotation();
        assertEquals("Morning Cup Cafe", pin.searchResult.getEntity().name);
        GLMapEntityAnnotation[] shown = {null};
        assertTrue(until(() -> {
            for (GLMapAnnotation annotation : mapView.getAnnotations())
            {
                if (annotation instanceof GLMapEntityAnnotation && annotation.zOrder == pin.zOrder)
                {
                    shown[0] = (GLMapEntityAnnotation) annotation;
                }
            }
            return shown[0] != null;
        }));
        assertEquals("Morning Cup Cafe", shown[0].searchResult.getEntity().name);
        assertEquals(pin.zOrder, mapView.getHighlightAnnotationId());
        PlaceDetailFragment page = (PlaceDetailFragment) map.miniPoiPager.getAdapter()
                .instantiateItem(map.miniPoiPager, map.miniPoiPager.getCurrentItem());
        TextView eta = page.rootView.findViewById(R.id.placeDetail0DriveText);
        assertTrue(until(() -> eta.getText().toString().matches("\\d+min")));
        assertEquals(View.VISIBLE, eta.getVisibility());
        // the ETA is read in the page's Drive row, without scrolling
        assertEquals(page.rootView.findViewById(R.id.placeDetail0Drive), eta.getParent());
        // the panel opened from a row expands after its timer
        assertTrue(until(() -> map.slidingPanel.getSlideState() == SlidingUpPanelLayout.SlideState.EXPANDED));
        AppStart.assertSeen(eta);
        StandInServer.Request route = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            route = request.path.startsWith("/maps/v4/directions") ? request : route;
        }
        assertEquals("37.7707,-122.4331", route.query.get("origin"));
        assertEquals(pin.searchResult.getEntity().rooftopGeocode.lat + "," + pin.searchResult.getEntity().rooftopGeocode.lon,
                route.query.get("destination"));
        // the same question asked of the stand-in again: the minutes shown are its travel time plus delay
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + StandInServer.PORT + route.path + "?");
        for (Map.Entry<String, String> parameter : route.query.entrySet())
        {
            url.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(parameter.getValue(), "UTF-8")).append('&');
        }
        JsonObject info = JsonParser.parseReader(new InputStreamReader(new URL(url.toString()).openStream())).getAsJsonObject()
                .getAsJsonArray("route").get(0).getAsJsonObject().getAsJsonObject("route_info");
        long minutes = (info.get("travel_time_in_second").getAsLong() + info.get("traffic_delay_in_second").getAsLong()) / 60;
        assertEquals(minutes + "min", eta.getText().toString());

        // a page of results that another screen found after the shown ones is added to them
        CommonSearchResultContainer found = list.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        CommonSearchResultContainer listed = CommonSearchResultContainer.fromResults(new ArrayList<>(found.results.subList(0, 1)));
        listed.merge(CommonSearchResultContainer.fromResults(new ArrayList<>(found.results.subList(1, 2))));
        assertEquals(found.results.subList(0, 2), listed.results);
    }
}
