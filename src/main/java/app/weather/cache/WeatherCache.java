/*
 * Persists a list of WeatherVo objects as one JSON array string in the openglConfigStore
 * preference store and reads it back. The same store also holds a last-save time and a unit flag.
 * saveWeather writes exactly what loadCachedWeather parses: an empty string for an empty list,
 * otherwise one JSON object per item from toJsonPacket. Two static lookup tables from string codes
 * to string values are filled once when the class loads. Every write stages an edit through the
 * store's editor and persists it with commit().
 */
package app.weather.cache;

import storage.PrefsStore;
import app.datastore.OpenGlConfigStore;
import app.datastore.StoreManager;

import com.fenvovel.scout.service.weather.vo.WeatherVo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherCache {

	/**
	 * The static block below fills both tables with exactly the same keys, so a code present in
	 * one is present in the other; only some values differ. They are plain HashMaps with no
	 * locking of their own, and the static block is the only code here that writes them.
	 */
	public static final HashMap<String, String> ICON_MAP_PRIMARY = new HashMap<String, String>();
	public static final HashMap<String, String> ICON_MAP_SECONDARY = new HashMap<String, String>();

	static {
		// Runs once during class initialization, before any static method can read either table.
		WeatherCache.ICON_MAP_PRIMARY.put("200", "22");
		WeatherCache.ICON_MAP_PRIMARY.put("201", "22");
		WeatherCache.ICON_MAP_PRIMARY.put("202", "23");
		WeatherCache.ICON_MAP_PRIMARY.put("210", "21");
		WeatherCache.ICON_MAP_PRIMARY.put("211", "21");
		WeatherCache.ICON_MAP_PRIMARY.put("230", "22");
		WeatherCache.ICON_MAP_PRIMARY.put("231", "22");
		WeatherCache.ICON_MAP_PRIMARY.put("232", "22");
		WeatherCache.ICON_MAP_PRIMARY.put("300", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("301", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("302", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("310", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("311", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("312", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("313", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("314", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("321", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("500", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("501", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("502", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("503", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("504", "20");
		WeatherCache.ICON_MAP_PRIMARY.put("511", "27");
		WeatherCache.ICON_MAP_PRIMARY.put("520", "18");
		WeatherCache.ICON_MAP_PRIMARY.put("521", "19");
		WeatherCache.ICON_MAP_PRIMARY.put("522", "20");
		WeatherCache.ICON_MAP_PRIMARY.put("531", "20");
		WeatherCache.ICON_MAP_PRIMARY.put("600", "29");
		WeatherCache.ICON_MAP_PRIMARY.put("601", "30");
		WeatherCache.ICON_MAP_PRIMARY.put("602", "31");
		WeatherCache.ICON_MAP_PRIMARY.put("611", "28");
		WeatherCache.ICON_MAP_PRIMARY.put("612", "28");
		WeatherCache.ICON_MAP_PRIMARY.put("615", "28");
		WeatherCache.ICON_MAP_PRIMARY.put("616", "28");
		WeatherCache.ICON_MAP_PRIMARY.put("620", "29");
		WeatherCache.ICON_MAP_PRIMARY.put("621", "30");
		WeatherCache.ICON_MAP_PRIMARY.put("622", "31");
		WeatherCache.ICON_MAP_PRIMARY.put("701", "8");
		WeatherCache.ICON_MAP_PRIMARY.put("711", "8");
		WeatherCache.ICON_MAP_PRIMARY.put("721", "8");
		WeatherCache.ICON_MAP_PRIMARY.put("731", "11");
		WeatherCache.ICON_MAP_PRIMARY.put("741", "8");
		WeatherCache.ICON_MAP_PRIMARY.put("751", "11");
		WeatherCache.ICON_MAP_PRIMARY.put("761", "8");
		WeatherCache.ICON_MAP_PRIMARY.put("762", "9");
		WeatherCache.ICON_MAP_PRIMARY.put("771", "9");
		WeatherCache.ICON_MAP_PRIMARY.put("781", "25");
		WeatherCache.ICON_MAP_PRIMARY.put("800", "1");
		WeatherCache.ICON_MAP_PRIMARY.put("801", "2");
		WeatherCache.ICON_MAP_PRIMARY.put("802", "4");
		WeatherCache.ICON_MAP_PRIMARY.put("803", "5");
		WeatherCache.ICON_MAP_PRIMARY.put("804", "7");
		WeatherCache.ICON_MAP_PRIMARY.put("900", "25");
		// In both tables, keys 901, 903, 905 and 951 through 961 map to themselves. A code not
		// listed at all, such as 904 or 958, makes get return null.
		WeatherCache.ICON_MAP_PRIMARY.put("901", "901");
		WeatherCache.ICON_MAP_PRIMARY.put("902", "26");
		WeatherCache.ICON_MAP_PRIMARY.put("903", "903");
		WeatherCache.ICON_MAP_PRIMARY.put("905", "905");
		WeatherCache.ICON_MAP_PRIMARY.put("906", "24");
		WeatherCache.ICON_MAP_PRIMARY.put("951", "951");
		WeatherCache.ICON_MAP_PRIMARY.put("952", "952");
		WeatherCache.ICON_MAP_PRIMARY.put("953", "953");
		WeatherCache.ICON_MAP_PRIMARY.put("954", "954");
		WeatherCache.ICON_MAP_PRIMARY.put("955", "955");
		WeatherCache.ICON_MAP_PRIMARY.put("956", "956");
		WeatherCache.ICON_MAP_PRIMARY.put("957", "957");
		WeatherCache.ICON_MAP_PRIMARY.put("959", "959");
		WeatherCache.ICON_MAP_PRIMARY.put("960", "960");
		WeatherCache.ICON_MAP_PRIMARY.put("961", "961");
		WeatherCache.ICON_MAP_PRIMARY.put("962", "24");

		// Values differing from the primary table include: 200 to 232 (all 35 except 211), 500 to
		// 504 (all 34), 612 and 620 to 622 (24), 701 (32), 781 and 900 (26), and 800 to 804 (13 to
		// 17 instead of 1, 2, 4, 5, 7). The rest match the primary table.
		WeatherCache.ICON_MAP_SECONDARY.put("200", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("201", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("202", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("210", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("211", "21");
		WeatherCache.ICON_MAP_SECONDARY.put("230", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("231", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("232", "35");
		WeatherCache.ICON_MAP_SECONDARY.put("300", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("301", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("302", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("310", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("311", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("312", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("313", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("314", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("321", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("500", "34");
		WeatherCache.ICON_MAP_SECONDARY.put("501", "34");
		WeatherCache.ICON_MAP_SECONDARY.put("502", "34");
		WeatherCache.ICON_MAP_SECONDARY.put("503", "34");
		WeatherCache.ICON_MAP_SECONDARY.put("504", "34");
		WeatherCache.ICON_MAP_SECONDARY.put("511", "27");
		WeatherCache.ICON_MAP_SECONDARY.put("520", "18");
		WeatherCache.ICON_MAP_SECONDARY.put("521", "19");
		WeatherCache.ICON_MAP_SECONDARY.put("522", "20");
		WeatherCache.ICON_MAP_SECONDARY.put("531", "20");
		WeatherCache.ICON_MAP_SECONDARY.put("600", "29");
		WeatherCache.ICON_MAP_SECONDARY.put("601", "30");
		WeatherCache.ICON_MAP_SECONDARY.put("602", "31");
		WeatherCache.ICON_MAP_SECONDARY.put("611", "28");
		WeatherCache.ICON_MAP_SECONDARY.put("612", "24");
		WeatherCache.ICON_MAP_SECONDARY.put("615", "28");
		WeatherCache.ICON_MAP_SECONDARY.put("616", "28");
		WeatherCache.ICON_MAP_SECONDARY.put("620", "24");
		WeatherCache.ICON_MAP_SECONDARY.put("621", "24");
		WeatherCache.ICON_MAP_SECONDARY.put("622", "24");
		WeatherCache.ICON_MAP_SECONDARY.put("701", "32");
		WeatherCache.ICON_MAP_SECONDARY.put("711", "8");
		WeatherCache.ICON_MAP_SECONDARY.put("721", "8");
		WeatherCache.ICON_MAP_SECONDARY.put("731", "11");
		WeatherCache.ICON_MAP_SECONDARY.put("741", "8");
		WeatherCache.ICON_MAP_SECONDARY.put("751", "11");
		WeatherCache.ICON_MAP_SECONDARY.put("761", "8");
		WeatherCache.ICON_MAP_SECONDARY.put("762", "9");
		WeatherCache.ICON_MAP_SECONDARY.put("771", "9");
		WeatherCache.ICON_MAP_SECONDARY.put("781", "26");
		WeatherCache.ICON_MAP_SECONDARY.put("800", "13");
		WeatherCache.ICON_MAP_SECONDARY.put("801", "14");
		WeatherCache.ICON_MAP_SECONDARY.put("802", "15");
		WeatherCache.ICON_MAP_SECONDARY.put("803", "16");
		WeatherCache.ICON_MAP_SECONDARY.put("804", "17");
		WeatherCache.ICON_MAP_SECONDARY.put("900", "26");
		WeatherCache.ICON_MAP_SECONDARY.put("901", "901");
		WeatherCache.ICON_MAP_SECONDARY.put("902", "26");
		WeatherCache.ICON_MAP_SECONDARY.put("903", "903");
		WeatherCache.ICON_MAP_SECONDARY.put("905", "905");
		WeatherCache.ICON_MAP_SECONDARY.put("906", "24");
		WeatherCache.ICON_MAP_SECONDARY.put("951", "951");
		WeatherCache.ICON_MAP_SECONDARY.put("952", "952");
		WeatherCache.ICON_MAP_SECONDARY.put("953", "953");
		WeatherCache.ICON_MAP_SECONDARY.put("954", "954");
		WeatherCache.ICON_MAP_SECONDARY.put("955", "955");
		WeatherCache.ICON_MAP_SECONDARY.put("956", "956");
		WeatherCache.ICON_MAP_SECONDARY.put("957", "957");
		WeatherCache.ICON_MAP_SECONDARY.put("959", "959");
		WeatherCache.ICON_MAP_SECONDARY.put("960", "960");
		WeatherCache.ICON_MAP_SECONDARY.put("961", "961");
		WeatherCache.ICON_MAP_SECONDARY.put("962", "24");
	}

	public static ArrayList<WeatherVo> loadCachedWeather() {
		// The capacity of 10 is only a starting size; any number of stored items is returned.
		ArrayList<WeatherVo> cachedWeather = new ArrayList<WeatherVo>(10);

		try {
			StoreManager storeManager = StoreManager.INSTANCE;
			PrefsStore store;
			// Only the store lookup runs under the StoreManager monitor; the read and the parsing
			// happen outside it.
			synchronized (storeManager) {
				store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
			}
			// A missing key reads as null. Both null and the empty string saveWeather writes for
			// an empty list give an empty result.
			String weatherStr = store.readString(
					OpenGlConfigStore.MapLayerKey.cached_weather.name(), null);

			if ((weatherStr != null) && !weatherStr.isEmpty()) {
				JSONArray weatherArray = new JSONArray(weatherStr);
				if (weatherArray.length() > 0) {
					for (int i = 0; i < weatherArray.length(); i++) {
						WeatherVo vo = new WeatherVo();
						// Each array element fills one new WeatherVo, so items come back in the
						// order saveWeather stored them.
						vo.parseJsonPacket(weatherArray.getJSONObject(i));

						cachedWeather.add(vo);
					}
				}
			}
		} catch (JSONException e) {
			// A JSONException from a malformed string or entry is printed and stops parsing. Items
			// added before it are still returned, so the list may be partial, but a normal return
			// never gives null.
			e.printStackTrace();
		}

		return cachedWeather;
	}

	/**
	 * Stores the given time under lastTime_storeWeather without checking it. The edit is staged
	 * through the store's editor, and commit() is then called on the store as looked up a second
	 * time under the monitor.
	 */
	public static void saveLastTime(long currenttime) {
		StoreManager storeManager = StoreManager.INSTANCE;
		PrefsStore store;
		synchronized (storeManager) {
			store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
		}
		store.editor.putLong(
				OpenGlConfigStore.MapLayerKey.lastTime_storeWeather.name(),
				currenttime);
		synchronized (storeManager) {
			store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
		}
		store.commit();
	}

	/**
	 * Stores the flag under lastUnit, using the same stage-then-commit sequence as saveLastTime.
	 */
	public static void saveUnit(boolean unit) {
		StoreManager storeManager = StoreManager.INSTANCE;
		PrefsStore store;
		synchronized (storeManager) {
			store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
		}
		store.editor.putBoolean(OpenGlConfigStore.MapLayerKey.lastUnit.name(),
				unit);
		synchronized (storeManager) {
			store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
		}
		store.commit();
	}

	/**
	 * Save whole result set to store manager, if the set is empty, store an
	 * empty string
	 */
	public static void saveWeather(ArrayList<WeatherVo> weather) {
		// weather must not be null, since isEmpty() is called without a check. The empty string
		// written here is read back by loadCachedWeather as an empty list.
		if (weather.isEmpty()) {
			StoreManager storeManager = StoreManager.INSTANCE;
			PrefsStore store;
			synchronized (storeManager) {
				store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
			}
			store.editor.putString(
					OpenGlConfigStore.MapLayerKey.cached_weather.name(), "");
			synchronized (storeManager) {
				store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
			}
			store.commit();
		} else {
			try {
				JSONArray saveArray = new JSONArray();
				// Items are serialized in list order, which is the order loadCachedWeather
				// rebuilds them in.
				for (WeatherVo weatherVo : weather) {
					JSONObject obj = weatherVo.toJsonPacket();
					saveArray.put(obj);
				}

				StoreManager storeManager = StoreManager.INSTANCE;
				PrefsStore store;
				synchronized (storeManager) {
					store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
				}
				// The whole list is written as one string under cached_weather, replacing any
				// earlier cache.
				store.editor.putString(
						OpenGlConfigStore.MapLayerKey.cached_weather.name(),
						saveArray.toString());
				synchronized (storeManager) {
					store = storeManager.getStore(StoreManager.StoreId.openglConfigStore);
				}
				store.commit();
			} catch (Exception e) {
				// An exception is printed and swallowed. If it is thrown while the array is being
				// built, putString is never reached and the earlier cached string stays in the
				// store.
				e.printStackTrace();
			}
		}
	}

}
