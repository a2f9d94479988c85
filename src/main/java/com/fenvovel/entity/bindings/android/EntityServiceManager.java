/*
 * Deprecated static registry holding one embedded and one cloud EntityService, filled by init or
 * by the single-sided init methods.
 */
package com.fenvovel.entity.bindings.android;

@Deprecated
public class EntityServiceManager {
    private static EntityService embeddedEntityService;
    private static EntityService cloudEntityService;

    public static EntityService getCloudEntityService() {
        return cloudEntityService;
    }

    public static EntityService getEmbeddedEntityService() {
        return embeddedEntityService;
    }

    public static void init(EntityService embeddedEntityService, EntityService cloudEntityService) {
        EntityServiceManager.embeddedEntityService = embeddedEntityService;
        EntityServiceManager.cloudEntityService = cloudEntityService;
    }

    public static void initCloudOnly(EntityService cloudEntityService) {
        // Leaves the embedded service as it was, so it stays null unless it was set earlier.
        EntityServiceManager.cloudEntityService = cloudEntityService;
    }

    public static void initEmbeddedOnly(EntityService embeddedEntityService) {
        // Likewise, leaves any previously stored cloud service in place.
        EntityServiceManager.embeddedEntityService = embeddedEntityService;
    }
}
