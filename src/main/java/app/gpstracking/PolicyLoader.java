/*
 * Loads GPS tracking policies through the resource manager, parses them into a Policies object and
 * hands them to the GpsTrackingManager singleton, which forwards them to the service when bound.
 * If the loaded data cannot be parsed or applied, the same file bundled as an app asset is used
 * instead.
 */
package app.gpstracking;

import app.config2.ResourceConfig;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.log.Level;
import app.resource.cache.ResourceListener;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;
import app.resource.cache.LoadStrategy;
import app.util.AppUtils;

import com.fenvovel.app.resource.Resource;
import com.fenvovel.scout.module.gpstracking.vo.Policies;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyLoader implements ResourceListener {
    public static PolicyLoader instance = new PolicyLoader();

    public void fetchPolicies() {
        ServerUrl url = ResourceConfig.instance.getResource();
        // The resource returned here is passed to onUpdated at once, so data available now is
        // applied even if no later update arrives.
        Resource resource = ResourceManager.INSTANCE.requestResource("app/gpstracking/gpstracking.policies.json", LoadStrategy.localThenRemote, LoadStrategy.remoteUpdate, url.endpoint, this);
        onUpdated(resource);
    }

    @Override
    public void onUpdated(Resource resource) {
        // A null resource or null data does nothing and leaves any earlier policies in place; the
        // asset fallback runs only when parsing or applying loaded data throws.
        if ((resource != null) && (resource.data != null)) {
            try {
                // The bytes are decoded with the platform default charset.
                JSONObject jsonObject = new JSONObject(new String(resource.data));
                Policies policies = new Policies();
                policies.fromJson(jsonObject);
                GpsTrackingManager.instance.policies = (policies);
                GpsTrackingManager.instance.sendPolicies();
            } catch (Exception e) {
                // The fallback reads the bundled asset stored under the same path as the resource
                // key.
                String json = AssetReader.readText(ContextFactory.instance.getAppState().application, "app/gpstracking/gpstracking.policies.json");
                AppUtils.logErrorEvent(Level.debug, PolicyLoader.class, "load policies from local.");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Policies policies = new Policies();
                    policies.fromJson(jsonObject);
                    GpsTrackingManager.instance.policies = (policies);
                    GpsTrackingManager.instance.sendPolicies();
                } catch (JSONException e1) {
                    AppUtils.logErrorEventWithCause(Level.error, PolicyLoader.class, "load policies from local failed.", e1);
                }
                // The original failure is logged after the fallback, whether or not the fallback
                // succeeded.
                AppUtils.logErrorEventWithCause(Level.error, PolicyLoader.class, "fetchLocalPolicy failed", e);
            }
        }
    }

    @Override
    public void onLoaded(Resource resource) {
        // do nothing now
    }

    @Override
    public void onError(String message) {
        // do nothing now
    }
}
