/*
 * Lists airports that the user narrows by typing in a filter box, and acts on the one tapped. Each
 * edit records the edited field, toggles the clear button, drops stale local suggestions and posts
 * the text to a new SuggestionQueue. The onSuggestion callback stores the term as searchTerm and
 * navigates requestSearchTermSuggestion, the same event onCreate fires once at start.
 * handleFragmentEvent moves the localSuggestionItems extra into suggestionItems and refreshes the
 * list. A tap either returns the entity to a waiting caller or opens map results or route planning
 * directly.
 */
package com.fenvovel.scout.module.address.airports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import app.util.AppUtils;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventLogger;
import app.analytics.events.TripCategory;
import app.analytics.events.UserAction;
import app.analytics.event.EntityEventType;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.config4.SuggestionQueue;
import app.placemark.PlaceType;
import app.search.airports.AirportAdapter;
import app.search.airports.AirportSearchTask;
import app.search.results.SearchResultUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.log.Analytics.TabBarLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

/**
 * The intent's extras carry the search term, suggestion lists and flags between the text watcher,
 * the presenter side and handleFragmentEvent.
 */
public class AirportsActivity extends BaseActivity implements AdapterView.OnItemClickListener, SuggestionQueue.Listener {

    public View clearButton;
    public EditText filterBox;

    public enum ExtraName {searchTerm, suggestionItems, localSuggestionItems, editingTextField}

    ;

    public enum ValidationAction {requestSearchTermSuggestion}

    ;

    @Override
    public BasePresenter createPresenter() {
        return new AirportSearchTask(this);
    }

    @Override
    public void onUnhandledClick(View view) {
        switch (view.getId()) {
            case R.id.oneboxClearButton:
                EditText filterTextView = (EditText) findViewById(R.id.commonFilterBoxTextView);
                filterTextView.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are logged as a tab-bar BACK action with count -1.
        AnalyticsLogger.logTabBar(UserAction.BACK.name(), TripCategory.DEFAULT.name(), TabBarLog.TabBarType.AIRPORTS.name(), -1);
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airports_list);
        clearButton = findViewById(R.id.oneboxClearButton);
        //initialize root elements
        filterBox = (EditText) findViewById(R.id.commonFilterBoxTextView);
        // Removing localSuggestionItems on every change keeps results for older text from being
        // shown once a new term is requested.
        filterBox.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                AirportsActivity.this.getIntent().putExtra(AirportsActivity.ExtraName.editingTextField.name(), R.id.commonFilterBoxTextView);

                String searchText = "";
                if (charSequence != null) {
                    searchText = charSequence.toString();
                }
                if (searchText.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }

                AirportsActivity.this.getIntent().removeExtra(AirportsActivity.ExtraName.localSuggestionItems.name());
                new SuggestionQueue(150, AirportsActivity.this).post(R.id.commonFilterBoxTextView, searchText);
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        ListView view = (ListView) findViewById(R.id.airportsListListView);
        view.setOnItemClickListener(this);
        view.setAdapter(new AirportAdapter(this));

        navigateTo(ValidationAction.requestSearchTermSuggestion.name());
    }

    /**
     * Relies on each row view carrying its OneboxSuggestion as its tag, with an Entity payload. A
     * non-negative request code is treated as a caller waiting for a result, so the entity is
     * returned and the keyboard hidden before finishing. Otherwise the entity is logged and opened
     * in the map's search results when a network is available. Without a network, it goes straight
     * to route planning as a POI.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OneboxSuggestion suggestion = (OneboxSuggestion) view.getTag();
        Entity entity = (Entity) suggestion.payload;
        if (getRequestCode() >= 0) {
            Intent intent = new Intent();
            intent.putExtra(TabCallbacks.ExtraKey.entity.name(), entity);
            setResult(RESULT_OK, intent);

            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
            }
            finish();
        } else {
            if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
                EventLogger.logEntityEvent(entity, EntityEventType.Detail, -1, "", "LocalSuggestion");
                MapActivity.launchSearchResults(this, null, "", 0, CommonSearchResultContainer.fromResults(SearchResultUtils.wrapEntity(entity)));
            } else {
                EventLogger.logEntityEvent(entity, EntityEventType.Drive, -1, "", "LocalSuggestion");
                RoutePlanningActivity.launchWithResolvedDriveType(this, entity, PlaceType.poi);
            }
        }
    }

    /**
     * The id argument is ignored, since only the filter box posts to the queue.
     */
    public void onSuggestion(int id, String suggestion) {
        getIntent().putExtra(ExtraName.searchTerm.name(), suggestion);
        navigateTo(ValidationAction.requestSearchTermSuggestion.name());
    }

    /**
     * When opened from the dashboard, a tab-bar CLICK with count 0 is logged once, then the flag
     * is cleared so later events do not log it again.
     */
    public void onUnhandledDialogClick(String taskNameInProgress) {
        if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false)) {
            AnalyticsLogger.logTabBar(UserAction.CLICK.name(), TripCategory.DEFAULT.name(), TabBarLog.TabBarType.AIRPORTS.name(), 0);
            getIntent().putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false);
        }
    }

    /**
     * When opened from the dashboard, the first refresh logs a CLICK with the local suggestion
     * count and clears the flag, so later refreshes do not log again. The merged list is stored in
     * suggestionItems, and notifyDataSetChanged then makes the adapter redraw from it.
     */
    public void handleFragmentEvent(String eventName) {
        switch (ValidationAction.valueOf(eventName)) {
            case requestSearchTermSuggestion:
                clearButton.setVisibility(filterBox.length() > 0 ? View.VISIBLE : View.GONE);
                ArrayList<OneboxSuggestion> localSuggestions = getIntent().getParcelableArrayListExtra(ExtraName.localSuggestionItems.name());
                if (getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false)) {
                    AnalyticsLogger.logTabBar(UserAction.CLICK.name(), TripCategory.DEFAULT.name(),
                            TabBarLog.TabBarType.AIRPORTS.name(), localSuggestions.size());

                    getIntent().putExtra(TabCallbacks.ExtraKey.isFromDashboard.name(), false);
                }
                ArrayList<OneboxSuggestion> oneboxSuggestions = AppUtils.mergeSuggestions(localSuggestions, null);
                getIntent().putParcelableArrayListExtra(ExtraName.suggestionItems.name(), oneboxSuggestions);
                ListView listView = (ListView) findViewById(R.id.airportsListListView);
                if (listView.getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Any other request only updates the clear button from the current filter text and reports it
     * as handled.
     */
    public boolean handleUnknownRequest(String eventName) {
        clearButton.setVisibility(filterBox.length() > 0 ? View.VISIBLE : View.GONE);
        return true;
    }
}
