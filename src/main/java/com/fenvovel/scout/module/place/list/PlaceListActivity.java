/*
 * Shows the results of a place category search as a scrolling list. Taps lead to the map, place
 * details or route planning, or send an entity back to a caller that asked for a result. The
 * launching intent is the shared state: category, result container, request id, source and flags
 * all live in its extras, and most methods read or rewrite them there. Searches start through a
 * SearchCoordinator built in onCreate, and handleFragmentEvent or onUnhandledDialogClick handle
 * completion by hiding the loading header, updating the footer and refreshing the adapter. Gas
 * categories get a sort bar and a fixed header for the top result; onResume adds the network
 * listener and broadcast receiver that onPause removes.
 */
package com.fenvovel.scout.module.place.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import app.util.AppUtils;

import app.types.ActionType;
import app.location.listener.StateListener;
import app.location.gps.LocationService;
import app.lifecycle2.ActivityTracker;
import app.config2.PlaceConfig;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.analytics.event.EntityEventType;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventLogger;
import app.analytics.events.ListingPageTracker;
import app.analytics.events.DisplayScreen;
import app.analytics.events.ScreenName;
import app.analytics.events.SearchAnalytics;
import app.analytics.events.SearchTrigger;
import app.analytics.events.TripCategory;
import app.analytics.events.UserAction;
import app.analytics.events.ViewMode;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.place.category.CategoryUtils;
import app.place.list.PlaceListAdapter;
import app.place.list.PlaceListCategoryHandler;
import app.search.results.ResultFilter;
import app.search.results.SearchCoordinator;
import app.search.results.SearchResultUtils;
import app.search.results.SearchResultsHandler;
import app.placemark.PlaceType;
import app.config4.RouteFormatter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.TabBarLog;
import com.fenvovel.scout.module.common.search.CommonSearchBroadcastHandler;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

/**
 * Place list activity. Lists places.
 */
public class PlaceListActivity extends BaseActivity
        implements StateListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, ResultFilter {

    // Keys for data transfer via Intent.
    public enum ExtraKey {
        /**
         * Boolean extra. When true, onCreate starts no automatic search and the adapter begins in
         * its no-result state.
         */
        showNoResult,
        /**
         * Holds the RequestType constant's name as a string, so readers compare it with name() and
         * never parse it back into the enum.
         */
        requestForWhat,
        /**
         * Set to true when a sort tab starts a new search, and removed by handleFragmentEvent once
         * that category request completes.
         */
        isSort,
        /**
         * Holds a SearchSource name. launchPlaceList and onActivityResult write it, and getSource
         * reads it back.
         */
        From,
        position,
    }

    /**
     * selectAddress makes the launch replace the caller and makes item taps return the entity.
     * Only normal builds the adapter with its flag set to true.
     */
    public enum RequestType {
        normal,
        selectAddress
    }

    /**
     * launchPlaceList picks the value from the caller's activity type. onItemClick turns it into a
     * place details trigger, and onBackPressed uses it to choose which analytics to log.
     */
    public enum SearchSource {
        Dashboard,
        Explore,
        OneBoxSearch,
        Voice
    }

    /**
     * Static, overwritten by every launchPlaceList call. The sort tab handler reads this caller's
     * intent to borrow its result container.
     */
    public static Activity activeActivity;
    /**
     * Inflated on the first setLoadingVisible call and added to the list as a header only then.
     * Later calls change its visibility only.
     */
    public View loadingHeader;

    /**
     * Found in the layout on first use by bindFixedHeader or setFixedHeaderVisible, then cached.
     */
    public View fixedHeader = null;
    /**
     * Inflated by onScroll the first time more results are requested. updateResultsFooter and the
     * sort tab handler hide or remove it.
     */
    public View moreItemFooter;
    /**
     * Created first in onCreate, because the search start paths (onLocationReady, sort tabs,
     * pagination) all call through it.
     */
    public SearchCoordinator searchCoordinator;

    /**
     * Reset to false by every completed search action and set to true only after organic ads
     * arrive. Its value goes into the map/list toggle log.
     */
    public boolean loadInProgress = false;

    /**
     * Non-null only between onResume and onPause. Clearing it in onPause keeps each unregister
     * matched to one registration.
     */
    public BroadcastReceiver commonSearchReceiver;

    /**
     * Always returns true. Launches with showNoResult false and an empty container, so the new
     * list searches for itself when the network is up.
     */
    public static boolean startPlaceList(Activity activity, CategoryNode entryCategory, String voiceId) {
        startPlaceListWithFlag(activity, entryCategory, voiceId, false);
        return true;
    }

    /**
     * Hands the caller's container to the new list. Request code -1 means a plain startActivity,
     * not a result request.
     */
    public static boolean startPlaceListWithContainer(Activity caller, CategoryNode entryCategory, String voiceId, CommonSearchResultContainer resultsContainer) {
        launchPlaceList(caller, entryCategory, voiceId, resultsContainer, false, RequestType.normal, -1, null);
        return true;
    }

    /**
     * The empty container makes onCreate treat the list as unsearched. With the network up and
     * showNoResult false, that starts the first search through the location permission request.
     */
    public static boolean startPlaceListWithFlag(Activity activity, CategoryNode entryCategory, String voiceId, boolean showNoResult) {
        CommonSearchResultContainer resultsContainer = new CommonSearchResultContainer.Builder().build();
        launchPlaceList(activity, entryCategory, voiceId, resultsContainer, showNoResult, RequestType.normal, -1, null);
        return true;
    }

    /**
     * Launch Place List with the given entry category, request Id, and search results container.
     */
    public static boolean launchPlaceList(Activity activity, CategoryNode entryCategory, String voiceId, CommonSearchResultContainer resultsContainer, boolean showNoResult, RequestType requestForWhat, int requestCode, Entity entity) {

        // Recorded before launching so the new list can later read this caller's results container
        // from its sort tab handler.
        activeActivity = activity;

        // Create the intent and add the entry category.
        Intent intent = BaseActivity.createIntent(activity, PlaceListActivity.class);

        // Passes the trigger point from the caller's own intent; if the caller has none, the new
        // intent gets a null extra.
        String screenLog = activity.getIntent().getStringExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name());
        intent.putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), screenLog);
        // selectAddress uses SINGLE_TOP only. Other requests also clear the activities above an
        // existing list instance, which then receives the intent in onNewIntent.
        if (PlaceListActivity.RequestType.selectAddress == requestForWhat) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        intent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), entryCategory);
        intent.putExtra(ExtraKey.showNoResult.name(), showNoResult);
        intent.putExtra(ExtraKey.requestForWhat.name(), requestForWhat.name());

        // Stays null for any caller not matched below. Then no From extra is written, and
        // getSource on the new list returns null.
        PlaceListActivity.SearchSource searchSource = null;
        if (activity instanceof DashboardFragmentActivity) {
            // From dashboards.
            intent.putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), true);
            searchSource = PlaceListActivity.SearchSource.Dashboard;
        } else if (activity instanceof PlaceBoardFragmentActivity) {
            // From explore.
            searchSource = PlaceListActivity.SearchSource.Explore;
        } else if (activity instanceof OneboxActivity) {
            // From One box.
            searchSource = PlaceListActivity.SearchSource.OneBoxSearch;
        } else if (activity instanceof DsrActivity) {
            // From voice dsr.
            searchSource = PlaceListActivity.SearchSource.Voice;
        }

        if (null != searchSource) {
            intent.putExtra(PlaceListActivity.ExtraKey.From.name(), searchSource.name());
        }
        // For selectAddress, FORWARD_RESULT passes the caller's own pending result on to the list,
        // because the caller finishes right after launching it.
        boolean bForSelect = false;
        if (PlaceListActivity.RequestType.selectAddress == requestForWhat) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            bForSelect = true;
        }

        // Add the previously queried list, if available.
        CommonSearchResultContainer searchResultContainer = resultsContainer;
        // A null container becomes an empty one, so the new list always finds a container extra in
        // onCreate.
        if (null == searchResultContainer) {
            searchResultContainer = new CommonSearchResultContainer.Builder().build();
        }
        intent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), searchResultContainer);

        if (null != entity) {
            intent.putExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name(), entity);
        }

        if (null != voiceId) {
            intent.putExtra(TabCallbacks.ExtraKey.searchRequestId.name(), voiceId);
        }

        // A non-negative request code starts for a result only when not selecting. selectAddress
        // always uses startActivity and finishes the caller, even with request code 5. A negative
        // code without select is a plain start.
        if (0 <= requestCode && !bForSelect) {

            activity.startActivityForResult(intent, requestCode);

        } else if (bForSelect) {
            // Selecting an address replaces the caller.
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Default action.
            activity.startActivity(intent);
        }

        // Every path returns true; no launch outcome is reported.
        return true;
    }

    @Override
    public void onBeforeDsr() {
        // Logs that voice was opened from the search results screen before the voice flow starts.
        AnalyticsLogger.logOpenVoice(UserAction.CLICK, ScreenName.SRP);
    }

    @Override
    public BasePresenter createPresenter() {
        // Each activity instance gets its own category handler bound to it.
        return new PlaceListCategoryHandler(this);
    }

    @Override // ResultFilter
    public CommonSearchResultContainer filterResults(CommonSearchResultContainer localContainer) {

        // Merges the given local container into the one held in the intent extras. The adapter
        // then refreshes in non-loading mode, so an empty merged result shows the no-result row.
        CommonSearchResultContainer container = (CommonSearchResultContainer)getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

        container.merge(localContainer);

        refreshAdapter(false);

        return container;
    }

    /**
     * @param available True if network is available; otherwise false.
     * @param gpsAvailable Not used.
     */
    @Override //StateListener
    public void onStateChanged(final boolean available, final boolean gpsAvailable) {
        // The connectivity listener may be called on another thread, so the UI changes are moved
        // to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                setOneboxDsrEnabled(available);
                // Passing true keeps the no-result row hidden while the network state changes,
                // even when the list is empty.
                refreshAdapter(true);
            }
        });
    }

    @Override // BaseActivity
    public void onUnhandledClick(View view) {
        // Called for clicks that the base activity does not handle itself; dispatches on the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.commonTitleIconButton: {
                ListingPageTracker.Holder.instance.attachToActivity(this);
                CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                // When this list was started for a result, the map opens with the same request
                // code so its choice can return through onActivityResult. Otherwise the toggle is
                // logged and the map opens with ads.
                if (getRequestCode() >= 0) {
                    getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), false);
                    MapActivity.launchSearchAtIndex(this, entryCategory, requestId, container, getRequestCode(), true);
                    break;
                }
                AnalyticsLogger.logMapListToggle(UserAction.CLICK.name(), ViewMode.MAP.name(), requestId, loadInProgress);
                getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), false);
                MapActivity.launchSearchResultsWithAds(this, entryCategory, requestId, container, true);
                break;
            }
            // Tapping the fixed header does nothing without a top result. A result request returns
            // the top entity. Otherwise the map opens with the header's displayed price text as
            // the place label.
            case R.id.placeFixedHeaderViewId: {
                ListingPageTracker.Holder.instance.attachToActivity(this);
                CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                if (container != null) {
                    CommonSearchResult topResult = container.topResult;
                    if (topResult == null) {
                        break;
                    }
                    if (getRequestCode() >= 0) {
                        // Return the top result to the caller.
                        Intent data = new Intent();
                        Entity entity = topResult.getEntity();
                        data.putExtra(TabCallbacks.ExtraKey.entity.name(), entity);
                        setResult(RESULT_OK, data);
                        finish();
                        break;
                    }
                    CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                    TextView priceView = (TextView) fixedHeader.findViewById(R.id.placeListFxiedHeaderItemGasPrice);
                    getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), false);
                    // Row id -1 tells the map there is no list position for this launch.
                    MapActivity.launchSearchForRequest(this, entryCategory, priceView.getText().toString(), requestId, -1,
                            container);
                }
                break;
            }
            case R.id.placeList0Drive: {
                // Offline, a toast is shown and the click returns before any tracking or logging.
                if (!CategoryUtils.isNetworkOnline()) {
                    Toast.makeText(this, getString(R.string.commonNetworkException), Toast.LENGTH_SHORT).show();
                    return;
                }
                ListingPageTracker.Holder.instance.attachToActivity(this);
                // Reads the entity and position tags from the drive button. bindFixedHeader sets
                // the entity tag for the header button but no position tag, so position can be
                // null and becomes -1.
                Entity entity = (Entity) view.getTag(R.string.placeListTagKeyEntity);
                Integer position = (Integer) view.getTag(R.string.placeListTagKeyPosition);
                // The drive event is logged through openResult only when no fixed header applies.
                if (!hasFixedHeader()) {
                    SearchResultsHandler.openResult(getIntent(), position != null ? position.intValue() : -1, EntityEventType.Drive,
                            ActionType.navigation, "SERP", getSearchResults());
                }
                Object tag = view.getTag(R.string.placeListTagKeySearchResult);
                // iid becomes empty unless the search result tag holds a CommonSearchResult.
                String iid = tag instanceof CommonSearchResult ? ((CommonSearchResult) tag).iid : "";
                getIntent().putExtra(TabCallbacks.ExtraKey.iid.name(), iid);
                RoutePlanningActivity.launchWithResolvedDriveType(this, entity, PlaceType.poi);
                break;
            }
            // The four sort tabs share one handler; each tab's tag holds the category code set in
            // onResume.
            case R.id.placeListSortByLeftView:
            case R.id.placeListSortByMiddle0View:
            case R.id.placeListSortByMiddle1View:
            case R.id.placeListSortByRightView: {
                // Take over the caller's results if it has any.
                Activity caller = activeActivity;
                // The caller's container replaces this list's only when it holds at least one
                // result.
                if (caller != null) {
                    CommonSearchResultContainer callerContainer = caller.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                    if (callerContainer != null && callerContainer.results.size() > 0) {
                        getIntent().putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), callerContainer);
                    }
                }
                // Reset before the selected-tab check, so it runs even when tapping the active tab
                // does nothing else.
                getIntent().putExtra(TabCallbacks.ExtraKey.isGasBottom.name(), false);
                // Tapping the active tab starts no new search.
                if (view.isSelected()) {
                    break;
                }
                // Removes the pagination footer so it cannot show while the new sorted search
                // loads from offset 0.
                ListView listView = (ListView) findViewById(R.id.placeListListView);
                if (listView != null) {
                    if (moreItemFooter != null) {
                        listView.removeFooterView(moreItemFooter);
                    }
                }
                ListingPageTracker.Holder.instance.attachToActivity(this);
                // Cancels any pending category request first, so its results cannot arrive after
                // the new sort's results.
                dialogHelper.cancelTask(SearchCoordinator.SearchAction.commonRequestCategory.name());
                getIntent().putExtra(PlaceListActivity.ExtraKey.isSort.name(), true);
                // Stores the tab's code in the session store, where getSelectedGasType reads it
                // later for analytics.
                String gasType = view.getTag().toString();
                SessionStore.instance.putString(SessionStore.SessionKey.k_search_gas_category.name(), gasType);
                CategoryNode currentCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                // If the code resolves to a category, it becomes the search category and the title
                // updates; its label becomes the title and the tabs update only when the label is
                // non-empty. An unknown code keeps the current category.
                CategoryNode sortCategory = CategoryUtils.findCategoryByCode(gasType);
                if (sortCategory != null) {
                    String label = sortCategory.displayLabel;
                    if (label != null && !label.isEmpty()) {
                        sortCategory.displayTitle = sortCategory.displayLabel;
                        updateSortTabs(sortCategory.categoryId.trim());
                    }
                    getIntent().putExtra(TabCallbacks.ExtraKey.searchCategory.name(), sortCategory);
                    updateTitle();
                } else {
                    sortCategory = currentCategory;
                }
                ((CommonSearchResultContainer) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name()))
                        .clear();
                // Clears the results before refreshing, and passes true so the emptied list shows
                // no no-result row while loading.
                refreshAdapter(true);
                searchCoordinator.startSearch(sortCategory, null, 0, false, null);
                // Hides the fixed header and shows the loading header until handleFragmentEvent
                // reports the new results.
                setFixedHeaderVisible(false);
                setLoadingVisible(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLocationReady() {
        // Starts GPS, then searches the entry category from offset 0 with no query text and shows
        // the loading header.
        ActivityTracker.initGps();
        CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        searchCoordinator.startSearch(entryCategory, null, 0, false, null);
        setLoadingVisible(true);
    }

    @Override
    public void onBackPressed() {
        // A visible snackbar takes the back press, and nothing else runs.
        if (dismissSnackbarIfShowing()) {
            return;
        }

        ListingPageTracker.Holder.instance.attachToActivity(this);

        // The result intent copies category, container and result list so the caller can reuse
        // this search.
        Intent intent = new Intent();
        Intent orgIntent = getIntent();

        // Send out current search result.
        CategoryNode entryCategory = orgIntent.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        intent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), entryCategory);
        CommonSearchResultContainer container = orgIntent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        intent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
        ArrayList<CommonSearchResult> resultList = orgIntent.getParcelableArrayListExtra(TabCallbacks.ExtraKey.searchResultList.name());
        intent.putExtra(TabCallbacks.ExtraKey.searchResultList.name(), resultList);

        setResult(Activity.RESULT_OK, intent);

        // Handle analytics.
        PlaceListActivity.SearchSource searchSource = getSource();
        // Only dashboard and explore sources log anything on back. The dashboard logs only for gas
        // categories.
        if (PlaceListActivity.SearchSource.Dashboard == searchSource) {
            // Before navigate back, log tab bar click only for gas category.
            CategoryNode curr = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            if (CategoryUtils.isGasCategory(curr)) {
                String interaction = UserAction.BACK.name();
                String tripCategory = "";
                if (null != curr && CategoryUtils.isGasCategory(curr)) {
                    String id = curr.categoryId.trim();
                    TextView regView = (TextView)findViewById(R.id.placeListSortByLeftView);
                    TextView plusView = (TextView)findViewById(R.id.placeListSortByMiddle0View);
                    TextView premView = (TextView)findViewById(R.id.placeListSortByMiddle1View);
                    TextView dieselView = (TextView)findViewById(R.id.placeListSortByRightView);

                    // The trimmed category id is compared with each sort tab's tag, so an id with
                    // surrounding spaces still matches. If no tab matches, tripCategory stays
                    // empty.
                    if (regView.getTag().equals(id)) {
                        tripCategory = TripCategory.REGULAR.name();
                    } else if (plusView.getTag().equals(id)) {
                        tripCategory = TripCategory.PLUS.name();
                    } else if (premView.getTag().equals(id)) {
                        tripCategory = TripCategory.PREMIUM.name();
                    } else if (dieselView.getTag().equals(id)) {
                        tripCategory = TripCategory.DIESEL.name();
                    }
                }
                // A count of -1 is logged for back presses; the completion handlers log 0 or the
                // merged result count.
                AnalyticsLogger.logTabBar(interaction, tripCategory, TabBarLog.TabBarType.GAS.name(), -1);
            }
        } else if (PlaceListActivity.SearchSource.Explore == searchSource) {
            // On Explore.
            CategoryNode curr = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            if (null != curr) {
                // Explore records the back press as a cancel of the current category in list mode.
                SearchAnalytics.logExploreCategory(UserAction.CANCEL, curr.categoryId, ViewMode.LIST.name());
            }
        }

        // If there was no previous activity, go to the dashboard explicitly.
        if (null == getPreviousActivityName()) {
            // Launches the dashboard before the normal back handling finishes this activity, so
            // the user lands there.
            DashboardFragmentActivity.launchFromActivity(this);
        }
        super.onBackPressed();
    }

    /**
     * Order matters. The coordinator exists before any search can start, and the layout is set
     * before setLoadingVisible looks up the list. The loading header is added before setAdapter,
     * so the list wraps the adapter in a HeaderViewListAdapter, which is why the refresh code
     * checks both adapter types.
     */
    @Override // BaseActivity
    public void onCreate(Bundle savedInstanceState) {

        // Call super to do common initialization.
        super.onCreate(savedInstanceState);

        // Create the presenter, which handles starting a search as required.
        searchCoordinator = new SearchCoordinator(this);

        // Set the layout.
        setContentView(R.layout.place_list);

        // Update the title bar.
        updateTitle();
        // Place the loading header.
        setLoadingVisible(false);

        boolean bNetworkAvailable = TnConnectivityManager.getInstance().isNetworkAvailable();
        setOneboxDsrEnabled(bNetworkAvailable);
        boolean showNoResult = getIntent().getBooleanExtra(ExtraKey.showNoResult.name(), false);
        CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        // The first search starts only when online, with an empty container and showNoResult
        // false. Offline in the same case, a toast is shown instead. A null container leads to
        // neither.
        if (bNetworkAvailable == true && container != null && container.isEmpty()) {
            if ( showNoResult == false ) {
                // Begin first auto search.
                requestLocationPermission();
            }
        } else if ( showNoResult == false && bNetworkAvailable == false && container != null && container.isEmpty() == true ) {
            Toast.makeText(this, R.string.commonNetworkException, Toast.LENGTH_SHORT).show();
        }

        ListView list = (ListView) findViewById(R.id.placeListListView);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(this);

        String requestForWhat = getIntent().getStringExtra(ExtraKey.requestForWhat.name());
        // The adapter flag is true only for normal requests; a missing requestForWhat extra gives
        // false.
        PlaceListAdapter adapter = new PlaceListAdapter(this, RequestType.normal.name().equals(requestForWhat));
        adapter.showNoResult = showNoResult;
        list.setAdapter(adapter);

        // Registers the list for context menus.
        registerForContextMenu(list);
    }

    @Override // Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.place_menu, menu);
        // Adds the place menu before the base class adds its own items.
        return super.onCreateOptionsMenu(menu);
    }

    @Override // AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The loading header and the "more" footer rows are ignored by looking for their marker
        // child views.
        if ((view.findViewById(R.id.placeList0Loading) != null)
                || (view.findViewById(R.id.placeList0MoreItem) != null))
        {
            return;
        }

        // Get the search result object associated with the item.
        CommonSearchResult searchResult = (CommonSearchResult) parent.getAdapter().getItem(position);
        if (searchResult == null) {
            return;
        }

        // Logs the tap as a detail click, passing the row id as the index together with the
        // request id.
        EventLogger.logSearchResult(searchResult, (int) rowId, EntityEventType.Detail, ActionType.click, "SERP",
                getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name()));

        String requestType = getIntent().getStringExtra(ExtraKey.requestForWhat.name());

        ListingPageTracker.Holder.instance.attachToActivity(this);

        // Start place details for the selected place.
        if ((getRequestCode() >= 0) || PlaceListActivity.RequestType.selectAddress.name().equals(requestType)) {
            // Return the selected entity to the caller.
            Intent data = new Intent();
            Entity entity = searchResult.getEntity();
            data.putExtra(TabCallbacks.ExtraKey.entity.name(), entity);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Launch Place Details for the tapped result.
            CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
            CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

            PlaceListActivity.SearchSource source = getSource();

            // An unknown or missing source leaves the trigger empty.
            String triggerPoint = "";
            if (source == PlaceListActivity.SearchSource.Dashboard) {
                // From dashboards.
                triggerPoint = SearchTrigger.DASHBOARD_RECOMMENDATION.name();
            } else if (source == PlaceListActivity.SearchSource.Explore) {
                // From explore.
                triggerPoint = SearchTrigger.CATEGORY.name();
            } else if (source == PlaceListActivity.SearchSource.OneBoxSearch) {
                // From One box.
                triggerPoint = SearchTrigger.ONEBOX.name();
            } else if (source == PlaceListActivity.SearchSource.Voice) {
                // From voice dsr.
                triggerPoint = SearchTrigger.VOICE.name();
            }

            // Add the place details trigger as an EXTRA on the next intent.
            getIntent().putExtra(MapActivity.ExtraKey.placeDetailsTrigger.name(), triggerPoint);

            // Stays null when the row has no number indicator view.
            String placeNumber = null;
            TextView placeNumberText = (TextView) view.findViewById(R.id.placeList0NormalItemNumberIndicator);
            if ( placeNumberText != null ) {
                placeNumber = placeNumberText.getText().toString();
            }
            // Tell place details that this was started from a place list (as opposed to map).
            getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), true);

            // Launch place details using information gathered above.
            MapActivity.launchSearchForRequest(this, entryCategory, placeNumber, requestId, (int) rowId, container);
        }
    }

    @Override
    public void onNewIntent(Intent incoming) {

        // Reached when a launch finds this instance on top, because of SINGLE_TOP.
        super.onNewIntent(incoming);

        // Update the base intent, because it is the source of saved search info.
        setIntent(incoming);

        // Set the category to search.
        String key = TabCallbacks.ExtraKey.searchCategory.name();
        // Each extra present in the new intent triggers its own UI update: the title for the
        // category, a merge and refresh for the container, and a refresh for the result list.
        if (incoming.hasExtra(key)) {
            CategoryNode entryCategory = incoming.getParcelableExtra(key);
            getIntent().putExtra(key, entryCategory);
            updateTitle();
        }

        // Update the search result container.
        key = TabCallbacks.ExtraKey.searchResultContainer.name();
        if (incoming.hasExtra(key)) {
            CommonSearchResultContainer container = incoming.getParcelableExtra(key);
            getIntent().putExtra(key, container);

            // Update UI;
            CommonSearchResultContainer localContainer = CommonSearchBroadcastHandler.getCurrentCommonSearchResultContainer();
            // Merges the broadcast handler's current local container into the new container, then
            // refreshes the list.
            filterResults(localContainer);
        }

        // Set the search Id in the base intent.
        key = TabCallbacks.ExtraKey.searchRequestId.name();
        if (incoming.hasExtra(key)) {
            getIntent().putExtra(key, incoming.getStringExtra(key));
        }

        // Set the search result list in the base intent.
        key = TabCallbacks.ExtraKey.searchResultList.name();
        if (incoming.hasExtra(key)) {
            ArrayList<CommonSearchResult> resultList = incoming.getParcelableArrayListExtra(key);
            // The request id copy above causes no UI change; a new result list refreshes the
            // adapter in non-loading mode.
            getIntent().putExtra(key, resultList);

            // Update UI;
            refreshAdapter(false);
        }
    }

    @Override // BaseActivity
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection.
        switch (item.getItemId()) {
            // Switching to the map does nothing when there are no results. Otherwise it uses the
            // same result-code and non-result paths as the title map icon.
            case R.id.placeMenuSwitchMap:
                CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                if (null != container && !container.isEmpty()) {
                    ListingPageTracker.Holder.instance.attachToActivity(this);
                    CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());

                    if (0 <= getRequestCode()) {
                        getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), false);
                        MapActivity.launchSearchAtIndex(this, entryCategory, requestId, container, this.getRequestCode(), true);
                    } else {
                        AnalyticsLogger.logMapListToggle(UserAction.CLICK.name(), ViewMode.MAP.name(), requestId, loadInProgress);
                        getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), false);
                        MapActivity.launchSearchResultsWithAds(this, entryCategory, requestId, container, true);
                    }
                }
                break;

            // The up button runs the same back logic, including its result and analytics.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Every item also goes to the base class, even when handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override // Activity
    public void onPause()
    {
        // Undoes both registrations made in onResume.
        super.onPause();

        // Unregister the network listener so that we don't try to update with
        // an inactive activity.

        TnConnectivityManager.getInstance().removeListener(this);

        if(commonSearchReceiver != null){
            unregisterReceiver(commonSearchReceiver);
            commonSearchReceiver = null;
        }
    }

    @Override // Activity
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the settings item from this screen's menu when it exists.
        MenuItem item = menu.findItem(R.id.action_settings);
        if (item != null) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override // Activity
    public void onResume()
    {
        // Registers what onPause removes; this pair runs on every resume.
        super.onResume();

        // Register a network state listener.
        TnConnectivityManager.getInstance().addListener(this);

        // A new receiver is built on each resume. Through the permission argument it only receives
        // broadcasts from senders holding that permission.
        commonSearchReceiver = new CommonSearchBroadcastHandler(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenvovel.commonsearch.ads");
        registerReceiver(commonSearchReceiver, filter, "com.fenvovel.app.android.BROADCAST_PERMISSION", null);
        updateTitle();

        CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        boolean isGasCategory = false;
        if (entryCategory != null) {
            isGasCategory = CategoryUtils.isGasCategory(entryCategory);
        }

        // The action bar gets the gas title. A gas category hides the title bar and shows the four
        // sort tabs; other categories show the title bar with the map icon and hide the sort
        // container.
        ActionBar bar = setupActionBar(getString(R.string.dashboardGas));
        if ( bar != null ) {
            bar.setElevation(0.0f);

            // Determine whether to show the regular or expanded search bar.
            LinearLayout layout = (LinearLayout) findViewById(R.id.placeListSortContainer);

            if ( isGasCategory ) {
                findViewById(R.id.titleBar).setVisibility(View.GONE);

                layout.setVisibility(View.VISIBLE);
                TextView left = (TextView) findViewById(R.id.placeListSortByLeftView);
                left.setText(R.string.placeListSortByRegular);
                // The tags are the category codes that updateSortTabs, getSelectedGasType and
                // onBackPressed compare against. The sort handler passes them to
                // findCategoryByCode.
                left.setTag("702");

                TextView middle = (TextView) findViewById(R.id.placeListSortByMiddle0View);
                middle.setText(R.string.placeListSortByPlus);
                middle.setVisibility(View.VISIBLE);
                middle.setTag("703");

                middle = (TextView) findViewById(R.id.placeListSortByMiddle1View);
                middle.setText(R.string.placeListSortByPremium);
                middle.setVisibility(View.VISIBLE);
                middle.setTag("704");

                middle = (TextView) findViewById(R.id.placeListSortByRightView);
                middle.setText(R.string.placeListSortByDiesel);
                middle.setTag("705");
                middle.setVisibility(View.VISIBLE);

                // Set the text state from intent extra.
                CategoryNode entryCategoryDummy = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                // Not null here, because isGasCategory becomes true only when entryCategory was
                // non-null above.
                String currentCategoryId = entryCategoryDummy.categoryId.trim();
                updateSortTabs(currentCategoryId);
                bar.show();

            } else {
                findViewById(R.id.titleBar).setVisibility(View.VISIBLE);

                ImageView image = (ImageView) findViewById(R.id.commonTitleIconButton);
                image.setImageResource(R.drawable.title_icon_map_unfocused);
                image.setVisibility(View.VISIBLE);

                layout.setVisibility(View.GONE);

                // show() sets the showing flag before animating, so the bar animates in only once.
                if (!bar.isShowing()) {
                    bar.show();
                }
            }
        }

        // Check the fixed header for inclusion, binding if appropriate.
        if (hasFixedHeader()) {
            setFixedHeaderVisible(bindFixedHeader());
        } else {
            setFixedHeaderVisible(false);
        }

        // Redraws rows on return. A header-wrapped adapter is not a BaseAdapter, so the wrapped
        // one is notified instead.
        ListView list = (ListView) findViewById(R.id.placeListListView);
        ListAdapter adapter = list.getAdapter();
        if (adapter != null) {
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter)adapter).notifyDataSetChanged();
            } else if (adapter instanceof HeaderViewListAdapter) {
                ((BaseAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter()).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Impressions logger.
        int headers = ((ListView)view).getHeaderViewsCount();
        int startPos = firstVisibleItem - headers;
        if (0 > startPos) {
            startPos = 0;
        }

        CommonSearchResultContainer adapterSearchResult = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if (null != adapterSearchResult) {
            int endPos = startPos + visibleItemCount - headers;
            if (endPos >= adapterSearchResult.getDisplayResults().size()) {
                endPos = adapterSearchResult.getDisplayResults().size() - 1;
            }

            // Runs on every scroll callback, so visible results are logged again each time.
            for (int i = startPos; i < endPos + 1; i++) {
                SearchResultsHandler.openResult(getIntent(), i, EntityEventType.Impression, ActionType.impression, "SERP", adapterSearchResult.getDisplayResults());
            }
        }

        // Pagination.
        // The server has a max result count that might be higher than that previously downloaded.
        if (0 < totalItemCount) {
            // Pagination starts when the last visible row reaches totalItemCount, which includes
            // header and footer rows.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {

                // The last item in the list.
                // If there are more items to download go get them.
                CommonSearchResultContainer searchResult = adapterSearchResult;

                // The next page's offset is the number of results already held.
                int offset = searchResult.getResultCount();

                // A visible footer means a page is already loading, so no second request starts.
                if (null == moreItemFooter || moreItemFooter.getVisibility() != View.VISIBLE) {
                    // More is requested only while the server reports more and the count is below
                    // the configured maximum, parsed from the common search properties.
                    if (searchResult.hasMore && offset < Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.max.results"))) {
                        // Load more results.
                        CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                        // The next page uses the server's rewritten query and starts at the
                        // current count.
                        searchCoordinator.startSearch(entryCategory, searchResult.rewrittenQuery, offset, false, null);

                        // Show the 'more' footer while loading.
                        ListView listView = (ListView) findViewById(R.id.placeListListView);
                        CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                        if(listView != null && container != null){
                            offset = container.getResultCount();
                            if (container.hasMore && offset < Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.max.results"))) {
                                // The footer is inflated once and added only when the list has no
                                // footer, so repeated scrolls do not stack footers.
                                if ( moreItemFooter == null ) {
                                    moreItemFooter = getLayoutInflater().inflate(R.layout.place_list0moreitem, null);
                                }
                                if ( listView.getFooterViewsCount() == 0 ) {
                                    listView.addFooterView(moreItemFooter);
                                }
                                listView.setFooterDividersEnabled(true);
                                moreItemFooter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes headers and footers, so the flag is true only when the list's very
        // last row is visible.
        if(view.getLastVisiblePosition() == view.getCount() - 1){
            getIntent().putExtra(TabCallbacks.ExtraKey.isGasBottom.name(), true);
        }else{
            getIntent().putExtra(TabCallbacks.ExtraKey.isGasBottom.name(), false);
        }
    }

    @Override
    public void onUnhandledDialogClick(String actionData) {
        // Every dialog action clears the loading flag, including ones that are not search actions.
        loadInProgress = false;
        final String key = "common";
        // Only strings starting with "common" are parsed. valueOf throws IllegalArgumentException
        // for such a string that names no SearchAction constant.
        if (actionData.startsWith(key)) {
            switch (SearchCoordinator.SearchAction.valueOf(actionData)) {
                case commonRequestCategory:
                    setLoadingVisible(false);
                    updateResultsFooter();
                    // Logs the dashboard gas click with a count of 0, then clears isFromDashboard
                    // so it is logged only once per launch.
                    if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false)) {
                        String batchTypeName = UserAction.CLICK.name();
                        String tripCategory = getSelectedGasType();
                        String tabBarType = TabBarLog.TabBarType.GAS.name();
                        AnalyticsLogger.logTabBar(batchTypeName, tripCategory, tabBarType, 0);
                        getIntent().putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void handleFragmentEvent(String actionData) {
        // Reset first; organic ads set it back to true below.
        loadInProgress = false;
        final String key = "common";
        if (actionData.startsWith(key)) {
            switch (SearchCoordinator.SearchAction.valueOf(actionData)) {
                // Category results arrived. Hide loading, drop the sort marker, log once for
                // dashboard gas, then either bind the fixed header or request batch details, then
                // refresh the list, title and footer.
                case commonRequestCategory:
                    setLoadingVisible(false);
                    CommonSearchResultContainer containerTemp = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                    if (getIntent().getBooleanExtra(PlaceListActivity.ExtraKey.isSort.name(), false)) {
                        getIntent().removeExtra(PlaceListActivity.ExtraKey.isSort.name());
                    }
                    // Gas analytics for dashboards.
                    if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false)) {
                        String batchTypeName = UserAction.CLICK.name();
                        String tripCategory = getSelectedGasType();
                        String tabBarType = TabBarLog.TabBarType.GAS.name();
                        AnalyticsLogger.logTabBar(batchTypeName, tripCategory, tabBarType, containerTemp.getMergedResults().size());
                        getIntent().putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false);
                    }
                    boolean bHasFixedHeader = hasFixedHeader();
                    if (bHasFixedHeader) {
                        setFixedHeaderVisible(bindFixedHeader());
                    } else {
                        setFixedHeaderVisible(false);

                        // Request batch details only when the network is available.
                        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
                            // Batch details are requested only when no fixed header applies and
                            // the network is up.
                            searchCoordinator.activity.navigateTo(SearchCoordinator.SearchAction.commonBatchDetailRequest.name());
                        }
                    }
                    refreshAdapter(false);
                    updateTitle();
                    CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    // The container is broadcast only for non-gas categories.
                    if (null != containerTemp && !CategoryUtils.isGasCategory(entryCategory)) {
                        searchCoordinator.broadcastResultContainer();
                    }

                    updateResultsFooter();
                    break;

                case commonRequestSponsorAds:
                    // Both ad responses broadcast the updated container and refresh without the
                    // loading state. Only organic ads leave loadInProgress true.
                    searchCoordinator.broadcastResultContainer();

                    refreshAdapter(false);
                    break;

                case commonRequestOrganicAds:
                    loadInProgress = true;
                    searchCoordinator.broadcastResultContainer();
                    refreshAdapter(false);
                    break;

                default:
                    break;
            }
        }
    }

    @Override // BaseActivity.ActivityMethod
    public boolean handleUnknownRequest(String unknownRequest) {
        // indexOf returning 0 means the request starts with "common"; those show a progress
        // dialog. All requests return true as handled.
        if (0 == unknownRequest.indexOf("common")) {
            searchCoordinator.showProgressDialog(unknownRequest);
        }
        return true;
    }

    @Override // BaseActivity.ActivityMethod
    public boolean handleViewClick(View view) {
        // The base class handles the click first. Tapping the onebox text also logs that the
        // onebox was opened from the results page.
        boolean result = super.handleViewClick(view);
        if (view != null && R.id.commonOneboxTextView == view.getId()) {
            SearchAnalytics.logOpenOneBox(UserAction.CLICK.name(), DisplayScreen.SRP.name());
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first.
        super.onActivityResult(requestCode, resultCode, data);
        // While this list was started for a result, a child's OK result is passed straight back and
        // the list closes.
        if (0 <= this.getRequestCode()) {
            // Results that are not OK are ignored, and the list stays open.
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (3000 == requestCode || 4000 == requestCode) {
            // Result from Voice (3000) or One box (4000).
            if (RESULT_OK == resultCode) {
                // A returned entity goes straight to route planning when offline. Online, it is
                // wrapped as a one-result container and shown on the map, with the trigger taken
                // from the request code.
                if (data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
                    Entity entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());

                    if (!TnConnectivityManager.getInstance().isNetworkAvailable()) {
                        RoutePlanningActivity.launchWithResolvedDriveType(this, entity, PlaceType.poi);
                    } else {

                        // Show it on the map.
                        CommonSearchResultContainer container 	= CommonSearchResultContainer.fromResults(SearchResultUtils.wrapEntity(entity));
                        String voiceId = data.getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());

                        if (3000 == requestCode) {
                            getIntent().putExtra(MapActivity.ExtraKey.placeDetailsTrigger.name(), SearchTrigger.VOICE.name());
                        } else if (4000 == requestCode) {
                            getIntent().putExtra(MapActivity.ExtraKey.placeDetailsTrigger.name(), SearchTrigger.ONEBOX.name());
                        }

                        getIntent().putExtra(MapActivity.ExtraKey.isFromPlaceList.name(), false);
                        // The category and request id come from the child's result data, not from
                        // this list's intent.
                        MapActivity.launchSearchResults(this, (CategoryNode)data.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name()), voiceId, 0, container);
                    }
                }
                else if (data.hasExtra(TabCallbacks.ExtraKey.searchResultContainer.name())) {
                    // A returned container replaces this list's search: category, request id and
                    // container are copied when present, and the source follows the request code.
                    CommonSearchResultContainer container = data.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

                    if (data.hasExtra(TabCallbacks.ExtraKey.searchCategory.name())) {
                        CategoryNode category = data.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                        getIntent().putExtra(TabCallbacks.ExtraKey.searchCategory.name(), category);
                    }
                    if (data.hasExtra(TabCallbacks.ExtraKey.searchRequestId.name())) {
                        String id = data.getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                        getIntent().putExtra(TabCallbacks.ExtraKey.searchRequestId.name(), id);
                    }

                    if (null != container) {
                        getIntent().putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
                    }

                    if (3000 == requestCode) {
                        getIntent().putExtra(PlaceListActivity.ExtraKey.From.name(), PlaceListActivity.SearchSource.Voice.name());
                    } else if (4000 == requestCode) {
                        getIntent().putExtra(PlaceListActivity.ExtraKey.From.name(), PlaceListActivity.SearchSource.OneBoxSearch.name());
                    }

                    // Update UI.
                    updateTitle();

                    ListView list = (ListView) findViewById(R.id.placeListListView);
                    String requestType = getIntent().getStringExtra(ExtraKey.requestForWhat.name());
                    // A new adapter is built with showNoResult false, then refreshed, so the
                    // no-result row appears only if the new results are empty.
                    PlaceListAdapter adapter = new PlaceListAdapter(this,
                            PlaceListActivity.RequestType.normal.name().equals(requestType));
                    adapter.showNoResult = false;
                    list.setAdapter(adapter);
                    refreshAdapter(false);

                }
            }
        }
    }

    /**
     * Maps the code saved by the sort tabs to a trip category through substring checks in a fixed
     * order, so the first code found wins. An empty, null or unmatched value gives DEFAULT.
     */
    public final String getSelectedGasType() {
        String type = "";
        String category = SessionStore.instance.getSearchGasCategory();
        if (!TextUtils.isEmpty(category)) {
            if (category.contains("702")) {
                type = TripCategory.REGULAR.name();
            } else if (category.contains("703")) {
                type = TripCategory.PLUS.name();
            } else if (category.contains("704")) {
                type = TripCategory.PREMIUM.name();
            } else if (category.contains("705")) {
                type = TripCategory.DIESEL.name();
            } else {
                type = TripCategory.DEFAULT.name();
            }
        } else {
            type = TripCategory.DEFAULT.name();
        }
        return type;
    }

    /**
     * Hide the 'More Item' footer, removing it when there are no more results to load.
     */
    public final void updateResultsFooter()
    {
        // Always hides the footer and turns off footer dividers.
        ListView list = (ListView) findViewById(R.id.placeListListView);
        CommonSearchResultContainer searchResults = this.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());

        if ( list != null ) {
            list.setFooterDividersEnabled( false );
            if ( moreItemFooter != null ) {
                moreItemFooter.setVisibility(View.GONE);
            }

            // The footer is removed only when the server reports no more results or the count has
            // reached the configured maximum, for example 50 results with a maximum of 50.
            // Otherwise it stays attached but hidden, so onScroll can show it again.
            if ((searchResults != null)
                    && (!searchResults.hasMore
                    || searchResults.getResultCount() >= Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.max.results")))) {
                list.removeFooterView(moreItemFooter);
            }
        }
    }

    /**
     * Determines whether the search results list presented by this activity has a fixed header.
     * The fixed header applies when gas prices are presented.
     */
    public final boolean hasFixedHeader() {

        // True only when a container exists, the category is a gas category, and the container has
        // a top result.
        CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        boolean bFixedHeader = ((container != null)
                        && CategoryUtils.isGasCategory(entryCategory)
                        && ( container.topResult != null) );

        return bFixedHeader;
    }

    /**
     * Attempt to bind the fixed header to the top result.
     * @return True if the header was bound.
     */
    public final boolean bindFixedHeader() {

        // Returns false only when the header view or the top result is missing.
        if ( fixedHeader == null ) {
            fixedHeader = findViewById(R.id.placeFixedHeaderViewId);
        }

        boolean bindSuccess = false;
        if ( fixedHeader != null ) {
            CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            if ( container != null ) {
                CommonSearchResult searchResult = container.topResult;
                if (searchResult != null) {

                    Entity entity = searchResult.getEntity();
                    // Success is set as soon as a top result exists, even when its entity is null
                    // and the texts keep their old values.
                    bindSuccess = true;

                    // Set up drive functionality.
                    View drive = fixedHeader.findViewById(R.id.placeList0Drive);
                    // These tags are what the drive click handler in onUnhandledClick reads.
                    drive.setTag( R.string.placeListTagKeyEntity, entity );
                    drive.setTag( R.string.placeListTagKeySearchResult, searchResult );

                    TextView priceView = (TextView) fixedHeader.findViewById(R.id.placeListFxiedHeaderItemGasPrice);

                    TextView lastUpdatedView = (TextView) fixedHeader.findViewById(R.id.lastUpdatedTime);

                    TextView poiNameView = (TextView) fixedHeader.findViewById(R.id.placeListFixedHeaderGasPOIName);
                    TextView addressView = (TextView) fixedHeader.findViewById(R.id.placeListFixedHeaderItemAddress);
                    TextView cityView = (TextView) fixedHeader.findViewById(R.id.placeListFixedHeaderItemCityState);
                    TextView distanceView = (TextView) fixedHeader.findViewById(R.id.placeListFixedHeaderDistance);

                    String text = "";
                    if (entity != null) {
                        poiNameView.setText(entity.name);

                        CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());

                        String[] gasPrice = CategoryUtils.extractGasPrice(entity.facet);
                        if (null != gasPrice && gasPrice.length > 2) {
                            // The price comes from index 1 of the extracted facet fields, is
                            // formatted with rounding up and gets a dollar prefix; the
                            // last-updated text comes from index 3.
                            String price = CategoryUtils.formatPriceCeil(gasPrice[1]);

                            // Gas price.
                            priceView.setText("$" + price);

                            // Last updated time.
                            text = gasPrice[3];
                            String lastUpdated = CategoryUtils.formatLastUpdated(text, this);
                            lastUpdatedView.setText(lastUpdated);
                        }

                        // The address line and the city/state text are both built from the
                        // entity's display address.
                        text = AppUtils.formatAddressLine(entity.displayAddress);
                        addressView.setText(text);

                        // Address city and state.
                        text = AppUtils.formatAddressOrEmpty(entity.displayAddress);
                        cityView.setText(text);

                        // Distance.
                        Location loc = LocationService.INSTANCE.getBestLocation();
                        // Distance runs from the best known location to the entity's rooftop
                        // geocode and is formatted in the user's chosen units.
                        int distance = AppUtils.distanceToLocation(entity.rooftopGeocode, loc);
                        RouteFormatter formatter = RouteFormatter.INSTANCE;

                        text = formatter.formatDistance(this.getApplication(), distance, UserSettings.INSTANCE.getUnitsType());
                        distanceView.setText(text);
                    }
                }
            }
        }
        return bindSuccess;
    }

    /**
     * @return The list of search results in the current search result container, or null if none.
     */
    public final ArrayList<CommonSearchResult> getSearchResults() {

        // Stays null when the intent holds no container; otherwise holds the container's merged
        // results.
        ArrayList<CommonSearchResult> getResults = null;
        
        CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        if(container != null){
            getResults = container.getMergedResults();
        }

        return getResults;
    }

    /**
     * Update the sort bar.  Show the currently active sort option as selected.
     * @param currentTripState The category id of the active sort option.
     */
    public final void updateSortTabs(String currentTripState){
        // Selects only the tab whose tag equals the given id exactly, so callers trim it first; an
        // unknown id leaves every tab unselected.
        TextView left = (TextView) findViewById(R.id.placeListSortByLeftView);
        TextView middle0 = (TextView) findViewById(R.id.placeListSortByMiddle0View);
        TextView middle1 = (TextView) findViewById(R.id.placeListSortByMiddle1View);
        TextView right = (TextView) findViewById(R.id.placeListSortByRightView);

        left.setSelected( left.getTag().equals(currentTripState));
        middle0.setSelected( middle0.getTag().equals(currentTripState));
        middle1.setSelected( middle1.getTag().equals(currentTripState));
        right.setSelected( right.getTag().equals(currentTripState));
    }

    /** Set the visibility state of the fixed header.
     *   @param showFixedHeader True/false to show/hide the header.
     */
    public final void setFixedHeaderVisible(boolean showFixedHeader) {

        // Looks the header up on first use, then only switches between VISIBLE and GONE.
        if ( fixedHeader == null ) {
            fixedHeader = findViewById(R.id.placeFixedHeaderViewId);
        }

        int visibility = showFixedHeader ? View.VISIBLE : View.GONE;
        fixedHeader.setVisibility(visibility);
    }

    /** Set the visibility state of the loading header.
     * @param visible True or false to make visible.
     */
    public final void setLoadingVisible(boolean visible) {

        // The first call inflates the header and adds it even when visible is false; onCreate
        // makes this call before setAdapter.
        ListView listView = (ListView)findViewById(R.id.placeListListView);
        if ( loadingHeader == null ) {
            loadingHeader = getLayoutInflater().inflate(R.layout.place_list0loading, null);
            listView.setHeaderDividersEnabled(true);
            listView.addHeaderView(loadingHeader);
        }

        if (loadingHeader != null) {

            // 'loading' header is only shown while there are no results yet.
            CommonSearchResultContainer searchResults = this.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            if ((searchResults != null) && (listView != null)) {

                // Showing requires zero results: with 10 results, setLoadingVisible(true) changes
                // nothing. Hiding happens whenever the container and list exist.
                int resultCount = searchResults.getResultCount();
                if (visible) {
                    if (resultCount == 0) {
                        listView.setHeaderDividersEnabled(true);

                        View loadingView = loadingHeader.findViewById(R.id.placeList0Loading);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    listView.setHeaderDividersEnabled(false);

                    View loadingView = loadingHeader.findViewById(R.id.placeList0Loading);
                    loadingView.setVisibility(View.GONE);
                    loadingHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The flag suppresses the no-result row during a load. With empty results, false sets
     * showNoResult true and true sets it false. A null result list also takes the second branch.
     * Only the header-wrapped branch syncs the fixed header and sort bar.
     */
    public final void refreshAdapter(boolean isDownALoading){
        ListView list = (ListView) findViewById(R.id.placeListListView);
        ArrayList<CommonSearchResult> getResults = getSearchResults();
        if(getResults != null && getSearchResults().isEmpty() && !isDownALoading){
            if (list.getAdapter() instanceof BaseAdapter) {
                PlaceListAdapter adapter = (PlaceListAdapter)list.getAdapter();
                adapter.showNoResult = true;
                ((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
            } else if (list.getAdapter() instanceof HeaderViewListAdapter) {
                PlaceListAdapter adapter = (PlaceListAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
                adapter.showNoResult = true;
                ((BaseAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
            }
        }else{
            if (list.getAdapter() instanceof BaseAdapter) {
                PlaceListAdapter adapter = (PlaceListAdapter)list.getAdapter();
                adapter.showNoResult = false;
                ((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
            } else if (list.getAdapter() instanceof HeaderViewListAdapter) {
                PlaceListAdapter adapter = (PlaceListAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
                adapter.showNoResult = false;
                ((BaseAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                // Hides a visible fixed header that no longer applies, or binds and shows one that
                // now applies but is not visible.
                if(!hasFixedHeader()){
                    if(fixedHeader != null && fixedHeader.getVisibility() == View.VISIBLE){
                        setFixedHeaderVisible(false);
                    }
                }else{
                    if(!(fixedHeader != null && fixedHeader.getVisibility() == View.VISIBLE)){
                        setFixedHeaderVisible(bindFixedHeader());
                    }
                }
                boolean showSortBar = false;
                CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                if (entryCategory != null) {
                    // The sort bar stays visible only for categories whose id is in the price
                    // category codes. This method hides it otherwise but never shows it.
                    showSortBar = SearchCoordinator.priceCategoryCodes.contains(entryCategory.categoryId);
                }
                if (!showSortBar) {
                    LinearLayout layout = (LinearLayout) findViewById(R.id.placeListSortContainer);
                    if (layout != null && layout.getVisibility() == View.VISIBLE)
                        layout.setVisibility(View.GONE);
                }
            }
        }
    }



    public final PlaceListActivity.SearchSource getSource() {
        // A missing or empty extra gives null. A name that matches no constant makes valueOf
        // throw; the exception is printed and null is returned.
        String inputExtra = getIntent().getStringExtra(PlaceListActivity.ExtraKey.From.name());
        if (null != inputExtra && !inputExtra.isEmpty()) {
            try {
                return PlaceListActivity.SearchSource.valueOf(inputExtra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void updateTitle(){
        CategoryNode entryCategory = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        // Gas categories return here and leave the onebox text and map icon untouched.
        boolean isGasCategory = CategoryUtils.isGasCategory(entryCategory);
        if(isGasCategory){
            return;
        }

        String title = "";
        if (entryCategory != null) {
            // Uses displayTitle when both it and categoryId are set; otherwise the label, or an
            // empty string when the label is null or there is no category.
            if (entryCategory.categoryId != null && entryCategory.displayTitle != null) {
                title = entryCategory.displayTitle;
            } else {
                title = entryCategory.displayLabel != null ? entryCategory.displayLabel : "";
            }
        }

        // Set title.
        TextView textView = (TextView) findViewById(R.id.commonOneboxTextView);
        textView.setText(title);

        ImageView image = (ImageView) findViewById(R.id.commonTitleIconButton);
        CommonSearchResultContainer container = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        // The map icon can be clicked only when the container has results.
        if(container == null || container.isEmpty()){
            image.setClickable(false);
        }else{
            image.setClickable(true);
        }

        boolean bNetworkAvailable = TnConnectivityManager.getInstance().isNetworkAvailable();
        // Syncs the onebox and voice controls with the current network state each time the title
        // updates.
        setOneboxDsrEnabled(bNetworkAvailable);

    }
}
