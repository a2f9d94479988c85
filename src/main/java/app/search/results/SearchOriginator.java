/*
 * Works out which entry point started the current search from the calling activity's class name,
 * keeping the answer and its service context in the shared search session store. Entry screens
 * such as the dashboard, DSR and place board overwrite the stored originator. Follow-on screens
 * such as lists and maps reuse what was stored earlier, while Onebox keeps a stored suggestion
 * originator and otherwise records itself. Constant names are stored as strings and turned back
 * with valueOf, so renaming a constant breaks reading stored values.
 */
package app.search.results;

import app.datastore.SearchSessionStore;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public enum SearchOriginator {
    Onebox,
    DashboardCategorySearch,
    Contacts,
    LocalSuggestion,
    SearchHistory,
    NearbyCategorySearch,
    NearbySearch,
    CategorySearch,
    DidYouMean,
    DSR,
    CloudSuggestion,
    AddressBoard,
    Profile,
    AppLinks,
    Unknown;


    /**
     * Originators that a Onebox search keeps as its reported origin instead of being relabelled
     * Onebox.
     */
    public static List<SearchOriginator> suggestionOriginators = null;

    static {
        suggestionOriginators = new ArrayList<SearchOriginator>();
        suggestionOriginators.add(DidYouMean);
        suggestionOriginators.add(SearchHistory);
        suggestionOriginators.add(CloudSuggestion);
        suggestionOriginators.add(Contacts);
    }

    //This function MUST be called in current running context, which will extract the search originator correctly
    public static SearchOriginator searchOriginatorFromClass(ServiceContext serviceContext, String className, int offset) throws JSONException {
        if (OneboxActivity.class.getName().equals(className)) {
            SearchSessionStore commonSearchStore = SearchSessionStore.SearchSessionStoreHolder.instance;
            String origon = commonSearchStore.getSearchOriginator();


            // An empty stored value maps to Unknown, which is not a suggestion originator and so
            // becomes Onebox. For example a stored SearchHistory is returned unchanged with the
            // store left alone, while an empty value stores and returns Onebox.
            if(origon.length() == 0) {
                origon = SearchOriginator.Unknown.name();
            }
            // valueOf throws IllegalArgumentException if the stored string is not a constant name.
            SearchOriginator originator = valueOf(origon);
            if (suggestionOriginators.contains(originator)) {
                return originator;
            } else {
                commonSearchStore.setSearchOriginator(SearchOriginator.Onebox.name());
                commonSearchStore.setSearchServiceContext(serviceContext);
                return SearchOriginator.Onebox;
            }
        } else if (DashboardFragmentActivity.class.getName().equals(className)) {
            SearchSessionStore commonSearchStore = SearchSessionStore.SearchSessionStoreHolder.instance;
            commonSearchStore.setSearchOriginator(SearchOriginator.DashboardCategorySearch.name());
            commonSearchStore.setSearchServiceContext(serviceContext);
            return SearchOriginator.DashboardCategorySearch;
        } else if (DsrActivity.class.getName().equals(className)) {
            SearchSessionStore commonSearchStore = SearchSessionStore.SearchSessionStoreHolder.instance;
            commonSearchStore.setSearchOriginator(SearchOriginator.DSR.name());
            commonSearchStore.setSearchServiceContext(serviceContext);
            return SearchOriginator.DSR;
        } else if (PlaceBoardFragmentActivity.class.getName().equals(className)) {
            SearchSessionStore commonSearchStore = SearchSessionStore.SearchSessionStoreHolder.instance;
            commonSearchStore.setSearchOriginator(SearchOriginator.NearbyCategorySearch.name());
            commonSearchStore.setSearchServiceContext(serviceContext);
            return SearchOriginator.NearbyCategorySearch;
        } else if (PlaceListActivity.class.getName().equals(className) ||
                MapActivity.class.getName().equals(className) ||
                AddressSetupActivity.class.getName().equals(className) ||
                GalbeRioActivity.class.getName().equals(className)
                ) {
            SearchSessionStore commonSearchStore = SearchSessionStore.SearchSessionStoreHolder.instance;
            String origon = commonSearchStore.getSearchOriginator();
            if (origon.length() == 0) {
                origon = SearchOriginator.Unknown.name();
            }
            //If we don't set previous search service context, then we will set the service context here
            if (offset == 0 && commonSearchStore.getSearchServiceContext() == null) {
                commonSearchStore.setSearchServiceContext(serviceContext);
            }
            return valueOf(origon);
        } else if (SearchOriginator.AppLinks.name().equals(className)) {

            SearchSessionStore commonSearchStore = SearchSessionStore.SearchSessionStoreHolder.instance;
            commonSearchStore.setSearchServiceContext(serviceContext);
            return AppLinks;
        }

        // Any other class name gives Unknown without touching the store.
        return SearchOriginator.Unknown;

    }
}
