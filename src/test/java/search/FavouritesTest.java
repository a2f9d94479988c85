package search;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.db.DatabaseInitializer;
import app.cache.db.UserServiceManager;
import app.dialog.request.TabCallbacks;
import app.datastore.UserMarkerManager;
import app.model.type.RecentItemType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.common.Note;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.MarkerExistsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dashboard.DashboardTest;
import map.MapOfResultsTest;
import standin.server.StandInServer;
import links.ShareTest;
import start.AppStart;
import start.FreshAppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites job: a place saved as favourite (the call the place panels' save button makes) is
 * listed in My places, opened from the dashboard without Recents' tabs; a left swipe on its row shows
 * Undo (which keeps it) and, once the undo time has passed, deletes it from the list and from the store.
 * Recents, opened from the dashboard, starts on Default; its Notes tab lists only the noted address.
 * A long press on a row selects it for the selection bar's actions (move to or out of a folder, rename, delete).
 */
@RunWith(FreshAppRunner.class)
public class FavouritesTest
{
    @Test
    public void savedFavouriteShowsAndSwipeDeletesIt() throws Exception
    {
        saved("Harbor Roasters", "P003", 37.7893, -122.421875, RecentItemType.FAVORITE);
        AppStart start = opened(R.id.dashboard0Favorites);
        assertFalse("My places shows Recents' tabs", start.current.findViewById(R.id.addressListSortContainer).isShown());
        RecyclerView rows = start.current.findViewById(R.id.recyclerView);
        View row = null;
        for (int i = 0; i < 50 && row == null; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
            row = rowWithText(rows, "Harbor Roasters");
        }
        assertTrue("favourite listed", row != null);

        // swiped away, the row offers Undo; undone, the place stays
        swipeLeft(rows, row);
        assertTrue(texts(rows).toString(), texts(rows).contains("Undo"));
        AppStart.click(rows.findViewById(R.id.undo_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(texts(rows).toString(), texts(rows).contains("Harbor Roasters"));

        // swiped away again and left, it is deleted once the undo time has passed
        swipeLeft(rows, rowWithText(rows, "Harbor Roasters"));
        assertTrue(texts(rows).toString(), texts(rows).contains("Undo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(texts(rows).toString(), texts(rows).contains("Harbor Roasters"));
        assertEquals("Removed from my places", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserMarkerManager.instance.loadUserItemsFor(RecentItemType.FAVORITE, UserItem.SortOrder.alphabet, false).size());
    }

    /** Two recent addresses, one with a note (what its page's note box saves): Recents' Notes tab lists it with its note, alone. */
    @Test
    public void notesTabListsAnAddressWithItsNote() throws Exception
    {
        saved("12 Oak St", "A012", 37.7793, -122.4192, RecentItemType.RECENT_STOP);
        Entity address = saved("351 Fir Ave", "A351", 37.7749, -122.4194, RecentItemType.RECENT_STOP);
        Note note = new Note();
        note.text = "Ring twice";
        note.color = Color.BLACK;
        UserMarkerManager.instance.saveNotes(address, new ArrayList<>(Arrays.asList(note)));

        AppStart start = opened(R.id.dashboard0Recents);
        RecyclerView rows = start.current.findViewById(R.id.recyclerView);
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "351 Fir Ave") != null && rowWithText(rows, "12 Oak St") != null));
        assertTrue(start.current.findViewById(R.id.addressListSortByDefaultView).isSelected());
        start.tap(R.id.placeListSortByNotes0View);
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Ring twice") != null));
        assertTrue(texts(rowWithText(rows, "Ring twice")).contains("351 Fir Ave"));
        assertTrue(texts(rows).toString(), rowWithText(rows, "12 Oak St") == null);
    }

    /** My places sorted by Date (its sort button's "Sort by" dialog): a place saved today is listed under "Today". */
    @Test
    public void myPlacesByDateListAPlaceSavedTodayUnderToday() throws Exception
    {
        saved("Harbor Roasters", "P003", 37.7893, -122.421875, RecentItemType.FAVORITE);
        AppStart start = opened(R.id.dashboard0Favorites);
        RecyclerView rows = start.current.findViewById(R.id.recyclerView);
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Harbor Roasters") != null));
        shadowOf(start.current).clickMenuItem(R.id.favorite0sortButton);
        AppStart.settle();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(sort.getWindow().getDecorView()).contains("Sort by"));
        AppStart.clickRow(sort.getListView(), 1); // Date
        assertTrue(MapOfResultsTest.until(() -> texts(rows).contains("Today")));
    }

    /**
     * A long press on a My places row opens the selection bar: the place goes into a folder (Move to folder) and, inside
     * it, out again (Move out of folder); the folder is renamed (Edit) and deleted, each with its toast.
     */
    @Test
    public void longPressedPlaceMovesIntoAndOutOfAFolderThatRenamesAndDeletes() throws Exception
    {
        AppStart start = placeMovedIntoTrips();
        Activity places = start.current;
        RecyclerView rows = places.findViewById(R.id.recyclerView);

        tap(rows, rowWithText(rows, "Trips (1)"));
        Intent folder = shadowOf(places).getNextStartedActivity();
        start.current = start.open(folder);
        RecyclerView inFolder = start.current.findViewById(R.id.recyclerView);
        assertTrue(MapOfResultsTest.until(() -> rowWithText(inFolder, "Harbor Roasters") != null));
        longPress(inFolder, rowWithText(inFolder, "Harbor Roasters"));
        selectionAction(start.current, "Move out of folder");
        assertTrue(MapOfResultsTest.until(() -> texts(inFolder).contains("No favourites yet")));
        // back in My places, which reloads: the place is out of the folder
        start.current.onBackPressed();
        shadowOf(places).receiveResult(folder, shadowOf(start.current).getResultCode(), shadowOf(start.current).getResultIntent());
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Trips (0)") != null && rowWithText(rows, "Harbor Roasters") != null));

        longPress(rows, rowWithText(rows, "Trips (0)"));
        selectionAction(places, "Edit");
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.favoriteSavingName)).setText("Holidays");
        AppStart.click(edit.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Holidays (0)") != null));
        assertEquals("Folder renamed", ShadowToast.getTextOfLatestToast());
        longPress(rows, rowWithText(rows, "Holidays (0)"));
        selectionAction(places, "Delete");
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Holidays (0)") == null && rowWithText(rows, "Harbor Roasters") != null));
        assertEquals("Folder deleted", ShadowToast.getTextOfLatestToast());
    }

    /** My places with a saved place, moved by a long press into the folder Trips (Move to folder). */
    static AppStart placeMovedIntoTrips() throws Exception
    {
        saved("Harbor Roasters", "P003", 37.7893, -122.421875, RecentItemType.FAVORITE);
        UserMarkerManager.instance.saveUserMarker("Trips");
        AppStart start = opened(R.id.dashboard0Favorites);
        RecyclerView rows = start.current.findViewById(R.id.recyclerView);
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Harbor Roasters") != null));
        longPress(rows, rowWithText(rows, "Harbor Roasters"));
        selectionAction(start.current, "Move to folder");
        AppStart.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // Trips
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Trips (1)") != null && rowWithText(rows, "Harbor Roasters") == null));
        return start;
    }

    /**
     * A place saved as favourite (the call the place panels' save button makes) or as a recent stop (as route planning saves
     * its destination), with the stand-in server up and the user database open as the splash opens it.
     */
    static Entity saved(String name, String id, double lat, double lon, RecentItemType type) throws Exception
    {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
        Entity place = ShareTest.place(name, id, lat, lon);
        UserMarkerManager.instance.addItemTo(place, null, type);
        return place;
    }

    /** The dashboard's My places or Recents (scrolled in by the place bar's right arrow) tapped: its list screen. */
    static AppStart opened(int entry) throws Exception
    {
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        if (entry == R.id.dashboard0Recents)
        {
            AppStart.click(dashboard.findViewById(R.id.dashboard0RightArrowContainer));
            DashboardTest.frames(dashboard.findViewById(R.id.dashboard0placeScrollView));
        }
        AppStart.click(dashboard.findViewById(entry));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        // the list's first load from the dashboard starts a sync whose end loads the list again; rows are touched after it
        AddressListActivity list = (AddressListActivity) start.current;
        assertTrue(MapOfResultsTest.until(() -> !list.getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false) && list.showSyncDoneToast));
        return start;
    }

    static List<String> texts(View view)
    {
        List<String> texts = new ArrayList<>();
        AppStart.texts(view, texts);
        return texts;
    }

    static View rowWithText(RecyclerView rows, String text)
    {
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            List<String> texts = new ArrayList<>();
            AppStart.texts(rows.getChildAt(i), texts);
            if (texts.contains(text))
            {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger held on the row past the long-press time. */
    static void longPress(RecyclerView rows, View row)
    {
        AppStart.assertSeen(row);
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        AppStart.settle();
    }

    /** A quick tap on the row (the list reads its rows' taps from their touches). */
    static void tap(RecyclerView rows, View row)
    {
        AppStart.assertSeen(row);
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The selection bar's action with that title: its button on the bar, or, where the bar has no room, its row under "More options". */
    static void selectionAction(Activity activity, String title)
    {
        View bar = activity.findViewById(androidx.appcompat.R.id.action_context_bar);
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty())
        {
            bar.findViewsWithText(found, activity.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            AppStart.click(found.get(0));
            AppStart.settle();
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            found.clear();
            windows.get(windows.size() - 1).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            View row = found.get(0);
            while (!(row.getParent() instanceof ListView))
            {
                row = (View) row.getParent();
            }
            ListView menu = (ListView) row.getParent();
            AppStart.clickRow(menu, menu.getPositionForView(row));
        }
        else
        {
            AppStart.click(found.get(0));
        }
        AppStart.settle();
    }

    /** A finger drawn quickly from the row's right edge to its left edge. */
    static void swipeLeft(View rows, View row)
    {
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float from = rows.getWidth() - 10;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from - step * (from - 10) / 10, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Two rows swiped away one after the other, within the undo time: the store loses those two places and keeps the third. */
    @Test
    public void twoRowsSwipedInTurnDeleteTheirOwnPlaces() throws Exception
    {
        saved("Alder Bakery", "P101", 37.7801, -122.4101, RecentItemType.FAVORITE);
        saved("Birch Books", "P102", 37.7802, -122.4102, RecentItemType.FAVORITE);
        saved("Cedar Cafe", "P103", 37.7803, -122.4103, RecentItemType.FAVORITE);
        AppStart start = opened(R.id.dashboard0Favorites);
        RecyclerView rows = start.current.findViewById(R.id.recyclerView);
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Alder Bakery") != null && rowWithText(rows, "Birch Books") != null));

        swipeLeft(rows, rowWithText(rows, "Alder Bakery"));
        swipeLeft(rows, rowWithText(rows, "Birch Books"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        List<String> kept = new ArrayList<>();
        for (UserItem item : UserMarkerManager.instance.loadUserItemsFor(RecentItemType.FAVORITE, UserItem.SortOrder.alphabet, false))
        {
            kept.add(item.getEntity().name);
        }
        assertEquals(Arrays.asList("Cedar Cafe"), kept);
    }

    /** A folder holding a place, deleted from the selection bar: the place is back in My places and still a favourite. */
    @Test
    public void deletedFolderLeavesItsPlaceInMyPlaces() throws Exception
    {
        AppStart start = placeMovedIntoTrips();
        Activity places = start.current;
        RecyclerView rows = places.findViewById(R.id.recyclerView);

        longPress(rows, rowWithText(rows, "Trips (1)"));
        selectionAction(places, "Delete");
        assertTrue(MapOfResultsTest.until(() -> rowWithText(rows, "Trips (1)") == null && rowWithText(rows, "Harbor Roasters") != null));
        assertEquals(1, UserMarkerManager.instance.loadUserItemsFor(RecentItemType.FAVORITE, UserItem.SortOrder.alphabet, false).size());
    }

    @Test
    public void markerExistsAnswerKeepsItsFlag() throws Exception
    {
        // the answer that My places checks before it makes a folder
        MarkerExistsResponse answer = new MarkerExistsResponse();
        answer.exists = true;
        Parcel parcel = Parcel.obtain();
        answer.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object back = MarkerExistsResponse.CREATOR.createFromParcel(parcel);
        assertTrue(((MarkerExistsResponse) back).exists);
        MarkerExistsResponse read = new MarkerExistsResponse();
        read.readJson(answer.toJsonPacket());
        assertTrue(read.exists);
    }
}
