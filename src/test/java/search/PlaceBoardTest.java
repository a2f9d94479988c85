package search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.db.DatabaseInitializer;
import app.cache.db.UserServiceManager;
import app.cache.image.ImageLoader;
import app.datastore.UserMarkerManager;
import app.map.data.PlaceDetailFragment;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dashboard.DashboardTest;
import map.MapOfResultsTest;
import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Places board job: the dashboard's Places entry opens the board of primary_categories.json; a tap
 * on the Parking tile opens the place list with the parking places of stubs/data/places.json,
 * nearest first, its map icon the map of results; the Gas Stations tile its gas stations, nearest first,
 * the nearest in the fixed header.
 * A row's Drive opens route planning to its place, the fixed header the map of results with the top
 * result, a fuel grade's sort tab lists that grade's cheapest station first, with prices; a station's
 * page shows its grade prices, a place's page its description and hours; a rated place's page shows
 * its rating and opens its page.
 * The list's Map: its pages' Drive row shows the car beyond 750 m, the pedestrian within; the collapsed panel shows a
 * rated place's Drive row whole.
 * Text is measured as on a device (native graphics), so a page shows what fits in its panel.
 */
@RunWith(FreshAppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceBoardTest
{
    @Test
    public void parkingAndGasTilesListTheirPlacesNearestFirst() throws Exception
    {
        AppStart start = board();
        Activity board = start.current;

        assertEquals(Arrays.asList("Ash Avenue Parking", "Market Street Garage", "Harbor Parking Lot"),
                listOf(start, board, "Parking", ".*(Parking|Garage).*", 3));
        StandInServer.Request search = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            search = request.path.equals("/entity/v4/search/json") ? request : search;
        }
        assertEquals("600", search.query.get("f.cat.list"));
        // the title's map icon shows the list on the map of results
        AppStart.click(start.current.findViewById(R.id.commonTitleIconButton));
        assertEquals(MapActivity.class.getName(), shadowOf(start.current).getNextStartedActivity().getComponent().getClassName());

        // back on the board, Gas Stations: the nearest station heads the list in its fixed header
        assertEquals(Arrays.asList("QuickFuel Gas", "Harbor Gas & Go", "Mission Fuel Stop", "Bay Petroleum"),
                listOf(start, board, "Gas Stations", "(?!Gas Stations).*(Gas|Fuel|Petroleum).*", 4));
        View header = start.current.findViewById(R.id.placeFixedHeaderViewId);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("QuickFuel Gas", ((TextView) header.findViewById(R.id.placeListFixedHeaderGasPOIName)).getText().toString());
    }

    @Test
    public void gasRowDriveAndFixedHeaderOpenTheirPlace() throws Exception
    {
        AppStart start = gasList();
        Activity list = start.current;

        // a row's Drive, the list scrolled to the row: route planning to that row's place
        ListView places = list.findViewById(R.id.placeListListView);
        View row = rowAt(places, position(places, "Mission Fuel Stop"));
        AppStart.click(row.findViewById(R.id.placeList0Drive));
        Intent planning = shadowOf(list).getNextStartedActivity();
        assertEquals(RoutePlanningActivity.class.getName(), planning.getComponent().getClassName());
        assertEquals("Mission Fuel Stop", ((Entity) planning.getParcelableExtra(RoutePlanningActivity.ExtraKey.dest.name())).name);

        // the fixed header's Drive: route planning to the top result
        AppStart.click(list.findViewById(R.id.placeFixedHeaderViewId).findViewById(R.id.placeList0Drive));
        planning = shadowOf(list).getNextStartedActivity();
        assertEquals(RoutePlanningActivity.class.getName(), planning.getComponent().getClassName());
        assertEquals("QuickFuel Gas", ((Entity) planning.getParcelableExtra(RoutePlanningActivity.ExtraKey.dest.name())).name);

        // the fixed header: the map of results with the top result; its collapsed panel shows, unscrolled,
        // the address with its street and the distance in the Drive row
        AppStart.click(list.findViewById(R.id.placeFixedHeaderViewId));
        PlaceDetailFragment page = page(start);
        assertEquals("QuickFuel Gas", page.currentEntity.name);
        TextView address = page.rootView.findViewById(R.id.poiDetailAddressText);
        assertEquals("376 1st St, San Francisco, CA 94101", address.getText().toString());
        AppStart.assertSeen(address);
        TextView drive = page.rootView.findViewById(R.id.placeDetail0DriveText);
        assertTrue(MapOfResultsTest.until(() -> drive.getText().length() > 0));
        assertEquals(page.rootView.findViewById(R.id.placeDetail0Drive), drive.getParent());
        AppStart.assertSeen(drive);
    }

    /**
     * A fuel grade's sort tab searches that grade (the app's own per-grade search): its cheapest
     * station heads the list, green with its price, the others follow nearest first, each row with
     * its price, distance and the age of its price; a station's page shows the grade's price and
     * the price of each of its four grades.
     */
    @Test
    public void gasSortTabPutsItsGradesCheapestFirstAndAStationsPageListsItsGrades() throws Exception
    {
        AppStart start = gasList();
        ListView places = start.current.findViewById(R.id.placeListListView);
        // Regular: QuickFuel Gas is the cheapest, Mission Fuel Stop's price is three days old
        assertCheapest(rowAt(places, position(places, "QuickFuel Gas")), "$4.60", "2h ago");
        View mission = rowAt(places, position(places, "Mission Fuel Stop"));
        assertEquals("$4.63", text(mission, R.id.placeList0NormalItemNumberIndicator));
        assertEquals("3d ago", text(mission, R.id.lastUpdatedTime));
        assertFalse(mission.findViewById(R.id.placeList0Cheapest).isShown());
        assertEquals("0.6 mi", text(mission, R.id.placeList0DriveText));

        View plus = start.current.findViewById(R.id.placeListSortByMiddle0View);
        assertEquals("Plus", ((TextView) plus).getText().toString());
        assertFalse(plus.isSelected());
        AppStart.click(plus);
        List<String> byPlus = Arrays.asList("Bay Petroleum", "QuickFuel Gas", "Harbor Gas & Go", "Mission Fuel Stop");
        assertTrue(MapOfResultsTest.until(() -> byPlus.equals(rows(start.current, "(?!Gas Stations).*(Gas|Fuel|Petroleum).*", 4))));
        assertTrue(plus.isSelected());
        assertFalse(start.current.findViewById(R.id.placeListSortByLeftView).isSelected());
        int bay = position(places, "Bay Petroleum");
        assertCheapest(rowAt(places, bay), "$4.80", "1d ago");

        // Bay Petroleum's page: its Plus price, then each grade's price
        AppStart.clickRow(places, bay);
        PlaceDetailFragment page = page(start);
        assertEquals("Bay Petroleum", page.currentEntity.name);
        assertEquals("$4.80", text(page.rootView, R.id.placeDetail0GasPrice));
        reveal(page.rootView.findViewById(R.id.dieselGas));
        AppStart.assertSeen(page.rootView.findViewById(R.id.dieselGas));
        assertEquals(Arrays.asList("Regular:", "$4.699", "Plus:", "$4.799", "Premium:", "$5.199", "Diesel:", "$5.399"),
                Arrays.asList(text(page.rootView, R.id.regularId), text(page.rootView, R.id.regularPrice),
                        text(page.rootView, R.id.plusId), text(page.rootView, R.id.plusPrice),
                        text(page.rootView, R.id.premiumId), text(page.rootView, R.id.premiumPrice),
                        text(page.rootView, R.id.dieselId), text(page.rootView, R.id.dieselPrice)));
    }

    /** A place's page (Market Street Garage, open 6am to 11pm every day) shows its description and today's hours. */
    @Test
    public void aPlacesPageShowsItsDescriptionAndTodaysHours() throws Exception
    {
        AppStart start = board();
        PlaceDetailFragment page = garagePage(start);
        assertTrue(MapOfResultsTest.until(() -> page.rootView.findViewById(R.id.descriptionText) != null));
        TextView description = page.rootView.findViewById(R.id.descriptionText);
        assertEquals("Covered garage a block off Market St with 300 spaces and electric car chargers.", description.getText().toString());
        TextView hours = page.rootView.findViewById(R.id.placeDetailOpenTimeText);
        assertEquals("Today: 6:00am - 11:00pm", hours.getText().toString());
        reveal(description);
        AppStart.assertSeen(description);
        reveal(hours);
        AppStart.assertSeen(hours);
    }

    /**
     * A place's page offers no note box; an address's page (searched from the dashboard's box) does, and
     * the note added there shows on the page again and under Recents' Notes.
     */
    @Test
    public void onlyAnAddressPageTakesNotes() throws Exception
    {
        AppStart start = gasList();
        // what the splash's load task does on every start: the user database
        ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        ListView places = start.current.findViewById(R.id.placeListListView);
        int row = position(places, "Harbor Gas & Go");
        rowAt(places, row);
        AppStart.clickRow(places, row);
        PlaceDetailFragment page = page(start);
        assertEquals("Harbor Gas & Go", page.currentEntity.name);
        assertFalse("a place's page offers a note box", page.rootView.findViewById(R.id.editContent).isShown());

        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        page = addressPage(start, dashboard);
        assertTrue(page.rootView.findViewById(R.id.notesAdd).isShown());
        reveal(page.rootView.findViewById(R.id.notesAdd));
        AppStart.click(page.rootView.findViewById(R.id.notesAdd));
        ((EditText) page.rootView.findViewById(R.id.editContent)).setText("Ring twice");
        reveal(page.rootView.findViewById(R.id.notesAdd));
        AppStart.click(page.rootView.findViewById(R.id.notesAdd));
        assertTrue(FavouritesTest.texts(addressPage(start, dashboard).rootView).contains("Ring twice"));
        // Recents: the place bar's right arrow scrolls it in
        AppStart.click(dashboard.findViewById(R.id.dashboard0RightArrowContainer));
        DashboardTest.frames(dashboard.findViewById(R.id.dashboard0placeScrollView));
        AppStart.click(dashboard.findViewById(R.id.dashboard0Recents));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        start.tap(R.id.placeListSortByNotes0View);
        RecyclerView rows = start.current.findViewById(R.id.recyclerView);
        assertTrue(MapOfResultsTest.until(() -> FavouritesTest.rowWithText(rows, "Ring twice") != null));
        assertTrue(FavouritesTest.texts(FavouritesTest.rowWithText(rows, "Ring twice")).contains("351 Fir Ave"));

        // Delete, then a tap on the note: it is gone from the page and from what is stored
        page = addressPage(start, dashboard);
        assertTrue(page.rootView.findViewById(R.id.notesDelete).isShown());
        reveal(page.rootView.findViewById(R.id.notesDelete));
        AppStart.click(page.rootView.findViewById(R.id.notesDelete));
        reveal(page.rootView.findViewWithTag("Ring twice"));
        AppStart.click(page.rootView.findViewWithTag("Ring twice"));
        assertFalse(FavouritesTest.texts(page.rootView).contains("Ring twice"));
        assertFalse(FavouritesTest.texts(addressPage(start, dashboard).rootView).contains("Ring twice"));
    }

    /** A place with a website (Market Street Garage in places.json): its page shows the site's host; a tap on it opens the site. */
    @Test
    public void aPlacesWebsiteRowOpensItsSite() throws Exception
    {
        AppStart start = board();
        PlaceDetailFragment page = garagePage(start);
        TextView website = page.rootView.findViewById(R.id.placeDetailWebsiteText);
        assertEquals("www.marketstreetgarage.example", website.getText().toString());
        reveal(website);
        AppStart.assertSeen(website);
        // the user taps the link
        long now = SystemClock.uptimeMillis();
        float x = website.getTotalPaddingLeft() + 2;
        float y = website.getHeight() / 2f;
        website.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        website.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(start.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.marketstreetgarage.example/rates", opened.getDataString());
    }

    /** A rated place's page (Harbor Gas & Go, rated in places.json) shows its stars and count; a tap on them opens the rating's page. */
    @Test
    public void aRatedPlacesRatingRowOpensItsRatingPage() throws Exception
    {
        AppStart start = gasList();
        ListView places = start.current.findViewById(R.id.placeListListView);
        int row = position(places, "Harbor Gas & Go");
        rowAt(places, row);
        AppStart.clickRow(places, row);
        PlaceDetailFragment page = page(start);
        // its address line: street and city
        assertEquals("175 2nd St, San Francisco, CA 94101", ((TextView) page.rootView.findViewById(R.id.poiDetailAddressText)).getText().toString());
        TextView count = page.rootView.findViewById(R.id.reviewsCount);
        String reviews = start.current.getString(R.string.reviewCount, 41);
        assertTrue(count.getText().toString(), MapOfResultsTest.until(() -> reviews.equals(count.getText().toString())));
        assertTrue(page.rootView.findViewById(R.id.starImage).isShown());
        assertTrue(page.rootView.findViewById(R.id.sourceType).isShown());

        View rating = page.rootView.findViewById(R.id.reviewRatingContainer);
        reveal(rating);
        AppStart.click(rating);
        Intent opened = shadowOf(start.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.yelp.com/biz/harbor-gas-and-go-san-francisco", opened.getDataString());
    }

    /** The gas row is the green cheapest one, with its price and the age of its price. */
    static void assertCheapest(View row, String price, String age)
    {
        assertTrue(row.findViewById(R.id.placeList0Cheapest).isShown());
        View badge = row.findViewById(R.id.placeList0NormalItemNumberIndicator);
        assertEquals(R.drawable.gas_price_bg_green, shadowOf(badge.getBackground()).getCreatedFromResId());
        assertEquals(price, text(row, R.id.placeList0NormalItemNumberIndicator));
        assertEquals(age, text(row, R.id.lastUpdatedTime));
    }

    static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Map of results (the gas list's Map): the Drive row shows the pedestrian within 750 m (QuickFuel Gas, 0.4 mi), the car beyond. */
    @Test
    public void driveRowShowsThePedestrianWithin750mAndTheCarBeyond() throws Exception
    {
        AppStart start = gasList();
        shadowOf(start.current).clickMenuItem(R.id.placeMenuSwitchMap);
        PlaceDetailFragment page = page(start);
        assertEquals("QuickFuel Gas", page.currentEntity.name);
        ImageView icon = page.rootView.findViewById(R.id.placeDetail0DriveImage);
        AppStart.assertSeen(icon);
        assertEquals(R.drawable.place_icon_pedestrian, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon = swipedTo((MapActivity) start.current, "Harbor Gas & Go").rootView.findViewById(R.id.placeDetail0DriveImage);
        AppStart.assertSeen(icon);
        assertEquals(R.drawable.place_icon_drive, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** The collapsed panel of the map of results shows a rated place's name, address, rating row and Drive row whole. */
    @Test
    public void collapsedPanelShowsARatedPlacesDriveRowWhole() throws Exception
    {
        AppStart start = gasList();
        shadowOf(start.current).clickMenuItem(R.id.placeMenuSwitchMap);
        page(start);
        MapActivity map = (MapActivity) start.current;
        PlaceDetailFragment page = swipedTo(map, "Harbor Gas & Go");
        TextView count = page.rootView.findViewById(R.id.reviewsCount);
        assertTrue(MapOfResultsTest.until(() -> "41 reviews".equals(count.getText().toString())));
        assertEquals(SlidingUpPanelLayout.SlideState.COLLAPSED, map.slidingPanel.getSlideState());
        for (int id : new int[] {R.id.placeDetail0BrandName, R.id.poiDetailAddressText, R.id.reviewRatingContainer, R.id.placeDetail0Drive})
        {
            View row = page.rootView.findViewById(id);
            Rect seen = new Rect();
            assertTrue(row.getGlobalVisibleRect(seen));
            assertEquals(row.getResources().getResourceEntryName(id) + " seen whole", row.getHeight(), seen.height());
        }
    }

    /** The position of the list's result with that name. */
    static int position(ListView list, String name)
    {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CommonSearchResult && name.equals(((CommonSearchResult) item).getEntity().name))
            {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** The user scrolls the list to the row: the row as laid out. */
    static View rowAt(ListView list, int position)
    {
        list.setSelection(position);
        AppStart.settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The user scrolls the page (or list) that holds the view until the view is on the screen. */
    public static void reveal(View view)
    {
        AppStart.settle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppStart.settle();
    }

    /** The dashboard's search box, "351 Fir Ave, San Francisco" searched: the address's page. */
    static PlaceDetailFragment addressPage(AppStart start, DashboardFragmentActivity dashboard) throws Exception
    {
        AppStart.click(dashboard.findViewById(R.id.commonOneboxTextView));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        EditText box = start.current.findViewById(R.id.commonFilterBoxTextView);
        box.setText("351 Fir Ave, San Francisco");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return page(start);
    }

    /** The map of results that the app opens next: the page of its place, once the pages are made. */
    static PlaceDetailFragment page(AppStart start) throws Exception
    {
        start.current = start.open(start.follow(RuntimeEnvironment.getApplication()));
        MapActivity map = (MapActivity) start.current;
        MapOfResultsTest.surfaceReady(map.findViewById(R.id.commonMapSurfaceView));
        assertTrue(MapOfResultsTest.until(() -> map.miniPoiPager.getAdapter() != null && map.miniPoiPager.getAdapter().getCount() > 0));
        return (PlaceDetailFragment) map.miniPoiPager.getAdapter().instantiateItem(map.miniPoiPager, map.miniPoiPager.getCurrentItem());
    }

    /** The user swipes the map's place pages to the left until the named place's page shows. */
    static PlaceDetailFragment swipedTo(MapActivity map, String name)
    {
        for (int i = 0; i < 4; i++)
        {
            PlaceDetailFragment page = (PlaceDetailFragment) map.miniPoiPager.getAdapter().instantiateItem(map.miniPoiPager, map.miniPoiPager.getCurrentItem());
            if (name.equals(page.currentEntity.name))
            {
                return page;
            }
            FavouritesTest.swipeLeft(map.miniPoiPager, page.rootView);
            DashboardTest.frames(map.miniPoiPager);
        }
        throw new AssertionError(name + " is not among the pages");
    }

    /** Dashboard, Places, Gas Stations: the list of gas stations, once all four are listed. */
    static AppStart gasList() throws Exception
    {
        AppStart start = board();
        assertEquals(4, listOf(start, start.current, "Gas Stations", "(?!Gas Stations).*(Gas|Fuel|Petroleum).*", 4).size());
        return start;
    }

    /** The Parking tile's list, Market Street Garage's row tapped: its page. */
    static PlaceDetailFragment garagePage(AppStart start) throws Exception
    {
        listOf(start, start.current, "Parking", ".*(Parking|Garage).*", 3);
        ListView places = start.current.findViewById(R.id.placeListListView);
        int row = position(places, "Market Street Garage");
        rowAt(places, row);
        AppStart.clickRow(places, row);
        return page(start);
    }

    /** The dashboard's Places entry: the board (the user allows location when asked). */
    static AppStart board() throws Exception
    {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        AppStart.click(dashboard.findViewById(R.id.dashboard0Places));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(start.current instanceof PlaceBoardFragmentActivity);
        return start;
    }

    /** Taps the board's tile and opens the list it starts; the names of its rows that match, once there are count. */
    static List<String> listOf(AppStart start, Activity board, String label, String names, int count) throws Exception
    {
        AppStart.click(tile(board.getWindow().getDecorView(), label));
        Intent list = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(PlaceListActivity.class.getName(), list.getComponent().getClassName());
        start.current = start.open(list);
        return rows(start.current, names, count);
    }

    /** The names of the place list's rows that match, once there are count. */
    static List<String> rows(Activity list, String names, int count) throws Exception
    {
        ListView places = list.findViewById(R.id.placeListListView);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 50 && found.size() < count; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
            found.clear();
            for (String text : OneboxSearchTest.rowTexts(places))
            {
                if (text.matches(names))
                {
                    found.add(text);
                }
            }
        }
        return found;
    }

    /** The board tile whose label is the given text. */
    public static View tile(View view, String label)
    {
        if (view.getTag() instanceof Integer && view instanceof ViewGroup)
        {
            List<String> texts = new ArrayList<>();
            AppStart.texts(view, texts);
            if (texts.contains(label))
            {
                return view;
            }
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = tile(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** A gas price in whole cents is shown as it is; a fraction of a cent rounds up to the next cent. */
    @Test
    public void gasPriceInWholeCentsKeepsItsCents()
    {
        assertEquals("1.10", app.place.category.CategoryUtils.formatPriceCeil("1.10"));
        assertEquals("4.70", app.place.category.CategoryUtils.formatPriceCeil("4.699"));
    }

    /** A page's image stays drawable after later images push it out of the memory cache. */
    @Test
    public void aShownImageOutlivesTheMemoryCache()
    {
        ImageLoader.LruImageCache cache = (ImageLoader.LruImageCache) ImageLoader.getInstance(RuntimeEnvironment.getApplication()).cache;
        cache.putBitmap("http://localhost/a.png", png(40));
        Bitmap shown = cache.getBitmap("http://localhost/a.png");
        cache.putBitmap("http://localhost/b.png", png(1024));
        new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)).drawBitmap(shown, 0, 0, null);
    }

    static byte[] png(int side)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The user turns the phone on an address's page after adding a note: the page, kept across the
     * turn, stores the note once.
     */
    @Test
    public void anAddressNoteIsStoredOnceAfterThePhoneTurns() throws Exception
    {
        AppStart start = board();
        // what the splash's load task does on every start: the user database
        ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        PlaceDetailFragment page = addressPage(start, dashboard);
        reveal(page.rootView.findViewById(R.id.notesAdd));
        AppStart.click(page.rootView.findViewById(R.id.notesAdd));
        ((EditText) page.rootView.findViewById(R.id.editContent)).setText("Ring twice");
        reveal(page.rootView.findViewById(R.id.notesAdd));
        AppStart.click(page.rootView.findViewById(R.id.notesAdd));
        assertEquals(1, UserMarkerManager.instance.getNotes(page.currentEntity).size());

        // the turn stops the screen, and the app, in the background, unregisters its connectivity
        // receiver: registered with this test's application too (an earlier test's start registered it)
        RuntimeEnvironment.getApplication().registerReceiver(TnConnectivityManager.getInstance(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        start.controller.recreate();
        AppStart.settle();
        assertEquals(1, UserMarkerManager.instance.getNotes(page.currentEntity).size());
    }
}
