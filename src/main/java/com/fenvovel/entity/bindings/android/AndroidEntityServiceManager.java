/*
 * Builds and hands out the three entity search services from one shared configuration. init
 * creates the cloud and embedded services, then a hybrid service built from those same two
 * instances, and caches each under its ServiceKind. getService must be called only after init,
 * otherwise it throws IllegalStateException.
 */
package com.fenvovel.entity.bindings.android;

import com.fenvovel.entity.bindings.android.cloud.CloudEntityService;
import com.fenvovel.entity.bindings.android.hybrid.HybridEntityService;
import com.fenvovel.entity.bindings.android.micro.MicroEntityService;
import com.fenvovel.entity.bindings.android.sf.adapter.SFCloudConnection;

import java.util.HashMap;
import java.util.Map;

public class AndroidEntityServiceManager {

    public enum ServiceKind {
        cloud, embedded, hybrid
    }

    private static AndroidEntityServiceManager instance = new AndroidEntityServiceManager();
    private Map<ServiceKind, EntityService> instanceCache = new HashMap<ServiceKind, EntityService>();
    private EntityServiceConfig config;

    private AndroidEntityServiceManager() {

    }

    public static AndroidEntityServiceManager getInstance() {
        return instance;
    }

    public EntityServiceConfig getConfig() {
        return config;
    }

    public EntityService getService(ServiceKind kind) {
        if (config == null) {
            throw new IllegalStateException("entity service configuration is null, and please init().");
        }
        // Calling init again replaces the configuration and all three cached services, so
        // references obtained earlier keep pointing at the old instances.
        return instanceCache.get(kind);
    }

    public void init(EntityServiceConfig config) {
        this.config = config;
        CloudEntityService sfCloudService = new CloudEntityService(new SFCloudConnection(), config);
        MicroEntityService sfEmbeddedService = new MicroEntityService(config);
        // The hybrid service receives the very instances that are cached under cloud and embedded.
        HybridEntityService sfHybridService = new HybridEntityService(config, sfCloudService, sfEmbeddedService);
        instanceCache.put(ServiceKind.cloud, sfCloudService);
        instanceCache.put(ServiceKind.embedded, sfEmbeddedService);
        instanceCache.put(ServiceKind.hybrid, sfHybridService);
    }
}
