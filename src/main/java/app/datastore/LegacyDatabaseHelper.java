/*
 * Opens a SQLite database named "TN70_" plus the app name, using the application context from
 * ContextFactory, and creates the helper lazily through a holder class. onCreate and onUpgrade are
 * empty, so no tables are created or migrated.
 */
package app.datastore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.context.ContextFactory;

public class LegacyDatabaseHelper extends SQLiteOpenHelper {
	public static final int VERSION = 0;
	
	/** a helper class to delay the singleton creation */
    public static class DatabaseHelperHolder {
        public static LegacyDatabaseHelper instance = new LegacyDatabaseHelper(ContextFactory.instance.getAppState().application,
        																"TN70_" + ContextFactory.instance.getAppName()+".db");
    }
	private LegacyDatabaseHelper(Context context, String name) {
		// SQLiteOpenHelper requires a version of at least 1; the version passed here is 1.
		super(context, name, null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
