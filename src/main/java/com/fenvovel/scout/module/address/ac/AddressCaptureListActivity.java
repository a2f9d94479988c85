/*
 * Shows a list of candidate addresses under a "multiple matches" title and returns the one the
 * user taps as RESULT_OK with an entity extra. The static starters build the launching intent:
 * search results are unwrapped into their entities, and each impression is logged, while
 * suggestions are passed through unchanged. The listType extra records which kind was sent.
 * onCreate gives the addressCaptureList extra to AddressListAdapter, and onItemClick reads the
 * same extra again to pick the row's item. AddressCaptureActivity starts this screen and handles
 * its result.
 */
package com.fenvovel.scout.module.address.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.datastore.SearchSessionStore;
import app.analytics.events.EventLogger;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.analytics.event.EntityEventType;
import app.search.results.SearchOriginator;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.QuerySuggestion;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;
import java.util.List;

import address.capture.ui.AddressListAdapter;

public class AddressCaptureListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    // -------------------------- STATIC METHODS --------------------------
    public static final int DEFAULT_VALUE = 0;

    /**
     * Always returns true after starting the activity for a result.
     */
    public static boolean startWithSearchResults(Activity activity, int requestCode, ArrayList<SearchResult> searchResults) {
        activity.startActivityForResult(createSearchResultIntent(activity, searchResults), requestCode);
        return true;
    }

    public static boolean startWithSuggestions(Activity activity, int requestCode, ArrayList<QuerySuggestion> suggestions) {
        Intent intent = createIntent(activity, AddressCaptureListActivity.class);
        intent.putParcelableArrayListExtra(ExtraName.addressCaptureList.name(), suggestions);
        intent.putExtra(ExtraName.listType.name(), ListType.suggestion.name());
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * Logs one Impression event per result, with its 0-based position and the "AddressDidYouMean"
     * label. For example, three results log positions 0, 1 and 2. A null list still yields an
     * intent holding an empty entity list.
     */
    public static Intent createSearchResultIntent(Activity activity, ArrayList<SearchResult> searchResults) {
        Intent intent = createIntent(activity, AddressCaptureListActivity.class);
        ArrayList<Entity> entities = new ArrayList<Entity>();
        if (searchResults != null) {
            int position = 0;
            for (SearchResult searchResult : searchResults) {
                entities.add(searchResult.entity);
                EventLogger.logEntityEvent(searchResult.entity, EntityEventType.Impression, position++, "", "AddressDidYouMean");
            }
        }
        intent.putParcelableArrayListExtra(ExtraName.addressCaptureList.name(), entities);
        intent.putExtra(ExtraName.listType.name(), ListType.entity.name());
        return intent;
    }

    @Override
    public void onBackPressed() {
        // With no previous activity recorded, the dashboard is launched first, so leaving this
        // screen lands somewhere.
        if (getPreviousActivityName() == null) {
            DashboardFragmentActivity.launchFromActivity(this);
        }
        super.onBackPressed();
    }

    //　-------------------------- OVERRIDE METHODS --------------------------
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_capture_list);
        TextView titleText = (TextView) findViewById(R.id.commonTitleTextView);
        titleText.setText(R.string.addressMultipleMatches);

        ListView listView = (ListView) findViewById(R.id.addressCaptureListView);
        listView.setOnItemClickListener(this);
        // The list may hold Entity or QuerySuggestion items, depending on which starter built the
        // intent; the adapter receives them as plain Parcelables.
        ArrayList<Parcelable> dataList = getIntent().getParcelableArrayListExtra(ExtraName.addressCaptureList.name());
        listView.setAdapter(new AddressListAdapter(this, dataList));
    }

    /**
     * This screen has no presenter.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    public void onUnhandledClick(View view) {
    }

    /**
     * Position i indexes the same intent list the adapter was built from, so row order in the
     * adapter must match list order. If the list extra is missing, RESULT_OK is still returned,
     * but without an entity. The search originator is set to DidYouMean before finishing so later
     * search handling sees where the pick came from.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        List<Parcelable> entities = getIntent().getParcelableArrayListExtra(ExtraName.addressCaptureList.name());
        if (entities != null) {
            intent.putExtra(TabCallbacks.ExtraKey.entity.name(), entities.get(i));
        }
        SearchSessionStore.SearchSessionStoreHolder.instance.setSearchOriginator(SearchOriginator.DidYouMean.name());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void handleFragmentEvent(String eventName) {
    }

    public boolean handleUnknownRequest(String eventName) {
        return true;
    }
    // -------------------------- INNER CLASSES --------------------------

    public enum ExtraName {listType, addressCaptureList}

    public enum ListType {entity, suggestion}
}
