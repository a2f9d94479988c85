/*
 * Persists app-link state in the string-sorted map StoreManager keeps under applinksStore: where
 * the user came from, which target to select, and a JSON array of addresses. Reads go through the
 * typed getters' cache and fall back to defaults when a key is absent, and every setter saves the
 * store right after writing.
 */
package app.datastore;

import com.fenvovel.scout.data.sort.StringComparator;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;

import app.datastore.StoreManager.StoreId;
import app.links.target.LinkTarget;
import app.log.Level;
import storage.PersistentSortedMap;
import app.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLinksStore extends TypedPreferenceStore
{
	public static AppLinksStore INSTANCE = new AppLinksStore();

	@Override
	public PersistentSortedMap<String, byte[]> getStore()
	{
		synchronized (StoreManager.INSTANCE)
		{
			return StoreManager.INSTANCE.getSortedStore(StoreId.applinksStore, new StringComparator());
		}
	}

	/**
	 * getString returns "" for a missing key, which maps to null here; a stored name that is not a
	 * LinkSource constant makes valueOf throw IllegalArgumentException.
	 */
	public LinkSource getComingFrom()
	{
		String name = getString(AppLinksKey.isComingFrom.name());
		if (! name.isEmpty())
		{
			return LinkSource.valueOf(name);
		}
		return null;
	}


	public LinkTarget getSelectType()
	{
		String name = getString(AppLinksKey.selectType.name());
		if (name.length() > 0)
		{
			return LinkTarget.valueOf(name);
		}
		// A missing or empty value defaults to map.
		return LinkTarget.map;
	}


	public ArrayList<AppLinksAddress> getAddresses()
	{
		ArrayList<AppLinksAddress> list = new ArrayList<>();
		try
		{
			String json = getString(AppLinksKey.addresses.name());
			if (json.trim().length() > 0)
			{
				JSONArray array = new JSONArray(json);
				int size = array.length();
				for (int i = 0; i < size; i++)
				{
					// optJSONObject returns null for entries that are not objects, so those are
					// skipped.
					JSONObject obj = array.optJSONObject(i);
					if (obj != null)
					{
						AppLinksAddress address = new AppLinksAddress();
						address.populateFromJson(obj);
						list.add(address);
					}
				}
			}
		} catch (JSONException e)
		{
			// On a parse failure the entries added before it are still returned.
			AppUtils.logErrorEventWithCause(Level.error, AppLinksStore.class, "getAddresses failed.", e);
		}

		return list;
	}

	public void setComingFrom (LinkSource source)
	{
		setString(AppLinksKey.isComingFrom.name(), source.name());
		getStore().save();
	}

	public void setSelectType (LinkTarget selectType)
	{
		setString(AppLinksKey.selectType.name(), selectType.name());
		getStore().save();
	}

	public void setAddresses (ArrayList<AppLinksAddress> addresses)
	{
		JSONArray array = new JSONArray();
		// A null list is stored as the empty array "[]"; if serialising one address fails, only
		// the addresses before it are kept.
		if (addresses != null)
		{
			try
			{
				for (AppLinksAddress addr : addresses)
				{
					JSONObject json = addr.toJsonPacket();
					array.put(json);
				}
			} catch (JSONException e)
			{
				AppUtils.logErrorEventWithCause(Level.error, AppLinksStore.class, "setAddresses failed.", e);
			}
		}
		setString(AppLinksKey.addresses.name(), array.toString());
		getStore().save();
	}

	public enum LinkSource {
		maitai,
		plugin,
		searchwidget,
		weekendEvent,
		shortcut,
		commute,
	}

	/**
	 * Constant names are the stored keys, so renaming one loses values saved under the old name.
	 */
	public enum AppLinksKey {
		isComingFrom,
		addresses,
		selectType,
		url,
		shortcutType,
		identificationId,
		isNavShortcutInstalled,
		isMapsShortcutInstalled,
		isPlacesShortcutInstalled,
		searchCat
	}
}
