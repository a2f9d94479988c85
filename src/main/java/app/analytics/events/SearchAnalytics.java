/*
 * Builds search, explore-category and one-box analytics logs. searchId and searchTimestamp are
 * renewed only on a first page (hasNext 0) and reused for later pages. logSearch stores searchId
 * under the SearchID preference, which RouteAnalytics reads; resetSearch clears it along with
 * lastSearchId. A static initializer fills a fixed code-to-PoiCategory map and a category-name map
 * from CategoryLoader when the class loads.
 */
package app.analytics.events;

import android.text.TextUtils;

import app.context.ContextFactory;
import app.datastore.SessionPreferences;
import app.datastore.SessionStore;
import app.entity.model.EntityType;
import app.services.CategoryLoader;
import app.services.CategoryLoader.CategoryType;

import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.ExploreCategoryLog;
import com.fenvovel.scout.log.Analytics.OpenOneBoxLog;
import com.fenvovel.scout.log.Analytics.SearchListLogItem;
import com.fenvovel.scout.log.Analytics.SearchLog;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.SimpleTimeZone;

public class SearchAnalytics {
    public static String searchId = "";
    /**
     * Read by RouteAnalytics as parentSearchId; within this class it is only ever set to "".
     */
    public static String lastSearchId = "";
    /**
     * Milliseconds since the epoch, stored as a decimal string.
     */
    public static String searchTimestamp = "";
    /**
     * Code strings map to PoiCategory names, and several codes share GAS. Callers trim input
     * before looking it up.
     */
    public static HashMap<String, String> categoryCodeToType;
    /**
     * Category id to display label for the whole category tree, built once at class load.
     */
    public static HashMap<String, String> categoryNameMap;

    /**
     * Type written for each search list item.
     */
    public enum ResultKind {
        POI,
        ADDRESS,
        AD
    }

    static {
        categoryCodeToType = new HashMap<>();
        categoryCodeToType.put("241", PoiCategory.COFFEE.name());
        categoryCodeToType.put("226", PoiCategory.RESTAURANTS.name());
        categoryCodeToType.put("248", PoiCategory.FASTFOOD.name());
        categoryCodeToType.put("374", PoiCategory.ATM.name());
        categoryCodeToType.put("50500", PoiCategory.GAS.name());
        categoryCodeToType.put("702", PoiCategory.GAS.name());
        categoryCodeToType.put("703", PoiCategory.GAS.name());
        categoryCodeToType.put("704", PoiCategory.GAS.name());
        categoryCodeToType.put("705", PoiCategory.GAS.name());
        categoryCodeToType.put("595", PoiCategory.LODGING.name());
        categoryCodeToType.put("600", PoiCategory.PARKING.name());
        categoryCodeToType.put("588", PoiCategory.AIRPORTS.name());
        categoryCodeToType.put("181", PoiCategory.MOVIES.name());
        categoryCodeToType.put("221", PoiCategory.GROCERY.name());
        categoryCodeToType.put("904090", PoiCategory.SHOPPING.name());

        categoryNameMap = new HashMap<>();
        // Runs at class load, so CategoryLoader.instance must be usable the first time
        // SearchAnalytics is touched.
        fillCategoryMap(categoryNameMap, CategoryLoader.instance.getCategories(CategoryType.all));
    }

    /**
     * Adds every category of the tree to the map, keyed by its trimmed category id.
     */
    public static void fillCategoryMap(HashMap<String, String> map, ArrayList<CategoryNode> categories) {

        // Walks the tree depth first and skips a null list or null nodes. A duplicate id is
        // overwritten by the node visited later, and categoryId must be non-null because it is
        // trimmed.
        if (null != categories) {
            for (CategoryNode category : categories) {

                if (null != category) {
                    map.put(category.categoryId.trim(), category.displayLabel);
                }
                if (null != category && category.children != null && !category.children.isEmpty()) {
                    fillCategoryMap(map, category.children);
                }
            }
        }

    }

    /**
     * @param display    -the view that the category should display after being clicked on
     */
    public static void logExploreCategory(UserAction action, String categoryId, String display) {
        // A null action logs nothing. A null categoryId becomes "", which has no mapping and so
        // yields MORE.
        if (action == null) {
            return;
        }
        if (categoryId == null) {
            categoryId = "";
        }
        ExploreCategoryLog exploreCategoryLogNode = new ExploreCategoryLog();
        exploreCategoryLogNode.action = action;
        exploreCategoryLogNode.categoryId = categoryId;
        //fallback if it is not a predefined list or an empty categoryId
        String moreValue = PoiCategory.MORE.name();
        // For example, " 241 " trims to "241" and gives COFFEE, while an unmapped code gives MORE.
        String categ = categoryCodeToType.get(categoryId.trim());
        exploreCategoryLogNode.category = (categ == null || categ.isEmpty()) ? moreValue : categ;
        exploreCategoryLogNode.display = display;
        AnalyticsLogger.logEvent(exploreCategoryLogNode);
    }

    public static void logOpenOneBox(String action, String displayScreen) {
        // Both strings are required; otherwise nothing is logged.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(displayScreen)) {
            //do nothing for empty text.
            return;
        }
        OpenOneBoxLog oneBoxLog = new OpenOneBoxLog();
        // valueOf throws IllegalArgumentException for text that is not a UserAction name.
        oneBoxLog.action = UserAction.valueOf(action);
        oneBoxLog.displayScreen = displayScreen;
        AnalyticsLogger.logEvent(oneBoxLog);
    }

    /**
     * Logs a text or category search with its result list.
     *
     * @param hasNext    position of the first result; 0 starts a new search
     * @param useMapView whether the results are shown on the map
     */
    public static void logSearch(SearchTrigger trigger, String transactionId, CategoryNode parent, List results, String searchTerm, int impLimit, int hasNext, boolean useMapView) {
        // A null trigger logs nothing and leaves the stored ids unchanged.
        if (trigger == null) {
            return;
        }

        // Later pages keep the id and timestamp, so every item of one search shares them.
        if (hasNext == 0) {
            //this is the first search page
            searchId = ContextFactory.instance.newRequestId();
            // getTimeInMillis is epoch-based, so the GMT zone does not change the value.
            Calendar gmtCal = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
            searchTimestamp = String.valueOf(gmtCal.getTimeInMillis());
        }

        SearchLog routeLog = new SearchLog();
        routeLog.trigger = trigger;
        routeLog.transactionId = transactionId;
        routeLog.geocodingSource = SessionStore.instance.getAddressSource();
        //auto suggestion information
        if (null != parent && null != parent.autosuggestIid && !parent.autosuggestIid.isEmpty()) {
            routeLog.autosuggestId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.AutoSuggestionID);
            routeLog.autosuggestIid = parent.autosuggestIid;
        }
        // A non-empty term takes precedence over the category. Child ids are space-joined; for
        // example, children "10" and "20" give "10 20".
        if (!TextUtils.isEmpty(searchTerm)) {
            routeLog.term = searchTerm;

        } else if (parent != null) {
            //category
            routeLog.categoryId = parent.categoryId;
            routeLog.category = parent.displayLabel;
            StringBuilder ids = new StringBuilder();
            //grab the children and put it into a subcategory
            ArrayList<CategoryNode> children = parent.children;
            if (null != children && !children.isEmpty()) {
                for (CategoryNode child : children) {
                    ids.append(" ").append(child.categoryId);
                }
            }
            routeLog.subcategory = ids.toString().trim();
        }

        //fill out the list items

        ArrayList<SearchListLogItem> itemList = null;
        // Elements are cast to CommonSearchResult. An empty list leaves srpList null.
        if (!results.isEmpty()) {
            int len = results.size();
            itemList = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                CommonSearchResult result = (CommonSearchResult) results.get(i);
                Entity entity = result.getEntity();

                SearchListLogItem item = new SearchListLogItem();

                // Ads get searchId, index and timestamp concatenated; for example, "s", 2 and
                // "1000" give "s21000". Other results use entityId plus the timestamp.
                if (result.isSponsorAd()) {
                    item.type = ResultKind.AD.name();
                    item.iid = searchId + i + searchTimestamp;
                } else {
                    item.iid = entity.entityId + searchTimestamp;
                    String resultKindValue = ResultKind.POI.name();
                    //need to get the kind from entity
                    if (null != entity.entityType) {
                        if (entity.entityType == EntityType.Address) {
                            resultKindValue = ResultKind.ADDRESS.name();
                        }
                    }
                    item.type = resultKindValue;
                }
                // Written back into the result so that later events on it can carry the same iid.
                result.iid = item.iid;

                // Offset by hasNext, so a page starting at 20 numbers its items 20, 21 and so on.
                item.position = hasNext + i;
                item.entityId = entity.entityId;
                ArrayList<String> eCategories = entity.categories;
                StringBuilder categoryIds = new StringBuilder();
                // The entity's category codes are joined with single spaces, with outer spaces
                // trimmed.
                if (null != eCategories && !eCategories.isEmpty()) {
                    for (String c : eCategories) {
                        categoryIds.append(" ").append(c);
                    }
                }
                item.categoryId = categoryIds.toString().trim();
                itemList.add(item);
            }
        }
        routeLog.srpList = itemList;
        //if we are coming from speech.
        if (SearchTrigger.VOICE == trigger) {
            String speechId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SpeechID);
            routeLog.parentLogId = speechId;
        }
        String viewMode = ViewMode.LIST.name();
        //view mode
        if (SearchTrigger.WAYPOINT == trigger) {
            viewMode = ViewMode.MAP.name();
        }
        // MAP when useMapView is set or the trigger is WAYPOINT; otherwise LIST.
        routeLog.display = useMapView ? ViewMode.MAP.name() : viewMode;
        routeLog.impressionLimit = impLimit;
        routeLog.searchId = searchId;
        // label is set only on a first page.
        if (hasNext == 0 && searchId != null) {
            routeLog.label = searchId;
        }
        AnalyticsLogger.logEvent(routeLog);

        // Stored for RouteAnalytics and waypoint logs to read.
        SessionPreferences.getInstance().setValue(SessionPreferences.SessionKey.SearchID, searchId);
    }

    /**
     * Clears the SearchID entry directly from the preferences' values table; searchTimestamp keeps
     * its value.
     */
    public static void resetSearch() {
        searchId = "";
        SessionPreferences preferences = SessionPreferences.getInstance();
        SessionPreferences.SessionKey key = SessionPreferences.SessionKey.SearchID;
        if (key != null) {
            Hashtable<String, String> values = preferences.values;
            if (values != null && values.containsKey(key.name())) {
                preferences.values.remove(key.name());
            }
        }
        lastSearchId = "";
    }

}
