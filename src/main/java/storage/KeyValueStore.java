package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Byte values by string key in one table of the app database. The table is named after the
 * store and created on first use; every write goes straight to the database.
 */
public class KeyValueStore {
    public SQLiteOpenHelper backend;
    public String storeName;

    public KeyValueStore(SQLiteOpenHelper backend, String storeName) {
        this.backend = backend;
        this.storeName = storeName;
        backend.getWritableDatabase().execSQL(
                "CREATE TABLE IF NOT EXISTS " + storeName + " (k TEXT PRIMARY KEY, v BLOB)");
    }

    /**
     * Returns null when the key has no value.
     */
    public synchronized byte[] readBytes(String key) {
        Cursor cursor = backend.getReadableDatabase().query(storeName, new String[]{"v"}, "k=?",
                new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void writeBytes(String key, byte[] value) {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        backend.getWritableDatabase().insertWithOnConflict(storeName, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deleteBytes(String key) {
        backend.getWritableDatabase().delete(storeName, "k=?", new String[]{key});
    }

    public synchronized void clear() {
        backend.getWritableDatabase().delete(storeName, null, null);
    }
}
