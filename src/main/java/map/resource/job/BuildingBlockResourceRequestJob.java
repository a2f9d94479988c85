/*
 * Fetches one building-block tile for x, y and zoom from the map router and hands back its bytes.
 * fetchData builds the request with a "tile" service context and refuses to run until the map
 * cache manager has a service configuration. A MapServiceException is logged and retried once by
 * calling fetchData again.
 */
package map.resource.job;

import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.context.ContextFactory;
import app.log.Level;
import app.map.bridge.TileUpdateTask;
import app.util.AppUtils;
import com.fenvovel.map.vo.BuildingBlockRequest;

public class BuildingBlockResourceRequestJob extends TileUpdateTask {

	/**
	 * Starts at 0 and rises to 1 on the first service failure, so a second failure on the same job
	 * falls through to null.
	 */
	public int retries;
	
	public int x;
	public int y;
	public int zoom;
	
	public BuildingBlockResourceRequestJob(String url, int dataType, int x, int y, int zoom) {
		super(url, dataType);
		this.x = x;
		this.y = y;
		this.zoom = zoom;
	}
	

	@Override
	public byte[] fetchData() {
		try {
			BuildingBlockRequest request = new BuildingBlockRequest();
			request.x = x;
			request.y = y;
			request.zoom = zoom;
			request.context = ContextFactory.instance.buildServiceContext("tile");
			MapCacheManager router = MapCacheManager.INSTANCE;
			MapCacheManager.MapMode mode = MapCacheManager.MapMode.hybrid;
			// This exception is not caught below, so it reaches the caller instead of giving null.
			if (router.serviceConfig == null) {
				throw new IllegalStateException("map service configuration is null, and please init().");
			}
			// every service mode is served by the same router
			byte[] data = (mode.ordinal() != 0 ? MapRouterFacade.INSTANCE : MapRouterFacade.INSTANCE).getBuildingBlockData(request, false);
			if(data == null) return null;
			return data;
		}catch (MapServiceException e) {
			AppUtils.logErrorEventWithCause(Level.warn, BuildingBlockResourceRequestJob.class, "MapBuildingBlockResourceRequestJob failed. parameter: " + url, e);
			if (retries < 1){
				retries ++;
				return fetchData();
			}
			
		}
		return null;
	}

}
