/*
 * Builds a full-screen vertical list of POI category entrances inside a scroll view and turns a
 * tap on one into a nearby category search. onCreate asks PoiBoardBuilder for the item rows and
 * puts them in an inner container marked with a string tag. onConfigurationChanged finds that
 * container by the same tag and rebuilds the rows, so the tag string must stay identical in both
 * places. A tapped row carries an Integer tag that indexes the POI category list. onUnhandledClick
 * resolves it, resets the search session and opens PlaceListActivity with the result container and
 * request id from this activity's intent.
 */
package com.fenvovel.scout.module.place.board;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.log.Level;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.SearchAnalytics;
import app.analytics.events.SearchTrigger;
import app.analytics.events.TripCategory;
import app.analytics.events.UserAction;
import app.analytics.events.ViewMode;
import app.context.ContextFactory;
import app.datastore.SearchSessionStore;
import app.datastore.SessionStore;
import app.services.CategoryLoader;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.place.category.board.PoiBoardBuilder;
import app.search.results.SearchCoordinator;
import app.search.results.SearchOriginator;

import app.util.AppUtils;

import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.TabBarLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * UI component to present POI entrances.
 * 
 * The UI is of <code>ScrollView</code> which embraces kinds of functions categorized as <i>explorer_poi</i>.
 *
 */
public class PlaceBoardFragmentActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    
    /**
     * Root view built in onCreate; onConfigurationChanged searches it by tag to find the rows
     * container.
     */
    public LinearLayout container;

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    
    @Override
    public void onUnhandledClick(View v) {
        // Without location enabled no search starts, and the GPS settings dialog is shown instead.
        if (isLocationEnabled()) {
            Object tag = v.getTag();
            // Only views with an Integer tag count as entrances. The tag is an index into the POI
            // category list and must lie in its range; for example, tag 2 picks the third
            // category.
            if (tag instanceof Integer) {
                List<CategoryNode> categories = CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.poi);
                CategoryNode category = categories.get((Integer) tag);
                String placeCategoryName = category.displayLabel;

                // For the category with id "50500", CategoryNode.findCachedNode looks among its
                // children using the session's stored search gas category. A match replaces the
                // tapped category, and with no match the tapped category is kept.
                if ("50500".equals(category.categoryId)) {
                    CategoryNode gasCategory = CategoryNode.findCachedNode(category.children, SessionStore.instance.getSearchGasCategory());
                    if (gasCategory != null) {
                        category = gasCategory;
                    }
                }
                // Clearing the context and setting the originator before PlaceListActivity starts
                // means the new search begins without state left over from an earlier one.
                SearchSessionStore searchSessionStore = SearchSessionStore.SearchSessionStoreHolder.instance;
                searchSessionStore.clearSearchServiceContext();
                searchSessionStore.setSearchOriginator(SearchOriginator.NearbyCategorySearch.name());
                
                CommonSearchResultContainer resultContainer = (CommonSearchResultContainer) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                // The trigger point goes into this activity's own intent, not into the intent that
                // starts the list screen.
                getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), SearchTrigger.CATEGORY.name());
                PlaceListActivity.startPlaceListWithContainer(this, category, requestId, resultContainer);
                
                SearchAnalytics.logExploreCategory(UserAction.SELECT, category.categoryId, ViewMode.LIST.name());
            }
        } else {
            showGpsSettingDialog();
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsLogger.logTabBar(UserAction.BACK.name(), TripCategory.DEFAULT.name(), TabBarLog.TabBarType.PLACES.name(), -1);
        
        // When no previous activity is recorded, the dashboard is launched before the default back
        // handling finishes this screen.
        if (getPreviousActivityName() == null) {
            DashboardFragmentActivity.launchFromActivity(this);
        }
        super.onBackPressed();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    public void handleFragmentEvent(String event) {
    }

    @Override
    public boolean handleUnknownRequest(String request) {
        // Unknown requests are reported as not handled.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The tag must equal the one set in onCreate; if no view carries it, nothing is rebuilt.
        LinearLayout contentContainer = (LinearLayout) container.findViewWithTag("PlaceBoardFragment.PlaceBoardContainer.Tag");
        if (contentContainer != null) {
            // Old rows are removed first so each category appears once after the rebuild.
            contentContainer.removeAllViews();
            TabCallbacks.TabType tabType = getSelectedTab();
            TabCallbacks.TabType explorerPoi = TabCallbacks.TabType.explorer_poi;
            isLandscape();
            ArrayList<LinearLayout> items = (ArrayList<LinearLayout>) PoiBoardBuilder.buildPoiItems(this, this);
            for (LinearLayout item : items) {
                contentContainer.addView(item);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only dark mode sets a background colour; otherwise the default background stays.
        if (ContextFactory.instance.isDarkModeEnabled()) {
            container.setBackgroundColor(Color.BLACK);
        }

        TabCallbacks.TabType type = getSelectedTab();
        // categories
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout contentContainer = new LinearLayout(this);
        contentContainer.setTag("PlaceBoardFragment.PlaceBoardContainer.Tag");
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        ArrayList<LinearLayout> items = null;
        // Start time, in milliseconds, for the debug log of how long building the items takes.
        Long updateTime = System.currentTimeMillis();
        TabCallbacks.TabType explorerPoi = TabCallbacks.TabType.explorer_poi;
        isLandscape();
            items = (ArrayList<LinearLayout>) PoiBoardBuilder.buildPoiItems(this, this);
            // The elapsed milliseconds fill the %1$s slot of the message, logged at debug level.
            AppUtils.logEventAndCrashlytics(getClass(), "icon load cost time : %1$s", null, Level.debug, System.currentTimeMillis() - updateTime);
        for (LinearLayout item : items) {
            contentContainer.addView(item);
        }

        // The resulting hierarchy is container, then scroll view, then the tagged rows container,
        // then the item rows.
        scrollView.addView(contentContainer);
        container.addView(scrollView);

        setContentView(container);
    }

}
