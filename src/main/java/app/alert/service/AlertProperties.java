/*
 * Resolves the three alert operation keys to the value the inherited lookup gives for ALERT
 * followed by the stored path, so an ALERT of h makes the update key h/v2/Alert/UpdateAlert; other
 * keys use the inherited lookup unchanged.
 */
package app.alert.service;

import app.config.PlaceholderProperties;

import java.util.HashMap;

public class AlertProperties extends PlaceholderProperties {

    public HashMap<String, String> urls;

    public AlertProperties() {
        urls = new HashMap<String, String>();
        urls.put("service.alert.cloud.setup.url", "/v2/Alert/SetupAlert");
        urls.put("service.alert.cloud.update.url", "/v2/Alert/UpdateAlert");
        urls.put("service.alert.cloud.delete.url", "/v2/Alert/DeleteAlert");
    }

    @Override
    public String getProperty(String key) {
        String path = urls.get(key);
        if (path == null) {
            return super.getProperty(key);
        } else {
            // Known alert keys resolve to the alert host followed by the path
            return new StringBuffer().append(super.getProperty("ALERT")).append(path).toString();
        }
    }
}
