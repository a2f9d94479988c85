package storage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Wraps private shared preferences with one editor created up front. Changes made through editor
 * persist only when commit() runs.
 */
public class PrefsStore {
	public SharedPreferences prefs;
	public Editor editor;

	@SuppressLint("CommitPrefEdits")
	public PrefsStore(String xmlName, Application application) {
		prefs = application.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public boolean readBoolean(String key, boolean defvalue) {
		return prefs.getBoolean(key, defvalue);
	}

	public int readInt(String key, int defvalue) {
		return prefs.getInt(key, defvalue);
	}

	public String readString(String key, String defvalue) {
		return prefs.getString(key, defvalue);
	}

	/**
	 * Writes synchronously and reports whether the write succeeded.
	 */
	public boolean commit() {
		return editor.commit();
	}

}
