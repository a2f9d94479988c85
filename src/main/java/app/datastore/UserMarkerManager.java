/*
 * Keeps a user's marked entities (favourites, recent stops, home, work and user-named markers) on
 * a cloud user service, and keeps a local key-value copy of each marked entity's data. Nearly
 * every method builds a request stamped with a service context, the signature token, the
 * application id and the session secure token, sends it through the cloud service, and on failure
 * logs and returns null, false or whatever list it has built so far. Listings are cached per
 * marker id in itemCache, and each mark attempt or successful unmark drops that marker's entry so
 * the next search reloads it. An entity's notes travel as a JSON array in the metadata of its
 * RECENT_STOP item and are passed along whenever the entity is marked again. syncEntities gathers
 * entity ids from the four system markers, and refreshEntities re-fetches their details, moving
 * every item to a replacement id when the service reports one.
 */
package app.datastore;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.events.ServiceEventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.data.vo.logevent.EntityRefreshLogEvent;
import com.fenvovel.scout.module.common.Note;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntityDetail;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailRequest;
import com.fenvovel.user.vo.Item;
import com.fenvovel.user.vo.ItemMarker;
import com.fenvovel.user.vo.ListItemsRequest;
import com.fenvovel.user.vo.ListItemsResponse;
import com.fenvovel.user.vo.ListMarkersRequest;
import com.fenvovel.user.vo.MarkRequest;
import com.fenvovel.user.vo.MarkResponse;
import com.fenvovel.user.vo.Marker;
import com.fenvovel.user.vo.SaveMarkerRequest;
import com.fenvovel.user.vo.SyncRequest;
import com.fenvovel.user.vo.SyncResponse;
import com.fenvovel.user.vo.UnmarkRequest;
import com.fenvovel.scout.data.sort.StringComparator;

import app.util.AppUtils;
import app.log.Level;
import app.log.Module;
import app.log.Category;
import app.model.type.RecentItemType;
import app.model.type.OwnerType;
import app.model.type.TripEntityType;
import app.model.type.ContentScope;
import app.model.type.ResponseCode;
import app.config2.ApplicationIdConfig;
import app.context.ContextFactory;
import app.dialog.request.SignInFeedback;
import app.entity.model.EntityType;
import app.cache.db.CloudUserService;
import app.cache.db.UserService;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import storage.KeyValueStore;
import storage.PersistentSortedMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a singleton through instance; its typed getters and setters from TypedPreferenceStore
 * (getLong, setLong) read and write the sorted store returned by getStore, which is why
 * saveLastUpdateTime saves that store after setting a value.
 */
public class UserMarkerManager extends TypedPreferenceStore {

    /**
     * Key names: lastUpdateTime is kept in the preference store from getStore, while
     * oneboxKeywords is the single key read from the separate onebox keyword store.
     */
    public enum StoreKey {
        lastUpdateTime,
        oneboxKeywords
    }

    public static boolean initialized;
    public static UserMarkerManager instance = new UserMarkerManager();
    public static boolean notesRecorded = false;
    public static boolean refreshing = false;
    /**
     * Set when favourites or markers change, so screens that list them reload.
     */
    public static boolean dataChanged = false;
    /**
     * Set around a favourite change, so the next load re-reads the store.
     */
    public static boolean forceRefresh = false;
    /**
     * Local marker ids still waiting for their cloud copy.
     */
    public java.util.Set<String> pendingMarkerIds = new java.util.HashSet<>();

    /**
     * Minimum gap between two NOTES_ON_CARD analytics events in saveNotes: 24 × 60 × 60 × 1000 =
     * 86400000. A note saved 23 hours after the last recorded event logs nothing; one saved 25
     * hours after logs again and restarts the interval.
     */
    public static long notesRecordInterval = 86400000; // 24 hr in ms. interval


    /**
     * Maps a marker id to the list last built by loadUserItems. The list is put in before the
     * cloud call, so a failed load leaves an empty list cached, and searchUserItems will not retry
     * until a mark or unmark under that marker removes the entry.
     */
    public Hashtable<String, ArrayList<UserItem>> itemCache = new Hashtable<>();

    /**
     * Builds a new SYSTEM marker whose id and label are both the constant's name, so RECENT_STOP
     * gives markerId "RECENT_STOP"; loadUserItems depends on this when it turns a SYSTEM marker id
     * back into a RecentItemType with valueOf.
     */
    public final Marker createMarker(RecentItemType type) {
        Marker recentStopMarker = new Marker();
        recentStopMarker.markerId = type.name();
        recentStopMarker.label = type.name();
        recentStopMarker.type = OwnerType.SYSTEM;
        return recentStopMarker;
    }

    /**
     * Returns the metadata of the first RECENT_STOP item listed for the entity, which is where
     * saveNotes keeps the notes JSON. A null entity, an empty listing or a failed lookup all give
     * "", and callers pass the result on as the noteString so re-marking an entity keeps its
     * notes.
     */
    public String getRecentStopData(Entity entity) {
        ArrayList<Item> itemList = getItemsForMarker(entity, createMarker(RecentItemType.RECENT_STOP));
        if(itemList != null && !itemList.isEmpty() && itemList.get(0) != null) {
            return itemList.get(0).metadata;
        }
        return "";
    }

    // Reads the notes kept as JSON in the metadata of the entity's recent stop item.
    public ArrayList<Note> getNotes(Entity entity) {
        // Returns an empty list when the entity has no recent stop item or its metadata is empty,
        // but null when the metadata is not a valid JSON array, so callers must handle both.
        ArrayList<Note> notes = new ArrayList<>();
        try {
            ArrayList<Item> items = getItemsForMarker(entity, createMarker(RecentItemType.RECENT_STOP));
            if (items != null && !items.isEmpty()) {
                String metaData = items.get(0).metadata;

                if (metaData != null && !metaData.isEmpty()) {
                    // The JSONArray constructor throws JSONException for text that is not an
                    // array; the catch below then returns null instead of a partial list.
                    JSONArray metaNotesArray = new JSONArray(metaData);

                    if (metaNotesArray.length() > 0) {
                        for (int i = 0; i < metaNotesArray.length(); i++) {
                            Note note = new Note();

                            // getJSONObject throws when an element is not an object, which
                            // discards every note read so far rather than skipping that one
                            // element.
                            JSONObject jsonObject = metaNotesArray.getJSONObject(i);
                            if (jsonObject != null) {
                                // These keys are the stored format; saveNotes writes each note
                                // through Note.toJsonPacket, so the two must stay in agreement. A
                                // missing key reads as "" for the text and 0 for the colour.
                                note.text = jsonObject.optString("noteStr");
                                note.color = jsonObject.optInt("color");
                            }

                            notes.add(note);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return notes;
    }

    public PersistentSortedMap<String, LinkedHashSet<String>> getOneboxKeywordStore() {
        PersistentSortedMap<String, LinkedHashSet<String>> ret;
        // Store lookup happens under the StoreManager.INSTANCE lock, the same lock the other store
        // getters in this class take.
        synchronized (StoreManager.INSTANCE) {
            ret = StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.oneboxKeywords, new StringComparator());
        }
        return ret;
    }

    public LinkedHashSet<String> getOneboxKeywords() {
        // Reads the single keyword set stored under the oneboxKeywords key name.
        return getOneboxKeywordStore().lookup(StoreKey.oneboxKeywords.name());
    }

    /**
     * Creates the entity store on first use and registers it in StoreManager.storeMap; the check
     * and the put run under the StoreManager.INSTANCE lock so concurrent first callers end up
     * sharing one instance. Entries are keyed "ENTITY~" plus the entity id and hold the entity's
     * JSON.
     */
    public final KeyValueStore getUserEntityStore() {
        KeyValueStore ret;
        synchronized (StoreManager.INSTANCE) {
            if (!StoreManager.storeMap.containsKey(StoreManager.StoreId.userEntityStore)) {
                ret = new KeyValueStore(DatabaseHelper.DatabaseHolder.INSTANCE, StoreManager.StoreId.userEntityStore.name());
                StoreManager.storeMap.put(StoreManager.StoreId.userEntityStore, ret);
            } else {
                ret = (KeyValueStore) StoreManager.storeMap.get(StoreManager.StoreId.userEntityStore);
            }
        }
        return ret;
    }

    /**
     * Returns the marker id of the last non-removed USER marker in the item's list, or null when
     * there is none. For markers [a removed, b, c] the result is "c", since later matches
     * overwrite earlier ones.
     */
    public String getUserMarkerName(Item item) {
        ArrayList<ItemMarker> markers = item.getMarkers(OwnerType.USER);
        String nonRemovedMarkerId = null;
        for (ItemMarker one : markers) {
            if (!one.removed) {
                nonRemovedMarkerId = one.markerId;
            }
        }
        return nonRemovedMarkerId;
    }

    /**
     * Lists the user's own markers from the cloud. Any failure returns null rather than an empty
     * list, so callers such as removeUserMarkers must check for it.
     */
    public ArrayList<Marker> listUserMarkers() {
        ListMarkersRequest request = new ListMarkersRequest();
        request.context = ContextFactory.instance.buildServiceContext("getUserMarks");
        request.applicationSignature = ContextFactory.instance.buildSignatureToken();
        request.applicationId = ApplicationIdConfig.instance.appId;
        request.secureToken = SessionStore.instance.getSecureToken();
        request.markerType = OwnerType.USER;

        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        try {
            return ((CloudUserService) service).listMarkers(request).markers;
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "Select userMarks failed", t);
            return null;
        }

    }

    /**
     * True only when the cloud lookup returns at least one item under the system marker; a null
     * entity or a failed request both count as false.
     */
    public boolean hasMarker(Entity entity, RecentItemType type) {
        ArrayList<Item> itemList = getItemsForMarker(entity, createMarker(type));
        return itemList != null && !itemList.isEmpty();
    }

    /**
     * Fetches every ENTITY item under the marker, keeps those whose marker entry is not removed,
     * wraps each in a UserItem and sorts the result. The returned list is the same object stored
     * in itemCache, so sorting or editing it also changes the cached copy.
     */
    public ArrayList<UserItem> loadUserItems(Marker marker, UserItem.SortOrder sortOrder, boolean ascended) {
        ArrayList<UserItem> itemList = new ArrayList<>();
        // Caching the list before the request means a failure still leaves an entry, which stops
        // searchUserItems from reloading on each call.
        itemCache.put(marker.markerId, itemList);
        ArrayList<Item> cloudItemList = new ArrayList<>();
        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        ListItemsRequest listItemsRequest = new ListItemsRequest();
        listItemsRequest.context = ContextFactory.instance.buildServiceContext("listUserItem");
        listItemsRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
        listItemsRequest.applicationId = ApplicationIdConfig.instance.appId;
        listItemsRequest.secureToken = SessionStore.instance.getSecureToken();
        listItemsRequest.markerId = marker.markerId;
        listItemsRequest.markerType = marker.type;
        listItemsRequest.itemType = TripEntityType.ENTITY;
        try {
            ListItemsResponse response = ((CloudUserService) service).listItems(listItemsRequest);
            cloudItemList.addAll(response.items);
            // The service listing is filtered again here because items whose marker entry is
            // flagged removed must not be shown.
            ArrayList<Item> filteredCloudItems = filterByMarker(cloudItemList, marker);
            if (filteredCloudItems != null) {
                for (Item one : filteredCloudItems) {
                    UserItem userItem = new UserItem();
                    userItem.item = one;
                    itemList.add(userItem);
                }
            }
            // A SYSTEM marker id is a RecentItemType name and picks its own sort rule; USER
            // markers sort like favourites. A SYSTEM id that is not an enum name makes valueOf
            // throw, which the catch below logs, leaving the filled list unsorted.
            if (marker.type == OwnerType.SYSTEM) {
                AppUtils.sortUserItems(itemList, sortOrder, ascended, RecentItemType.valueOf(marker.markerId));
            } else {
                AppUtils.sortUserItems(itemList, sortOrder, ascended, RecentItemType.FAVORITE);
            }
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "listUserItem failed", t);
        }

        return itemList;
    }

    public ArrayList<UserItem> loadUserItemsFor(RecentItemType type, UserItem.SortOrder sortOrder, boolean ascended) {
        // Loads a system marker's list through a freshly built SYSTEM marker, so the cache key is
        // the enum name.
        return loadUserItems(createMarker(type), sortOrder, ascended);
    }

    public void unmarkItem(UserItem item, RecentItemType markerType) {
        // Unmarks the wrapped item from the system marker of the given type.
        Marker marker = createMarker(markerType);
        removeUserItem(item.item.itemId, marker.markerId, marker.type);
    }

    /**
     * For every FAVORITE item of the entity, unmarks it from favourites and then from its active
     * user marker. Each item costs one user marker listing on top of the unmark calls.
     */
    public void removeFavorites(Entity entity) {
        ArrayList<Item> itemList = getItemsForMarker(entity, createMarker(RecentItemType.FAVORITE));
        if (itemList != null && !itemList.isEmpty()) {
            for (Item one : itemList) {
                UserMarkerManager.instance.removeMarkedItem(one, RecentItemType.FAVORITE);
                UserMarkerManager.instance.removeUserMarkers(one);
            }
        }
    }

    /**
     * Finds the item's active user marker id, then unmarks the item from each non-deleted listed
     * marker with that id. Nothing happens when the item has no active user marker; a failed
     * listing is treated as no markers.
     */
    public void removeUserMarkers(Item item) {
        String markerId = UserMarkerManager.instance.getUserMarkerName(item);
        ArrayList<Marker> markers = UserMarkerManager.instance.listUserMarkers();
        if (markers == null) {
            markers = new ArrayList<Marker>();
        }
        if (markerId != null) {
            for (Marker marker : markers) {
                if (!marker.deleted) {
                    if (marker.markerId.equals(markerId)) {
                        UserMarkerManager.instance.removeUserItem(item.itemId, marker.markerId, marker.type);
                    }
                }
            }
        }
    }

    public void removeMarkedItem(Item item, RecentItemType markerType) {
        // Unmarks an item from the system marker of the given type, keyed by its item id.
        Marker marker = createMarker(markerType);
        removeUserItem(item.itemId, marker.markerId, marker.type);
    }

    /**
     * Sends an unmark request in which the marker id travels in itemKey and the owner type in
     * itemOwnerType. The marker's cached listing is dropped only after the call returns without
     * throwing; on failure the old cache stays.
     */
    public void removeUserItem(String itemId, String markerId, OwnerType markType) {
        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        UnmarkRequest unmarkRequest = new UnmarkRequest();
        unmarkRequest.context = ContextFactory.instance.buildServiceContext("removeUserItem");
        unmarkRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
        unmarkRequest.applicationId = ApplicationIdConfig.instance.appId;
        unmarkRequest.secureToken = SessionStore.instance.getSecureToken();
        unmarkRequest.itemId = itemId;
        unmarkRequest.itemKey = markerId;
        unmarkRequest.itemOwnerType = markType;
        try {
            ((CloudUserService) service).unmarkItem(unmarkRequest);
            itemCache.remove(markerId);
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "removeUserItem failed", t);
        }
    }

    /**
     * Creates a USER marker with only its label set and returns the marker as saved by the
     * service, presumably with its id filled in; any failure returns null.
     */
    public Marker saveUserMarker(String markerName) {
        SaveMarkerRequest request = new SaveMarkerRequest();
        request.context = ContextFactory.instance.buildServiceContext("saveUserMark");
        request.applicationSignature = ContextFactory.instance.buildSignatureToken();
        request.applicationId = ApplicationIdConfig.instance.appId;
        request.secureToken = SessionStore.instance.getSecureToken();
        Marker marker = new Marker();
        marker.label = markerName;
        marker.type = OwnerType.USER;
        request.marker = marker;
        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        try {
            return ((CloudUserService) service).saveMarker(request).savedMarker;
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "Save User Marker failed", t);
            return null;
        }

    }

    /**
     * Searches the cached listing for a marker, loading it first if no entry exists. An item
     * matches on its own name, then on its entity's title, then, only when isTravelData is false,
     * on the entity's formatted address.
     */
    public ArrayList<UserItem> searchUserItems(String searchText, Marker userMarker, UserItem.SortOrder sortOrder, boolean ascended, boolean isTravelData) {
        if (searchText == null) {
            searchText = "";
        }
        // Lower-casing with Locale.US keeps the result independent of the device language, where
        // for example Turkish rules would change how "I" folds.
        searchText = searchText.toLowerCase(Locale.US);

        // When an entry already exists the sort order and direction passed here are ignored; the
        // list keeps the order from the load that created it.
        if (!itemCache.containsKey(userMarker.markerId)) {
            loadUserItems(userMarker, sortOrder, ascended);
        }

        ArrayList<UserItem> cachedList = itemCache.get(userMarker.markerId);
        ArrayList<UserItem> filteredList = new ArrayList<>();
        if (cachedList != null && cachedList.size() > 0) {
            for (UserItem one : cachedList) {
                if (matchesSearch(one.item.name, searchText)) {
                    filteredList.add(one);
                } else {
                    Entity entity = one.getEntity();
                    if (entity != null && entity.name != null && matchesSearch(AppUtils.getEntityTitle(entity), searchText)) {
                        filteredList.add(one);
                    } else if (!isTravelData) {
                        if (entity != null && entity.displayAddress != null
                                && entity.displayAddress.formattedAddress != null
                                && matchesSearch(entity.displayAddress.formattedAddress, searchText)) {
                            filteredList.add(one);
                        }
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * Word-prefix match. For name "North Park, Main St": keyword "north" matches at the start,
     * "main" matches through " main", ",main" would match a name without the space, but "ark" does
     * not match. An empty or null keyword matches everything, even a null name.
     */
    public final boolean matchesSearch(String name, String keyword) {
        if (keyword == null || keyword.length() == 0) {
            return true;
        }
        if (name == null || name.length() <= 0) {
            return false;
        }
        name = name.toLowerCase(Locale.US);
        keyword = keyword.toLowerCase(Locale.US);
        return name.startsWith(keyword) || name.contains(" " + keyword) || name.contains("," +  keyword);
    }

    /**
     * Updates latest update time into storage
     */
    public void saveLastUpdateTime(long time) {
        // setLong only changes the in-memory preference values; the save on the next line is what
        // persists them.
        setLong(StoreKey.lastUpdateTime.name(), time);
        getStore().save();

    }

    /**
     * Saves the notes of an entity as the metadata of its recent stop item.
     *
     * @param entity Entity to be associated with the item
     * @param notes notes to save
     */

    public void saveNotes(Entity entity, ArrayList<Note> notes) {
        // Writes notes as the metadata of the entity's RECENT_STOP item. An empty list writes ""
        // and so clears the stored notes; a null entity or null list writes nothing.
        try {
            if (entity != null && notes != null) {
                String jsonString = "";

                if (notes.size() > 0) {
                    JSONArray jsonArray = new JSONArray();

                    for (Note note : notes) {
                        JSONObject jsonObj = note.toJsonPacket();
                        jsonArray.put(jsonObj);
                    }
                    jsonString = jsonArray.toString();

                    // The analytics event fires the first time notes are saved and afterwards at
                    // most once per notesRecordInterval. Both session values are updated before
                    // logging, so a failing log call still starts a new interval.
                    if (!SessionStore.instance.readBoolean(SessionStore.SessionKey.k_isNotesRecorded.name()) ||
                            (System.currentTimeMillis() - SessionStore.instance.readLong(SessionStore.SessionKey.k_lastNotesRecordTime.name()) > notesRecordInterval)) {
                        SessionStore.instance.putBoolean(SessionStore.SessionKey.k_isNotesRecorded.name(), true);
                        SessionStore.instance.putLong(SessionStore.SessionKey.k_lastNotesRecordTime.name(), System.currentTimeMillis());

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isUsedNotes", true);
                        FirebaseAnalytics mFireabseTracker = FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application);
                        mFireabseTracker.logEvent("NOTES_ON_CARD", bundle);
                    }
                }
                // Passing a null item id lets addUserItem reuse the entity's existing item id, and
                // the "" name makes it fall back to the entity's name.
                UserMarkerManager.instance.addUserItem(entity, null, "", UserMarkerManager.instance.createMarker(RecentItemType.RECENT_STOP), jsonString);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the service to sync items changed since the stored lastUpdateTime. On an OK status it
     * stores the returned syncTimestamp as the new starting point; otherwise it copies the status
     * into signInFeedback, which must then be non-null. Only UserException is caught here; other
     * exceptions reach the caller.
     */
    public synchronized boolean syncUserItems(SignInFeedback signInFeedback) {
        SyncRequest syncRequest = new SyncRequest();
        syncRequest.context = ContextFactory.instance.buildServiceContext("syncRequestAction");
        syncRequest.applicationId = ApplicationIdConfig.instance.appId;
        syncRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
        syncRequest.secureToken = SessionStore.instance.getSecureToken();
        syncRequest.latestSyncTimestamp = UserMarkerManager.instance.getLong(UserMarkerManager.StoreKey.lastUpdateTime.name());
        syncRequest.type = ContentScope.ITEMS;
        try {
            UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
            SyncResponse response = ((CloudUserService) service).sync(syncRequest);
            if (response.status.status == ResponseCode.OK.value()) {
                UserMarkerManager.instance.saveLastUpdateTime(response.syncTimestamp);
                return true;
            } else {
                signInFeedback.category = SignInFeedback.ServiceGroup.user;
                signInFeedback.status = response.status;
                return false;
            }
        } catch (UserException e) {
            AppUtils.logErrorEventWithCause(Level.warn, this.getClass(), "buildSyncRequest", e);
            return false;
        }
    }

    /**
     * Backs the inherited typed preference methods with the sorted userItemStore, looked up under
     * the StoreManager.INSTANCE lock.
     */
    @Override
    public PersistentSortedMap<String, byte[]> getStore() {
        PersistentSortedMap<String, byte[]> ret;
        synchronized (StoreManager.INSTANCE) {
            ret = StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.userItemStore, new StringComparator());
        }
        return ret;
    }


    /**
     * Appends the correlation ids of all ENTITY items under the system marker, skipping ids
     * already in idList, so calling it once per marker type builds one list without duplicates.
     * Loading also replaces that marker's cache entry.
     */
    public final void collectEntityIds(RecentItemType type, ArrayList<String> idList) {
        ArrayList<UserItem> itemList = UserMarkerManager.instance.loadUserItemsFor(type, UserItem.SortOrder.alphabet, false);
        for (UserItem one : itemList) {
            String entityId = null;
            if (one.item.type == TripEntityType.ENTITY) {
                entityId = one.item.correlationId;
                if (!idList.contains(entityId)) {
                    idList.add(entityId);
                }
            }
        }
    }

    /**
     * Add entity to local storage
     */
    public void addEntityToStore(Entity entity) {
        // Stores the entity's JSON under "ENTITY~" plus its id, encoded with the platform default
        // charset; loadEntity decodes with the same default and the same key.
        KeyValueStore store = getUserEntityStore();
        try {
            store.writeBytes(TripEntityType.ENTITY.name() + "~" + entity.entityId, entity.toJsonPacket().toString().getBytes());
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "addUserItem failed", t);
        }
    }

    public Item addItem(Entity entity, RecentItemType type) {
        // Marks the entity with a null item id, so addUserItem reuses any existing item id for it.
        return addItemTo(entity, null, type);
    }

    /**
     * The prompt message becomes the item's name, and the entity's current recent stop metadata is
     * carried over as its notes.
     */
    public Item addItemWithNote(Entity entity, RecentItemType type, String promptMessage) {
        String noteString = getRecentStopData(entity);
        return addUserItem(entity, null, promptMessage, createMarker(type), noteString);
    }

    /**
     * An explicit item id is used as given; a null one lets addUserItem reuse the entity's
     * existing item id.
     */
    public Item addItemTo(Entity entity, String itemId, RecentItemType type) {

        return addUserItem(entity, itemId,  null, createMarker(type), getRecentStopData(entity));
    }

    /**
     * Builds an item for the entity under one marker and sends it with a mark request, returning
     * the item from the service response or null on failure. The marker's cached listing is
     * dropped in every case.
     */
    public Item addUserItem(Entity entity, String itemId, String itemName, Marker marker, String noteString) {
        UserItem userItem = new UserItem();
        userItem.entity = entity;
        Item item = new Item();
        // With no item id given, the search below takes the first item found under FAVORITE, then
        // RECENT_STOP, then HOME, then WORK, so the request carries the id of an item the entity
        // already has. If none is found, the id is left unset.
        if (itemId != null) {
            item.itemId = itemId;
        } else {
            Item firstItem = null;
            ArrayList<Item> itemList = getItemsForMarker(entity, UserMarkerManager.instance.createMarker(RecentItemType.FAVORITE));
            if (itemList != null && itemList.size() > 0) {
                firstItem = itemList.get(0);
            } else {
                itemList = getItemsForMarker(entity, UserMarkerManager.instance.createMarker(RecentItemType.RECENT_STOP));
                if (itemList != null && itemList.size() > 0) {
                    firstItem = itemList.get(0);
                } else {
                    itemList = getItemsForMarker(entity, UserMarkerManager.instance.createMarker(RecentItemType.HOME));
                    if (itemList != null && itemList.size() > 0) {
                        firstItem = itemList.get(0);
                    } else {
                        itemList = getItemsForMarker(entity, UserMarkerManager.instance.createMarker(RecentItemType.WORK));
                        if (itemList != null && itemList.size() > 0) {
                            firstItem = itemList.get(0);
                        }
                    }
                }
            }
            if (firstItem != null) {
                item.itemId = firstItem.itemId;
            }
        }

        // The item's correlation id is the entity id; the item listing, filtering and
        // collectEntityIds all look items up by this value.
        item.correlationId = userItem.getEntity().entityId;
        // Name fallback order: the given name, then the entity's name, then "". For a null or ""
        // itemName with entity name "Central" the item is named "Central".
        if (TextUtils.isEmpty(item.name)) {
            if (TextUtils.isEmpty(itemName)) {
                itemName = userItem.getEntity().name;
            }
            if (itemName == null) {
                itemName = "";
            }
            item.name = itemName;
        }
        item.type = TripEntityType.ENTITY;
        item.modifiedUtcTimestamp = System.currentTimeMillis();
        // Metadata is overwritten by noteString on every mark, so a caller passing "" or null
        // replaces any notes stored on that item.
        item.metadata = noteString;
        // Only the one marker passed in is attached to the new item object.
        item.addMarker(marker);
        userItem.item = item;
        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        MarkRequest markRequest = new MarkRequest();
        markRequest.context = ContextFactory.instance.buildServiceContext("addUserItem");
        markRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
        markRequest.applicationId = ApplicationIdConfig.instance.appId;
        markRequest.secureToken = SessionStore.instance.getSecureToken();
        markRequest.markerType = marker.type;
        markRequest.markerId = marker.markerId;
        markRequest.item = item;

        try {
            MarkResponse response = ((CloudUserService) service).markItem(markRequest);
            // The local entity copy is written only after markItem returns without throwing.
            addEntityToStore(entity);
            // sync entities of event type immediately
            if(entity.entityType == EntityType.Event) {
                // Event entities are refreshed right away on a background task; syncAll is false
                // there, so no dataset switch event is logged.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        UserMarkerManager.instance.refreshEntities(Arrays.asList(entity.entityId),false);
                        return null;
                    }
                }.execute();
            }
            // Returns the item as the service sent it back, not the request object built above.
            return response.item;
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, this.getClass(), "addUserItem failed", t);
            return null;
        } finally {
            // Runs on success and on failure, so the next search under this marker always reloads
            // from the cloud.
            itemCache.remove(marker.markerId);
        }
    }

    /**
     * Collects entity ids from the RECENT_STOP, FAVORITE, HOME and WORK listings and refreshes
     * their details. It returns true straight away when no ids are found. With syncAll false, only
     * ids that have no local copy in the entity store are fetched.
     */
    public final synchronized boolean syncEntities(boolean syncAll) {
        EntityDetailRequest entityDetailRequest = new EntityDetailRequest();
        entityDetailRequest.context = ContextFactory.instance.buildServiceContext("syncEntity");
        ArrayList<String> entityIds = new ArrayList<String>(40);
        collectEntityIds(RecentItemType.RECENT_STOP, entityIds);
        collectEntityIds(RecentItemType.FAVORITE, entityIds);
        collectEntityIds(RecentItemType.HOME, entityIds);
        collectEntityIds(RecentItemType.WORK, entityIds);

        if (entityIds.size() == 0) { // no entities found, no need to update
            return true;
        }

        if (!syncAll) {
            ArrayList<String> missingEntityIds = new ArrayList<String>();
            for (String id : entityIds) {
                Entity one = loadEntity(id);
                if (one == null) {
                    missingEntityIds.add(id);
                }
            }
            entityIds = missingEntityIds;
        }

        return refreshEntities(entityIds, syncAll);
    }

    /**
     * Fetches details for the ids in batches. Entities whose details name a replacement id have
     * all their items re-marked under that id; the rest are written to the local entity store.
     * With syncAll true a summary trace event is logged. Returns false only when no details come
     * back.
     */
    public final boolean refreshEntities(List<String> entityIds, boolean syncAll) {

        String home = "";
        String work = "";
        // Only the batched fetch is timed; the re-marking below is not counted in the timecost
        // that is logged.
        Long updateStartTime = System.currentTimeMillis();
        ArrayList<EntityDetail> detailsList = AppUtils.fetchEntityDetailsBatched(entityIds);
        Long updateTimeCost = System.currentTimeMillis() - updateStartTime;

        if (detailsList != null && detailsList.size() > 0) {
            // Details are keyed by entity id, so duplicates collapse and successNum counts
            // distinct returned entities.
            Map<String, EntityDetail> entityMapping = new HashMap<String, EntityDetail>();
            Map<String, HashMap<RecentItemType, ArrayList<UserItem>>> userData = new HashMap<String, HashMap<RecentItemType, ArrayList<UserItem>>>();
            for (EntityDetail one : detailsList) {
                entityMapping.put(one.entity.entityId, one);
            }
            int successNum = entityMapping.size();
            Set keySet = entityMapping.keySet();
            for (Object onekey : keySet) {
                String oldEntityId = (String) onekey;
                EntityDetail entityDetail = entityMapping.get(onekey);
                // A non-blank newEntityId marks an entity whose id has been replaced; blank or
                // null means the entity keeps its id.
                if (entityDetail.entity.newEntityId != null && entityDetail.entity.newEntityId.trim().length() > 0) {
                    // The entity-to-type-to-items index is built only once, the first time a
                    // renamed entity is met, and reused for the rest of the loop. The HOME and
                    // WORK listings also set "NA" when empty.
                    if (userData.size() == 0) {
                        ArrayList<UserItem> itemList = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.WORK, UserItem.SortOrder.time, false);
                        if (itemList.size() == 0) {
                            work = "NA";
                        } else {
                            for (UserItem oneUserItem : itemList) {
                                HashMap<RecentItemType, ArrayList<UserItem>> data = null;
                                String keyEntity = null;
                                // An item is keyed by its entity's id when the UserItem has an
                                // entity, otherwise by the item's correlation id.
                                if (oneUserItem.getEntity() == null) {
                                    keyEntity = oneUserItem.item.correlationId;
                                } else {
                                    keyEntity = oneUserItem.getEntity().entityId;
                                }
                                // For an entity already indexed, the other types' lists are copied
                                // into a fresh map and this item is appended to the existing WORK
                                // list or a new one; the effect is the same as adding to the map
                                // in place.
                                if (userData.containsKey(keyEntity)) {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    if (userData.get(keyEntity).get(RecentItemType.HOME) != null) {
                                        data.put(RecentItemType.HOME, userData.get(keyEntity).get(RecentItemType.HOME));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.FAVORITE) != null) {
                                        data.put(RecentItemType.FAVORITE, userData.get(keyEntity).get(RecentItemType.FAVORITE));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.RECENT_STOP) != null) {
                                        data.put(RecentItemType.RECENT_STOP, userData.get(keyEntity).get(RecentItemType.RECENT_STOP));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.WORK) != null) {
                                        ArrayList<UserItem> userItemList = userData.get(keyEntity).get(RecentItemType.WORK);
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.WORK, userItemList);
                                    } else {
                                        ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.WORK, userItemList);
                                    }
                                    userData.put(keyEntity, data);
                                } else {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                    userItemList.add(oneUserItem);
                                    data.put(RecentItemType.WORK, userItemList);
                                    userData.put(keyEntity, data);
                                }
                            }
                        }
                        // Same indexing for HOME items; an empty HOME listing sets home to "NA".
                        itemList = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.HOME, UserItem.SortOrder.time, false);
                        if (itemList.size() == 0) {
                            home = "NA";
                        } else {
                            for (UserItem oneUserItem : itemList) {
                                HashMap<RecentItemType, ArrayList<UserItem>> data = null;
                                String keyEntity = null;
                                if (oneUserItem.getEntity() == null) {
                                    keyEntity = oneUserItem.item.correlationId;
                                } else {
                                    keyEntity = oneUserItem.getEntity().entityId;
                                }
                                if (userData.containsKey(keyEntity)) {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    if (userData.get(keyEntity).get(RecentItemType.WORK) != null) {
                                        data.put(RecentItemType.WORK, userData.get(keyEntity).get(RecentItemType.WORK));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.FAVORITE) != null) {
                                        data.put(RecentItemType.FAVORITE, userData.get(keyEntity).get(RecentItemType.FAVORITE));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.RECENT_STOP) != null) {
                                        data.put(RecentItemType.RECENT_STOP, userData.get(keyEntity).get(RecentItemType.RECENT_STOP));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.HOME) != null) {
                                        ArrayList<UserItem> userItemList = userData.get(keyEntity).get(RecentItemType.HOME);
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.HOME, userItemList);
                                    } else {
                                        ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.HOME, userItemList);
                                    }
                                    userData.put(keyEntity, data);
                                } else {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                    userItemList.add(oneUserItem);
                                    data.put(RecentItemType.HOME, userItemList);
                                    userData.put(keyEntity, data);
                                }
                            }
                        }
                        // Same indexing for FAVORITE items, with no status string recorded for
                        // favourites.
                        itemList = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.FAVORITE, UserItem.SortOrder.time, false);
                        if (itemList.size() > 0) {
                            for (UserItem oneUserItem : itemList) {
                                HashMap<RecentItemType, ArrayList<UserItem>> data = null;
                                String keyEntity = null;
                                if (oneUserItem.getEntity() == null) {
                                    keyEntity = oneUserItem.item.correlationId;
                                } else {
                                    keyEntity = oneUserItem.getEntity().entityId;
                                }
                                if (userData.containsKey(keyEntity)) {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    if (userData.get(keyEntity).get(RecentItemType.WORK) != null) {
                                        data.put(RecentItemType.WORK, userData.get(keyEntity).get(RecentItemType.WORK));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.HOME) != null) {
                                        data.put(RecentItemType.HOME, userData.get(keyEntity).get(RecentItemType.HOME));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.RECENT_STOP) != null) {
                                        data.put(RecentItemType.RECENT_STOP, userData.get(keyEntity).get(RecentItemType.RECENT_STOP));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.FAVORITE) != null) {
                                        ArrayList<UserItem> userItemList = userData.get(keyEntity).get(RecentItemType.FAVORITE);
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.FAVORITE, userItemList);
                                    } else {
                                        ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.FAVORITE, userItemList);
                                    }
                                    userData.put(keyEntity, data);
                                } else {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                    userItemList.add(oneUserItem);
                                    data.put(RecentItemType.FAVORITE, userItemList);
                                    userData.put(keyEntity, data);
                                }
                            }
                        }
                        // Same indexing for RECENT_STOP items, the last of the four types.
                        itemList = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.RECENT_STOP, UserItem.SortOrder.time, false);
                        if (itemList.size() > 0) {
                            for (UserItem oneUserItem : itemList) {
                                HashMap<RecentItemType, ArrayList<UserItem>> data = null;
                                String keyEntity = null;
                                if (oneUserItem.getEntity() == null) {
                                    keyEntity = oneUserItem.item.correlationId;
                                } else {
                                    keyEntity = oneUserItem.getEntity().entityId;
                                }
                                if (userData.containsKey(keyEntity)) {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    if (userData.get(keyEntity).get(RecentItemType.WORK) != null) {
                                        data.put(RecentItemType.WORK, userData.get(keyEntity).get(RecentItemType.WORK));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.HOME) != null) {
                                        data.put(RecentItemType.HOME, userData.get(keyEntity).get(RecentItemType.HOME));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.FAVORITE) != null) {
                                        data.put(RecentItemType.FAVORITE, userData.get(keyEntity).get(RecentItemType.FAVORITE));
                                    }
                                    if (userData.get(keyEntity).get(RecentItemType.RECENT_STOP) != null) {
                                        ArrayList<UserItem> userItemList = userData.get(keyEntity).get(RecentItemType.RECENT_STOP);
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.RECENT_STOP, userItemList);
                                    } else {
                                        ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                        userItemList.add(oneUserItem);
                                        data.put(RecentItemType.RECENT_STOP, userItemList);
                                    }
                                    userData.put(keyEntity, data);
                                } else {
                                    data = new HashMap<RecentItemType, ArrayList<UserItem>>();
                                    ArrayList<UserItem> userItemList = new ArrayList<UserItem>();
                                    userItemList.add(oneUserItem);
                                    data.put(RecentItemType.RECENT_STOP, userItemList);
                                    userData.put(keyEntity, data);
                                }
                            }
                        }
                    }
                    // Only entities that have items under the four system markers are re-marked
                    // here; the user marker carry-over below runs either way.
                    if (userData.containsKey(oldEntityId)) {
                        // Read while the entity still has its old id, under which its notes are kept.
                        String noteString = UserMarkerManager.instance.getRecentStopData(entityDetail.entity);
                        // For every type and every item of that type, the item is re-marked with
                        // its existing item id and name, the matching system marker and the saved
                        // notes.
                        Set typeKeys = userData.get(oldEntityId).keySet();
                        for (Object typeKey : typeKeys) {
                            RecentItemType type = (RecentItemType) typeKey;
                            ArrayList<UserItem> itemList = userData.get(oldEntityId).get(type);
                            for (UserItem oneUserItem : itemList) {
                                // Changes the entity's id in place, so the re-marking and the
                                // item listing below use the new id.
                                entityDetail.entity.entityId = entityDetail.entity.newEntityId;
                                // Home and work become "SUCCESS" when a renamed entity had such an
                                // item. Example: no HOME items gives "NA"; HOME items that belong
                                // to no renamed entity leave "" which later becomes "FAILURE".
                                if (type == RecentItemType.HOME) {
                                    home = "SUCCESS";
                                } else if (type == RecentItemType.WORK) {
                                    work = "SUCCESS";
                                }
                                UserMarkerManager.instance.addUserItem(entityDetail.entity, oneUserItem.item.itemId, oneUserItem.item.name, UserMarkerManager.instance.createMarker(type), noteString);
                            }
                        }
                    }
                    // list all items of the (possibly renamed) entity to carry over its user markers
                    String entityId = entityDetail.entity.entityId;
                    // Lists every ENTITY item for the id by correlation id alone, with no marker
                    // filter, so items under any marker are returned.
                    ArrayList<Item> entityItems = new ArrayList<Item>();
                    UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
                    ListItemsRequest listItemsRequest = new ListItemsRequest();
                    listItemsRequest.context = ContextFactory.instance.buildServiceContext("listUserItem");
                    listItemsRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
                    listItemsRequest.applicationId = ApplicationIdConfig.instance.appId;
                    listItemsRequest.secureToken = SessionStore.instance.getSecureToken();
                    listItemsRequest.correlationId = entityId;
                    listItemsRequest.itemType = TripEntityType.ENTITY;
                    try {
                        ListItemsResponse response = ((CloudUserService) service).listItems(listItemsRequest);
                        // A non-OK status is treated like a failure: nothing is added and no user
                        // markers are carried over.
                        if (response.status.status == ResponseCode.OK.value()) {
                            entityItems.addAll(response.items);
                        }
                    } catch (Throwable t) {
                        AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "listUserItem failed", t);
                    }
                    if (!entityItems.isEmpty()) {
                        for (Item oneItem : entityItems) {
                            // Each USER marker on each item is re-applied through addUserItem with
                            // a marker carrying only its id and USER type. Every pass also makes a
                            // cloud call to read the recent stop notes.
                            ArrayList<ItemMarker> userMarkers = oneItem.getMarkers(OwnerType.USER);
                            if (userMarkers != null && !userMarkers.isEmpty()) {
                                for (ItemMarker oneMarker : userMarkers) {
                                    String markerId = oneMarker.markerId;
                                    String itemName = oneItem.name;
                                    String itemId = oneItem.itemId;
                                    Marker userMarker = new Marker();
                                    userMarker.markerId = markerId;
                                    userMarker.type = OwnerType.USER;
                                    UserMarkerManager.instance.addUserItem(entityDetail.entity, itemId, itemName, userMarker, UserMarkerManager.instance.getRecentStopData(entityDetail.entity));
                                }
                            }
                        }
                    }
                } else {
                    // Entities without a replacement id are only written to the local entity
                    // store.
                    UserMarkerManager.instance.addEntityToStore(entityDetail.entity);
                }

            }

            // log entity dataset switch complete
            if (syncAll) {
                // Failures are the ids requested minus the distinct entities returned: 10
                // requested and 8 returned gives 2.
                int fail = entityIds.size() - successNum;

                // A status still blank here becomes "FAILURE", which includes the case where no
                // renamed entity was found at all.
                if (home.trim().length() == 0) home = "FAILURE";
                if (work.trim().length() == 0) work = "FAILURE";
                ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("EntityDatasetSwitchComplete");
                EntityRefreshLogEvent.Builder builder = new EntityRefreshLogEvent.Builder();
                builder.serviceContext = serviceContext;
                EntityRefreshLogEvent event = new EntityRefreshLogEvent(builder);
                event.total = entityIds.size();
                event.success = successNum;
                event.failure = fail;
                event.home = home;
                event.work = work;
                event.timecost = updateTimeCost;
                // The trace payload repeats the event's fields; a JSONException is logged and the
                // partly built object is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("total", event.total);
                    jsonObject.put("success", event.success);
                    jsonObject.put("failure", event.failure);
                    jsonObject.put("home", event.home);
                    jsonObject.put("work", event.work);
                    jsonObject.put("timecost", event.timecost);
                } catch (JSONException e) {
                    AppUtils.logErrorEvent(Level.error, EntityRefreshLogEvent.class,
                            "logAttributes jsonObject construction error!");
                }
                ServiceEventLogger.logEvent(Module.places, Category.trace, jsonObject, event.serviceContext, "Scout");
            }

            // True as soon as any details came back, whatever happened to the individual re-mark
            // or store writes.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes a marker by saving it with its deleted flag set. The flag is set on the caller's
     * object even when the request fails. Returns true only when the service sends back a saved
     * marker.
     */
    public boolean deleteMarker(Marker marker) {
        SaveMarkerRequest request = new SaveMarkerRequest();
        request.context = ContextFactory.instance.buildServiceContext("saveUserMark");
        request.applicationSignature = ContextFactory.instance.buildSignatureToken();
        request.applicationId = ApplicationIdConfig.instance.appId;
        request.secureToken = SessionStore.instance.getSecureToken();
        marker.deleted = true;
        request.marker = marker;
        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        try {
            if (((CloudUserService) service).saveMarker(request).savedMarker != null) {
                return true;
            }
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "Select userMarks failed", t);
        }
        return false;
    }

    /**
     * Keeps items that carry a non-removed marker of the same owner type with an equal id; the
     * break adds each item at most once even if it holds several matching entries.
     */
    public final ArrayList<Item> filterByMarker(ArrayList<Item> cloudItemList, Marker marker) {
        ArrayList<Item> filteredList = new ArrayList<Item>();
        for (Item one : cloudItemList) {
            ArrayList<ItemMarker> markers = one.getMarkers(marker.type);
            if (markers != null) {
                for (ItemMarker innerOne : markers) {
                    if (innerOne.markerId.equals(marker.markerId) && !innerOne.removed) {
                        filteredList.add(one);
                        break;
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * Reads the entity saved by addEntityToStore; returns null when no entry exists or when the
     * stored bytes cannot be parsed.
     */
    public Entity loadEntity(String entityId) {
        KeyValueStore store = getUserEntityStore();
        try {
            byte[] data = store.readBytes(TripEntityType.ENTITY.name() + "~" + entityId);
            if (data != null) {
                Entity ret = new Entity();
                ret.fromJson(new JSONObject(new String(data)));
                return ret;
            }
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "addUserItem failed", t);
        }
        return null;
    }

    /**
     * Lists the entity's items under one marker, queried by marker id and type, item type, entity
     * id and name, then filtered with filterByMarker. Returns null for a null entity or a failed
     * request; callers treat null like an empty list.
     */
    public ArrayList<Item> getItemsForMarker(Entity entity, Marker marker) {
        if (entity == null) {
            return null;
        }
        ListItemsRequest listItemsRequest = new ListItemsRequest();
        listItemsRequest.context = ContextFactory.instance.buildServiceContext("addUserItem");
        listItemsRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
        listItemsRequest.applicationId = ApplicationIdConfig.instance.appId;
        listItemsRequest.secureToken = SessionStore.instance.getSecureToken();
        listItemsRequest.markerId = marker.markerId;
        listItemsRequest.markerType = marker.type;
        listItemsRequest.itemType = TripEntityType.ENTITY;
        listItemsRequest.correlationId = entity.entityId;
        listItemsRequest.name = entity.name;
        UserService service = UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud);
        try {
            ListItemsResponse response = ((CloudUserService) service).listItems(listItemsRequest);
            return filterByMarker(response.items, marker);
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, UserMarkerManager.class, "Select Items failed", t);
        }
        return null;
    }
}
