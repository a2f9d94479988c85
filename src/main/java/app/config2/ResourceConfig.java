/*
 * Builds and caches the resource server address from the RESOURCE entry of the current
 * environment's bundled host list.
 */
package app.config2;

import app.log.Level;
import app.resource.cache.Endpoint;
import app.resource.cache.ServerUrl;
import app.util.AppUtils;

import org.json.JSONException;

public class ResourceConfig {

    public ServerUrl resource;

    public synchronized ServerUrl getResource() {
        if (resource == null) {
            String hosts = "";
            try {
                // If the RESOURCE key is missing, the error is logged and hosts stays empty, so
                // both baseUrl and defaultPath are empty strings; the result is still cached.
                hosts = EnvironmentConfig.instance.getLocalHostList(EnvironmentConfig.instance.environment).getString("RESOURCE");
            } catch (JSONException e) {
                AppUtils.logErrorEventWithCause(Level.error, getClass(), "get application id failed.", e);
            }
            Endpoint endpoint = new Endpoint();
            endpoint.segment = "v32";

            endpoint.defaultPath = hosts;

            resource = new ServerUrl();
            resource.baseUrl = hosts;
            resource.endpoint = endpoint;
        }
        return resource;
    }

    public static ResourceConfig instance = new ResourceConfig();
}
