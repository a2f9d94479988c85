/*
 * Downloads vector map tiles in a square around a point. execute converts the coordinate to tile
 * indices at one zoom level and lists every tile within range steps in x and y. It drops the tiles
 * the guidance engine already holds and fetches the rest one by one. Each fetched tile is appended
 * to tiles with its id, and a tile whose fetch fails twice is skipped.
 */
package nav.jobs;

import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.cloud.map.MapRouterFacade;
import app.context.ContextFactory;
import app.log.Level;
import app.nav.guidance.NavGuidanceEngine;
import app.util.AppUtils;

import com.fenvovel.map.vo.TileId;
import com.fenvovel.map.vo.VectorMapRequest;

import java.util.ArrayList;

// request the map tiles around a location within a range of tiles.
public class TileRequestJob extends Job {

    public class TileData {

        public TileId tileId;
        
        public byte[] data;
    }

    public double longitude;
    
    public double latitude;
    
    public int range;
    
    public int zoom;
    
    public int retryCount;

    public ArrayList<TileData> tiles;

    public TileRequestJob(double latitude, double longitude, int range,int zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.range = range;
        // The stored level is 17 minus the argument, so an argument of 0 means level 17 and 5
        // means level 12.
        this.zoom = 17 - zoom;
        this.tiles = new ArrayList<TileData>();
    }

    @Override
    public void execute() {
        // The exact coordinate 0,0 is treated as no position, and nothing is requested.
        if (latitude == 0 && longitude == 0) {
            return;
        }
        ArrayList<TileId> ids = new ArrayList<TileId>();

        // tile indices of the location in the Mercator grid
        double mercatorY = 0.5 - Math.log(Math.tan((latitude + 90.0) * Math.PI / 360.0)) / 2.0 / Math.PI;
        // n is 2 to the power zoom, the number of tiles per axis; latitude 0 and longitude 0 at
        // level 17 give n 131072 and zx = zy = 65536.
        double n = 1 << zoom;
        int zx = (int) ((longitude + 180.0) / 360.0 * n);
        int zy = (int) (mercatorY * n);

        // The loops cover a (2*range+1) by (2*range+1) block centred on the point, e.g. 25 tiles
        // for range 2; a negative range yields none.
        for (int x = -range; x <= range; ++x) {
            for (int y = -range; y <= range; ++y) {
                int tx = zx + x;
                int ty = zy + y;
                // Only indices above 0 are kept, so column and row 0 are dropped along with
                // negative ones.
                if (tx > 0 && ty > 0) {
                    TileId tile = new TileId();
                    tile.xIndex = tx;
                    tile.yIndex = ty;
                    tile.zoomLevel = zoom;
                    ids.add(tile);
                }
            }
        }

        ArrayList<TileId> dids = new ArrayList<TileId>();
        for (TileId id : ids) {

            // Without an engine user every tile counts as present, so nothing is downloaded.
            boolean isExisted = NavGuidanceEngine.instance.engineUser == null  ? true : NavGuidanceEngine.instance.engineUser.IsTileExisted(id);
            if (isExisted) {
                continue;
            }
            dids.add(id);
        }
        for (TileId id : dids) {
            // Resetting retryCount gives each tile its own single retry.
            retryCount = 0;
            getTileData(id);
        }
    }

    public final void getTileData(TileId tileId) {
        VectorMapRequest request = new VectorMapRequest();
        request.tileY = tileId.xIndex;
        request.zoom = tileId.yIndex;
        request.tileX = tileId.zoomLevel;
        request.context = ContextFactory.instance.buildServiceContext("tile");
        try {
            MapCacheManager manager = MapCacheManager.INSTANCE;
            MapCacheManager.MapMode mode = MapCacheManager.MapMode.hybrid;
            if (manager.serviceConfig == null) {
                throw new IllegalStateException("map service configuration is null, and please init().");
            }
            byte[] data = (mode.ordinal() != 0 ? MapRouterFacade.INSTANCE : MapRouterFacade.INSTANCE).getVectorMapData(request, false);
            TileData tileData = new TileData();
            tileData.tileId = tileId;
            tileData.data = data;
            tiles.add(tileData);

        } catch (MapServiceException e) {
            AppUtils.logErrorEventWithCause(Level.warn, TileRequestJob.class, "NavTileRequestJob failed. "+"NavTileRequestJob:" + latitude+","+longitude+","+range, e);
            // When the retry also fails, the tile is dropped and gets no entry in tiles.
            if (retryCount < 1) {
                retryCount++;
                getTileData(tileId);
            }

        } 
    }
}
