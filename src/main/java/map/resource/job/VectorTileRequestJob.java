/*
 * Fetches one vector map tile for x, y and zoom from the map router. The constructor already calls
 * fetch with getCache true and marks the job loaded when bytes come back, so fetchData can return
 * them without a second request. Otherwise fetchData calls fetch with getCache false. clearUrl
 * drops the url, the bytes and the coordinates. Statistics count each tile's bytes only once.
 */
package map.resource.job;

import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.context.ContextFactory;
import app.log.Level;
import app.map.bridge.TileUpdateTask;
import app.util.AppUtils;
import com.fenvovel.map.vo.VectorMapRequest;

public class VectorTileRequestJob extends TileUpdateTask {

	/**
	 * Shared by the constructor's fetch and later fetchData calls, so a failure during
	 * construction uses up the one retry.
	 */
	public int retries;
	
	public int x;
	public int y;
	public int zoom;
	
	public byte[] cachedBytes;
	
	public VectorTileRequestJob(String url, int x, int y, int zoom, int dataType) {
		super(url, dataType);
		this.x = x;
		this.y = y;
		this.zoom = zoom;
		cachedBytes = fetch(true);
		if(cachedBytes != null){
			loaded = true;
		}

	}
	
	@Override
	public byte[] fetchData() {
		// After clearUrl the bytes are null, so even a loaded job falls through to fetch(false)
		// with x, y and zoom all 0.
		if(loaded && cachedBytes != null) return cachedBytes;
		return fetch(false);
	}
	
	@Override
	public void clearUrl(){
		url = null;
		cachedBytes = null;
		x = 0;
		y = 0;
		zoom = 0;
	}

	public byte[] fetch(boolean getCache) {
		try {
			VectorMapRequest request = new VectorMapRequest();
			request.tileX = x;
			request.tileY = y;
			request.zoom = zoom;
			request.context = ContextFactory.instance.buildServiceContext("tile");
			MapCacheManager router = MapCacheManager.INSTANCE;
			MapCacheManager.MapMode mode = MapCacheManager.MapMode.hybrid;
			if (router.serviceConfig == null) {
				throw new IllegalStateException("map service configuration is null, and please init().");
			}
			// every service mode is served by the same router
			byte[] data = (mode.ordinal() != 0 ? MapRouterFacade.INSTANCE : MapRouterFacade.INSTANCE).getVectorMapData(request, getCache);
			if(data == null) return null;
			//stats: count each tile only once
			TileStats stats = TileStats.Holder.instance;
			long bytes = data.length;
			if (stats.enabled) {
				// Packs the low 8 bits of zoom and the low 16 bits of y and x. For zoom=14,
				// y=6000, x=13000 this gives 60129542144 + 393216000 + 13000 = 60522771144.
				long key = ((long) (zoom & 0xff) << 32) + ((long) (y & 0xffff) << 16) + (x & 0xffff);
				if (!stats.keys.contains(key)) {
					stats.keys.add(key);
					stats.vectorBytes += bytes;
				}
			}
			return data;
		}catch (MapServiceException e) {
			AppUtils.logErrorEventWithCause(Level.warn, VectorTileRequestJob.class, "MapTileResourceRequestJob failed. parameter: " + url, e);
			if (retries < 1){
				retries ++;
				// The retry goes through fetchData, so a failed constructor fetch(true) is retried
				// as fetch(false).
				return fetchData();
			}
			
		}
		return null;
	}
}
