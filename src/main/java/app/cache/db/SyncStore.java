/*
 * Persists sync-tracked records in SQLite: Items, the Markers attached to them through the
 * ItemMarks join table, and key/value Profile entries, each row carrying sync_id, checksum and an
 * integer status. Write methods turn model objects into ContentValues and use REPLACE, so a row
 * whose primary or unique key already exists is swapped for the new one. Read methods map cursor
 * rows back through the matching read helper. Item queries first load Item rows, then fill in
 * their markers from ItemMarks in a second pass. createTables must run before any other call,
 * because it builds all four tables and seeds the system markers in one transaction.
 */
package app.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.AppUtils;

import app.model.type.OwnerType;
import app.model.type.RecentItemType;
import app.model.type.TripEntityType;

import app.log.Level;

import com.fenvovel.user.ROItem;
import com.fenvovel.user.ROMarker;
import com.fenvovel.user.ROProfile;
import com.fenvovel.user.vo.ItemMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public abstract class SyncStore {

	/**
	 * Writes the Item row, then one ItemMarks row per marker of each OwnerType through
	 * saveItemMark. Returns null when the write reports a negative row id; otherwise it returns
	 * the same object. Because REPLACE is used, an existing item with the same item_id or sync_id
	 * is overwritten rather than rejected.
	 */
	public static ROItem createItem(SQLiteDatabase db, ROItem newItem, RecordStatus status) {
		// create record
		ContentValues values = toContentValues(newItem, status);
		
		// Marks are written only after the Item row exists, covering every OwnerType. status is
		// copied into item.status only after the row write.
		long rowId = db.replaceOrThrow("Item", "", values);
		DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "createItem rowId: "+rowId);
		if (rowId < 0) {
			return null;
		}
		
		// create tags
		OwnerType[] tagTypes = OwnerType.values();
		for (OwnerType type : tagTypes) {
			for (ItemMarker marker : newItem.getMarkers(type)) {
				saveItemMark(db, newItem, marker, type);
			}
		}
		newItem.status = status;
		
		return newItem;
	}

	/**
	 * Rewrites the Item row selected by the itemId argument with every column from item, including
	 * item.itemId, so when the two differ the row's key becomes item.itemId. Marks are then saved
	 * under item.itemId. Marks already stored for the item but absent from it stay in ItemMarks
	 * untouched.
	 */
	public static ROItem updateItem(SQLiteDatabase db, ROItem item, String itemId, RecordStatus status) {
		// update record
		ContentValues values = toContentValues(item, status);
		
		long rowId = db.update("Item", values, "item_id=?", new String[] { itemId });
		DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "updateItem rowId: "+rowId);
		if (rowId < 0) {
			return item;
		}
		
		// update tags
		OwnerType[] tagTypes = OwnerType.values();
		for (OwnerType type : tagTypes) {
			for (ItemMarker marker : item.getMarkers(type)) {
				saveItemMark(db, item, marker, type);
			}
		}
		item.status = status;
	
		return item;
	}

	/**
	 * Stores one marker of one OwnerType for an item. The unique key on (item_id, marker_id) makes
	 * REPLACE overwrite any earlier mark for that pair, even one recorded under another
	 * marker_type. A removed marker is kept as a row with is_unmarked = 1, not deleted, which is
	 * why the item queries filter on is_unmarked = 0. Returns item unchanged.
	 */
	public static ROItem saveItemMark(SQLiteDatabase db, ROItem item, ItemMarker marker, OwnerType type) {
		// save info
		ContentValues values = new ContentValues();
		values.put("item_id", item.itemId);
		values.put("marker_id", marker.markerId);
		values.put("marker_type", type.name());
		values.put("is_unmarked", marker.removed ? 1 : 0);
		values.put("marked_utc_timestamp", marker.markedUtcTimestamp);
		
		long rowId = db.replaceOrThrow("ItemMarks", "", values);
		DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "updateItemMark rowId: "+rowId);
		
		return item;
	}

	
	/**
	 * Inserts or replaces a Marker row. Under SQLite REPLACE, any row that clashes on marker_id,
	 * on (type, label) or on sync_id is deleted first, so saving a marker with the same type and
	 * label as another marker removes that other marker. status is set on newTag only when the
	 * write reports a non-negative row id.
	 */
	public static ROMarker createMarker(SQLiteDatabase db, ROMarker newTag, RecordStatus status) {
		ContentValues values = new ContentValues();
		values.put("marker_id", newTag.markerId);
		values.put("label", newTag.label);
		values.put("type", newTag.type.name());
		values.put("modified_utc_timestamp", newTag.modifiedUtcTimestamp);
		values.put("is_deleted", newTag.deleted);
		// syncId is stored in sync_id and checksum in checksum. readMarker maps them back, so the
		// two methods must stay in step.
		values.put("sync_id", newTag.syncId);
		values.put("checksum", newTag.checksum);
		values.put("status", status.value());

		long rowId = db.replaceOrThrow("Marker", "", values);
		DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "createMarker rowId: "+rowId);
		if (rowId < 0) {
			return newTag;
		}

		newTag.status = status;

		return newTag;
	}

	/**
	 * Inserts or replaces a Profile entry keyed by key; an existing row with the same key or
	 * sync_id is replaced. status is set on item only after a non-negative row id.
	 */
	public static ROProfile createProfile(SQLiteDatabase db, ROProfile item, RecordStatus status) {
		ContentValues values = new ContentValues();
		values.put("key", item.key);
		values.put("value", item.value);
		values.put("last_modified_time", item.modifiedUtcTimestamp);
		// syncId is stored in sync_id and checksum in checksum, the same mapping readProfile
		// reverses.
		values.put("sync_id", item.syncId);
		values.put("checksum", item.checksum);
		values.put("status", status.value());
		
		long rowId = db.replaceOrThrow("Profile", "", values);
		DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "createProfile rowId: "+rowId);
		if (rowId < 0) {
			return item;
		}

		item.status = status;

		return item;
	}

	
	// utilities
	
	public static ROItem readItem(Cursor cursor) {
		// Reads the cursor's current row into a new ROItem, using the column names toContentValues
		// writes. A null or empty type column leaves item.type unset, while any other text must be
		// a TripEntityType name or valueOf throws.
		ROItem item = new ROItem();
		item.itemId = cursor.getString(cursor.getColumnIndex("item_id"));
		String tripEntityTypeName = cursor.getString(cursor.getColumnIndex("type"));
		if ((tripEntityTypeName != null) && !tripEntityTypeName.isEmpty())
			item.type = TripEntityType.valueOf(tripEntityTypeName);
		item.correlationId = cursor.getString(cursor.getColumnIndex("correlation_id"));
		item.name = cursor.getString(cursor.getColumnIndex("name"));
		item.metadata = cursor.getString(cursor.getColumnIndex("metadata"));
		item.modifiedUtcTimestamp = cursor.getLong(cursor.getColumnIndex("last_modified_time"));
		item.syncId = cursor.getString(cursor.getColumnIndex("sync_id"));
		item.checksum = cursor.getString(cursor.getColumnIndex("checksum"));
		item.status = RecordStatus.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
		return item;
	}
	
	/**
	 * Maps the cursor's current row to a new ROMarker, the reverse of createMarker's columns. The
	 * type column must hold an OwnerType name, otherwise valueOf throws; is_deleted reads as true
	 * for any positive value.
	 */
	public static ROMarker readMarker(Cursor cursor) {
		ROMarker tag = new ROMarker();
		tag.markerId = cursor.getString(cursor.getColumnIndex("marker_id"));
		tag.label = cursor.getString(cursor.getColumnIndex("label"));
		String markerTypeName = cursor.getString(cursor.getColumnIndex("type"));
		tag.type = OwnerType.valueOf(markerTypeName);
		tag.modifiedUtcTimestamp = cursor.getLong(cursor.getColumnIndex("modified_utc_timestamp"));
		tag.deleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0;
		tag.syncId = cursor.getString(cursor.getColumnIndex("sync_id"));
		tag.checksum = cursor.getString(cursor.getColumnIndex("checksum"));
		tag.status = RecordStatus.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
		return tag;
	}

	/**
	 * Reverse of createProfile: copies the current row's columns into a new ROProfile.
	 */
	public static ROProfile readProfile(Cursor cursor) {
		ROProfile item = new ROProfile();
		item.key = cursor.getString(cursor.getColumnIndex("key"));
		item.value = cursor.getString(cursor.getColumnIndex("value"));
		item.modifiedUtcTimestamp = cursor.getLong(cursor.getColumnIndex("last_modified_time"));
		item.syncId = cursor.getString(cursor.getColumnIndex("sync_id"));
		item.checksum = cursor.getString(cursor.getColumnIndex("checksum"));
		item.status = RecordStatus.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
		return item;
	}

	
	/**
	 * Deletes the Marker row and, only if at least one row was removed, every ItemMarks row that
	 * references it. Returns false for a null id or for an id with no Marker row, and in both
	 * cases ItemMarks is not touched.
	 */
	public static boolean deleteMarker(SQLiteDatabase db, String tagId) {
		if (tagId == null) {
			return false;
		}
		String[] args = { tagId };
		long rowId = db.delete("Marker", "marker_id=?", args);
		
		// success
		boolean success = (rowId > 0);
		
		if (success) {
			db.delete("ItemMarks", "marker_id=?", args);
		}
		
		return success;
	}

	/**
	 * syncId goes into sync_id and checksum into checksum. This must mirror readItem. item.type must
	 * be non-null, or name() throws.
	 */
	public static ContentValues toContentValues(ROItem item, RecordStatus status) {
		ContentValues values = new ContentValues();
		values.put("item_id", item.itemId);
		values.put("type", item.type.name());
		values.put("correlation_id", item.correlationId);
		values.put("name", item.name);
		values.put("metadata", item.metadata);
		values.put("last_modified_time", item.modifiedUtcTimestamp);
		values.put("sync_id", item.syncId);
		values.put("checksum", item.checksum);
		// The stored status comes from the argument, not from item.status, so callers choose it
		// for each write.
		values.put("status", status.value());
		return values;
	}
	
	/**
	 * Looks up one Item by id and fills in its markers. item_id is the primary key, so at most one
	 * row matches; the loop keeps the last row read. Returns null when nothing matches, and
	 * loadItemMarks is then skipped.
	 */
	public static ROItem findItem(SQLiteDatabase db, String itemId) {
		String[] args = { itemId };
		
		String selection = "item_id=?";
		
		Cursor cursor = null;
		ROItem foundItem = null;
		try {
			cursor = db.query("Item", null, selection, args, null, null, null);
			while (cursor.moveToNext()) {
				foundItem = readItem(cursor);
			}
			
			if (foundItem != null) {
				loadItemMarks(db, foundItem);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return foundItem;
	}

	/**
	 * Adds every ItemMarks row for foundItem.itemId to foundItem through putMarker. Rows with
	 * is_unmarked set are included too, as markers with removed = true. The passed object is
	 * modified and also returned.
	 */
	public static ROItem loadItemMarks(SQLiteDatabase db, ROItem foundItem) {
		String selection = "item_id=?";
		String[] selectionArgs = { foundItem.itemId };
		
		Cursor cursor = null;
		try {
			cursor = db.query("ItemMarks", null, selection, selectionArgs, null, null, null);
			while (cursor.moveToNext()) {
				ItemMarker marker = new ItemMarker();
				marker.markedUtcTimestamp = cursor.getLong(cursor.getColumnIndex("marked_utc_timestamp"));
				marker.removed = (cursor.getInt(cursor.getColumnIndex("is_unmarked"))) > 0;
				marker.markerId = cursor.getString(cursor.getColumnIndex("marker_id"));
				String typeName = cursor.getString(cursor.getColumnIndex("marker_type"));
				foundItem.putMarker(marker, OwnerType.valueOf(typeName));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return foundItem;
	}

	/**
	 * Builds a WHERE clause from whichever filters are non-null and returns the distinct matching
	 * Items with their markers attached. The fixed first condition item_id != '' lets every filter
	 * be appended with a leading AND. With every argument null, it returns all items whose id is
	 * not empty.
	 */
	public static ArrayList<ROItem> findItems(SQLiteDatabase db, String itemId, TripEntityType entityType, String correlationId,
			OwnerType markerType, String markerId, String nameLike) {
		ArrayList<ROItem> result = new ArrayList<ROItem>();
		
		StringBuilder selection0 = new StringBuilder("item_id != ''");
		ArrayList<String> otherSelectionArgs = new ArrayList<String>();
		if (itemId != null) {
			selection0.append(" AND item_id = ?");
			otherSelectionArgs.add(itemId);
		}
		if (entityType != null) {
			selection0.append(" AND type = ?");
			otherSelectionArgs.add(entityType.name());
		}
		if (correlationId != null) {
			selection0.append(" AND correlation_id = ?");
			otherSelectionArgs.add(correlationId);
		}
		if (nameLike != null) {
			selection0.append(" AND name LIKE ?");
			// The pattern is wrapped in % on both sides, so it matches anywhere in the name:
			// "trip" matches "My Trip 2", since SQLite LIKE ignores ASCII case by default.
			otherSelectionArgs.add("%"+nameLike+"%");
		}
		// With a markerId, the subquery keeps only items that hold that marker and have not
		// removed it, and markerType, if given, narrows this to marks of that type. The closing
		// parenthesis is appended after the optional type test so that both conditions stay inside
		// the subquery.
		if (markerId != null) {
			selection0.append(" AND item_id IN (SELECT im.item_id"
					+" FROM ItemMarks im WHERE (im.is_unmarked = 0)"
					+" AND (im.marker_id = ?)");
			otherSelectionArgs.add(markerId);
			if (markerType != null) {
				selection0.append(" AND (im.marker_type = ?)");
				otherSelectionArgs.add(markerType.name());
			}
			selection0.append(")");
		}
		else
		if (markerType != null) {
			selection0.append(" AND item_id IN (SELECT im.item_id"
					+" FROM ItemMarks im WHERE (im.is_unmarked = 0)"
					+" AND (im.marker_type = ?))");
			otherSelectionArgs.add(markerType.name());
		}
		
		// Arguments were added in the same order as their placeholders were appended, which keeps
		// each value bound to its own condition.
		String[] args = new String[otherSelectionArgs.size()];
		otherSelectionArgs.toArray(args);
		
		Cursor cursor = null;
		try {
			cursor = db.query(true, "Item", null, selection0.toString(), args, null, null, null, null);
			while (cursor.moveToNext()) {
				ROItem item = readItem(cursor);
				result.add(item);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}

		
		// Markers for all results are attached in batched IN queries instead of one query per
		// item.
		if (result.size() > 0) {
			attachMarks(db, result);
		}
		

		return result;
	}

	/**
	 * Joins len question marks with commas for an IN list: 3 gives "?,?,?", 5 characters, which
	 * matches the builder capacity len*2-1. Zero or a negative length gives an empty string.
	 */
	public static String placeholders(int len) {
		if (len < 1) {
		    return "";
		} else {
		    StringBuilder sb = new StringBuilder(len * 2 - 1);
		    sb.append("?");
		    for (int i = 1; i < len; i++) {
		        sb.append(",?");
		    }
		    return sb.toString();
		}
	}
	
	/**
	 * Loads markers for many items with IN queries over ItemMarks. Items are indexed by itemId so
	 * that each mark row finds its owner; if two list entries share an id, only the later one
	 * receives markers. As with loadItemMarks, removed marks are attached too.
	 */
	public static void attachMarks(SQLiteDatabase db, List<ROItem> items) {
		if (items.size() <= 0)
			return;
		
		HashMap<String,ROItem> map = new HashMap<String,ROItem>();
		for (ROItem item : items) {
			map.put(item.itemId, item);
		}
		
		// at most 500 ids per IN clause
	    final int itemsChunkCapacity = 500;
		// Rounds up to whole chunks: 1200 ids give 2 + 1 = 3 chunks. partition deals the ids out
		// in turn, so the 3 chunks hold 400 each and no chunk exceeds 500.
		int countOfChunks = (map.size() / itemsChunkCapacity) + (((map.size() % itemsChunkCapacity) > 0) ? 1 : 0);
		List<List<String>> idChunks = partition(new ArrayList<String>(map.keySet()), countOfChunks);
		for (List<String> ids : idChunks) {
			String inPlaceholders = placeholders(ids.size());
			String query = "item_id IN ("+inPlaceholders+")";
		
			String[] selectionArgs = new String[ids.size()];
			ids.toArray(selectionArgs);

			Cursor cursor = null;
			try {
				cursor = db.query("ItemMarks", null, query, selectionArgs, null, null, null);
				while (cursor.moveToNext()) {
					String itemId = cursor.getString(cursor.getColumnIndex("item_id"));
					
					ROItem item = map.get(itemId);
					if (item == null)
						continue;
					
					ItemMarker marker = new ItemMarker();
					marker.markedUtcTimestamp = cursor.getLong(cursor.getColumnIndex("marked_utc_timestamp"));
					marker.removed = (cursor.getInt(cursor.getColumnIndex("is_unmarked"))) > 0;
	
					marker.markerId = cursor.getString(cursor.getColumnIndex("marker_id"));
					String typeName = cursor.getString(cursor.getColumnIndex("marker_type"));
					item.putMarker(marker, OwnerType.valueOf(typeName));
				}
			} finally {
				if (cursor != null)
					cursor.close();
			}	
		}
	}

	/**
	 * Deletes Items and their ItemMarks rows in chunks of at most 500 ids, with the same chunk
	 * arithmetic as attachMarks. An empty list yields zero chunks and runs no statement. Returns
	 * true whatever number of rows was deleted.
	 */
	public static boolean removeItems(SQLiteDatabase db, List<String> itemIds) {
		// at most 500 ids per IN clause
	    final int itemsChunkCapacity = 500;
		int countOfChunks = (itemIds.size() / itemsChunkCapacity) + (((itemIds.size() % itemsChunkCapacity) > 0) ? 1 : 0);
		List<List<String>> idChunks = partition(itemIds, countOfChunks);
		for (List<String> ids : idChunks) {
			String inPlaceholders = placeholders(ids.size());
			String query = "item_id IN ("+inPlaceholders+")";
		
			String[] selectionArgs = new String[ids.size()];
			ids.toArray(selectionArgs);

			long rowId = db.delete("Item", query, selectionArgs);
			DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "removeItems rowId: "+rowId);
			if (rowId >= 0) {
				query = "item_id IN ("+inPlaceholders+")";
				// Marks are deleted with the same placeholders and arguments as the Item delete,
				// one chunk at a time.
				db.delete("ItemMarks", query, selectionArgs);
			}
		}

		return true;
	}

	// distributes the elements round-robin over the given number of parts
	public static <T> List<List<T>> partition(List<T> aLargeList, int parts) {
		List<List<T>> parted = new ArrayList<List<T>>();
		if ((aLargeList.size() > 0) && (parts > 0)) {
			for (int i = 0; i < parts; i++) {
				parted.add(new ArrayList<T>());
			}
			
			int ii = 0;
			for (T item : aLargeList) {
				parted.get(ii).add(item);
				ii = (ii + 1) % parts;
			}
		}
		
		return parted;
	}

	/**
	 * Seeds one SYSTEM Marker per RecentItemType, using the enum name as marker_id, label and
	 * sync_id. Because REPLACE is used, running it again replaces each seed row and refreshes its
	 * timestamp rather than adding duplicates. The checksum is the MD5 hex of the marker's JSON
	 * packet, computed once the fields above it are set; a JSONException is logged and leaves
	 * checksum null.
	 */
	public static void setupSystemMarkers(SQLiteDatabase db) {
		RecentItemType[] tagTypes = RecentItemType.values();
		for (RecentItemType type : tagTypes) {
			ROMarker newTag = new ROMarker();
			newTag.markerId = type.name();
			newTag.label = type.name();
			newTag.type = OwnerType.SYSTEM;
			newTag.modifiedUtcTimestamp = System.currentTimeMillis();
			newTag.deleted = false;
			newTag.syncId = type.name();
			String md5Chksum = null;
			try {
				md5Chksum = AppUtils.md5Hex(newTag.toJsonPacket().toString());
			} catch (JSONException e) {
				DatabaseInitializer.logTraceWithThrowable(SyncStore.class, Level.error, "setupSystemMarkers failed.", e);
			}
			newTag.checksum = md5Chksum;
			// Seed rows always get RECORD_UNCHANGED, whereas createMarker takes its status from
			// the caller.
			newTag.status = RecordStatus.RECORD_UNCHANGED;
			
			
			// Columns mirror createMarker but are written here directly, so the fixed status above
			// is stored.
			ContentValues values = new ContentValues();
			values.put("marker_id", newTag.markerId);
			values.put("label", newTag.label);
			values.put("type", newTag.type.name());
			values.put("modified_utc_timestamp", newTag.modifiedUtcTimestamp);
			values.put("is_deleted", newTag.deleted);
			values.put("sync_id", newTag.syncId);
			values.put("checksum", newTag.checksum);
			values.put("status", newTag.status.value());

			long rowId = db.replaceOrThrow("Marker", "", values);
			DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "createMarker rowId: "+rowId);
		}
	}

	/**
	 * Returns the last matching marker that is not deleted, or null when none matches. Each
	 * non-null argument adds one condition, and the label compares without regard to case, so
	 * "Work" finds "work". With all arguments null, any marker that is not deleted can be
	 * returned.
	 */
	public static ROMarker findMarker(SQLiteDatabase db, String tagId, String label, OwnerType type) {
		StringBuilder selection = new StringBuilder("marker_id != '' AND is_deleted = 0");
		ArrayList<String> selectionArgs = new ArrayList<String>();
		
		if (tagId != null) {
			selection.append(" AND ").append("marker_id").append(" = ?");
			selectionArgs.add(tagId);
		}
		
		if (label != null) {
			selection.append(" AND ").append("label").append(" = ? COLLATE NOCASE");
			selectionArgs.add(label);
		}

		if (type != null) {
			selection.append(" AND ").append("type").append(" = ?");
			selectionArgs.add(type.name());
		}

		String[] args = new String[selectionArgs.size()];
		selectionArgs.toArray(args);

		Cursor cursor = null;
		ROMarker found = null;
		try {
			cursor = db.query("Marker", null, selection.toString(), args, null, null, null);
			while (cursor.moveToNext()) {
				found = readMarker(cursor);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return found;
	}

	/**
	 * Lists the markers that are not deleted and match the non-null filters, sorted by label.
	 */
	public static ArrayList<ROMarker> findMarkers(SQLiteDatabase db, String markerId, OwnerType markerType, String label) {
		ArrayList<ROMarker> result = new ArrayList<ROMarker>();

		StringBuilder selection0 = new StringBuilder("is_deleted = 0");
		ArrayList<String> otherSelectionArgs = new ArrayList<String>();
		
		if (markerId != null) {
			selection0.append(" AND marker_id = ?");
			otherSelectionArgs.add(markerId);
		}

		if (markerType != null) {
			selection0.append(" AND type = ?");
			otherSelectionArgs.add(markerType.name());
		}

		if (label != null) {
			// The label is matched exactly, ignoring case, not as a LIKE pattern.
			selection0.append(" AND label = ? COLLATE NOCASE");
			otherSelectionArgs.add(label);
		}
		
		// The ORDER BY is appended to the selection text instead of being passed as orderBy, so it
		// lands after the WHERE conditions; any new filter must be appended before this line.
		String selection = selection0.append(" order by label asc").toString();
		String[] selectionArgs = new String[otherSelectionArgs.size()];
		otherSelectionArgs.toArray(selectionArgs);
		
		Cursor cursor = null;
		try {
			cursor = db.query(true, "Marker", null, selection, selectionArgs, null, null, null, null);
			while (cursor.moveToNext()) {
				ROMarker item = readMarker(cursor);
				result.add(item);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return result;
	}

	/**
	 * Creates the Profile, Marker, Item and ItemMarks tables and their indexes when they are
	 * absent, then seeds the system markers.
	 */
	public static void createTables(SQLiteDatabase db) {
		StringBuilder sqlProfile = new StringBuilder()
		.append("CREATE TABLE IF NOT EXISTS Profile(")
		.append("key TEXT NOT NULL,")
		.append("value TEXT NOT NULL,")
		.append("last_modified_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,")
		.append("sync_id TEXT NOT NULL,")
		.append("checksum TEXT NOT NULL,")
		.append("status INTEGER NOT NULL DEFAULT 10,")
		.append("PRIMARY KEY(key),")
		.append("CONSTRAINT uc_profile_syncid UNIQUE(sync_id)")
		.append(");").append("CREATE INDEX IF NOT EXISTS idx_profile_key ON Profile(key);");

		// MARKER. table structure
		StringBuilder sqlMarker = new StringBuilder()
		.append("CREATE TABLE IF NOT EXISTS Marker(")
		.append("marker_id TEXT NOT NULL,")
		.append("label TEXT NOT NULL,")
		.append("type TEXT NOT NULL,")
		.append("modified_utc_timestamp TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,")
		.append("is_deleted INTEGER NOT NULL,")
		.append("sync_id TEXT NOT NULL,")
		.append("checksum TEXT NOT NULL,")
		.append("status INTEGER NOT NULL DEFAULT 10,")
		.append("PRIMARY KEY(marker_id),")
		.append("CONSTRAINT uc_marker_type_label UNIQUE(type,label) ")
		.append("CONSTRAINT uc_marker_syncid UNIQUE(sync_id)")
		.append(");")
		.append("CREATE UNIQUE INDEX IF NOT EXISTS idx_marker_id ON Marker(marker_id);")
		.append("CREATE INDEX IF NOT EXISTS idx_marker_label ON Marker(label);");

		// ITEM. table structure
		StringBuilder sqlItem = new StringBuilder()
		.append("CREATE TABLE IF NOT EXISTS Item(")
		.append("item_id TEXT NOT NULL,")
		.append("type TEXT NOT NULL,")
		.append("correlation_id TEXT NOT NULL,")
		.append("name TEXT NOT NULL,")
		.append("metadata TEXT NOT NULL DEFAULT '',")
		.append("last_modified_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,")
		.append("sync_id TEXT NOT NULL,")
		.append("checksum TEXT NOT NULL,")
		.append("status INTEGER NOT NULL DEFAULT 10,")
		.append("PRIMARY KEY(item_id),")
		.append("CONSTRAINT uc_item_syncid UNIQUE(sync_id)")
		.append(");")
		.append("CREATE UNIQUE INDEX IF NOT EXISTS idx_item_itemid ON Item(item_id);")
		.append("CREATE INDEX IF NOT EXISTS idx_item_type_correlationid ON Item(type,correlation_id);")
		.append("CREATE INDEX IF NOT EXISTS idx_item_name ON Item(name);");

		// ITEMMARK. table structure
		StringBuilder sqlItemMark = new StringBuilder()
		.append("CREATE TABLE IF NOT EXISTS ItemMarks(")
		.append("item_id TEXT NOT NULL,")
		.append("marker_id TEXT NOT NULL,")
		.append("marker_type TEXT NOT NULL,")
		.append("is_unmarked INTEGER NOT NULL,")
		.append("marked_utc_timestamp TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,")
		.append("CONSTRAINT uc_marks UNIQUE(item_id,marker_id),")
		.append("FOREIGN KEY(item_id)REFERENCES Item(item_id)ON DELETE CASCADE ON UPDATE CASCADE,")
		.append("FOREIGN KEY(marker_id)REFERENCES Marker(marker_id)ON DELETE CASCADE ON UPDATE CASCADE")
		.append(");");

		// Order matters: ItemMarks comes last because its foreign keys reference Item(item_id) and
		// Marker(marker_id).
		StringBuilder[] sqlStatements = {
				sqlProfile,
				sqlMarker,
				sqlItem,
				sqlItemMark,
		};

		// The table statements and the seed rows run in one transaction. Any Throwable is logged
		// and swallowed, and endTransaction without setTransactionSuccessful rolls everything
		// back, so callers get no signal of the failure.
		try {
			db.beginTransaction();

			for (StringBuilder sqlStatement : sqlStatements) {
				String sql = sqlStatement.toString();
				DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "----SQL----\n"+sql);
				db.execSQL(sql);
			}

			// add system markers
			setupSystemMarkers(db);

			// Reached only when every statement and all the seeding have succeeded, which commits
			// them together.
			db.setTransactionSuccessful();
		} catch (Throwable t) {
			DatabaseInitializer.logTraceWithThrowable(SyncStore.class, Level.error, "initializeDatabase failed.", t);
		} finally {
			db.endTransaction();
		}
	}
}
