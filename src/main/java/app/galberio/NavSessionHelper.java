/*
 * Static helpers for a navigation session. They keep a process-wide sessionCache of per-session
 * overrides keyed by SessionKey names, and the readers fall back to UserSettings when no override
 * of the right type is cached. An Entity converts to a Location. stopNavigationSession ends
 * guidance and GPS tracking, clears dashboard trip data on arrival, logs the trip's map data
 * usage, and then clears trip state and the cache.
 */
package app.galberio;

import android.content.Context;
import android.location.Location;

import app.analytics.events.EventLogger;
import app.context.ContextFactory;
import app.datastore.DashboardStore;
import app.datastore.StoreManager;
import app.datastore.TripStore;
import app.datastore.UserSettings;
import app.gpstracking.GpsTrackingManager;
import app.location.gps.LocationService;
import app.route.guidance.RouteStrategy;
import app.util.AppUtils;
import app.log.Level;
import storage.PersistentSortedMap;
import map.resource.job.TileStats;

import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.data.sort.StringComparator;
import com.fenvovel.scout.module.nav.NavNotificationManager;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class NavSessionHelper {
    public static Map<String, Object> sessionCache = new HashMap<String, Object>();
    
    /**
     * Gives null for a null entity; otherwise it builds a Location with provider "address" from
     * the rooftop geocode.
     */
    public static Location toLocation(Entity entity) {
        Location result = null;
        if (entity != null) {
            result = new Location("address");
            result.setLatitude(entity.rooftopGeocode.lat);
            result.setLongitude(entity.rooftopGeocode.lon);
        }
        return result;
    }
    
    public static RouteOption getSessionRouteOptions() {
        RouteOption routeOption = null;
        Object sessionRouteOptions = sessionCache.get(SessionKey.session_route_options.name());
        // A missing key (null) and a value of another type both fall back to the stored user
        // setting; the same holds for the route style.
        if (sessionRouteOptions instanceof RouteOption) {
            routeOption = (RouteOption) sessionRouteOptions;
        } else {
            routeOption = UserSettings.INSTANCE.getRouteOption();
        }
        return routeOption;
    }
    
    /**
     * Cache keys are these constants' name() strings.
     */
    public static enum SessionKey {
        session_route_style, session_route_options, session_audio_guidance
    }
    
    public static RouteStrategy getSessionRouteStyle() {
        RouteStrategy strategy = null;
        Object sessionRouteStyle = sessionCache.get(SessionKey.session_route_style.name());
        if (sessionRouteStyle instanceof RouteStrategy) {
            strategy = (RouteStrategy) sessionRouteStyle;
        } else {
            strategy = UserSettings.INSTANCE.getNavigationType();
        }
        return strategy;
    }
    
    /**
     * Records the stop time, then stops guidance and GPS tracking. On arrival it clears the
     * dashboard's ETA together with the detour if one exists, or with the destination otherwise.
     */
    public static void stopNavigationSession(Context context){
        TripStore tripStore = TripStore.instance;
        tripStore.setLong(TripStore.TripKey.lastTripInvokeTime.name(), System.currentTimeMillis());
        
        NavGuidanceService.instance.sendStopNavigation();
        GpsTrackingManager.instance.stop();

        if (tripStore.arrived) {
            DashboardStore dashboard = DashboardStore.Holder.INSTANCE;
            if (dashboard.getLastTripDetour() != null) {
                dashboard.clearTripEtaAndDetour();
            } else {
                dashboard.clearTripEtaAndDest();
            }
        }
            
        StoreManager storeManager = StoreManager.INSTANCE;
        PersistentSortedMap galbeRioStore;
        synchronized (storeManager) {
            galbeRioStore = storeManager.getSortedStore(StoreManager.StoreId.galbeRioStore, new StringComparator());
        }
        // The last trip distance is stored as the bytes of a decimal string, for example "1250"
        // becomes 1250. A missing or unparsable value leaves -1, which later skips usage logging.
        byte[] data = (byte[]) galbeRioStore.lookup(TripStore.TripKey.lastTripDistance.name());
        int length = -1;
        if (data != null) {
            String str = new String(data);
            try {
                length = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                AppUtils.logErrorEventWithCause(Level.debug, TripStore.class, "failed", e);            
            }
        }        
        // Both endpoints are read before the trip store is cleared below.
        Entity originalEntity = tripStore.getEntity(TripStore.TripKey.lastTripOriginal.name());
        Location origin = null;
        if(originalEntity != null){
            origin = NavSessionHelper.toLocation(originalEntity);
        }
        
        Location destination = null;
        Entity destinationEntity = tripStore.getLastTripDestination();
        if(destinationEntity != null){
            destination = NavSessionHelper.toLocation(destinationEntity);
        }
        // Cleared once the trip's distance and endpoints are read, so the next trip starts empty.
        tripStore.getStore().clear();
        
        // Usage is logged only with a known distance and both endpoints, and the tile counters are
        // reset only then. A JSONException from logging is logged and does not stop the reset.
        if (length > -1 && origin != null && destination != null) {
            try {
                EventLogger.logMapDataUsage(length, origin, destination);
            } catch (JSONException e1) {
                AppUtils.logErrorEventWithCause(Level.debug, ContextFactory.class, "Log Map Data Usage failed", e1);
            }
            // reset the collected tile statistics
            TileStats tileStats = TileStats.Holder.instance;
            tileStats.enabled = false;
            tileStats.keys.clear();
            tileStats.vectorBytes = 0L;
            tileStats.trafficBytes = 0L;
        }
        
        NavNotificationManager.getInstance().hideNotification(context);
        LocationService.INSTANCE.setMockRoute(null, 0, 0, 0, 0);

        // -1 is the value the distance parse above treats as unknown.
        tripStore.setLastTripDistance(-1);
        // Cleared last, so the next session's route option and style readers fall back to
        // UserSettings.
        sessionCache.clear();
    }
}
