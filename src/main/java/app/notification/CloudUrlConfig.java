/*
 * Maps five notification-service keys to relative endpoint paths and resolves each by prefixing
 * the value of the "NOTIFICATION" property. All other keys go straight to the parent lookup.
 */
package app.notification;

import app.config.PlaceholderProperties;

import java.util.HashMap;

public class CloudUrlConfig extends PlaceholderProperties {
    public HashMap<String, String> urls = new HashMap<>();

    public CloudUrlConfig() {
        this.urls.put("service.notification.cloud.register.url", "/v1/register/json");
        this.urls.put("service.notification.cloud.unregister.url", "/v1/unregister/json");
        this.urls.put("service.notification.cloud.notify.url", "/v1/sendNotification/json");
        this.urls.put("service.notification.cloud.listActivities.url", "/v1/listReceivedActivities/json");
        this.urls.put("service.notification.cloud.deleteActivities.url", "/v1/deleteActivities/json");
    }

    @Override
    public String getProperty(String key) {
        // If "NOTIFICATION" resolves to base B, the register key returns B + "/v1/register/json".
        // If the base is null, StringBuffer appends the text "null" as the prefix.
        String url = this.urls.get(key);
        if (url == null) {
            return super.getProperty(key);
        }
        StringBuffer buff = new StringBuffer();
        buff.append(super.getProperty("NOTIFICATION")).append(url);
        return buff.toString();
    }
}
