package map;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.datastore.SessionStore;
import app.placemark.PlaceType;
import app.route.guidance.RouteType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.UserContext;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.PostGeoNoteRequest;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.data.vo.offer.TnOffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import standin.server.StandInServer;
import start.AppStart;

import static map.MapOfResultsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Route planning from the device location to a place, as a place's Drive action starts it: the
 * screen shows the route that the stand-in computed over its road network (time, distance, the
 * turn list), and a place off the network, or where the device stands, ends with the code's
 * no-route state.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest
{
    static Entity place(String name, double lat, double lon)
    {
        Entity entity = new Entity();
        entity.name = name;
        entity.entityId = name.replace(' ', '_');
        entity.rooftopGeocode = new LatLon();
        entity.rooftopGeocode.lat = lat;
        entity.rooftopGeocode.lon = lon;
        entity.displayAddress = new Address();
        entity.displayAddress.city = "San Francisco";
        entity.displayAddress.state = "CA";
        return entity;
    }

    /** Opens route planning to the place the way a place's Drive action does. */
    static RoutePlanningActivity planTo(Entity destination) throws Exception
    {
        return planFrom(null, destination);
    }

    /** Opens route planning from a start the user picked (null: the device location) to the place. */
    static RoutePlanningActivity planFrom(Entity start, Entity destination) throws Exception
    {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RoutePlanningActivity.startRoutePlanning(caller, destination, start, PlaceType.poi);
        ActivityController<RoutePlanningActivity> controller = Robolectric.buildActivity(RoutePlanningActivity.class,
                shadowOf(caller).getNextStartedActivity()).create();
        // the map's surface is there before the routes are drawn (showRoutes waits for it)
        MapOfResultsTest.surfaceReady(controller.get().findViewById(R.id.commonMapSurfaceView));
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** The rows of the turn list that the Details button shows. */
    static List<String> turns(RoutePlanningActivity planning)
    {
        AppStart.click(planning.findViewById(R.id.routePlanningDetailButton));
        AppStart.settle();
        ListView list = planning.findViewById(R.id.routePlanningSummaryList);
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            List<String> texts = new ArrayList<>();
            AppStart.texts(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    @Test
    public void twoPlacesGetTheirOwnRoutesFromTheDeviceLocation() throws Exception
    {
        StandInServer.start();
        StandInServer.requests.clear();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        // only the test makes the user one whom navigation is offered (the billing stand-in answers unpaid)
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.NAVIGATION, true);

        String[] lengths = new String[2];
        List<List<String>> turnLists = new ArrayList<>();
        Entity[] places = {place("Hill Pharmacy", 37.8013, -122.418125), place("QuickFuel Gas", 37.7713, -122.414375)};
        for (int i = 0; i < places.length; i++)
        {
            RoutePlanningActivity planning = planTo(places[i]);
            TextView length = planning.findViewById(R.id.totalLength);
            TextView time = planning.findViewById(R.id.totalTime);
            assertTrue(until(() -> length.getText().length() > 0));
            assertTrue(time.getText().toString(), time.getText().toString().matches("\\d+ min"));
            lengths[i] = length.getText().toString();
            List<String> turns = turns(planning);
            assertTrue(turns.toString(), turns.size() >= 2);
            assertEquals(places[i].name, turns.get(turns.size() - 1));
            turnLists.add(turns);
        }
        assertNotEquals(lengths[0], lengths[1]);
        assertNotEquals(turnLists.get(0), turnLists.get(1));

        List<String> destinations = new ArrayList<>();
        for (StandInServer.Request request : StandInServer.requests)
        {
            if (request.path.startsWith("/maps/v4/directions") && "fastest".equals(request.query.get("mode")))
            {
                assertEquals("37.7707,-122.4331", request.query.get("origin"));
                destinations.add(request.query.get("destination"));
            }
        }
        assertEquals(List.of("37.8013,-122.418125", "37.7713,-122.414375"), destinations);
    }

    @Test
    public void aCongestedRoutesTimeTurnsToTheTrafficColour() throws Exception
    {
        StandInServer.start();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        // Bay Highway, then Mission Ave, whose traffic moves at 60% of its speed
        RoutePlanningActivity planning = planFrom(place("Bay Highway and Ash", 37.765, -122.435), place("Mission and 2nd", 37.777, -122.4125));
        TextView time = planning.findViewById(R.id.totalTime);
        int red = planning.getResources().getColor(R.color.traffic_red);
        assertTrue(until(() -> time.getCurrentTextColor() == red));
        AppStart.assertSeen(time);
    }

    @Test
    public void aPlaceOffTheRoadsEndsWithNoRoute() throws Exception
    {
        StandInServer.start();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        RoutePlanningActivity planning = planTo(place("Griffith Observatory", 34.1184, -118.3004));
        View noResult = planning.findViewById(R.id.noResultView);
        assertTrue(until(() -> noResult.getVisibility() == View.VISIBLE));
        assertEquals(planning.getString(R.string.commonMapServiceServiceRouteNotFound), ((TextView) noResult).getText().toString());
        assertEquals(View.GONE, planning.findViewById(R.id.routeSummaryContainer).getVisibility());
        assertEquals(View.INVISIBLE, planning.findViewById(R.id.button_container).getVisibility());
        assertEquals(planning.getString(R.string.navRoutePlanningNullTime), ((TextView) planning.findViewById(R.id.drive_time)).getText().toString());
        assertEquals(planning.getString(R.string.navRoutePlanningNullTime), ((TextView) planning.findViewById(R.id.pedestrian_time)).getText().toString());
        assertFalse(planning.getIntent().hasExtra(RoutePlanningActivity.ExtraKey.routes.name()));
    }

    @Test
    public void planningToWhereYouStandOffersNoDrive() throws Exception
    {
        StandInServer.start();
        // stood at Bean There Coffee, planning to it: the directions service answers the ends too close
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.NAVIGATION, true);
        RoutePlanningActivity planning = planTo(place("Bean There Coffee", 37.7707, -122.433125));
        String none = planning.getString(R.string.navRoutePlanningNullTime);
        TextView walk = planning.findViewById(R.id.pedestrian_time);
        assertTrue(until(() -> none.equals(walk.getText().toString())));
        assertEquals(none, ((TextView) planning.findViewById(R.id.drive_time)).getText().toString());
        TextView noResult = planning.findViewById(R.id.noResultView);
        AppStart.assertSeen(noResult);
        assertEquals(planning.getString(R.string.commonMapServiceServiceRouteNotFound), noResult.getText().toString());
        // Drive opens no moving map
        AppStart.click(planning.findViewById(R.id.routePlanningDriveButton));
        AppStart.settle();
        for (Intent started; (started = shadowOf(planning).getNextStartedActivity()) != null; )
        {
            assertNotEquals(GalbeRioActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void tappingTheDestinationOpensItsPicker() throws Exception
    {
        StandInServer.start();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        RoutePlanningActivity planning = planTo(place("Hill Pharmacy", 37.8013, -122.418125));
        TextView length = planning.findViewById(R.id.totalLength);
        assertTrue(until(() -> length.getText().length() > 0));
        TextView dest = planning.findViewById(R.id.destField);
        assertEquals("Hill Pharmacy", dest.getText().toString());

        // (the screen restarts itself with the routes it got; those starts are not the picker)
        while (shadowOf(planning).getNextStartedActivityForResult() != null)
        {
        }
        // a finger's tap on the field, through the window
        int[] at = new int[2];
        dest.getLocationInWindow(at);
        float x = at[0] + dest.getWidth() / 2f, y = at[1] + dest.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        dest.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dest.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.settle();

        ShadowActivity.IntentForResult picker = shadowOf(planning).getNextStartedActivityForResult();
        assertNotNull("the tap opened no picker", picker);
        assertEquals(OneboxActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(3, picker.requestCode);
        assertEquals(OneboxActivity.ResultTarget.selectAddress.name(), picker.intent.getStringExtra(OneboxActivity.ExtraKey.requestForWhat.name()));
    }

    /** Back leaves planning that a place page opened with no drive type (a source that maps to none). */
    @Test
    public void backLeavesPlanningOpenedWithNoDriveType() throws Exception
    {
        StandInServer.start();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RoutePlanningActivity.launchWithResolvedDriveType(caller, place("Hill Pharmacy", 37.8013, -122.418125), null);
        ActivityController<RoutePlanningActivity> controller = Robolectric.buildActivity(RoutePlanningActivity.class,
                shadowOf(caller).getNextStartedActivity()).create();
        MapOfResultsTest.surfaceReady(controller.get().findViewById(R.id.commonMapSurfaceView));
        RoutePlanningActivity planning = controller.start().postCreate(null).resume().visible().get();
        planning.onBackPressed();
        assertTrue(planning.isFinishing());
    }

    /** An edge whose points came without an encoded polyline, as the embedded router builds it, keeps them through a parcel. */
    @Test
    public void anEdgeKeepsItsPointsThroughAParcel()
    {
        Edge edge = new Edge();
        edge.roadType = RouteType.RT_LOCAL;
        for (double[] point : new double[][] {{37.7947, -122.41625}, {37.7952, -122.4163}})
        {
            LatLon latLon = new LatLon();
            latLon.lat = point[0];
            latLon.lon = point[1];
            edge.polyline.add(latLon);
        }
        Parcel parcel = Parcel.obtain();
        edge.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Edge back = Edge.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, back.polyline.size());
        assertEquals(37.7952, back.polyline.get(1).lat, 0);
        assertEquals(-122.4163, back.polyline.get(1).lon, 0);
    }

    /** A geo-note request keeps its context through a parcel, as the other map requests do. */
    @Test
    public void aGeoNoteRequestKeepsItsContextThroughAParcel()
    {
        PostGeoNoteRequest request = new PostGeoNoteRequest();
        request.context = new ServiceContext();
        request.context.userContext = new UserContext();
        request.context.userContext.userId = "user-7";
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PostGeoNoteRequest back = PostGeoNoteRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertNotNull(back.context);
        assertEquals("user-7", back.context.userContext.userId);
    }

    /** On a device set to San Francisco's time, the traffic that route planning asks for is that of now, in UTC. */
    @Test
    public void theTrafficAskedForIsThatOfNow() throws Exception
    {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try
        {
            StandInServer.start();
            StandInServer.requests.clear();
            MapOfResultsTest.deviceAt(37.7707, -122.4331);
            planFrom(place("Bay Highway and Ash", 37.765, -122.435), place("Mission and 2nd", 37.777, -122.4125));
            StandInServer.Request[] traffic = new StandInServer.Request[1];
            assertTrue(until(() -> {
                for (StandInServer.Request request : StandInServer.requests)
                {
                    if (request.path.startsWith("/maps/v4/traffic-ids"))
                    {
                        traffic[0] = request;
                    }
                }
                return traffic[0] != null;
            }));
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = traffic[0].query.get("time");
            assertTrue(time, Math.abs(utc.parse(time).getTime() - System.currentTimeMillis()) < 5 * 60 * 1000L);
        }
        finally
        {
            TimeZone.setDefault(zone);
        }
    }
}
