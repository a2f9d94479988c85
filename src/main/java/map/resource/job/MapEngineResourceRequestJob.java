/*
 * Loads a map-engine resource from an external-storage override directory, the bundled assets or
 * the app storage directory. fetchData checks mapengineCache first, then opens a stream, reads it
 * fully and caches the bytes under the url. Names containing ".mod" are model files: they are read
 * from storage, and the bundled arrow model replaces them when they are empty, unreadable or named
 * with "arrow". existsOnSdCard gates the external override on a stored setting. IO failures give
 * null, and the stream is closed in finally.
 */
package map.resource.job;

import android.app.Application;
import android.os.Environment;

import app.config.PlaceholderProperties;
import app.config3.MapEngineConfig;
import app.context.ContextFactory;
import app.datastore.SecretSettingsStore;
import app.log.Level;
import app.map.bridge.TileUpdateTask;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapEngineResourceRequestJob extends TileUpdateTask {

	public MapEngineResourceRequestJob(String url, int dataType) {
		super(url, dataType);
	}
	
	@Override
	public byte[] fetchData() {
		InputStream is = null;
		try {
			ResourceCache.Entry cacheEntry = ResourceCache.instance.mapengineCache.get(url);
			// Models are still put into the cache below but never served from it, so each call
			// rereads them.
			if (cacheEntry != null && !url.contains(".mod")) {
				return cacheEntry.data;
			}
			Application application = ContextFactory.instance.getAppState().application;
			PlaceholderProperties mapEngineConfig = MapEngineConfig.instance.getMapConfig();
			String resourcePath = "lib/mapengine";
			// With no "mapengine.resource.path" property, assets come from "lib/mapengine", for
			// example "lib/mapengine/models/arrow.mod".
			String resourcePathTmp = mapEngineConfig.getProperty("mapengine.resource.path");
			if(resourcePathTmp!=null){
				resourcePath = resourcePathTmp;
			}
			if (existsOnSdCard(url)) {
				String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mapengine/" + url;
				is = new FileInputStream(fileName);
			} else if (!url.contains(".mod")) {
				is = application.getAssets().open(resourcePath+"/"+url);
			} else {
				try {
					String fileName = ContextFactory.instance.getStorageDirectory() + "/" + url;
					is = new FileInputStream(fileName);
					// The storage stream is closed before it is replaced, so only the arrow asset
					// stream is left for finally to close.
					if (new File(fileName).length() == 0 || url.contains("arrow")) {
						is.close();
						is = application.getAssets().open(resourcePath+"/models/arrow.mod");
					}
				} catch (IOException e) {
					// model not readable: fall back to the bundled arrow model
					is = application.getAssets().open(resourcePath+"/models/arrow.mod");
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			int n;
			// Reads in 8 KiB chunks until end of stream, so a 20000-byte file takes three reads:
			// 8192, 8192 and 3616.
			while ((n = is.read(chunk)) != -1) {
				out.write(chunk, 0, n);
			}
			byte[] buffer = out.toByteArray();
			ResourceCache.instance.mapengineCache.put(url, new ResourceCache.Entry(buffer, System.currentTimeMillis()));
			return buffer;
		} catch (IOException e) {
			AppUtils.logErrorEventWithCause(Level.warn, getClass(), "open failed. uri: " + url, e);
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					AppUtils.logErrorEventWithCause(Level.warn, MapEngineResourceRequestJob.class, "close failed. uri: " + url, e);
				}
			}
		}
	}
	
	public final boolean existsOnSdCard(String uri) {
		// Only the exact string "true" turns the override on; a missing (null) or other value
		// leaves it off.
		boolean enabled = Boolean.toString(true).equals(SecretSettingsStore.instance.getString("mapResourcePathEnabled"));
		if (enabled) {
			String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mapengine/" + uri;
			boolean exists = new File(fileName).exists();
			// A directory with that name counts as missing. In that case a warning is logged and
			// the caller falls back to the other sources.
			if (exists && new File(fileName).isFile()) {
				return true;
			} else {
				AppUtils.logErrorEvent(Level.warn, MapEngineResourceRequestJob.class, "SDCard Enabled, but open file failed. uri: " + uri);
			}
		}
		return false;
	}
}
