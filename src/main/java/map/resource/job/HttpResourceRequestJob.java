/*
 * Fetches a resource over HTTP, reading through the shared httpCache keyed by the full URL. A miss
 * downloads the body and stores it with the current time. A hit returns the stored bytes with no
 * age check. Any exception is logged and gives null.
 */
package map.resource.job;

import app.log.Level;
import app.map.bridge.TileUpdateTask;
import app.util.AppUtils;
import net.jalvovia.HttpRequester;

import java.io.IOException;

public class HttpResourceRequestJob extends TileUpdateTask {
	
	public HttpResourceRequestJob(String url, int dataType) {
		super(url, dataType);
	}
	
	@Override
	public byte[] fetchData() {
		try {
			ResourceCache.Entry cacheEntry = ResourceCache.instance.httpCache.get(url);
			if (cacheEntry == null) {
				byte[] data = HttpRequester.instance.get(url).body;
				ResourceCache.instance.httpCache.put(url, new ResourceCache.Entry(data, System.currentTimeMillis()));
				return data;
			}
			else {
				return cacheEntry.data;
			}
		} catch (Exception e) {
			AppUtils.logErrorEventWithCause(Level.warn, HttpResourceRequestJob.class, "MapHttpResourceRequestJob open failed. uri: " + url, e);
			return null;
		}
	}
}
