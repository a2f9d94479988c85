/*
 * Opens the app's SQLite file, named from ContextFactory.ScoutDatabase.scoutAppDatabase plus
 * ".db", through one lazily built DatabaseHolder instance; the create, upgrade and downgrade
 * callbacks do nothing, so no schema is set up here.
 */
package app.datastore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.context.ContextFactory;

public class DatabaseHelper extends SQLiteOpenHelper
{
	public static final int VERSION = 0;

	private DatabaseHelper (Context context, String databaseFileName)
	{
		// Passes schema version 1; the null factory selects the default cursor.
		super(context, databaseFileName, null, 1);
	}

	@Override
	public void onCreate (SQLiteDatabase db)
	{
	}

	@Override
	public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	@Override
	public void onDowngrade (SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public static class DatabaseHolder
	{
		public static DatabaseHelper INSTANCE = new DatabaseHelper(ContextFactory.instance.getAppState().application, ContextFactory.ScoutDatabase.scoutAppDatabase.name() + ".db");
	}
}
