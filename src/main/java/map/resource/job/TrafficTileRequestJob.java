/*
 * Fetches one live traffic tile for x, y and zoom from the cloud map service, using trafficCache
 * as a two-minute cache keyed by text. A fresh hit is returned at once, while a stale entry is
 * removed and fetched again. The service call needs the map cache manager's service configuration,
 * and without it an IllegalStateException escapes to the caller. New bytes are added to the
 * traffic statistics when enabled and cached with the fetch time. Service failures are logged and
 * give null, with no retry.
 */
package map.resource.job;

import app.cloud.map.CloudMapService;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.context.ContextFactory;
import app.log.Level;
import app.map.bridge.TileUpdateTask;
import app.util.AppUtils;
import com.fenvovel.map.vo.TileId;
import com.fenvovel.map.vo.TrafficTileRequest;

public class TrafficTileRequestJob extends TileUpdateTask {

	public int x;
	public int y;
	public int zoom;

	public TrafficTileRequestJob(String url, int x, int y, int zoom, int dataType) {
		super(url, dataType);
		this.x = x;
		this.y = y;
		this.zoom = zoom;
	}
	
	@Override
	public byte[] fetchData() {
		try {
			// For example x=5, y=12, zoom=14 gives the key "5-12-14".
			String key = x + "-" + y + "-" + zoom;
			ResourceCache.Entry cacheEntry = ResourceCache.instance.trafficCache.get(key);
			// An entry counts as stale only when it is more than 120000 ms old. One read at 120001
			// ms is refetched, while one at exactly 120000 ms is still served.
			boolean timeout = cacheEntry != null && System.currentTimeMillis() - cacheEntry.timestamp > 2 * 60 * 1000;
			if (cacheEntry != null && !timeout) {
				return cacheEntry.data;
			}
			 else if (timeout) {
				ResourceCache.instance.trafficCache.remove(key);
			 }
			TrafficTileRequest request = new TrafficTileRequest();
			request.tileId = new TileId(x, y, zoom);
			request.context = ContextFactory.instance.buildServiceContext("tile");
			MapCacheManager router = MapCacheManager.INSTANCE;
			MapCacheManager.MapMode mode = MapCacheManager.MapMode.hybrid;
			if (router.serviceConfig == null) {
				throw new IllegalStateException("map service configuration is null, and please init().");
			}
			mode.ordinal();
			byte[] data = CloudMapService.instance.getTrafficTile(request);
			// A null result is not cached, so the next call asks the service again.
			if(data == null) return null;
			//stats
			TileStats stats = TileStats.Holder.instance;
			long bytes = data.length;
			if (stats.enabled) {
				stats.trafficBytes += bytes;
			}
			ResourceCache.instance.trafficCache.put(key, new ResourceCache.Entry(data, System.currentTimeMillis()));
			return data;
		}catch (MapServiceException e) {
			AppUtils.logErrorEventWithCause(Level.warn, TrafficTileRequestJob.class, "MapTrafficResourceRequestJob failed. parameter: " + url, e);
		}
		return null;
	}
}
