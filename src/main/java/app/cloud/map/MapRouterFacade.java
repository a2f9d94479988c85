/*
 * Chooses between the embedded engine and the cloud service for each map request, and tries the
 * other one when the first yields nothing. isEmbeddedAvailable makes the first choice from two
 * configuration flags and the request's connection type. For tiles and building blocks, the cloud
 * is used as a fallback only when the embedded call returned null and the request is not marked
 * offline. Routes also try the embedded engine after an empty or failed cloud answer, provided the
 * embedded engine is enabled.
 */
package app.cloud.map;

import app.constants.NetworkType;
import app.log.Level;
import com.fenvovel.foundation.vo.BaseServiceRequest;
import com.fenvovel.map.vo.BuildingBlockRequest;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.VectorMapRequest;

public final class MapRouterFacade extends MapService {
    public static MapRouterFacade INSTANCE = new MapRouterFacade();

    @Override
    public byte[] getBuildingBlockData(BuildingBlockRequest request, boolean cacheOnly) throws MapServiceException {
        byte[] result = null;
        boolean enabledEmbedded = isEmbeddedAvailable(request);
        logTrace(this.getClass(), Level.debug, "vectorTileBatchRequest: isEmbedded - " + enabledEmbedded);
        MapService mapService = enabledEmbedded ? EmbeddedMapRouter.INSTANCE : CloudMapService.instance;
        result = mapService.getBuildingBlockData(request, cacheOnly);
        // The fallback happens only after an embedded attempt; a null cloud result is returned as
        // it is. A request without a context counts as online.
        if (result == null && enabledEmbedded) {
            if (request.context == null || NetworkType.Offline != request.context.networkContext.connectionType) {
                result = CloudMapService.instance.getBuildingBlockData(request,cacheOnly);
            }
        }
        return result;
    }

    @Override
    public RouteResponse getRoute(RouteRequest request) throws MapServiceException {
        RouteResponse response = null;
        boolean enabledEmbedded = isEmbeddedAvailable(request);
        logTrace(this.getClass(), Level.debug, "directions: isEmbedded - " + enabledEmbedded);
        if (enabledEmbedded) {
            response = EmbeddedMapRouter.INSTANCE.getRoute(request);
            // The embedded router returns a response object or throws, so an empty route list
            // covers both a missing engine reply and zero entries.
            if (response.routes.isEmpty()) {
                if (request.context == null || NetworkType.Offline != request.context.networkContext.connectionType) {
                    response = CloudMapService.instance.getRoute(request);
                }
            }
        } else {
            // Cloud first: an empty result or a MapServiceException leads to the embedded engine
            // when the available flag is true; otherwise the empty response is returned or the
            // exception is rethrown.
            try {
                response = CloudMapService.instance.getRoute(request);
                if (response.routes.isEmpty()) {
                    String property = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.available");
                    // A missing property reads as false, and Boolean.valueOf gives true only for
                    // "true" in any letter case.
                    Boolean available = Boolean.valueOf(property != null ? property : Boolean.FALSE.toString());
                    if (available) {
                        response = EmbeddedMapRouter.INSTANCE.getRoute(request);
                    }
                }
            } catch (MapServiceException e) {
                String property = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.available");
                Boolean available = Boolean.valueOf(property != null ? property : Boolean.FALSE.toString());
                if (available) {
                    response = EmbeddedMapRouter.INSTANCE.getRoute(request);
                } else {
                    throw e;
                }
            }
        }
        return response;
    }

    @Override
    public byte[] getVectorMapData(VectorMapRequest request, boolean cacheOnly) throws MapServiceException {
        byte[] result = null;
        boolean enabledEmbedded = isEmbeddedAvailable(request);
        logTrace(this.getClass(), Level.debug, "vectorTileBatchRequest: isEmbedded - " + enabledEmbedded);
        MapService mapService = enabledEmbedded ? EmbeddedMapRouter.INSTANCE : CloudMapService.instance;
        result = mapService.getVectorMapData(request, cacheOnly);
        if (result == null && enabledEmbedded) {
            if (request.context == null || NetworkType.Offline != request.context.networkContext.connectionType) {
                result = CloudMapService.instance.getVectorMapData(request, cacheOnly);
            }
        }
        return result;
    }

    /**
     * Returns true only when the available flag is set and either the request is offline or
     * preferBuildingBlock is true; with the available flag off, even offline requests go to the
     * cloud.
     */
    public final boolean isEmbeddedAvailable(BaseServiceRequest request) {
        String property = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.available");
        Boolean available = Boolean.valueOf(property != null ? property : Boolean.FALSE.toString());
        if (available) {
            // offline requests always go to the embedded engine
            if (request.context != null && NetworkType.Offline == request.context.networkContext.connectionType) {
                return true;
            } else {
                property = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.preferBuildingBlock");
                available = Boolean.valueOf(property != null ? property : Boolean.FALSE.toString());
                return available ? true : false;
            }
        } else {
            return false;
        }
    }
}
