/*
 * Runs the search entry screen: the static launch helpers build the starting intent, and the
 * user's typed text or tapped suggestion becomes a CategoryNode query that is handed to
 * SearchCoordinator.putSearchExtras. The activity's own intent serves as shared scratch storage:
 * launchers, fragments, the presenter and the handlers below all read and write extras on it
 * instead of using fields. In onCreate, network availability decides whether the single search box
 * fragment or the street/city address fragment is attached. Search outcomes arrive through
 * handleFragmentEvent, which routes by response type to a place list, the map, an address capture
 * list, route planning, or back to the caller as an activity result. Suggestion lists arrive the
 * same way, are merged and shown by showSuggestions, and are logged as impressions.
 */
package com.fenvovel.scout.module.onebox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventLogger;
import app.analytics.events.RouteAnalytics;
import app.analytics.events.DisplayScreen;
import app.analytics.events.SearchAnalytics;
import app.analytics.events.SearchTrigger;
import app.analytics.events.UserAction;
import app.context.ContextFactory;
import app.analytics.event.EntityEventType;
import app.datastore.UserMarkerManager;
import app.datastore.SearchSessionStore;
import app.datastore.SessionPreferences;
import app.config4.SuggestionQueue;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.place.category.GasCategories;
import app.onebox.search.OneboxAddressFragment;
import app.onebox.search.OneboxSearchFragment;
import app.onebox.search.OneboxSuggestionAdapter;
import app.onebox.search.OneboxSuggestionProvider;
import app.placemark.PlaceType;
import app.search.results.SearchCoordinator;
import app.search.results.SearchOriginator;
import app.search.results.SearchResultUtils;
import app.search.results.SearchResultsHandler;
import app.search.response.SearchResponseType;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.entity.bindings.android.micro.dsl.AddressSearchQuery;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.Contact;
import com.fenvovel.scout.data.vo.OneboxKeywordItem;
import com.fenvovel.scout.log.Analytics.AutoSuggestLog;
import com.fenvovel.scout.log.Analytics.SearchListLogItem;
import com.fenvovel.scout.log.Analytics.ViewSuggestionLog;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.address.ac.AddressCaptureListActivity;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.QuerySuggestion;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.SimpleTimeZone;

public class OneboxActivity extends BaseActivity implements AdapterView.OnItemClickListener,
    SuggestionQueue.Listener {


  /**
   * Passes request code -1, so launchOneboxIntent starts the screen with startActivity rather than
   * for a result. It always asks for the list target and returns true.
   */
  public static boolean launchOneboxDefault(Activity act, Entity anchor) {
    int requestCode = -1;
    ResultTarget requestForWhat = ResultTarget.list;
    OneboxActivity.launchOneboxForResult(act, anchor, requestCode, requestForWhat);

    return true;
  }

  /**
   * Delegates with no dismiss flag and no prefill entity, so onResume has nothing to prefill.
   */
  public static boolean launchOneboxForResult(Activity act, Entity anchor, int requestCode,
      ResultTarget requestForWhat) {
    return launchOneboxWithAnchor(act, anchor, requestCode, requestForWhat, false, null);
  }

  /**
   * Keeps the new screen in history by passing false for isFinishSourceActivity, then forwards the
   * other arguments unchanged.
   */
  public static boolean launchOneboxWithAnchor(Activity act, Entity anchor, int requestCode,
      ResultTarget requestForWhat, boolean needDismissSetupHomeWorkTag, Entity sameAnchor) {
    return launchOneboxIntent(act, anchor, requestCode, requestForWhat, false,
        needDismissSetupHomeWorkTag, sameAnchor);
  }

  /**
   * Builds the intent that every other launch helper funnels into and returns true on each path.
   * sameAnchor is only forwarded when it has a displayAddress, and onResume prefills the text
   * fields from it exactly once.
   */
  public static boolean launchOneboxIntent(Activity act, Entity anchor, int requestCode,
      ResultTarget requestForWhat, boolean isFinishSourceActivity, boolean needDismissSetupHomeWorkTag, Entity sameAnchor) {
    Intent searchIntent = BaseActivity.createIntent(act, OneboxActivity.class);

    //set flag
    if (6000 == requestCode || 5000 == requestCode || 4000 == requestCode
        || act instanceof RoutePlanningActivity) {
      // These three request codes, and any launch from route planning, get SINGLE_TOP alone. Every
      // other launch also adds CLEAR_TOP, which removes the activities stacked above an existing
      // OneboxActivity so that the existing instance is reused through onNewIntent.
      searchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    } else {
      searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    // NO_HISTORY applies to the OneboxActivity being started: that instance is not kept on the
    // back stack once the user moves on from it.
    if (isFinishSourceActivity) {
      searchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    // Stays null for any caller not matched below. In that case no type extra is written and
    // onBackPressed logs no cancel event.
    SourceScreen sourceScreen = null;
    if (act != null) {
      if (act instanceof DashboardFragmentActivity) {
        sourceScreen = SourceScreen.Dashboard;
      } else if (act instanceof PlaceListActivity) {
        sourceScreen = SourceScreen.PlaceList;
      } else if (act instanceof GalbeRioActivity) {
        sourceScreen = SourceScreen.Navigation;
      } else if (act instanceof MapActivity) {
        sourceScreen = SourceScreen.Map;
      } else if (act instanceof RoutePlanningActivity) {
        sourceScreen = SourceScreen.RoutePlan;
      }
    }

    if (sourceScreen != null) {
      searchIntent.putExtra(ExtraKey.type.name(), sourceScreen.name());
    }

    // Copies the caller's nav mode flag. finishWithResult checks this flag to decide whether to
    // attach a result container to the returned intent.
    Intent fromIntent = act.getIntent();
    if (fromIntent
        .getBooleanExtra(TabCallbacks.ExtraKey.isInNavMode.name(), false)) {
      searchIntent.putExtra(TabCallbacks.ExtraKey.isInNavMode.name(), true);
    }

    // Every search started from this screen reads its anchor back from this extra, and onNewIntent
    // overwrites it when a new anchor arrives.
    searchIntent.putExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name(), anchor);
    searchIntent.putExtra(ExtraKey.requestForWhat.name(), requestForWhat.name());
    searchIntent.putExtra(ExtraKey.isDismissSetupHomeWork.name(), needDismissSetupHomeWorkTag);

    // An empty container is stored, so the key is present on the intent from the start.
    CommonSearchResultContainer container = new CommonSearchResultContainer.Builder()
        .build();
    searchIntent
        .putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);

    // Only map, place list and route plan callers pass their current category along.
    // buildSearchCategory prefers this stored category over one derived from a selected entity.
    if (sourceScreen == SourceScreen.Map || sourceScreen == SourceScreen.PlaceList
        || sourceScreen == SourceScreen.RoutePlan) {
      CategoryNode category = act.getIntent()
          .getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
      if (category != null) {
        searchIntent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), category);
      }
    }

    if (sameAnchor != null && sameAnchor.displayAddress != null) {
      searchIntent.putExtra(TabCallbacks.ExtraKey.entity.name(),sameAnchor);
    }

    // A non-negative code starts for a result, so the caller receives onActivityResult. The -1
    // sent by launchOneboxDefault takes the plain startActivity path.
    if (requestCode >= 0) {
      act.startActivityForResult(searchIntent, requestCode);
    } else {
      act.startActivity(searchIntent);
    }

    return true;
  }

  /**
   * Time of the last editor action that was accepted. It is shared by every EditorActionListener
   * instance through the enclosing activity and drives a 500 ms debounce.
   */
  public long lastEditActionTime = 0;

  /**
   * Maps the keyboard action of each text field to a search. Its return value tells the framework
   * whether the action was consumed.
   */
  public class EditorActionListener implements TextView.OnEditorActionListener {

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      long startTime = System.currentTimeMillis();
      // Example: last accepted at 10,000 ms, new action at 10,400 ms, so the gap of 400 is at most
      // 500 and the action is swallowed. The timestamp is left unchanged, so the window is
      // measured from the last accepted action rather than the last attempt.
      if (startTime - lastEditActionTime <= 500) {
        return true;
      } else {
        lastEditActionTime = startTime;
      }
      // Records which field fired, so later code knows the active field. onCreate and onResume
      // also write this key when they switch between fragments.
      getIntent().putExtra(ExtraKey.editingTextField.name(), v.getId());
      switch (v.getId()) {
        // The city field's action submits street and city together, reading the street from its
        // own view.
        case R.id.oneboxCityTextView:
          CharSequence streetTextView = ((EditText) findViewById(R.id.oneboxStreetTextView)).getText();
          String street = streetTextView == null ? "" : streetTextView.toString();
          CharSequence cityCharSequence = v.getText();
          String city = cityCharSequence == null ? "" : cityCharSequence.toString();
          searchAddress(street, city);

          return true;
        case R.id.oneboxStreetTextView:
          // Returning false leaves the street field's action to the framework's default handling,
          // so no search runs from the street box.
          return false;
        case R.id.commonFilterBoxTextView:
          CharSequence placeNameCharSequence = v.getText();
          String placeName = placeNameCharSequence == null ? "" : placeNameCharSequence.toString();
          searchPlaceName(placeName);

          return true;
        default:
          // Actions from any other view are consumed without starting a search.
          return true;
      }
    }
  }

  /**
   * Does nothing when both parts are empty. Otherwise it stores the raw street and city before any
   * reformatting, then builds the address query and the combined full-terms string.
   */
  public void searchAddress(String street, String city) {
    if (TextUtils.isEmpty(street) && TextUtils.isEmpty(city)) {
      return;
    }

    getIntent().putExtra(ExtraKey.street.name(), street);
    getIntent().putExtra(ExtraKey.city.name(), city);

    //make that @ symbol is separated from other terms
    final int interChar = '@';
    // Pads an inner '@' with spaces. Example: "Main@Oak" has '@' at index 4 and length 8, and 4 <
    // 6 holds, so it becomes "Main @ Oak". For "Main@A" the test is 4 < 4, which fails, so an '@'
    // in the last two characters leaves the text unchanged.
    int interIndex = street.indexOf(interChar);
    if (0 <= interIndex && interIndex < street.length() - 2) {
      String separatedStreet = street.substring(0, interIndex).trim();
      separatedStreet +=
          " " + String.valueOf((char) interChar) + " " + street.substring(interIndex + 1).trim();
      street = separatedStreet;
    }

    AddressSearchQuery addressQuery = new AddressSearchQuery();
    addressQuery.setFirstLine(street);
    addressQuery.setSecondLine(city);
    // searchFullTerms reads this later as a fallback query. Example: ("Main", "Boston") gives
    // "Main,Boston"; ("", "Boston") gives "Boston" because the comma is skipped; ("Main", "")
    // gives "Main".
    if(TextUtils.isEmpty(city)){
      getIntent().putExtra(ExtraKey.fullsearchTerms.name(),street);
    }
    else {
      getIntent().putExtra(ExtraKey.fullsearchTerms.name(),new StringBuilder(street).
          append(TextUtils.isEmpty(street) ? "" : ",").append(city).toString());
    }

    CategoryNode categoryNode = new CategoryNode();
    String ad = addressQuery.toQuery();
    // A null query string from toQuery becomes "", so searchQuery is never null here.
    categoryNode.searchQuery = ad == null ? "" : ad.toString();

    //hide keyboard
    InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputMethodManager
        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    // Uses the anchor stored by the launcher, or a later one from onNewIntent or request code 1 in
    // onActivityResult. handleFragmentEvent later reads the response extras this search leaves on
    // the intent.
    Entity anchor = getIntent().getParcelableExtra(
        SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
    searchCoordinator.putSearchExtras(categoryNode, null, anchor, 0, true, null);
  }

  /**
   * Does nothing for an empty name. A name matching a gas category reuses that predefined node,
   * relabelled with the typed text. Any other name becomes a plain node whose query is the raw
   * text.
   */
  public void searchPlaceName(String placeName) {
    CategoryNode categoryNode = new CategoryNode();

    if(!placeName.isEmpty()){
      CategoryNode  gasCategory =
          GasCategories.findGasCategory(placeName);
      if(gasCategory != null){
        gasCategory.displayTitle = gasCategory.displayLabel = placeName;
        categoryNode = gasCategory;
      }
      else {
        categoryNode.displayTitle = categoryNode.displayLabel = placeName;
        categoryNode.searchQuery = placeName;
        // The title is then replaced by the localized results string, while displayLabel keeps the
        // typed name. handleQuerySuggestion and searchFullTerms use the same pattern.
        categoryNode.displayTitle = this.getString(R.string.placeListResult);
      }

      //hide keyboard
      InputMethodManager inputMethodManager =
          (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      inputMethodManager
          .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

      Entity anchor = getIntent()
          .getParcelableExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
      searchCoordinator.putSearchExtras(categoryNode, null, anchor, 0, true, null);
    }

  }

  /**
   * Created in onCreate. Every search path goes through it, so it must not be used before onCreate
   * runs.
   */
  public SearchCoordinator searchCoordinator;

  /**
   * The suggestion provider is the presenter that serves the OneboxRequest actions sent with
   * navigateTo.
   */
  @Override public BasePresenter createPresenter() {
    return new OneboxSuggestionProvider(this);
  }

  /**
   * Names used as extra keys on this activity's own intent. The enum names, not ordinals, are the
   * keys, so renaming a constant changes which stored value is found.
   */
  public enum ExtraKey {
    isRequestForResult, searchTerm, fullsearchTerms, suggestionItems, localSuggestionItems, backendSuggestionItems, editingTextField,
    requestForWhat, isDismissSetupHomeWork, street, city, type, isHaveContactPermission
  }

  /**
   * Stored by name under ExtraKey.type. onBackPressed turns it back into a constant with valueOf.
   */
  public enum SourceScreen{
    Dashboard,
    PlaceList,
    Navigation,
    Map,
    RoutePlan;
  }

  /**
   * Action names sent with navigateTo. Handlers parse any action that does not start with "common"
   * using valueOf, which throws IllegalArgumentException for a name that is not listed here.
   */
  public enum OneboxRequest {
    requestSearchTermSuggestion, requestBackendSearchTermSuggestion, saveOneboxKeyword, clearKeywordHistory
  }

  /**
   * Sent by launchers as a name string. Once a POI search returns several results,
   * handleFragmentEvent uses it to choose between a place list, the map, or finishing with a
   * result.
   */
  public enum ResultTarget{
    list,
    listForMap,
    address,
    addressWithCurrent,
    selectAddress;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created before the fragments are attached, because the editor and click handlers use it.
    searchCoordinator = new SearchCoordinator(this);

    setContentView(R.layout.onebox);

    // The fragment setup only runs when the layout has the search container.
    if (findViewById(R.id.oneboxSearchContainer) != null) {
      OneboxSearchFragment fragment;
      OneboxAddressFragment addressFragment;
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      // On a fresh start both fragments are added under fixed tags. After recreation the fragment
      // manager has already restored them, so they are looked up by tag, and adding them again
      // would create duplicates.
      if (savedInstanceState == null) {
        fragment = new OneboxSearchFragment();
        addressFragment = new OneboxAddressFragment();

        fragmentTransaction.add(R.id.oneboxSearchContainer, fragment, "search_fragment");
        fragmentTransaction.add(R.id.oneboxSearchContainer, addressFragment, "address_fragment");
      } else {
        fragment = (OneboxSearchFragment) getSupportFragmentManager()
            .findFragmentByTag("search_fragment");
        addressFragment = (OneboxAddressFragment) getSupportFragmentManager()
            .findFragmentByTag("address_fragment");
      }
      // Both fragments share one container, and the other one is detached. Online shows the single
      // box and marks the trigger as ONEBOX; offline shows street/city and marks it MULTIBOX.
      // switchSearchFragment repeats this choice later.
      if(TnConnectivityManager.getInstance().isNetworkAvailable()){
        fragmentTransaction.detach(addressFragment);
        fragmentTransaction.attach(fragment);
        getIntent().putExtra(ExtraKey.editingTextField.name(), R.id.commonFilterBoxTextView);

        getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), SearchTrigger.ONEBOX.name());
      } else {
        fragmentTransaction.attach(addressFragment);
        fragmentTransaction.detach(fragment);
        getIntent().putExtra(ExtraKey.editingTextField.name(), R.id.oneboxStreetTextView);

        getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), SearchTrigger.MULTIBOX.name());
      }

      fragmentTransaction.commit();

    }

    // Suggestion rows are handled by onItemClick. A scroll is logged only when the user starts a
    // touch scroll, not for flings or idle states.
    ListView listView = (ListView) findViewById(R.id.oneboxListView);
    listView.setOnItemClickListener(this);
    listView.setOnScrollListener(
        new AbsListView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(AbsListView view, int scrollState) {
            if(SCROLL_STATE_TOUCH_SCROLL == scrollState){
              ViewSuggestionLog log = new ViewSuggestionLog();
              log.action = UserAction.SCROLL;
              AnalyticsLogger.logEvent(log);
            }
          }

          @Override
          public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
              int totalItemCount) {
          }
        }
    );
    OneboxSuggestionAdapter adapter = new OneboxSuggestionAdapter(this);
    listView.setAdapter(adapter);

    // Clears any search session state left over from an earlier search, including the originator
    // that onItemClick and handleFragmentEvent rely on.
    SearchSessionStore.SearchSessionStoreHolder.instance.clearSearch();

    //set intent field for permission judge
    requestPermission("android.permission.READ_CONTACTS", 9006);
    // The contacts request just above uses code 9006. Its answer comes back through
    // handlePermissionGranted or onRequestPermissionsResult, and each of them records the flag and
    // reloads suggestions.
    requestLocationPermission();
  }

  /**
   * Returns false for the category and ad search actions, for backend suggestions, and for any
   * instance that is an AddressSetupActivity, and returns true for everything else.
   */
  @Override public boolean hasPermission(String action) {
    if ((SearchCoordinator.SearchAction.commonRequestCategory.name().equals(action)
        || SearchCoordinator.SearchAction.commonRequestOrganicAds.name().equals(action))
        || SearchCoordinator.SearchAction.commonRequestSponsorAds.name().equals(action)
        || OneboxRequest.requestBackendSearchTermSuggestion.name().equals(action)
        || ((Object) this) instanceof AddressSetupActivity) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Taken when the contacts permission is already granted. The flag is written to the intent so
   * later suggestion requests can read it, and then suggestions are requested.
   */
  @Override public void handlePermissionGranted(int requestCode) {
    super.handlePermissionGranted(requestCode);
    if (requestCode == 9006) {
      getIntent().putExtra(ExtraKey.isHaveContactPermission.name(), true);
      navigateTo(OneboxRequest.requestSearchTermSuggestion.name());
    }
  }

  /**
   * Either answer writes the contacts flag and reloads suggestions. An empty grantResults array,
   * which happens when the request is interrupted, is treated as denied.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == 9006) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        getIntent().putExtra(ExtraKey.isHaveContactPermission.name(), true);
      } else {
        getIntent().putExtra(ExtraKey.isHaveContactPermission.name(), false);
      }
      navigateTo(OneboxRequest.requestSearchTermSuggestion.name());
    }
  }

  @Override public void onResume() {
    super.onResume();

    // This is the sameAnchor prefill entity from launchOneboxIntent, not the search anchor.
    final Entity anchor = (Entity) getIntent()
        .getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
    if (anchor != null && anchor.displayAddress != null) {
      //prefill text
      if(TnConnectivityManager.getInstance().isNetworkAvailable()){
        if(anchor.displayAddress != null) {
          ((EditText) findViewById(R.id.commonFilterBoxTextView))
              .setText(AppUtils.formatFullAddress(anchor.displayAddress));

          findViewById(R.id.oneboxClearButton).setVisibility(View.VISIBLE);
        }
      }
      else {
        getIntent().putExtra(ExtraKey.editingTextField.name(), R.id.oneboxStreetTextView);

        if (anchor.displayAddress != null) {
          ((EditText) findViewById(R.id.oneboxStreetTextView)).setText(
              AppUtils.getEntityTitle(anchor));

          findViewById(R.id.oneboxStreetClearButton).setVisibility(View.VISIBLE);

          ((EditText) findViewById(R.id.oneboxCityTextView)).setText(
              AppUtils.getEntityAddress(anchor));

          findViewById(R.id.oneboxCityClearButton).setVisibility(View.VISIBLE);
        }
      }

      // Removing the extra makes the prefill run once, so later resumes do not overwrite what the
      // user has typed.
      getIntent().removeExtra(TabCallbacks.ExtraKey.entity.name());
    }
  }

  /**
   * Called when a SINGLE_TOP launch reuses this instance. getIntent() still returns the first
   * intent, so each key below is copied into it, and only when the new intent carries that key.
   * Keys not listed here, such as the source type and nav mode, keep their first values.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    Entity anchor = intent.getParcelableExtra(
        SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
    if (intent.hasExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name())) {
      getIntent().putExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name(),
          anchor);
    }

    if (intent.hasExtra(ExtraKey.requestForWhat.name())) {
      getIntent()
          .putExtra(ExtraKey.requestForWhat.name(), intent.getStringExtra(ExtraKey.requestForWhat.name()));
    }

    CommonSearchResultContainer container = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
    if (intent.hasExtra( TabCallbacks.ExtraKey.searchResultContainer.name())) {
      getIntent()
          .putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
    }

    // A missing "intent.request" is never copied, so the -1 default here only applies when the key
    // exists with a value that is not an int.
    if (intent.hasExtra("intent.request")) {
      getIntent().putExtra("intent.request",
          intent.getIntExtra("intent.request", -1));
    }
    if (intent.hasExtra(ExtraKey.isDismissSetupHomeWork.name())) {
      getIntent().putExtra(ExtraKey.isDismissSetupHomeWork.name(),
          intent.getBooleanExtra(ExtraKey.isDismissSetupHomeWork.name(), false));
    }

    // The search box may be absent while the address fragment is shown, which is why the lookup is
    // null-checked.
    TextView searchTextView = (TextView) findViewById(R.id.commonFilterBoxTextView);
    if (searchTextView != null) {
      //reset
      searchTextView.setText("");
    }

    //reset searchOriginator
    SearchSessionStore.SearchSessionStoreHolder.instance.clearSearch();
  }

  /**
   * Chooses one of three outcomes. In for-result mode it returns the pick to the caller. Online
   * and not a guide pick, it opens the map on this single result. Otherwise it logs a drive event
   * and starts route planning. A missing entity is taken from searchResult when one is given.
   */
  public final void finishWithResult(CommonSearchResult searchResult, Entity entity,
      String entityHighlightTip, String requestId, boolean isGuide, int selectPagePosition,
      PlaceType driveType) {
    if (entity == null && searchResult != null) {
      entity = searchResult.getEntity();
    }

    // The returned extras carry the entity, the page position, the drive type and a category from
    // buildSearchCategory. In nav mode the selection is also wrapped in a result container.
    if (getRequestCode() >= 0) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra(TabCallbacks.ExtraKey.entity.name(), entity);
      returnIntent
          .putExtra(TabCallbacks.ExtraKey.entityIndex.name(), selectPagePosition);
      returnIntent.putExtra(TabCallbacks.ExtraKey.driveType.name(), driveType);

      if (getIntent()
          .getBooleanExtra(TabCallbacks.ExtraKey.isInNavMode.name(), false)) {
        ArrayList<CommonSearchResult> selectResults;
        if (searchResult != null) {
          selectResults = new ArrayList<>();
          selectResults.add(searchResult);
        } else if (entity != null) {
          // With only an entity, SearchResultUtils wraps it into a result list. With neither
          // result nor entity, the container is built from an empty list.
          selectResults = SearchResultUtils.wrapEntity(entity);
        } else {
          selectResults = new ArrayList<>();
        }

        CommonSearchResultContainer container =
            CommonSearchResultContainer.fromResults(selectResults);
        returnIntent
            .putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(),
                container);
      }

      CategoryNode categoryNode = buildSearchCategory(entity);
      returnIntent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), categoryNode);

      // The keyboard is hidden before finish, so it does not stay up over the caller.
      setResult(Activity.RESULT_OK, returnIntent);
      //close Soft keyboard
      InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      if (getCurrentFocus() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }
      finish();
    } else if (TnConnectivityManager.getInstance().isNetworkAvailable() && !isGuide) {
      EventLogger.logEntityEvent(entity, EntityEventType.Detail, -1, requestId, entityHighlightTip);
      ArrayList<CommonSearchResult> selectResults = null;
      if (searchResult != null) {
        selectResults = new ArrayList<>();
        selectResults.add(searchResult);
      } else if (entity != null) {
        selectResults = SearchResultUtils.wrapEntity(entity);
      } else {
        selectResults = new ArrayList<>();
      }

      CommonSearchResultContainer container = CommonSearchResultContainer.fromResults(selectResults);
      // Static route analytics state that onBackPressed clears.
      RouteAnalytics.originType = driveType;

      // Without an entity nothing is launched. A validation failure toast is shown and the screen
      // stays open.
      if(entity != null){
        MapActivity.launchSearchResults(this, buildSearchCategory(entity),
            requestId,0,
            container);
      } else {
        Toast.makeText(this, R.string.validateAddressFail,Toast.LENGTH_SHORT).show();
      }
    } else {
      EventLogger.logEntityEvent(entity, EntityEventType.Drive, -1, requestId, entityHighlightTip);
      // A null driveType defaults to address.
      RoutePlanningActivity.launchWithResolvedDriveType(this, entity, driveType == null ? PlaceType.address : driveType);
    }
  }

  /**
   * Wrapper for picks that come as a search result. finishWithResult takes the entity from the
   * result.
   */
  public final void selectSearchResult(CommonSearchResult searchResult, String entityHighlightTip,
      String requestId, boolean isGuide, int selectPagePosition, PlaceType driveType) {

    finishWithResult(searchResult, null, entityHighlightTip, requestId, isGuide,
        selectPagePosition, driveType);
  }

  /**
   * Wrapper for picks that come as a bare entity, such as local suggestions and addresses from
   * capture lists.
   */
  public final void selectEntity(Entity entity, String entityHighlightTip,
      String requestId, boolean isGuide, int selectPagePosition, PlaceType driveType) {
    finishWithResult(null, entity, entityHighlightTip, requestId, isGuide,
        selectPagePosition, driveType);
  }


  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The clicked row's tag holds the suggestion, and payload is cast by case to an Entity,
    // CategoryNode, Contact or OneboxKeywordItem.
    OneboxSuggestion suggestion = (OneboxSuggestion) view.getTag();
    Entity entity;
    hideKeyboard();
    // cases are the ordinals of OneboxSuggestion.SuggestionType
    switch (suggestion.type.ordinal()) {
      case 0:
        entity = (Entity) suggestion.payload;
        // Removing the stored category makes buildSearchCategory derive the category from the
        // picked entity instead of an older search category.
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());

        selectEntity(entity, "LocalSuggestion", "", false, -1, null);
        break;
      case 1:
      case 2:
      case 10:
        // Online, cases 1, 2 and 10 start a category search. Keyword and backend suggestions first
        // record where the search came from, so handleFragmentEvent can tell a DidYouMean search
        // apart.
        if (TnConnectivityManager.getInstance().isNetworkAvailable()) {
          if (suggestion.type == OneboxSuggestion.SuggestionType.keyword) {
            SearchSessionStore.SearchSessionStoreHolder.instance
                .setSearchOriginator(SearchOriginator.SearchHistory.name());
          } else if (suggestion.type == OneboxSuggestion.SuggestionType.backendSuggestion) {
            SearchSessionStore.SearchSessionStoreHolder.instance
                .setSearchOriginator(SearchOriginator.CloudSuggestion.name());
          }

          CategoryNode categoryNode = (CategoryNode) suggestion.payload;
          String what = "";
          if (categoryNode != null) {
            String searchQuery = categoryNode.searchQuery;
            if (searchQuery != null && !searchQuery.isEmpty()) {
              // Example: searchQuery "what=coffee shop;where=Boston" splits on ';' into
              // "what=coffee shop", whose key matches "what" regardless of case, so what is
              // "coffee shop". The first match wins, and terms without '=' are skipped.
              String[] terms = searchQuery.split(";");
              if (terms != null) {
                for (String term : terms) {
                  String[] whatKeyValue = term.split("=");
                  if (whatKeyValue != null && whatKeyValue.length > 1) {
                    if (whatKeyValue[0].trim().equalsIgnoreCase("what")) {
                      what = whatKeyValue[1].trim();
                      break;
                    }
                  }
                }
              }
            }

            // With no "what" term, the label is used, so a matching gas category can still be
            // found.
            if(what.isEmpty()){
              if(categoryNode.displayLabel != null && !categoryNode.displayLabel.isEmpty()){
                what = categoryNode.displayLabel;
              }
            }
          }

          CategoryNode gasCategory = null;
          if(!what.isEmpty()){
            gasCategory =
                GasCategories.findGasCategory(what);
          }
          // On a gas match the predefined node is used, and its title and label are set to the
          // suggestion's label.
          if(gasCategory != null){
            gasCategory.displayTitle = gasCategory.displayLabel = categoryNode.displayLabel;
            categoryNode = gasCategory;
          }

          Entity anchor = getIntent().getParcelableExtra(
              SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
          searchCoordinator
              .putSearchExtras(categoryNode, null, anchor, 0, true, null);
        } else if (suggestion.type == OneboxSuggestion.SuggestionType.backendSuggestion) {
          EditText cityEditText = ((EditText) findViewById(R.id.oneboxCityTextView));
          CategoryNode categoryNode = (CategoryNode) suggestion.payload;
          cityEditText.setText(categoryNode.displayLabel);
          switchSearchFragment();
          searchAddress(((EditText) findViewById(R.id.oneboxStreetTextView)).getText().toString(),
              categoryNode.displayLabel);
        }

        break;
      // Cases 3 and 4 are passed as guide picks with home and work drive types. finishWithResult
      // therefore skips the map and, when not returning a result, starts route planning directly.
      case 3:
        entity = (Entity) suggestion.payload;
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());

        selectEntity(entity, "LocalSuggestion", "", true, 0, PlaceType.home);
        break;
      case 4:
        entity = (Entity) suggestion.payload;
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());

        selectEntity(entity, "LocalSuggestion", "", true, 0, PlaceType.work);
        break;
      // Cases 5 and 6 open address setup with request codes 6 and 7. onActivityResult turns these
      // into home and work drive types when returning a result, and otherwise clears the box and
      // reloads suggestions.
      case 5:
        AddressSetupActivity.AddressType addressType = AddressSetupActivity.AddressType.home;
        AddressSetupActivity.startForResult(OneboxActivity.this, addressType, 6);
        break;
      case 6:
        addressType = AddressSetupActivity.AddressType.work;
        AddressSetupActivity.startForResult(OneboxActivity.this, addressType, 7);
        break;
      // Cases 7, 8 and 9 are plain picks with favorite, recent and poi drive types, and they open
      // the map when online.
      case 7:
        entity = (Entity) suggestion.payload;
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());

        selectEntity(entity, "LocalSuggestion", "", false, 0, PlaceType.favorite);
        break;
      case 8:
        entity = (Entity) suggestion.payload;
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());

        selectEntity(entity, "LocalSuggestion", "", false, 0, PlaceType.recent);
        break;
      case 9:
        entity = (Entity) suggestion.payload;
        getIntent().removeExtra(TabCallbacks.ExtraKey.searchCategory.name());

        selectEntity(entity, "LocalSuggestion", "", false, 0, PlaceType.poi);
        break;
      case 11:
        // The contact is written to the coordinator's activity intent before address validation
        // starts. The outcome comes back as SearchAction ordinal 3 in handleFragmentEvent.
        Contact contact = ((Contact) suggestion.payload);

        //Trigger Address validation
        searchCoordinator.activity.getIntent()
            .putExtra(SearchCoordinator.SearchExtraKey.contact.name(), contact);
        searchCoordinator.activity
            .navigateTo(SearchCoordinator.SearchAction.commonRequestAddressValidation.name());

        break;
      case 12:
        // A keyword item without a keyword is ignored. Otherwise it runs the same search as typing
        // that text.
        OneboxKeywordItem item = (OneboxKeywordItem) suggestion.payload;
        if (item != null && item.keyword != null) {
          searchPlaceName(item.keyword);
        }
        break;
      default:
        break;
    }

    // Every click is logged, including types that fall to the default case.
    ViewSuggestionLog log = new ViewSuggestionLog();
    log.action = UserAction.CLICK;
    AnalyticsLogger.logEvent(log);
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    // The clear-history item is only removed when keywords are null, so an empty non-null list
    // keeps it.
    if (UserMarkerManager.instance.getOneboxKeywords() == null) {
      menu.removeItem(R.id.clearHistory);
    }

    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * While loading, the progress indicator shows and the clear button hides. Once done, the clear
   * button shows only if the field has text. Example: isLoading false with an empty field gives
   * GONE. Each fragment is updated only when it is visible.
   */
  public void updateFilterViews(boolean isLoading) {
    final int progressVisibility = isLoading ? View.VISIBLE : View.GONE;
    final int clearVisibility = isLoading ? View.GONE : View.VISIBLE;
    OneboxSearchFragment fragment = (OneboxSearchFragment) getSupportFragmentManager()
        .findFragmentByTag("search_fragment");
    if(fragment != null && fragment.isVisible()) {
      TextView commonFilterTextView = (TextView) findViewById(R.id.commonFilterBoxTextView);
      int clearVisibilityNew = commonFilterTextView.getText() != null && commonFilterTextView.getText().length() != 0 ?
          clearVisibility : View.GONE;
      findViewById(R.id.oneboxClearButton).setVisibility(clearVisibilityNew);
      (findViewById(R.id.commonFilterBoxProgress)).setVisibility(progressVisibility);
    }

    OneboxAddressFragment fragmentAddress = (OneboxAddressFragment) getSupportFragmentManager()
        .findFragmentByTag("address_fragment");
    if(fragmentAddress != null && fragmentAddress.isVisible()) {
      TextView streetTextView = (TextView) findViewById(R.id.oneboxStreetTextView);
      int clearVisibilityNew = streetTextView.getText() != null && streetTextView.getText().length() != 0 ?
          clearVisibility : View.GONE;
      findViewById(R.id.oneboxStreetClearButton).setVisibility(clearVisibilityNew);
      (findViewById(R.id.oneboxStreetFilterBoxProgress)).setVisibility(progressVisibility);
    }
  }

  @Override public boolean handleUnknownRequest(String action) {
    // Actions starting with "common" come from the search coordinator and get its progress dialog.
    // Any other action must be a OneboxRequest name.
    if (action.startsWith("common")) {
      searchCoordinator.showProgressDialog(action);
    } else {
      switch (OneboxRequest.valueOf(action)) {
        case requestBackendSearchTermSuggestion:
          updateFilterViews(true);
          break;
        case requestSearchTermSuggestion:
          updateFilterViews(true);
          // Clears the shown list while a local suggestion request runs. Passing two nulls also
          // skips the impression logging in showSuggestions.
          showSuggestions(null, null);
          break;
      }
    }

    // Reports every action as handled.
    return true;
  }

  /**
   * Checks network again on every call and shows the matching fragment. It depends on both tagged
   * fragments having been added in onCreate.
   */
  public final void switchSearchFragment(){
    boolean network = TnConnectivityManager.getInstance().isNetworkAvailable();
    OneboxSearchFragment searchFragment = (OneboxSearchFragment) getSupportFragmentManager()
        .findFragmentByTag("search_fragment");
    OneboxAddressFragment addressFragment = (OneboxAddressFragment) getSupportFragmentManager()
        .findFragmentByTag("address_fragment");

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    if(network){
      fragmentTransaction.detach(addressFragment);
      fragmentTransaction.attach(searchFragment);
    }
    else {
      fragmentTransaction.detach(searchFragment);
      fragmentTransaction.attach(addressFragment);
    }
    fragmentTransaction.commit();

  }

  /**
   * Each clear button empties its field and then chooses the fragment again, so a change in
   * connectivity since onCreate switches the visible input.
   */
  @Override public void onUnhandledClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.oneboxClearButton:
        ((EditText) findViewById(R.id.commonFilterBoxTextView)).setText("");
        switchSearchFragment();
        break;
      case R.id.oneboxCityClearButton:
        ((EditText) findViewById(R.id.oneboxCityTextView)).setText("");
        switchSearchFragment();
        break;
      case R.id.oneboxStreetClearButton:
        ((EditText) findViewById(R.id.oneboxStreetTextView)).setText("");
        switchSearchFragment();
        break;
      default:
      break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed child screens are ignored entirely.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    // In for-result mode, code 4 is a query suggestion list. Any other result carrying an entity
    // is passed straight back to the caller, after a category is added and, for setup codes 6 and
    // 7, a home or work drive type.
    if (getRequestCode() >= 0) {
      if (requestCode == 4) {//from suggestion address
        super.onResume();
        handleQuerySuggestion(data);
      } else {
        if (data != null && data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
          Entity entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
          CategoryNode categoryNode = buildSearchCategory(entity);
          data.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), categoryNode);

          if (requestCode == 6) {
            data.putExtra(TabCallbacks.ExtraKey.driveType.name(), PlaceType.home);
          } else if (requestCode == 7) {
            data.putExtra(TabCallbacks.ExtraKey.driveType.name(), PlaceType.work);
          }

          // The child's data intent itself becomes this screen's result, so any other extras the
          // child set are passed through too.
          setResult(Activity.RESULT_OK, data);
          finish();
        }
      }
    } else {
      // Otherwise: 1 replaces the search anchor; 2 does nothing; 3 and 5 are picks from address
      // capture lists; 4 is a query suggestion; 6 and 7 follow address setup and clear the box and
      // reload suggestions.
      switch (requestCode) {
        case 1:
          if (data != null && data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
            Entity entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
            getIntent().putExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name(),
                entity);
          }

          break;
        case 2:
          break;
        case 3:
          if (data != null && data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
            Entity entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());

            selectEntity(entity, "AddressDidYouMean", "", false, 0, PlaceType.address);
          }
          break;
        case 4:
          super.onResume();
          handleQuerySuggestion(data);
          break;
        case 5:
          if (data != null && data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
            Entity entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());

            selectEntity(entity, "AddressDidYouMean", "", false, 0, PlaceType.address);
          }
          break;
        case 6:
        case 7:
          EditText searchTextView = (EditText) findViewById(R.id.commonFilterBoxTextView);
          searchTextView.setText("");
          navigateTo(OneboxRequest.requestSearchTermSuggestion.name());
          break;
        default:
          break;
      }
    }
  }

  /**
   * Checks these sources in order: a category already on the intent, the entity's name when not
   * blank, the entity title, the entity address, and finally "". Example: a name of "  " trims to
   * empty, so the title is used, and an empty title falls back to the address.
   */
  public final CategoryNode buildSearchCategory(Entity entity) {
    CategoryNode categoryNode = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
    if(categoryNode == null) {
      categoryNode = new CategoryNode();
      if(entity != null){
        if (entity.name != null && entity.name.trim().length() > 0) {
          categoryNode.searchQuery = entity.name;
          // A named entity returns at once, with its name as query, title and label.
          categoryNode.displayTitle = categoryNode.displayLabel = entity.name;

          return categoryNode;
        }
      }

      StringBuilder title = new StringBuilder(AppUtils.getEntityTitle(entity));
      String cityAddress = AppUtils.getEntityAddress(entity);
      if (title.length() <= 0) {
        if (cityAddress.length() > 0) {
          title = new StringBuilder(cityAddress);
        } else {
          title = new StringBuilder("");
        }
      }

      // Query, title and label all share the same derived text.
      categoryNode.searchQuery = title.toString();
      categoryNode.displayTitle = title.toString();
      categoryNode.displayLabel = title.toString();
    }

    return categoryNode;
  }

  /**
   * For coordinator actions it first saves the typed keyword, then branches on the SearchAction
   * ordinal: 0 routes search responses, 1 and 2 broadcast results, and 3 handles address
   * validation. For suggestion actions it stops the loading state and shows the merged lists.
   */
  @Override public void handleFragmentEvent(String action) {
    if (action.startsWith("common")) {
      navigateTo(OneboxRequest.saveOneboxKeyword.name());

      // ordinal of SearchCoordinator.SearchAction
      int actionOrdinal = SearchCoordinator.SearchAction.valueOf(action).ordinal();
      if (actionOrdinal == 0) {
        Intent data = getIntent();
        CategoryNode categoryNode = data
            .getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
        CommonSearchResultContainer container = data
            .getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
        String searchRequestId = data.getStringExtra(
            TabCallbacks.ExtraKey.searchRequestId.name());
        EntitySearchResponse response = data
            .getParcelableExtra(SearchResultsHandler.SearchExtraKey.entitySearchResponse.name());
        // With no response nothing is routed, but the keyword save request has already been sent.
        if (response == null) {
          return;
        }

        // ordinal of SearchResponseType
        switch (SearchResponseType.resolveResponseType(0, response).ordinal()) {
          // Case 1 runs the typed full terms as a place list search.
          case 1:
            searchFullTerms();
            break;
          // Case 2 lists query suggestions under code 4, which onActivityResult passes to
          // handleQuerySuggestion.
          case 2:
            AddressCaptureListActivity.startWithSuggestions(this, 4, response.suggestions);
            break;
          case 3:
            PlaceType poi = PlaceType.poi;
            // A single POI result is picked directly, without showing a list.
            if (container.results != null && container.results.size() == 1) {
              selectSearchResult(container.results.get(0), "Search",
                  searchRequestId, false, 0, poi);
            } else {
              ResultTarget list = ResultTarget.list;
              ResultTarget requestForWhat;
              // Defaults to list when the launcher gave no target.
              if (getIntent().getStringExtra(ExtraKey.requestForWhat.name()) != null) {
                requestForWhat = ResultTarget.valueOf(getIntent().getStringExtra(ExtraKey.requestForWhat.name()));
              } else {
                requestForWhat = list;
              }

              // In for-result mode the result is set first. Then address opens a place list that
              // keeps this request code; selectAddress and addressWithCurrent open the
              // select-address list; list and listForMap finish and return the container.
              if (getRequestCode() >= 0) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
                returnIntent.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), categoryNode);
                returnIntent.putExtra(TabCallbacks.ExtraKey.searchRequestId.name(), searchRequestId);
                returnIntent.putExtra(TabCallbacks.ExtraKey.driveType.name(), poi);
                // Stored here as the enum value, while launchers store it as the name string.
                returnIntent.putExtra(ExtraKey.requestForWhat.name(), requestForWhat);
                setResult(Activity.RESULT_OK, returnIntent);
                //close Soft keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                  imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                Entity anchor = getIntent()
                    .getParcelableExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
                if (requestForWhat == ResultTarget.address) {
                  PlaceListActivity.launchPlaceList(this, categoryNode, searchRequestId, container,
                      false, PlaceListActivity.RequestType.normal, getRequestCode(), anchor);
                } else if (requestForWhat != ResultTarget.selectAddress
                    && requestForWhat != ResultTarget.addressWithCurrent) {
                  finish();
                } else {
                  PlaceListActivity.launchPlaceList(this, categoryNode, searchRequestId, container,
                      false, PlaceListActivity.RequestType.selectAddress, getRequestCode(), anchor);
                }
              } else if (requestForWhat == list) {
                Entity anchor = getIntent()
                    .getParcelableExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
                PlaceListActivity.launchPlaceList(this, categoryNode, searchRequestId, container,
                    false, PlaceListActivity.RequestType.normal, -1, anchor);
              } else if (requestForWhat == ResultTarget.listForMap) {
                MapActivity.launchSearchResultsWithAds(this, categoryNode, searchRequestId, container, false);
              }
            }
            break;
          case 4:
            // Case 4 lists address results under code 5, and a pick from that list comes back to
            // onActivityResult as an address.
            AddressCaptureListActivity.startWithSearchResults(this, 5, response.results);
            break;
          case 5:
            // Several address results open the list. Exactly one is picked directly, and its
            // highlight tip depends on whether the search came from a DidYouMean suggestion.
            if (response.results.size() > 1) {
              AddressCaptureListActivity.startWithSearchResults(this, 5, response.results);
            } else {
              CommonSearchResult selectedResult = container.results.get(0);
              if (!SearchSessionStore.SearchSessionStoreHolder.instance.getSearchOriginator().equalsIgnoreCase(SearchOriginator.DidYouMean.name())) {
                selectSearchResult(selectedResult, "AutoSelectView", searchRequestId, false, 0, PlaceType.address);
              } else {
                selectSearchResult(selectedResult, "AddressDidYouMean", searchRequestId, false, 0, PlaceType.address);
              }
            }
            break;
          default:
            break;
        }
      } else if (actionOrdinal == 1 || actionOrdinal == 2) {
        searchCoordinator.broadcastResultContainer();
      } else if (actionOrdinal == 3) {
        // Address validation, started by a contact suggestion, reads the same response extra.
        EntitySearchResponse entitySearchResponse = getIntent()
            .getParcelableExtra(SearchResultsHandler.SearchExtraKey.entitySearchResponse.name());
        if (entitySearchResponse == null) {
          return;
        }
        // ordinal of SearchResponseType
        switch (SearchResponseType.resolveResponseType(0, entitySearchResponse).ordinal()) {
          case 1:
          case 3:
            // With a result list on the intent the user chooses under code 3. Without one, the
            // entity stored on the intent is picked as a POI.
            ArrayList searchResultList = getIntent()
                .getParcelableArrayListExtra(TabCallbacks.ExtraKey.searchResultList.name());
            if (searchResultList != null) {
              AddressCaptureListActivity.startWithSearchResults(this, 3, searchResultList);
            } else {
              selectEntity((Entity) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name()),
                  "", "", false, 0, PlaceType.poi);
            }
            break;
          case 2:
            AddressCaptureListActivity.startWithSuggestions(this, 4,
                entitySearchResponse.suggestions);
            break;
          case 4:
            AddressCaptureListActivity.startWithSearchResults(this, 5, entitySearchResponse.results);
            break;
          case 5:
            if (entitySearchResponse.results.size() > 1) {
              AddressCaptureListActivity.startWithSearchResults(this, 5, entitySearchResponse.results);
            } else {
              selectEntity(entitySearchResponse.results.get(0).entity, "AddressDidYouMean", "", false, 0, PlaceType.address);
            }
            break;
          default:
            break;
        }
      }


    } else {
      // Both suggestion responses end the loading state and show the local and backend lists
      // stored on the intent.
      switch (OneboxRequest.valueOf(action)) {
        case requestBackendSearchTermSuggestion:
          updateFilterViews(false);
          ArrayList<OneboxSuggestion> localSuggestionList = getIntent()
              .getParcelableArrayListExtra(ExtraKey.localSuggestionItems.name());
          ArrayList<OneboxSuggestion> backendSuggestionList = getIntent()
              .getParcelableArrayListExtra(ExtraKey.backendSuggestionItems.name());
          showSuggestions(localSuggestionList, backendSuggestionList);
          break;
        case requestSearchTermSuggestion:
          updateFilterViews(false);
          localSuggestionList = getIntent()
              .getParcelableArrayListExtra(ExtraKey.localSuggestionItems.name());
          backendSuggestionList = getIntent()
              .getParcelableArrayListExtra(ExtraKey.backendSuggestionItems.name());
          showSuggestions(localSuggestionList, backendSuggestionList);

          break;
        default:
          break;
      }
    }
  }

  /**
   * The child returns a QuerySuggestion under the entity key. A null value stops here, and
   * anything else starts a search labelled with the suggestion and titled with the results string.
   */
  public final void handleQuerySuggestion(Intent data) {
    QuerySuggestion querySuggestion = data
        .getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
    if (querySuggestion == null) {
      return;
    }

    CategoryNode categoryNode = new CategoryNode();
    categoryNode.displayTitle = categoryNode.displayLabel = querySuggestion.displayLabel;
    categoryNode.searchQuery = querySuggestion.query;
    categoryNode.displayTitle = this.getString(R.string.placeListResult);
    Entity anchor = getIntent()
        .getParcelableExtra(SearchCoordinator.SearchExtraKey.searchAnchorLocation.name());
    searchCoordinator.putSearchExtras(categoryNode, null, anchor, 0, true, null);
  }

  /**
   * Prefers the combined street/city text from searchAddress and falls back to the typed term from
   * onSuggestion. Example: after searchAddress("Main", "Boston") the query is "Main,Boston".
   */
  public final void searchFullTerms() {
    String fullTerms = "";
    if(!TextUtils.isEmpty(getIntent().getStringExtra(ExtraKey.fullsearchTerms.name()))){
      fullTerms = getIntent().getStringExtra(ExtraKey.fullsearchTerms.name());
    }
    else {
      fullTerms = getIntent().getStringExtra(ExtraKey.searchTerm.name());
    }

    CategoryNode queryNode = new CategoryNode();
    if (!TextUtils.isEmpty(fullTerms)) {
      queryNode.displayTitle = queryNode.displayLabel = fullTerms;
      queryNode.displayTitle = this.getString(R.string.placeListResult);
      queryNode.searchQuery = fullTerms;
    } else {
      // With no text at all, the category stored on the intent is used, and it may be null.
      queryNode = getIntent()
          .getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
    }
    PlaceListActivity.startPlaceListWithFlag(OneboxActivity.this, queryNode, null, true);
  }

  @Override public void handleFragmentError(String action) {
    if (action.startsWith("common")) {
      // ordinal of SearchCoordinator.SearchAction
      if (SearchCoordinator.SearchAction.valueOf(action).ordinal() == 0) {
        // A search failure under request code 5000 only shows a toast and stays open. Any other
        // caller falls back to a full-terms place list and this screen finishes.
        if (5000 == getRequestCode()) {
          Toast.makeText(this, R.string.validateAddressFail, Toast.LENGTH_SHORT).show();
        } else {
          searchFullTerms();
          finish();
        }
      }
    } else if (OneboxRequest.valueOf(action).equals(OneboxRequest.requestSearchTermSuggestion)) {
      updateFilterViews(false);
    }
  }

  @Override public void onBackPressed() {
    // An open snackbar takes the back press first.
    if (dismissSnackbarIfShowing()) {
      return;
    }
    RouteAnalytics.originType = null;

    // Cancel is logged only for place list, dashboard and navigation sources. Map and route plan
    // sources, and unknown callers, log nothing.
    String sourceScreenName = getIntent().getStringExtra(ExtraKey.type.name());
    if(sourceScreenName != null && !sourceScreenName.isEmpty()){
      SourceScreen sourceScreen = SourceScreen.valueOf(sourceScreenName);
      if(sourceScreen != null){
        if(SourceScreen.PlaceList == sourceScreen){
          SearchAnalytics.logOpenOneBox(UserAction.CANCEL.name(), DisplayScreen.SRP.name());
        }
        else if (SourceScreen.Dashboard == sourceScreen) {
          SearchAnalytics.logOpenOneBox(UserAction.CANCEL.name(), DisplayScreen.DASHBOARD.name());
        }
        else if (SourceScreen.Navigation == sourceScreen) {
          SearchAnalytics.logOpenOneBox(UserAction.CANCEL.name(), DisplayScreen.NAVIGATION.name());
        }
      }

    }

    // With no previous activity, the dashboard is started before finishing, so backing out does
    // not leave the app.
    if (getPreviousActivityName() == null) {
      DashboardFragmentActivity.launchFromActivity(OneboxActivity.this);
    }

    super.onBackPressed();
  }

  public final void showSuggestions(ArrayList<OneboxSuggestion> localSuggestionList,
      ArrayList<OneboxSuggestion> backendSuggestionList) {
    // The merged list is written to the intent and the adapter is only told its data changed. The
    // list itself is not passed to the adapter here.
    ArrayList<OneboxSuggestion> suggestions = AppUtils.mergeSuggestions(localSuggestionList, backendSuggestionList);
    getIntent().putParcelableArrayListExtra(ExtraKey.suggestionItems.name(), suggestions);
    ListView listView = (ListView) findViewById(R.id.oneboxListView);
    // Covers both a bare adapter and one wrapped with header views.
    if (listView.getAdapter() instanceof BaseAdapter) {
      ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    } else if (listView.getAdapter() instanceof HeaderViewListAdapter) {
      ((BaseAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter())
          .notifyDataSetChanged();
    }


    // Impressions are logged only when at least one list was given, which excludes the loading
    // reset from handleUnknownRequest.
    if (localSuggestionList != null || backendSuggestionList != null) {
      String keyword =
          getIntent().getStringExtra(ExtraKey.searchTerm.name());
      String suggestionType = AutoSuggestLog.SuggestionType.OTHER.name();
      if (!suggestions.isEmpty()) {
        int resultCount = suggestions.size();
        int index = 0;
        // Finds the first backend suggestion. Example: with types [keyword, backendSuggestion,
        // ...] the index stops at 1; when none is found the index equals the count and the type
        // stays OTHER.
        for (; index < resultCount; index++) {
          OneboxSuggestion suggestion = suggestions.get(index);
          if (suggestion.type == OneboxSuggestion.SuggestionType.backendSuggestion) {
            break;
          }
        }
        if (index != resultCount) {
          OneboxSuggestion suggestion = suggestions.get(index);
          if (suggestion.payload instanceof CategoryNode) {
            CategoryNode category = (CategoryNode) suggestion.payload;
            String searchQuery = category.searchQuery;
            if (!TextUtils.isEmpty(searchQuery)) {
              String[] terms = searchQuery.split(";");
              String whereType = "";
              String  whatType = "";
              String  entityId = "";

              // Keys are compared exactly and untrimmed, and terms without exactly one '=' are
              // skipped. Example: "whereType=address" gives DID_YOU_MEAN_ADDRESS, and
              // "whatType=brand;entity_id=123" gives DID_YOU_MEAN.
              for (String term : terms) {
                String[] whatKeyValue = term.split("=");
                if (whatKeyValue == null || whatKeyValue.length != 2) {
                  continue;
                }

                String key = whatKeyValue[0];
                String value = whatKeyValue[1];
                if ("whereType".equals(key)) {
                  whereType = value.trim();
                } else if ("whatType".equals(key)) {
                  whatType = value;
                } else if ("entity_id".equals(key)) {
                  entityId = value;
                }
              }

              if ("address".equalsIgnoreCase(whereType)) {
                suggestionType  = AutoSuggestLog.SuggestionType.DID_YOU_MEAN_ADDRESS.name();
              } else if ("brand".equals(whatType) && !TextUtils.isEmpty(entityId)) {
                suggestionType = AutoSuggestLog.SuggestionType.DID_YOU_MEAN.name();
              } else {
                suggestionType = AutoSuggestLog.SuggestionType.OTHER.name();

              }
            }
          }
        }
      }

      HashMap<String, String> categoryNameMap = SearchAnalytics.categoryNameMap;
      // The copy lets rows be removed for logging without touching the list being shown.
      ArrayList<OneboxSuggestion> filteredHistorySet = new ArrayList<>();
      for (OneboxSuggestion oneboxSuggestion : suggestions) {
        filteredHistorySet.add(oneboxSuggestion);
      }

      // Setup-home, setup-work and contact rows are left out of impression logging, and later
      // positions shift down to close the gap.
      ArrayList<OneboxSuggestion> highlighSuggestions = new ArrayList<>();
      for (OneboxSuggestion o : filteredHistorySet) {
        switch (o.type) {
          case setupHome:
          case setupWork:
          case contact:
            highlighSuggestions.add(o);
            break;
          default:
            break;
        }
      }

      // remove the suggestions that we don't want to log the suggestions
      if (!highlighSuggestions.isEmpty()) {
        filteredHistorySet.removeAll(highlighSuggestions);
      }

      if (!filteredHistorySet.isEmpty()) {
        // One request id and one UTC timestamp cover the whole batch. iid joins them as text with
        // the row index; for example "r1", 1000 and 2 give "r110002".
        final String requestId = ContextFactory.instance.newRequestId();
        final long impressionCurrentTime = Calendar.getInstance(new SimpleTimeZone(0, "GMT")).getTimeInMillis();
        ArrayList<SearchListLogItem> listSearchItems = new ArrayList<SearchListLogItem>();
        for (int index = 0; index < filteredHistorySet.size(); index++) {
          SearchListLogItem searchLog = new SearchListLogItem();
          OneboxSuggestion suggestion = filteredHistorySet.get(index);
          if (suggestion != null) {
            searchLog.position = index;
            searchLog.iid = requestId + impressionCurrentTime + index;
            // cases are the ordinals of OneboxSuggestion.SuggestionType
            switch (suggestion.type.ordinal()) {
              case 0:
              case 3:
              case 4:
              case 7:
              case 8:
              case 9: {
                Entity entity = (Entity) suggestion.payload;
                searchLog.position = index;
                if (entity != null) {
                  searchLog.entityId = entity.entityId;
                }

                String categoryName = "";
                if (entity != null) {
                  if (entity.categories != null) {
                    for (String category : entity.categories) {
                      categoryName = categoryNameMap.get(category.trim());

                      if (!TextUtils.isEmpty(categoryName)) {
                        break;
                      }
                    }
                  }

                  if (TextUtils.isEmpty(categoryName)) {
                    categoryName = "Others";
                  }
                }

                searchLog.categoryId = categoryName;

                searchLog.type = suggestion.type.name().toUpperCase();

                break;
              }
              case 1:
              case 10: {
                CategoryNode categoryNode = (CategoryNode) suggestion.payload;
                if (categoryNode != null) {
                  // The impression id is also written onto the payload node itself.
                  categoryNode.autosuggestIid = searchLog.iid;
                  searchLog.entityId = categoryNode.categoryId;
                  searchLog.position = index;
                  searchLog.term = categoryNode.displayLabel;
                  searchLog.type = "AUTOSUGGEST";
                }
                break;
              }
              // Case 2 rows log a term only when the node has no category id.
              case 2: {
                CategoryNode categoryNode = (CategoryNode) suggestion.payload;
                if (categoryNode != null) {
                  searchLog.categoryId = categoryNode.categoryId;
                  searchLog.position = index;
                  if (TextUtils.isEmpty(searchLog.categoryId)) {
                    searchLog.term = categoryNode.displayLabel;
                  }
                  searchLog.type = "AUTOSUGGEST";
                }
                break;
              }
              default:
                break;
            }
          }
          // A log item is added even for a null row, keeping the default values.
          listSearchItems.add(searchLog);
        }
        AutoSuggestLog autoSuggestLog = new AutoSuggestLog();
        autoSuggestLog.suggestions = listSearchItems;
        // suggestionType always holds a SuggestionType name here, so valueOf resolves it.
        if (suggestionType != null && !suggestionType.isEmpty()) {
          autoSuggestLog.type = AutoSuggestLog.SuggestionType.valueOf(suggestionType);
        }
        if (requestId != null) {
          autoSuggestLog.requestId = requestId;
        }
        if (keyword != null) {
          autoSuggestLog.term = keyword;
        }

        AnalyticsLogger.logEvent(autoSuggestLog);

        // The batch request id is kept in session preferences for later events to reference.
        SessionPreferences.getInstance().setValue(SessionPreferences.SessionKey.AutoSuggestionID, requestId);
      }
    }
  }

  @Override public void onSuggestion(int position, String suggestionText) {
    String action = OneboxRequest.requestSearchTermSuggestion.name();
    // The pending suggestion request is cancelled before the new term is stored and a new request
    // is sent.
    dialogHelper.cancelTask(action);

    getIntent().putExtra(ExtraKey.searchTerm.name(), suggestionText.trim());
    navigateTo(OneboxRequest.requestSearchTermSuggestion.name());
  }

}
