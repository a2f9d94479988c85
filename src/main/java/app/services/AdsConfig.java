/*
 * Builds and caches an ads configuration holding the ADS host from the environment host list and
 * the current address source under service.ads.geo.source. The first result is reused, so later
 * changes to either value are not picked up.
 */
package app.services;

import app.config2.EnvironmentConfig;
import app.datastore.SessionStore;

public class AdsConfig {
    public static AdsConfig instance = new AdsConfig();
    public ads.AdsConfig config;

    public synchronized ads.AdsConfig getConfig() {
        if (config != null) {
            return config;
        }
        config = new ads.AdsConfig();

        config.put("ADS", EnvironmentConfig.instance.getHosts().getProperty("ADS"));

        String source = SessionStore.instance.getAddressSource();
        config.put("service.ads.geo.source", source);
        return config;
    }
}
