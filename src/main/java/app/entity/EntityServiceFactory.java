/*
 * Builds the cloud entity service from the shared entity properties. It reads the ENTITY endpoint,
 * the embedded data path and the entity and geo sources, initialises the Android entity service
 * manager with a hybrid config, and then returns that manager's cloud service.
 */
package app.entity;

import com.fenvovel.entity.bindings.android.AndroidEntityServiceManager;
import com.fenvovel.entity.bindings.android.EntityService;
import com.fenvovel.entity.bindings.android.EntityServiceConfig;

public abstract class EntityServiceFactory {
    public EntityServiceFactory() {
    }

    public EntityService createEntityService() {
        // EntityConfigHolder.instance.entityProperties must be set before this call, or the next
        // line throws NullPointerException.
        EntityProperties properties = EntityConfigHolder.instance.entityProperties;
        String url = properties.getProperty("ENTITY");
        EntityServiceConfig config = EntityServiceConfig.createHybridEntityServiceConfig("YOUR_API_KEY", "YOUR_API_SECRET", properties.getProperty("service.entity.embedded.dataPath"), url, "");
        config.setEntitySource(properties.getProperty("service.entity.entity.source"));
        config.setGeoSource(properties.getProperty("service.entity.geo.source"));
        // The manager is initialised with the config before the service is requested from it.
        AndroidEntityServiceManager.getInstance().init(config);
        AndroidEntityServiceManager serviceManager = AndroidEntityServiceManager.getInstance();
        EntityService service = serviceManager.getService(AndroidEntityServiceManager.ServiceKind.cloud);
        return service;
    }
}
