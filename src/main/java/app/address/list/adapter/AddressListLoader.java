/*
 * Runs named requests for the address list screen and passes every result through the activity's
 * intent extras instead of return values. It reads the type, listOrder, systemMarker, userMarker
 * and keyword extras, and writes the userItemList and folderItemList extras. requestDefaultData
 * must run first, because the other requests parse systemMarker and listOrder with valueOf, which
 * throws when they are missing. loadUserItems fetches items from UserMarkerManager, moves
 * favorites that belong to folders into per-folder counts, and passes the rest to groupByOrder,
 * which adds header items before the list is stored. The presence of userItemList is what the list
 * adapter uses to stop showing its loading row.
 */
package app.address.list.adapter;

import android.text.TextUtils;

import app.cache.db.CloudUserService;
import app.cache.db.UserService;
import app.cache.db.UserServiceManager.ServiceType;
import app.cache.db.UserServiceManager;
import app.config2.ApplicationIdConfig;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.log.Level;
import app.model.type.OwnerType;
import app.model.type.RecentItemType;
import app.model.type.TripEntityType;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.FolderUserItem;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.data.vo.UserItem.SortOrder;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.address.list.AddressListActivity.ListType;
import com.fenvovel.scout.module.address.list.AddressListActivity.RequestType;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntityDetail;
import com.fenvovel.user.vo.Item;
import com.fenvovel.user.vo.ItemMarker;
import com.fenvovel.user.vo.ListMarkersRequest;
import com.fenvovel.user.vo.Marker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads the items of the address list, groups them and stores them in the intent.
 */
public class AddressListLoader extends BasePresenter {
    public AddressListLoader(BaseActivity activity) {
        super(activity);
    }

    /**
     * requestName must be the exact name of a RequestType constant, or valueOf throws. In the
     * requests handled here, the returned feedback gets a message only when a sync fails.
     */
    @Override
    public SignInFeedback executeRequest(String requestName) {
        SignInFeedback feedback = new SignInFeedback();
        switch (RequestType.valueOf(requestName)) {
            case requestDefaultData:
                // 如果已经处理过参数，就不再处理
                if (!getIntent().hasExtra(AddressListActivity.ExtraKey.userItemList.name())) {
                    RecentItemType defaultType = RecentItemType.RECENT_STOP;
                    SortOrder defaultSort = SortOrder.time;
                    // Favorites default to alphabetical order under the FAVORITE system marker;
                    // every other list type uses RECENT_STOP ordered by time.
                    if (getListType() == ListType.favorite) {
                        defaultType = RecentItemType.FAVORITE;
                        defaultSort = SortOrder.alphabet;
                    }

                    // A listOrder extra that is already present overrides the default; it must
                    // hold a SortOrder name, or valueOf throws.
                    defaultSort = getIntent().hasExtra(AddressListActivity.ExtraKey.listOrder.name()) ?
                            SortOrder.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.listOrder.name())) : defaultSort;

                    // These two extras are read back with valueOf by the sync, search and entity
                    // requests, so they must be written before any of those run.
                    getIntent().putExtra(AddressListActivity.ExtraKey.systemMarker.name(), defaultType.name());
                    getIntent().putExtra(AddressListActivity.ExtraKey.listOrder.name(), defaultSort.name());
                    Marker userMarker = getIntent().getParcelableExtra(AddressListActivity.ExtraKey.userMarker.name());
                    // A null userMarker loads the system list of defaultType instead of a folder.
                    loadUserItems(defaultType, userMarker, defaultSort);
                }
                break;
            case requestSync:
                // A successful sync reloads the list, and a failed one only sets the network error
                // message, leaving the stored lists unchanged.
                if(UserMarkerManager.instance.syncUserItems(feedback)){
                    Marker userMarker = getIntent().getParcelableExtra(AddressListActivity.ExtraKey.userMarker.name());
                    // A marker id starting with '-' is replaced by the id of the cloud marker with the same name
                    if(userMarker!=null && 0 == userMarker.markerId.indexOf('-')) {
                        ListMarkersRequest request = new ListMarkersRequest();
                        request.context = ContextFactory.instance.buildServiceContext("getUserMarks");
                        request.applicationId = ApplicationIdConfig.instance.appId;
                        request.applicationSignature = ContextFactory.instance.buildSignatureToken();
                        request.secureToken = SessionStore.instance.getSecureToken();
                        request.markerType = OwnerType.USER;
                        request.label = userMarker.label;
                        UserService userService = UserServiceManager.instance.getService(ServiceType.cloud);
                        Marker cloudMarker;
                        try {
                            // Any failure here, including the cast or a network error, is caught
                            // as a Throwable below, logged at warn level and treated as no match.
                            ArrayList<Marker> markers = ((CloudUserService) userService).listMarkers(request).markers;
                            if (markers != null && markers.size() > 0) {
                                cloudMarker = markers.get(0);
                            } else {
                                cloudMarker = null;
                            }
                        } catch (Throwable e) {
                            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "Select userMarks failed", e);
                            cloudMarker = null;
                        }
                        if (cloudMarker != null) {
                            userMarker.markerId = cloudMarker.markerId;
                        }
                    }

                    // Sort order and system type are the values requestDefaultData stored earlier.
                    SortOrder defaultSort = SortOrder.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.listOrder.name()));
                    loadUserItems(RecentItemType.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.systemMarker.name())),
                            userMarker, defaultSort);
                }else{
                    feedback.message = getString(R.string.commonNetworkException);
                }
                break;
            case requestSearchData:
                String keyword=getIntent().getStringExtra(AddressListActivity.ExtraKey.keyword.name());
                // A missing keyword is searched as an empty string.
                if (keyword==null){
                    keyword="";
                }
                RecentItemType systemType = RecentItemType.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.systemMarker.name()));
                SortOrder defaultSort = SortOrder.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.listOrder.name()));
                Marker userMarker = getIntent().getParcelableExtra(AddressListActivity.ExtraKey.userMarker.name());
                ArrayList<UserItem> userItems;
                // Inside a folder only that folder's items are searched; otherwise the system list
                // is searched.
                if (userMarker != null) {
                    userItems = UserMarkerManager.instance.searchUserItems(keyword,userMarker,defaultSort,getListType()==ListType.favorite,false);
                }else{
                    userItems = UserMarkerManager.instance.searchUserItems(keyword,UserMarkerManager.instance.createMarker(systemType),defaultSort,getListType()==ListType.favorite,false);
                    // Favorites also search the items of every folder
                    if (getListType()==ListType.favorite){
                        ArrayList<Marker> userMarkers = UserMarkerManager.instance.listUserMarkers();
                        if (userMarkers != null) {
                            for (Marker marker : userMarkers) {
                                // Results from each folder are appended after the system results,
                                // skipping any item the list already contains by UserItem.equals,
                                // so an item in several folders appears once.
                                ArrayList<UserItem> tempArrays = UserMarkerManager.instance.searchUserItems(keyword,marker,defaultSort,getListType()==ListType.favorite,false);
                                for(UserItem tempItem : tempArrays){
                                    if(userItems.contains(tempItem)) {
                                        continue;
                                    }
                                    userItems.add(tempItem);
                                }
                            }
                        }
                    }
                }
                // Sorted again because the folder results were appended out of order.
                AppUtils.sortUserItems(userItems, defaultSort, getListType()== ListType.favorite,systemType);
                ArrayList<UserItem> generalList = groupByOrder(userItems);
                // Replaces any earlier userItemList with the grouped search result.
                getIntent().putParcelableArrayListExtra(AddressListActivity.ExtraKey.userItemList.name(), generalList);
                // 有关键字时，移除收藏夹列表
                if (!TextUtils.isEmpty(keyword)) {
                    getIntent().removeExtra(AddressListActivity.ExtraKey.folderItemList.name());
                }
                break;
            case requestSyncEntity:
                // Shared by the four calls below, so a guid found in several system lists is
                // collected only once.
                ArrayList<String> guids = new ArrayList<>(40);
                // 遍历多个Marker
                collectUnresolvedEntities(RecentItemType.RECENT_STOP, guids);
                collectUnresolvedEntities(RecentItemType.FAVORITE, guids);
                collectUnresolvedEntities(RecentItemType.HOME, guids);
                collectUnresolvedEntities(RecentItemType.WORK, guids);

                // Nothing to resolve means no fetch and no reload.
                if (guids.size() == 0) {
                    break;
                }
                // A null result skips both storing and reloading.
                ArrayList<EntityDetail> entities = AppUtils.fetchEntityDetails(guids);

                if (entities != null) {
                    for (EntityDetail entity : entities) {
                        // Stored so that loadEntity finds these entities on later calls, and items
                        // that resolved here are no longer collected by collectUnresolvedEntities.
                        UserMarkerManager.instance.addEntityToStore(entity.entity);
                    }

                    SortOrder defaultSort1 = SortOrder.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.listOrder.name()));
                    // Reloads with the current extras so that the newly stored entities show up in
                    // the list.
                    loadUserItems(RecentItemType.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.systemMarker.name())),
                            getIntent().getParcelableExtra(AddressListActivity.ExtraKey.userMarker.name()), defaultSort1);
                }

                break;
            default:
                break;
        }
        return feedback;
    }

    /**
     * Appends to guids the correlationId of every ENTITY item in the given system list whose
     * entity is not yet in the store and which is not already listed. For example, items with ids
     * g1 (stored) and g2 (missing) add only g2, and a second list containing g2 adds nothing.
     */
    public final void collectUnresolvedEntities(RecentItemType type, ArrayList<String> guids) {
        SortOrder defaultSort = SortOrder.alphabet;
        ArrayList<UserItem> userItems = UserMarkerManager.instance.loadUserItems(UserMarkerManager.instance.createMarker(type),defaultSort,false);
        for (UserItem item : userItems) {
            Item pi = item.item;
            // 找出所有还未解析的地址
            if (pi.type == TripEntityType.ENTITY) {
                String guid = pi.correlationId;
                Entity entity = UserMarkerManager.instance.loadEntity(guid);
                if (!guids.contains(guid)) {
                    if (entity == null) {
                        guids.add(guid);
                    }
                }
            }
        }
    }


    /**
     * Grouping interim data
     * @param generalList the items to group
     * @return Grouped list elements
     */
    public final ArrayList<UserItem> groupByOrder(ArrayList<UserItem> generalList) {
        // 组合其它分类信息
        SortOrder defaultSort = SortOrder.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.listOrder.name()));
        // Recent lists and lists ordered by distance are not grouped
        if (getListType() == ListType.recent || defaultSort == SortOrder.distance) {
            // Recent lists and distance order are returned as the same list object, without
            // headers.
            return generalList;
        }

        ArrayList<UserItem> displayItems = new ArrayList<>();

        if (defaultSort == SortOrder.alphabet) {
            // An empty input comes back as the same empty list.
            if (generalList.size() <= 0) {
                return generalList;
            }

            // A TreeMap puts the groups in ascending character order of their key, for example
            // digits before A and A before B; within a group, items keep their input order. For
            // example, apple, Bank and avenue give the sequence A, apple, avenue, B, Bank.
            Map<Character, List<UserItem>> groupedMap = new TreeMap<>();
            for (UserItem item : generalList) {
                // Items with no entity are left out of the grouped result altogether.
                if (item.getEntity() == null) {
                    continue;
                }

                Entity poi = item.getEntity();
                String name = item.item.name;
                // An empty item name falls back to the entity's formatted address.
                name = TextUtils.isEmpty(name) && poi != null ? AppUtils.formatFullAddress(poi.displayAddress) : name;

                Entity home = AddressCache.instance.getHomeEntity();
                Entity work = AddressCache.instance.getWorkEntity();
                // The home and work entities, matched by entityId, are filed under the first
                // letter of their localized label instead of their own name.
                if (home != null && poi != null && home.entityId.equals(poi.entityId)) {
                    name = getString(R.string.homeAddress);
                } else if (work != null && poi != null && work.entityId.equals(poi.entityId)) {
                    name = getString(R.string.workAddress);
                }
                char firstChar = Character.toUpperCase(name.charAt(0));
                if (groupedMap.containsKey(firstChar)) {
                    groupedMap.get(firstChar).add(item);
                }  else {
                    // The header is a UserItem with identityDisabled set, the uppercased letter as
                    // its name, empty metadata and a new Entity; it is placed first in its group's
                    // list.
                    UserItem group = new UserItem();
                    group.identityDisabled = true;
                    Item groupItem = new Item();
                    groupItem.name = String.valueOf(firstChar).toUpperCase(Locale.US);
                    groupItem.metadata = "";
                    group.item = groupItem;
                    Entity groupEntity = new Entity();
                    group.entity = groupEntity;

                    List<UserItem> groupedList = new ArrayList<>();
                    groupedList.add(group);
                    groupedList.add(item);
                    groupedMap.put(firstChar, groupedList);
                }
            }

            // Each group's header and items are appended in key order.
            for (List<UserItem> items: groupedMap.values()) {
                displayItems.addAll(items);
            }
        } else if (defaultSort == SortOrder.time) {
            if (generalList.size() <= 0) {
                // An empty input returns null here, unlike the alphabetical branch.
                return null;
            }

            // A header is added each time the category differs from the previous item's category,
            // ignoring case, so the input must already be ordered by time; otherwise one category
            // can get several headers.
            String currentGroup = null;
            for (UserItem item : generalList) {
                if (item.getEntity() == null) {
                    continue;
                }

                Calendar adTime = Calendar.getInstance();
                // The timestamp is taken from the FAVORITE or RECENT_STOP system marker of the
                // item, depending on the list type.
                adTime.setTimeInMillis(AppUtils.getSystemMarkerTime(item, getListType() == ListType.favorite ? RecentItemType.FAVORITE : RecentItemType.RECENT_STOP));
                int day = adTime.get(Calendar.DAY_OF_YEAR);
                int week = adTime.get(Calendar.WEEK_OF_YEAR);
                int month = adTime.get(Calendar.MONTH);
                int year = adTime.get(Calendar.YEAR);

                Calendar today = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                // Yesterday is one calendar day before the current time, so its year is correct
                // when today is the first of January.
                yesterday.add(Calendar.DAY_OF_YEAR, -1);
                today.setTimeInMillis(System.currentTimeMillis());

                String timeCategory;
                // The first matching category wins: today, then yesterday, then the same week of
                // the same year, then the same month of the same year, then older. An item from
                // yesterday that falls in the current week is therefore filed under yesterday.
                if (day == today.get(Calendar.DAY_OF_YEAR) && year == today.get(Calendar.YEAR)) {
                    timeCategory = getString(R.string.addressMyPlacesDateCategoryToday);
                } else if (year == yesterday.get(Calendar.YEAR) && day == yesterday.get(Calendar.DAY_OF_YEAR)) {
                    timeCategory = getString(R.string.addressMyPlacesDateCategoryYesterday);
                } else if (week == today.get(Calendar.WEEK_OF_YEAR) && year == today.get(Calendar.YEAR)) {
                    timeCategory = getString(R.string.addressMyPlacesDateCategoryThisWeek);
                } else if (month == today.get(Calendar.MONTH) && year == today.get(Calendar.YEAR)) {
                    timeCategory = getString(R.string.addressMyPlacesDateCategoryThisMonth);
                } else {
                    timeCategory = getString(R.string.addressMyPlacesDateCategoryOlder);
                }

                // An empty category string adds no header, and the item joins the previous group.
                if (!TextUtils.isEmpty(timeCategory) && (currentGroup == null || !currentGroup.equalsIgnoreCase(timeCategory))) {
                    UserItem group = new UserItem();
                    group.identityDisabled = true;
                    Item groupItem = new Item();
                    groupItem.name = timeCategory;
                    groupItem.metadata = "";
                    group.item = groupItem;
                    Entity groupEntity = new Entity();
                    group.entity = groupEntity;
                    displayItems.add(displayItems.size(), group);

                    currentGroup = timeCategory;
                }

                displayItems.add(item);
            }
        }

        return displayItems;
    }

    /**
     * Loads the items of a folder or of the favorite or recent list, groups them and stores them in the intent.
     *@param systemType Favorites & recent types
     *@param folder the folder to load, or null
     *@param defaultSort the list order
     */
    public final void loadUserItems(RecentItemType systemType, Marker folder, SortOrder defaultSort) {
        ArrayList<UserItem> userItems;
        // A folder is loaded on its own, with no folder rows, and its items that have no SYSTEM
        // marker are dropped.
        if (folder != null) {
            userItems = UserMarkerManager.instance.loadUserItems(folder,defaultSort,getListType()==ListType.favorite);

            // The iterator's own remove is used because the list is changed while it is being
            // walked.
            Iterator<UserItem> iterator = userItems.iterator();
            while (iterator.hasNext()) {
                ArrayList<ItemMarker> systemMarkers = iterator.next().item.getMarkers(OwnerType.SYSTEM);
                //将没有SystemMarker的item去除
                if (systemMarkers == null || systemMarkers.size() == 0) {
                    iterator.remove();
                }
            }
        } else {
            // Without a folder, the system list of systemType is loaded instead.
            userItems = UserMarkerManager.instance.loadUserItems(UserMarkerManager.instance.createMarker(systemType),defaultSort,getListType()==ListType.favorite);
            // 收藏载入时，还需要载入folder两维，recent只有一维
            if (getListType() == ListType.favorite) {
                // A null folder list skips all folder handling, so items are not filtered and
                // folderItemList is not written.
                ArrayList<Marker> folders = UserMarkerManager.instance.listUserMarkers();
                if (folders != null) {
                    // One entry for each folder, keyed by markerId, with its count starting at 0.
                    HashMap<String, FolderUserItem> folderCounger = new HashMap<>(folders.size());
                    for (Marker f : folders) {
                        FolderUserItem userItem = new FolderUserItem();
                        userItem.marker = f;
                        userItem.itemCount = 0;
                        folderCounger.put(f.markerId, userItem);
                    }

                    //Here, it is necessary to traverse the array copy, because items are removed from userItems
                    for (UserItem item : new ArrayList<>(userItems)) {
                        ArrayList<ItemMarker> userMarkers = item.item.getMarkers(OwnerType.USER);
                        if (userMarkers.size() <= 0) {
                            continue;
                        }
                        // An item with at least one user marker that is not removed is taken out
                        // of the top-level list, even when that marker matches no known folder;
                        // each such marker adds 1 to its folder's count. For example, an item in
                        // folders F1 and F2 adds 1 to both and is then removed.
                        boolean toRemove = false;
                        for (ItemMarker userMarker : userMarkers) {
                            if (userMarker.removed) {
                                continue;
                            }
                            FolderUserItem tmp =  folderCounger.get(userMarker.markerId);
                            if (tmp != null) {
                                tmp.itemCount += 1;
                                folderCounger.put(userMarker.markerId, tmp);
                            }
                            toRemove = true;
                        }
                        if (toRemove) {
                            userItems.remove(item);
                        }
                    }

                    // Folders are stored sorted by label, including folders with a count of 0.
                    ArrayList<FolderUserItem> displayFolders = new ArrayList<>(folderCounger.values());
                    Collections.sort(displayFolders, new FolderItemComparator());
                    getIntent().putParcelableArrayListExtra(AddressListActivity.ExtraKey.folderItemList.name(), displayFolders);
                }
            }
        }

        // If grouping throws, the exception is printed and the previous userItemList extra stays
        // in place.
        try {
            ArrayList<UserItem> generalList = groupByOrder(userItems);
            getIntent().putParcelableArrayListExtra(AddressListActivity.ExtraKey.userItemList.name(), generalList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AddressListActivity.ListType getListType() {
        // Throws if the type extra is missing or does not hold a ListType name.
        return AddressListActivity.ListType.valueOf(getIntent().getStringExtra(AddressListActivity.ExtraKey.type.name()));
    }
}
