/*
 * Handles onebox requests that arrive by name. A name starting with "common" goes to
 * SearchResultsHandler, and any other name is parsed as a OneboxRequest.
 * requestSearchTermSuggestion reads the term, the target and the edited field from the activity
 * intent, collects local suggestions in a fixed order and stores them back in the intent. For a
 * non-empty term it also asks for requestBackendSearchTermSuggestion, whose results go under a
 * separate extra. saveOneboxKeyword and clearKeywordHistory keep the keyword history store that
 * addKeywordSuggestions reads, so the intent and that store carry state between requests.
 */
package app.onebox.search;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.AppUtils;

import app.analytics.event.EventRecord;
import app.analytics.events.ServiceEventLogger;
import app.constants.NetworkType;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.UserMarkerManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.SearchScope;
import app.entity.model.StatusCode;
import app.location.gps.LocationService;
import app.log.Level;
import app.log.Module;
import app.model.type.RecentItemType;
import app.search.contacts.ContactSearch;
import app.search.results.SearchOriginator;
import app.search.results.SearchResultsHandler;
import app.util.StringUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.NetworkContext;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.Contact;
import com.fenvovel.scout.data.vo.OneboxKeywordItem;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsResponse;
import com.fenvovel.scout.service.module.entity.vo.EntitySuggestionsResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OneboxSuggestionProvider extends BasePresenter {

    /**
     * Every request whose name starts with "common" is delegated to this handler.
     */
    public SearchResultsHandler searchHelper;

    public OneboxSuggestionProvider(BaseActivity activity) {
        super(activity);
        searchHelper = new SearchResultsHandler(activity);
    }

    /**
     * The result is null only if the common handler returns null. A OneboxRequest name always gets
     * a new SignInFeedback, and only the backend case fills in its category and status. A name
     * that is neither "common"-prefixed nor a OneboxRequest constant makes valueOf throw
     * IllegalArgumentException.
     */
    @Override
    public SignInFeedback executeRequest(String request) {
        SignInFeedback result = null;
        if (request.startsWith("common")) {
            //handle the common operations
            result = searchHelper.handleAction(request);
            //if offline, set the validate address fail message.
            if (!isOnline()) {
                // When offline, an UnknownError from the common handler gets a message naming the
                // address being validated. A non-empty city is appended after a comma, so street
                // "1 Main St" and city "Springfield" give "1 Main St, Springfield". A result whose
                // status is null keeps its own message.
                if ((null != result.status)&&(StatusCode.UnknownError == app.util.AppUtils.findEnumByValue(StatusCode.class, result.status.status))){
                    String street = getIntent().getStringExtra(OneboxActivity.ExtraKey.street.name());
                    String city = getIntent().getStringExtra(OneboxActivity.ExtraKey.city.name());
                    if (city != null && city.length() > 0) {
                        street = StringUtils.concat(street, ", ", city);
                    }
                    //set results message
                    result.message = (getFormattedString(R.string.validateAddressFailWithParameter, street));
                }
            }
        } else {
            result = new SignInFeedback();
            OneboxActivity.OneboxRequest requestAction = OneboxActivity.OneboxRequest.valueOf(request);
            switch (requestAction) {
                case requestSearchTermSuggestion:
                    // The order of insertion below is the order of the local suggestions: current
                    // location first, then the groups for the edited field.
                    ArrayList<OneboxSuggestion> localSuggestionItems = new ArrayList<OneboxSuggestion>();
                    String searchTerm = getIntent().getStringExtra(OneboxActivity.ExtraKey.searchTerm.name());
                    String requestForWhat = getIntent().getStringExtra(OneboxActivity.ExtraKey.requestForWhat.name());
                    // The current location is offered only for the addressWithCurrent target when
                    // a last address is known. A non-empty term must occur in the address name or
                    // the formatted address, and the check is case-sensitive, so "main" does not
                    // match "Main St".
                    if (OneboxActivity.ResultTarget.addressWithCurrent.name().equals(requestForWhat)) {
                        Entity address = DashboardStore.Holder.INSTANCE.getLastLocationAddress();
                        if (null != address) {
                            String formatedAddress = app.util.AppUtils.formatFullAddress(address.displayAddress);
                            if (null == searchTerm || searchTerm.isEmpty()
                                    || (null != address.name && address.name.contains(searchTerm))
                                    || (null != formatedAddress && formatedAddress.contains(searchTerm))) {
                                localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.currentLocation, address));
                            }
                        }
                    }
                    // When no field was recorded the value is 0. That matches neither branch
                    // below, so only the current-location entry can be stored.
                    int editingTextField = getIntent().getIntExtra(OneboxActivity.ExtraKey.editingTextField.name(), 0);
                    boolean isHaveContactPermission = getIntent().getBooleanExtra(OneboxActivity.ExtraKey.isHaveContactPermission.name(), false);
                    // Filter box, empty term: home/work, favorites, recents and keyword history.
                    // Non-empty term: the backend lookup is requested and contacts are added when
                    // permitted, then the same four groups follow.
                    if (editingTextField == R.id.commonFilterBoxTextView) {
                        if (null == searchTerm || searchTerm.length() <= 0) {
                            addHomeWorkSuggestions(localSuggestionItems, searchTerm);
                            addFavoriteSuggestions(localSuggestionItems, searchTerm);
                            addRecentSuggestions(localSuggestionItems, searchTerm);
                            addKeywordSuggestions(localSuggestionItems, searchTerm);
                        } else {
                            // This only requests the backend case through the handler. Its results
                            // go to backendSuggestionItems, never into localSuggestionItems.
                            handler.navigateTo(OneboxActivity.OneboxRequest.requestBackendSearchTermSuggestion.name());
                            if (isHaveContactPermission) {
                                addContactSuggestions(localSuggestionItems, searchTerm);
                            }
                            addHomeWorkSuggestions(localSuggestionItems, searchTerm);
                            addFavoriteSuggestions(localSuggestionItems, searchTerm);
                            addRecentSuggestions(localSuggestionItems, searchTerm);
                            addKeywordSuggestions(localSuggestionItems, searchTerm);
                        }
                    } else if (editingTextField == R.id.oneboxStreetTextView
                            || editingTextField == R.id.oneboxCityTextView) {
                        if (null != searchTerm && searchTerm.length() > 0) {
                            handler.navigateTo(OneboxActivity.OneboxRequest.requestBackendSearchTermSuggestion.name());
                            if (isHaveContactPermission) {
                                addContactSuggestions(localSuggestionItems, searchTerm);
                            }
                            addHomeWorkSuggestions(localSuggestionItems, searchTerm);
                            addFavoriteSuggestions(localSuggestionItems, searchTerm);
                            addRecentSuggestions(localSuggestionItems, searchTerm);
                        } else {
                            addHomeWorkSuggestions(localSuggestionItems, searchTerm);
                            addFavoriteSuggestions(localSuggestionItems, searchTerm); //favorites address suggestion
                            addRecentSuggestions(localSuggestionItems, searchTerm);
                        }
                    }
                    // The list is stored even when empty, which replaces any list left from an
                    // earlier request.
                    getIntent().putParcelableArrayListExtra(OneboxActivity.ExtraKey.localSuggestionItems.name(), localSuggestionItems);
                    break;
                case requestBackendSearchTermSuggestion:
                    String keyword = getIntent().getStringExtra(OneboxActivity.ExtraKey.searchTerm.name());
                    // The online state is read once and used both for the send condition and for
                    // the scope choice below.
                    boolean isOnline = isOnline();
                    // offline requests are sent as city/state lookups even without a keyword
                    if (!isOnline || (null != keyword && keyword.trim().length() != 0 && keyword.length() >= 1)) {
                        EntitySuggestionsRequest suggestionRequest = new EntitySuggestionsRequest();
                        int totalResults = 0;
                        suggestionRequest.keyword = keyword;
                        if (!isOnline) {
                            // Online requests leave suggestionType unset.
                            suggestionRequest.suggestionType = SearchScope.CITYSTATE;
                        }
                        // The best known GPS fix is sent as the request's location and repeated in
                        // the logged event.
                        Location gpsLocation = LocationService.INSTANCE.getBestLocation();
                        LatLon latLn = new LatLon();
                        latLn.lat = gpsLocation.getLatitude();
                        latLn.lon = gpsLocation.getLongitude();
                        suggestionRequest.currentLocation = latLn;
                        // The service is asked for at most 10 suggestions.
                        suggestionRequest.limit = 10;
                        ServiceContext serviceContext = null;
                        EntitySuggestionsResponse response;
                        SearchOriginator searchOriginator;
                        try {
                            // Building the cached service context and the originator is
                            // synchronized on this provider, so two requests through the same
                            // provider never build them at once.
                            synchronized (this) {
                                serviceContext = ContextFactory.instance.buildCachedServiceContext("EntitySuggestions", false);
                                searchOriginator = SearchOriginator.searchOriginatorFromClass(serviceContext, activity.getClass().getName(), 0);
                            }
                            suggestionRequest.context = serviceContext;
                            // This check runs before the service call. The exception is not a
                            // JSONException, so it propagates out of executeRequest.
                            if (null == EntityConfigHolder.instance.entityProperties) {
                                throw new IllegalStateException("entity service configuration is null, and please init().");
                            }
                            response = EntityServiceClient.INSTANCE.fetchSuggestions(suggestionRequest);
                            // On OK the results go into the intent and their count is logged. On
                            // any other status the entity category and the status are copied into
                            // the result for the caller, and the logged count stays 0.
                            if (response.status.status == StatusCode.OK.value()) {
                                addBackendSuggestions(response);
                                totalResults = response.results.size();
                            } else {
                                result.category = SignInFeedback.ServiceGroup.entity;
                                result.status = response.status;
                            }
                            //send event
                            JSONObject locJSONObj = new JSONObject();
                            locJSONObj.put("query", keyword);
                            locJSONObj.put("lat", suggestionRequest.currentLocation.lat);
                            locJSONObj.put("lon", suggestionRequest.currentLocation.lon);
                            locJSONObj.put("type", "ALL");
                            locJSONObj.put("count", totalResults);//payload:number of suggestion provided
                            EventRecord.EventRecordBuilder builder = new EventRecord.EventRecordBuilder();
                            builder.serviceContext = serviceContext;
                            builder.source = Module.places;
                            builder.statusCode = response.status.status;
                            builder.payload = locJSONObj;
                            builder.name = searchOriginator.name();
                            ServiceEventLogger.sendServiceEvent(builder.build());
                        } catch (JSONException e) {
                            app.util.AppUtils.logErrorEventWithCause(Level.warn, OneboxSuggestionProvider.class, "sendSearchTermSuggestionRequest", e);
                        }
                    }
                    break;
                case saveOneboxKeyword:
                    String searchedTerm = getIntent().getStringExtra(OneboxActivity.ExtraKey.searchTerm.name());
                    // Empty or missing terms are never saved.
                    if (!TextUtils.isEmpty(searchedTerm)) {
                        LinkedHashSet<String> cachedKeywords = null;
                        if (UserMarkerManager.instance.getOneboxKeywords() != null) {
                            // A clone is edited so the set returned by getOneboxKeywords is not
                            // changed in place. The updated copy is then put into the store and
                            // saved.
                            cachedKeywords = (LinkedHashSet<String>) ((LinkedHashSet) UserMarkerManager.instance.getOneboxKeywords()).clone();
                        }
                        if (cachedKeywords != null && cachedKeywords.size() != 0) {
                            ArrayList<String> temp = new ArrayList<String>();
                            temp.addAll(cachedKeywords);
                            // This moves the term to the front and keeps the rest in order:
                            // history [b, a, c] with term a gives [a, b, c], and term d gives [d,
                            // b, a, c]. Matching is exact and case-sensitive, so "Pizza" and
                            // "pizza" stay as separate entries.
                            for (int i = 0; i < temp.size(); i++) {
                                if (temp.get(i).equals(searchedTerm)) {
                                    temp.remove(i);
                                    break;
                                }
                            }
                            temp.add(0, searchedTerm);

                            // Refilling the LinkedHashSet from the list keeps the newest-first
                            // order, which is the order addKeywordSuggestions lists them in.
                            cachedKeywords.clear();
                            cachedKeywords.addAll(temp);
                            UserMarkerManager.instance.getOneboxKeywordStore().put(UserMarkerManager.StoreKey.oneboxKeywords.name(), cachedKeywords);
                            UserMarkerManager.instance.getOneboxKeywordStore().save();
                        } else {
                            LinkedHashSet<String> temp = new LinkedHashSet<String>();
                            temp.add(searchedTerm);
                            UserMarkerManager.instance.getOneboxKeywordStore().put(UserMarkerManager.StoreKey.oneboxKeywords.name(), temp);
                            UserMarkerManager.instance.getOneboxKeywordStore().save();
                        }
                    }
                    break;
                case clearKeywordHistory:
                    // The key is removed from the store map and saved. requestSearchTermSuggestion
                    // is then requested again so the list is rebuilt without history.
                    UserMarkerManager.instance.getOneboxKeywordStore().map.remove(UserMarkerManager.StoreKey.oneboxKeywords.name());
                    UserMarkerManager.instance.getOneboxKeywordStore().save();
                    handler.navigateTo(OneboxActivity.OneboxRequest.requestSearchTermSuggestion.name());
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Finds contacts whose display name contains the keyword through a SQL LIKE, sorted by display
     * name. It then keeps only names in which the keyword starts at a word boundary, ignoring
     * case: "ann" keeps "Mary Ann" and "Annabel" but drops "Joanne". Each kept contact goes to
     * ContactSearch.searchAddresses, which fills searchedContactlist. Scanning stops once that
     * list has 50 entries, and at most 10 entries become suggestions.
     */
    public final void addContactSuggestions(ArrayList<OneboxSuggestion> localSuggestionItems, String keyword) {
        ContentResolver cr = activity.getContentResolver();
        // The keyword is bound as a parameter rather than written into the selection, but any % or
        // _ inside it still act as LIKE wildcards.
        String likePar = StringUtils.concat("%", keyword, "%");
        Cursor contactCursor = null;
        String[] args = new String[1];
        args[0] = likePar;
        ArrayList<Contact> searchedContactlist = new ArrayList<Contact>();
        try {
            contactCursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, "display_name" + " LIKE ? ", args,
                    "display_name");
            // Pattern.quote keeps regex characters in the keyword literal, so "a.b" matches only
            // that exact text.
            final Pattern htmlPattern = Pattern.compile(".*\\b" + Pattern.quote(keyword) + ".*", Pattern.CASE_INSENSITIVE);
            if (contactCursor.getCount() > 0) {
                while (contactCursor.moveToNext()) {
                    int contactIdIndex = contactCursor.getColumnIndex(ContactsContract.Contacts._ID);
                    String id = contactCursor.getString(contactIdIndex);

                    int fullNameIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    String name = contactCursor.getString(fullNameIndex);
                    final java.util.regex.Matcher matcher = htmlPattern.matcher(name);
                    if (matcher.matches()) {
                        Contact contact = new Contact();
                        // The id goes in contactId and the display name in displayName; this is the
                        // form handed to ContactSearch.searchAddresses.
                        contact.contactId = id;
                        contact.displayName = name;
                        ContactSearch.searchAddresses(cr, searchedContactlist, contact);
                        if (searchedContactlist.size() >= 50) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the query or the scan is logged, and the contacts gathered up to
            // that point are still added below.
            AppUtils.logErrorEventWithCause(Level.warn, ContactSearch.class, "searchContactForAddress failed.", e);
        } finally {
            if (contactCursor != null) {
                // The cursor is closed on both the normal and the failing path.
                contactCursor.close();
            }
        }
        // Only the first 10 gathered contacts are added, in the order searchAddresses produced
        // them.
        int currentCount = 0;
        for (Contact item : searchedContactlist) {
            localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.contact, item));
            currentCount++;
            if (currentCount >= 10) {
                break;
            }
        }
    }

    /**
     * Adds up to 10 favorites found by searchUserItems for the keyword, sorted by time. Entries
     * without an entity are skipped and do not count, so 12 matches of which 3 lack an entity add
     * 9.
     */
    public final void addFavoriteSuggestions(ArrayList<OneboxSuggestion> localSuggestionItems, String keyword) {
        final ArrayList<UserItem> favorites = UserMarkerManager.instance.searchUserItems(keyword, UserMarkerManager.instance.createMarker(RecentItemType.FAVORITE), UserItem.SortOrder.time, false, false);

        if (favorites.size() == 0) return;
        int currentCount = 0;
        for (UserItem item : favorites) {
            if (item.getEntity() == null) continue;
            localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.favorite, item.getEntity()));
            currentCount++;
            if (currentCount >= 10) {
                break;
            }
        }
    }

    /**
     * The keyword is lower-cased in Locale.US and null becomes "", so an empty keyword passes both
     * tests. A saved home is offered when its formatted address contains the keyword or the
     * addressHome string starts with it. With no saved home, a setupHome entry is offered on the
     * same prefix test unless isDismissSetupHomeWork is set. Work follows the same rules and
     * always comes after home.
     */
    public final void addHomeWorkSuggestions(ArrayList<OneboxSuggestion> localSuggestionItems, String keyword) {
        keyword = keyword != null ? (keyword.toLowerCase(Locale.US)) : "";
        boolean isDismissSetupHomeWork = getIntent().getBooleanExtra(OneboxActivity.ExtraKey.isDismissSetupHomeWork.name(), false);
        Entity home = AddressCache.instance.getHomeEntity();
        if (home != null) {
            boolean hasMatchKeywords = false;
            if (null != home.displayAddress && null != home.displayAddress.formattedAddress && home.displayAddress.formattedAddress.toLowerCase(Locale.US).contains(keyword)) {
                hasMatchKeywords = true;
            }
            if (hasMatchKeywords || getApplication().getString(R.string.addressHome).toLowerCase(Locale.US).startsWith(keyword)) {
                localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.home, home));
            }
        } else if (!isDismissSetupHomeWork) {
            if (keyword.length() == 0 || getApplication().getString(R.string.addressHome).toLowerCase(Locale.US).startsWith(keyword)) {
                localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.setupHome, null));
            }
        }

        Entity work = AddressCache.instance.getWorkEntity();
        if (work != null) {
            boolean hasMatchKeywords = false;
            if (null != work.displayAddress && null != work.displayAddress.formattedAddress && work.displayAddress.formattedAddress.toLowerCase(Locale.US).contains(keyword)) {
                hasMatchKeywords = true;
            }
            if (hasMatchKeywords || getApplication().getString(R.string.addressWork).toLowerCase(Locale.US).startsWith(keyword)) {
                localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.work, work));
            }
        } else if (!isDismissSetupHomeWork) {
            if (keyword.length() == 0 || getApplication().getString(R.string.addressWork).toLowerCase(Locale.US).startsWith(keyword)) {
                localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.setupWork, null));
            }
        }

    }

    /**
     * Works the same way as addFavoriteSuggestions, using RECENT_STOP items: at most 10, sorted by
     * time, and entries without an entity are skipped uncounted.
     */
    public final void addRecentSuggestions(ArrayList<OneboxSuggestion> localSuggestionItems, String keyword) {
        final ArrayList<UserItem> recents = UserMarkerManager.instance.searchUserItems(keyword, UserMarkerManager.instance.createMarker(RecentItemType.RECENT_STOP), UserItem.SortOrder.time, false, false);

        if (recents.size() == 0) return;
        int currentCount = 0;
        for (UserItem item : recents) {
            if (item.getEntity() == null) continue;
            localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.recent, item.getEntity()));
            currentCount++;
            if (currentCount >= 10) {
                break;
            }
        }
    }

    /**
     * Lists stored keywords in their saved order, newest first after saveOneboxKeyword, when their
     * lower-cased text contains the lower-cased keyword. A null or empty keyword lists them all,
     * capped at 10. Lower-casing here uses the default locale, unlike the Locale.US used for home
     * and work.
     */
    public final void addKeywordSuggestions(ArrayList<OneboxSuggestion> localSuggestionItems, String keyword) {
        LinkedHashSet<String> cachedKeywords = null;
        if (UserMarkerManager.instance.getOneboxKeywords() != null) {
            cachedKeywords = (LinkedHashSet<String>) ((LinkedHashSet) UserMarkerManager.instance.getOneboxKeywords()).clone();
        }
        if (cachedKeywords != null && cachedKeywords.size() != 0) {
            Iterator<String> iter = cachedKeywords.iterator();
            int currentCount = 0;
            String key = null;
            if (null == keyword) {
                keyword = "";
            }
            keyword = keyword.toLowerCase();
            while (iter.hasNext()) {
                key = iter.next();
                if (key != null && key.toLowerCase().contains(keyword)) {
                    OneboxKeywordItem item = new OneboxKeywordItem();
                    item.keyword = key;
                    localSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.keywordHistory, item));
                    currentCount++;
                    if (currentCount >= 10) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * The result depends only on whether TnConnectivityManager reports a network. The choice
     * between Wi-Fi and cellular and the carrier name go into a local NetworkContext that does not
     * change the returned value.
     */
    public final boolean isOnline() {
        Application application = ContextFactory.instance.getAppState().application;
        String carrier;

        NetworkContext networkContext = new NetworkContext();
        final TnConnectivityManager connMgr = TnConnectivityManager.getInstance();
        if (connMgr.isNetworkAvailable()) {
            networkContext.connectionType = NetworkType.Cellular;
            if (connMgr.isWifiAvailable()) {
                networkContext.connectionType = NetworkType.Wifi;
            }
        } else {
            networkContext.connectionType = NetworkType.Offline;
        }

        final TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        carrier = tm.getNetworkOperatorName();
        networkContext.mobileCarrier = carrier;

        return networkContext.connectionType != NetworkType.Offline;
    }

    /**
     * Turns each result into a CategoryNode: categoryId is the suggestion query, displayLabel is
     * the suggestion label, and displayTitle ends up as the placeListResult string.
     * OneboxSearchFragment checks for that string and falls back to the label when pre-filling the
     * box. The list replaces the backendSuggestionItems extra even when it is empty.
     */
    public final void addBackendSuggestions(EntitySuggestionsResponse response) {
        ArrayList<OneboxSuggestion> backendSuggestionItems = new ArrayList<OneboxSuggestion>();

        if (!response.results.isEmpty()) {

            Iterator<EntitySuggestionsResult> results = response.results.iterator();

            for (; results.hasNext(); ) {
                CategoryNode ctg = new CategoryNode();
                EntitySuggestionsResult result = results.next();

                // The query becomes the category id, so choosing this suggestion searches by the
                // service's query text rather than by the shown label.
                ctg.categoryId = result.suggestion.query;
                ctg.displayLabel = ctg.displayTitle =  result.suggestion.displayLabel;
                ctg.displayTitle = getString(R.string.placeListResult);
                backendSuggestionItems.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.backendSuggestion, ctg));
            }

        }

        getIntent().putParcelableArrayListExtra(OneboxActivity.ExtraKey.backendSuggestionItems.name(), backendSuggestionItems);
    }
}
