/*
 * Maps five notification service URL keys to relative paths. Each path is prefixed with the base
 * value the parent returns for 'NOTIFICATION'.
 */
package notification.config;

import app.notification.CloudUrlConfig;

import java.util.HashMap;

public class NotificationProperties extends CloudUrlConfig {
    public HashMap<String, String> urlByKey;

    public NotificationProperties() {
        urlByKey = new HashMap<String, String>();
        urlByKey.put("service.notification.cloud.register.url", "/v2/register");
        urlByKey.put("service.notification.cloud.unregister.url", "/v2/unregister");
        urlByKey.put("service.notification.cloud.notify.url", "/v2/notify");
        urlByKey.put("service.notification.cloud.listActivities.url", "/v1/listReceivedActivities/json");
        urlByKey.put("service.notification.cloud.deleteActivities.url", "/v1/deleteActivities/json");
    }

    /**
     * Known keys resolve to base plus path: the register key gives
     * super.getProperty("NOTIFICATION") followed by '/v2/register'. Any other key goes straight to
     * the parent lookup.
     */
    @Override
    public String getProperty(String key) {
        String url = urlByKey.get(key);
        if (url == null)
            return super.getProperty(key);
        else
            return new StringBuffer().append(super.getProperty("NOTIFICATION")).append(url).toString();
    }
}
