/*
 * Builds and caches the map service configuration. It sets data sets, regions, versions and the
 * locale for the map, building-block and traffic services from the session and data-version
 * stores, plus three hosts from the environment host list. The first call fixes all values, and
 * later calls return the same object, so session changes after that are not reflected.
 */
package app.services;

import app.cloud.map.ServiceUrlConfig;
import app.config2.EnvironmentConfig;
import app.datastore.DataVersionStore;
import app.datastore.SessionStore;

public class MapConfig {

    public static MapConfig instance = new MapConfig();
    public ServiceUrlConfig config;

    public synchronized ServiceUrlConfig getConfig() {
        if (config != null) {
            return config;
        }
        config = new ServiceUrlConfig();

        String mapDs = SessionStore.instance.getMapSource();
        String trafficDs = SessionStore.instance.getSourceValue(SessionStore.SourceType.TrafficSource);
        // An empty traffic source falls back to Default.
        if (trafficDs.isEmpty()) {
            trafficDs = "Default";
        }

        config.put("service.map.cloud.map.dataSet", mapDs);
        config.put("service.buildingBlock.cloud.map.dataSet", "PLW");
        config.put("service.map.cloud.traffic.dataSet", trafficDs);
        config.put("service.map.cloud.map.region", "NA");
        config.put("service.buildingBlock.cloud.map.region", "NA");
        config.put("service.map.cloud.traffic.region", "NA");
        // The traffic locale key is set only when a locale is present, so an empty locale leaves
        // the key absent.
        if (SessionStore.instance.getCurrentLocale().length() > 0) {
            config.put("service.map.cloud.traffic.locale", SessionStore.instance.getCurrentLocale());
        }
        String mapVer = DataVersionStore.INSTANCE.getMapDataVersion();
        // A blank map version becomes 13M12, the same fallback the search configuration uses.
        if (mapVer.trim().isEmpty()) {
            mapVer = "13M12";
        }
        config.put("service.map.cloud.map.version", mapVer);
        config.put("service.buildingBlock.cloud.map.version", "13Q4");

        config.cloudHost = EnvironmentConfig.instance.getHosts().getProperty("MAP");
        config.tileHost = EnvironmentConfig.instance.getHosts().getProperty("VECTORMAP");
        config.trafficHost = EnvironmentConfig.instance.getHosts().getProperty("TRAFFICTILE");

        // Called after config is already set, so it does not re-enter getConfig.
        setEmbeddedUnavailable();
        return config;
    }

    public void setEmbeddedUnavailable() {
        if (config == null) {
            getConfig();
        }
        config.put("service.map.embedded.available", Boolean.toString(false));
    }
}
