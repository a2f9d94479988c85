/*
 * Typed getters and setters over a string-to-bytes sorted map that each subclass supplies. Each
 * read checks the shared cache under the map's fileName first, then decodes the stored bytes with
 * the platform charset and caches the result; writes update both cache and map but leave saving to
 * disk to the caller.
 */
package app.datastore;

import app.log.Level;
import storage.PersistentSortedMap;
import app.util.AppUtils;

import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TypedPreferenceStore extends KeyValueStore
{
	public abstract PersistentSortedMap<String, byte[]> getStore();

	public void clearAll()
	{
		getStore().clear();
		getStore().save();
	}

	public boolean getBoolean (String key)
	{
		Boolean value = (Boolean) get(getStore().fileName, key);
		if (value == null)
		{
			// A missing key yields false and is not cached; stored text other than "true" in any
			// letter case also reads as false.
			value = false;
			byte[] bytes = getStore().map.get(key);
			if (bytes != null)
			{
				value = Boolean.valueOf(new String(bytes));
				put(getStore().fileName, key, value);
			}
		}
		return value;
	}

	public Entity getEntity (String key)
	{
		Entity entity = (Entity) get(getStore().fileName, key);
		if (entity == null)
		{
			byte[] bytes = getStore().map.get(key);
			if (bytes == null)
			{
				entity = null;
			} else
			{
				entity = new Entity();
				try
				{
					entity.fromJson(new JSONObject(new String(bytes)));
				} catch (JSONException e)
				{
					// A partly filled Entity is still cached and returned when the JSON cannot be
					// parsed.
					AppUtils.logErrorEventWithCause(Level.debug, getClass(), "failed", e);
				}
				put(getStore().fileName, key, entity);
			}
		}
		return entity;
	}

	public Long getLong (String key)
	{
		Long value = (Long) get(getStore().fileName, key);
		if (value == null)
		{
			byte[] bytes = getStore().map.get(key);
			String str = (bytes == null ? null : new String(bytes));
			if (str == null || str.length() == 0)
			{
				// Missing or empty values read as 0 without caching; non-numeric text makes
				// parseLong throw NumberFormatException.
				return 0L;
			}
			value = Long.parseLong(str);
			put(getStore().fileName, key, value);
		}
		return value;
	}

	public String getString (String key)
	{
		String value = (String) get(getStore().fileName, key);
		if (value == null)
		{
			byte[] bytes = getStore().map.get(key);
			if (bytes == null)
			{
				value = "";
			} else
			{
				value = new String(bytes);
				put(getStore().fileName, key, value);
			}
		}
		return value;
	}

	public void setBoolean (String key, Boolean value)
	{
		put(getStore().fileName, key, value);
		// A null value is skipped by put and then throws NullPointerException here.
		getStore().put(key, value.toString().getBytes());
	}

	public void setEntity (String key, Entity entity)
	{
		put(getStore().fileName, key, entity);
		try
		{
			getStore().put(key, entity.toJsonPacket().toString().getBytes());
		} catch (JSONException e)
		{
			AppUtils.logErrorEventWithCause(Level.debug, getClass(), "failed", e);
		}
	}

	public void setLong (String key, long value)
	{
		put(getStore().fileName, key, value);
		getStore().put(key, String.valueOf(value).getBytes());
	}

	public void setString (String key, String value)
	{
		put(getStore().fileName, key, value);
		getStore().put(key, value.getBytes());
	}

	public void remove (String key)
	{
		remove(getStore().fileName, key);
		// Removes the key from cache and map without saving.
		getStore().map.remove(key);
	}

}
