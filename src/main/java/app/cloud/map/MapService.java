package app.cloud.map;

import com.fenvovel.map.vo.BuildingBlockRequest;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.VectorMapRequest;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

/**
 * Abstract class defines interface to map service.
 */
public abstract class MapService {

    /**
     * A helper method to log trace in map module.
     * 
     * @param context class whose name is logged
     * @param level {@link Level}
     * @param msg trace message
     */
    public static void logTrace(Class<?> context, Level level, String msg) {
        // Logs under the maps module and trace category with the class name as source. context
        // must not be null, since getName() is called on it before anything is logged.
        Logger.Holder.instance.log(Module.maps, Category.trace, level, null, context.getName(), msg);
    }

    /**
     * A helper method to log trace in map module.
     * 
     * @param classContext class whose name is logged
     * @param level {@link Level}
     * @param msg trace message
     * @param t {@link Throwable}
     */
    public static void logTraceError(Class<?> classContext, Level level, String msg,
            Throwable t) {
        // Same as logTrace but passes the throwable along; classContext must not be null for the
        // same reason.
        Logger.Holder.instance.logThrowable(Module.maps, Category.trace, level, null, classContext
                .getName(), msg, t);

    }

    /**
     * Get Vector map data.
     * 
     * @param vmRequest vector map request {@link VectorMapRequest}
     * @param beLocked locked flag
     * 
     * @return vector map data
     * 
     * @throws MapServiceException MapServiceException
     */
    public abstract byte[] getVectorMapData(VectorMapRequest vmRequest, boolean beLocked)
            throws MapServiceException;

    /**
     * Get route.
     * 
     * @param routeRequest RouteRequest {@link RouteRequest}
     * 
     * @return RouteResponse {@link RouteResponse}
     * 
     * @throws MapServiceException MapServiceException
     */
    public abstract RouteResponse getRoute(RouteRequest routeRequest)
            throws MapServiceException;

    /**
     * Get building block data.
     * 
     * @param bbRequest BuildingBlockRequest {@link BuildingBlockRequest}
     * 
     * @param beLocked locked flag
     * 
     * @return building block data.
     * 
     * @throws MapServiceException MapServiceException
     */
    public abstract byte[] getBuildingBlockData(BuildingBlockRequest bbRequest, boolean beLocked)
            throws MapServiceException;
}
