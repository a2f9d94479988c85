/*
 * Shows the user's saved places as one scrolling list: in favorite mode, folder rows from a folder
 * adapter come first and saved entries follow, joined by a concatenating adapter, while recent
 * mode has only entry rows. Loading is driven by name: the code calls navigateTo with a
 * RequestType name, and handleFragmentEvent switches on the same names, so a sync runs as
 * requestSync followed by requestSyncEntity. The activity's intent serves as shared state, holding
 * the list type, cached entry and folder lists, filter keyword, sort order and data-changed flag
 * in its extras. Most edits remove the cached lists before asking for requestDefaultData. Long
 * press opens an action mode whose selection lives in the concat adapter and whose menu follows
 * the flags set by updateActionModeState, and left swipes schedule a delayed delete.
 */
package com.fenvovel.scout.module.address.list;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import app.datastore.SessionStore;
import app.config2.ApplicationIdConfig;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.LikeAction;
import app.analytics.events.ResultStatus;
import app.analytics.events.SearchSource;
import app.analytics.events.TouchAction;
import app.analytics.events.TripCategory;
import app.analytics.events.UserAction;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.lifecycle2.ActivityTracker;
import app.dialog.request.AlertDialogFragment;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.DialogManager;
import app.dialog.request.TabCallbacks;
import app.address.list.marker.MarkerComparator;
import app.address.list.marker.MarkerListAdapter;
import app.address.list.adapter.AddressListAdapter;
import app.address.list.adapter.AddressListConcatAdapter;
import app.address.list.adapter.AddressListLoader;
import app.address.list.adapter.FolderIndexClickListener;
import app.address.list.adapter.FolderItemRemover;
import app.address.list.adapter.FolderListAdapter;
import app.address.list.adapter.RemoveItemRunnable;
import app.address.list.adapter.DividerItemDecoration;
import app.address.list.adapter.NoOpDialogClickListener;
import app.address.list.adapter.Refreshable;
import app.address.list.adapter.SaveItemsClickListener;
import app.placemark.PlaceType;
import app.search.results.SearchResultUtils;
import app.location.gps.LocationService;
import app.log.Level;
import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.cache.db.UserService;
import app.cache.db.UserServiceManager;
import app.model.type.OwnerType;
import app.model.type.RecentItemType;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.FolderUserItem;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.log.Analytics.SwipePersonalDataLog;
import com.fenvovel.scout.log.Analytics.TabBarLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.Item;
import com.fenvovel.user.vo.MarkRequest;
import com.fenvovel.user.vo.Marker;
import com.fenvovel.user.vo.MarkerExistsRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Displays favorites (and favorite folders) or the recent list, depending on the type extra.
 */
public class AddressListActivity extends BaseActivity implements ActionMode.Callback, RecyclerView.OnItemTouchListener, TextWatcher {

    public static final int UNSET_ID = 0;

    /**
     * Constant names are stored in the type extra and read back by getListType through valueOf, so
     * a renamed constant no longer matches intents written with the old name.
     */
    public enum ListType {
        favorite,
        recent
    }

    /**
     * Each name is the string passed to navigateTo and parsed back with valueOf in
     * handleFragmentEvent; requestSyncProfile has no case there and falls to the default branch.
     */
    public enum RequestType {
        requestDefaultData,
        requestSync,
        requestSyncEntity,
        requestSearchData,
        requestSyncProfile
    }

    /**
     * Each constant's name() is used as an intent extra key, which makes the intent the screen's
     * state store; renaming a constant changes the key, and values written under the old name are
     * no longer found.
     */
    public enum ExtraKey {
        type,
        userItemList,
        folderItemList,
        systemMarker,
        userMarker, //User defined markers
        listOrder,
        noteType,
        editMode,
        selectedUserItem,
        selectedFolderUserItem,
        isDataChanged,
        keyword,
        selectedFolderIndex,
        Keys,
        userMarkerId,
    }

    /**
     * onLongPress, onSingleTapConfirmed and resolveItem read a row view's tag as a String and
     * compare it with these names to tell folder rows from entry rows at the same adapter
     * position.
     */
    public enum ItemKind {
        folderItem,
        userItem
    }

    public EditText searchField;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public AddressListAdapter userItemAdapter;
    public FolderListAdapter folderAdapter;
    public AddressListConcatAdapter concatAdapter;
    /**
     * Non-null only while the multi-select action mode is open; onDestroyActionMode sets it back
     * to null, and pull-to-refresh and the dashboard sync stop the spinner instead of syncing
     * while it is set.
     */
    public ActionMode actionMode;
    public GestureDetectorCompat gestureDetector;
    /**
     * Cleared for the automatic sync after the first dashboard load so that sync ends without the
     * done toast; the requestSyncEntity step sets it back to true after every sync.
     */
    public boolean showSyncDoneToast = true;
    /**
     * Read once in onCreate; unlike the isFromDashboard extra, which handleFragmentEvent clears
     * after the first load, this field keeps its value, so back presses and logDashboardClick
     * still log tab-bar events later.
     */
    public boolean launchedFromDashboard = false;
    /**
     * Set when the drive button is clicked so the single tap the gesture listener receives for
     * that touch does not also open the entry; the tap handler and onDestroyActionMode reset it.
     */
    public boolean driveTapped = false;
    /**
     * Toggled by the search button and read by onPrepareOptionsMenu to pick the highlighted or
     * plain search icon.
     */
    public boolean searchVisible = false;
    /**
     * This flag and the three below are recomputed by updateActionModeState from the selected
     * rows, and onPrepareActionMode uses them to decide which action-mode menu items are visible.
     */
    public boolean anyFolderSelected = false;
    public boolean singleFolderSelected = false;
    public boolean singleUserItemSelected = false;
    public boolean onlyUserItemsSelected = false;
    /**
     * When true, the next confirmed single tap on a row is swallowed and the flag cleared; while
     * true, pull-to-refresh and the dashboard sync stop the spinner without syncing.
     */
    public boolean suppressNextTap = false;

    /**
     * True while a folder removal is pending; FolderItemRemover clears it once the folder is gone.
     */
    public boolean deletingFolder = false;

    /**
     * Logs a tab-bar click for this list when the dashboard opened it, as the back press logs BACK.
     */
    public void logDashboardClick() {
        // The count argument is -1 here, whereas refreshList logs the same click event with the
        // number of listed entries.
        if (launchedFromDashboard) {
            AnalyticsLogger.logTabBar(UserAction.CLICK.name(), TripCategory.DEFAULT.name(),
                    getListType() == ListType.favorite ? TabBarLog.TabBarType.FAVES.name() : TabBarLog.TabBarType.RECENTS.name(), -1);
        }
    }
    /**
     * Set by SwipeDeleteCallback.clearView and consumed by the next onChildDraw, which then draws
     * nothing for that one call.
     */
    public boolean skipNextSwipeDraw = false;

    /**
     * Always marks the new list as opened from the dashboard, which makes its first
     * requestDefaultData also start a sync and log a tab-bar click; the return value is always
     * true.
     */
    public static boolean launch(Activity activity, ListType type) {
        Intent intent = BaseActivity.createIntent(activity, AddressListActivity.class);
        intent.putExtra(ExtraKey.type.name(), type.name());
        intent.putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), true);
        activity.startActivity(intent);
        return true;
    }


    /**
     * Requests fine location permission, or continues right away if it is already granted.
     */
    @Override
    public void requestLocationPermission() {
        // The same request code 9002 goes to the system permission request and to the direct
        // handlePermissionGranted call, so both paths reach handling under one code.
        boolean hasPerm = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!hasPerm) {
            // An open snackbar is dismissed and dropped before the system permission dialog is
            // shown.
            if (snackbar != null && snackbar.isShown()) {
                if (snackbar != null) {
                    snackbar.dismiss();
                    snackbar = null;
                }
            }
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 9002);
        } else {
            handlePermissionGranted(9002);
        }
    }

    /**
     * Initializes GPS through ActivityTracker first and only then requests the default list data.
     */
    @Override
    public void onLocationReady() {
        ActivityTracker.initGps();
        navigateTo(RequestType.requestDefaultData.name());
    }

    /**
     * Builds the screen in a fixed order: title and search hint by list type, then adapters,
     * layout manager, decorations, touch handling and finally the location check. The folder
     * adapter is added to the concat adapter before the entry adapter, which is why entry
     * positions elsewhere subtract the folder count.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.address_list);
        searchField = (EditText) findViewById(R.id.commonFilterBoxTextView);

        // Copied into a field because handleFragmentEvent later clears this extra after the first
        // default load.
        launchedFromDashboard = getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false);

        String title = "";
        switch (getListType()) {
            case favorite:
                title = getString(R.string.addressMyPlaces);
                // A list opened from a folder row carries that folder's marker, and its label
                // replaces the generic title.
                Marker marker = getIntent().getParcelableExtra(ExtraKey.userMarker.name());
                if (marker != null) {
                    title = marker.label;
                }
                //SearchBox Hint
                searchField.setHint(R.string.addressMyPlacesFilterTip);
                break;
            case recent:
                title = getString(R.string.addressRecents);
                searchField.setHint(R.string.addressRecentsFilterTip);
                // Only the recent list shows the sort bar, with the default sort preselected;
                // onUnhandledClick switches between its two buttons.
                findViewById(R.id.addressListSortContainer).setVisibility(View.VISIBLE);
                findViewById(R.id.addressListSortByDefaultView).setSelected(true);
                break;
        }
        androidx.appcompat.app.ActionBar toolbarHelper = setupActionBar(title);
        if (toolbarHelper != null) {
            toolbarHelper.setElevation(0.0F);
            toolbarHelper.show();
        }
        searchField.addTextChangedListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Recent lists get a plain vertical layout manager here; favorites get a
        // ScrollHidingLayoutManager further down instead.
        if (getListType() == ListType.recent) {
            LinearLayoutManager lLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            lLayout.setOrientation(LinearLayoutManager.VERTICAL);
            lLayout.scrollToPosition(0);
            recyclerView.setLayoutManager(lLayout);
            recyclerView.setHasFixedSize(true);
        }
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeRefresh.setColorSchemeColors(Color.GRAY);
        // Pull-to-refresh goes through SyncRefreshListener, which checks action mode, suppressed
        // taps and network before syncing.
        swipeRefresh.setOnRefreshListener(new SyncRefreshListener());

        concatAdapter = new AddressListConcatAdapter(this);

        // Only favorites have folder rows, so recent lists hold just the entry adapter and no
        // position offset applies.
        if (getListType() == ListType.favorite) {
            folderAdapter = new FolderListAdapter(this);
            concatAdapter.adapters.add(folderAdapter);
            // Both child adapters report their changes to the concat adapter through its inner
            // DataChangeObserver, so the combined list updates when either child changes.
            folderAdapter.registerAdapterDataObserver(concatAdapter.new DataChangeObserver());
        }
        userItemAdapter = new AddressListAdapter(this);
        concatAdapter.adapters.add(userItemAdapter);
        userItemAdapter.registerAdapterDataObserver(concatAdapter.new DataChangeObserver());
        recyclerView.setAdapter(concatAdapter);

        if (getListType() == ListType.favorite) {
            RecyclerViewFastScroller linearLayout =
                    (RecyclerViewFastScroller) findViewById(R.id.fastScroller);
            linearLayout.setVisibility(View.VISIBLE);
            // The layout manager is given the fast scroller so it can hide it after a layout that
            // shows no rows.
            ScrollHidingLayoutManager layoutManager = new ScrollHidingLayoutManager(this, LinearLayoutManager.VERTICAL, false, linearLayout);
            recyclerView.setLayoutManager(layoutManager);
            linearLayout.setRecyclerView(recyclerView);

            // Inflates the bubble and handle into the scroller and stores them in its fields; the
            // bubble starts invisible.
            LayoutInflater.from(linearLayout.getContext()).inflate(
                    R.layout.recycler_view_fast_scroller,
                    linearLayout,
                    true
            );
            TextView bubble = (TextView) linearLayout.findViewById(R.id.fastscroller_bubble);
            linearLayout.bubble = bubble;
            if (bubble != null) {
                bubble.setVisibility(View.INVISIBLE);
            }
            linearLayout.handle = linearLayout.findViewById(R.id.fastscroller_handle);
        }
        //Adds the UI line separator
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(this);
        // Taps and long presses on rows are detected by this gesture detector, fed from
        // onInterceptTouchEvent, rather than by click listeners on each row; the swipe helper is
        // attached right after.
        gestureDetector = new GestureDetectorCompat(this, new ListGestureListener());
        //Swipe to delete capability
        new ItemTouchHelper(new SwipeDeleteCallback(0, ItemTouchHelper.LEFT)).attachToRecyclerView(this.recyclerView);
        //Location Check
        requestLocationPermission();
    } //onCreate

    /**
     * Logs a left swipe on a recent or favorite entry.
     */
    public static void logSwipePersonalData(
            final AddressListActivity addressListActivity,
            final Entity userItem) {

        final TouchAction action = TouchAction.LEFT;

        // Category name, category id and place id default to empty strings, so a null entity or
        // one without categories still produces a log event.
        String categoryName = "";
        String categoryId = "";

        CategoryNode categoryNode = null;
        if (userItem != null && userItem.categories != null) {
            // AppUtils.findCategoryNode supplies both the label and the id; a missing label leaves
            // the name empty while the id is copied as it is.
            categoryNode = AppUtils.findCategoryNode(userItem.categories);
        }
        if (categoryNode != null){
            if (categoryNode.displayLabel != null) categoryName = categoryNode.displayLabel;
            categoryId = categoryNode.categoryId;
        }

        String placeId = "";
        if (userItem != null && userItem.entityId != null) {
            placeId = userItem.entityId;
        }

        // Both branches fill the same fields; only the boolean passed to SwipePersonalDataLog
        // differs, false for recents and true for favorites.
        if (addressListActivity.getListType() == ListType.recent) {
            //HistoryActivity -> RECENT STOP
            SwipePersonalDataLog log = new SwipePersonalDataLog(false);
            log.action = action;
            log.categoryId = categoryId;
            log.category = categoryName;
            log.entityId = placeId;
            log.status = ResultStatus.SUCCESS;
            AnalyticsLogger.logEvent(log);

        } else {
            //MyPlacesActivity -> FAVES
            SwipePersonalDataLog log = new SwipePersonalDataLog(true);
            log.action = action;
            log.categoryId = categoryId;
            log.category = categoryName;
            log.entityId = placeId;
            log.status = ResultStatus.SUCCESS;
            AnalyticsLogger.logEvent(log);
        }
    }

    /**
     * A child returning RESULT_OK, such as a folder list opened with request code 6, makes this
     * list drop its cached entry and folder lists and reload; any other result code leaves the
     * list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            getIntent().removeExtra(ExtraKey.userItemList.name());
            getIntent().removeExtra(ExtraKey.folderItemList.name());
            refreshList();
            navigateTo(RequestType.requestDefaultData.name());
        }
    }

    /**
     * Layout manager that hides the fast scroller when there is no visible item.
     */
    public static class ScrollHidingLayoutManager extends LinearLayoutManager {
        public RecyclerViewFastScroller scroller;

        public ScrollHidingLayoutManager(Context context, int orientation, boolean reverseLayout, RecyclerViewFastScroller scroller) {
            super(context, orientation, reverseLayout);
            this.scroller = scroller;
        }

        /**
         * After each layout, NO_POSITION from findFirstVisibleItemPosition means no row is laid
         * out, for example an empty favorites list, and the scroller is hidden; any other position
         * leaves its visibility alone, and the sort dialog handler is what shows it again.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            int firstVisibleItemPosition = findFirstVisibleItemPosition();
            if(firstVisibleItemPosition != 0) {
                if(firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    this.scroller.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Pull-to-refresh starts a sync only when no action mode is open, no tap is being suppressed
     * and a network is available; in every other case the spinner is stopped at once so it does
     * not keep turning.
     */
    public class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            if (!suppressNextTap && actionMode == null) {
                if (hasNetwork()) {
                    navigateTo(RequestType.requestSync.name());
                } else {
                    Toast.makeText(AddressListActivity.this,
                            getString(R.string.commonNetworkException),
                            Toast.LENGTH_SHORT).show();
                    stopRefreshing();
                }
            } else {
                stopRefreshing();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Reports every unknown request as handled without doing anything with it.
     */
    @Override
    public boolean handleUnknownRequest(String action) {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * An open snackbar absorbs the back press; otherwise the result is set before finishing so the
     * caller's onActivityResult can reload.
     */
    @Override
    public void onBackPressed() {

        if (dismissSnackbarIfShowing()) return;

        // 6 is the request code onSingleTapConfirmed uses to open a folder list; when
        // getRequestCode reports it, the folder list returns RESULT_OK so its parent list reloads.
        if (6 == getRequestCode()) {
            setResult(RESULT_OK);
        }

        // isDataChanged is set by deletions, edits and the recent-list sort buttons; besides
        // RESULT_OK it raises the shared UserMarkerManager.dataChanged flag.
        if (getIntent().getBooleanExtra(ExtraKey.isDataChanged.name(), false)) {
            UserMarkerManager.dataChanged = true;
            setResult(RESULT_OK);
        }
        // Back presses are logged only for lists opened from the dashboard, with -1 as the count,
        // matching logDashboardClick.
        if (launchedFromDashboard) {
            if (getListType() == ListType.favorite) {
                AnalyticsLogger.logTabBar(
                        UserAction.BACK.name(),
                        TripCategory.DEFAULT.name(),
                        TabBarLog.TabBarType.FAVES.name(), -1);

            } else if(getListType() == ListType.recent) {
                AnalyticsLogger.logTabBar(
                        UserAction.BACK.name(),
                        TripCategory.DEFAULT.name(),
                        TabBarLog.TabBarType.RECENTS.name(), -1);
            }
        }

        super.onBackPressed();

    }

    /**
     * True when either the general network check or the Wi-Fi check of TnConnectivityManager
     * passes.
     */
    public final boolean hasNetwork() {
        return TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager.getInstance().isWifiAvailable();
    }

    /**
     * The loader receives this activity as its host when the base activity creates its presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return new AddressListLoader(this);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Parses the type extra on every call; Enum.valueOf throws when the extra is missing or holds
     * an unknown name, so every intent that opens this activity must set it, as launch and the
     * folder-row tap do.
     */
    public ListType getListType() {
        return ListType.valueOf(getIntent().getStringExtra(ExtraKey.type.name()));
    }

    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Switches on RequestType names; valueOf throws IllegalArgumentException for a string that is
     * not a constant name.
     */
    @Override
    public void handleFragmentEvent(String eventType) {
        switch (RequestType.valueOf(eventType)) {
            case requestDefaultData:
                // The list is refreshed before the dashboard extra is cleared, so refreshList logs
                // the tab-bar click with its count on this first load only.
                refreshList();
                if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false)) {
                    AppUtils.logErrorEvent(Level.debug, getClass()
                            , "AddressList : isFromDashboard requestSync");
                    // Clearing the extra makes the automatic sync happen once; later
                    // requestDefaultData events only refresh. The done toast is turned off for
                    // this background sync.
                    getIntent().putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false);
                    showSyncDoneToast = false;
                    // Same guard as SyncRefreshListener: no sync during selection or a suppressed
                    // tap, and no sync without network.
                    if (!suppressNextTap && actionMode == null) {
                        if (hasNetwork()) {
                            navigateTo(RequestType.requestSync.name());
                        } else {
                            Toast.makeText(this,
                                    getString(R.string.commonNetworkException),
                                    Toast.LENGTH_SHORT).show();
                            stopRefreshing();
                        }
                    } else {
                        stopRefreshing();
                    }
                }
                break;
            case requestSync:
                // Sync runs as two steps; requestSync leads to requestSyncEntity, whose case
                // refreshes the list and stops the spinner.
                navigateTo(RequestType.requestSyncEntity.name());
                break;
            case requestSyncEntity:
                // While filter text is present the refresh is skipped, so the shown search results
                // are not replaced by the full list; the spinner stops either way.
                boolean noSearchData = TextUtils.isEmpty(searchField.getText().toString());
                if (noSearchData) {
                    refreshList();
                }
                stopRefreshing();
                if (showSyncDoneToast) {
                    Toast.makeText(this, R.string.addressSyncDone, Toast.LENGTH_SHORT).show();
                }
                // Re-arms the toast for the next sync after a dashboard sync turned it off.
                showSyncDoneToast = true;
                break;
            case requestSearchData:
                refreshList();
                break;
            default:
                break;
        }
    }

    /**
     * Each edit of the filter box triggers a request. Blank or whitespace-only text drops the
     * cached lists and keyword and reloads all entries; other text is stored trimmed as the
     * keyword and search data is requested. For example, typing "  park " stores "park", and
     * deleting everything returns to the full list.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //Need to listen and then hide or show clear text
        if (charSequence == null) {
            charSequence = "";
        }
        String searchContent = charSequence.toString();
        View searchClear = findViewById(R.id.oneboxClearButton);
        // The clear button follows the raw length, so text of only spaces shows it even though the
        // full list is loaded.
        if (searchContent.length() > 0) {
            searchClear.setVisibility(View.VISIBLE);
        } else {
            searchClear.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            //Reload normal data
            getIntent().removeExtra(ExtraKey.userItemList.name());
            getIntent().removeExtra(ExtraKey.folderItemList.name());
            getIntent().removeExtra(ExtraKey.keyword.name());
            navigateTo(RequestType.requestDefaultData.name());
        } else {
            //Do search to replace search items
            getIntent().putExtra(ExtraKey.keyword.name(), charSequence.toString().trim());
            navigateTo(RequestType.requestSearchData.name());
        }

    }

    @Override
    public void onUnhandledClick(View v) {

        switch (v.getId()) {
            // The two sort buttons act as a pair: the tapped one is selected and the other
            // cleared, the choice is cached in the noteType extra, and reloadAfterEdit reloads
            // with it.
            case R.id.placeListSortByNotes0View:
                v.setSelected(true);
                findViewById(R.id.addressListSortByDefaultView).setSelected(false);
                //Cache selected sort
                getIntent().putExtra(ExtraKey.noteType.name(), true);
                reloadAfterEdit();
                break;
            case R.id.addressListSortByDefaultView:
                v.setSelected(true);
                findViewById(R.id.placeListSortByNotes0View).setSelected(false);
                //Cache Default selected Sort
                getIntent().putExtra(ExtraKey.noteType.name(), false);
                reloadAfterEdit();
                break;
            // Setting empty text fires onTextChanged, which reloads the full list.
            case R.id.oneboxClearButton:
                EditText searchBox = (EditText) findViewById(R.id.commonFilterBoxTextView);
                searchBox.setText("");
                break;
            // The drive button's tag holds the row's entity, and the route screen is told whether
            // it came from a favorite or a recent. driveTapped is set even without network, so the
            // same touch never opens the entry.
            case R.id.addressList0DriveContainer:
                if (hasNetwork()) {
                    Entity entity = (Entity) v.getTag();
                    RoutePlanningActivity.launchWithResolvedDriveType(this, entity,
                            getListType() == ListType.favorite ? PlaceType.favorite : PlaceType.recent);
                } else {
                    Activity activity = this;
                    Toast.makeText(activity, activity.getString(R.string.commonNetworkException), Toast.LENGTH_SHORT).show();
                }
                driveTapped = true;
                break;
            default:
                break;
        }

    }

    /**
     * Nothing to do here, because onInterceptTouchEvent always returns false and the RecyclerView
     * therefore never routes a gesture to this method.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    /**
     * setting, it will be called when setting is changed.
     *
     * @param dialogId,     e.g.: sortBy, editMode, and so on, must be unique.
     * @param selectedItem, selected item index
     */
    @Override
    public void onLocationSettingDialogButton(String dialogId, int selectedItem) {
        // Only the sort dialog, shown by the favorite0sortButton item under this same id string,
        // is handled; other dialog ids are ignored.
        if (dialogId.equals("2131296617")) {

            String sortOrder = getIntent().getStringExtra(ExtraKey.listOrder.name());
            // Alphabetical order is the fallback: if the index lies outside the sortBy array, the
            // preference stays null, no label matches and alphabet is used.
            String curSort = UserItem.SortOrder.alphabet.name();

            String sortByArrays[] = getResources().getStringArray(R.array.sortBy);
            String selectedSortPreference = null;
            if (sortByArrays != null && selectedItem >= 0 && selectedItem < sortByArrays.length) {
                selectedSortPreference = sortByArrays[selectedItem];
            }

            RecyclerViewFastScroller mScroller = (RecyclerViewFastScroller) findViewById(R.id.fastScroller);

            //Map the sort options; these must match R.array.sortBy
            if (getString(R.string.addressMyPlacesSortByAlphabet).equalsIgnoreCase(selectedSortPreference)) {
                curSort = UserItem.SortOrder.alphabet.name();
                //Show the Fast scroller
                if (mScroller != null) {
                    mScroller.setVisibility(View.VISIBLE);
                }
            }
            if (getString(R.string.addressMyPlacesSortByDate).equalsIgnoreCase(selectedSortPreference)) {
                curSort = UserItem.SortOrder.time.name();
                //Hide the Fast scroller
                if (mScroller != null) {
                    mScroller.setVisibility(View.GONE);
                }
            }
            if (getString(R.string.addressMyPlacesSortByDistance).equalsIgnoreCase(selectedSortPreference)) {
                curSort = UserItem.SortOrder.distance.name();
                //Hide the Fast scroller
                if (mScroller != null) {
                    mScroller.setVisibility(View.GONE);
                }
            }

            // A non-empty keyword extra means a filter is active, which changes how the new order
            // is applied below.
            String filterText = getIntent().getStringExtra(ExtraKey.keyword.name());
            boolean noSearchData = TextUtils.isEmpty(filterText);

            //Changed order
            if (!curSort.equals(sortOrder) && noSearchData) {
                //Reload items
                getIntent().removeExtra(ExtraKey.userItemList.name());
                // Without a filter, the cached entry list is dropped and default data reloaded in
                // the new order; with a filter, only the order is stored and the search repeated.
                // Choosing the current order does nothing. Example: listOrder "time" with no
                // keyword, picking the alphabet label stores "alphabet" and requests default data.
                getIntent().putExtra(ExtraKey.listOrder.name(), curSort);
                navigateTo(RequestType.requestDefaultData.name());
            }
            else if (!curSort.equals(sortOrder)) {
                getIntent().putExtra(ExtraKey.listOrder.name(), curSort);
                navigateTo(RequestType.requestSearchData.name());
            }
        }
    }

    /**
     * Every touch passes through the gesture detector, and returning false keeps normal scrolling
     * and child clicks, such as the drive button, working.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    /**
     * Maps each gesture to a row with findChildViewUnder, then uses the row's adapter position and
     * String tag to resolve the folder or entry behind it.
     */
    public class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {

            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

            // A long press starts multi-select only when no action mode is open and the row
            // resolves to a folder or entry; once the mode is open, taps toggle selection instead.
            if (actionMode == null && view != null) {
                int position = recyclerView.getChildAdapterPosition(view);
                String type = (String) view.getTag();
                Object tag = resolveItem(position, type);
                if (tag == null) return;
                actionMode = startActionMode(AddressListActivity.this);

                // The sort bar is hidden while selecting; onDestroyActionMode shows it again for
                // recent lists.
                View sortContainer = findViewById(R.id.addressListSortContainer);
                if (sortContainer != null && sortContainer.getVisibility() == View.VISIBLE) {
                    sortContainer.setVisibility(View.GONE);
                }

                // The pressed row becomes the first selection, and the flags are computed so
                // onPrepareActionMode can shape the menu.
                toggleSelection(position, resolveItem(position, type));
                updateActionModeState();
                super.onLongPress(e);
            }
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

            // A tap on empty space returns false without resetting driveTapped.
            if (view == null) return false;


            // A drive-button click skips all handling for this tap, and a pending suppression
            // consumes the tap once.
            if (!driveTapped) {
                if (suppressNextTap) {
                    suppressNextTap = false;
                } else {
                    int position = recyclerView.getChildAdapterPosition(view);
                    String type = (String) view.getTag();
                    Object tag = resolveItem(position, type);
                    if (tag != null) {
                        if (actionMode != null) {
                            toggleSelection(position, resolveItem(position, type));
                            updateActionModeState();
                        } else {
                            // Folder rows open a nested favorite list for that folder's marker
                            // with request code 6; the folder comes from the folderItemList extra,
                            // and because folders come first its position needs no offset.
                            if (ItemKind.folderItem.name().equals(type)) {
                                List<FolderUserItem> items = getIntent().
                                        getParcelableArrayListExtra(ExtraKey.folderItemList.name());
                                if (items != null && position < items.size()) {
                                    FolderUserItem item = items.get(position);
                                    Intent intent = BaseActivity.createIntent(AddressListActivity.this, AddressListActivity.class);
                                    intent.putExtra(ExtraKey.type.name(), ListType.favorite.name());
                                    intent.putExtra(ExtraKey.userMarker.name(), item.marker);
                                    startActivityForResult(intent, 6);
                                }
                            } else if (ItemKind.userItem.name().equals(type)) {
                                // Entry positions are shifted by the number of folder rows; with 3
                                // folders the row at adapter position 5 is entry 2.
                                ArrayList<UserItem> items = null;
                                ArrayList<FolderUserItem> folders = null;
                                if (userItemAdapter != null) {
                                    items = userItemAdapter.items;
                                }
                                if (folderAdapter != null) {
                                    folders = folderAdapter.folderItems;
                                }
                                if (folders != null) {
                                    position = position - folders.size();
                                }
                                if (items != null && position < items.size()) {
                                    UserItem item = userItemAdapter.items.get(position);
                                    if (item != null) {
                                        Entity entity = item.getEntity();
                                        // The entity is wrapped as a single search result and
                                        // shown on the map screen.
                                        MapActivity.launchMapWithSearch(AddressListActivity.this, null, null, null, -1,
                                                CommonSearchResultContainer.fromResults(SearchResultUtils.wrapEntity(entity)),
                                                true, 7000, false);
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // Reset after every tap over a row, so one drive click suppresses exactly one tap.
            driveTapped = false;
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Derives the menu flags from the tags map of selected objects. One UserItem sets
     * singleUserItemSelected; one folder sets singleFolderSelected and anyFolderSelected. Several
     * entries set anyFolderSelected, then onlyUserItemsSelected when none is a FolderUserItem: two
     * entries give onlyUserItemsSelected true, an entry plus a folder leave the other three false.
     * An empty map keeps the previous flags.
     */
    public final void updateActionModeState() {
        HashMap<Integer, Object> tagsMap = concatAdapter.tags;
        if (tagsMap != null && !tagsMap.isEmpty()) {
            if (tagsMap.size() == 1) {
                // With a single entry, its object is looked up through the first selected
                // position.
                Object tag = tagsMap.get(concatAdapter.getSelectedPositions().get(0));
                if (tag instanceof UserItem) {
                    singleUserItemSelected = true;
                    onlyUserItemsSelected = false;
                    singleFolderSelected = false;
                    anyFolderSelected = false;
                } else {
                    anyFolderSelected = singleFolderSelected = true;
                    singleUserItemSelected = false;
                    onlyUserItemsSelected = false;
                }
            } else {
                anyFolderSelected = true;
                int numFolders = 0;
                for (Object object : tagsMap.values()) {
                    if (object instanceof FolderUserItem) numFolders++;
                }
                if (numFolders == 0) {
                    singleFolderSelected = singleUserItemSelected = false;
                    onlyUserItemsSelected = true;
                } else {
                    singleFolderSelected = singleUserItemSelected = onlyUserItemsSelected = false;
                }

            }
        }
        // Invalidating makes the framework call onPrepareActionMode again, which applies the new
        // flags or ends an empty selection.
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    /**
     * Selection lives in two parallel structures of the concat adapter, a position-to-boolean map
     * and a position-to-object tags map, updated together so updateActionModeState and
     * onActionItemClicked see the same rows. A null tag changes nothing, yet the title is still
     * refreshed. Notifying the row redraws its selected state.
     */
    public final void toggleSelection(int position, Object tag) {
        AddressListConcatAdapter adapter = concatAdapter;
        if (tag != null) {
            if (adapter.selectedPositions.get(position, false)) {
                adapter.selectedPositions.delete(position);
                adapter.tags.remove(Integer.valueOf(position));
            } else {
                adapter.selectedPositions.put(position, true);
                adapter.tags.put(position, tag);
            }
            adapter.notifyItemChanged(position);
        }
        // The action-mode title shows the current selection count, for example 3 after three rows
        // are toggled on.
        String title = getString(R.string.selected_count, concatAdapter.selectedPositions.size());
        if (actionMode != null) {
            actionMode.setTitle(title);
        }
    }

    /**
     * Counts the entries UserMarkerManager stores for favorites or recents, not what the adapters
     * show; deleteUserItem calls it after the removal so the log carries the remaining total.
     */
    public int countListItems(boolean favoritesOnly) {
        int count = 0;
        RecentItemType type = favoritesOnly ? RecentItemType.FAVORITE: RecentItemType.RECENT_STOP;
        ArrayList<UserItem> userItems = UserMarkerManager.instance.loadUserItemsFor(type, UserItem.SortOrder.time, false);
        if (!userItems.isEmpty()) {
            count = userItems.size();
        }
        return count;
    }

    /**
     * Removes one saved entry at an entry-list index, that is, after the folder offset has been
     * subtracted; a null list or an index out of range does nothing.
     */
    public void deleteUserItem(ArrayList<UserItem> targetList, int position) {
        if (targetList != null && position >= 0 && position < targetList.size()) {
            UserItem userItem = targetList.get(position);
            if (getListType() == ListType.recent) {
                UserMarkerManager.instance.unmarkItem(userItem, RecentItemType.RECENT_STOP);
            } else {
                // For favorites, the entry is also removed from the user folder whose markerId
                // equals the marker name reported for its item, skipping markers flagged deleted;
                // a null name means it is in no folder.
                UserMarkerManager.instance.unmarkItem(userItem, RecentItemType.FAVORITE);
                String markerId = UserMarkerManager.instance.getUserMarkerName(userItem.item);
                ArrayList<Marker> userMarkers = UserMarkerManager.instance.listUserMarkers();
                if (userMarkers == null) {
                    userMarkers = new ArrayList<Marker>();
                }
                if (markerId != null) {
                    for (Marker folderMarker : userMarkers) {
                        if (!folderMarker.deleted) {
                            if (folderMarker.markerId.equals(markerId)) {
                                UserMarkerManager.instance.removeUserItem(userItem.item.itemId, folderMarker.markerId, folderMarker.type);
                            }
                        }
                    }
                }
            }
            final TouchAction action = TouchAction.DELETE;
            // Recents log a finished deletion with the remaining recent count, favorites a started
            // deletion with the remaining favorite count.
            if (getListType() == ListType.recent) {
                if (action !=null){
                    AppUtils.logDeletePersonalDataFinished(action, countListItems(false), ResultStatus.SUCCESS);
                }
            }
            else {
                if (action !=null){
                    AppUtils.logDeletePersonalDataStarted(action, countListItems(true), ResultStatus.SUCCESS);
                }
            }
            // Only favorites raise the shared dataChanged flag and show the deletion toast.
            if (getListType() == ListType.favorite) {
                UserMarkerManager.dataChanged = true;
                AppUtils.showToast(this, getString(R.string.addressMyPlacesDeletePlaceMessage));
            }
        }
    }

    /**
     * Returns the FolderUserItem or UserItem behind an adapter position, or null for an unknown
     * kind or an index past the list end. Folder rows are read from the folderItemList extra,
     * entry rows from the entry adapter after subtracting the folder count.
     */
    public final Object resolveItem(int position, String type) {
        if (ItemKind.folderItem.name().equals(type)) {
            ArrayList<FolderUserItem> items = getIntent()
                    .getParcelableArrayListExtra(ExtraKey.folderItemList.name());
            if (items != null && position < items.size()) {
                return items.get(position);
            }
        } else if (ItemKind.userItem.name().equals(type)) {
            ArrayList<UserItem> items = null;
            ArrayList<FolderUserItem> folders = null;
            if (userItemAdapter != null) {
                items = userItemAdapter.items;
            }
            if (folderAdapter != null) {
                folders = folderAdapter.folderItems;
            }
            if (folders != null) {
                position = position - folders.size();
            }
            if (items != null && position < items.size()) {
                return userItemAdapter.items.get(position);
            }

        }
        return null;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called again after invalidateOptionsMenu in the search toggle, so the icon tracks
        // searchVisible.
        final MenuItem item = menu.findItem(R.id.searchButton);

        if (searchVisible) {
            item.setIcon(R.drawable.search_selected_unfocused);
        } else item.setIcon(R.drawable.search_unfocused);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Recents, a folder list (marked by the userMarker extra) and the top-level favorites each
        // get their own title-bar menu.
        if (getListType() == ListType.recent) {
            inflater.inflate(R.menu.recent_titlebar_menu, menu);
        } else {
            if (getIntent().getParcelableExtra(ExtraKey.userMarker.name()) != null) {
                inflater.inflate(R.menu.favorite_folder_titlebar_menu, menu);
            } else {
                inflater.inflate(R.menu.favorite_titlebar_menu, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Shows a name dialog for a new folder; an empty or blank name shows an error toast
            // and creates nothing.
            case R.id.add_folder:
                //Save Layout
                LayoutInflater inflater = LayoutInflater.from(this);
                final View view = inflater.inflate(R.layout.favorite_saving_dialog, null);
                new AlertDialog.Builder(new ContextThemeWrapper(this,
                        R.style.NoTitleDialogTheme))
                        .setTitle(R.string.favoriteSavingDialogTitleNewFolder).setView(view)
                        .setPositiveButton(R.string.commonOk, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                EditText favoriteSavingName =
                                        (EditText) view.findViewById(R.id.favoriteSavingName);

                                String itemName = favoriteSavingName.getText().toString().trim();
                                if (TextUtils.isEmpty(itemName)) {
                                    AppUtils.showToast(AddressListActivity.this,
                                            getString(R.string.AddToMyPlacesEmptyLabelError));
                                } else {
                                    Marker folder = new Marker();
                                    folder.label = itemName;
                                    folder.type = OwnerType.USER;
                                    // Before saving, the cloud service is asked whether a folder
                                    // with this label exists; the request carries the service
                                    // context, signature, application id and session token.
                                    MarkerExistsRequest request = new MarkerExistsRequest();
                                    request.context = ContextFactory.instance.buildServiceContext("MarkExists");
                                    request.applicationSignature = ContextFactory.instance.buildSignatureToken();
                                    request.applicationId = ApplicationIdConfig.instance.appId;
                                    request.secureToken = SessionStore.instance.getSecureToken();
                                    request.marker = folder;
                                    UserService userService = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
                                    boolean contains;
                                    // Any failure of the existence check, including the cast to
                                    // CloudUserService, is logged and treated as not existing, so
                                    // the folder is still created.
                                    try {
                                        contains = ((CloudUserService) userService).markerExists(request).exists;
                                    } catch (Throwable e) {
                                        AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "Select Items failed", e);
                                        contains = false;
                                    }
                                    if (contains) {
                                        Toast.makeText(AddressListActivity.this,
                                                R.string.addressMyPlacesFolderExistsMessage, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // saveUserMarker creates the folder; the cached lists are
                                        // then dropped and the list reloaded so the new folder row
                                        // appears.
                                        Marker marker = UserMarkerManager.instance.saveUserMarker(itemName);
                                        MarkerListAdapter markerListAdapter = new MarkerListAdapter(AddressListActivity.this);
                                        if (markerListAdapter.markers == null) {
                                            markerListAdapter.markers = new ArrayList<Marker>();
                                        }
                                        markerListAdapter.markers.add(marker);
                                        Collections.sort(markerListAdapter.markers, new MarkerComparator(markerListAdapter));
                                        // Example: if the new marker sorts to index 2,
                                        // selectedIndex becomes 2.
                                        markerListAdapter.selectedIndex = markerListAdapter.markers.indexOf(marker);
                                        getIntent().removeExtra(ExtraKey.userItemList.name());
                                        getIntent().removeExtra(ExtraKey.folderItemList.name());
                                        refreshList();
                                        navigateTo(RequestType.requestDefaultData.name());
                                    }
                                }
                            }
                        }).setNegativeButton(R.string.commonCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
                break;
            case R.id.favorite0sortButton:
                // Dismisses any current dialog, then shows a list dialog built from
                // R.array.sortBy. It is skipped while the activity is finishing or its state is
                // saved, since showing a fragment after onSaveInstanceState throws. The id string
                // is the one onLocationSettingDialogButton checks when a choice is made.
                DialogManager dialogManager = dialogHelper;
                dialogManager.dismissCurrentDialog();
                if (!dialogManager.host.getActivity().isFinishing()
                        && !((BaseActivity) dialogManager.host.getActivity()).getSupportFragmentManager().isStateSaved()) {
                    AlertDialogFragment dialogFragment = new AlertDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(AlertDialogFragment.DialogArgument.dialogId.name(), "2131296617");
                    bundle.putInt(AlertDialogFragment.DialogArgument.dialogType.name(),
                            AlertDialogFragment.DialogType.listDialog.ordinal());
                    bundle.putInt(AlertDialogFragment.DialogArgument.alertTitle.name(), R.string.addressMyPlacesSortBy);
                    bundle.putInt(AlertDialogFragment.DialogArgument.itemList.name(), R.array.sortBy);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setCancelable(true);
                    dialogFragment.show(dialogManager.host.getActivity().getSupportFragmentManager(), "2131296617");
                    dialogManager.currentDialogId = "2131296617";
                }
                break;
            case R.id.searchButton:
                // Toggles the search bar and the soft keyboard; showing it focuses the field,
                // while hiding it leaves any typed filter in place.
                final View container = findViewById(R.id.addressListSearchContainer);
                if (!searchVisible) {
                    container.setVisibility(View.VISIBLE);
                    searchField.setFocusable(true);
                    searchField.setShowSoftInputOnFocus(true);
                    searchField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchField, 0);
                    searchVisible = true;
                } else {
                    container.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                    searchVisible = false;
                }
                getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL); //Refreshes the highlight of icon when selected/unselected
                invalidateOptionsMenu(); //Refreshes the highlight of icon when selected/unselected
                break;

        }
        // Every branch falls through to the superclass, which also sees items not handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        // Recents, a folder list detected by the userMarker extra, and top-level favorites each
        // inflate their own selection menu.
        if (getListType() == ListType.recent) {
            inflater.inflate(R.menu.recent_selected_menu, menu);
        } else {
            //Check for extra with folder marker if present inflate folder space menu
            Marker marker = getIntent().getParcelableExtra(ExtraKey.userMarker.name());
            if (marker != null) {
                inflater.inflate(R.menu.favorite_folder_selected_menu, menu);
            } else {
                inflater.inflate(R.menu.favorite_selected_menu, menu);
            }
        }
        return true;
    }


    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // An empty selection ends the mode, which happens when the last selected row is tapped
        // again.
        if (concatAdapter.selectedPositions.size() == 0) {
            if (actionMode != null) {
                actionMode.finish();
                return true;
            }
        }

        // Sharing is hidden whenever anyFolderSelected is set.
        if (anyFolderSelected) {
            menu.findItem(R.id.share).setVisible(false);
        } else {
            menu.findItem(R.id.share).setVisible(true);
        }

        // Favorites only: moveOutFolder appears just inside a folder list. The flags then choose
        // the items: a single folder allows edit and delete; a single entry allows share, move
        // into folder and edit; several entries allow move into folder and delete; any other
        // selection allows delete only. The null checks skip items absent from the inflated menu.
        if (getListType() == ListType.favorite) {
            //Folder Extra to enable
            Marker folderMarker = getIntent().getParcelableExtra(ExtraKey.userMarker.name());
            if (folderMarker != null) {
                menu.findItem(R.id.moveOutFolder).setVisible(true);
            } else {
                menu.findItem(R.id.moveOutFolder).setVisible(false);
            }

            if (singleFolderSelected) {
                if (menu.findItem(R.id.share) != null) {
                    menu.findItem(R.id.share).setVisible(false);
                }
                if (menu.findItem(R.id.moveInFolder) != null) {
                    menu.findItem(R.id.moveInFolder).setVisible(false);
                }
                if (menu.findItem(R.id.edit) != null) {
                    menu.findItem(R.id.edit).setVisible(true);
                }
                if (menu.findItem(R.id.menu_delete) != null) {
                    menu.findItem(R.id.menu_delete).setVisible(true);
                }
            } else if (singleUserItemSelected) {
                if (menu.findItem(R.id.share) != null) {
                    menu.findItem(R.id.share).setVisible(true);
                }
                if (menu.findItem(R.id.moveInFolder) != null) {
                    menu.findItem(R.id.moveInFolder).setVisible(true);
                }
                if (menu.findItem(R.id.edit) != null) {
                    menu.findItem(R.id.edit).setVisible(true);
                }
                if (menu.findItem(R.id.menu_delete) != null) {
                    menu.findItem(R.id.menu_delete).setVisible(false);
                }
            } else if (onlyUserItemsSelected) {
                if (menu.findItem(R.id.share) != null) {
                    menu.findItem(R.id.share).setVisible(false);
                }
                if (menu.findItem(R.id.moveInFolder) != null) {
                    menu.findItem(R.id.moveInFolder).setVisible(true);
                }
                if (menu.findItem(R.id.edit) != null) {
                    menu.findItem(R.id.edit).setVisible(false);
                }
                if (menu.findItem(R.id.menu_delete) != null) {
                    menu.findItem(R.id.menu_delete).setVisible(true);
                }
            } else {
                if (menu.findItem(R.id.share) != null) {
                    menu.findItem(R.id.share).setVisible(false);
                }
                if (menu.findItem(R.id.moveInFolder) != null) {
                    menu.findItem(R.id.moveInFolder).setVisible(false);
                }
                if (menu.findItem(R.id.edit) != null) {
                    menu.findItem(R.id.edit).setVisible(false);
                }
                if (menu.findItem(R.id.menu_delete) != null) {
                    menu.findItem(R.id.menu_delete).setVisible(true);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // position is the last entry of getSelectedPositions; share and edit act on it alone,
        // while the other actions loop over all selected positions from last to first.
        ArrayList<UserItem> targetList = null;
        ArrayList<FolderUserItem> targetFolderList = null;
        List<Integer> selectedPositions = concatAdapter.getSelectedPositions();
        int position = selectedPositions.get(selectedPositions.size() - 1);

        if (userItemAdapter != null) {
            targetList = userItemAdapter.items;
        }
        if (folderAdapter != null) {
            targetFolderList = folderAdapter.folderItems;
        }
        switch (item.getItemId()) {
            case R.id.add_favorite:
                if (targetList == null) {
                    return true;
                }
                // Each selected entry is added to favorites, logged with its distance and
                // confirmed with a toast; the positions are used directly as entry indexes.
                for (int i = selectedPositions.size() - 1; i >= 0; --i) {
                    UserItem userItem = targetList.get(selectedPositions.get(i));
                    UserMarkerManager.instance.addItem(userItem.getEntity(), RecentItemType.FAVORITE);
                    Entity entity = userItem.getEntity();
                    // distance from the current location in miles, 0 without location permission
                    double distance = (ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
                            && entity != null
                            ? AppUtils.distanceToLocation(entity.rooftopGeocode, LocationService.INSTANCE.getBestLocation()) * 0.000621371192
                            : 0.0;
                    // The log source is RECENTS when adding from the recent list and FAVORITES
                    // otherwise.
                    SearchSource source = SearchSource.FAVORITES;
                    if (getListType() == ListType.recent) {
                        source = SearchSource.RECENTS;
                    }
                    AppUtils.logAddFavorite(LikeAction.LIKE, source.name(), userItem.getEntity().entityId, distance);
                    AppUtils.showToast(this, getString(R.string.AddToMyPlacesSuccessful));
                    UserMarkerManager.dataChanged = true;
                }
                mode.finish();
                break;
            case R.id.share:
                // Share works only on an entry row; the folder count is subtracted first, and a
                // position past the entry list leaves the mode open.
                if (targetFolderList != null) {
                    position = position - targetFolderList.size();
                }
                if (targetList != null && position < targetList.size()) {
                    ShareMainListActivity.startShare(AddressListActivity.this, targetList.get(position).getEntity());
                    mode.finish();
                }
                return true;
            // isDataChanged is set as soon as an edit dialog is shown, whether or not it is
            // confirmed; the mode then finishes and clears the selection while the dialog stays
            // open.
            case R.id.edit:
                if (singleUserItemSelected) {
                    if (targetList == null) {
                        return true;
                    }
                    if (targetFolderList != null) {
                        position = position - targetFolderList.size();
                    }
                    if (position >= targetList.size()) {
                        return true;
                    }
                    UserItem userItem = targetList.get(position);
                    showEditDialog(userItem);
                } else if (singleFolderSelected) {
                    if (targetFolderList == null) {
                        return true;
                    }
                    // Folder rows come first, so the selected position is the folder index
                    // unchanged.
                    FolderUserItem folderItem = targetFolderList.get(position);
                    showEditDialog(folderItem);
                }
                getIntent().putExtra(ExtraKey.isDataChanged.name(), true);
                mode.finish();
                break;
            case R.id.moveOutFolder:
                if (targetList == null) {
                    return true;
                }
                // Each selected entry with a folder marker name is removed from that user folder;
                // each pass also drops the cached lists, raises dataChanged and requests a reload.
                for (int i = selectedPositions.size() - 1; i >= 0; --i) {
                    int userItemPosition = selectedPositions.get(i);
                    UserItem userItem = targetList.get(userItemPosition);
                    Item dbItem = userItem.item;
                    String mid = dbItem.itemId;
                    String markerId = UserMarkerManager.instance.getUserMarkerName(dbItem);
                    if (!TextUtils.isEmpty(markerId)) {
                        UserMarkerManager.instance.removeUserItem(mid, markerId, OwnerType.USER);
                    }
                    getIntent().removeExtra(ExtraKey.userItemList.name());
                    getIntent().removeExtra(ExtraKey.folderItemList.name());
                    UserMarkerManager.dataChanged = true;
                    refreshList();
                    navigateTo(RequestType.requestDefaultData.name());
                }
                mode.finish();
                break;
            case R.id.moveInFolder:
                if (targetList == null) {
                    return true;
                }
                // The selected entries are collected first, each shifted by the folder count; a
                // position past the entry list ends the action with the mode still open.
                ArrayList<UserItem> selectedItems = new ArrayList<>();
                for (int i = selectedPositions.size() - 1; i >= 0; --i) {
                    int userItemPosition = selectedPositions.get(i);
                    if (targetFolderList != null) {
                        userItemPosition = userItemPosition - targetFolderList.size();
                    }
                    if (userItemPosition >= targetList.size()) {
                        return true;
                    }
                    selectedItems.add(targetList.get(userItemPosition));
                }
                // A new MarkerListAdapter supplies the folders; without a selected marker there is
                // no folder to move into and an error toast is shown. Otherwise the first folder
                // is preselected and its index cached in the selectedFolderIndex extra, and
                // FolderIndexClickListener and SaveItemsClickListener handle the choice and the
                // move.
                MarkerListAdapter markerListAdapter = new MarkerListAdapter(AddressListActivity.this);
                if (markerListAdapter.getSelectedMarker() == null) {
                    AppUtils.showToast(this, getString(R.string.MyPlacesEmptyFolderError));
                } else {
                    markerListAdapter.selectedIndex = 0;
                    markerListAdapter.activity.getIntent().putExtra(ExtraKey.selectedFolderIndex.name(),
                            markerListAdapter.selectedIndex);
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddressListActivity.this)
                            .setTitle(getString(R.string.addressMyPlacesMoveToFolder));
                    String[] folderNames = new String[markerListAdapter.markers.size()];
                    for (int i = 0; i < markerListAdapter.markers.size(); i++) {
                        folderNames[i] = markerListAdapter.markers.get(i).label;
                    }
                    builder.setSingleChoiceItems(folderNames, 0, new FolderIndexClickListener(AddressListActivity.this, markerListAdapter))
                            .setPositiveButton(getString(R.string.commonOk), new SaveItemsClickListener(AddressListActivity.this, markerListAdapter, selectedItems))
                            .setNegativeButton(getString(R.string.commonCancel), new NoOpDialogClickListener(this)).create().show();

                }
                mode.finish();
                break;
            case R.id.menu_delete:
                // Each selected row is deleted by the type of its tag: entries after subtracting
                // the folder count, folders at their own position. One reload with isDataChanged
                // set then covers all deletions.
                for (int i = selectedPositions.size() - 1; i >= 0; --i) {
                    int userItemPosition = selectedPositions.get(i);
                    if (concatAdapter.tags.get(userItemPosition) instanceof UserItem) {
                        if (targetFolderList != null) {
                            userItemPosition = userItemPosition - targetFolderList.size();
                        }
                        deleteUserItem(targetList, userItemPosition);
                    } else {
                        deleteFolder(targetFolderList, userItemPosition);
                    }
                }
                getIntent().removeExtra(ExtraKey.userItemList.name());
                getIntent().removeExtra(ExtraKey.folderItemList.name());
                getIntent().putExtra(ExtraKey.isDataChanged.name(), true);
                refreshList();
                navigateTo(RequestType.requestDefaultData.name());
                mode.finish();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Resets every piece of selection state so the next action mode starts empty, restores the
     * recent sort bar hidden by onLongPress, and redraws all rows to drop their selected look.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        if (getListType() == ListType.recent) {
            View oneBox = findViewById(R.id.addressListSortContainer);
            if (oneBox != null && oneBox.getVisibility() == View.GONE) {
                oneBox.setVisibility(View.VISIBLE);
            }
        }
        AddressListConcatAdapter adapter = concatAdapter;
        adapter.selectedPositions.clear();
        adapter.tags.clear();
        adapter.notifyDataSetChanged();
        driveTapped = false;
        suppressNextTap = false;
        singleFolderSelected = false;
        anyFolderSelected = false;
        singleUserItemSelected = false;
        onlyUserItemsSelected = false;
        searchVisible = false;

    }

    /**
     * Opens a rename dialog for a folder or a saved entry, prefilled with the current name and the
     * cursor at its end; an entry with no saved name is prefilled with the entity's street. A
     * blank entry shows an error and changes nothing.
     */
    public final void showEditDialog(Object dataObj) {
        LayoutInflater inflater = LayoutInflater.from(AddressListActivity.this);
        final View view = inflater.inflate(R.layout.favorite_saving_dialog, null);
        int title;
        final Object target = dataObj;
        String label = null;
        if (target instanceof FolderUserItem) {
            title = R.string.favoriteSavingDialogTitleEditFolder;
            FolderUserItem folderUserItem = (FolderUserItem) target;
            label = folderUserItem.marker.label;
        } else {
            title = R.string.addressMyPlacesEditTitle;
            UserItem user = (UserItem) target;
            if (user != null) {
                label = user.item.name;
                if (label == null || label.length() == 0) {
                    label = AppUtils.getEntityStreet(user.getEntity());
                }
            }
        }
        final EditText favoriteSavingName =
                (EditText) view.findViewById(R.id.favoriteSavingName);
        favoriteSavingName.setText(label);
        favoriteSavingName.setSelection(label.length());

        new AlertDialog.Builder(new ContextThemeWrapper(AddressListActivity.this,
                R.style.NoTitleDialogTheme)).setTitle(title).
                setView(view).setPositiveButton(R.string.commonOk,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String itemName = favoriteSavingName.getText().toString().trim();
                        if (TextUtils.isEmpty(itemName)) {
                            AppUtils.showToast(AddressListActivity.this,
                                    getString(R.string.AddToMyPlacesEmptyLabelError));
                        } else if (target instanceof FolderUserItem) {
                            FolderUserItem folderUserItem = (FolderUserItem) target;
                            Marker folderMarker = folderUserItem.marker;
                            UserMarkerManager dataManager = UserMarkerManager.instance;
                            // rename the folder: move its items to a new marker and delete the old one
                            if (folderMarker != null && itemName != null && !itemName.equals(folderMarker.label)) {
                                // Nothing is moved when the name is unchanged. Each item gets the
                                // new marker, is marked on the cloud service and removed from the
                                // old folder; the new marker id is dropped from pendingMarkerIds
                                // after every item, failed or not. The old folder is deleted only
                                // when every item moved, so after a failure both folders remain.
                                Marker marker = dataManager.saveUserMarker(itemName);
                                boolean allMoved = true;
                                ArrayList<Item> folderItems = dataManager.getItemsForMarker(new Entity(), folderMarker);
                                if (folderItems != null && !folderItems.isEmpty()) {
                                    for (Item folderItem : folderItems) {
                                        folderItem.addMarker(marker);
                                        try {
                                            markItem(folderItem, marker);
                                            dataManager.removeUserItem(folderItem.itemId, folderMarker.markerId, folderMarker.type);
                                        } catch (Throwable e) {
                                            AppUtils.logErrorEventWithCause(Level.warn, dataManager.getClass(), "addUserItem failed", e);
                                            allMoved = false;
                                        } finally {
                                            dataManager.pendingMarkerIds.remove(marker.markerId);
                                        }
                                    }
                                }
                                if (allMoved) {
                                    dataManager.deleteMarker(folderMarker);
                                }
                            }
                            // The cached lists are dropped and the list reloaded whether or not
                            // the name changed, and the update toast is shown in both cases.
                            getIntent().removeExtra(ExtraKey.userItemList.name());
                            getIntent().removeExtra(ExtraKey.folderItemList.name());
                            refreshList();
                            navigateTo(RequestType.requestDefaultData.name());
                            Toast.makeText(AddressListActivity.this,
                                    R.string.addressMyPlacesUpdateFolderMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            UserItem userItem = (UserItem) target;
                            // add a new item and remove the old one
                            Entity entity = userItem.getEntity();
                            entity.name = itemName;
                            // The entity's name is replaced and the entity saved again to
                            // favorites under the same item id.
                            String markId = userItem.item.itemId;
                            UserMarkerManager.instance.addItemTo(entity, markId, RecentItemType.FAVORITE);
                            UserMarkerManager.dataChanged = true;
                            getIntent().removeExtra(ExtraKey.userItemList.name());
                            getIntent().removeExtra(ExtraKey.folderItemList.name());
                            refreshList();
                            navigateTo(RequestType.requestDefaultData.name());
                        }
                    }
                }).setNegativeButton(R.string.commonCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).show();

    }

    /**
     * Refreshes the concat adapter and counts listed entries for the dashboard log: folder rows
     * add their itemCount, entry rows count only those without identityDisabled. For example,
     * folders of 3 and 4 items plus 5 entries, one disabled, give 3 + 4 + 4 = 11.
     */
    public final void refreshList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        int count = 0;

        if (recyclerView.getAdapter() instanceof Refreshable) {
            ((Refreshable) recyclerView.getAdapter()).refresh();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (recyclerView.getAdapter() instanceof AddressListConcatAdapter) {
                for (RecyclerView.Adapter userItemAdapter : ((AddressListConcatAdapter) adapter).adapters) {
                    int userItemCount = 0;
                    if (userItemAdapter instanceof FolderListAdapter) {
                        List<FolderUserItem> folderUserItems = ((FolderListAdapter) userItemAdapter).folderItems;
                        if (folderUserItems != null && !folderUserItems.isEmpty()) {
                            for (FolderUserItem folderUserItem : folderUserItems) {
                                userItemCount += folderUserItem.itemCount;
                            }
                        }
                    } else if (userItemAdapter instanceof AddressListAdapter) {
                        List<UserItem> userItems = ((AddressListAdapter) userItemAdapter).items;
                        for (UserItem userItem : userItems) {
                            if (!userItem.identityDisabled) {
                                ++userItemCount;
                            }
                        }
                    }
                    count = count + userItemCount;
                }
            }
        }
        // Logged only while the isFromDashboard extra is still true, which handleFragmentEvent
        // clears after the first default load.
        if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false)) {
            String log_type = ListType.recent == getListType() ?
                    TabBarLog.TabBarType.RECENTS.name() : TabBarLog.TabBarType.FAVES.name();
            AnalyticsLogger.logTabBar(UserAction.CLICK.name(),
                    TripCategory.DEFAULT.name(), log_type, count);
        }
    }

    /**
     * Drops both cached lists, marks the data as changed so a back press returns RESULT_OK, and
     * reloads the default data.
     */
    public final void reloadAfterEdit() {
        getIntent().removeExtra(ExtraKey.userItemList.name());
        getIntent().removeExtra(ExtraKey.folderItemList.name());
        getIntent().putExtra(ExtraKey.isDataChanged.name(), true);
        refreshList();
        navigateTo(RequestType.requestDefaultData.name());
    }

    /** Marks the item with the marker on the cloud user service. */
    private static void markItem(Item item, Marker marker) throws UserException {
        // Requires the cloud service to be a CloudUserService, as the cast at the end assumes; a
        // UserException from the mark call goes to the caller, which logs it.
        UserService userService = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        MarkRequest request = new MarkRequest();
        request.context = ContextFactory.instance.buildServiceContext("addUserItem");
        request.applicationSignature = ContextFactory.instance.buildSignatureToken();
        request.applicationId = ApplicationIdConfig.instance.appId;
        request.secureToken = SessionStore.instance.getSecureToken();
        request.markerType = marker.type;
        request.markerId = marker.markerId;
        request.item = item;
        ((CloudUserService) userService).markItem(request);
    }

    public void deleteFolder(ArrayList<FolderUserItem> targetFolderList, int position) {
        // Requires the systemMarker extra to hold a RecentItemType name; a missing or unknown
        // value makes valueOf throw before anything changes.
        if (targetFolderList != null && position >= 0 && position < targetFolderList.size()) {
            FolderUserItem folderItem = targetFolderList.get(position);
            RecentItemType recentItemType = RecentItemType.valueOf(getIntent().getStringExtra(ExtraKey.systemMarker.name()));
            Marker marker = folderItem.marker;
            UserMarkerManager dataManager = UserMarkerManager.instance;
            // move the folder's items back to the system marker before deleting the folder
            ArrayList<Item> items = dataManager.getItemsForMarker(new Entity(), marker);
            // A system marker is created for each item; a failed cloud mark is logged and the loop
            // continues, and the folder marker is deleted whatever happened to its items.
            if (items != null && !items.isEmpty()) {
                for (Item folderEntry : items) {
                    dataManager.removeUserItem(folderEntry.itemId, marker.markerId, marker.type);
                    Marker systemMarker = dataManager.createMarker(recentItemType);
                    try {
                        markItem(folderEntry, systemMarker);
                    } catch (Throwable e) {
                        AppUtils.logErrorEventWithCause(Level.warn, dataManager.getClass(), "addUserItem failed", e);
                    }
                }
            }
            UserMarkerManager.instance.deleteMarker(marker);
            Toast.makeText(this,
                    R.string.addressMyPlacesDeleteFolderMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swipe-to-delete callback that draws a background and a delete icon behind the swiped row.
     */
    public class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

        /**
         * The background, icon and margin are created lazily on the first onChildDraw and reused
         * afterwards.
         */
        public Drawable swipeBackground;
        public Drawable deleteIcon;
        public int deleteIconMargin;
        public boolean initialized;

        /**
         * Created in onCreate with no drag directions and a left swipe only.
         */
        public SwipeDeleteCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // Rows cannot be reordered by dragging.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The row shows its undo button; the item is deleted when the undo time has passed.
            int position = viewHolder.getAdapterPosition();
            if (viewHolder instanceof AddressListAdapter.AddressViewHolder && !isSwipeDisabled(viewHolder)) {
                UserItem userItem = userItemAdapter.items.get(adjustForFolders(position));
                RemoveItemRunnable remover = new RemoveItemRunnable(userItemAdapter, adjustForFolders(position), userItem);
                userItemAdapter.selectedItems.add(userItem);
                userItemAdapter.pendingRunnables.put(userItem, remover);
                userItemAdapter.handler.postDelayed(remover, 3000);
                // Only entry swipes are logged; folder swipes are not.
                logSwipePersonalData(AddressListActivity.this, userItem.getEntity());
            } else if (viewHolder instanceof FolderListAdapter.FolderViewHolder) {
                FolderUserItem folderItem = folderAdapter.folderItems.get(position);
                FolderItemRemover remover = new FolderItemRemover(folderAdapter, position, folderItem);
                // Marks that a folder removal is waiting for its remover to run.
                deletingFolder = true;
                folderAdapter.pendingItems.add(folderItem);
                folderAdapter.pendingRunnables.put(folderItem, remover);
                folderAdapter.handler.postDelayed(remover, 3000);
            }
            // Rebinding the swiped row makes it draw again in place instead of staying swiped
            // away.
            concatAdapter.notifyItemChanged(position);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // Nothing is drawn for rows without a position, disabled rows, or the one call right
            // after clearView.
            View itemView = viewHolder.itemView;
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (isSwipeDisabled(viewHolder)) return;
            if (skipNextSwipeDraw) {
                skipNextSwipeDraw = false;
                return;
            }
            if (!initialized || deleteIcon == null) {
                swipeBackground = new ColorDrawable(getResources().getColor(R.color.addressList0ItemSwipeDeleteColor));
                deleteIcon = ContextCompat.getDrawable(AddressListActivity.this, R.drawable.swipe_delete);
                deleteIconMargin = (int) getResources().getDimension(R.dimen.addressList0ItemDeleteMargin);
                initialized = true;
            }
            // The background fills from the row's right edge back by the swipe distance; with
            // right 1080 and dX -300 it spans 780 to 1080.
            swipeBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
            swipeBackground.draw(c);

            int itemHeight = itemView.getBottom() - itemView.getTop();

            int intrinsicWidth = deleteIcon.getIntrinsicWidth();
            int intrinsicHeight = deleteIcon.getIntrinsicHeight();

            // Calculate position of delete icon
            int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
            int deleteIconRight = itemView.getRight() - deleteIconMargin;
            // The icon sits the margin in from the right edge and is centred vertically; a row
            // from 200 to 360 with a 48-pixel icon gives top 256 and bottom 304.
            int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int deleteIconBottom = deleteIconTop + intrinsicHeight;

            deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            deleteIcon.draw(c);

            View view = viewHolder.itemView;
            // While the finger is down, the row is raised one unit above every other child, and
            // its original elevation is stored in the view tag that clearView restores.
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            // The row is moved by hand because this override replaces the default drawing that
            // would otherwise translate it.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the swipe interaction ends; hides the icon, skips the next draw, restores
            // the saved elevation and moves the row back to its resting place.
            if(deleteIcon != null) {
                deleteIcon.setVisible(false, false);
                skipNextSwipeDraw = true;
            }
            View view = viewHolder.itemView;
            Object tag = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }

        public final boolean isSwipeDisabled(RecyclerView.ViewHolder viewHolder) {
            // Only entry rows in the favorites list can be disabled; the flag is the UserItem's
            // identityDisabled after subtracting the folder count, read from the folder adapter
            // or, without one, from the folderItemList extra.
            if (getListType() == AddressListActivity.ListType.favorite && viewHolder instanceof AddressListAdapter.AddressViewHolder) {
                if (userItemAdapter != null) {
                    List<UserItem> userItems = userItemAdapter.items;
                    List<FolderUserItem> folderUserItems = folderAdapter != null ? folderAdapter.folderItems : getIntent().
                            getParcelableArrayListExtra(ExtraKey.folderItemList.name());
                    int position = viewHolder.getAdapterPosition() - folderUserItems.size();
                    UserItem userItem = userItems.get(position);
                    return userItem.identityDisabled;
                }
            }
            return false;
        }

        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            // Returns the highest elevation among the other children, or 0 when there are none.
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        public final int adjustForFolders(int position) {
            // Converts a concat-adapter position into an entry-list index; with 2 folders,
            // position 4 becomes 2. Without a folder list the position is returned unchanged.
            List<FolderUserItem> folders = folderAdapter != null ? folderAdapter.folderItems : getIntent().
                    getParcelableArrayListExtra(ExtraKey.folderItemList.name());
            int ret = position;
            if (folders != null) {
                ret = position - folders.size();
            }
            return ret;
        }
    }

}
