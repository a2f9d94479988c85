/*
 * Chooses the active environment from the folders under app/environment and a value stored in the
 * secret settings store, and keeps that environment's host table. Hosts come from envJson, which
 * loadBootstrapEnv reads from the bundled asset and onUpdated replaces when a matching resource
 * arrives; getHosts fills the table lazily. Other config classes hold this same hosts object as a
 * parent, and onUpdated clears and refills it in place, so they see the new values.
 * selectEnvironment runs in the constructor, so the choice is made when the singleton is created.
 */
package app.config2;

import android.app.Application;
import android.content.res.AssetManager;

import app.config.PlaceholderProperties;
import app.datastore.SecretSettingsStore;
import app.log.Level;
import app.resource.cache.ResourceListener;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.util.AppUtils;

import com.fenvovel.app.resource.Resource;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentConfig implements ResourceListener {

    public static EnvironmentConfig instance = new EnvironmentConfig();
    public String environment = "";

    public PlaceholderProperties hosts;
    public JSONObject envJson;

    public EnvironmentConfig() {
        selectEnvironment();
    }

    /**
     * Picks the first listed folder name contained in the lowercased stored value; for example, a
     * stored "QA2-debug" with folders listed as qa then qa2 selects qa because it is checked
     * first. Blank values or an unreadable folder list keep prod, and the result is written back
     * and saved, replacing the stored value.
     */
    public final void selectEnvironment() {
        environment = ENV_PROD;

        String config = SecretSettingsStore.instance.getString(ENV_CONFIG);
        if (config.trim().length() > 0) {
            String[] environments = listEnvironments();

            if (environments != null) {
                config = config.toLowerCase();
                for (String env : environments) {
                    if (config.contains(env)) {
                        environment = env;
                        break;
                    }
                }
            }
        }
        environment.equalsIgnoreCase(ENV_PROD);

        SecretSettingsStore.instance.setString(ENV_CONFIG, environment);
        SecretSettingsStore.instance.getStore().save();
    }

    /**
     * A non-empty value stored under the same key in the secret settings store overrides the JSON
     * value for that key.
     */
    public final void fillHosts(JSONObject hostsJson, PlaceholderProperties placeholderProperties) {
        try {
            org.json.JSONArray keySet = hostsJson.names();
            for (int i = 0; i < keySet.length(); i++) {
                String key = keySet.getString(i);
                String hostValue = SecretSettingsStore.instance.getString(key);
                if (hostValue.length() > 0) {
                    placeholderProperties.put(key, hostValue);
                } else {
                    placeholderProperties.put(key, hostsJson.getString(key));
                }
            }
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, EnvironmentConfig.class, "getCurrentHostEnv failed.", e);
        }
    }

    /**
     * Refills only when the table is empty and envJson has been loaded, so a call before
     * loadBootstrapEnv returns an empty table that a later getHosts call or onUpdated will fill.
     */
    public PlaceholderProperties getHosts() {
        if (hosts == null) {
            hosts = new PlaceholderProperties();
        }
        if (hosts.isEmpty() && envJson != null) {
            fillHosts(envJson, hosts);
        }
        return hosts;
    }

    @Override
    public void onLoaded(Resource resource) {

    }

    @Override
    public void onUpdated(Resource resource) {
        try {
            // Ignores resources for other environments or files; the bytes are decoded with the
            // platform default charset.
            String path = RESOURCE_PATH + "/" + environment + "/" + "environment.json";
            if (path.equals(resource.name) && resource.data != null) {
                String text = new String(resource.data);
                envJson = new JSONObject(text);
                if (hosts != null) {
                    hosts.clear();
                    fillHosts(envJson, hosts);
                }
            }
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, EnvironmentConfig.class, "load resourceChanged failed.", e);
        }
    }

    @Override
    public void onError(String name) {

    }

    /**
     * A read or parse failure is logged and leaves envJson unchanged.
     */
    public void loadBootstrapEnv() {
        Application application = ContextFactory.instance.getAppState().application;
        StringBuilder path = new StringBuilder().append(RESOURCE_PATH).append("/").append(environment).append("/").append(RESOURCE_NAME);
        String text = AssetReader.readText(application, path.toString());
        try {
            String env = new String(text.getBytes(), "utf-8");
            envJson = new JSONObject(env);
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.warn, AssetReader.class, "read bootstrap env list failed.", e);
        }
    }

    /**
     * Returns the entry names under app/environment, or null if listing fails.
     */
    public String[] listEnvironments() {
        AssetManager am = ContextFactory.instance.getAppState().application.getAssets();

        String[] names = null;
        try {
            names = am.list(RESOURCE_PATH);
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.warn, AssetReader.class, "list path failed", e);
        }
        return names;
    }


    /**
     * Reads the bundled host list for any named environment without touching envJson or hosts, and
     * returns null when the text does not parse.
     */
    public JSONObject getLocalHostList(String env) {
        Application application = ContextFactory.instance.getAppState().application;
        String path = RESOURCE_PATH + "/" + env + "/" + "environment.json";
        String text = AssetReader.readText(application, path);
        JSONObject hosts = null;
        try {
            hosts = new JSONObject(text);
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, EnvironmentConfig.class, "get local environment host list failed.", e);
        }
        return hosts;
    }

    private static final String RESOURCE_PATH = "app/environment";
    private static final String RESOURCE_NAME = "environment.json";
    private static final String ENV_PROD = "prod";
    private static final String ENV_CONFIG = "environmentConfig";
}
