/*
 * Static data access for items: opens the configured user database, resolves an incoming item to
 * its stored row, saves items with a freshly computed checksum and resets sync status in bulk.
 * resolveItem looks an item up by id, or else by type and correlation id. When several rows share
 * those keys, it folds their markers into the newest row, deletes the others and saves the
 * survivor through saveItem. saveItem serializes its writes on SAVE_LOCK. resetRecordStatus holds
 * the class monitor and runs its two updates in one transaction.
 */
package app.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.model.type.OwnerType;
import app.util.AppUtils;

import com.fenvovel.user.ROItem;
import com.fenvovel.user.vo.Item;
import com.fenvovel.user.vo.ItemMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public final class ItemRepository {

    public static final Object INIT_LOCK = new Object();
    public static final Object SAVE_LOCK = new Object();
    public static final Object MARKER_LOCK = new Object();

    /**
     * The database name comes from the user service config. The caller closes the returned handle,
     * as initDatabase does.
     */
    public static SQLiteDatabase openUserDatabase() {
        String property = UserServiceManager.instance.config.getProperty("service.user.sqlite.database");
        SQLiteDatabase db = UserServiceManager.instance.application.openOrCreateDatabase(property, Context.MODE_PRIVATE, null);
        db.setLockingEnabled(false);
        return db;
    }

    /**
     * Looks up by itemId when it is set, and otherwise by the type and correlationId pair. It
     * returns null when neither key is usable or when findItem yields null. When the pair matches
     * no row, it returns a new unsaved ROItem.
     */
    public static ROItem resolveItem(SQLiteDatabase database, Item item) {
        ROItem mainItem = null;
        if (item.itemId != null) {
            mainItem = SyncStore.findItem(database, item.itemId);
        } else if (item.correlationId != null && item.type != null) {
            ArrayList<ROItem> items = SyncStore.findItems(database, null, item.type, item.correlationId, null, null, null);
            if (items.size() == 1) {
                mainItem = items.get(0);
            } else if (items.size() > 1) {
                if (items.size() > 1) {  //one-to-many: merge markers into the most recently modified item
                    Map<String, ItemMarker> systemMarks = new HashMap<>(), userMarks = new HashMap<>();
                    for (ROItem singleton : items) {
                        // The strict comparison keeps the newest row by modifiedUtcTimestamp, and
                        // on a tie the first row seen wins. For example, timestamps 5, 9, 9 select
                        // the second row.
                        if (mainItem == null || mainItem.modifiedUtcTimestamp < singleton.modifiedUtcTimestamp) {
                            mainItem = singleton;
                        }

                        // For each markerId, the copy with the latest markedUtcTimestamp across
                        // all duplicates is kept, and a tie keeps the copy seen first. System and
                        // user markers use separate maps, so the same id can survive under both
                        // owners.
                        for (ItemMarker systemMarker : singleton.getMarkers(OwnerType.SYSTEM)) {
                            ItemMarker markerCopy = systemMarks.get(systemMarker.markerId);
                            if (markerCopy != null) {
                                if (markerCopy.markedUtcTimestamp < systemMarker.markedUtcTimestamp) {
                                    systemMarks.put(systemMarker.markerId, systemMarker);
                                }
                            } else {
                                systemMarks.put(systemMarker.markerId, systemMarker);
                            }
                        }
                        for (ItemMarker userMarker : singleton.getMarkers(OwnerType.USER)) {
                            ItemMarker markerCopy = userMarks.get(userMarker.markerId);
                            if (markerCopy != null) {
                                if (markerCopy.markedUtcTimestamp < userMarker.markedUtcTimestamp) {
                                    userMarks.put(userMarker.markerId, userMarker);
                                }
                            } else {
                                userMarks.put(userMarker.markerId, userMarker);
                            }
                        }
                    }

                    // Every winning marker is written onto the survivor, including markers it
                    // already held.
                    for (String markerId : systemMarks.keySet()) {
                        mainItem.putMarker(systemMarks.get(markerId), OwnerType.SYSTEM);
                    }
                    for (String markerId : userMarks.keySet()) {
                        mainItem.putMarker(userMarks.get(markerId), OwnerType.USER);
                    }

                    //housekeeping
                    ArrayList<String> redundantIds = new ArrayList<>();
                    // Collects the ids of every row except the survivor. Ids are compared by
                    // value, so each row needs a non-null itemId.
                    for (Item singleton : items) {
                        if (!singleton.itemId.equals(mainItem.itemId)) {
                            redundantIds.add(singleton.itemId);
                        }
                    }
                    // Deletes the rows whose markers were just merged, leaving one row for this
                    // type and correlation id.
                    SyncStore.removeItems(database, redundantIds);
                    mainItem.modifiedUtcTimestamp = System.currentTimeMillis();
                    // itemId is non-null here, so saveItem takes its update branch. If the JSON
                    // packet fails, saveItem returns null, and the field copy below is skipped.
                    mainItem = saveItem(database, mainItem.itemId, mainItem);  //persisted
                } else {
                    mainItem = items.get(0);
                }
            } else {
                // No stored match: the new ROItem is not persisted. Its null itemId makes a later
                // saveItem insert it.
                mainItem = new ROItem();
            }
        }
        // The incoming descriptive fields overwrite the stored ones after any merge save, so these
        // changes are not persisted here.
        if (mainItem != null) {
            mainItem.type = item.type;
            mainItem.correlationId = item.correlationId;
            mainItem.name = item.name;
            mainItem.metadata = item.metadata;
        }
        return mainItem;
    }

    /**
     * With a null itemId, inserts item under a random UUID and returns createItem's result.
     * Otherwise it updates the row for itemId and returns the item that was passed in. It returns
     * null if the JSON packet cannot be built.
     */
    public static ROItem saveItem(SQLiteDatabase database, String itemId, ROItem item) {
        try {
            synchronized (SAVE_LOCK) {
                if (itemId == null) {
                    itemId = UUID.randomUUID().toString();
                    // Set before hashing so the checksum covers syncId.
                    item.syncId = "-" + item.modifiedUtcTimestamp;  //before checksum and persistence
                    item.itemId = itemId;
                    // The checksum is the MD5 hex of the item's JSON packet.
                    item.checksum = AppUtils.md5Hex(item.toJsonPacket().toString());
                    item = SyncStore.createItem(database, item, RecordStatus.RECORD_NEW);
                } else {
                    item.checksum = AppUtils.md5Hex(item.toJsonPacket().toString());
                    // A row still at RECORD_NEW keeps that status. Any other status, including
                    // RECORD_UNCHANGED, becomes RECORD_UPDATE.
                    if (item.status == RecordStatus.RECORD_NEW) {
                        SyncStore.updateItem(database, item, itemId, RecordStatus.RECORD_NEW);
                    } else {
                        SyncStore.updateItem(database, item, itemId, RecordStatus.RECORD_UPDATE);
                    }
                }
            }
        } catch (JSONException e) {
            // Serialization runs before every store call, so nothing was written. On the insert
            // path, however, item has already received its itemId and syncId.
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    /**
     * If either update throws, endTransaction runs without setTransactionSuccessful and both
     * updates roll back. Every call that returns gives false.
     */
    public static synchronized boolean resetRecordStatus(SQLiteDatabase database, RecordStatus status) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(DbConstants.STATUS, status.value());
            // Only marker rows whose type column holds USER's enum name get the new status, and
            // other marker rows keep theirs.
            database.update(DbConstants.MARKER_TABLE, values, DbConstants.TYPE + "=?", new String[]{OwnerType.USER.name()});
            // The null where-clause updates every item row.
            database.update(DbConstants.ITEM_TABLE, values, null, null);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return false;
    }

}
