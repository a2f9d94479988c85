/*
 * Keeps upgrade and account data in the string-sorted map StoreManager holds under upgradeStore,
 * saving after every setString. migrateLegacyData copies a user record from a legacy SQLite
 * database into this store and, on success, records "true" under key_legacy_userData so later
 * calls skip the database.
 */
package app.datastore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.billing.decode.ParsedRecord;
import app.billing.decode.RecordParser;
import app.datastore.StoreManager.StoreId;
import storage.PersistentSortedMap;
import app.util.AppUtils;

import com.fenvovel.scout.data.sort.StringComparator;

import org.json.JSONObject;

public class UpgradeStore extends TypedPreferenceStore
{
	public static UpgradeStore INSTANCE = new UpgradeStore();

	@Override
	public PersistentSortedMap<String, byte[]> getStore()
	{
		synchronized (StoreManager.INSTANCE)
		{
			return StoreManager.INSTANCE.getSortedStore(StoreId.upgradeStore, new StringComparator());
		}
	}

	@Override
	public void setString (String key, String value)
	{
		super.setString(key, value);
		getStore().save();
	}

	@Override
	public String getString (String key)
	{
		return super.getString(key);
	}

	/**
	 * Migrates legacy user data from the legacy sqlite database into this store
	 * @return whether legacy data was imported
	 */
	public boolean migrateLegacyData (Context context)
	{
		// Any stored flag short-circuits: "true" returns true and "false", as written by
		// setLegacyUserData, returns false without opening the database.
		String legacyUserData = super.getString("key_legacy_userData");
		if (legacyUserData.length() > 0)
		{
			return Boolean.valueOf(legacyUserData);
		}

		boolean userCreated = false;
		SQLiteOpenHelper dbHelper = LegacyDatabaseHelper.DatabaseHelperHolder.instance;
		try
		{
			//check if user is created
			Cursor cursor = null;
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			String tableName = "mandatory_node";
			if ( ! (TextUtils.isEmpty(tableName) || db == null || ! db.isOpen()))
			{
				cursor = db.query("sqlite_master", new String[] { "1" }, "type = ? AND name = ?", new String[] { "table", tableName }, null, null, null);
				// sqlite_master has a row for the table only if it exists, so moveToFirst tells
				// whether the legacy user was created.
				userCreated = cursor.moveToFirst();
				cursor.close();
			}

			if (userCreated)
			{
				byte[] userData = AppUtils.queryBlobById(dbHelper.getReadableDatabase(), tableName, "1000");
				if (userData != null)
				{
					ParsedRecord record = new RecordParser().parse(userData);
					if (record != null)
					{
						JSONObject jsonObject = AppUtils.buildClientInfoJson(record);
						if (jsonObject != null)
						{
							// Each setString call here saves the store, since INSTANCE uses the
							// overriding method.
							INSTANCE.setString("key_profile_json", jsonObject.toString());
						}

						INSTANCE.setString("credential_type", record.credential.type);
						INSTANCE.setString("key_user_token", record.user.token);
						INSTANCE.setString("key_phoneNumber", record.user.phoneNumber);
						INSTANCE.setString("key_user_Account", record.user.account);
						INSTANCE.setString("key_region", record.user.region);
					} else
					{
						userCreated = false;
					}
				} else
				{
					userCreated = false;
				}

			} else
			{
				userCreated = false;
			}
			dbHelper.close();
		} catch (Throwable tr)
		{
			tr.printStackTrace();
			// Any failure, including a missing record field, reports false and leaves the flag
			// unset, so the next call tries again; keys written before the failure stay.
			userCreated = false;
			dbHelper.close();
		}

		if (userCreated)
		{
			super.setString("key_legacy_userData", "true");
			getStore().save();
			getStore().save();
			return true;
		}
		return false;
	}

	public void setLegacyUserData (boolean flag)
	{
		// Calls super to skip the override's save, then saves explicitly.
		super.setString("key_legacy_userData", (flag?"true":"false"));
		getStore().save();
		getStore().save();
	}

	public void setImportData (boolean flag)
	{
		// Stored as the text "true" or "false".
		super.setBoolean("key_import_data", flag);
		getStore().save();
	}
}
