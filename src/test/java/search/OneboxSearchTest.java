package search;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.analytics.events.SearchAnalytics;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.address.ac.AddressCaptureListActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Onebox job: from the dashboard's search box, typing "coffee" shows the stand-in's suggestions;
 * the search key opens the place list with the coffee places of stubs/data/places.json, nearest
 * first. An empty search starts nothing (OneboxActivity.searchPlaceName ignores an empty name); a
 * search with no match opens the list saying so.
 */
@RunWith(FreshAppRunner.class)
public class OneboxSearchTest
{
    @Test
    public void coffeeShowsSuggestionsThenNearestPlacesFirst() throws Exception
    {
        AppStart start = searchScreen();
        OneboxActivity onebox = (OneboxActivity) start.current;
        EditText box = onebox.findViewById(R.id.commonFilterBoxTextView);

        // empty search: no screen opens (the permission requests of onCreate aside)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        for (Intent started; (started = shadowOf(onebox).getNextStartedActivity()) != null; )
        {
            assertNull(started.getComponent());
        }

        box.setText("coffee");
        ListView suggestions = onebox.findViewById(R.id.oneboxListView);
        int birch = shownRow(suggestions, "Birch Coffee House");
        assertTrue(rowTexts(suggestions).toString(), birch >= 0);

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(PlaceListActivity.class.getName(), list.getComponent().getClassName());
        start.current = start.open(list);
        ListView places = start.current.findViewById(R.id.placeListListView);
        List<String> names = new ArrayList<>();
        for (String text : rowTexts(places))
        {
            if (text.matches(".*(Coffee|Cafe|Roasters|Espresso).*"))
            {
                names.add(text);
            }
        }
        assertEquals(Arrays.asList("Birch Coffee House", "Bean There Coffee", "Morning Cup Cafe", "Harbor Roasters",
                "Hill Top Espresso"), names);
        StandInServer.Request search = null;
        for (StandInServer.Request request : StandInServer.requests)
        {
            search = request.path.equals("/entity/v4/search/json") ? request : search;
        }
        assertEquals("coffee", search.query.get("query"));
    }

    /** The clear button empties the box; a search that the stand-in finds nothing for opens the place list, which says so. */
    @Test
    public void searchWithNoMatchShowsNoResults() throws Exception
    {
        AppStart start = searchScreen();
        EditText box = start.current.findViewById(R.id.commonFilterBoxTextView);
        // the clear button empties the box
        box.setText("coffee");
        AppStart.click(start.current.findViewById(R.id.oneboxClearButton));
        assertEquals("", box.getText().toString());
        box.setText("zebra rides");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(PlaceListActivity.class.getName(), list.getComponent().getClassName());
        start.current = start.open(list);
        assertEquals(Arrays.asList("No results", "No results for zebra rides"),
                rowTexts((ListView) start.current.findViewById(R.id.placeListListView)));
    }

    /** A near miss ("Cedr Grill", a letter off Cedar Grill) offers "did you mean" rows; a pick searches it and shows the place. */
    @Test
    public void nearMissOffersDidYouMean() throws Exception
    {
        AppStart start = searchScreen();
        Activity onebox = start.current;
        EditText box = onebox.findViewById(R.id.commonFilterBoxTextView);
        box.setText("Cedr Grill");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent offered = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(AddressCaptureListActivity.class.getName(), offered.getComponent().getClassName());
        ShadowActivity.IntentForResult forResult = shadowOf(onebox).getNextStartedActivityForResult();
        start.current = start.open(offered);
        ListView rows = start.current.findViewById(R.id.addressCaptureListView);
        assertEquals(Arrays.asList("Cedar Grill"), rowTexts(rows));
        AppStart.clickRow(rows, 0);
        shadowOf(onebox).receiveResult(forResult.intent, shadowOf(start.current).getResultCode(), shadowOf(start.current).getResultIntent());
        // the picked name is searched: its one place opens on the map of results
        start.current = onebox;
        assertEquals("Cedar Grill", PlaceBoardTest.page(start).currentEntity.name);
    }

    /** Online (the address fragment detached unshown): a picked suggestion opens the place list of it, and the search screen is destroyed without a crash. */
    @Test
    public void searchScreenIsDestroyedAfterAPickWithoutCrash() throws Exception
    {
        AppStart start = searchScreen();
        ActivityController<? extends Activity> onebox = start.controller;
        ((EditText) start.current.findViewById(R.id.commonFilterBoxTextView)).setText("coffee");
        ListView suggestions = start.current.findViewById(R.id.oneboxListView);
        int row = shownRow(suggestions, "Birch Coffee House");
        AppStart.clickRow(suggestions, row);
        Intent list = start.follow(RuntimeEnvironment.getApplication());
        assertEquals(PlaceListActivity.class.getName(), list.getComponent().getClassName());
        // the system destroys the search screen
        onebox.pause().stop().destroy();
        // the list searches the picked suggestion
        start.current = start.open(list);
        assertTrue(rowTexts((ListView) start.current.findViewById(R.id.placeListListView)).contains("Birch Coffee House"));
    }

    /** An emptied box offers setting up home and work; the search screen's intent, kept through a parcel as the system keeps it, brings back every suggestion after the first of them. */
    @Test
    public void suggestionsAfterSetUpHomeComeBackThroughAParcel() throws Exception
    {
        AppStart start = searchScreen();
        Intent screen = start.current.getIntent();
        ((EditText) start.current.findViewById(R.id.commonFilterBoxTextView)).setText("h");
        ((EditText) start.current.findViewById(R.id.commonFilterBoxTextView)).setText("");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 50 && shown.indexOf("setupWork") < 0; i++)
        {
            Thread.sleep(100);
            AppStart.settle();
            shown = types(screen);
        }
        assertTrue(shown.toString(), shown.indexOf("setupHome") < shown.size() - 1);
        Parcel parcel = Parcel.obtain();
        screen.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent kept = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        kept.setExtrasClassLoader(OneboxSuggestion.class.getClassLoader());
        assertEquals(shown, types(kept));
    }

    /** The search log's category names: a list with an empty entry still names the categories it holds. */
    @Test
    public void categoryNamesSkipAnEmptyEntry()
    {
        CategoryNode coffee = new CategoryNode();
        coffee.categoryId = "241";
        coffee.displayLabel = "Coffee";
        HashMap<String, String> names = new HashMap<>();
        SearchAnalytics.fillCategoryMap(names, new ArrayList<>(Arrays.asList(null, coffee)));
        assertEquals("Coffee", names.get("241"));
    }

    /** The types of the local suggestions that the intent holds. */
    static List<String> types(Intent intent)
    {
        List<String> types = new ArrayList<>();
        ArrayList<OneboxSuggestion> items = intent.getParcelableArrayListExtra(OneboxActivity.ExtraKey.localSuggestionItems.name());
        for (int i = 0; items != null && i < items.size(); i++)
        {
            types.add(items.get(i) == null ? null : items.get(i).type.name());
        }
        return types;
    }

    /** The dashboard's search box tapped: the search screen, with the stand-in server up. */
    static AppStart searchScreen() throws Exception
    {
        StandInServer.start();
        AppStart start = new AppStart();
        DashboardFragmentActivity dashboard = Robolectric.buildActivity(DashboardFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardFragmentActivity.class)).setup().get();
        AppStart.click(dashboard.findViewById(R.id.commonOneboxTextView));
        start.current = start.open(shadowOf(dashboard).getNextStartedActivity());
        return start;
    }

    /** The position of the row that shows the text, as laid out in the list (waited for a while); -1 when none does. */
    static int shownRow(ListView list, String text) throws Exception
    {
        for (int i = 0; i < 50; i++)
        {
            AppStart.settle();
            for (int child = 0; child < list.getChildCount(); child++)
            {
                List<String> texts = new ArrayList<>();
                AppStart.texts(list.getChildAt(child), texts);
                if (texts.contains(text))
                {
                    return list.getFirstVisiblePosition() + child;
                }
            }
            Thread.sleep(100);
        }
        return -1;
    }

    /** The texts of every row the list's adapter makes. */
    static List<String> rowTexts(ListView list)
    {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
        {
            View row = adapter.getView(i, null, list);
            if (row != null)
            {
                AppStart.texts(row, texts);
            }
        }
        return texts;
    }
}
