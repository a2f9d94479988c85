/*
 * Keeps one process-wide set of three byte caches, each opened in its own named folder under the
 * app cache directory. The caches exist only after the first init call.
 */
package app.cloud.map;

import android.app.Application;

public class MapCacheManager {
    public static MapCacheManager INSTANCE = new MapCacheManager();
    public ServiceUrlConfig serviceConfig;
    public MapResourceCache tileCache;
    public MapResourceCache buildingCache;
    public MapResourceCache routeCache;
    public boolean initialized;

    /**
     * The first call creates and opens all three caches, and later calls return at once.
     * Synchronization stops two threads from both passing the flag check and opening the folders
     * twice.
     */
    public synchronized void init(Application application) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.tileCache = new MapResourceCache();
        this.buildingCache = new MapResourceCache();
        this.routeCache = new MapResourceCache();
        this.tileCache.open(application, "MapServiceVectorTileCache");
        this.buildingCache.open(application, "MapServiceBuildingBlockCache");
        this.routeCache.open(application, "MapServiceRouteCache");
    }

    public enum MapMode {
        hybrid;
    }
}
